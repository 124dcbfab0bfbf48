/*
 * Builds a report screen of income records for one book and one period, shown as a pie, bar or
 * line chart above a grouped list. onCreateView binds the views, configures all three charts and
 * the list adapter, then loads the pie view; refresh later picks which chart to rebuild. Each
 * loader turns a date and a period type into start and end dates, queries records of type 1
 * through WritePenUtils, and folds them into ReportFragment01Bean rows, each holding its records
 * as sub-items. The rows go into the one list the adapter shows, and each loader makes its own
 * chart visible and hides the other two.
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

public class IncomeFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * below are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.income_pieChart)
    PieChart incomePieChart;
    @BindView(R.id.income_barChart)
    BarChart incomeBarChart;
    @BindView(R.id.income_lineChart)
    LineChart incomeLineChart;
    @BindView(R.id.income_recyclerview)
    RecyclerView incomeRecyclerview;
    @BindView(R.id.income_amount)
    LinearLayout incomeAmount;
    @BindView(R.id.income_total)
    TextView incomeTotal;

    /**
     * Created in setAdapter around reportFragmentList itself, so the loaders refill that same list
     * object and then hand it back with setNewData.
     */
    private ReportFragmentAdapter reportFragmentAdapter;
    /**
     * Rows shown in the list and plotted on the charts; every loader clears it first, and every
     * element is a ReportFragment01Bean, which the comparators and loops rely on when they cast.
     */
    private ArrayList<MultiItemEntity> reportFragmentList = new ArrayList<>();
    /**
     * Scratch list of the group keys returned by getGrouping, rebuilt on every pie or bar load.
     */
    private List<String> wpSourceUse = new ArrayList<>();
    /**
     * Records for the whole period from the latest load; their summed amounts are the denominator
     * of every row's percentage.
     */
    private List<WritePenBeanEA> writePenBeans = new ArrayList<>();
    /**
     * Loaded from assets in onCreateView before the chart setup methods run, because those methods
     * apply it to axes, legends and labels.
     */
    private Typeface tf;
    /**
     * xAxisFormatter serves the bar chart and its marker, and xAxisListFormatter the line chart's
     * marker; both are handed the current rows before a chart is redrawn.
     */
    private DayAxisValueFormatter xAxisFormatter, xAxisListFormatter;

    /**
     * Pattern used to parse and shift the day-level date strings; the hourly branch of
     * setLineChartData declares its own local with minutes.
     */
    private static String format = "yyyy-MM-dd";
    /**
     * Label for each line-chart point, stored at index x - 1 for the point at x, and read by the
     * axis formatter that setLineChartData installs.
     */
    private List<String> xData = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before any chart call, since the chart fields are only filled by
        // ButterKnife.bind.
        View view = inflater.inflate(R.layout.fragment_income, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The typeface must exist before the initialize methods run, since they pass tf to axes
        // and legends.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        //初始化饼状图
        initializePieChart();
        initializeBarChart();
        initializeLineChart();
        // Must run before the first data load, because setPieChartData calls notifyDataSetChanged
        // on the adapter created here.
        setAdapter();
        //设置饼状图的数据
        String date = Utils.getDate("yyyy-MM-dd HH:mm");
        setPieChartData(date, 0, SharedPreferenceUtils.getInstance().getBookId());
        return view;
    }

    /**
     * Sets up the line chart's axes, legend and marker once; setLineChartData later only swaps
     * data and the X label formatter.
     */
    private void initializeLineChart() {
        // The description stays enabled but its text is set to empty, so no description is drawn.
        incomeLineChart.getDescription().setEnabled(true);
        incomeLineChart.setDrawGridBackground(false);
        incomeLineChart.getDescription().setText("");

        // This formatter is also handed to the marker below; setLineChartData replaces the axis
        // formatter with one reading xData, while the marker keeps this one.
        xAxisListFormatter = new DayAxisValueFormatter(incomeLineChart);

        XAxis xAxis = incomeLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(xAxisListFormatter);

        YAxis leftAxis = incomeLineChart.getAxisLeft();
        leftAxis.setTypeface(tf);
        leftAxis.setLabelCount(5, false);

        // Both Y axes start at zero, so the amount scale begins at 0 whatever the smallest value
        // is.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = incomeLineChart.getAxisRight();
        rightAxis.setTypeface(tf);
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);


        Legend l = incomeLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(tf);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // The marker shows details of a tapped point; setLineChartData passes it the current rows
        // through setData.
        XYLineChartMarkerView mv = new XYLineChartMarkerView(this.getActivity(), xAxisListFormatter);
        mv.setChartView(incomeLineChart);
        incomeLineChart.setMarker(mv);
    }

    /**
     * Sets up the bar chart once; bars are placed at whole-number x positions 1, 2, 3 and so on by
     * setBarChartData.
     */
    private void initializeBarChart() {
        incomeBarChart.setDrawBarShadow(false);
        incomeBarChart.setDrawValueAboveBar(true);
        incomeBarChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        incomeBarChart.setMaxVisibleValueCount(60);
        incomeBarChart.setPinchZoom(true);
        // 设置表背景
        incomeBarChart.setDrawGridBackground(false);

        // Shared with the marker view below; setBarChartData gives it the sorted rows so the bar
        // at x = n can be matched to row n - 1.
        xAxisFormatter = new DayAxisValueFormatter(incomeBarChart);

        XAxis xAxis = incomeBarChart.getXAxis();
        //显示底部的X轴值标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps X labels on the whole-number positions where the bars sit, so
        // no label falls between two bars.
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        // One formatter instance, built with the currency sign, labels both Y axes.
        MyValueFormatter custom = new MyValueFormatter("￥");

        YAxis leftAxis = incomeBarChart.getAxisLeft();
        leftAxis.setTypeface(tf);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both axes are pinned at zero so bar heights are read against a zero base; setSpaceTop
        // leaves 15 percent headroom above the tallest bar.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = incomeBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(tf);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = incomeBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        // The legend is configured but disabled, so none of the following legend settings are
        // drawn.
        l.setEnabled(false);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // The marker appears on a tapped bar and uses the same formatter as the X axis for its
        // label.
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxisFormatter);
        mv.setChartView(incomeBarChart);
        incomeBarChart.setMarker(mv);
    }

    //初始化饼状图
    private void initializePieChart() {
        //饼图是否使用百分比
        incomePieChart.setUsePercentValues(true);
        //不显示图表的描述
        incomePieChart.getDescription().setEnabled(false);
        //整个饼图的上下左右间距
        incomePieChart.setExtraOffsets(5, 10, 5, 5);
        // A friction of 0.95 keeps a flung pie spinning for a while before it stops.
        incomePieChart.setDragDecelerationFrictionCoef(0.95f);
        // This second call replaces the offsets set just above, so the pie ends up with 20 units
        // of padding left and right and none top and bottom.
        incomePieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        //是否画出饼状图中间的空心
        incomePieChart.setDrawHoleEnabled(false);
        //饼图中间的空心的颜色
        incomePieChart.setHoleColor(Color.WHITE);

        incomePieChart.setTransparentCircleColor(Color.WHITE);
        incomePieChart.setTransparentCircleAlpha(110);
        incomePieChart.setHoleRadius(58f);
        incomePieChart.setTransparentCircleRadius(61f);
        //饼图中间的描述文字
        incomePieChart.setDrawCenterText(true);

        incomePieChart.setCenterTextColor(Color.GREEN);
        //饼状图上的文字颜色
        incomePieChart.setEntryLabelColor(getResources().getColor(R.color.themeColor));
        //初始时的从X轴方向的偏移量
        incomePieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        incomePieChart.setRotationEnabled(true);
        // Lets a tap select a slice, which shifts it outward by the selection shift set in
        // setPieChartData.
        incomePieChart.setHighlightPerTapEnabled(true);
        //监听饼图的数据选择情况
        incomePieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        //饼图初始的动画
        incomePieChart.animateY(1400, Easing.EaseInOutQuad);
        // The legend is disabled below, so slices are identified only by their entry labels drawn
        // outside the pie.
        Legend l = incomePieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setForm(Legend.LegendForm.DEFAULT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setEnabled(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setWordWrapEnabled(true);
        l.isDrawInsideEnabled();
        incomePieChart.setEntryLabelTypeface(tf);
        incomePieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds the vertical list that shows the rows built by the loaders, with the empty layout
     * shown whenever the list has no rows.
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        incomeRecyclerview.setLayoutManager(layoutManager);
        reportFragmentAdapter = new ReportFragmentAdapter(reportFragmentList, getActivity());
        incomeRecyclerview.setAdapter(reportFragmentAdapter);
        reportFragmentAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly false the scale-in animation plays every time a row comes into view,
        // not only the first time.
        reportFragmentAdapter.isFirstOnly(false);
        reportFragmentAdapter.bindToRecyclerView(incomeRecyclerview);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        reportFragmentAdapter.setEmptyView(emptyView);
    }

    //响应时间选项
    public void refresh(String date, int time, int chartType,String book_id) {
        if (chartType == 0) {
            setPieChartData(date, time,book_id);
        } else if (chartType == 1) {
            setBarChartData(date, time,book_id);
        } else if (chartType == 2) {
            setLineChartData(date, time,book_id);
        }
    }

    /**
     * Groups the period's records by their source-use value, ranks the groups by share of the
     * total, and draws them as pie slices.
     */
    private void setPieChartData(String date, int timeType, String book_id) {
        String startTime, endTime;
        double total_amount = 0;
        // The null check skips the load when the views are not bound, such as before onCreateView
        // or after onDestroyView has unbound them.
        if (incomePieChart != null) {
            incomePieChart.setVisibility(View.VISIBLE);
            incomeBarChart.setVisibility(View.GONE);
            incomeLineChart.setVisibility(View.GONE);
            reportFragmentList.clear();
            // The adapter is told about the cleared list right away, so the old rows disappear
            // even if the query below returns nothing.
            reportFragmentAdapter.notifyDataSetChanged();
            wpSourceUse.clear();
            writePenBeans.clear();
            // Period type 2 starts on the day for which getDayWeek returns 2: a value of 1 moves
            // back six days, another value v moves by 2 - v (for v = 5, back three days), and 2
            // keeps the date.
            if (timeType == 2) {
                //日期转星期
                int dayWeek = Utils.getDayWeek(date, format);
                if (dayWeek == 1) {
                    startTime = Utils.getTimeAdded(date, -6, format);
                } else if (dayWeek != 2) {
                    startTime = Utils.getTimeAdded(date, 2 - dayWeek, format);
                } else {
                    startTime = date;
                }
                // The week's end is derived from the computed start, not from the date passed in.
                endTime = Utils.getTheDateNext(startTime, timeType, true);
            } else {
                // The other period types take both bounds from getTheDateNext, with false for the
                // start and true for the end.
                startTime = Utils.getTheDateNext(date, timeType, false);
                endTime = Utils.getTheDateNext(date, timeType, true);
            }
            LogUtils.i("开始时间:" + startTime + ";结束时间" + endTime);
            Date dStartTime = Utils.getStringTurnDate(startTime, format);
            Date dEndTime = Utils.getStringTurnDate(endTime, format);
            //查询的数据总数量
            writePenBeans = WritePenUtils.WritePenType(1, dStartTime, dEndTime, book_id);
            if (writePenBeans.size() != 0) {
                //数据总金额
                for (int i = 0; i < writePenBeans.size(); i++) {
                    total_amount += writePenBeans.get(i).getWp_amount_money();
                }
                //根据类型分组
                List<WritePenBeanEA> datumList = WritePenUtils.getGrouping(1, dStartTime, dEndTime,book_id);
                if (datumList != null && datumList.size() > 0) {
                    //类型数组
                    for (int i = 0; i < datumList.size(); i++) {
                        wpSourceUse.add(datumList.get(i).getWp_source_use());
                    }
                    // Each group rescans the whole record list, so the work grows as groups times
                    // records.
                    for (int i = 0; i < wpSourceUse.size(); i++) {
                        String sourceUse = wpSourceUse.get(i);
                        ReportFragment01Bean item = new ReportFragment01Bean();
                        int dayCount = 0;
                        double amountDay = 0;
                        for (int j = 0; j < writePenBeans.size(); j++) {
                            WritePenBeanEA writePenBean = writePenBeans.get(j);
                            if (sourceUse.equals(writePenBean.getWp_source_use())) {
                                dayCount++;
                                amountDay += writePenBean.getWp_amount_money();
                                ReportFragment02Bean subItem = new ReportFragment02Bean();
                                subItem.setWritePenBean(writePenBean);
                                item.addSubItem(subItem);
                            }
                        }
                        item.setSe_size(dayCount);
                        item.setSe_total_amount(amountDay);
                        item.setSe_type(sourceUse);
                        // The share is stored as a percentage: for a group of 30 out of a total of
                        // 120, 100 * 100 * 30 / 120 = 2500, divided by 100 gives 25.0.
                        item.setSe_total_proportion((float) (100 * 100 * amountDay / total_amount) / 100);
                        reportFragmentList.add(item);
                    }
                    // Sorts the rows by share, largest first, so that rank 1 goes to the biggest
                    // group and the list and chart follow that order.
                    Collections.sort(reportFragmentList, new Comparator<MultiItemEntity>() {
                        @Override
                        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                            ReportFragment01Bean object1 = (ReportFragment01Bean) o1;
                            ReportFragment01Bean object2 = (ReportFragment01Bean) o2;
                            return Float.compare(object2.getSe_total_proportion(), object1.getSe_total_proportion());
                        }
                    });
                    // Ranks are given after sorting, so they run 1 to n in descending share.
                    for (int i = 0; i < reportFragmentList.size(); i++) {
                        ((ReportFragment01Bean) reportFragmentList.get(i)).setRank(i + 1);
                    }
                    // The total label is only updated when grouping returned rows; when nothing
                    // was found the previous text is left in place.
                    incomeTotal.setText("￥ " + total_amount);
                    reportFragmentAdapter.setNewData(reportFragmentList);
                }
            }

            //数据分配
            ArrayList<PieEntry> entries = new ArrayList<>();
            double otherAmount = 0;
            for (int i = 0; i < reportFragmentList.size(); i++) {
                ReportFragment01Bean item = (ReportFragment01Bean) reportFragmentList.get(i);
                // Example: shares of 50, 47 and 3 produce slices 50 and 47, while the 3 percent
                // group's amount goes into otherAmount.
                if (item.getSe_total_proportion() > 4) {
                    entries.add(new PieEntry(item.getSe_total_proportion(), item.getSe_type()));
                } else {
                    otherAmount += item.getSe_total_amount();
                }
            }
            if (otherAmount > 0) {
                // The merged slice's share is computed from the summed amounts, the same way as
                // each row's share.
                entries.add(new PieEntry((float) (100 * 100 * otherAmount / total_amount) / 100, "其它"));
            }

            // With no slices the pie and the amount block are hidden; this happens whenever the
            // period has no records, since the list was cleared above.
            if (entries.size() > 0) {
                incomePieChart.setVisibility(View.VISIBLE);
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);
                //添加饼图颜色
                ArrayList<Integer> colors = new ArrayList<>();
                // The custom palette comes first, followed by holo blue; the chart library reuses
                // colors in order when there are more slices than colors.
                for (int c : ConstantUtils.CUSTOM_COLORS)
                    colors.add(c);
                colors.add(ColorTemplate.getHoloBlue());
                dataSet.setColors(colors);
                //对应的饼图区块颜色的值线
                dataSet.setValueLinePart1OffsetPercentage(80.f);
                //线的长度
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.4f);
                /* 值线使用区块的颜色 */
                dataSet.setUsingSliceColorAsValueLineColor(true);
                dataSet.setValueTextColor(getResources().getColor(R.color.themeColor));
                /* 数值显示在区块外侧 */
                dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                PieData data = new PieData(dataSet);
                // Combined with setUsePercentValues on the chart, the slices are labelled with
                // their percentage of the whole pie.
                data.setValueFormatter(new PercentFormatter());
                data.setValueTextSize(11f);
                data.setValueTypeface(tf);
                //将数据设置给图表
                incomePieChart.setData(data);
                // undo all highlights
                incomePieChart.highlightValues(null);
                incomePieChart.invalidate();
                incomePieChart.animateXY(1000, 1000);
                incomeAmount.setVisibility(View.VISIBLE);
            } else {
                incomePieChart.setVisibility(View.GONE);
                incomeAmount.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Uses the same grouping and ranking as the pie, then draws one bar per group with its amount,
     * largest group first.
     */
    private void setBarChartData(String date, int timeType,String book_id) {
        // Skips the load when views are not bound, as in setPieChartData.
        if (incomeBarChart != null) {
            String startTime, endTime;
            double total_amount = 0;
            incomePieChart.setVisibility(View.GONE);
            incomeBarChart.setVisibility(View.VISIBLE);
            incomeLineChart.setVisibility(View.GONE);
            reportFragmentList.clear();
            reportFragmentAdapter.notifyDataSetChanged();
            wpSourceUse.clear();
            writePenBeans.clear();
            // Week start and the other ranges follow the same rules as in setPieChartData.
            if (timeType == 2) {
                int dayWeek = Utils.getDayWeek(date, format);
                if (dayWeek == 1) {
                    startTime = Utils.getTimeAdded(date, -6, format);
                } else if (dayWeek != 2) {
                    startTime = Utils.getTimeAdded(date, 2 - dayWeek, format);
                } else {
                    startTime = date;
                }
                endTime = Utils.getTheDateNext(startTime, timeType, true);
            } else {
                startTime = Utils.getTheDateNext(date, timeType, false);
                endTime = Utils.getTheDateNext(date, timeType, true);
            }

            Date dStartTime = Utils.getStringTurnDate(startTime, format);
            Date dEndTime = Utils.getStringTurnDate(endTime, format);
            //查询的数据总数量
            writePenBeans = WritePenUtils.WritePenType(1, dStartTime, dEndTime,book_id);
            if (writePenBeans.size() != 0) {
                for (int i = 0; i < writePenBeans.size(); i++) {
                    total_amount += writePenBeans.get(i).getWp_amount_money();
                }
                //根据类型分组
                List<WritePenBeanEA> datumList = WritePenUtils.getGrouping(1, dStartTime, dEndTime,book_id);
                if (datumList != null && datumList.size() > 0) {
                    //类型数组
                    for (int i = 0; i < datumList.size(); i++) {
                        wpSourceUse.add(datumList.get(i).getWp_source_use());
                    }
                    for (int i = 0; i < wpSourceUse.size(); i++) {
                        String sourceUse = wpSourceUse.get(i);
                        ReportFragment01Bean item = new ReportFragment01Bean();
                        int dayCount = 0;
                        double amountDay = 0;
                        for (int j = 0; j < writePenBeans.size(); j++) {
                            WritePenBeanEA writePenBean = writePenBeans.get(j);
                            if (sourceUse.equals(writePenBean.getWp_source_use())) {
                                dayCount++;
                                amountDay += writePenBean.getWp_amount_money();
                                ReportFragment02Bean subItem = new ReportFragment02Bean();
                                subItem.setWritePenBean(writePenBean);
                                item.addSubItem(subItem);
                            }
                        }
                        item.setSe_size(dayCount);
                        item.setSe_total_amount(amountDay);
                        item.setSe_type(sourceUse);
                        // Share as a percentage of the total, computed as in setPieChartData.
                        item.setSe_total_proportion((float) (100 * 100 * amountDay / total_amount) / 100);
                        reportFragmentList.add(item);
                    }
                    // Sorting by share puts the largest group at x = 1 once the bars are built
                    // below.
                    Collections.sort(reportFragmentList, new Comparator<MultiItemEntity>() {
                        @Override
                        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                            ReportFragment01Bean object1 = (ReportFragment01Bean) o1;
                            ReportFragment01Bean object2 = (ReportFragment01Bean) o2;
                            return Float.compare(object2.getSe_total_proportion(), object1.getSe_total_proportion());
                        }
                    });
                    for (int i = 0; i < reportFragmentList.size(); i++) {
                        ((ReportFragment01Bean) reportFragmentList.get(i)).setRank(i + 1);
                    }
                    incomeTotal.setText("￥ " + total_amount);
                    reportFragmentAdapter.setNewData(reportFragmentList);
                }
            }
            // The formatter gets the sorted rows so that bar n is labelled from row n - 1; it is
            // updated even when the list is empty.
            if (xAxisFormatter != null) {
                //设置X轴显示的字符
                xAxisFormatter.setData(reportFragmentList);
            }
            ArrayList<BarEntry> values;
            values = new ArrayList<>();
            for (int i = 0; i < reportFragmentList.size(); i++) {
                ReportFragment01Bean item = (ReportFragment01Bean) reportFragmentList.get(i);
                // Bars sit at x = 1..n in the sorted row order, with height equal to the group's
                // total amount.
                values.add(new BarEntry(((i + 1)), (float) item.getSe_total_amount()));
            }
            if (values.size() > 0) {
                incomeBarChart.setVisibility(View.VISIBLE);
                // Fewer than eight bars are padded with zero-height bars so the chart always spans
                // at least eight positions.
                if (values.size() < 8) {
                    //不足8个时用空柱补齐
                    int missing = 8 - values.size();
                    for (int i = 0; i < missing; i++) {
                        // The x position is taken after each add, so three real bars are followed
                        // by padding at 4, 5, 6, 7 and 8.
                        values.add(new BarEntry(values.size() + 1, 0));
                    }
                }

                // When a data set already exists it is reused: its values are replaced, then the
                // data and the chart are notified so their bounds are recomputed.
                if (incomeBarChart.getData() != null && incomeBarChart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) incomeBarChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    incomeBarChart.getData().notifyDataChanged();
                    incomeBarChart.notifyDataSetChanged();
                } else {

                    // The first load builds the data set and its styling; later loads reuse it
                    // through the branch above.
                    BarDataSet set1 = new BarDataSet(values, "");
                    set1.setDrawIcons(false);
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

                    // Five gradients, each from a light to a dark holo color, which the library
                    // applies to the bars in turn.
                    List<GradientColor> gradientColors = new ArrayList<>();
                    gradientColors.add(new GradientColor(startColor1, endColor1));
                    gradientColors.add(new GradientColor(startColor2, endColor2));
                    gradientColors.add(new GradientColor(startColor3, endColor3));
                    gradientColors.add(new GradientColor(startColor4, endColor4));
                    gradientColors.add(new GradientColor(startColor5, endColor5));

                    set1.setGradientColors(gradientColors);

                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);

                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    data.setValueTypeface(tf);
                    // A width of 0.9 on one-unit spacing leaves a small gap between neighbouring
                    // bars.
                    data.setBarWidth(0.9f);
                    incomeBarChart.setData(data);
                }
                //动态更改X轴视图
                incomeBarChart.fitScreen();
                // The zoom keeps about eight bars on screen: 8 values give a factor of 1, and 16
                // groups give 2, leaving the rest to scrolling.
                incomeBarChart.zoom(values.size() / 8f, 1f, 0, 0);
                incomeBarChart.invalidate();
                incomeBarChart.animateXY(1000, 1000);
                incomeAmount.setVisibility(View.VISIBLE);
            } else {
                // Reached only when there are no groups, since any row would have produced a bar
                // and padding would have followed.
                incomeBarChart.setVisibility(View.GONE);
                incomeAmount.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 折线图
     */
    private void setLineChartData(String date, int timeType, String book_id) {
        // Skips the load when views are not bound, as the other loaders do.
        if (incomeLineChart != null) {
            String startTime, endTime;
            double total_amount = 0;
            incomePieChart.setVisibility(View.GONE);
            incomeBarChart.setVisibility(View.GONE);
            incomeLineChart.setVisibility(View.VISIBLE);
            reportFragmentList.clear();
            reportFragmentAdapter.notifyDataSetChanged();
            wpSourceUse.clear();
            writePenBeans.clear();
            // The X labels are rebuilt together with the rows, keeping xData index i in step with
            // row i.
            xData.clear();
            // The week start and the other ranges are computed as in the other loaders; the week
            // branch below counts its days on from this startTime.
            if (timeType == 2) {
                int dayWeek = Utils.getDayWeek(date, format);
                if (dayWeek == 1) {
                    startTime = Utils.getTimeAdded(date, -6, format);
                } else if (dayWeek != 2) {
                    startTime = Utils.getTimeAdded(date, 2 - dayWeek, format);
                } else {
                    startTime = date;
                }
                endTime = Utils.getTheDateNext(startTime, timeType, true);
            } else {
                startTime = Utils.getTheDateNext(date, timeType, false);
                endTime = Utils.getTheDateNext(date, timeType, true);
            }
            Date dStartTime = Utils.getStringTurnDate(startTime, format);
            Date dEndTime = Utils.getStringTurnDate(endTime, format);
            //本月/年的数据总数量
            writePenBeans = WritePenUtils.WritePenType(1, dStartTime, dEndTime,book_id);
            if (writePenBeans.size() != 0) {
                //数据总金额
                for (int i = 0; i < writePenBeans.size(); i++) {
                    total_amount += writePenBeans.get(i).getWp_amount_money();
                }
                // Period type 0 walks twelve months from the first bound of the period, each
                // month's end becoming the next month's start.
                if (timeType == 0) {
                    String end = Utils.getTheDateNext(date, timeType, false);
                    // The year part of the reference date prefixes each month label, which is
                    // zero-padded, such as year-03.
                    String year = Utils.getTheDatePart(date, 2, format);
                    for (int i = 1; i <= 12; i++) {
                        String mDateStart = end;
                        String mDateEnd = Utils.getTheDateNext(mDateStart, 1, true);
                        Date startDate = Utils.getStringTurnDate(mDateStart, format);
                        Date endDate = Utils.getStringTurnDate(mDateEnd, format);
                        if (i < 10) {
                            xData.add(year + "-" + 0 + i);
                        } else {
                            xData.add(year + "-" + i);
                        }
                        // Every bucket runs its own query, so a year view makes twelve queries
                        // after the one for the whole period.
                        List<WritePenBeanEA> datas = WritePenUtils.WritePenType(1, startDate, endDate,book_id);
                        ReportFragment01Bean item = new ReportFragment01Bean();
                        if (datas.size() != 0) {
                            double amountDay = 0;
                            for (WritePenBeanEA data : datas) {
                                amountDay += data.getWp_amount_money();
                                ReportFragment02Bean subItem = new ReportFragment02Bean();
                                subItem.setWritePenBean(data);
                                item.addSubItem(subItem);
                            }
                            item.setSe_size(datas.size());
                            item.setSe_total_amount(amountDay);
                            item.setSe_type(i + "月");
                            // A rank is only set on months that have records; empty months keep
                            // the bean's default.
                            item.setRank(i);
                            // Each bucket's share is measured against the whole period's total, as
                            // in the grouping loaders.
                            item.setSe_total_proportion((float) (100 * 100 * amountDay / total_amount) / 100);
                        } else {
                            item.setSe_size(0);
                            item.setSe_total_amount(0);
                            item.setSe_type(i + "月");
                            item.setSe_total_proportion(0);
                        }
                        reportFragmentList.add(item);
                        end = mDateEnd;
                    }
                } else if (timeType == 1) {
                    String end = Utils.getTheDateNext(date, timeType, false);
                    int month = Integer.parseInt(Utils.getTheDatePart(date, 3, format));
                    String dayStr = "";
                    if (month < 10) {
                        dayStr += "0" + month;
                    } else {
                        dayStr += "" + month;
                    }
                    // The number of days comes from getMonthLastDay on the month's first bound, so
                    // the loop runs once per day of that month.
                    int monthDay = Utils.getMonthLastDay(end, format);
                    for (int i = 1; i <= monthDay; i++) {
                        String mDateStart = end;
                        // Passing 3 to getTheDateNext gives the end of a one-day bucket, which
                        // becomes the start of the next.
                        String mDateEnd = Utils.getTheDateNext(mDateStart, 3, true);
                        Date startDate = Utils.getStringTurnDate(mDateStart, format);
                        Date endDate = Utils.getStringTurnDate(mDateEnd, format);
                        List<WritePenBeanEA> datas = WritePenUtils.WritePenType(1, startDate, endDate,book_id);
                        ReportFragment01Bean item = new ReportFragment01Bean();
                        if (datas.size() != 0) {
                            double amountDay = 0;
                            for (WritePenBeanEA data : datas) {
                                amountDay += data.getWp_amount_money();
                                ReportFragment02Bean subItem = new ReportFragment02Bean();
                                subItem.setWritePenBean(data);
                                item.addSubItem(subItem);
                            }
                            item.setSe_size(datas.size());
                            item.setSe_total_amount(amountDay);
                            item.setSe_total_proportion((float) (100 * 100 * amountDay / total_amount) / 100);
                        } else {
                            item.setSe_size(0);
                            item.setSe_total_amount(0);
                            item.setSe_total_proportion(0);
                        }
                        if (i < 10) {
                            item.setSe_type(dayStr + "-" + 0 + i);
                            xData.add(dayStr + "-" + 0 + i);
                        } else {
                            item.setSe_type(dayStr + "-" + i);
                            xData.add(dayStr + "-" + i);
                        }
                        reportFragmentList.add(item);
                        end = mDateEnd;
                    }
                } else if (timeType == 2) {
                    for (int i = 1; i <= 7; i++) {
                        String mDateStart = startTime;
                        String mDateEnd = Utils.getTheDateNext(mDateStart, 3, true);
                        Date startDate = Utils.getStringTurnDate(mDateStart, format);
                        Date endDate = Utils.getStringTurnDate(mDateEnd, format);
                        LogUtils.i("周开始时间" + mDateStart + "===周结束时间" + mDateEnd);
                        List<WritePenBeanEA> datas = WritePenUtils.WritePenType(1, startDate, endDate,book_id);
                        ReportFragment01Bean item = new ReportFragment01Bean();
                        if (datas.size() != 0) {
                            double amountDay = 0;
                            for (WritePenBeanEA data : datas) {
                                amountDay += data.getWp_amount_money();
                                ReportFragment02Bean subItem = new ReportFragment02Bean();
                                subItem.setWritePenBean(data);
                                item.addSubItem(subItem);
                            }
                            item.setSe_size(datas.size());
                            item.setSe_total_amount(amountDay);
                            item.setSe_total_proportion((float) (100 * 100 * amountDay / total_amount) / 100);
                        } else {
                            item.setSe_size(0);
                            item.setSe_total_amount(0);
                            item.setSe_total_proportion(0);
                        }
                        // The label is taken from the bucket's start date by getTheDatePart with
                        // part 9.
                        String dayLabel = Utils.getTheDatePart(startTime, 9, format);
                        xData.add(dayLabel);
                        item.setSe_type(dayLabel);
                        reportFragmentList.add(item);
                        // startTime is reused as the walking cursor, so after the loop it no
                        // longer holds the week start.
                        startTime = mDateEnd;
                    }
                } else if (timeType == 3) {
                    String start, end;
                    for (int i = 0; i < 24; i++) {
                        if (i < 10) {
                            start = startTime + " 0" + i + ":00";
                            if (i < 9) {
                                end = startTime + " 0" + (i + 1) + ":00";
                            } else {
                                end = startTime + " " + (i + 1) + ":00";
                            }
                            xData.add("0" + i + ":00");
                        } else {
                            start = startTime + " " + i + ":00";
                            end = startTime + " " + (i + 1) + ":00";
                            xData.add(i + ":00");
                        }
                        // This local pattern includes minutes for the hourly strings and shadows
                        // the static format only inside this loop.
                        String format = "yyyy-MM-dd HH:mm";
                        Date startDate = Utils.getStringTurnDate(start, format);
                        Date endDate = Utils.getStringTurnDate(end, format);
                        LogUtils.i("天开始时间" + start + "===天结束时间" + end);
                        List<WritePenBeanEA> datas = WritePenUtils.WritePenType(1, startDate, endDate,book_id);
                        ReportFragment01Bean item = new ReportFragment01Bean();
                        if (datas.size() != 0) {
                            double amountDay = 0;
                            for (WritePenBeanEA data : datas) {
                                amountDay += data.getWp_amount_money();
                                ReportFragment02Bean subItem = new ReportFragment02Bean();
                                subItem.setWritePenBean(data);
                                item.addSubItem(subItem);
                            }
                            item.setSe_size(datas.size());
                            item.setSe_total_amount(amountDay);
                            item.setSe_total_proportion((float) (100 * 100 * amountDay / total_amount) / 100);
                        } else {
                            item.setSe_size(0);
                            item.setSe_total_amount(0);
                            item.setSe_total_proportion(0);
                        }
                        if (i < 10) {
                            item.setSe_type("0" + i + ":00");
                        } else {
                            item.setSe_type(i + ":00");
                        }
                        reportFragmentList.add(item);
                    }
                }
                // The adapter is given the bucket rows in time order, not sorted by amount as in
                // the pie and bar views.
                reportFragmentAdapter.setNewData(reportFragmentList);
            }
            // Unlike the other loaders, the total is written even when nothing was found, showing
            // a zero total.
            incomeTotal.setText("￥ " + total_amount);
            // The line marker and the old list formatter get the rows so the marker can show the
            // bucket for a tapped point.
            if (xAxisListFormatter != null) {
                xAxisListFormatter.setData(reportFragmentList);
            }
            XYLineChartMarkerView mv = (XYLineChartMarkerView) incomeLineChart.getMarker();
            if (mv != null) {
                mv.setData(reportFragmentList);
            }
            ArrayList<Entry> values;
            values = new ArrayList<>();
            for (int i = 0; i < reportFragmentList.size(); i++) {
                ReportFragment01Bean item = (ReportFragment01Bean) reportFragmentList.get(i);
                // Points sit at x = 1..n in bucket order, so point n matches xData and the row at
                // index n - 1.
                values.add(new Entry((i + 1), (float) item.getSe_total_amount()));
            }
            if (values.size() > 0) {
                LineDataSet set1;
                // An existing data set is reused; set, data and chart are each notified so the new
                // values set the axis range.
                if (incomeLineChart.getData() != null && incomeLineChart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet) incomeLineChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    set1.notifyDataSetChanged();
                    incomeLineChart.getData().notifyDataChanged();
                    incomeLineChart.notifyDataSetChanged();
                } else {
                    set1 = new LineDataSet(values, "支出");
                    set1.setDrawIcons(false);
                    set1.setLineWidth(1f);
                    set1.setCircleRadius(3f);
                    set1.setDrawCircleHole(true);
                    set1.setFormLineWidth(1f);
                    set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                    set1.setFormSize(15.f);
                    set1.setValueTextSize(9f);
                    set1.enableDashedHighlightLine(10f, 5f, 0f);
                    set1.setDrawFilled(false);
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    incomeLineChart.setData(data);
                }
                // Replaces the axis formatter on every load so labels come from the current xData:
                // a value of 3 shows xData index 2, and values outside 1..size fall back to the
                // number as text.
                incomeLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (xData != null && xData.size() > 0 && (value - 1f) >= 0 && (value - 1) < xData.size()) {
                            return xData.get((int) (value) - 1);
                        }
                        return "" + value;
                    }
                });
                incomeLineChart.animateX(750);
                incomeAmount.setVisibility(View.VISIBLE);
            } else {
                // Reached when the period has no records, because the bucket loops run only when
                // the total query returned something.
                incomeLineChart.setVisibility(View.GONE);
                incomeAmount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer point at live views, which is why each
        // loader checks its chart for null before use.
        unbinder.unbind();
    }
}
