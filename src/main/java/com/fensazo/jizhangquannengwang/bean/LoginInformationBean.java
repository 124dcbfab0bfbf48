/*
 * Holds the account fields of a log-in or registration answer. There are no setters, so values get
 * in only by writing the private fields directly.
 */
package com.fensazo.jizhangquannengwang.bean;

/**
 * The account data of a log-in or registration answer.
 */
public class LoginInformationBean {
    private long user_id;
    private String ukey;
    private String headimg;
    private String nickname;
    private String name;

    public long getUser_id() {
        return user_id;
    }

    public String getUkey() {
        return ukey;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The account name (the phone number).
     */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The text includes user_id, name, nickname and headimg, but not ukey.
        return "LoginInformationBean{user_id=" + user_id + ", name='" + name + "', nickname='" + nickname + "', headimg='" + headimg + "'}";
    }
}
