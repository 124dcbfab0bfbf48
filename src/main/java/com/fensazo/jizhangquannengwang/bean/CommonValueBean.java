/*
 * Wraps a response in a success flag, a message, a code and a payload of any type T. The getters
 * return "" instead of null for msg and code, whether or not the setters were called.
 */
package com.fensazo.jizhangquannengwang.bean;

import java.io.Serializable;

public class CommonValueBean<T> implements Serializable {

    private boolean issucc;
    private String msg;
    private String code;
    /**
     * Unlike the strings, data has no null guard, so getData can return null.
     */
    private T data;

    public boolean issucc() {
        return issucc;
    }

    public void setIssucc(boolean issucc) {
        this.issucc = issucc;
    }

    public String getMsg() {
        return msg != null ? msg : "";
    }

    public void setMsg(String msg) {
        this.msg = msg != null ? msg : "";
    }

    public String getCode() {
        return code != null ? code : "";
    }

    public void setCode(String code) {
        this.code = code != null ? code : "";
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a msg or code that was never set shows as null here even
        // though its getter returns "".
        return "CommonValueBean{" +
                "issucc=" + issucc +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }
}
