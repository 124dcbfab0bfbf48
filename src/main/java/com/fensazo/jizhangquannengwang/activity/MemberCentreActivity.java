/*
 * Shows membership packages from the cached update response in a horizontal list. A ticker scrolls
 * 50 generated purchase lines, and a gift entry's visibility follows the "分享" switch. Tapping a
 * package orders it at once; the buy button sends the current selection through choosePay, which
 * may offer a payment-type popup first. Results arrive through mHandler's status codes or a
 * MessageWXZF event, and a success calls UpdateMsg. UpdateMsg refreshes the shared ConstantsBean
 * state, posts SSMessageBean(555) and reloads the list. ButterKnife.bind in init must run before
 * any view field is used, and the EventBus registration made in init is released in onDestroy.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.MembeInformationAdapter;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.MessageWXZF;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.AppConfig;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.fensazo.jizhangquannengwang.widget.VerticalTextview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心
 */
public class MemberCentreActivity extends BaseActivity {

    /**
     * The only msg.what value mHandler acts on; messages with any other what are ignored after
     * their obj is wrapped.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * These view fields are package-private so MemberCentreActivity_ViewBinding can assign them;
     * they are null before ButterKnife.bind in init and after unbind.
     */
    TextView mcRlName;
    ImageView mcIvReturn;
    RecyclerView jmRecyclerView;
    Button mcImmediately;
    Button mcGetRightNow;
    ConstraintLayout mcLl;
    VerticalTextview mcVertical;
    LinearLayout mcGift;
    /**
     * Holds the packages in the reverse of the update bean's order; the same list instance is
     * handed to the adapter by setData.
     */
    private List<Gds> gds = new ArrayList<>();
    private MembeInformationAdapter membeInformationAdapter;
    /**
     * Package bought by the buy button: setData sets it to the first shown item, and each adapter
     * tap replaces it.
     */
    private Gds selectGds;
    /**
     * Filled once in init with 50 generated lines and then handed to the ticker.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * First segment of each generated number; getTel picks one of these 19 entries at random.
     */
    private static String[] telFirst = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153"
            .split(",");
    /**
     * Plan names; each ticker line takes one at random.
     */
    private static String[] hy = "一个月Vip,三个月Vip,一年Vip".split(",");

    @Override
    protected void init() {
        // The layout must be set before bind, because ButterKnife looks the views up in the
        // content view.
        setContentView(R.layout.activity_member_centre);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransform("#0F6FE3").statusBarColor("#0F6FE3").init();

        // Registered only here and unregistered in onDestroy; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jmRecyclerView.setLayoutManager(linearLayoutManager);
        membeInformationAdapter = new MembeInformationAdapter(this, jmRecyclerView);
        jmRecyclerView.setAdapter(membeInformationAdapter);
        // A tap both selects the package and orders it immediately, skipping choosePay's popup, so
        // this path always orders through ToPay.
        membeInformationAdapter.setOnChangesHappenedClickListener(new MembeInformationAdapter.OnChangesHappenedClickLister() {
            @Override
            public void onChangesHappenedClick(Gds gds) {
                selectGds = gds;
                // With the "S2140340" switch on and getWayLogin() returning 0, the user is sent to
                // LogInActivity with type 1 and no order is made; in every other case the order
                // goes ahead.
                if (Utils.isOpenBySwt("S2140340")) {
                    if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                        Intent it = new Intent(MemberCentreActivity.this, LogInActivity.class);
                        it.putExtra("type", 1);
                        startActivity(it);
                        toast("您还未登录，请先登录后在充值");
                    } else {
                        ToPay(gds.getGid());
                    }
                } else {
                    ToPay(gds.getGid());
                }
            }
        });

        //手机号滚动公告
        int length = hy.length;
        // With length 3, Math.random() * 3 lies in [0, 3) and the cast gives 0, 1 or 2, so the
        // index always stays inside hy.
        for (int i = 0; i < 50; i++) {
            titleList.add("用户" + getTel() + "开通了" + hy[(int) (Math.random() * length)]);
        }


        //设置数据
        mcVertical.setTextList(titleList);
        mcVertical.setText(16, 5, Color.WHITE);
        mcVertical.setTextStillTime(4000);
        mcVertical.setAnimTime(500);
        // Only switch entries named "分享" are checked: val1 0 hides the gift entry and any other
        // value shows it. If several match, the last one wins; if none match, the layout's own
        // visibility stays.
        if (ConstantsBean.mUpdateBean != null) {
            List<Swt> swt = ConstantsBean.mUpdateBean.getSwt();
            if (swt != null && swt.size() > 0) {
                for (Swt s : swt) {
                    if ("分享".equals(s.getName())) {
                        if (s.getVal1() == 0) {
                            mcGift.setVisibility(View.GONE);
                        } else {
                            mcGift.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        // Loads the package list only after the adapter exists, since setData passes the list to
        // it.
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始滚动
        mcVertical.startAutoScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止滚动
        mcVertical.stopAutoScroll();
    }

    /**
     * Delivered on the main thread. A result of 888 triggers UpdateMsg, any other result is only
     * logged, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWXZF messageBean) {
        if (messageBean != null) {
            //微信支付成功
            if (messageBean.getResult() == 888) {
                LogUtils.i("微信支付成功");
                UpdateMsg();
            } else {
                LogUtils.i("微信支付失败");
            }
        }
    }


    /**
     * Rebuilds gds from the cached update bean, reverses it and selects the first item. For
     * example, [A, B, C] becomes [C, B, A] with C selected. If the bean is null or the list is
     * empty, both selectGds and the adapter keep their old data.
     */
    private void setData() {
        if (ConstantsBean.mUpdateBean != null) {
            gds.clear();
            gds.addAll(ConstantsBean.mUpdateBean.getGds());

            if (gds != null && gds.size() > 0) {

                //将集合反转
                Collections.reverse(gds);
                //设置第一个数据
                selectGds = gds.get(0);
                //设置数据
                membeInformationAdapter.setNewData(gds);

            }
        }

    }

    /**
     * Runs only with a network connection; offline it returns silently. It creates an order with
     * payway 2. onFailure is silent while onError toasts "支付失败". On success a reply with issucc
     * false shows the server's message; otherwise the application's skipLockOnce flag is set
     * before payThread starts.
     */
    private void ToPay(final int gid) {
        if (Utils.isNetworkConnected(this)) {
            int payway = 2;
            LocalHttpUtils.getInstance().PostOdOrder(1, gid, 0, payway, new BaseCallback<ApliyBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, ApliyBean aliyBean) {
                    if (response.isSuccessful() && aliyBean != null) {
                        if (!aliyBean.isIssucc()) {
                            Toast.makeText(MemberCentreActivity.this, aliyBean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            MyApplication.getInstance().skipLockOnce = true;
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    toast("支付失败");
                }

            });
        }
    }

    /**
     * Translates a payment status in two steps: the status string maps to rs, then rs maps to a
     * toast. For example, "6001" gives 4 and shows "已取消支付". Both "8000" and "6004" show "正在处理中",
     * and any unlisted status falls to the default failure toast. Only "9000" calls UpdateMsg.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.i("PayResult: " + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    int rs;
                    switch (resultStatus) {
                        case "9000":
                            rs = 0;
                            break;
                        case "8000":
                            rs = 1;
                            break;
                        case "4000":
                            rs = 2;
                            break;
                        case "5000":
                            rs = 3;
                            break;
                        case "6001":
                            rs = 4;
                            break;
                        case "6002":
                            rs = 5;
                            break;
                        case "6004":
                            rs = 6;
                            break;
                        default:
                            rs = -1;
                            break;
                    }
                    switch (rs) {
                        case 0:
                            UpdateMsg();
                            toast("支付成功");
                            break;
                        case 1:
                            toast("正在处理中");
                            break;
                        case 2:
                            toast("订单支付失败");
                            break;
                        case 3:
                            // 重复请求
                            toast("重复请求");
                            break;
                        case 4:
                            toast("已取消支付");
                            break;
                        case 5:
                            toast("网络连接出错");
                            break;
                        case 6:
                            toast("正在处理中");
                            break;
                        default:
                            toast("支付失败");
                            break;
                    }
                    break;
                }
            }
        }
    };


    //向订单接口提交订单信息
    private void choosePay(Gds getGids) {
        // Repeats the login gate used by the adapter tap and returns before any order is made.
        if (Utils.isOpenBySwt("S2140340")) {
            if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                Intent it = new Intent(MemberCentreActivity.this, LogInActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
                toast("您还未登录，请先登录后在充值");
                return;
            }
        }
        // The popup is offered only when Utils.wxID accepts the cached bean and the package's
        // payway string contains the character "1", so both "1,2" and "21" qualify. Otherwise the
        // order goes straight to ToPay.
        if (Utils.wxID(ConstantsBean.mUpdateBean)) {
            String payways = getGids.getPayway();
            if (payways.indexOf("1") != -1) {
                View view_chooses = LayoutInflater.from(this).inflate(R.layout.choose_pay_type_item, null);
                LinearLayout cpt_wechat = view_chooses.findViewById(R.id.cpt_wechat);
                LinearLayout cpt_alipay = view_chooses.findViewById(R.id.cpt_alipay);
                TextView cpt_cancel = view_chooses.findViewById(R.id.cpt_cancel);
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                // The popup fills the screen. The translucent background drawable, together with
                // setOutsideTouchable and setFocusable, lets a tap outside the content or the back
                // key dismiss it.
                final PopupWindow popupWindow = new PopupWindow(view_chooses, width, height);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setAnimationStyle(R.style.AnimBottom);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
                popupWindow.showAtLocation(view_chooses, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                cpt_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickSoundEffectUtils.getInstance(MemberCentreActivity.this).PlayClick();
                        popupWindow.dismiss();
                        if (!isWXAppInstalledAndSupported()) {
                            toast("请先安装微信客户端");
                            return;
                        }
                        ToPayWX(getGids.getGid());
                    }
                });
                cpt_alipay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickSoundEffectUtils.getInstance(MemberCentreActivity.this).PlayClick();
                        popupWindow.dismiss();
                        ToPay(getGids.getGid());
                    }
                });
                cpt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickSoundEffectUtils.getInstance(MemberCentreActivity.this).PlayClick();
                        popupWindow.dismiss();

                    }
                });
            } else {
                ToPay(getGids.getGid());
            }
        } else {
            ToPay(getGids.getGid());
        }

    }

    /**
     * Creates an order with payway 1. The progress dialog shown in onRequestBefore is dismissed in
     * each of the other three callbacks, so any new exit path must dismiss it too. A reply with
     * issucc false shows the server message; nothing else happens here.
     */
    private void ToPayWX(final int mParams) {
        LocalHttpUtils.getInstance().PostOdOrder(1, mParams, 0, 1, new BaseCallback<OdResultBean>() {
            @Override
            public void onRequestBefore() {
                DialogUtils.showDialog(MemberCentreActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
            }

            @Override
            public void onSuccess(Response response, OdResultBean odResultBean) {
                DialogUtils.dissDialog();
                if (odResultBean != null) {
                    if (!odResultBean.isIssucc()) {
                        ToastUtils.showShortToast(odResultBean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                DialogUtils.dissDialog();
            }

        });
    }

    private boolean isWXAppInstalledAndSupported() {
        return true;
    }


    /**
     * onSuccess replaces the cached bean before calling setData, because setData reads
     * ConstantsBean.mUpdateBean. It updates the VIP fields, stores vip_date and vip_is_out in
     * AppConfig and posts SSMessageBean(555) to other subscribers. The reload resets selectGds to
     * the first package.
     */
    private void UpdateMsg() {
        LocalHttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.i("更新数据失败:" + request.toString() + "\nError: " + e.toString());
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                LogUtils.i("更新数据:" + updateBean.toString());
                ConstantsBean.mUpdateBean = updateBean;
                ConstantsBean.mVip = updateBean.getVip();
                ConstantsBean.vip = updateBean.getVip().isIsout();
                AppConfig.getInstance(MemberCentreActivity.this).setConfig("vip_date", updateBean.getVip().getTime());
                AppConfig.getInstance(MemberCentreActivity.this).setConfigBoolean("vip_is_out", updateBean.getVip().isIsout());
                EventBus.getDefault().post(new SSMessageBean(555));
                setData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.i("更新数据失败:" + response.body().toString() + "\nerrorCode: " + errorCode + "\nError: " +
                        e.toString());
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription made in init so the destroyed activity no longer receives
        // MessageWXZF events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called by the binding for the three clickable views. The buy button passes selectGds to
     * choosePay. A null selection, or any exception thrown on the way, shows "支付失败".
     * mc_get_right_now finishes this screen before starting ShareActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mc_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.mc_immediately:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                try {
                    if (selectGds != null) {
                        //向订单接口提交订单信息

                        choosePay(selectGds);
                    } else {
                        toast("支付失败");
                    }
                } catch (Exception e) {
                    toast("支付失败");
                }
                break;
            case R.id.mc_get_right_now:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                startActivity(ShareActivity.class);
                break;
        }
    }

    /**
     * For example, getNum(1, 9100) returns 42. Adding 10000 gives 10042, and substring(1) drops
     * the leading 1, leaving "0042". Every second part is therefore exactly four digits, from
     * "0001" to "9100", and a result looks like "138****0042".
     */
    public static String getTel() {
        int index = getNum(0, telFirst.length - 1);
        String first = telFirst[index];
        String second = String.valueOf(getNum(1, 9100) + 10000).substring(1);
        return first + "****" + second;
    }

    /**
     * Returns an integer from start to end inclusive: Math.random() lies in [0, 1), so the sum
     * lies in [start, end + 1) and the cast floors it. This holds for non-negative bounds with end
     * >= start.
     */
    public static int getNum(int start, int end) {
        return (int) (Math.random() * (end - start + 1) + start);
    }
}
