// Stand-in for the vendor SDK's customer-service contact bean (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Contract {
    private String num;

    public String getNum() {
        return num;
    }
}
