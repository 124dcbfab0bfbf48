/*
 * Lists currencies with their exchange rates, grouped under letter headers, and returns the tapped
 * currency to the caller. Rows come either from the stored rates or from a web page parsed with
 * Jsoup on a background thread; that thread hands its rows to mUIHandler, which adds headers and
 * sorts them on the main thread. sCPBeans is shared by the adapter, the side-bar lookup and the
 * click handler: currency rows have type 0 and header rows type 1, and the list is sorted with
 * LetterComparator after the headers are added. After a failed download, downloadFailed stops any
 * further attempts, and the stored rates are shown instead.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.SwitchCurrencyAdapter;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.PinnedHeaderDecoration;
import com.fensazo.jizhangquannengwang.utils.PinyinUtil;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.ExchangeRateInformationUtils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SwitchCurrencyActivity extends BaseActivity {
    /**
     * These are the side-bar letters. If a letter has no matching row, getLetterPosition gives -1
     * and tapping it does nothing.
     */
    private final static String[] DEFAULT_INDEX_ITEMS = {"#", "A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    ImageView scIvReturn;
    TextView scRlName;
    RelativeLayout scRlTitle;
    RecyclerView scRecyclerView;
    WaveSideBar scWaveSideBarView;
    private SwitchCurrencyAdapter switchCurrencyAdapter;
    private List<SwitchCurrencyPingyingBean> sCPBeans = new ArrayList<>();
    /**
     * Set only in the what == 2 branch. Once true, initData never starts another download for this
     * activity instance.
     */
    private boolean downloadFailed;

    /**
     * Created on the main thread, so handleMessage runs there. The download thread sends what == 1
     * with the rows it parsed, and only here do they join sCPBeans, get headers and reach the
     * adapter. It sends what == 2 when the download failed: the stored rates are shown instead.
     */
    private final Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DialogUtils.dissDialog();
                // msg.obj is the list built in setJsoupNewData; it is added to sCPBeans on the
                // main thread, so the adapter's list changes only there.
                sCPBeans.addAll((List<SwitchCurrencyPingyingBean>) msg.obj);
                setData();
            } else if (msg.what == 2) {
                DialogUtils.dissDialog();
                toast("网络连接出错");
                downloadFailed = true;
                initData();
            }
        }
    };

    @Override
    protected void init() {
        setContentView(R.layout.activity_switch_currency);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        scRecyclerView.setLayoutManager(manager);
        scWaveSideBarView.setIndexItems(DEFAULT_INDEX_ITEMS);

        // The pinned header decoration is added only below API level P; on newer versions, header
        // rows scroll like ordinary rows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
            // Type 1 is the header row type, and returning true makes every header row pinnable.
            decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
                @Override
                public boolean create(RecyclerView parent, int position) {
                    return true;
                }
            });
            scRecyclerView.addItemDecoration(decoration);
        }

        switchCurrencyAdapter = new SwitchCurrencyAdapter(sCPBeans, SwitchCurrencyActivity.this);
        scRecyclerView.setAdapter(switchCurrencyAdapter);

        scWaveSideBarView.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                int position = switchCurrencyAdapter
                        .getLetterPosition(index);
                if (position != -1) {
                    scRecyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) scRecyclerView.getLayoutManager();
                    // An offset of 0 puts the row at the top edge, while scrollToPosition alone
                    // only brings it into view.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // When this starts a download, it returns before any rows exist; the handler fills the
        // list later.
        initData();

        switchCurrencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClickSoundEffectUtils.getInstance(SwitchCurrencyActivity.this).PlayClick();
                // The bounds check guards against positions beyond sCPBeans. Only type 0 rows
                // return a result, so tapping a header does nothing.
                if (position < sCPBeans.size()) {
                    SwitchCurrencyPingyingBean switchCurrencyBean = sCPBeans.get(position);
                    if (switchCurrencyBean.getType() == 0) {
                        // The launching intent is reused as the result, so the caller receives its
                        // own extras back along with the bean, under result code 13145.
                        Intent intent = getIntent();
                        intent.putExtra("SwitchCurrencyPingyingBean", switchCurrencyBean);
                        setResult(13145, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Uses the stored rates when there are some and they are under 60 minutes old, there is no
     * network or the download failed. Otherwise it downloads on a background thread behind a
     * dialog. With no stored rows and no network (or a failed download) the list stays empty.
     */
    private void initData() {
        List<ExchangeRateInformationBean> allErif = ExchangeRateInformationUtils.getAllErif();
        if (allErif != null && allErif.size() > 0) {
            // This holds the time in milliseconds of the last successful download, written in
            // setJsoupNewData.
            long exchangeRate = SharedPreferenceUtils.getInstance().getExchangeRate();
            // Integer division rounds down: a save 59 min 59 s ago reads as 59 and is still fresh,
            // and a save 90 min ago reads as 90 and triggers a download when online.
            Long minutesOld = Long.valueOf((System.currentTimeMillis() - exchangeRate) / 1000 / 60);
            if (minutesOld >= 60 && Utils.isNetworkConnected(this) && !downloadFailed) {
                //启动异步任务获取网络数据
                if (Utils.isNetworkConnected(this)) {
                    DialogUtils.showDialog(this);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            setJsoupNewData();
                        }
                    }).start();
                }
            } else {
                // Each stored rate becomes a type 0 row; headers are added after all of them.
                for (ExchangeRateInformationBean information : allErif) {
                    SwitchCurrencyPingyingBean pingyingBean = new SwitchCurrencyPingyingBean();
                    pingyingBean.setErif_name(information.getErif_name());
                    pingyingBean.setErif_abbreviation(information.getErif_abbreviation());
                    pingyingBean.setErif_renminbi(information.getErif_renminbi());
                    pingyingBean.setErif_torenminbi(information.getErif_torenminbi());
                    pingyingBean.setType(0);
                    sCPBeans.add(pingyingBean);
                }

                // One header row is added for each distinct first letter.
                HashSet<String> stringHashSet = extractLetter(sCPBeans);
                for (String s : stringHashSet) {
                    SwitchCurrencyPingyingBean pingyingBean = new SwitchCurrencyPingyingBean();
                    pingyingBean.setType(1);
                    pingyingBean.setErif_name(s);
                    sCPBeans.add(pingyingBean);
                }

                Collections.sort(sCPBeans, new LetterComparator());
                switchCurrencyAdapter.setNewData(sCPBeans);
            }
        } else {
            if (Utils.isNetworkConnected(this) && !downloadFailed) {
                //启动异步任务获取网络数据
                DialogUtils.showDialog(this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setJsoupNewData();
                    }
                }).start();
            }
        }


    }

    /**
     * This runs after downloaded rows are added and applies the same header-and-sort step as the
     * stored path. With an empty list, it leaves the adapter untouched.
     */
    private void setData() {
        if (sCPBeans != null && sCPBeans.size() > 0) {
            HashSet<String> stringHashSet = extractLetter(sCPBeans);
            for (String s : stringHashSet) {
                SwitchCurrencyPingyingBean pingyingBean = new SwitchCurrencyPingyingBean();
                pingyingBean.setType(1);
                pingyingBean.setErif_name(s);
                sCPBeans.add(pingyingBean);
            }

            Collections.sort(sCPBeans, new LetterComparator());
            switchCurrencyAdapter.setNewData(sCPBeans);
        }

    }

    public void onViewClicked() {
        finish();
    }


    /**
     * This runs on a worker thread and touches no views: it stores each parsed row through
     * ExchangeRateInformationUtils and passes the rows to mUIHandler.
     */
    private void setJsoupNewData() {

        try {
            List<SwitchCurrencyPingyingBean> beans = new ArrayList<>();

            // The system property exchange.rate.url points the page at another server.
            String qBaseUrl = System.getProperty("exchange.rate.url", "http://hl.anseo.cn/rate_CNY.aspx");
            // maxBodySize(0) removes Jsoup's body size limit, so the whole page is parsed.
            Document document = Jsoup.connect(qBaseUrl).maxBodySize(0).get();

            // If there is no element with id inverse, this is null and the next call throws; the
            // outer catch then sends what == 2.
            Element inverse = document.getElementById("inverse");
            Elements ul = inverse.getElementsByTag("ul");
            for (Element aUl : ul) {
                Elements li = aUl.getElementsByTag("li");
                for (Element aLi : li) {
                    // This inner try is per row: a malformed li is logged and skipped, and the
                    // other rows still load.
                    try {
                        String text = aLi.text();
                        Elements anchors = aLi.select("a");
                        // If an li has no anchor, first() returns null, and the resulting
                        // exception is caught by the inner try.
                        String jiancheng = anchors.first().text();
                        // replaceAll with \s* removes all whitespace from the parsed name and
                        // rate.
                        String quanchen = Utils.splitData(text, "1", "(").replaceAll("\\s*", "");
                        String huilv = Utils.splitData(text, "=", "人民币").replaceAll("\\s*", "");
                        ExchangeRateInformationUtils.newErif(quanchen, jiancheng, "0", huilv);
                        LogUtils.i("内容：" + text);
                        LogUtils.i("简称：" + jiancheng + "=币种全称:" + quanchen + "=币种汇率:" + huilv);

                        SwitchCurrencyPingyingBean pingyingBean = new SwitchCurrencyPingyingBean();
                        pingyingBean.setErif_name(quanchen);
                        pingyingBean.setErif_abbreviation(jiancheng);
                        pingyingBean.setErif_renminbi(0.00);
                        pingyingBean.setErif_torenminbi(Double.parseDouble(huilv));
                        pingyingBean.setType(0);
                        beans.add(pingyingBean);

                    } catch (Exception e) {
                        LogUtils.i("错误警告" + e.toString());
                    }
                }
            }

            // CNY is stored and added with a rate of 1 after the page rows, even if the page
            // produced none.
            ExchangeRateInformationUtils.newErif("人民币", "CNY", "0", "1");

            SwitchCurrencyPingyingBean pingyingBean = new SwitchCurrencyPingyingBean();
            pingyingBean.setErif_abbreviation("CNY");
            pingyingBean.setErif_name("人民币");
            pingyingBean.setErif_renminbi(0.00);
            pingyingBean.setErif_torenminbi(1.00);
            beans.add(pingyingBean);

            // This timestamp drives the 60-minute freshness check in initData. It is written only
            // when the whole parse ran without an exception escaping.
            SharedPreferenceUtils.getInstance().setExchangeRate(System.currentTimeMillis());

            Message msg = new Message();
            // Reached only if no exception escapes the outer try; otherwise the catch sends
            // what == 2.
            msg.what = 1;
            msg.obj = beans;
            mUIHandler.sendMessage(msg);
        } catch (Exception e) {
            LogUtils.i("错误警告" + e.toString());
            // The handler shows a toast, sets downloadFailed and calls initData again, which shows
            // the stored rates or leaves the list empty.
            mUIHandler.sendEmptyMessage(2);
        }

    }

    /**
     * This collects the uppercase first letter of each row's name from PinyinUtil; two names
     * starting with the same letter give one entry. A HashSet has no fixed order, so the caller
     * sorts afterwards.
     */
    public HashSet<String> extractLetter(List<SwitchCurrencyPingyingBean> data) {
        // 存储所有首字母
        HashSet<String> set = new HashSet<>();
        for (SwitchCurrencyPingyingBean bean : data) {
            String letter = PinyinUtil.getPinYinFristHeadChar(bean.getErif_name()).toUpperCase();
            set.add(letter);
        }
        return set;
    }
}
