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

    public void setSe_type(String se_type) {
        this.se_type = se_type;
    }

    public int getSe_size() {
        return se_size;
    }

    public void setSe_size(int se_size) {
        this.se_size = se_size;
    }

    public double getSe_total_amount() {
        return se_total_amount;
    }

    public void setSe_total_amount(double se_total_amount) {
        this.se_total_amount = se_total_amount;
    }

    public float getSe_total_proportion() {
        return se_total_proportion;
    }

    public void setSe_total_proportion(float se_total_proportion) {
        this.se_total_proportion = se_total_proportion;
    }
}
