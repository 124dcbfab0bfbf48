package com.fensazo.jizhangquannengwang.bean;

import java.io.Serializable;

/**
 * A row of the currency list: a currency (type 0) or a pinyin letter header (type 1, its name is
 * the letter). erif_torenminbi is CNY per one unit of the currency.
 */
public class SwitchCurrencyPingyingBean implements Serializable {
    private String erif_name;
    private String erif_abbreviation;
    private double erif_renminbi;
    private double erif_torenminbi;
    private int type;

    public String getErif_name() {
        return erif_name != null ? erif_name : "";
    }

    public void setErif_name(String erif_name) {
        this.erif_name = erif_name;
    }

    public String getErif_abbreviation() {
        return erif_abbreviation != null ? erif_abbreviation : "";
    }

    public void setErif_abbreviation(String erif_abbreviation) {
        this.erif_abbreviation = erif_abbreviation;
    }

    public void setErif_renminbi(double erif_renminbi) {
        this.erif_renminbi = erif_renminbi;
    }

    public double getErif_torenminbi() {
        return erif_torenminbi;
    }

    public void setErif_torenminbi(double erif_torenminbi) {
        this.erif_torenminbi = erif_torenminbi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
