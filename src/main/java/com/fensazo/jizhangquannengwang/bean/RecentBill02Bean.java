/*
 * Wraps one stored bill as a child row of the recent-bill adapter. The bill is fixed at
 * construction and has no setter.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.adapter.RecentBillAdapter;

/**
 * One bill under a day of the recent-bill list.
 */
public class RecentBill02Bean implements MultiItemEntity {

    private WritePenBeanEA writePenBean;

    public RecentBill02Bean(WritePenBeanEA writePenBean) {
        this.writePenBean = writePenBean;
    }

    public WritePenBeanEA getWritePenBean() {
        return writePenBean;
    }

    @Override
    public int getItemType() {
        // Level-one type, as opposed to the level-zero day header rows.
        return RecentBillAdapter.TYPE_LEVEL_1;
    }
}
