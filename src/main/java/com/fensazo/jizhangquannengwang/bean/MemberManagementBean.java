package com.fensazo.jizhangquannengwang.bean;

/**
 * One member of a shared book as the server lists it; identity 1 is the book's administrator.
 */
public class MemberManagementBean {
    private long user_id;
    private String tel;
    private String headimg;
    private int identity;

    public long getUser_id() {
        return user_id;
    }

    public String getTel() {
        return tel;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIdentity() {
        return identity;
    }
}
