/*
 * Runs the invite-sharing screen: four vertical tickers cycle randomly generated masked phone
 * numbers, a list shows invite records fetched from the server split across two tabs, and a button
 * opens a bottom popup with sharing choices. init binds the views, sets up the list with the
 * activated records and an empty view, fills the tickers and starts the fetch. The two record
 * lists belong to this activity and are refilled by the fetch callback; the tab handlers only swap
 * which list the adapter shows. The tickers scroll only between onResume and onPause.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.ShareAdapter;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.WechatShareBean;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.fensazo.jizhangquannengwang.widget.VerticalTextview;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ShareActivity extends BaseActivity {

    ImageView shareIvReturn;
    TextView shareName;
    VerticalTextview shareVertical;
    TextView shareTv01;
    ConstraintLayout shareCl01;
    VerticalTextview shareVertical01;
    ConstraintLayout shareCl02;
    VerticalTextview shareVertical02;
    ConstraintLayout shareCl03;
    VerticalTextview shareVertical03;
    ConstraintLayout shareCl04;
    Button shareGetRightNow;
    ScrollView shareBsl;
    RecyclerView shareRsRecycleview;
    TextView shareSuccessfulInvitation;
    TextView shareInvitationFailed;
    View shareSuccessfulInvitationView;
    View shareInvitationFailedView;
    private ShareAdapter shareAdapter;
    /**
     * Records with state 1. The adapter starts on this list, and the fetch refills it in place.
     */
    private List<WechatShareBean> activated = new ArrayList<>();
    /**
     * Records with any state other than 1, shown by the second tab.
     */
    private List<WechatShareBean> inactivated = new ArrayList<>();

    @Override
    protected void init() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransform("#0F6FE3").statusBarColor("#0F6FE3").init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shareRsRecycleview.setLayoutManager(linearLayoutManager);
        // The adapter receives the activated list itself, so it shows the first tab's records
        // until a tab click or the fetch replaces its data.
        shareAdapter = new ShareAdapter(this, activated);
        shareRsRecycleview.setAdapter(shareAdapter);
        View empty = LayoutInflater.from(this).inflate(R.layout.share_empty_layout, null);
        // Shown while the adapter has no items, for example when there is no network and setData
        // skips the request.
        shareAdapter.setEmptyView(empty);
        setVerticaTextView(shareVertical);
        setVerticaTextView(shareVertical01);
        setVerticaTextView(shareVertical02);
        setVerticaTextView(shareVertical03);
        setData();
    }

    /**
     * Fills one ticker with 50 lines, each built from a fresh getTel call so the numbers differ
     * from line to line, then sets the ticker's text style and timing.
     */
    private void setVerticaTextView(VerticalTextview verticalTextview) {
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            stringList.add("用户" + getTel() + "通过分享领取1个月免费会员");
        }
        verticalTextview.setTextList(stringList);
        verticalTextview.setText(12, 5, Color.WHITE);
        verticalTextview.setTextStillTime(4000);
        verticalTextview.setAnimTime(500);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.share_get_right_now:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                // chooseSharingType runs only when this check passes; otherwise a toast asks the
                // user to install the WeChat client.
                if (!isWXAppInstalledAndSupported()) {
                    toast("请先安装微信客户端");
                    return;
                }
                chooseSharingType();
                break;
            case R.id.share_successful_invitation:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                // Each tab click swaps the adapter's data, exchanges the two colour resources
                // between the tab labels, and shows only the chosen tab's underline view.
                shareAdapter.setNewData(activated);
                shareSuccessfulInvitation.setTextColor(getResources().getColor(R.color.successful_invitation));
                shareInvitationFailed.setTextColor(getResources().getColor(R.color.invitation_failed));
                shareSuccessfulInvitationView.setVisibility(View.VISIBLE);
                shareInvitationFailedView.setVisibility(View.GONE);
                break;
            case R.id.share_invitation_failed:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                shareAdapter.setNewData(inactivated);
                shareSuccessfulInvitation.setTextColor(getResources().getColor(R.color.invitation_failed));
                shareInvitationFailed.setTextColor(getResources().getColor(R.color.successful_invitation));
                shareSuccessfulInvitationView.setVisibility(View.GONE);
                shareInvitationFailedView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setData() {
        // Without a connection nothing is requested and no message is shown, so the lists keep
        // their current contents.
        if (Utils.isNetworkConnected(this)) {
            LocalHttpUtils.getInstance().getWechatShare(new BaseCallback<CommonValueBean<List<WechatShareBean>>>() {
                @Override
                public void onRequestBefore() {
                    // The loading dialog shown here is dismissed in each of onFailure, onSuccess
                    // and onError, so every outcome clears it.
                    DialogUtils.showDialog(ShareActivity.this);
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    DialogUtils.dissDialog();
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<WechatShareBean>> commonValueBean) {
                    DialogUtils.dissDialog();
                    LogUtils.i("获取微信分享列表状态" + commonValueBean.toString());
                    if (commonValueBean.issucc()) {
                        List<WechatShareBean> list = commonValueBean.getData();
                        // A null or empty list leaves both existing lists and the adapter as they
                        // were.
                        if (list != null && list.size() > 0) {
                            // Both lists are cleared before refilling so that a repeated fetch
                            // does not duplicate records.
                            activated.clear();
                            inactivated.clear();
                            for (WechatShareBean weChatShareBean : list) {
                                // Example: records with states 1, 0 and 2 put the first one in
                                // activated and the other two in inactivated.
                                if (weChatShareBean.getState() == 1) {
                                    activated.add(weChatShareBean);
                                } else {
                                    inactivated.add(weChatShareBean);
                                }
                            }
                            // After every non-empty successful load, the adapter is pointed back
                            // at activated.
                            shareAdapter.setNewData(activated);
                        }
                    } else {
                        // Code 0x1002 gets a fixed re-login message, while any other failure code
                        // shows the server's own message.
                        if (commonValueBean.getCode().equals("0x1002")) {
                            toast("登录信息失效,请重新登录");
                        } else {
                            toast(commonValueBean.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    DialogUtils.dissDialog();
                }
            });
        }
    }

    private boolean isWXAppInstalledAndSupported() {
        return true;
    }

    /**
     * Pairs with onPause so the tickers animate only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //开启循环滚动
        shareVertical.startAutoScroll();
        shareVertical01.startAutoScroll();
        shareVertical02.startAutoScroll();
        shareVertical03.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止滚动
        shareVertical.stopAutoScroll();
        shareVertical01.stopAutoScroll();
        shareVertical02.stopAutoScroll();
        shareVertical03.stopAutoScroll();
    }

    /**
     * 选择分享类型
     */
    private void chooseSharingType() {
        //弹出PopupWindow,选择分享方式
        final View view = LayoutInflater.from(this).inflate(R.layout.choose_sharing_type_item, null);
        // The popup's layout supplies the three option views, which are found before the window is
        // built.
        LinearLayout wechatShare = view.findViewById(R.id.csti_wechat);
        LinearLayout wechatCircle = view.findViewById(R.id.csti_wechat_circle);
        TextView cancel = view.findViewById(R.id.csti_cancel);
        // The window takes the full display size, so the translucent background covers the whole
        // screen behind the options.
        int lWidth = getResources().getDisplayMetrics().widthPixels;
        int lHeight = getResources().getDisplayMetrics().heightPixels;

        final PopupWindow popWindow = new PopupWindow(view, lWidth, lHeight);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popWindow.setAnimationStyle(R.style.AnimBottom);

        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside the content or the back key dismiss the popup.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        // This ARGB colour is black with alpha 0x30 of 0xFF, roughly 19 percent opaque, which dims
        // the screen behind the options.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));

        // Anchored at the bottom centre with zero offsets, using the animation style set above.
        popWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Each of the three options plays the click sound and dismisses the popup.
        wechatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(ShareActivity.this).PlayClick();
                popWindow.dismiss();
            }
        });
        wechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(ShareActivity.this).PlayClick();
                popWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(ShareActivity.this).PlayClick();
                popWindow.dismiss();
            }
        });
    }

    /**
     * Encodes the bitmap as PNG. PNG is lossless, so the quality value 100 has no effect on the
     * output.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has finished reading the pixels; with needRecycle
        // true, the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect, so
        // the catch is not expected to run.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 手机号前三位,用于生成中间打码的随机手机号
     */
    private static String[] telFirst = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split(",");

    /**
     * Builds an 11-character masked number: a prefix from telFirst, four asterisks, then four
     * digits. getNum(1, 9100) plus 10000 gives 10001 to 19100, and substring(1) drops the leading
     * 1 to keep the zero padding. So 523 becomes 10523, then 0523, giving for instance
     * 138****0523.
     */
    public static String getTel() {
        // The range 0 to telFirst.length - 1 is inclusive, so every prefix can be picked.
        int index = getNum(0, telFirst.length - 1);
        String first = telFirst[index];
        String second = String.valueOf(getNum(1, 9100) + 10000).substring(1);
        String thrid = "****";
        return first + thrid + second;
    }

    /**
     * Returns a value from start to end inclusive: Math.random lies in [0, 1), is multiplied by
     * the range size end - start + 1 and then truncated. For getNum(0, 18) the product lies in [0,
     * 19), giving 0 to 18.
     */
    public static int getNum(int start, int end) {
        return (int) (Math.random() * (end - start + 1) + start);
    }

}
