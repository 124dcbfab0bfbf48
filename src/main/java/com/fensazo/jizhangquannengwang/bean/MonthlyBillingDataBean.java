/*
 * Groups one day's bills into two lists, expenses and income, next to a total for each. All fields
 * are set from outside through setters. Nothing here computes a total from its list or checks that
 * the two agree.
 */
package com.fensazo.jizhangquannengwang.bean;

import java.util.List;

/**
 * One day of bills, split into expenses and income, with their totals.
 */
public class MonthlyBillingDataBean {

    /**
     * No range is enforced, so any int is accepted as the day.
     */
    private int day;//日
    private List<WritePenBeanEA> wPBEASexpenditure;//支出
    private List<WritePenBeanEA> wPBEASincome;//收入
    private double total_expenses;//总支出
    private double total_revenue;//总收入

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<WritePenBeanEA> getwPBEASexpenditure() {
        return wPBEASexpenditure;
    }

    /**
     * Stores the list reference as given, so later changes to the passed list show through this
     * bean.
     */
    public void setwPBEASexpenditure(List<WritePenBeanEA> wPBEASexpenditure) {
        this.wPBEASexpenditure = wPBEASexpenditure;
    }

    public List<WritePenBeanEA> getwPBEASincome() {
        return wPBEASincome;
    }

    public void setwPBEASincome(List<WritePenBeanEA> wPBEASincome) {
        this.wPBEASincome = wPBEASincome;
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
