/*
 * Builds each page as a new ImageView, fills it from the image's URL with Glide and adds it to the
 * pager. The view itself is the page key: isViewFromObject compares it by identity and destroyItem
 * removes it. Taps read the listener field at the moment they happen, so setListener also covers
 * pages already made, and taps are ignored while the listener is null.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;

import java.util.List;

/**
 * One full-screen page per image; a tap on an image goes to the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface OnImageClickListener {
        void onImageClick();
    }

    private final Context context;
    private final List<ImageBean> datas;
    private OnImageClickListener listener;

    public ImagePagerAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the same count as getCount, for callers outside the pager.
     */
    public int getSize() {
        return datas.size();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER shows the whole image at its own aspect ratio inside the full-size page.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });
        Glide.with(context).load(datas.get(position).getUrl()).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
