/*
 * Loads each ImageBean's URL into the row's iv_img with Glide, using the fixed su_item_image
 * layout.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;

import java.util.List;

/**
 * Thumbnails of a feedback message's images; the caller opens the tapped one.
 */
public class ImageSeeAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageSeeAdapter(List<ImageBean> data) {
        super(R.layout.su_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Glide is tied to the adapter's context. Loading into a recycled view replaces that
        // view's earlier request, so a row does not finish loading a previous image.
        Glide.with(mContext).load(item.getUrl()).into(imageView);
    }
}
