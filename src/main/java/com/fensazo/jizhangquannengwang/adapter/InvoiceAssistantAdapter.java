/*
 * Binds each row from the list given at construction, putting the heading's name in iai_name and
 * its tax number in iai_tax_number.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;

import java.util.List;

/**
 * 发票助手列表 适配器: one row per saved invoice heading, its name and tax number.
 */
public class InvoiceAssistantAdapter extends BaseQuickAdapter<InvoiceAssistantBeanEA, BaseViewHolder> {

    public InvoiceAssistantAdapter(Context context, int layoutResId, List<InvoiceAssistantBeanEA> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceAssistantBeanEA item) {
        if (item != null) {
            // String concatenation writes a null tax number as the word null after the 税号： label.
            helper.setText(R.id.iai_name, item.getIa_name())
                    .setText(R.id.iai_tax_number, "税号：" + item.getIa_tax_number());
        }
    }
}
