/*
 * Holds one book's fields as plain getters and setters. book_name is turned into an empty string
 * on both set and get, so readers never see null; book_date stays a nullable String.
 */
package com.fensazo.jizhangquannengwang.bean;

public class BookHttpBean {
    private int id ;
    private String book_name ;
    private int book_type ;
    private String book_date ;
    private long user_id ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBook_name() {
        // Repeats the null check on read because the field starts out null until the setter runs.
        return book_name==null?"":book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name==null?"":book_name;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public String getBook_date() {
        return book_date;
    }

    public void setBook_date(String book_date) {
        this.book_date = book_date;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "BookHttpBean{" +
                "id=" + id +
                ", book_name='" + book_name + '\'' +
                ", book_type=" + book_type +
                ", book_date='" + book_date + '\'' +
                ", user_id=" + user_id +
                '}';
    }
}
