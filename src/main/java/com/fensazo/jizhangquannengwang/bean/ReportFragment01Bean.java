package com.fensazo.jizhangquannengwang.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.adapter.ReportFragmentAdapter;

/**
 * One row of the report list: a category (or a time bucket) with its number of bills, total and
 * share in percent. Its sub-items are the bills behind it.
 */
public class ReportFragment01Bean extends AbstractExpandableItem<ReportFragment02Bean> implements MultiItemEntity {

    private int rank;//序号
    private String se_type;//类型
    private int se_size;//笔数
    private double se_total_amount;//总金额
    private float se_total_proportion;//占比 %

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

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

    @Override
    public int getItemType() {
        return ReportFragmentAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
