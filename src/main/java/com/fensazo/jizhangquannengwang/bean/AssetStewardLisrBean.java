/*
 * Groups one asset, its bills and two totals into a Serializable holder. The setters store the
 * totals as given and nothing here derives them from the bill list, so callers must keep them in
 * step with the bills. Serializing an instance also needs the asset and bill types to be
 * serializable.
 */
package com.fensazo.jizhangquannengwang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One fund account with its bills and their income and expense totals.
 */
public class AssetStewardLisrBean implements Serializable {

    private AssetStewardBeanEA assetStewardBean;//资产
    private List<WritePenBeanEA> writePenBeans;//该资产的账单
    private double total_expenses;//总支出
    private double total_revenue;//总收入

    public AssetStewardBeanEA getAssetStewardBean() {
        return assetStewardBean;
    }

    public void setAssetStewardBean(AssetStewardBeanEA assetStewardBean) {
        this.assetStewardBean = assetStewardBean;
    }

    public void setWritePenBeans(List<WritePenBeanEA> writePenBeans) {
        this.writePenBeans = writePenBeans;
    }

    public double getTotal_expenses() {
        return total_expenses;
    }

    public void setTotal_expenses(double total_expenses) {
        this.total_expenses = total_expenses;
    }

    public double getTotal_revenue() {
        return total_revenue;
    }

    public void setTotal_revenue(double total_revenue) {
        this.total_revenue = total_revenue;
    }
}
