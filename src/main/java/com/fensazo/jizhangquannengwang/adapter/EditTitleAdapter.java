package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.EditTitleBean;

import java.util.List;

/**
 * The icons a new category can take: each shows its drawable and name; the caller handles the
 * item click.
 */
public class EditTitleAdapter extends BaseQuickAdapter<EditTitleBean, BaseViewHolder> {

    public EditTitleAdapter(int layoutResId, List<EditTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditTitleBean item) {
        helper.setImageDrawable(R.id.eti_img, mContext.getResources().getDrawable((Integer) item.getImg()))
                .setText(R.id.eti_name, item.getName());
    }
}
