/*
 * Single-choice list of type names. The row at currentPosition gets the checked icon and every
 * other row gets the unchecked icon. setCurrentPosition refreshes only the old and new rows, and
 * getCurentType returns the chosen name or a fixed fallback string.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;

import java.util.List;

public class TypeChoseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private int currentPosition=0;


    public TypeChoseAdapter(List<String> data) {
        super(R.layout.su_item_typelayout, data);
    }

    public void setCurrentPosition(int currentPosition){
        // The old index is saved before it is overwritten, so both rows are rebound. Moving from 0
        // to 3 notifies rows 0 and 3, and choosing the same index notifies that row twice.
        int currentPo=this.currentPosition;
        this.currentPosition=currentPosition;
        notifyItemChanged(currentPo);
        notifyItemChanged(currentPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
       helper.setText(R.id.tv_type,item);
        if(helper.getAdapterPosition()==currentPosition){
            helper.setImageResource(R.id.iv_icon,R.mipmap.su_xuanzhong);
        }else{
            helper.setImageResource(R.id.iv_icon,R.mipmap.su_weixuanzhong);
        }
    }

    public String getCurentType(){
        // Uses the fallback when the data is null or the index is past the end, for example when
        // the list is empty.
        if(mData!=null&&mData.size()>currentPosition){
            return  mData.get(currentPosition);
        }
        return "其他";
    }
}
