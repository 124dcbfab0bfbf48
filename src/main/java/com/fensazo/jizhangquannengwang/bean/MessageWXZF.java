package com.fensazo.jizhangquannengwang.bean;

/**
 * EventBus message with the result of a WeChat payment (888 = paid).
 */
public class MessageWXZF {
    private final int result;

    public MessageWXZF(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
