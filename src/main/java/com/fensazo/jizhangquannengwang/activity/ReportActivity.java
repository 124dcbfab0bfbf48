/*
 * Shows a report screen with expenditure and income pages and refreshes both with the chosen date,
 * period, chart style and account book. init builds the two pages, restores the stored book, shows
 * today's date and prepares the date picker. Every later change (period tab, chart toggle, book
 * pick in a popup, date pick) updates the matching field and calls notificationRefresh. That call
 * pushes the shared state (dataTime, dateType, chart_type, timestampBookId) to both fragments. The
 * view fields must be filled by ButterKnife.bind before any of this runs.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.BookFragmentAdapter;
import com.fensazo.jizhangquannengwang.adapter.ChooseBookAdapter;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.fragment.ReportStatistics.ExpenditureFragment;
import com.fensazo.jizhangquannengwang.fragment.ReportStatistics.IncomeFragment;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.widget.datepicker.CustomDatePicker;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateFormatUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The view fields below have no access modifier so the binding class in this package can assign
 * them.
 */
public class ReportActivity extends BaseActivity {
    ImageView reportIvReturn;//返回按钮
    RelativeLayout reportRlTitle;//标题
    LinearLayout reportLl;//标题事件
    TextView rsDateTypeItem;//时间显示
    LinearLayout rsDateType;//时间
    TextView reportYearTv;//年
    View reportYearView;//年下划线
    LinearLayout reportYear;//年点击事件
    TextView reportMonthTv;//月
    View reportMonthView;//月下划线
    LinearLayout reportMonth;//月点击事件
    TextView reportWeekTv;//周
    View reportWeekView;//周下划线
    LinearLayout reportWeek;//周点击事件
    TextView reportDayTv;//日
    View reportDayView;//日下划线
    LinearLayout reportDay;//日点击事件
    SmartTabLayout reportSmartTabLayout;//tab
    ViewPager reportViewPager;//viewpager
    TextView reportBookItem;//当前账本
    LinearLayout reportBook;//切换账本
    ImageView reportChart;//切换图表
    TextView reportRlName;//名称
    /**
     * Both fragments are kept so notificationRefresh can refresh them directly, not only through
     * the pager adapter.
     */
    private IncomeFragment incomeFragment;
    private ExpenditureFragment expenditureFragment;
    private BookFragmentAdapter bookFragmentAdapter;
    private String dataTime;//日历选择的时间
    /**
     * 0 = year, 1 = month, 2 = week, 3 = day, matching the cases in setDateType and onViewClicked.
     */
    private int dateType = 0;//时间方式
    /**
     * Cycles 0 → 1 → 2 → 0 on each chart-button tap; it is passed unchanged to both fragments.
     */
    private int chart_type = 0;//图表方式
    /**
     * Used only as the fallback pattern when notificationRefresh gets an empty date.
     */
    private static String format = "yyyy-MM-dd";
    /**
     * Tab titles; index i of datas labels index i of fragments, so the two lists must be filled in
     * the same order.
     */
    private List<String> datas = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<BookBeanEA> books;//全部账本
    /**
     * Stays 0 until a stored or chosen book matches; sent to the fragments as its decimal string.
     */
    private long timestampBookId;//账本标识
    private CustomDatePicker mDatePicker;
    private ChooseBookAdapter chooseBookAdapter;
    /**
     * Overwritten with the last date passed to the fragments on every notificationRefresh.
     */
    private String currentSelectedDate = "2009-01-01";//当前时间
    @Override
    protected void init() {
        setContentView(R.layout.activity_report);
        // Must run right after setContentView and before any view field is used; it fills the
        // fields through ReportActivity_ViewBinding.
        ButterKnife.bind(this);
        incomeFragment = new IncomeFragment();
        expenditureFragment = new ExpenditureFragment();
        // Expenditure is added first in both lists, so it is page 0 and income is page 1.
        datas.add("支出");
        datas.add("收入");
        fragments.add(expenditureFragment);
        fragments.add(incomeFragment);
        bookFragmentAdapter = new BookFragmentAdapter(getSupportFragmentManager(), datas, fragments);
        reportViewPager.setAdapter(bookFragmentAdapter);
        reportSmartTabLayout.setViewPager(reportViewPager);
        reportSmartTabLayout.setOnPageChangeListener(mPageChangeListener);
        // Matches the stored book id string against each book's timestamp turned into text; if
        // several match, the last one wins, and if none match, the label and timestampBookId keep
        // their defaults.
        books = BookUtils.getAllBookList();
        //遍历全部账本
        if (books != null && books.size() > 0) {
            for (int i = 0; i < books.size(); i++) {
                if (SharedPreferenceUtils.getInstance().getBookId().equals(books.get(i).getBook_timestamp()+"")) {
                    reportBookItem.setText(books.get(i).getBook_name());
                    timestampBookId = books.get(i).getBook_timestamp();
                }
            }
        }
        // dataTime keeps the "yyyy-MM-dd HH:mm" form because setTimeData and the date picker both
        // work in that pattern.
        dataTime = Utils.getDate("yyyy-MM-dd HH:mm");//获取当前时间
        setTimeData(dataTime);
        initDatePicker();
    }

    /**
     * Receives every click wired by the binding class and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                finish();
                break;
            case R.id.report_ll:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                mDatePicker.show(dataTime);
                break;
            case R.id.report_year:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                // The period tabs refresh only when the selection actually changes, so tapping the
                // active tab again does nothing.
                if (dateType != 0) {
                    dateType = 0;
                    setDateType(dateType);
                }
                break;
            case R.id.report_month:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                if (dateType != 1) {
                    dateType = 1;
                    setDateType(dateType);
                }
                break;
            case R.id.report_week:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                if (dateType != 2) {
                    dateType = 2;
                    setDateType(dateType);
                }
                break;
            case R.id.report_day:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                if (dateType != 3) {
                    dateType = 3;
                    setDateType(dateType);
                }
                break;
            case R.id.report_book:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                chooseBook();
                break;
            case R.id.report_chart:
                ClickSoundEffectUtils.getInstance(this).PlayClick();//音效
                // Each tap moves to the next style and shows the icon for it: from 0 the icon
                // becomes line_chart (style 1), from 1 pie_chart (style 2), from 2 bar_chart (back
                // to 0).
                if (chart_type == 0) {
                    chart_type = 1;
                    reportChart.setImageResource(R.mipmap.line_chart);

                } else if (chart_type == 1) {
                    chart_type = 2;
                    reportChart.setImageResource(R.mipmap.pie_chart);
                } else if (chart_type == 2) {
                    chart_type = 0;
                    reportChart.setImageResource(R.mipmap.bar_chart);
                }
                notificationRefresh(dataTime);
                break;
        }
    }

    /**
     * 设置时间
     */
    private void setDateType(int dateType) {
        // Highlights the chosen period (theme color, size 18, underline shown), dims the other
        // three (golden_1, size 14, underline gone), then refreshes. A value outside 0–3 matches
        // no case, so nothing changes and no refresh happens.
        switch (dateType) {
            case 0://年
                reportYearTv.setTextColor(getResources().getColor(R.color.themeColor));
                reportYearTv.setTextSize(18);
                reportYearView.setVisibility(View.VISIBLE);

                reportMonthTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportMonthTv.setTextSize(14);
                reportMonthView.setVisibility(View.GONE);

                reportWeekTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportWeekTv.setTextSize(14);
                reportWeekView.setVisibility(View.GONE);

                reportDayTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportDayTv.setTextSize(14);
                reportDayView.setVisibility(View.GONE);
                notificationRefresh(dataTime);
                break;
            case 1://月
                reportYearTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportYearTv.setTextSize(14);
                reportYearView.setVisibility(View.GONE);

                reportMonthTv.setTextColor(getResources().getColor(R.color.themeColor));
                reportMonthTv.setTextSize(18);
                reportMonthView.setVisibility(View.VISIBLE);

                reportWeekTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportWeekTv.setTextSize(14);
                reportWeekView.setVisibility(View.GONE);

                reportDayTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportDayTv.setTextSize(14);
                reportDayView.setVisibility(View.GONE);
                notificationRefresh(dataTime);
                break;
            case 2://周
                reportYearTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportYearTv.setTextSize(14);
                reportYearView.setVisibility(View.GONE);

                reportMonthTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportMonthTv.setTextSize(14);
                reportMonthView.setVisibility(View.GONE);

                reportWeekTv.setTextColor(getResources().getColor(R.color.themeColor));
                reportWeekTv.setTextSize(18);
                reportWeekView.setVisibility(View.VISIBLE);

                reportDayTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportDayTv.setTextSize(14);
                reportDayView.setVisibility(View.GONE);
                notificationRefresh(dataTime);
                break;
            case 3://日
                reportYearTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportYearTv.setTextSize(14);
                reportYearView.setVisibility(View.GONE);

                reportMonthTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportMonthTv.setTextSize(14);
                reportMonthView.setVisibility(View.GONE);

                reportWeekTv.setTextColor(getResources().getColor(R.color.golden_1));
                reportWeekTv.setTextSize(14);
                reportWeekView.setVisibility(View.GONE);

                reportDayTv.setTextColor(getResources().getColor(R.color.themeColor));
                reportDayTv.setTextSize(18);
                reportDayView.setVisibility(View.VISIBLE);
                notificationRefresh(dataTime);
                break;
        }
    }

    /**
     * 选择账本
     */
    private void chooseBook() {
        // Builds a full-screen bottom popup that lists the books with the current one preselected.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.choose_book_item, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.choose_book_item_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        chooseBookAdapter = new ChooseBookAdapter(this, recyclerView);
        recyclerView.setAdapter(chooseBookAdapter);
        // The list is reloaded so books added since init appear. The loop below has no null check,
        // so it expects a non-null list.
        books = BookUtils.getAllBookList();
        // Defaults to the first row when timestampBookId matches no book, for example while it is
        // still 0.
        int bookItem = 0;//账本
        //遍历全部账本
        for (int i = 0; i < books.size(); i++) {
            if (timestampBookId == books.get(i).getBook_timestamp()) {
                bookItem = i;
            }
        }
        chooseBookAdapter.setAllData(books, bookItem);//设置数据
        TextView chooseBookItemCancel = inflate.findViewById(R.id.choose_book_item_cancel);
        int screenWidth = (getResources().getDisplayMetrics().widthPixels);
        int screenHeigh = (getResources().getDisplayMetrics().heightPixels);
        // Sized to the whole display so the translucent background covers the screen behind the
        // list.
        final PopupWindow popWindow = new PopupWindow(inflate, screenWidth, screenHeigh);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹框出入动画
        popWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable plus outside-touchable lets a tap outside the list or the back key close the
        // popup without choosing a book.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
        chooseBookItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(ReportActivity.this).PlayClick();//音效
                popWindow.dismiss();
            }
        });
        //账本选择
        chooseBookAdapter.setOnSelectedClickListener(new ChooseBookAdapter.OnSelectedClickLister() {
            @Override
            public void onSelectedClick(String book_name, long timestamp_id) {
                ClickSoundEffectUtils.getInstance(ReportActivity.this).PlayClick();//音效
                reportBookItem.setText(book_name);//账本名称
                timestampBookId = timestamp_id;//账本标识
                popWindow.dismiss();
                notificationRefresh(dataTime);
            }
        });
    }

    /**
     * @param time 时间数据
     */
    private void setTimeData(String time) {
        // Parses the "yyyy-MM-dd HH:mm" string and shows only the date part. Calendar.MONTH is
        // zero-based, so +1 turns an index of 2 into "3". If parsing fails, the stack trace is
        // printed and the label keeps its old text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(time);//转换时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            rsDateTypeItem.setText(year + "年 " + month + " 月" + day + " 日");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback is empty, so swiping between expenditure and income triggers no refresh; both
     * pages are already refreshed together.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initDatePicker() {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        String currentTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // The picker's range runs from the fixed start "2009-01-01 00:00" up to the current
        // moment. A pick stores the formatted time in dataTime, refreshes the fragments and
        // updates the date label.
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dataTime = DateFormatUtils.long2Str(timestamp, true);
                notificationRefresh(dataTime);
                setTimeData(dataTime);
            }
        }, "2009-01-01 00:00", currentTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mDatePicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mDatePicker.setCanShowPreciseTime(true);// 显示时和分
        mDatePicker.setScrollLoop(true);// 允许循环滚动
        mDatePicker.setCanShowAnim(true);// 允许滚动动画
    }

    /**
     * 刷新
     */
    private void notificationRefresh(String date) {
        // An empty date falls back to today in "yyyy-MM-dd", which has no time part, unlike
        // dataTime.
        if (TextUtils.isEmpty(date)) {
            date = Utils.getDate(format);
        }
        currentSelectedDate = date;
        // The null checks allow calls before the fragments exist; both receive the same date,
        // period, chart style and book id.
        if (expenditureFragment != null) {
            expenditureFragment.refresh(currentSelectedDate, dateType, chart_type,String.valueOf(timestampBookId));
        }
        if (incomeFragment != null) {
            incomeFragment.refresh(currentSelectedDate, dateType, chart_type,String.valueOf(timestampBookId));
        }
    }
}
