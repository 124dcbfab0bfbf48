// Stand-in for the vendor SDK's version-check answer (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class GetNewBean {
    private boolean hasnew;
    private String vername;
    private String log;
    private String downurl;

    public boolean isHasnew() {
        return hasnew;
    }

    public String getVername() {
        return vername;
    }

    public String getLog() {
        return log;
    }

    public String getDownurl() {
        return downurl;
    }

    @Override
    public String toString() {
        return "GetNewBean{hasnew=" + hasnew + ", vername='" + vername + "', downurl='" + downurl + "'}";
    }
}
