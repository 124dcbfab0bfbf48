/*
 * Holds one bill as a DBFlow model. BaseModel supplies the save, update and delete calls, and
 * these go through WritePenBeanEA_Table, which maps each field here to a column. Every field has a
 * plain getter and setter, and nothing validates the values.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * One bill. wp_timestamp is the record key; wp_book_id is the book's timestamp as text;
 * wp_synchronization_status is 0 synced, 1 new, 2 edited, 3 deleted and pending.
 */
public class WritePenBeanEA extends BaseModel implements Serializable {
    /**
     * Auto-increment primary key, written back by the table adapter after an insert. It is 0 until
     * the bill is saved, and the adapter treats any value of 0 or less as not yet stored.
     */
    private int wp_id;
    /**
     * Stored as a plain INTEGER column with no uniqueness constraint, so the table does not reject
     * a duplicate timestamp. Lookups, updates and deletes match on wp_id, not on this value.
     */
    private long wp_timestamp;
    /**
     * Persisted as a number through DBFlow's DateConverter; a null date is stored as NULL.
     */
    private Date wp_data;
    /**
     * Held as a double, so sums of many amounts carry floating-point rounding.
     */
    private double wp_amount_money;
    private int wp_type;
    /**
     * A textual user id, kept beside the numeric user_id below; both are written to the table as
     * separate columns.
     */
    private String wp_user_id;
    private String wp_book_id;
    private String wp_source_use;
    private String wp_saccount_type;
    private String wp_remarks;
    /**
     * Neither this setter nor the table restricts the value to the listed codes.
     */
    private int wp_synchronization_status;
    private long user_id;

    public int getWp_id() {
        return wp_id;
    }

    public void setWp_id(int wp_id) {
        this.wp_id = wp_id;
    }

    public long getWp_timestamp() {
        return wp_timestamp;
    }

    public void setWp_timestamp(long wp_timestamp) {
        this.wp_timestamp = wp_timestamp;
    }

    public Date getWp_data() {
        return wp_data;
    }

    public void setWp_data(Date wp_data) {
        this.wp_data = wp_data;
    }

    public double getWp_amount_money() {
        return wp_amount_money;
    }

    public void setWp_amount_money(double wp_amount_money) {
        this.wp_amount_money = wp_amount_money;
    }

    public int getWp_type() {
        return wp_type;
    }

    public void setWp_type(int wp_type) {
        this.wp_type = wp_type;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }

    public String getWp_book_id() {
        return wp_book_id;
    }

    public void setWp_book_id(String wp_book_id) {
        this.wp_book_id = wp_book_id;
    }

    public String getWp_source_use() {
        return wp_source_use;
    }

    public void setWp_source_use(String wp_source_use) {
        this.wp_source_use = wp_source_use;
    }

    public String getWp_saccount_type() {
        return wp_saccount_type;
    }

    public void setWp_saccount_type(String wp_saccount_type) {
        this.wp_saccount_type = wp_saccount_type;
    }

    public String getWp_remarks() {
        return wp_remarks;
    }

    public void setWp_remarks(String wp_remarks) {
        this.wp_remarks = wp_remarks;
    }

    public int getWp_synchronization_status() {
        return wp_synchronization_status;
    }

    public void setWp_synchronization_status(int wp_synchronization_status) {
        this.wp_synchronization_status = wp_synchronization_status;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. String fields are wrapped in quotes, so a null
        // remark prints as wp_remarks='null'.
        return "WritePenBeanEA{" +
                "wp_id=" + wp_id +
                ", wp_timestamp=" + wp_timestamp +
                ", wp_data=" + wp_data +
                ", wp_amount_money=" + wp_amount_money +
                ", wp_type=" + wp_type +
                ", wp_user_id='" + wp_user_id + '\'' +
                ", wp_book_id='" + wp_book_id + '\'' +
                ", wp_source_use='" + wp_source_use + '\'' +
                ", wp_saccount_type='" + wp_saccount_type + '\'' +
                ", wp_remarks='" + wp_remarks + '\'' +
                ", wp_synchronization_status=" + wp_synchronization_status +
                ", user_id=" + user_id +
                '}';
    }
}
