/*
 * Holds one calendar list entry with a day's income, expenditure and balance and a single record's
 * use, type and amount. It implements MultiItemEntity so a multi-type adapter can pick a layout
 * from getItemType. The two String fields are turned into empty strings on set and on get.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CalendarBean implements MultiItemEntity {

    /**
     * Only setItemType writes this value, and getItemType returns it, so it is 0 until that setter
     * is called.
     */
    private int itemType ;

    private double cbSameDayIncome ;//当前日期总收入
    private double cbSameSayExpenditure ;//当前日期总支出
    private double cbBalanceDay ;//当前日期余额
    private String cbTime ;//日期
    private String cbSourceUse ;// 用途 来源
    private int cbType ;// 类型
    private double cbAmountMoney ;//    金额

    public double getCbSameDayIncome() {
        return cbSameDayIncome;
    }

    public void setCbSameDayIncome(double cbSameDayIncome) {
        this.cbSameDayIncome = cbSameDayIncome;
    }

    public double getCbSameSayExpenditure() {
        return cbSameSayExpenditure;
    }

    public void setCbSameSayExpenditure(double cbSameSayExpenditure) {
        this.cbSameSayExpenditure = cbSameSayExpenditure;
    }

    public double getCbBalanceDay() {
        return cbBalanceDay;
    }

    public void setCbBalanceDay(double cbBalanceDay) {
        this.cbBalanceDay = cbBalanceDay;
    }

    public String getCbTime() {
        // The field starts out null, so the read also turns it into an empty string.
        return cbTime==null?"":cbTime;
    }

    public void setCbTime(String cbTime) {
        this.cbTime = cbTime==null?"":cbTime;
    }

    public String getCbSourceUse() {
        return cbSourceUse==null?"":cbSourceUse;
    }

    public void setCbSourceUse(String cbSourceUse) {
        this.cbSourceUse = cbSourceUse==null?"":cbSourceUse;
    }

    public int getCbType() {
        return cbType;
    }

    public void setCbType(int cbType) {
        this.cbType = cbType;
    }

    public double getCbAmountMoney() {
        return cbAmountMoney;
    }

    public void setCbAmountMoney(double cbAmountMoney) {
        this.cbAmountMoney = cbAmountMoney;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The interface method a multi-item adapter reads to choose this entry's view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
