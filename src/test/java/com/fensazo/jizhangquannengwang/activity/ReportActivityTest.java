/*
 * Checks the report screen's sums under Robolectric on a tall 360×900 dp configuration. setUp
 * builds two account books, 日常 (id 100, made current) and 旅行 (id 200), and writes March and April
 * 2025 bills into 日常 plus one 999 expense into 旅行. It then opens the report and picks 10 April
 * 2025 in its date dialog. The tests switch period, chart, book and tab by clicking, idling the
 * main looper after each click. Rows are read as "rank name amount share" strings, and the bar
 * chart is checked through its data and drawn labels.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ReportActivityTest {

    /**
     * Created anew for each test, with the date already chosen.
     */
    private ReportActivity activity;

    @Before
    public void setUp() throws Exception {
        ServerTest.resetAppState();
        BookUtils.newAccountBook(100, "日常", 1);
        BookUtils.newAccountBook(200, "旅行", 1);
        SharedPreferenceUtils.getInstance().setBookId("100");
        // Expenses in 日常 are 交通 30 + 60 = 90 and 餐饮 10 + 40 = 50, a total of 140. Income is 1000
        // in March and 500 in April.
        bill(30, 0, "交通", "2025-03-05 10:00", "100");
        bill(10, 0, "餐饮", "2025-03-06 10:00", "100");
        bill(60, 0, "交通", "2025-04-08 10:00", "100");
        bill(40, 0, "餐饮", "2025-04-09 10:00", "100");
        bill(1000, 1, "奖金", "2025-03-10 10:00", "100");
        bill(500, 1, "工资", "2025-04-09 10:00", "100");
        // Same day and category as an 日常 bill but in the other book, so it counts only when 旅行 is
        // chosen.
        bill(999, 0, "餐饮", "2025-04-08 10:00", "200");
        activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        idle();
        // The user picks 10 April 2025 in the date picker.
        click(R.id.report_ll);
        // The picker's views are looked up from the dialog's root view, reached through one of
        // them.
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.dp_year).getRootView();
        ((NumberPicker) picker.findViewById(R.id.dp_year)).setValue(2025);
        ((NumberPicker) picker.findViewById(R.id.dp_month)).setValue(4);
        ((NumberPicker) picker.findViewById(R.id.dp_day)).setValue(10);
        // Confirming applies the three picker values.
        picker.findViewById(R.id.dp_tv_confirm).performClick();
        idle();
    }

    private static void bill(double amount, int type, String category, String time, String book) throws Exception {
        // Every bill goes to account 现金. The time string is parsed with the pattern yyyy-MM-dd
        // HH:mm in the default time zone.
        WritePenUtils.newWritePen(amount, type, category, "现金", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time), book, "");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void chooseBook(int row) {
        click(R.id.report_book);
        // The book list lives in a popup window, not the activity, so it is taken from the
        // application's latest popup. row is a child index: 0 for 日常 and 1 for 旅行, as set up.
        RecyclerView books = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choose_book_item_recyclerview);
        books.getChildAt(row).performClick();
        idle();
    }

    /** The category rows the user sees: "rank name amount share". */
    private List<String> rows(int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only category rows have a name view, so bill rows shown under an opened category are
            // skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.rli0_name);
            if (name != null) {
                rows.add(text(list.getChildAt(i), R.id.rli0_position) + " " + name.getText() + " " + text(list.getChildAt(i), R.id.rli0_data) + " " + text(list.getChildAt(i), R.id.rli0_total_proportion));
            }
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void reportSumsTheBookBillsByCategoryAndPeriod() {
        assertEquals("2025年 4 月10 日", text(activity.getWindow().getDecorView(), R.id.rs_date_type_item));
        assertEquals("日常", text(activity.getWindow().getDecorView(), R.id.report_book_item));
        // Year view: both months of expenses, the other book's left out; ranked by share, not by name.
        assertEquals("[1. 交通. 2笔 90.00 元 64.29%, 2. 餐饮. 2笔 50.00 元 35.71%]", rows(R.id.expenditure_recyclerview).toString());
        // Shares come from the 140 total: 90 / 140 = 64.29% and 50 / 140 = 35.71%.
        assertEquals("￥ 140.0", text(activity.getWindow().getDecorView(), R.id.expenditure_total));

        click(R.id.report_month);
        // April alone: 60 and 40 out of 100.
        String april = "[1. 交通. 1笔 60.00 元 60.00%, 2. 餐饮. 1笔 40.00 元 40.00%]";
        assertEquals(april, rows(R.id.expenditure_recyclerview).toString());
        assertEquals("￥ 100.0", text(activity.getWindow().getDecorView(), R.id.expenditure_total));

        // The bar chart shows the same figures.
        click(R.id.report_chart);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expenditure_bar_chart).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.expenditure_pie_chart).getVisibility());
        assertEquals(april, rows(R.id.expenditure_recyclerview).toString());
        BarDataSet bars = (BarDataSet) ((BarChart) activity.findViewById(R.id.expenditure_bar_chart)).getData().getDataSetByIndex(0);
        // The bars follow the list's order, so entry 0 is 交通 and entry 1 is 餐饮.
        assertEquals(60f, bars.getEntryForIndex(0).getY(), 0);
        assertEquals(40f, bars.getEntryForIndex(1).getY(), 0);

        // The other book holds only its own bill.
        chooseBook(1);
        assertEquals("旅行", text(activity.getWindow().getDecorView(), R.id.report_book_item));
        // 999 is the only 旅行 bill, so it is 100% of that book.
        assertEquals("[1. 餐饮. 1笔 999.00 元 100.00%]", rows(R.id.expenditure_recyclerview).toString());
        // Back to 日常 so the income check below sees its bills.
        chooseBook(0);

        click(R.id.report_year);
        ((SmartTabLayout) activity.findViewById(R.id.report_smartTabLayout)).getTabAt(1).performClick();
        idle();
        // Tab 1 holds income; in year view the shares are 1000 / 1500 = 66.67% and 500 / 1500 =
        // 33.33%.
        assertEquals("[1. 奖金. 1笔 1000.00 元 66.67%, 2. 工资. 1笔 500.00 元 33.33%]", rows(R.id.income_recyclerview).toString());
        assertEquals("￥ 1500.0", text(activity.getWindow().getDecorView(), R.id.income_total));
    }

    @Test
    public void rowOpensToItsBillsAndEmptyPeriodShowsTheEmptyView() {
        RecyclerView list = activity.findViewById(R.id.expenditure_recyclerview);
        // Opening the 交通 row adds its two bills under it. The list then holds the row, the 30.00
        // and 60.00 bills, and the 餐饮 row.
        list.getChildAt(0).performClick();
        idle();
        assertEquals(4, list.getChildCount());
        assertEquals("30.00", text(list.getChildAt(1), R.id.rli1_amount));
        assertEquals("60.00", text(list.getChildAt(2), R.id.rli1_amount));

        // 10 April has no bills, so the list keeps a single child that is not a category row, and
        // the amount header is hidden.
        click(R.id.report_day);
        assertEquals(1, list.getChildCount());
        assertEquals("[]", rows(R.id.expenditure_recyclerview).toString());
        assertEquals(View.GONE, activity.findViewById(R.id.expenditure_amount).getVisibility());
    }

    @Test
    public void barChartShowsEightBarsPerScreenOnEveryRefresh() throws Exception {
        String[] names = {"房租", "购物", "医疗", "通讯", "娱乐", "学习", "日用", "宠物"};
        // Added on 7 April in 日常, these make ten expense categories. Their year totals are 交通 90,
        // 房租 85, 购物 75, 医疗 65, 通讯 55, 餐饮 50, 娱乐 45, 学习 35, 日用 25 and 宠物 15.
        int[] amounts = {85, 75, 65, 55, 45, 35, 25, 15};
        for (int i = 0; i < names.length; i++) {
            bill(amounts[i], 0, names[i], "2025-04-07 10:00", "100");
        }
        // Switching to the chart, then to month, then back to year makes the chart load its data
        // more than once before it is checked.
        click(R.id.report_chart);
        click(R.id.report_month);
        click(R.id.report_year);
        // Ten categories: the first screen holds ranks 1 to 8, down to 学习; 日用 (rank 9) is off it.
        BarChart chart = activity.findViewById(R.id.expenditure_bar_chart);
        // The chart is measured and laid out at 1000×600 by hand so it has a size to draw in.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 600);
        Set<String> drawn = new TreeSet<>();
        // Only text drawn through drawText(String, float, float, Paint) is recorded and nothing is
        // painted, which is enough to see which labels appear.
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(true, drawn.contains("学习"));
        assertEquals(false, drawn.contains("日用"));
    }
}
