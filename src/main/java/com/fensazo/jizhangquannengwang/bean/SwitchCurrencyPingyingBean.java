package com.fensazo.jizhangquannengwang.bean;

/**
 * A row of the currency list: a currency (type 0) or a pinyin letter header (type 1, its name is
 * the letter). erif_torenminbi is CNY per one unit of the currency.
 */
public class SwitchCurrencyPingyingBean extends ExchangeRateInformationBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
