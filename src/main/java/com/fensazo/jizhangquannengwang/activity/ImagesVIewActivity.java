/*
 * Full-screen image pager that takes a JSON image list and a start position from the intent, shows
 * a page counter such as 2/5, and closes when the adapter's listener fires or the return view is
 * tapped. init must set the content view before ButterKnife.bind, because the binding looks the
 * views up in the window and requires them to exist. initView then hooks the counter update, and
 * initData fills the pager.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.ImagePagerAdapter;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.widget.MutipleTouchViewPager;

import java.io.File;
import java.util.List;

public class ImagesVIewActivity extends BaseActivity {

    public static final String IMG_DATAS = "datas";
    public static final String IMG_POS = "pos";
    public static final String IMG_URL = "url";
    MutipleTouchViewPager vpImages;
    TextView tvImagePage;
    TextView sivName;
    ImageView sivReturn;
    RelativeLayout sivTitle;
    private ImagePagerAdapter pagerAdapter;
    private List<ImageBean> datas;
    private int positon = 0;
    private  String url;

    @Override
    protected void init() {
        setContentView(R.layout.su_activity_images_view);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to one-based, with File.separator supplying the
                // slash; for example, position 1 of 5 images gives 2/5.
                tvImagePage.setText(String.valueOf(position + 1) + File.separator + String.valueOf(pagerAdapter.getSize()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void initData() {
        positon = getIntent().getIntExtra(IMG_POS, 0);
        datas = GsonUtils.getFromList(getIntent().getStringExtra(IMG_DATAS),ImageBean.class);
        // A null or empty list ends the screen at once, so the code below can assume at least one
        // image.
        if (datas == null || datas.size() < 1) {
            toast("参数错误");
            finish();
            return;
        }
         tvImagePage.setText( 1+ File.separator + String.valueOf(datas.size()));
        pagerAdapter = new ImagePagerAdapter(this, datas);
        pagerAdapter.setListener(() -> finish());
        vpImages.setAdapter(pagerAdapter);
        // A start position at or past the end falls back to the first image; for example, pos 7
        // with 5 images opens image 1.
        vpImages.setCurrentItem(positon < datas.size() ? positon : 0);
    }

    public void onViewClicked() {
        ClickSoundEffectUtils.getInstance(this).PlayClick();
        finish();
    }
}
