package com.fensazo.jizhangquannengwang.bean;

/**
 * App-wide EventBus refresh event. status: 555 account/VIP refreshed, 666 sync service ended, 777 avatar
 * changed or book reselected, 888 book list changed, 999 bill deleted.
 */
public class SSMessageBean {
    private int status;

    public SSMessageBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
