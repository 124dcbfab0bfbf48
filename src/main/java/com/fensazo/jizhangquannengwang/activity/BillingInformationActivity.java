/*
 * Runs the main ledger screen. It shows a strip of day tabs for one month, a seven-day income and
 * expense bar chart around the selected day, animated totals for that week, and the selected day's
 * entries in a list. init binds the views, registers for EventBus messages and syncs account books
 * with the server, falling back to local books when offline. It also builds the chart, the date
 * picker and both adapters, and onResume then rebuilds the month through setSlidingListData.
 * setSlidingListData fills mBDBeans with one bean per day from the local database and calls
 * setBarChartData. setBarChartData fills mWeekBDBeans, redraws the chart and passes the bean at
 * tabSelectedDefault to setSameDayBillingDetailsData for the list; tab clicks and month picks
 * update currentSelectedDate first, and book changes or sync messages then reload from it.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.BillingInformationAdapter;
import com.fensazo.jizhangquannengwang.adapter.SpecificDateAdapter;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.MonthlyBillingDataBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.service.SynchronizeService;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.FabScrollListener;
import com.fensazo.jizhangquannengwang.utils.HideScrollListener;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.fensazo.jizhangquannengwang.widget.BillWidgetProvider;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.fensazo.jizhangquannengwang.widget.DownloadApkDialog;
import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;
import com.fensazo.jizhangquannengwang.widget.ServiceAgreementDialog;
import com.fensazo.jizhangquannengwang.widget.custom.BillDayAxisValueFormatter;
import com.fensazo.jizhangquannengwang.widget.datepicker.CustomDatePicker;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HideScrollListener so that the FabScrollListener attached to the bill list can call
 * onHide and onShow to slide the write-note button out of the way while scrolling.
 */
public class BillingInformationActivity extends BaseActivity implements HideScrollListener {
    /**
     * Date pattern used for every date string this screen stores and passes around, so the tab
     * strings, currentSelectedDate and the query bounds all share one form.
     */
    private static String format = "yyyy-MM-dd";
    /**
     * Only a starting value; init replaces it with today's date before anything reads it.
     */
    private String currentSelectedDate = "2009-01-01";//当前选中的日期
    /**
     * One bean per tab day of the shown month, in day order, so the bean for day N sits at index N
     * - 1 and can be looked up with tabSelectedDefault.
     */
    private List<MonthlyBillingDataBean> mBDBeans = new ArrayList<>();
    /**
     * Exactly the seven consecutive days drawn in the bar chart, rebuilt on every setBarChartData
     * call.
     */
    private List<MonthlyBillingDataBean> mWeekBDBeans = new ArrayList<>();
    /**
     * Tab label strings for the month, one per day from 1 up to the computed last day, handed to
     * specificDateAdapter.
     */
    private List<String> datas = new ArrayList<>();
    private Typeface tf;
    private CustomDatePicker customDatePicker;
    /**
     * Zero-based index of the selected day, used both as the tab to highlight and as the index
     * into mBDBeans; for example, 2009-01-15 gives 14.
     */
    private int tabSelectedDefault = 0;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always counts as the first of a pair.
     */
    private long mExitTime;

    @BindView(R.id.bi_write_note)
    ImageView biWriteNote;
    @BindView(R.id.bi_iv_statistics)
    ImageView biIvStatistics;
    @BindView(R.id.bi_iv_fmw)
    ImageView biIvFmw;
    @BindView(R.id.bi_recyclerview)
    RecyclerView biRecyclerview;
    @BindView(R.id.bi_income)
    RiseNumberTextView biIncome;
    @BindView(R.id.bi_expenditure)
    RiseNumberTextView biExpenditure;
    @BindView(R.id.bi_ll)
    LinearLayout biLl;
    @BindView(R.id.biChart)
    BarChart biChart;
    @BindView(R.id.bi_iv_calendar)
    ImageView biIvCalendar;
    @BindView(R.id.bi_top)
    TextView biTop;
    @BindView(R.id.bi_cl)
    ConstraintLayout biCl;
    @BindView(R.id.bi_account)
    RecyclerView biAccount;
    private SpecificDateAdapter specificDateAdapter;
    private LinearLayoutManager manage1;
    @BindView(R.id.yszc_bg)
    View yszcBg;
    /**
     * Backing list of bIAdapter and also the list sent to the details screen, so clearing and
     * refilling it changes what both of them see.
     */
    private ArrayList<WritePenBeanEA> writePenBeanEAS = new ArrayList<>();


    private
    BillingInformationAdapter bIAdapter;
    /**
     * Kept as a field so setBarChartData can hand it the current week; it is null only until
     * initializationBarChart has run.
     */
    private BillDayAxisValueFormatter xAxisFormatter;

    /**
     * Order matters here: the chart and its formatter, the date picker and both adapters are all
     * created here, and setBarChartData and setSameDayBillingDetailsData use every one of them.
     */
    @Override
    protected void init() {
        setContentView(R.layout.activity_billing_information);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onSSMessage receives sync-status messages only
        // while this activity is registered.
        EventBus.getDefault().register(this);
        tf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        // Starts on today; this value also sets the latest month the date picker allows.
        currentSelectedDate = Utils.getDate(format);//获取当前日期

        // The network work is asynchronous, so its callbacks run setBook and the month reload
        // after the rest of init has finished. Only the offline branch calls setBook straight
        // away.
        SynchronizeLedgerData();//同步账本数据

        initializationBarChart();//初始化BarChart
        initDatePicker();//初始化日历控件
        /*账单数据*/
        setAdapter();
        // Both here and when a status 555 message arrives, the background sync service is started
        // only for users who are not vip.
        if (!ConstantsBean.vip) {//非vip用户才会启动同步服务
            Intent intent = new Intent(this, SynchronizeService.class);//同步数据
            startService(intent);
        }

        String bookId = SharedPreferenceUtils.getInstance().getBookId();//当前选中账本id
        // The chart is drawn only when a real book is selected; an empty id or "0" means none is
        // selected yet.
        if (!TextUtils.isEmpty(bookId) && !"0".equals(bookId)) {
            //本地数据库查询数据
            setBarChartData(currentSelectedDate);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The month is rebuilt every time the screen returns to the front, so entries added or
        // edited on other screens show up in the tabs, chart and list.
        setSlidingListData(currentSelectedDate);//重置Tab标签数据
        ServiceAgreementDialog.showServiceAgreementDialog(BillingInformationActivity.this, yszcBg);
    }

    /**
     * Creates the two lists, the vertical bill list and the horizontal day-tab strip, and hooks up
     * their click handlers.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        biRecyclerview.setLayoutManager(linearLayoutManager);

        // The adapter is given writePenBeanEAS itself, and setSameDayBillingDetailsData refills
        // that same list before calling setNewData.
        bIAdapter = new BillingInformationAdapter(BillingInformationActivity.this, R.layout.billing_information_item, writePenBeanEAS);
        biRecyclerview.setAdapter(bIAdapter);
        // Scrolling the bill list reports through onHide and onShow, which move the write-note
        // button.
        biRecyclerview.addOnScrollListener(new FabScrollListener(this));
        bIAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly false, the scale-in animation replays every time an item is bound, not
        // only on its first appearance.
        bIAdapter.isFirstOnly(false);
        bIAdapter.bindToRecyclerView(biRecyclerview);
        // Shown by the adapter whenever the selected day has no entries.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        bIAdapter.setEmptyView(emptyView);

        /*点击选择时间*/
        manage1 = new LinearLayoutManager(this);//横向滑动的日期tab标签

        manage1.setOrientation(LinearLayoutManager.HORIZONTAL);

        biAccount.setLayoutManager(manage1);
        specificDateAdapter = new SpecificDateAdapter(this, biAccount);

        biAccount.setAdapter(specificDateAdapter);
        specificDateAdapter.setOnSelectedClickListener(new SpecificDateAdapter.OnSelectedClickLister() {
            @Override
            public void onSelectedClick(String currentSelectedDate, int tabSelectedNum, View view) {
                ClickSoundEffectUtils.getInstance(BillingInformationActivity.this).PlayClick();
                biTop.setText(currentSelectedDate);
                BillingInformationActivity.this.currentSelectedDate = currentSelectedDate;
                // The tab string's day part, minus one, becomes the list index; for example, tab
                // "2009-01-03" gives 2. Only the chart and day list are refreshed here, because
                // mBDBeans already covers the whole month.
                tabSelectedDefault = Integer.parseInt(Utils.getTheDatePart(currentSelectedDate, 4, format)) - 1;//选中的天数从1开始,转换成list中的下标必须-1
                setBarChartData(currentSelectedDate);//更新图表
            }
        });

        bIAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClickSoundEffectUtils.getInstance(BillingInformationActivity.this).PlayClick();
                Intent intent = new Intent(BillingInformationActivity.this, BillingDetailsActivty.class);
                // The details screen receives the tapped position together with the full list, so
                // the position indexes into that day's entries in the same sorted order shown
                // here.
                intent.putExtra("position", position);
                intent.putExtra("writePenBeans", writePenBeanEAS);
                startActivity(intent);
            }
        });
    }

    /**
     * Configures chart styling once; data is supplied later by setBarChartData, which either
     * creates the data set or reuses the one already attached.
     */
    private void initializationBarChart() {
        biChart.setDrawBarShadow(false);//设置无论如何都不绘制阴影。
        biChart.setDrawValueAboveBar(true);//设置数值绘制在柱子上方。
        biChart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 entries are visible, and the week chart
        // has 14 entries (two per day), so its labels stay on.
        biChart.setMaxVisibleValueCount(60);
        biChart.setPinchZoom(true);//设置是否可以同时在 x- and y-轴上进行缩放。
        biChart.setHighlightFullBarEnabled(false);
        biChart.setDrawGridBackground(false);//设置是否绘制图表数据网格后面的背景矩形。
        biChart.zoom(1f, 1f, 0f, 0f);//设置缩放比例。
        // The formatter maps x positions to day labels using the week data that setBarChartData
        // passes in through setData.
        xAxisFormatter = new BillDayAxisValueFormatter(biChart);
        XAxis xAxis = biChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴标签的位置。
        xAxis.setTypeface(tf);
        xAxis.setDrawGridLines(false);//设置是否在此轴的图表中绘制网格线。
        // A step of 1 matches the x spacing of the bars (one unit per day), so each day gets at
        // most one label.
        xAxis.setGranularity(1f); // 多个Label, 但仅在数据间隔为1, 免得出现重复Label. 设置两个轴上的值之间的间隔的步长。
        xAxis.setLabelCount(10);//设置标签的数量。
        xAxis.setValueFormatter(xAxisFormatter);//设置自定义轴标签格式化程序。
        // Centering labels between grid steps fits the bars, which sit at half-unit x positions
        // such as 1.5 and 2.5.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisLineWidth(0f);//设置x轴行的轴线宽度（以dp为单位）。
        xAxis.setEnabled(true);//启用/禁用此轴。
        xAxis.setDrawAxisLine(false);//还可以启用/禁用绘制轴线
        xAxis.setTextColor(Color.WHITE);//设置标签的文本颜色。

        YAxis leftAxis = biChart.getAxisLeft();
        leftAxis.setTypeface(tf);
        leftAxis.setLabelCount(8, false);
        leftAxis.setDrawGridLines(false);//设置是否在此轴的图表中绘制网格线。
        leftAxis.setGranularityEnabled(true);//启用两个轴上的值之间的最小间隔。
        leftAxis.setGranularity(2f);//设置两个轴上的值之间的最小间隔。
        leftAxis.setGridLineWidth(0f);
        leftAxis.setTextColor(Color.WHITE);//设置标签的文本颜色。

        leftAxis.setAxisLineWidth(0f);//设置y轴线的轴线宽度（以dp为单位）。
        leftAxis.setEnabled(true);//启用/禁用此轴。
        leftAxis.setDrawAxisLine(false);//还可以启用/禁用绘制轴线

        YAxis rightAxis = biChart.getAxisRight();
        rightAxis.setDrawGridLines(false);//设置是否在此轴的图表中绘制网格线。
        rightAxis.setTypeface(tf);
        rightAxis.setLabelCount(7, false);
        rightAxis.setGranularity(2f);//设置两个轴上的值之间的最小间隔。
        rightAxis.setTextColor(Color.WHITE);//设置标签的文本颜色。
        rightAxis.setGridLineWidth(0f);
        rightAxis.setAxisLineWidth(0f);//设置y轴线的轴线宽度（以dp为单位）。
        rightAxis.setEnabled(true);//启用/禁用此轴。
        rightAxis.setDrawAxisLine(false);//还可以启用/禁用绘制轴线

        // Draws a wide band in the background color along y = 0, the line that separates income
        // bars above from expense bars below.
        LimitLine ll = new LimitLine(0f, "");
        ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll.setLineWidth(40f);
        ll.setLineColor(getResources().getColor(R.color.bi_bg));
        leftAxis.addLimitLine(ll);

        // The legend is switched off further down, so the alignment, form and size set here only
        // matter if it is enabled again.
        Legend l = biChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setEnabled(false);
        l.setTextSize(11f);

    }

    /**
     * 更新数据列表
     *
     * @param currentSelectedDate 选中的日期
     */
    private void setSlidingListData(String currentSelectedDate) {
        // Rebuilds the whole month for the given date: the tab strings, the selected index, the
        // tab scroll position and one database-backed bean per day. It then redraws the chart. Any
        // exception is only logged, which leaves the lists as far as they had got.
        try {
            this.currentSelectedDate = currentSelectedDate;
            mBDBeans.clear();
            biTop.setText(currentSelectedDate);
            datas.clear();
            int maxDate = 0;
            // Compares the selected date with the current month at "yyyy-MM" precision; only a
            // result of 3 lets the tabs run to the month's last day.
            int compareResult = Utils.getTimeCompareSize(this.currentSelectedDate, Utils.getDate("yyyy-MM"), "yyyy-MM");
            // For every other result, the tabs stop at today's day of the month; for example, on
            // the 12th there are 12 tabs. If parsing fails, maxDate stays 0 and no tabs or beans
            // are built.
            if (compareResult != 3) {
                try {
                    maxDate = Integer.parseInt(Utils.getTheDatePart(Utils.getDate(format), 4, format));
                } catch (Exception e) {
                    LogUtils.i("警告异常：" + e.toString());
                }
            } else {
                maxDate = Utils.getMonthLastDay(this.currentSelectedDate, format);
            }
            /*Tab标签list*/
            String yearsMonth = Utils.getTheDatePart(this.currentSelectedDate, 8, format);
            LogUtils.i("得到年月:" + yearsMonth);
            // Part 4 of the date is the day of the month and part 8 is the year-month prefix used
            // to build the tab strings.
            tabSelectedDefault = Integer.parseInt(Utils.getTheDatePart(this.currentSelectedDate, 4, BillingInformationActivity.format)) - 1;//选中的天数从1开始,转换成list中的下标必须-1
            // Days below 10 get a leading zero so that the tab strings keep the "yyyy-MM-dd"
            // shape; for example, 5 becomes "yyyy-MM-05".
            for (int i = 1; i <= maxDate; i++) {
                if (i < 10) {
                    datas.add(yearsMonth + "-0" + i);
                } else {
                    datas.add(yearsMonth + "-" + i);
                }
            }
            specificDateAdapter.setAllData(datas, tabSelectedDefault);//设置Tab标签的数据
            // Posted to the view's queue so that scrolling happens after the adapter's new data
            // has been laid out.
            biAccount.post(new Runnable() {
                @Override
                public void run() {
                    specificDateAdapter.refreshJumpItem();
                    try {
                        // Away from both ends, the strip scrolls to one tab before the selected
                        // one so that a neighbour stays visible on the left. For example, with
                        // index 9 in a 31-tab month it scrolls to 8; near either end it scrolls to
                        // the index itself.
                        if (tabSelectedDefault > 2 && tabSelectedDefault < datas.size() - 2) {
                            manage1.scrollToPositionWithOffset(tabSelectedDefault - 1, 0);
                        } else {
                            manage1.scrollToPositionWithOffset(tabSelectedDefault, 0);
                        }
                        manage1.setStackFromEnd(true);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });

            //查询数据库获取数据
            String startDate = Utils.getTheDateNext(this.currentSelectedDate, 1, false);
            Utils.getMonthLastDay(startDate, format);
            // Each pass queries the range from startDate to endTime and then moves startDate to
            // endTime, so the ranges chain without gaps and bean N lines up with day N.
            for (int day = 1; day <= maxDate; day++) {
                // Type 0 records are stored as expenditure and type 1 records as income.
                String endTime = Utils.getTheDateNext(startDate, 3, true);
                Date statTime = Utils.getStringTurnDate(startDate, format);
                Date finishTime = Utils.getStringTurnDate(endTime, format);
                List<WritePenBeanEA> writePenBeanEASup = WritePenUtils.WritePenType(0, statTime, finishTime);
                List<WritePenBeanEA> writePenBeanEASown = WritePenUtils.WritePenType(1, statTime, finishTime);
                MonthlyBillingDataBean monthlyBillingDataBean = new MonthlyBillingDataBean();
                monthlyBillingDataBean.setwPBEASexpenditure(writePenBeanEASup);
                monthlyBillingDataBean.setwPBEASincome(writePenBeanEASown);
                monthlyBillingDataBean.setDay(day);
                // The sums are plain double additions of each record's amount, and an empty list
                // gives 0; for example, 12.5 and 7.5 give 20.0.
                if (writePenBeanEASup.size() != 0) {
                    double totalExpenses = 0;
                    for (WritePenBeanEA wPBEA : writePenBeanEASup) {
                        totalExpenses = totalExpenses + wPBEA.getWp_amount_money();
                    }
                    monthlyBillingDataBean.setTotal_expenses(totalExpenses);
                } else {
                    monthlyBillingDataBean.setTotal_expenses(0);
                }
                if (writePenBeanEASown.size() != 0) {
                    double total_revenue = 0;
                    for (WritePenBeanEA wPBEA : writePenBeanEASown) {
                        total_revenue = total_revenue + wPBEA.getWp_amount_money();
                    }
                    monthlyBillingDataBean.setTotal_revenue(total_revenue);
                } else {
                    monthlyBillingDataBean.setTotal_revenue(0);
                }
                // Appending in day order is what keeps mBDBeans.get(tabSelectedDefault) pointing
                // at the selected day.
                mBDBeans.add(monthlyBillingDataBean);
                startDate = endTime;
            }
            // Redraws the chart for the same date, which in turn refreshes the day list from the
            // mBDBeans just built.
            setBarChartData(currentSelectedDate);
        } catch (Exception e) {
            e.toString();
            LogUtils.i("警告异常" + e.toString());
        }
    }

    /**
     * 设置图表数据
     */
    private void setBarChartData(String currentSelectedDate) {
        // Picks seven consecutive days around the date, sums income and expenses per day, animates
        // the weekly totals and draws two bars per day. It then refreshes the selected day's list;
        // any exception stops it without logging.
        LogUtils.i("开始设置BarChart数据");
        try {
            this.currentSelectedDate = currentSelectedDate;
            mWeekBDBeans.clear();
            biTop.setText(currentSelectedDate);
            int maxDate = Utils.getMonthLastDay(this.currentSelectedDate, format);//获取当月最大天数
            int currentNumberS = Integer.parseInt(Utils.getTheDatePart(this.currentSelectedDate, 4, format));
            LogUtils.i("maxDate:" + maxDate + "currentNumberS" + currentNumberS);
            //取选中日期前后共7天
            String startDay = "";
            String endDay = "";
            // Near the start of the month the window is pinned to days 01 through 07; for example,
            // day 2 still shows 01 to 07.
            if (currentNumberS < 4) {
                String yearsMonth1 = Utils.getTheDatePart(this.currentSelectedDate, 8, format);
                startDay = yearsMonth1 + "-01";
                endDay = Utils.getTimeAdded(startDay, 6, format);
            } else if (maxDate - currentNumberS < 4) {
                String yearsMonth1 = Utils.getTheDatePart(this.currentSelectedDate, 8, format);
                endDay = yearsMonth1 + "-" + maxDate;
                startDay = Utils.getTimeAdded(endDay, -6, format);
            } else {
                startDay = Utils.getTimeAdded(this.currentSelectedDate, -3, format);
                endDay = Utils.getTimeAdded(this.currentSelectedDate, 3, format);
            }
            // When comparing the window end with today returns 1, the window is moved so that it
            // starts six days before today. Only startDay is used below, so the seven days then
            // run forward from that point.
            if (Utils.getTimeCompareSize(endDay, Utils.getDate(format), format) == 1) {
                startDay = Utils.getTimeAdded(Utils.getDate(format), -6, format);
            }
            //查询数据库获取数据
            String startDate = startDay;
            double wP_amount_moneyOwn = 0;
            double wP_amount_moneySup = 0;
            // Walks seven chained ranges just as setSlidingListData does, and also adds up income
            // and expense totals for the whole week.
            for (int day = 1; day <= 7; day++) {
                MonthlyBillingDataBean monthlyBillingDataBean = new MonthlyBillingDataBean();
                String endTime1 = Utils.getTheDateNext(startDate, 3, true);
                Date statTime = Utils.getStringTurnDate(startDate, format);
                Date finishTime = Utils.getStringTurnDate(endTime1, format);
                // If the day part cannot be parsed, the error is logged and the bean keeps its
                // default day.
                try {
                    monthlyBillingDataBean.setDay(Integer.parseInt(Utils.getTheDatePart(startDate, 4, format)));
                } catch (Exception e) {
                    LogUtils.i("警告异常：" + e.toString());
                }
                List<WritePenBeanEA> writePenBeanEASup = WritePenUtils.WritePenType(0, statTime, finishTime);
                List<WritePenBeanEA> writePenBeanEASown = WritePenUtils.WritePenType(1, statTime, finishTime);
                monthlyBillingDataBean.setwPBEASexpenditure(writePenBeanEASup);
                monthlyBillingDataBean.setwPBEASincome(writePenBeanEASown);
                if (writePenBeanEASup.size() != 0) {
                    double total_expenses = 0;
                    for (WritePenBeanEA wPBEA : writePenBeanEASup) {
                        total_expenses = total_expenses + wPBEA.getWp_amount_money();
                    }
                    wP_amount_moneySup = wP_amount_moneySup + total_expenses;
                    monthlyBillingDataBean.setTotal_expenses(total_expenses);
                } else {
                    monthlyBillingDataBean.setTotal_expenses(0);
                }
                if (writePenBeanEASown.size() != 0) {
                    double total_revenue = 0;
                    for (WritePenBeanEA wPBEA : writePenBeanEASown) {
                        total_revenue = total_revenue + wPBEA.getWp_amount_money();
                    }
                    wP_amount_moneyOwn = wP_amount_moneyOwn + total_revenue;
                    monthlyBillingDataBean.setTotal_revenue(total_revenue);
                } else {
                    monthlyBillingDataBean.setTotal_revenue(0);
                }
                startDate = endTime1;
                mWeekBDBeans.add(monthlyBillingDataBean);
            }
            // Animates each total from the number currently shown to the new weekly sum; for
            // example, from 12.5 to 40.0.
            try {
                biIncome.setFloat(Double.valueOf(biIncome.getText().toString()), wP_amount_moneyOwn);
                biIncome.start();
                biExpenditure.setFloat(Double.valueOf(biExpenditure.getText().toString()), wP_amount_moneySup);
                biExpenditure.start();
            } catch (Exception e) {
                e.getMessage();
                biIncome.setText(Utils.df2().format(wP_amount_moneyOwn));
                biExpenditure.setText(Utils.df2().format(wP_amount_moneySup));
            }

            // Part 3 of the selected date goes to the formatter together with the week beans.
            if (xAxisFormatter != null) {
                xAxisFormatter.setData(mWeekBDBeans, Utils.getTheDatePart(this.currentSelectedDate, 3, format));//设置当前选中日期所在的week数据
            }
            ArrayList<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < mWeekBDBeans.size(); i++) {
                MonthlyBillingDataBean monthlyBillingDataBean = mWeekBDBeans.get(i);
                // Day i is placed at x = i + 1.5 (1.5 through 7.5), so with a bar width of 0.5
                // each pair covers i + 1.25 to i + 1.75.
                float x = (i + 1) + 0.5f;
                values.add(new BarEntry(x, (float) monthlyBillingDataBean.getTotal_revenue()));
                // Expenses are negated, so on the shared x position income rises above zero and
                // spending hangs below it.
                values.add(new BarEntry(x, -(float) monthlyBillingDataBean.getTotal_expenses()));
            }
            if (values.size() > 0) {
                biChart.setVisibility(View.VISIBLE);
                BarDataSet set1;
                // When a data set already exists, only its values are replaced; the colors, value
                // formatter and bar width from the first build stay in place.
                if (biChart.getData() != null &&
                        biChart.getData().getDataSetCount() > 0) {
                    set1 = (BarDataSet) biChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    biChart.getData().notifyDataChanged();
                    biChart.notifyDataSetChanged();
                } else {
                    BarDataSet set = new BarDataSet(values, "");
                    set.setDrawIcons(false);
                    int startColor = ContextCompat.getColor(this, android.R.color.white);

                    int endColor = ContextCompat.getColor(this, android.R.color.white);
                    List<GradientColor> gradientColors = new ArrayList<>();
                    gradientColors.add(new GradientColor(startColor, endColor));
                    // The two gradient colors cycle over the entries in order, so the income
                    // entries (even positions) take the first color and the expense entries take
                    // the second.
                    gradientColors.add(new GradientColor(getResources().getColor(R.color.white_04), getResources().getColor(R.color.white_04)));//补齐
                    set.setGradientColors(gradientColors);
                    set.setValueTextColor(Color.WHITE);

                    // Zero values print as an empty string, so days with no records have no label;
                    // other values print as floats, so an expense of 35 shows as "-35.0".
                    set.setValueFormatter(new IndexAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            if (value == 0.0f) {
                                return "";
                            } else {
                                return value + "";
                            }
                        }
                    });
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);
                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    data.setValueTypeface(tf);
                    // Half a unit wide, which leaves a gap between neighbouring days, since their
                    // x positions are one unit apart.
                    data.setBarWidth(0.5f);
                    biChart.setData(data);
                }
                if (biChart.getData() != null) {
                    biChart.getData().setHighlightEnabled(true);
                }
                biChart.invalidate();
                biChart.animateXY(1000, 1000);
                biChart.setVisibility(View.VISIBLE);
                // The day list is refreshed only on this path, that is, after the chart has
                // received values.
                setSameDayBillingDetailsData();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * 设置同一天的账单数据
     */
    private void setSameDayBillingDetailsData() {
        // Clears and refills the adapter's own list. It stays empty if mBDBeans has not been built
        // yet, for example when the chart is drawn from init before the first month load.
        writePenBeanEAS.clear();
        if (mBDBeans != null && mBDBeans.size() > 0) {
            // tabSelectedDefault must be a valid index into mBDBeans, which holds entries only up
            // to the month's computed last tab day.
            MonthlyBillingDataBean monthlyBillingDataBean = mBDBeans.get(tabSelectedDefault);
            List<WritePenBeanEA> payment = monthlyBillingDataBean.getwPBEASexpenditure();
            List<WritePenBeanEA> income = monthlyBillingDataBean.getwPBEASincome();
            // Expenses go in first and income after them, and the sort below then mixes both by
            // date.
            writePenBeanEAS.addAll(payment);
            writePenBeanEAS.addAll(income);
            if (writePenBeanEAS.size() > 0) {
                // ComparatorDate orders by getWp_data in descending order.
                Collections.sort(writePenBeanEAS, new ComparatorDate());
            }
        }
        /*根据封装好的数据源重新设置adapter*/
        bIAdapter.setNewData(writePenBeanEAS);
    }

    /**
     * All clicks play the click sound except the privacy background; tapping that view only
     * re-runs the service agreement dialog.
     */
    @OnClick({R.id.bi_write_note, R.id.bi_iv_statistics, R.id.bi_iv_fmw, R.id.bi_top, R.id.yszc_bg, R.id.bi_personal_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bi_write_note:
                ClickSoundEffectUtils.getInstance(BillingInformationActivity.this).PlayClick();
                startActivity(WriteAnAccountActivity.class);
                break;
            case R.id.bi_iv_statistics:
                ClickSoundEffectUtils.getInstance(BillingInformationActivity.this).PlayClick();
                startActivity(ReportActivity.class);
                break;
            case R.id.bi_iv_fmw:
                ClickSoundEffectUtils.getInstance(BillingInformationActivity.this).PlayClick();
                startActivity(MemberManagementActivity.class);
                break;
            case R.id.bi_top:
                ClickSoundEffectUtils.getInstance(BillingInformationActivity.this).PlayClick();
                // Opens the picker on the first day of the selected month, since the picker works
                // at month precision.
                customDatePicker.show(Utils.getTheDatePart(currentSelectedDate, 8, format) + "-01");
                break;
            case R.id.yszc_bg:
                ServiceAgreementDialog.showServiceAgreementDialog(BillingInformationActivity.this, yszcBg);
                break;
            case R.id.bi_personal_center:
                ClickSoundEffectUtils.getInstance(BillingInformationActivity.this).PlayClick();
                startActivity(PersonalCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择
     */
    private void initDatePicker() {
        // The picker range runs from 2009-01-01 to the first day of the month that
        // currentSelectedDate was in at init, which is today's month.
        long beginTimestamp = DateFormatUtils.str2Long("2009-01-01", false);
        // Built before the dialog and shown in biTop right away; later loads overwrite that text
        // with the full selected date.
        long endTimestamp = Utils.stringTransitTimeStamp(Utils.getTheDatePart(currentSelectedDate, 8, format) + "-01", "yyyy-MM-dd");
        biTop.setText(DateFormatUtils.long2Str(endTimestamp, false));

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Only the year-month of the chosen time is kept, and the month is reloaded with
                // day 01 selected; for example, a pick in March 2010 loads "2010-03-01".
                String yearMonth = Utils.getTheDatePart(DateFormatUtils.long2Str(timestamp, false), 8, "yyyy-MM-dd");
                LogUtil.i("得到日期" + yearMonth);
                setSlidingListData(yearMonth + "-01");
            }
        }, beginTimestamp, endTimestamp);

        customDatePicker.setCanShowDayPreciseTime(false);
        customDatePicker.setCancelable(true);
        customDatePicker.setCanShowPreciseTime(false);
        //循环滚动
        customDatePicker.setScrollLoop(true);
        customDatePicker.setCanShowAnim(true);
    }

    /**
     * Makes sure at least one account book exists and is selected, then reloads the month through
     * setBook.
     */
    private void SynchronizeLedgerData() {
        if (Utils.isNetworkConnected(BillingInformationActivity.this)) {
            LocalHttpUtils.getInstance().getAllAccountBook(new BaseCallback<CommonValueBean<List<BookHttpBean>>>() {
                @Override
                public void onRequestBefore() {
                    // The loading dialog is skipped once the activity is finishing or destroyed,
                    // because it needs a live window.
                    if (!isFinishing() && !isDestroyed()) {
                        DialogUtils.showDialog(BillingInformationActivity.this);
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    DialogUtils.dissDialog();
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<BookHttpBean>> commonValueBean) {
                    DialogUtils.dissDialog();
                    LogUtils.i("所有账本数据:" + commonValueBean.toString());
                    // A failed response with code "0x1002" shows a login-expired message, and any
                    // other failure shows the server's message.
                    if (commonValueBean.issucc()) {
                        List<BookHttpBean> bookBeanHttps = commonValueBean.getData();
                        /*服务器有账本则同步到数据库,如果没有账本新建新的账本*/
                        if (bookBeanHttps != null && bookBeanHttps.size() > 0) {
                            // Server books are written to the local database before setBook checks
                            // the stored id against that local list.
                            BookUtils.SynchronizeLedger(bookBeanHttps);
                            setBook();
                        } else {
                            String model = "个人账本";
                            int bookType = 1;//普通(非vip账本)
                            // With no books on the server, a normal (non-vip) personal book is
                            // created there first, and the local copy is stored only after the
                            // server confirms it.
                            LocalHttpUtils.getInstance().postCreateAccountBook(model, bookType, new BaseCallback<CommonValueBean>() {
                                @Override
                                public void onRequestBefore() {
                                    DialogUtils.showDialog(BillingInformationActivity.this);
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    toast("初始化账本失败");
                                    LogUtils.i("创建账本:" + e.toString());
                                    DialogUtils.dissDialog();
                                }

                                @Override
                                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                    DialogUtils.dissDialog();
                                    LogUtils.i("创建账本:" + commonValueBean.toString());
                                    if (commonValueBean.issucc()) {
                                        // The server returns the new book's id in the response
                                        // code, and the same string is stored as the selected book
                                        // id.
                                        long newBookId = Long.parseLong(commonValueBean.getCode());
                                        BookUtils.newAccountBook(newBookId, model, bookType);
                                        SharedPreferenceUtils.getInstance().setisFristOpen(true);
                                        SharedPreferenceUtils.getInstance().setBookId(commonValueBean.getCode());//设置当前选中的账本id
                                        SharedPreferenceUtils.getInstance().setBookType(bookType);
                                        setBook();
                                    } else {
                                        // The login-expired check is the same one used for the
                                        // book list request.
                                        if (commonValueBean.getCode().equals("0x1002")) {
                                            toast("登录信息失效,请重新登录");
                                        } else {
                                            toast(commonValueBean.getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response response, int code, Exception e) {
                                    toast("初始化账本失败");
                                    LogUtils.i("创建账本:" + e.toString());
                                    DialogUtils.dissDialog();
                                }
                            });
                        }
                    } else {
                        if (commonValueBean.getCode().equals("0x1002")) {
                            toast("登录信息失效,请重新登录");
                        } else {
                            toast(commonValueBean.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    DialogUtils.dissDialog();
                }
            });
        } else {
            // Without a network, setBook still selects a local book and loads the month.
            setBook();//不管如何都要选定一个账本
            toast("当前网络不可用，初始化账本需要网络");
        }
    }

    /**
     * Ensures the stored book id names a local book, personal or shared. An empty id, "0", or an
     * id not in the list is replaced by the first book, personal ones first. With no local books the stored id is
     * left as is. The list is reloaded either way.
     */
    private void setBook() {
        /*先查询本地账本数据*/
        List<BookBeanEA> bookBeans = BookUtils.getBookList(1);
        bookBeans.addAll(BookUtils.getBookList(2));
        String bookId = SharedPreferenceUtils.getInstance().getBookId();
        LogUtils.i("当前选中的账本id：:" + bookId);
        if (TextUtils.isEmpty(bookId) || "0".equals(bookId)) {
            if (bookBeans != null && bookBeans.size() > 0) {
                // Book ids are stored as the book's timestamp in string form, the same form
                // matched in the loop below.
                SharedPreferenceUtils.getInstance().setBookId(bookBeans.get(0).getBook_timestamp() + "");//设置当前选中账本
                SharedPreferenceUtils.getInstance().setBookType(bookBeans.get(0).getBook_type());//设置当前选中账本类型
                LogUtils.i("设置新的账本id：:" + bookId);
            }
        } else {
            if (bookBeans != null && bookBeans.size() > 0) {
                boolean bookFound = false;
                // Scans the whole list without stopping early and skips null entries; a single
                // match is enough to keep the stored id.
                for (BookBeanEA bookBean : bookBeans) {
                    if (bookBean != null) {
                        String bookTimestamp = bookBean.getBook_timestamp() + "";
                        if (bookTimestamp.equals(bookId)) {
                            bookFound = true;
                        }
                    }
                }
                if (!bookFound) {
                    SharedPreferenceUtils.getInstance().setBookId(bookBeans.get(0).getBook_timestamp() + "");//设置当前选中账本
                    SharedPreferenceUtils.getInstance().setBookType(bookBeans.get(0).getBook_type());//设置当前选中账本类型
                    LogUtils.i("不存在账本数据中,设置新的账本id：:" + bookId);
                }
            }
        }
        setSlidingListData(currentSelectedDate);
    }

    /**
     * Runs on the main thread, so the Handler below is bound to the main looper and every reload
     * touches views from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean messageEA) {
        if (messageEA != null) {
            // Status 666 re-selects the book and reloads after a 2000 ms delay, while status 777
            // does the same immediately.
            if (messageEA.getStatus() == 666) {
                Handler handler = new Handler();
                handler.postDelayed(() -> setBook(), 2000);
            } else if (messageEA.getStatus() == 777) {
                setBook();
            } else if (messageEA.getStatus() == 888 || messageEA.getStatus() == 999) {
                // For 888 and 999, the month is reloaded only when a real book id is stored.
                String bookId = SharedPreferenceUtils.getInstance().getBookId();//当前选中账本id
                if (!TextUtils.isEmpty(bookId) && !"0".equals(bookId)) {
                    setSlidingListData(currentSelectedDate);
                }
            } else if (messageEA.getStatus() == 555) {
                // Status 555 only restarts the sync service, and only for users who are not vip.
                LogUtils.i("更新了数据");
                if (!ConstantsBean.vip) {//非vip用户才会启动同步服务
                    Intent intent = new Intent(this, SynchronizeService.class);//同步数据
                    startService(intent);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dissDialog();
        // Unregistering here matches the register in init, so no more sync messages reach this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back needs two presses within 2000 ms to exit. For example, presses at 0 and 1500 ms exit,
     * but a second press at 2500 ms shows the toast again. Every first press also sends a widget
     * update broadcast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断2次点击事件时间
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
                // 通知桌面小部件更新
                sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(this, BillWidgetProvider.class));
            } else {
                // Closes every activity tracked by MyActivityManager, then this one.
                MyActivityManager.finishAll();
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Orders records by getWp_data with the newest first, because it compares B with A.
     */
    public class ComparatorDate implements Comparator {

        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            WritePenBeanEA recordA = (WritePenBeanEA) object1; // 强制转换
            WritePenBeanEA recordB = (WritePenBeanEA) object2;
            // Casts without checking, so it must only be given WritePenBeanEA items, as
            // writePenBeanEAS holds.
            return recordB.getWp_data().compareTo(recordA.getWp_data());
        }
    }

    @Override
    public void onHide() {
        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) biWriteNote.getLayoutParams();
        int fabBottomMargin = lp1.bottomMargin;
        // Moves the button down by its height plus its bottom margin so that it leaves the screen
        // entirely; for example, a height of 56 px and a margin of 16 px give 72 px.
        biWriteNote.animate().translationY(biWriteNote.getHeight() +
                fabBottomMargin).setInterpolator(new AccelerateInterpolator(3));
    }

    @Override
    public void onShow() {
        // Returns the button to its laid-out position.
        biWriteNote.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }

    /**
     * Asks for update info only when a network is connected, and ignores failures and errors.
     */
    public void checkNews() {
        if (Utils.isNetworkConnected(this)) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {


                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, GetNewBean newBean) {
                    LogUtils.i(newBean.toString());
                    // The download dialog appears only for a successful HTTP response whose body
                    // reports a new version; it receives this app's file provider authority.
                    if (response.isSuccessful()) {
                        if (newBean != null) {
                            if (newBean.isHasnew()) {
                                new DownloadApkDialog(BillingInformationActivity.this, newBean, "com.fensazo.jizhangquannengwang.fileprovider").show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        }
    }
}
