/*
 * Holds one exchange-rate row: an id, a name, an abbreviation and two double rates. Extending
 * BaseModel ties it to ExchangeRateInformationBean_Table for database saves and loads, and
 * Serializable lets a whole instance be passed along. The string getters and setters turn null
 * into "", so the table adapter, which reads through the getters, binds "" rather than NULL.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ExchangeRateInformationBean extends BaseModel implements Serializable{
    /**
     * The AUTOINCREMENT key stays 0 until the table adapter writes the assigned id back after an
     * insert; exists treats 0 as not stored.
     */
    private int erif_id;
    private String erif_name;
    private String erif_abbreviation;
    /**
     * Both rates are plain doubles with no range check, and each defaults to 0.0 until set.
     */
    private double erif_renminbi;
    private double erif_torenminbi;

    public int getErif_id() {
        return erif_id;
    }

    public void setErif_id(int erif_id) {
        this.erif_id = erif_id;
    }

    public String getErif_name() {
        return erif_name != null ? erif_name : "";
    }

    public void setErif_name(String erif_name) {
        this.erif_name = erif_name != null ? erif_name : "";
    }

    public String getErif_abbreviation() {
        return erif_abbreviation != null ? erif_abbreviation : "";
    }

    public void setErif_abbreviation(String erif_abbreviation) {
        this.erif_abbreviation = erif_abbreviation != null ? erif_abbreviation : "";
    }

    public double getErif_renminbi() {
        return erif_renminbi;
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

    @Override
    public String toString() {
        return "ExchangeRateInformationBean{" +
                "erif_id=" + erif_id +
                ", erif_name='" + erif_name + '\'' +
                ", erif_abbreviation='" + erif_abbreviation + '\'' +
                ", erif_renminbi=" + erif_renminbi +
                ", erif_torenminbi=" + erif_torenminbi +
                '}';
    }
}
