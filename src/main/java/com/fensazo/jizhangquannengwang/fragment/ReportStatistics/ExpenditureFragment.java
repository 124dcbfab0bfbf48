/*
 * Builds an expenditure report screen in which three MPAndroidChart views (pie, bar and line) take
 * turns in one layout, with a grouped RecyclerView under them that lists the same rows.
 * onCreateView binds the views, loads the typeface, configures all three charts and the adapter,
 * then draws the pie chart for the current time; after that, refresh(time, periodType, chartType,
 * bookId) picks which chart to rebuild. Each set*Data method works out a start and end date for
 * the period, queries records through WritePenUtils and refills the shared reportFragmentList with
 * ReportFragment01Bean rows, each holding a count, a total, a percentage share and
 * ReportFragment02Bean children. The pie and bar charts group records by their getWp_source_use
 * value and sort the groups by share, while the line chart splits the period into fixed time
 * buckets. The same list then feeds the adapter, the axis formatters and the markers, so every
 * rebuild must hand it to each of them again.
 */
package com.fensazo.jizhangquannengwang.fragment.ReportStatistics;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.ReportFragmentAdapter;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.fensazo.jizhangquannengwang.bean.ReportFragment02Bean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.fragment.BaseFragment;
import com.fensazo.jizhangquannengwang.utils.ConstantUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.fensazo.jizhangquannengwang.widget.custom.DayAxisValueFormatter;
import com.fensazo.jizhangquannengwang.widget.custom.MyValueFormatter;
import com.fensazo.jizhangquannengwang.widget.custom.XYLineChartMarkerView;
import com.fensazo.jizhangquannengwang.widget.custom.XYMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holds no data of its own between refreshes: each set*Data call clears the shared lists and
 * rebuilds them from database queries, and only the chart objects keep their data sets from one
 * call to the next.
 */
public class ExpenditureFragment extends BaseFragment {


    @BindView(R.id.expenditure_pieChart)
    PieChart expenditurePieChart;
    @BindView(R.id.expenditure_barChart)
    BarChart expenditureBarChart;
    @BindView(R.id.expenditure_lineChart)
    LineChart expenditureLineChart;
    @BindView(R.id.expenditure_recyclerview)
    RecyclerView expenditureRecyclerview;
    @BindView(R.id.expenditure_total)
    TextView expenditureTotal;
    /**
     * Summary row holding expenditureTotal; each set*Data method shows it together with a chart
     * that has data and hides it when there is nothing to plot.
     */
    @BindView(R.id.expenditure_amount)
    LinearLayout expenditureAmount;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; it is non-null only
     * while the view exists.
     */
    Unbinder unbinder;
    private ReportFragmentAdapter reportFragmentAdapter;
    /**
     * One list shared by the adapter, both DayAxisValueFormatters and the line-chart marker; each
     * set*Data method clears and refills this same instance rather than replacing it, so all
     * holders see the new rows.
     */
    private ArrayList<MultiItemEntity> reportFragmentList = new ArrayList<>();
    /**
     * Group names copied from getGrouping, one per group in query order; each name becomes one
     * ReportFragment01Bean row in the pie and bar views.
     */
    private List<String> wpSourceUse = new ArrayList<>();
    /**
     * Raw records for the current period; the field is cleared and then replaced by the list that
     * WritePenType returns on every rebuild.
     */
    private List<WritePenBeanEA> writePenBeans = new ArrayList<>();
    /**
     * Loaded once in onCreateView and applied to axis labels, entry labels and value text in all
     * three charts.
     */
    private Typeface tf;
    /**
     * Date-only pattern used to parse and shift the period start and end strings; only the hourly
     * buckets of the line chart use a pattern with a time part.
     */
    private static String format = "yyyy-MM-dd";
    /**
     * Created in initializeBarChart and shared with the bar marker; setBarChartData passes it the
     * row list so that x positions can be turned into labels.
     */
    private DayAxisValueFormatter xAxisFormatter;
    /**
     * Created in initializeLineChart and shared with XYLineChartMarkerView; setLineChartData
     * passes it the rows, although the axis itself is later given an anonymous formatter that
     * reads xData.
     */
    private DayAxisValueFormatter xAxisListFormatter;
    /**
     * Line-chart x labels, one per bucket and in bucket order, so index k labels the point at x =
     * k + 1.
     */
    private List<String> xData = new ArrayList<>();

    /**
     * Inflates the layout and prepares everything once per view, then fills the pie chart
     * immediately so the screen is not blank before the first refresh call.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_expenditure, container, false);

        // Must run before any chart or adapter call below, because every view field is null until
        // ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, inflate);

        // Loaded before the initialize* calls because they pass tf to axes, legends and labels;
        // loaded any later, those calls would receive null.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");

        initializePieChart();

        initializeBarChart();

        initializeLineChart();

        // Has to come before setPieChartData, which calls
        // reportFragmentAdapter.notifyDataSetChanged and would fail on a null adapter.
        setAdapter();

        // First load uses the current date and time, periodType 0 and the stored book id; the
        // resulting string is later parsed with the date-only pattern held in format.
        setPieChartData(Utils.getDate("yyyy-MM-dd HH:mm"), 0, SharedPreferenceUtils.getInstance().getBookId());

        return inflate;
    }

    //饼状图
    private void initializePieChart() {
        // Slice values are turned into percentages of their sum; because the entries are already
        // percentage shares that add up to about 100, the labels end up showing about the same
        // numbers.
        expenditurePieChart.setUsePercentValues(true);
        Description description = expenditurePieChart.getDescription();
        description.setEnabled(false);

        expenditurePieChart.setExtraOffsets(5, 10, 5, 5);

        expenditurePieChart.setDragDecelerationFrictionCoef(0.95f);

        // 扇形内部空心
        expenditurePieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        // With the hole switched off, the hole and transparent-circle colours and radii below have
        // no visible effect until drawing the hole is enabled again.
        expenditurePieChart.setDrawHoleEnabled(false);
        expenditurePieChart.setHoleColor(Color.WHITE);
        expenditurePieChart.setTransparentCircleColor(Color.WHITE);
        expenditurePieChart.setTransparentCircleAlpha(110);
        expenditurePieChart.setHoleRadius(58f);
        expenditurePieChart.setTransparentCircleRadius(61f);
        expenditurePieChart.setDrawCenterText(true);
        // 饼状图中心文字颜色
        expenditurePieChart.setCenterTextColor(Color.GREEN);
        // 饼状图上的文字
        expenditurePieChart.setEntryLabelColor(getResources().getColor(R.color.themeColor));

        // 饼状图旋转
        expenditurePieChart.setRotationAngle(0);
        // 饼状图旋转禁启用
        expenditurePieChart.setRotationEnabled(true);
        // Tapping a slice highlights it and pushes it outward by the selection shift set on the
        // data set.
        expenditurePieChart.setHighlightPerTapEnabled(true);
        // 饼状图点击事件
        expenditurePieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // 饼状图加载动画
        expenditurePieChart.animateY(1400, Easing.EaseInOutQuad);
        // 图例
        Legend legend = expenditurePieChart.getLegend();
        // Because the legend is disabled a few lines below, these alignment, spacing and wrap
        // settings only matter if it is turned back on.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setForm(Legend.LegendForm.DEFAULT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);
        // The legend is hidden; the report list under the chart already names each slice.
        legend.setEnabled(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        legend.setWordWrapEnabled(true);
        legend.isDrawInsideEnabled();

        // Label typeface and size for the category names drawn next to each slice.
        expenditurePieChart.setEntryLabelTypeface(tf);
        expenditurePieChart.setEntryLabelTextSize(12);
    }


    /**
     * Sets up the bar chart once per view; the data is loaded later by setBarChartData.
     */
    private void initializeBarChart() {
        expenditureBarChart.setDrawBarShadow(false);
        expenditureBarChart.setDrawValueAboveBar(true);
        //设置最大上方展示数量
        expenditureBarChart.setMaxVisibleValueCount(60);
        Description description = expenditureBarChart.getDescription();
        //是否启用描述
        description.setEnabled(false);
        expenditureBarChart.setPinchZoom(true);
        //设置内部横向线
        expenditureBarChart.setDrawGridBackground(false);

        // Bound to this chart; it turns bar x positions into labels through the rows that
        // setBarChartData hands it.
        xAxisFormatter = new DayAxisValueFormatter(expenditureBarChart);

        XAxis xAxis = expenditureBarChart.getXAxis();
        //设置X轴在下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置字体
        xAxis.setTypeface(tf);
        //设置内部竖向线
        xAxis.setDrawGridLines(false);
        // 设置X轴最小值区间
        xAxis.setGranularity(1f);
        // With granularity 1, labels fall only on whole x values, which match the 1-based bar
        // positions, and at most about 7 labels are drawn.
        xAxis.setLabelCount(7);
        // 设置格式
        xAxis.setValueFormatter(xAxisFormatter);

        // 自定义格式
        MyValueFormatter custom = new MyValueFormatter("￥");

        // Both y axes use the same currency formatter and start at 0, so the bars always rise from
        // the baseline.
        YAxis leftAxis = expenditureBarChart.getAxisLeft();
        //自定义字体
        leftAxis.setTypeface(tf);
        leftAxis.setLabelCount(8, false);
        //格式化值
        leftAxis.setValueFormatter(custom);
        // 设置y轴文字位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置y轴顶部留白比例
        leftAxis.setSpaceTop(15f);
        // A fixed minimum of 0 keeps the axis anchored even when every bar has height 0, as the
        // padding bars do.
        leftAxis.setAxisMinimum(0f);

        // The right axis mirrors the left one (same font, label count, formatter, top space and
        // minimum) but draws no grid lines, so the gridlines are not doubled.
        YAxis rightAxis = expenditureBarChart.getAxisRight();
        //设置右侧边不画横向线
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(tf);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        //构建图例对象
        Legend l = expenditureBarChart.getLegend();

        // 设置样式在左下方
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 是否绘制在图表里面
        l.setDrawInside(false);
        //设置显示格式
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        // The legend stays disabled; the settings above only take effect if it is enabled.
        l.setEnabled(false);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // The marker gets the same formatter as the x axis, so a tapped bar shows the same label
        // as the axis and follows each setData call.
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxisFormatter);
        mv.setChartView(expenditureBarChart);//设置需要显示标记view的图表
        expenditureBarChart.setMarker(mv);
    }


    /**
     * Sets up the line chart once per view: an empty but enabled description, bottom x axis, y
     * axes starting at 0, a line-style legend and a marker.
     */
    private void initializeLineChart() {
        //得到图类中的Description对象
        Description description = expenditureLineChart.getDescription();
        //显示Description
        description.setEnabled(true);
        //画表格背景线
        expenditureLineChart.setDrawGridBackground(false);
        //设置Description文本
        expenditureLineChart.getDescription().setText("");

        // Bound to the line chart; setLineChartData gives it the bucket rows, and the marker keeps
        // using it even after the axis switches to the xData formatter.
        xAxisListFormatter = new DayAxisValueFormatter(expenditureLineChart);

        XAxis xAxis = expenditureLineChart.getXAxis();
        //设置X轴在下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置字体
        xAxis.setTypeface(tf);
        //设置内部竖向线
        xAxis.setDrawGridLines(false);
        //设置显示X轴线
        xAxis.setDrawAxisLine(true);
        //设置x轴的文字
        xAxis.setValueFormatter(xAxisListFormatter);

        // Five labels on each y axis with a minimum of 0, since bucket amounts are sums of
        // expenditures and empty buckets plot at 0.
        YAxis leftAxis = expenditureLineChart.getAxisLeft();
        leftAxis.setTypeface(tf);
        leftAxis.setLabelCount(5, false);
        //设置左侧线从0开始
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = expenditureLineChart.getAxisRight();
        rightAxis.setTypeface(tf);
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        //设置图例
        Legend l = expenditureLineChart.getLegend();
        // Unlike the pie and bar charts, this legend stays enabled, so the data-set label given in
        // setLineChartData appears under the chart.
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(tf);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // The marker shares xAxisListFormatter and is later read back through getMarker() and
        // handed the row list in setLineChartData.
        XYLineChartMarkerView mv = new XYLineChartMarkerView(getActivity(), xAxisListFormatter);
        mv.setChartView(expenditureLineChart);
        expenditureLineChart.setMarker(mv);

    }

    /**
     * Wires the RecyclerView to an adapter built around reportFragmentList; this must run before
     * any set*Data call, since those call notifyDataSetChanged and setNewData on it.
     */
    private void setAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expenditureRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter receives the shared list instance, so later clear() calls on the field empty
        // the adapter's data as well.
        reportFragmentAdapter = new ReportFragmentAdapter(reportFragmentList, getActivity());
        expenditureRecyclerview.setAdapter(reportFragmentAdapter);
        //设置加载效果
        reportFragmentAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Setting this to false replays the scale-in animation every time an item is bound, not
        // just the first time it appears.
        reportFragmentAdapter.isFirstOnly(false);
        // Binding the adapter to the RecyclerView lets setEmptyView below attach its placeholder
        // to this list.
        reportFragmentAdapter.bindToRecyclerView(expenditureRecyclerview);

        // Shown by the adapter whenever the row list is empty, for example when a period has no
        // records.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        reportFragmentAdapter.setEmptyView(inflate);

    }


    /**
     * Public entry for redrawing: chartType 0, 1 and 2 pick the pie, bar and line charts, and any
     * other value leaves the screen as it is; time, periodType and bookId go to the chosen method
     * unchanged.
     */
    public void refresh(String time, int periodType, int chartType, String bookId) {

        if (chartType == 0) {
            setPieChartData(time, periodType, bookId);
        } else if (chartType == 1) {
            setBarChartData(time, periodType, bookId);
        } else if (chartType == 2) {
            setLineChartData(time, periodType, bookId);
        }

    }

    //饼状图设置数据
    private void setPieChartData(String time, int periodType, String bookId) {

        // The charts are null once onDestroyView has unbound them, so this check makes a late
        // refresh do nothing.
        if (expenditurePieChart != null) {

            // Only one chart is visible at a time; the other two are set to GONE so they take up
            // no space.
            expenditurePieChart.setVisibility(View.VISIBLE);
            expenditureBarChart.setVisibility(View.GONE);
            expenditureLineChart.setVisibility(View.GONE);
            // Clears the shared rows and tells the adapter at once so it never shows rows from the
            // previous period while the new ones are built.
            reportFragmentList.clear();
            reportFragmentAdapter.notifyDataSetChanged();
            wpSourceUse.clear();
            writePenBeans.clear();

            String timePeriodStart = time;
            String timePeriodEnd = null;

            // For periodType 2 the start is moved back to the day that getDayWeek reports as 2 and
            // the end is derived from that start; every other period type takes both ends from
            // getTheDateNext around the given time.
            if (periodType == 2) {
                int thePartWeek = Utils.getDayWeek(time, format); // 星期
                if (thePartWeek == 1) {// 星期天
                    // A getDayWeek value of 1 is the last day of the week here, so going back 6
                    // days reaches its first day.
                    timePeriodStart = Utils.getTimeAdded(time, -6, format);
                } else if (thePartWeek == 2) {// 星期一

                } else {
                    // Moves back to the day with value 2: for a value of 5, days = 2 - 5 = -3, so
                    // the start is three days earlier; value 7 gives -5.
                    int days = 2 - thePartWeek;
                    timePeriodStart = Utils.getTimeAdded(time, days, format);
                }
                //根据开始时间,返回开始日期的周期日期结束时间
                timePeriodEnd = Utils.getTheDateNext(timePeriodStart, periodType, true);
            } else {
                //根据选择的日期获取周期日期的开始时间
                timePeriodStart = Utils.getTheDateNext(time, periodType, false);
                //根据选择的日期获取周期日期的结束时间
                timePeriodEnd = Utils.getTheDateNext(time, periodType, true);
            }

            LogUtils.i("开始时间:" + timePeriodStart + ";结束时间" + timePeriodEnd);

            //把字符串转成Date
            Date startDate = Utils.getStringTurnDate(timePeriodStart, format);
            //把字符串转成Date
            Date endDate = Utils.getStringTurnDate(timePeriodEnd, format);

            // The same first argument 0 is used in every query in this class, so all three charts
            // read the same kind of record for the range.
            writePenBeans = WritePenUtils.WritePenType(0, startDate, endDate, bookId);

            for (WritePenBeanEA penBeanEA : writePenBeans) {
                LogUtils.i("=======11===" + penBeanEA.toString());
            }

            // Sum of every record in the period; it is the divisor for every percentage share
            // below.
            double typeTotalAmount = 0;// 分类总金额

            WritePenBeanEA writePenBeanEA;

            // With no records, reportFragmentList stays empty, the pie entries below stay empty
            // and the chart and total row are hidden; the total text keeps its previous value.
            if (writePenBeans.size() != 0) {
                for (int i = 0; i < writePenBeans.size(); i++) {

                    writePenBeanEA = writePenBeans.get(i);

                    typeTotalAmount = typeTotalAmount + writePenBeanEA.getWp_amount_money();

                }

                // Returns one record per group for the same range and filter; only its
                // getWp_source_use values are used.
                List<WritePenBeanEA> grouping = WritePenUtils.getGrouping(0, startDate, endDate, bookId);
                for (WritePenBeanEA penBeanEA : grouping) {
                    LogUtils.i("=======22===" + penBeanEA.toString());
                }

                if (grouping != null && grouping.size() > 0) {
                    for (int i = 0; i < grouping.size(); i++) {
                        // Names are kept in query order; if the same name came back twice it would
                        // produce two identical rows.
                        wpSourceUse.add(grouping.get(i).getWp_source_use());
                    }

                    // Builds one row per group name by scanning every record, so the work grows as
                    // groups times records.
                    for (int i = 0; i < wpSourceUse.size(); i++) {
                        String wp_source_use = wpSourceUse.get(i);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        double amount = 0.0;
                        int size = 0;

                        // Each matching record adds one to the count, its amount to the group
                        // total, and becomes a child item that the expandable list shows under the
                        // group row.
                        for (int j = 0; j < writePenBeans.size(); j++) {
                            WritePenBeanEA writePenBeanEA1 = writePenBeans.get(j);
                            if (wp_source_use.equals(writePenBeanEA1.getWp_source_use())) {
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                size++;
                                amount = amount + writePenBeanEA1.getWp_amount_money();
                                reportFragment02Bean.setWritePenBean(writePenBeanEA1);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                        }
                        reportFragment01Bean.setSe_size(size);
                        reportFragment01Bean.setSe_total_amount(amount);
                        reportFragment01Bean.setSe_type(wp_source_use);
                        // Share as a percentage: amount 25 of total 200 gives 25 * 10000 / 200 =
                        // 1250, cast to float and divided by 100 = 12.5.
                        reportFragment01Bean.setSe_total_proportion((float) ((amount * 10000) / typeTotalAmount) / 100);

                        reportFragmentList.add(reportFragment01Bean);
                    }
                    //排序-占比
                    Collections.sort(reportFragmentList, new Comparator<MultiItemEntity>() {
                        // The cast inside is valid because only ReportFragment01Bean objects are
                        // added to the list in this method.
                        @Override
                        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                            ReportFragment01Bean reportFragment01Bean1 = (ReportFragment01Bean) o1;
                            ReportFragment01Bean reportFragment01Bean2 = (ReportFragment01Bean) o2;
                            // Arguments are swapped, so rows sort from largest share to smallest.
                            return Float.compare(reportFragment01Bean2.getSe_total_proportion(), reportFragment01Bean1.getSe_total_proportion());
                        }
                    });
                    // Rank runs from 1 in the sorted order, so the largest share gets rank 1.
                    for (int i = 0; i < reportFragmentList.size(); i++) {
                        ((ReportFragment01Bean) reportFragmentList.get(i)).setRank(i + 1);
                    }

                    // Concatenating a double gives text such as "￥ 200.0", with no rounding or
                    // grouping.
                    expenditureTotal.setText("￥ " + typeTotalAmount);
                    // Hands the adapter the same list it already holds, which refreshes the list
                    // with the new rows.
                    reportFragmentAdapter.setNewData(reportFragmentList);
                }

            }
            // Builds slices from the sorted rows; rows with small shares are merged into one extra
            // slice.
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            double otherTotalAmount = 0.0;
            for (int i = 0; i < reportFragmentList.size(); i++) {
                ReportFragment01Bean reportFragment01Bean = (ReportFragment01Bean) reportFragmentList.get(i);
                // Only shares strictly above 4 get their own slice: with shares 60, 30, 6 and 4
                // the first three become slices and the 4% row goes into the merged slice.
                if (reportFragment01Bean.getSe_total_proportion() > 4) {
                    entries.add(new PieEntry(reportFragment01Bean.getSe_total_proportion(), reportFragment01Bean.getSe_type()));
                } else {
                    otherTotalAmount = otherTotalAmount + reportFragment01Bean.getSe_total_amount();
                }
            }

            // The merged slice is added only when some small row had a positive amount.
            if (otherTotalAmount > 0) {
                // Uses the same percentage formula on the merged amount, for example 8 of 200
                // gives 4.0, labelled 其它.
                entries.add(new PieEntry((float) ((otherTotalAmount * 10000) / typeTotalAmount) / 100, "其它"));
            }

            // Entries are empty only when there were no records or no groups, and then the chart
            // and total row are hidden.
            if (entries.size() > 0) {
                expenditurePieChart.setVisibility(View.VISIBLE);
                PieDataSet dataSet = new PieDataSet(entries, "");

                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);

                ArrayList<Integer> colors = new ArrayList<Integer>();
                // Slice colours come from the constant palette, with holo blue appended at the
                // end; the library reuses the list in a cycle when there are more slices than
                // colours.
                for (int c : ConstantUtils.CUSTOM_COLORS)
                    colors.add(c);

                colors.add(ColorTemplate.getHoloBlue());
                dataSet.setColors(colors);

                dataSet.setValueLinePart1OffsetPercentage(80.f);//折线距离圆心的距离比例
                dataSet.setValueLinePart1Length(0.2f);//折点到圆的距离
                dataSet.setValueLinePart2Length(0.4f);//文字到折点的距离

                // Each value line takes its slice's colour, while label and value text use the
                // theme colour, and both are placed outside the slice.
                dataSet.setUsingSliceColorAsValueLineColor(true);
                dataSet.setValueTextColor(getResources().getColor(R.color.themeColor));
                dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


                PieData data = new PieData(dataSet);
                // PercentFormatter appends a percent sign to the values that setUsePercentValues
                // has already turned into percentages.
                data.setValueFormatter(new PercentFormatter());
                data.setValueTextSize(11f);
                data.setValueTypeface(tf);
                expenditurePieChart.setData(data);

                // undo all highlights
                expenditurePieChart.highlightValues(null);
                // Passing null clears any slice highlighted from the previous data, and the redraw
                // then shows the new data set.
                expenditurePieChart.invalidate();
                // Replays the entry animation on every rebuild, which also redraws the chart.
                expenditurePieChart.animateXY(1000, 1000);
                expenditureAmount.setVisibility(View.VISIBLE);
            } else {
                // Nothing to plot, so the pie and the total row are hidden until a later refresh
                // finds data.
                expenditurePieChart.setVisibility(View.GONE);
                expenditureAmount.setVisibility(View.GONE);
            }

        }

    }


    //柱状图设置数据
    private void setBarChartData(String time, int periodType, String bookId) {

        // Follows the same period, query, grouping and sorting steps as setPieChartData; only the
        // drawing differs: one bar per group sorted by share, padded to at least 8 bars.
        if (expenditureBarChart != null) {
            // Shows the bar chart and hides the other two before the new data is built.
            expenditurePieChart.setVisibility(View.GONE);
            expenditureBarChart.setVisibility(View.VISIBLE);
            expenditureLineChart.setVisibility(View.GONE);
            // Same reset as in the pie path, so no rows or group names from the last period
            // survive.
            reportFragmentList.clear();
            reportFragmentAdapter.notifyDataSetChanged();
            wpSourceUse.clear();
            writePenBeans.clear();

            String timePeriodStart = time;
            String timePeriodEnd = null;

            // Week start and end are worked out exactly as in setPieChartData: move back to the
            // day getDayWeek reports as 2, then derive the end from that start.
            if (periodType == 2) {
                int thePartWeek = Utils.getDayWeek(time, format); // 星期
                if (thePartWeek == 1) {// 星期天
                    timePeriodStart = Utils.getTimeAdded(time, -6, format);
                } else if (thePartWeek == 2) {// 星期一

                } else {
                    int days = 2 - thePartWeek;
                    timePeriodStart = Utils.getTimeAdded(time, days, format);
                }
                //根据开始时间,返回开始日期的周期日期结束时间
                timePeriodEnd = Utils.getTheDateNext(timePeriodStart, periodType, true);
            } else {
                //根据选择的日期获取周期日期的开始时间
                timePeriodStart = Utils.getTheDateNext(time, periodType, false);
                //根据选择的日期获取周期日期的结束时间
                timePeriodEnd = Utils.getTheDateNext(time, periodType, true);
            }


            //把字符串转成Date
            Date startDate = Utils.getStringTurnDate(timePeriodStart, format);
            //把字符串转成Date
            Date endDate = Utils.getStringTurnDate(timePeriodEnd, format);

            // Records for the whole period; their sum is the divisor for each group's share.
            writePenBeans = WritePenUtils.WritePenType(0, startDate, endDate, bookId);

            double typeTotalAmount = 0;// 分类总金额

            WritePenBeanEA writePenBeanEA;

            if (writePenBeans.size() != 0) {
                for (int i = 0; i < writePenBeans.size(); i++) {

                    writePenBeanEA = writePenBeans.get(i);

                    typeTotalAmount = typeTotalAmount + writePenBeanEA.getWp_amount_money();

                }

                // Group names come from this query in its order; each one becomes a row and then a
                // bar.
                List<WritePenBeanEA> grouping = WritePenUtils.getGrouping(0, startDate, endDate, bookId);
                if (grouping != null && grouping.size() > 0) {
                    for (int i = 0; i < grouping.size(); i++) {
                        wpSourceUse.add(grouping.get(i).getWp_source_use());
                    }

                    for (int i = 0; i < wpSourceUse.size(); i++) {
                        String wp_source_use = wpSourceUse.get(i);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        int size = 0;
                        double amount = 0.0;

                        for (int j = 0; j < writePenBeans.size(); j++) {
                            WritePenBeanEA writePenBeanEA1 = writePenBeans.get(j);
                            if (wp_source_use.equals(writePenBeanEA1.getWp_source_use())) {
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                size++;
                                amount = amount + writePenBeanEA1.getWp_amount_money();
                                reportFragment02Bean.setWritePenBean(writePenBeanEA1);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                        }
                        reportFragment01Bean.setSe_size(size);
                        reportFragment01Bean.setSe_total_amount(amount);
                        reportFragment01Bean.setSe_type(wp_source_use);
                        // Same percentage formula as the pie path: 50 of 400 gives 50 * 10000 /
                        // 400 / 100 = 12.5.
                        reportFragment01Bean.setSe_total_proportion((float) ((amount * 10000) / typeTotalAmount) / 100);

                        reportFragmentList.add(reportFragment01Bean);
                    }
                    //排序-占比
                    Collections.sort(reportFragmentList, new Comparator<MultiItemEntity>() {
                        @Override
                        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                            ReportFragment01Bean reportFragment01Bean1 = (ReportFragment01Bean) o1;
                            ReportFragment01Bean reportFragment01Bean2 = (ReportFragment01Bean) o2;
                            return Float.compare(reportFragment01Bean2.getSe_total_proportion(), reportFragment01Bean1.getSe_total_proportion());
                        }
                    });
                    for (int i = 0; i < reportFragmentList.size(); i++) {
                        ((ReportFragment01Bean) reportFragmentList.get(i)).setRank(i + 1);
                    }

                    expenditureTotal.setText("￥ " + typeTotalAmount);
                    reportFragmentAdapter.setNewData(reportFragmentList);
                }

            }

            // The bar axis and marker labels depend on this list, so it is passed in even when
            // empty.
            if (xAxisFormatter != null) {
                xAxisFormatter.setData(reportFragmentList);
            }

            ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();

            for (int i = 0; i < reportFragmentList.size(); i++) {
                ReportFragment01Bean reportFragment01Bean = (ReportFragment01Bean) reportFragmentList.get(i);
                // Bar x positions start at 1 and follow the sorted order, so the largest group is
                // at x = 1 and its label comes from the row at index 0.
                barEntries.add(new BarEntry(i + 1, (float) reportFragment01Bean.getSe_total_amount()));

            }

            // No bars means no records or no groups; then the chart and total row are hidden.
            if (barEntries.size() > 0) {
                expenditureBarChart.setVisibility(View.VISIBLE);
                //防止分类过少时x轴间隔过大
                if (barEntries.size() < 8) {
                    // Pads with zero-height bars up to 8 entries: 3 groups add bars at x = 4
                    // through 8, keeping bar widths and spacing steady.
                    for (int i = barEntries.size(); i < 8; i++) {
                        barEntries.add(new BarEntry(i + 1, 0));

                    }
                }

                // Reuses the chart's existing data set so the gradient colours and styling set up
                // below are kept; only its values are swapped and the chart told to recompute.
                if (expenditureBarChart.getData() != null && expenditureBarChart.getData().getDataSetCount() > 0) {
                    BarDataSet barDataSet = (BarDataSet) expenditureBarChart.getData().getDataSetByIndex(0);
                    barDataSet.setValues(barEntries);
                    expenditureBarChart.getData().notifyDataChanged();
                    expenditureBarChart.notifyDataSetChanged();
                } else {
                    // First draw only: creates the data set with five start-to-end gradient pairs,
                    // which the library cycles through bar by bar.
                    BarDataSet barDataSet = new BarDataSet(barEntries, "");
                    barDataSet.setDrawIcons(false);

                    int startColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                    int startColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light);
                    int startColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                    int startColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);
                    int startColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_light);
                    int endColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);
                    int endColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_purple);
                    int endColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark);
                    int endColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark);
                    int endColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_dark);

                    List<GradientColor> gradientColors = new ArrayList<>();
                    gradientColors.add(new GradientColor(startColor1, endColor1));
                    gradientColors.add(new GradientColor(startColor2, endColor2));
                    gradientColors.add(new GradientColor(startColor3, endColor3));
                    gradientColors.add(new GradientColor(startColor4, endColor4));
                    gradientColors.add(new GradientColor(startColor5, endColor5));

                    barDataSet.setGradientColors(gradientColors);

                    ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                    dataSets.add(barDataSet);

                    // The bar width of 0.9 on a step of 1 leaves a 0.1 gap between neighbouring
                    // bars.
                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    data.setValueTypeface(tf);

                    // 柱宽
                    data.setBarWidth(0.9f);

                    expenditureBarChart.setData(data);
                }
                // 每屏最多显示8条
                float scaleX = (float) barEntries.size() / (float) 8;

                // fitScreen resets any earlier zoom first, so repeated refreshes do not multiply
                // the scale.
                expenditureBarChart.fitScreen();
                // scaleX is the bar count over 8, so about 8 bars fit on screen: 12 bars give 1.5
                // and 8 or fewer give 1, since padding makes the count at least 8.
                expenditureBarChart.zoom(scaleX, 1, 0, 0);
                expenditureBarChart.invalidate();
                // Animates both axes, which also redraws the chart with the new values.
                expenditureBarChart.animateXY(1000, 1000);
                expenditureAmount.setVisibility(View.VISIBLE);
            } else {
                // Nothing to show, so the bar chart and total row are hidden.
                expenditureBarChart.setVisibility(View.GONE);
                expenditureAmount.setVisibility(View.GONE);
            }

        }

    }


    //折线图设置数据
    private void setLineChartData(String time, int periodType, String bookId) {

        // Splits the period into time buckets (12 for periodType 0, one per day of the month for
        // 1, 7 for 2, 24 hourly for 3), totals each bucket and plots one point per bucket in
        // order; unlike the other two charts, rows are not grouped or sorted.
        if (expenditureLineChart != null) {
            expenditurePieChart.setVisibility(View.GONE);
            expenditureBarChart.setVisibility(View.GONE);
            expenditureLineChart.setVisibility(View.VISIBLE);
            reportFragmentList.clear();
            reportFragmentAdapter.notifyDataSetChanged();
            wpSourceUse.clear();
            writePenBeans.clear();
            // xData is also rebuilt here, since the axis formatter set below reads it on every
            // label draw.
            xData.clear();

            String timePeisodStart = time;
            String timePeisodEnd = null;

            // The week range is worked out as in the other two methods, and the periodType 2
            // buckets below start from this Monday start.
            if (periodType == 2) {
                //根据选择的日期获取本周周一作为开始时间
                int dayWeek = Utils.getDayWeek(time, format);
                if (dayWeek == 1) {
                    timePeisodStart = Utils.getTimeAdded(time, -6, format);
                } else if (dayWeek == 2) {
                } else {
                    int days = 2 - dayWeek;
                    timePeisodStart = Utils.getTimeAdded(time, days, format);
                }

                timePeisodEnd = Utils.getTheDateNext(timePeisodStart, periodType, true);
            } else {

                // For other period types the start comes from getTheDateNext(false); the monthly
                // and yearly branches below recompute their own starting point from time.
                timePeisodStart = Utils.getTheDateNext(time, periodType, false);
                //根据选择的日期获取周期日期的结束时间
                timePeisodEnd = Utils.getTheDateNext(time, periodType, true);
            }

            Date startDate = Utils.getStringTurnDate(timePeisodStart, format);
            Date endDate = Utils.getStringTurnDate(timePeisodEnd, format);

            // Fetches the whole period once, only to get the total that each bucket's share is
            // divided by.
            writePenBeans = WritePenUtils.WritePenType(0, startDate, endDate, bookId);

            double typeTotalAmount = 0;// 分类总金额

            // With no records the buckets are never built, so the list stays empty and the chart
            // is hidden, while the total text still becomes "￥ 0.0".
            if (writePenBeans.size() != 0) {
                for (int i = 0; i < writePenBeans.size(); i++) {

                    WritePenBeanEA writePenBeanEA = writePenBeans.get(i);

                    typeTotalAmount = typeTotalAmount + writePenBeanEA.getWp_amount_money();
                }
                // periodType 0 gives 12 buckets, each running from one start string to the next
                // end string.
                if (periodType == 0) {

                    // The first bucket starts at the period start; each loop pass advances it to
                    // the previous bucket's end.
                    String timeExtremeEnd = Utils.getTheDateNext(time, periodType, false);
                    // Year part of the given time, used as the prefix of each month label.
                    String yearData = Utils.getTheDatePart(time, 2, format);

                    for (int i = 1; i <= 12; i++) {
                        // A periodType of 1 asks for the end of the period that starts at
                        // timeExtremeEnd, and that end becomes the next bucket's start.
                        String timeExtremeEndNow = Utils.getTheDateNext(timeExtremeEnd, 1, true);
                        Date dateStartTime = Utils.getStringTurnDate(timeExtremeEnd, format);
                        Date dateEndTime = Utils.getStringTurnDate(timeExtremeEndNow, format);

                        // Zero-pads single-digit months so labels read like yyyy-03 and yyyy-11.
                        if (i < 10) {
                            xData.add(yearData + "-0" + i);
                        } else {
                            xData.add(yearData + "-" + i);
                        }

                        // One query per bucket, so the yearly view runs 12 extra queries on top of
                        // the full-period one.
                        List<WritePenBeanEA> writePenBeanEumList = WritePenUtils.WritePenType(0, dateStartTime, dateEndTime, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();

                        // A bucket with records collects each one as a child item and sums their
                        // amounts.
                        if (writePenBeanEumList.size() != 0) {
                            double monthTotalAmount = 0;
                            for (WritePenBeanEA writePenBeanEA : writePenBeanEumList) {
                                monthTotalAmount = monthTotalAmount + writePenBeanEA.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePenBeanEA);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }

                            reportFragment01Bean.setSe_size(writePenBeanEumList.size());
                            reportFragment01Bean.setSe_total_amount(monthTotalAmount);
                            reportFragment01Bean.setSe_type(i + "月");
                            // Rank is just the month number here, and only buckets with records
                            // get one.
                            reportFragment01Bean.setRank(i);

                            // Share of the whole period: 300 of 1200 gives 25.0.
                            reportFragment01Bean.setSe_total_proportion((float) ((monthTotalAmount * 10000) / typeTotalAmount) / 100);
                        } else {
                            // Empty buckets are still added with zeros, so the line keeps one
                            // point per month.
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                            reportFragment01Bean.setSe_type(i + "月");
                            reportFragment01Bean.setSe_total_proportion(0);
                        }

                        reportFragmentList.add(reportFragment01Bean);

                        // Chains the buckets: this bucket's end is the next bucket's start, so
                        // they neither overlap nor leave gaps.
                        timeExtremeEnd = timeExtremeEndNow;
                    }

                } else if (periodType == 1) {

                    // periodType 1 gives one bucket per day, starting at the period start and
                    // running for the number of days getMonthLastDay reports.
                    String timeExtremeEnd = Utils.getTheDateNext(time, periodType, false);
                    // The month part is parsed as an int only to zero-pad it, so 3 becomes "03".
                    int monthData = Integer.parseInt(Utils.getTheDatePart(time, 3, format));

                    String monthData1 = "";

                    if (monthData < 10) {
                        monthData1 = "0" + monthData;
                    } else {
                        monthData1 = monthData + "";
                    }

                    // Taken from the period start, so the loop count matches that month's length,
                    // such as 28 or 31.
                    int monthLastDay = Utils.getMonthLastDay(timeExtremeEnd, format);
                    for (int i = 1; i <= monthLastDay; i++) {
                        // Passing 3 steps to the end of the one-day bucket, which becomes the next
                        // day's start.
                        String timeExtremeEndNow = Utils.getTheDateNext(timeExtremeEnd, 3, true);
                        Date dateStartTime = Utils.getStringTurnDate(timeExtremeEnd, format);
                        Date dateEndTime = Utils.getStringTurnDate(timeExtremeEndNow, format);

                        List<WritePenBeanEA> writePenBeanEumList = WritePenUtils.WritePenType(0, dateStartTime, dateEndTime, bookId);

                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();

                        if (writePenBeanEumList.size() != 0) {
                            double monthTotalAmount = 0;
                            for (WritePenBeanEA writePenBeanEA : writePenBeanEumList) {
                                monthTotalAmount = monthTotalAmount + writePenBeanEA.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePenBeanEA);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }

                            reportFragment01Bean.setSe_size(writePenBeanEumList.size());
                            reportFragment01Bean.setSe_total_amount(monthTotalAmount);
                            reportFragment01Bean.setSe_total_proportion((float) ((monthTotalAmount * 10000) / typeTotalAmount) / 100);
                        } else {
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                            reportFragment01Bean.setSe_total_proportion(0);
                        }
                        // Labels read like "03-07"; the same text goes into the row and into xData
                        // so the axis and list agree.
                        if (i < 10) {
                            reportFragment01Bean.setSe_type(monthData1 + "-0" + i);
                            xData.add(monthData1 + "-0" + i);
                        } else {
                            reportFragment01Bean.setSe_type(monthData1 + "-" + i);
                            xData.add(monthData1 + "-" + i);
                        }

                        reportFragmentList.add(reportFragment01Bean);

                        timeExtremeEnd = timeExtremeEndNow;

                    }

                } else if (periodType == 2) {

                    // periodType 2 gives seven daily buckets starting from the week start computed
                    // above.
                    String timeExtremeEnd = timePeisodStart;

                    // Each pass steps one day with getTheDateNext(..., 3, true), as in the monthly
                    // branch.
                    for (int i = 1; i <= 7; i++) {
                        String timeExtremeEndNow = Utils.getTheDateNext(timeExtremeEnd, 3, true);
                        Date dateStartTime = Utils.getStringTurnDate(timeExtremeEnd, format);
                        Date dateEndTime = Utils.getStringTurnDate(timeExtremeEndNow, format);

                        LogUtils.i("周开始时间" + timeExtremeEnd + "===周结束时间" + timeExtremeEndNow);

                        List<WritePenBeanEA> writePenBeanEumList = WritePenUtils.WritePenType(0, dateStartTime, dateEndTime, bookId);

                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();

                        if (writePenBeanEumList.size() != 0) {
                            double monthTotalAmount = 0;
                            for (WritePenBeanEA writePenBeanEA : writePenBeanEumList) {
                                monthTotalAmount = monthTotalAmount + writePenBeanEA.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePenBeanEA);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }

                            reportFragment01Bean.setSe_size(writePenBeanEumList.size());
                            reportFragment01Bean.setSe_total_amount(monthTotalAmount);
                            reportFragment01Bean.setSe_total_proportion((float) ((monthTotalAmount * 10000) / typeTotalAmount) / 100);
                        } else {
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                            reportFragment01Bean.setSe_total_proportion(0);
                        }
                        // The label comes from the bucket's start date through getTheDatePart with
                        // part code 9.
                        String dateData = Utils.getTheDatePart(timeExtremeEnd, 9, format);
                        xData.add(dateData);
                        reportFragment01Bean.setSe_type(dateData);
                        reportFragmentList.add(reportFragment01Bean);
                        timeExtremeEnd = timeExtremeEndNow;
                    }

                } else if (periodType == 3) {
                    // periodType 3 gives 24 hourly buckets, built by appending " HH:00" to the day
                    // string, so timePeisodStart must hold only the date.
                    for (int i = 0; i < 24; i++) {

                        String timeExtremeEnd = "";
                        String timeExtremeEndNow = "";
                        // Hours below 10 need a leading zero to match the HH:mm pattern.
                        if (i < 10) {//判断是否小于10点
                            timeExtremeEnd = timePeisodStart + " 0" + i + ":00";
                            // For i = 9 the bucket runs from " 09:00" to " 10:00"; for i = 8 it
                            // runs from " 08:00" to " 09:00".
                            if (i < 9) {//9点加上1点会是10点,所以多判断一次,时间格式不同
                                timeExtremeEndNow = timePeisodStart + " 0" + (i + 1) + ":00";
                            } else {
                                timeExtremeEndNow = timePeisodStart + " " + (i + 1) + ":00";
                            }
                            xData.add("0" + i + ":" + "00");
                        } else {
                            timeExtremeEnd = timePeisodStart + " " + i + ":00";
                            timeExtremeEndNow = timePeisodStart + " " + (i + 1) + ":00";
                            xData.add(i + ":" + "00");
                        }


                        // Parsed with a pattern that includes the time, since these strings carry
                        // hours.
                        Date dateStartTime = Utils.getStringTurnDate(timeExtremeEnd, "yyyy-MM-dd HH:mm");
                        Date dateEndTime = Utils.getStringTurnDate(timeExtremeEndNow, "yyyy-MM-dd HH:mm");

                        LogUtils.i("天开始时间" + timeExtremeEnd + "===天结束时间" + timeExtremeEndNow);

                        List<WritePenBeanEA> writePenBeanEumList = WritePenUtils.WritePenType(0, dateStartTime, dateEndTime, bookId);

                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();

                        if (writePenBeanEumList.size() != 0) {
                            double monthTotalAmount = 0;
                            for (WritePenBeanEA writePenBeanEA : writePenBeanEumList) {
                                monthTotalAmount = monthTotalAmount + writePenBeanEA.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePenBeanEA);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }

                            reportFragment01Bean.setSe_size(writePenBeanEumList.size());
                            reportFragment01Bean.setSe_total_amount(monthTotalAmount);
                            reportFragment01Bean.setSe_total_proportion((float) ((monthTotalAmount * 10000) / typeTotalAmount) / 100);
                        } else {
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                            reportFragment01Bean.setSe_total_proportion(0);
                        }
                        // The row label matches the xData entry, for example "07:00" or "15:00".
                        if (i < 10) {
                            reportFragment01Bean.setSe_type("0" + i + ":" + "00");
                        } else {
                            reportFragment01Bean.setSe_type(i + ":" + "00");
                        }

                        reportFragmentList.add(reportFragment01Bean);

                    }

                }
                // Given to the adapter only when there were records; otherwise the list stays
                // empty and the empty view shows.
                reportFragmentAdapter.setNewData(reportFragmentList);
            }

            // Set outside the empty check, so an empty period shows "￥ 0.0" rather than the
            // previous total.
            expenditureTotal.setText("￥ " + typeTotalAmount);

            // Passes the buckets to the formatter that the marker uses, so tapped points show the
            // right bucket.
            if (xAxisListFormatter != null) {
                xAxisListFormatter.setData(reportFragmentList);
            }

            // Reads back the marker set in initializeLineChart; the cast holds because that is the
            // only marker type this chart is given.
            XYLineChartMarkerView markerView = (XYLineChartMarkerView) expenditureLineChart.getMarker();

            if (markerView != null) {
                markerView.setData(reportFragmentList);
            }

            // One point per bucket at x = index + 1; empty buckets plot at 0, so the line covers
            // the whole period.
            ArrayList<Entry> entries = new ArrayList<Entry>();

            for (int i = 0; i < reportFragmentList.size(); i++) {
                ReportFragment01Bean reportFragment01Bean = (ReportFragment01Bean) reportFragmentList.get(i);
                entries.add(new Entry(i + 1, (float) reportFragment01Bean.getSe_total_amount()));

            }

            // Entries are empty only when the period had no records at all.
            if (entries.size() > 0) {
                LineDataSet dataSet;
                // Reuses the existing data set so its styling is kept, then notifies the set, the
                // data and the chart so the bounds are recomputed for the new values.
                if (expenditureLineChart.getData() != null && expenditureLineChart.getData().getDataSetCount() > 0) {
                    dataSet = (LineDataSet) expenditureLineChart.getData().getDataSetByIndex(0);

                    dataSet.setValues(entries);
                    dataSet.notifyDataSetChanged();
                    expenditureLineChart.getData().notifyDataChanged();
                    expenditureLineChart.notifyDataSetChanged();
                } else {
                    // First draw only: the "支出" label appears in the enabled legend, and the dash
                    // settings style the legend form and the highlight line.
                    dataSet = new LineDataSet(entries, "支出");
                    dataSet.setDrawIcons(false);
                    dataSet.setLineWidth(1f);
                    dataSet.setCircleRadius(3f);
                    dataSet.setDrawCircleHole(true);
                    dataSet.setFormLineWidth(1f);
                    dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                    dataSet.setFormSize(15.f);
                    dataSet.setValueTextSize(9f);
                    dataSet.enableDashedHighlightLine(10f, 5f, 0f);
                    dataSet.setDrawFilled(false);

                    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                    dataSets.add(dataSet);
                    LineData data = new LineData(dataSets);
                    expenditureLineChart.setData(data);

                }
                // Replaces the axis formatter with one that reads xData on every call; from the
                // first draw on, the axis no longer uses xAxisListFormatter, which stays in use
                // for the marker only.
                expenditureLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (xData != null && xData.size() > 0) {

                            // x值从1开始,对应xData下标从0开始
                            float v = value - (float) 1.0;
                            // Only x values that fall within xData get a text label; for x = 3, v
                            // = 2 passes and xData.get(2) is returned.
                            if (v >= 0 && v < xData.size()) {
                                return xData.get((int) value - 1);
                            }
                        }

                        // Positions outside the labels, such as an x of 0 or past the last bucket,
                        // fall back to the raw number, for example "13.0".
                        return value + "";
                    }
                });
                // The animation also redraws the chart with the new data and formatter.
                expenditureLineChart.animateX(750);

                expenditureAmount.setVisibility(View.VISIBLE);
            } else {
                // No records in the period, so the line chart and total row are hidden.
                expenditureLineChart.setVisibility(View.GONE);
                expenditureAmount.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Releases the view bindings when the view is torn down, while the fragment itself may live
     * on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, which is why each set*Data method
        // first checks its chart for null.
        unbinder.unbind();
    }

}
