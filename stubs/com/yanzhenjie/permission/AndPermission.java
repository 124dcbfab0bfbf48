// Stand-in for AndPermission 2.0 (com.yanzhenjie.permission): runtime permission requests on Android's own API.
package com.yanzhenjie.permission;

import android.content.Context;

public class AndPermission {

    public static Option with(Context context) {
        return new Option(context);
    }
}
