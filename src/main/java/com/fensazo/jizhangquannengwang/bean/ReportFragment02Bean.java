/*
 * Wraps one stored bill as a child row of the report adapter. Unlike the recent-bill child, the
 * bill is set after construction through a setter and is null until then.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.adapter.ReportFragmentAdapter;

/**
 * One bill under a report row.
 */
public class ReportFragment02Bean implements MultiItemEntity {

    private WritePenBeanEA writePenBean;

    public WritePenBeanEA getWritePenBean() {
        return writePenBean;
    }

    public void setWritePenBean(WritePenBeanEA writePenBean) {
        this.writePenBean = writePenBean;
    }

    @Override
    public int getItemType() {
        return ReportFragmentAdapter.TYPE_LEVEL_1;
    }
}
