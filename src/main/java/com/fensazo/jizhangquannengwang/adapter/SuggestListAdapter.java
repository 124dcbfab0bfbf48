/*
 * Binds one feedback ticket row: time, type label, title and description, plus a status word
 * chosen from the numeric status. Statuses 0 and 1 show the waiting-for-reply text, 2 shows the
 * replied text, 99 shows the resolved text, and any other value keeps the waiting text that was
 * set as the default.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.fensazo.jizhangquannengwang.R;

import java.util.List;

public class SuggestListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {

    public SuggestListAdapter(List<ServiceItemBean> data) {
        super(R.layout.su_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time,item.getAddtime());
        String state="待回复";
        switch (item.getStatus()){
            case 0:
            case 1:
                state="待回复";
                break;
            case 2:
                state="已回复";
                break;
            case 99:
                state="已解决";
                break;
        }
        helper.setText(R.id.tv_state,state);
        helper.setText(R.id.tv_type,"类型："+item.getType());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getDescribe());
    }
}
