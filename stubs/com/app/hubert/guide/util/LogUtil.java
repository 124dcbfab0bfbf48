// Stand-in for NewbieGuide's LogUtil: logs under the tag "NewbieGuide".
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    public static void i(String msg) {
        Log.i("NewbieGuide", String.valueOf(msg));
    }
}
