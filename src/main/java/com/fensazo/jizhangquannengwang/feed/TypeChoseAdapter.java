/*
 * Shows a list of type strings as rows with one chosen row, whose tv_state marker is visible while
 * the other rows hide theirs. setCurrentPosition moves the choice and redraws the old and new
 * rows, and getCurentType reads back the chosen string.
 */
package com.fensazo.jizhangquannengwang.feed;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;

import java.util.List;

public class TypeChoseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row counts as chosen before setCurrentPosition is ever called.
     */
    private int currentPosition=0;
    private Context mcontext;
    public TypeChoseAdapter(List<String> data, Context context) {
        super(R.layout.su_item_typelayout_new,data);
        mcontext=context;
    }
    public void setCurrentPosition(int currentPosition){
        int lastPosition = this.currentPosition;
        this.currentPosition=currentPosition;
        // Refreshing both rows lets the old row lose its marker and the new one gain it; if both
        // positions are equal, the same row is simply rebound twice.
        notifyItemChanged(lastPosition);
        notifyItemChanged(currentPosition);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type,item);
        TextView name=helper.getView(R.id.tv_type);
        if (currentPosition==helper.getAdapterPosition()){
            helper.setVisible(R.id.tv_state,true);
        }else {
            helper.setVisible(R.id.tv_state,false);
        }
    }
    public String getCurentType(){
        // With no data or a position past the end, a fixed fallback label is returned instead of
        // throwing.
        if (mData!=null && mData.size()>currentPosition){
            return mData.get(currentPosition);
        }
        return "其他";
    }
}
