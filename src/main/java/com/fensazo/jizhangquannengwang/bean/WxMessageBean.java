/*
 * Read-only holder of a WeChat user's profile: no member assigns the fields, so each keeps its
 * default (null, or 0 for sex) unless it is set from outside the class.
 */
package com.fensazo.jizhangquannengwang.bean;

/**
 * A WeChat user's profile (the answer of WeChat's user-info call).
 */
public class WxMessageBean {
    private String openid;
    private String unionid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
