package com.fensazo.jizhangquannengwang.bean;

/**
 * A friend invited through sharing; state 1 means the friend has activated the app.
 */
public class WechatShareBean {
    private String wechat_nick;
    private String wechat_head;
    private int state;

    public String getWechat_nick() {
        return wechat_nick;
    }

    public String getWechat_head() {
        return wechat_head;
    }

    public int getState() {
        return state;
    }
}
