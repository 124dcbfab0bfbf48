/*
 * Holds a bill in the server's field layout, read only through getters. It differs from the stored
 * WritePenBeanEA: book_id is a number here but text there, and the date is a string here but a
 * Date there. Turning one into the other therefore needs number-to-text conversion and date
 * parsing.
 */
package com.fensazo.jizhangquannengwang.bean;

/**
 * A bill as the server sends it (Gson). wp_date is "yyyy-MM-dd HH:mm:ss".
 */
public class WritePenHttpBean {
    private long wp_timestamp;
    private double wp_amount_money;
    private int wp_type;
    private String wp_source_use;
    private String wp_saccount_type;
    private long book_id;
    private String wp_remarks;
    private long user_id;
    private String wp_date;

    public long getWp_timestamp() {
        return wp_timestamp;
    }

    public double getWp_amount_money() {
        return wp_amount_money;
    }

    public int getWp_type() {
        return wp_type;
    }

    public String getWp_source_use() {
        return wp_source_use;
    }

    public String getWp_saccount_type() {
        return wp_saccount_type;
    }

    public long getBook_id() {
        return book_id;
    }

    public String getWp_remarks() {
        return wp_remarks;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getWp_date() {
        return wp_date;
    }
}
