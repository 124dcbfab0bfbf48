// Stand-in for the vendor SDK's Utils (com.gtdev5.geetolsdk): only the emptiness check the app calls.
package com.gtdev5.geetolsdk.mylibrary.util;

public class Utils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
