package com.fensazo.jizhangquannengwang.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.adapter.RecentBillAdapter;

/**
 * A day ("yyyy-MM-dd") of the recent-bill list; its sub-items are that day's bills.
 */
public class RecentBill01Bean extends AbstractExpandableItem<RecentBill02Bean> implements MultiItemEntity {

    private String date;//日期

    public RecentBill01Bean(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return RecentBillAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
