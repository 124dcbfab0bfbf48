package com.fensazo.jizhangquannengwang.bean;

/**
 * One row of a category statistic: the category, its number of bills, their total and its share
 * of the period's total in percent.
 */
public class StatisticsExpenditureBean {
    private String se_type;
    private int se_size;
    private double se_total_amount;
    private float se_total_proportion;

    public String getSe_type() {
        return se_type;
    }

    public int getSe_size() {
        return se_size;
    }

    public double getSe_total_amount() {
        return se_total_amount;
    }

    public float getSe_total_proportion() {
        return se_total_proportion;
    }

}
