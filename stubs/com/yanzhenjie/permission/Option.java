// Stand-in for AndPermission's Option (com.yanzhenjie.permission): the entry of the request chain.
package com.yanzhenjie.permission;

import android.content.Context;

public class Option {

    private final Context context;

    Option(Context context) {
        this.context = context;
    }

    public RuntimeOption runtime() {
        return new RuntimeOption(context);
    }
}
