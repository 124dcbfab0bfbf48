// Stand-in for the vendor SDK's goods (membership plan) bean (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Gds {
    private int gid;
    private String name;
    private String price;
    private String xwprice;
    private String original;
    private String payway;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getXwprice() {
        return xwprice;
    }

    public String getOriginal() {
        return original;
    }

    public String getPayway() {
        return payway;
    }
}
