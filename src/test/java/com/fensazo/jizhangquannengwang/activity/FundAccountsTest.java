/*
 * Drives the fund-account screens under Robolectric. A fresh AssetStewardActivity is set up before
 * each test, accounts are created through its add screen, and bills are written straight to the
 * database. The overview is then paused, resumed and idled so its rows and totals can be read as
 * text. The add and details screens are built from the intent the overview started, so they get
 * whatever extras it set. Rows are found by the text of one of their views, and a missing row
 * comes back as null.
 */
package com.fensazo.jizhangquannengwang.activity;

import static com.fensazo.jizhangquannengwang.activity.BillsTest.row;
import static com.fensazo.jizhangquannengwang.activity.BillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Fund accounts: the overview, adding one, and one account's details. */
@RunWith(RobolectricTestRunner.class)
public class FundAccountsTest extends ServerTest {
    /**
     * Replaced by openSteward before every test, so no test sees another test's screen.
     */
    private ActivityController<AssetStewardActivity> steward;

    @Before
    public void openSteward() {
        steward = Robolectric.buildActivity(AssetStewardActivity.class).setup();
    }

    /**
     * Writes one bill with category 餐饮 and book "1". The asserted figures below show type 0
     * counting as expenditure and 1 as income. The assertion makes a rejected write fail here
     * rather than as a wrong total later.
     */
    private static void bill(double amount, int type, String account, String date) {
        assertTrue(WritePenUtils.newWritePen(amount, type, "餐饮", account, Utils.getStringTurnDate(date), "1", ""));
    }

    /**
     * Returns the add screen instead of dropping it, so a caller can check whether it closed or
     * type into it again after a refusal.
     */
    private Activity add(String name, String amount) {
        click(steward.get(), R.id.calendar_iv_add);
        // Built from the intent the overview started, so the screen receives the extras the click
        // put there.
        Activity a = Robolectric.buildActivity(AddAssetStewardActivity.class, started(steward.get())).setup().get();
        type(a, R.id.add_as_name, name);
        type(a, R.id.add_as_amount, amount);
        click(a, R.id.add_as_ok);
        return a;
    }

    /**
     * Pausing and resuming lets the overview reload after bills were written behind its back.
     * Idling the main looper for two seconds runs any work it posts, including delayed work,
     * before anything is read.
     */
    private void refresh() {
        steward.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Throws if the row has no TextView with that id.
     */
    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void balancesOfTwoAccountsAndTheTotal() {
        assertTrue(add("工资卡", "100").isFinishing());
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // Cash gets 20 spent and 50 earned; the new card gets 30 spent.
        bill(20, 0, "现金", "2020-03-05 10:00");
        bill(50, 1, "现金", "2020-03-06 10:00");
        bill(30, 0, "工资卡", "2020-03-06 11:00");
        refresh();
        RecyclerView list = steward.get().findViewById(R.id.asset_steward_recycler_view);
        View cash = row(list, R.id.asi_name, "现金");
        // The balance column shows each account's entered amount, 0 for cash and 100 for the card,
        // while the bills appear only in the income and expenditure columns.
        assertEquals("0.00元", cell(cash, R.id.asi_amount));
        assertEquals("50.00元", cell(cash, R.id.asi_income));
        assertEquals("20.00元", cell(cash, R.id.asi_expenditure));
        View card = row(list, R.id.asi_name, "工资卡");
        assertEquals("100.00元", cell(card, R.id.asi_amount));
        assertEquals("30.00元", cell(card, R.id.asi_expenditure));
        // Totals: assets 0 + 100 = 100, revenue 50, expenses 20 + 30 = 50.
        assertEquals("100.00", text(steward.get(), R.id.asset_steward_total_assets));
        assertEquals("50.00", text(steward.get(), R.id.asset_steward_total_revenue));
        assertEquals("50.00", text(steward.get(), R.id.asset_steward_total_expenses));
    }

    @Test
    public void addingAnEmptyNameOrADuplicateIsRefused() {
        // 现金 is never added here, so it is an account the app already has. The same open screen is
        // reused for the second attempt and keeps the amount 5.
        Activity a = add("", "5");
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.add_as_name, "现金");
        click(a, R.id.add_as_ok);
        assertEquals("已存在该资金项", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the add screen.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void detailsListBillsByDayOpenOneAndModifyAndDeleteTheAccount() {
        bill(20, 0, "现金", "2020-03-05 10:00");
        bill(50, 1, "现金", "2020-03-06 10:00");
        // A bill on another account, used at the end to show that deleting one account leaves the
        // others.
        bill(8, 0, "微信", "2020-03-06 12:00");
        refresh();
        row(steward.get().findViewById(R.id.asset_steward_recycler_view), R.id.asi_name, "现金").performClick();
        Activity d = Robolectric.buildActivity(FundDetailsActivity.class, started(steward.get())).setup().get();
        // Cash was entered with 0, so its balance here is 0 + 50 − 20 = 30.
        assertEquals("30.00", text(d, R.id.df_amount));
        RecyclerView bills = d.findViewById(R.id.df_recycler_view);
        // Bills are grouped under one header per day, written as month, day and weekday; 6 March
        // 2020 was a Friday.
        assertNotNull(row(bills, R.id.recen_bill_lvo_date, "3月 6号  周五"));
        View day5 = row(bills, R.id.recen_bill_lvo_date, "3月 5号  周四");
        assertEquals("20.00", cell(day5, R.id.recen_bill_lvo_expenditure_amount));
        row(bills, R.id.rbli_amount, "20.00").performClick();
        Intent open = started(d);
        assertEquals(BillingDetailsActivty.class.getName(), open.getComponent().getClassName());
        // The bill screen receives the whole day's list and an index into it. The entry at that
        // index must be the clicked 20.00 bill.
        List<WritePenBeanEA> dayBills = (List<WritePenBeanEA>) open.getSerializableExtra("writePenBeans");
        assertEquals(20, dayBills.get(open.getIntExtra("position", -1)).getWp_amount_money(), 0.001);

        click(d, R.id.df_selected_modify);
        Dialog modify = ShadowDialog.getLatestDialog();
        // A rename carries the account's bills with it.
        ((EditText) modify.findViewById(R.id.fm_name)).setText("零钱");
        ((EditText) modify.findViewById(R.id.fm_amount)).setText("100");
        modify.findViewById(R.id.fm_submit).performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("零钱", text(d, R.id.df_name));
        // The new entered amount plus the bills: 100 + 50 − 20 = 130.
        assertEquals("130.00", text(d, R.id.df_amount));

        click(d, R.id.df_delete);
        // The delete takes effect only after the confirm button in the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        assertTrue(d.isFinishing());
        refresh();
        // The renamed account is gone from the overview, while 微信 still shows.
        assertNull(row(steward.get().findViewById(R.id.asset_steward_recycler_view), R.id.asi_name, "零钱"));
        assertNotNull(row(steward.get().findViewById(R.id.asset_steward_recycler_view), R.id.asi_name, "微信"));
    }
}
