/*
 * Models one asset record: an auto-increment id, a timestamp, an amount, an integer as_customize,
 * a name and a date. Extending BaseModel lets the record be saved, updated and deleted through the
 * AssetStewardBeanEA_Table adapter. Serializable lets it go through Java serialization.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

public class AssetStewardBeanEA extends BaseModel implements Serializable {
    /**
     * Stays 0 until an insert writes back the new row id. The adapter treats an id of 0 or less as
     * not yet stored.
     */
    private int as_id;
    private long as_timestamp;
    private double as_amount;
    private int as_customize;
    private String as_name;
    /**
     * Stored in the table as an integer through the adapter's date converter, and a null date is
     * stored as NULL.
     */
    private Date as_data;


    public int getAs_id() {
        return as_id;
    }

    public void setAs_id(int as_id) {
        this.as_id = as_id;
    }

    public long getAs_timestamp() {
        return as_timestamp;
    }

    public void setAs_timestamp(long as_timestamp) {
        this.as_timestamp = as_timestamp;
    }

    public double getAs_amount() {
        return as_amount;
    }

    public void setAs_amount(double as_amount) {
        this.as_amount = as_amount;
    }

    public String getAs_name() {
        // Returns an empty string for null, and the setter stores an empty string for null, so a
        // NULL name read from the database comes back empty.
        return as_name == null ? "" : as_name;
    }

    public void setAs_name(String as_name) {
        if (as_name == null) {
            as_name = "";
        }
        this.as_name = as_name;
    }

    public Date getAs_data() {
        return as_data;
    }

    public void setAs_data(Date as_data) {
        this.as_data = as_data;
    }

    public int getAs_customize() {
        return as_customize;
    }

    public void setAs_customize(int as_customize) {
        this.as_customize = as_customize;
    }

    @Override
    public String toString() {
        return "AssetStewardBeanEA{" +
                "as_id=" + as_id +
                ", as_timestamp=" + as_timestamp +
                ", as_amount=" + as_amount +
                ", as_customize=" + as_customize +
                ", as_name='" + as_name + '\'' +
                ", as_data=" + as_data +
                '}';
    }
}
