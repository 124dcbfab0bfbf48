/*
 * Binds the replies of a feedback conversation into chat-style bubbles. A reply of item type 1
 * uses the right-hand layout labelled "我", and type 2 uses the left-hand layout labelled with the
 * staff name. Every bubble shows the reply text, and when the reply carries images it also shows a
 * three-column grid. Tapping an image opens ImagesVIewActivity with the tapped index and the full
 * image list serialised by Gson.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.ImagesVIewActivity;

import java.util.List;

public class ReplyBeanAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {


    public ReplyBeanAdapter(List<ReplyBean> data) {
        super(data);
        // The item type of each ReplyBean selects the layout: 2 for replies from the other side, 1
        // for the user's own.
        addItemType(2, R.layout.su_item_reply_left_layout);
        addItemType(1, R.layout.su_item_reply_right_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        switch (item.getItemType()) {
            case 1:

                helper.setText(R.id.tv_name, "我");
                break;
            case 2:
                helper.setText(R.id.tv_name,item.getStaff());
                break;
        }

        helper.setText(R.id.tv_context,item.getDescribe());
        // In this library setGone(id, true) makes the view visible, so the grid shows only when
        // there is at least one image. A null or empty list hides it.
        if(item.getImg()!=null&& item.getImg().size()>0){
            helper.setGone(R.id.rc_img,true);
            // A new layout manager and ImageSeeAdapter are created on every bind, because a
            // recycled holder may still hold the grid of a different reply.
            GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
            RecyclerView imagerc= helper.getView(R.id.rc_img);
            imagerc.setLayoutManager(layoutManager);
            ImageSeeAdapter imageSeeAdapter =new ImageSeeAdapter(item.getImg());
            imagerc.setAdapter(imageSeeAdapter);
            imageSeeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent=new Intent(mContext,ImagesVIewActivity.class);
                    intent.putExtra("pos",position);
                    // The image list goes as a JSON string, so the receiving activity must parse
                    // it back with the same element type.
                    intent.putExtra("datas",new Gson().toJson(adapter.getData()));
                    mContext.startActivity(intent);
                }
            });
        }else {
            helper.setGone(R.id.rc_img,false);
        }

    }
}
