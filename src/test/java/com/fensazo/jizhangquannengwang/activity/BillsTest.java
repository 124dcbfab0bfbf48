/*
 * Drives the bookkeeping screens: the home list and totals, writing a bill with the in-screen
 * keypad, editing and deleting from the details screen, category management, the agreement mask,
 * fund accounts and the selected book. Before each test the agreement is marked accepted, home is
 * set up and kept in a controller, and the test waits until the first book is selected. Child
 * screens are built from the intents home or another screen started, and home is paused and
 * resumed to read its data again after they finish. Rows are found through row(), which lays a
 * RecyclerView out at phone size so that its children exist.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.CategoryManagementAdapter;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Home, record a bill, its details (edit, delete), through the screens with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends ServerTest {
    /**
     * Kept as a controller so that tests can pause and resume home.
     */
    private ActivityController<BillingInformationActivity> home;

    @Before
    public void openHome() throws Exception {
        // Marking the agreement accepted first keeps home's mask and dialog out of the way; one
        // test clears the flag again.
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        home = Robolectric.buildActivity(BillingInformationActivity.class).setup();
        // The first start creates the first personal book on the server and selects it.
        waitFor(() -> !SharedPreferenceUtils.getInstance().getBookId().isEmpty());
    }

    /** Views laid out under a RecyclerView, as the user sees them. */
    static View row(RecyclerView list, int textId, String text) {
        // Pending main-thread work runs first so adapter changes are applied. The list is then
        // measured exactly 1080 wide and at most 1920 tall, and laid out so the visible children
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Only laid-out children are searched, so a row past 1920 px is not found and null is
        // returned. Passing "" just lays the list out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    static void keys(Activity a, int... ids) {
        // Taps the keys in order; for example 1, 2, point, 5 types 12.5.
        for (int id : ids) click(a, id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens write-a-bill from home's button. */
    private Activity write() {
        // The button starts WriteAnAccountActivity, which is then built from that recorded intent.
        click(home.get(), R.id.bi_write_note);
        return Robolectric.buildActivity(WriteAnAccountActivity.class, started(home.get())).setup().get();
    }

    private void backHome() {
        // Pause then resume runs home's resume path, and two seconds of looper time let work
        // posted there finish.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Activity recordExpense() {
        Activity w = write();
        // The default fund account is shown, and that is what is saved.
        assertEquals("现金", text(w, R.id.keyboard_tv_money_type));
        // Tapping 购物 picks the category, and the keys 1, 2, point, 5 give 12.5, which home shows
        // as 12.50.
        row(w.findViewById(R.id.an_account_recyclerview), R.id.write_account_aategory_item_name, "购物").performClick();
        keys(w, R.id.keyboard_tv_1, R.id.keyboard_tv_2, R.id.keyboard_tv_point, R.id.keyboard_tv_5);
        type(w, R.id.keyboard_et_remarks, "文具");
        // carry_out saves and finishes at once, so no wait is needed.
        click(w, R.id.an_account_carry_out);
        assertTrue(w.isFinishing());
        backHome();
        return w;
    }

    @Test
    public void expenseShowsOnHomeUnderTodayWithTheTotal() {
        recordExpense();
        View r = row(home.get().findViewById(R.id.bi_recyclerview), R.id.bii_category, "购物");
        assertNotNull(r);
        // The amount column reads the value, two spaces, then the currency unit.
        assertEquals("12.50  元", ((TextView) r.findViewById(R.id.bii_amount)).getText().toString());
        assertEquals("支出", ((TextView) r.findViewById(R.id.bii_types)).getText().toString());
        assertEquals("12.50", text(home.get(), R.id.bi_expenditure));
        // With one bill recorded, index 0 is that bill, saved to the book home selected.
        WritePenBeanEA bill = WritePenUtils.getAllWritePenType().get(0);
        assertEquals("文具", bill.getWp_remarks());
        assertEquals("现金", bill.getWp_saccount_type());
        assertEquals(SharedPreferenceUtils.getInstance().getBookId(), bill.getWp_book_id());
    }

    @Test
    public void incomeOfASumAndTheAmountChecks() {
        Activity w = write();
        // A category picked on the expense tab is not kept for the income (水果's index is the income count).
        row(w.findViewById(R.id.an_account_recyclerview), R.id.write_account_aategory_item_name, "水果").performClick();
        // aa_cl2 switches to the income tab, and row only lays its grid out again. No income
        // category is tapped, so the 工资 that home shows later is the one the tab starts with.
        click(w, R.id.aa_cl2);
        row(w.findViewById(R.id.an_account_recyclerview), R.id.write_account_aategory_item_name, "");
        // Pressing + after 12 closes the first operand as 12.0, so the display reads 12.0+3.5. ok
        // then evaluates it to 15.5 without saving.
        keys(w, R.id.keyboard_tv_1, R.id.keyboard_tv_2, R.id.keyboard_tv_increase, R.id.keyboard_tv_3,
                R.id.keyboard_tv_point, R.id.keyboard_tv_5);
        assertEquals("12.0+3.5", text(w, R.id.wn_amount));
        click(w, R.id.keyboard_tv_ok);
        assertEquals("15.5", text(w, R.id.wn_amount));

        ((TextView) w.findViewById(R.id.wn_amount)).setText("");
        // An empty amount and 0.00 are refused with two different toasts, and the screen stays
        // open.
        click(w, R.id.an_account_carry_out);
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) w.findViewById(R.id.wn_amount)).setText("0.00");
        click(w, R.id.an_account_carry_out);
        assertEquals("金额不能为零", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());

        // Keys typed onto 0.00 give 15.5. ok on a plain amount with no pending sum saves and
        // finishes, and home then shows 15.50 as income.
        keys(w, R.id.keyboard_tv_1, R.id.keyboard_tv_5, R.id.keyboard_tv_point, R.id.keyboard_tv_5, R.id.keyboard_tv_ok);
        assertTrue(w.isFinishing());
        backHome();
        assertNotNull(row(home.get().findViewById(R.id.bi_recyclerview), R.id.bii_category, "工资"));
        assertEquals("15.50", text(home.get(), R.id.bi_income));
    }

    /** Opens the details of home's only row. */
    private Activity details() {
        // Tapping home's 购物 row starts the details screen, which is built from that intent.
        row(home.get().findViewById(R.id.bi_recyclerview), R.id.bii_category, "购物").performClick();
        return Robolectric.buildActivity(BillingDetailsActivty.class, started(home.get())).setup().get();
    }

    @Test
    public void editTheAmountFromTheDetails() {
        recordExpense();
        Activity d = details();
        // modify_bill starts write-a-bill with the extra type set to 1, and the screen opens
        // showing 12.5.
        row(d.findViewById(R.id.bd_recyclerview), R.id.bbdi_category, "购物").findViewById(R.id.bbdi_modify_bill).performClick();
        Intent edit = started(d);
        assertEquals(1, edit.getIntExtra("type", 0));
        Activity w = Robolectric.buildActivity(WriteAnAccountActivity.class, edit).setup().get();
        assertEquals("12.5", text(w, R.id.wn_amount));
        // Four deletes remove 12.5 one character at a time, then 30 is typed. ok saves in place,
        // so there is still one bill, now 30, still under 购物.
        keys(w, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete,
                R.id.keyboard_tv_3, R.id.keyboard_tv_0, R.id.keyboard_tv_ok);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<WritePenBeanEA> bills = WritePenUtils.getAllWritePenType();
        assertEquals(1, bills.size());
        assertEquals(30, bills.get(0).getWp_amount_money(), 0.001);
        assertEquals("购物", bills.get(0).getWp_source_use());
        backHome();
        assertEquals("30.00", text(home.get(), R.id.bi_expenditure));
    }

    @Test
    public void deleteFromTheDetailsDropsItFromHome() {
        recordExpense();
        Activity d = details();
        row(d.findViewById(R.id.bd_recyclerview), R.id.bbdi_category, "购物").findViewById(R.id.bbdi_delete).performClick();
        // Confirming removes the bill and finishes details; idle runs whatever the click posted
        // before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.isFinishing());
        assertTrue(WritePenUtils.getAllWritePenType().isEmpty());
        assertEquals(null, row(home.get().findViewById(R.id.bi_recyclerview), R.id.bii_category, "购物"));
    }

    /** The category names of write-a-bill's grid, in order. */
    private static String grid(Activity w) {
        RecyclerView list = w.findViewById(R.id.an_account_recyclerview);
        // row with "" only lays the grid out. The names are joined with spaces, e.g. "购物 餐饮 日用 ".
        row(list, R.id.write_account_aategory_item_name, "");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.write_account_aategory_item_name)).getText()).append(' ');
        }
        return names.toString();
    }

    /** Opens the categories from write-a-bill's "添加". */
    private Activity categories() {
        Activity w = write();
        // The grid's 添加 item starts category management.
        row(w.findViewById(R.id.an_account_recyclerview), R.id.write_account_aategory_item_name, "添加").performClick();
        return Robolectric.buildActivity(CategoryManagementActivity.class, started(w)).setup().get();
    }

    private static void addCategory(Activity c, String name) {
        // The add button opens a popup. The 水果 entry is picked in its list, the typed name is set,
        // and etp_duei confirms with a success toast.
        click(c, R.id.category_management_add_category);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(pop.findViewById(R.id.etp_recycler), R.id.eti_name, "水果").performClick();
        ((EditText) pop.findViewById(R.id.etp_category_link)).setText(name);
        pop.findViewById(R.id.etp_duei).performClick();
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theSixteenthCategoryCanBeScrolledToAndTappedOnAPhone() {
        Activity c = categories();
        addCategory(c, "奶茶");
        RecyclerView shown = c.findViewById(R.id.category_management_recyclerview);
        ((View) shown.getParent().getParent()).scrollTo(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View last = null;
        for (int i = 0; i < shown.getChildCount(); i++) {
            TextView name = shown.getChildAt(i).findViewById(R.id.cm_name);
            if ("奶茶".equals(name.getText().toString())) last = shown.getChildAt(i);
        }
        assertNotNull(last);
        // getGlobalVisibleRect is true only when part of the row is on screen, so the new 16th
        // category is reachable. Tapping its cm_gn hides it and leaves 15 shown.
        assertTrue(last.getGlobalVisibleRect(new Rect()));
        click(last.findViewById(R.id.cm_gn));
        assertEquals(15, shown.getAdapter().getItemCount());
    }

    @Test
    public void addHideAndReorderCategories() {
        Activity c = categories();

        addCategory(c, "奶茶");
        RecyclerView shown = c.findViewById(R.id.category_management_recyclerview);
        assertNotNull(row(shown, R.id.cm_name, "奶茶"));

        // cm_gn on a shown row moves it from the shown list to the hidden list.
        row(shown, R.id.cm_name, "交通").findViewById(R.id.cm_gn).performClick();
        assertEquals(null, row(shown, R.id.cm_name, "交通"));
        assertNotNull(row(c.findViewById(R.id.category_management_hide), R.id.cm_name, "交通"));

        // Drags the first row below the second, as ItemTouchHelper does.
        CategoryManagementAdapter adapter = (CategoryManagementAdapter) shown.getAdapter();
        // Calls the adapter's drag hooks with the holders at positions 0 and 1, which swaps them
        // and stores the new order.
        RecyclerView.ViewHolder first = shown.findViewHolderForAdapterPosition(0);
        adapter.onItemDragStart(first);
        adapter.onItemDragMoving(first, shown.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(first);

        // A fresh write-a-bill reads the stored order: 购物 now leads, 交通 is hidden and 奶茶 is added.
        String names = grid(Robolectric.buildActivity(WriteAnAccountActivity.class).setup().get());
        assertTrue(names, names.startsWith("购物 餐饮 日用 "));
        assertFalse(names, names.contains("交通"));
        assertTrue(names, names.contains("奶茶"));
    }

    @Test
    public void aSecondDragBeforeAnyReloadKeepsTheOrder() {
        String before = grid(write());
        RecyclerView shown = categories().findViewById(R.id.category_management_recyclerview);
        CategoryManagementAdapter adapter = (CategoryManagementAdapter) shown.getAdapter();
        // Two swaps of rows 0 and 1 cancel out. Laying out before each one refreshes the holders,
        // so the second drag acts on the order the first one left.
        for (int i = 0; i < 2; i++) {
            row(shown, R.id.cm_name, "");
            RecyclerView.ViewHolder first = shown.findViewHolderForAdapterPosition(0);
            adapter.onItemDragStart(first);
            adapter.onItemDragMoving(first, shown.findViewHolderForAdapterPosition(1));
            adapter.onItemDragEnd(first);
        }
        assertEquals(before, grid(Robolectric.buildActivity(WriteAnAccountActivity.class).setup().get()));
    }

    @Test
    public void anAmountBelowOneCanBeTypedFromTheZeroDisplay() {
        Activity w = write();
        // Point, 0, 5 typed from the zero display give 0.05. Three deletes remove the 5, the 0 and
        // the point, leaving the zero display, which 7 then replaces.
        keys(w, R.id.keyboard_tv_point, R.id.keyboard_tv_0, R.id.keyboard_tv_5);
        assertEquals("0.05", text(w, R.id.wn_amount));
        keys(w, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_7);
        assertEquals("7", text(w, R.id.wn_amount));
    }

    @Test
    public void homeStaysCoveredUntilTheAgreementIsAccepted() {
        // With the flag cleared, resuming home shows the mask and the agreement dialog again.
        // Accepting stores the flag and hides the mask.
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
        home.pause().resume();
        View mask = home.get().findViewById(R.id.yszc_bg);
        assertEquals(View.VISIBLE, mask.getVisibility());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, mask.getVisibility());
        assertTrue(SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false));
    }

    @Test
    public void theFundPopupsAddOpensTheAddAccountScreenAndTheNewAccountIsListedOnReturn() {
        // Kept as a controller so write-a-bill can be resumed after the add screen returns.
        ActivityController<WriteAnAccountActivity> w = Robolectric.buildActivity(WriteAnAccountActivity.class).setup();
        click(w.get(), R.id.keyboard_tv_money_type);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.asb_item_add).performClick();
        Intent add = started(w.get());
        assertEquals(AddAssetStewardActivity.class.getName(), add.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AddAssetStewardActivity.class, add).setup().get();
        type(a, R.id.add_as_name, "饭卡");
        type(a, R.id.add_as_amount, "50");
        click(a, R.id.add_as_ok);
        // Resuming write-a-bill reads the fund accounts again, so the new 饭卡 appears in the
        // popup's list.
        w.pause().resume();
        click(w.get(), R.id.keyboard_tv_money_type);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(row(pop.findViewById(R.id.asb_item_recyclerview), R.id.asb_item_adapter_name, "饭卡"));
    }

    @Test
    public void aSelectedSharedBookStaysSelectedWhenHomeChecksTheBook() {
        // Book 42 is stored locally as a type 2 book and selected. The SSMessageBean posted on the
        // default EventBus makes home check the book, and the selection must still be 42.
        BookUtils.newAccountBook(42, "家庭", 2);
        SharedPreferenceUtils.getInstance().setBookId("42");
        EventBus.getDefault().post(new SSMessageBean(777));
        assertEquals("42", SharedPreferenceUtils.getInstance().getBookId());
    }
}
