/*
 * Plain fields with getters and setters on a DBFlow BaseModel. Only getBook_name changes what it
 * returns, turning a null name into an empty string.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * One account book. book_user_id is the owner tag; book_synchronization_status is 0 synced,
 * 1 renamed, 2 deleted and pending.
 */
public class BookBeanEA extends BaseModel {
    private int book_id;
    /**
     * ChooseBookAdapter reports this value together with the name when a row is tapped.
     */
    private long book_timestamp;
    private String book_name;
    private Date book_data;
    private int book_type;
    private int book_number_users;
    private int book_icon_type;
    private String book_user_id;
    /**
     * Any int is accepted. Only 0, 1 and 2 carry the meanings given above, and a new object starts
     * at 0.
     */
    private int book_synchronization_status;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public long getBook_timestamp() {
        return book_timestamp;
    }

    public void setBook_timestamp(long book_timestamp) {
        this.book_timestamp = book_timestamp;
    }

    public String getBook_name() {
        // Callers such as ChooseBookAdapter get an empty string for a missing name, while the
        // field itself can still hold null.
        return book_name == null ? "" : book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public Date getBook_data() {
        return book_data;
    }

    public void setBook_data(Date book_data) {
        this.book_data = book_data;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public int getBook_number_users() {
        return book_number_users;
    }

    public void setBook_number_users(int book_number_users) {
        this.book_number_users = book_number_users;
    }

    public int getBook_icon_type() {
        return book_icon_type;
    }

    public void setBook_icon_type(int book_icon_type) {
        this.book_icon_type = book_icon_type;
    }

    public String getBook_user_id() {
        return book_user_id;
    }

    public void setBook_user_id(String book_user_id) {
        this.book_user_id = book_user_id;
    }

    public int getBook_synchronization_status() {
        return book_synchronization_status;
    }

    public void setBook_synchronization_status(int book_synchronization_status) {
        this.book_synchronization_status = book_synchronization_status;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null name prints as null here even though getBook_name
        // returns an empty string.
        return "BookBeanEA{" +
                "book_id=" + book_id +
                ", book_timestamp=" + book_timestamp +
                ", book_name='" + book_name + '\'' +
                ", book_data=" + book_data +
                ", book_type=" + book_type +
                ", book_number_users=" + book_number_users +
                ", book_icon_type=" + book_icon_type +
                ", book_user_id='" + book_user_id + '\'' +
                ", book_synchronization_status=" + book_synchronization_status +
                '}';
    }
}
