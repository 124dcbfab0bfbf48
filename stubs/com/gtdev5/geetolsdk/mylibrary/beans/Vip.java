// Stand-in for the vendor SDK's membership state (com.gtdev5.geetolsdk): isout true = not a member.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Vip {
    private boolean isout = true;
    private String time = "";

    public boolean isIsout() {
        return isout;
    }

    public String getTime() {
        return time;
    }
}
