/*
 * Drives the book-management screen under Robolectric against the test server, where books are
 * created from either tab's add tile, renamed, selected, deleted, and joined by scanning an
 * invitation. Each step taps a tile in a fragment's grid, which opens a dialog. press and
 * nameAndConfirm then click inside the newest dialog, and book reads the stored result back
 * through BookUtils. Type 1 goes with the personal tab and type 2 with the shared tab throughout.
 * Grid counts include the add tile, so two books show three children.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.PersonalAccountBookFragment;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.SharedLledgerFragment;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookManagementActivityTest extends ServerTest {
    private BookManagementActivity activity;

    @Before
    public void openScreen() {
        // A fresh activity per test, taken through setup so its fragments and their grids exist
        // before any tap.
        activity = Robolectric.buildActivity(BookManagementActivity.class).setup().get();
    }

    private static void idle() {
        // Runs what clicks have queued on the main looper, so dialogs, toasts and grid refreshes
        // are in place before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the grid of the first attached fragment of this class, and fails with the class's
     * simple name when none is attached.
     */
    private RecyclerView grid(Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView grid = f.getView().findViewById(R.id.pa_recycler);
                // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its child
                // views; only tiles that fit in that area can be counted or tapped.
                grid.measure(0, 0);
                grid.layout(0, 0, 1080, 1920);
                return grid;
            }
        }
        throw new AssertionError(page.getSimpleName());
    }

    /** Taps the tile with this name ("" is the add tile). */
    private void tap(Class<? extends Fragment> page, String name) {
        RecyclerView grid = grid(page);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.personal_account_book_item_name);
            if (text.getText().toString().equals(name)) {
                grid.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static void press(int id) {
        // Always the newest dialog, so each press must come after the dialog holding that id has
        // opened, or findViewById finds nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Types into the newest dialog's name field and confirms with R.id.nab_modify, the same pair
     * used both to add and to rename.
     */
    private void nameAndConfirm(String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.nab_name)).setText(name);
        press(R.id.nab_modify);
    }

    /**
     * Linear search of one type's stored books by exact name; it returns null when none matches,
     * which the waits use to see a book appear or go.
     */
    private static BookBeanEA book(int type, String name) {
        for (BookBeanEA b : BookUtils.getBookList(type)) {
            if (name.equals(b.getBook_name())) return b;
        }
        return null;
    }

    @Test
    public void createRenameSelectAndDeleteBooks() throws Exception {
        tap(PersonalAccountBookFragment.class, "");
        nameAndConfirm("日常");
        waitFor(() -> book(1, "日常") != null);
        tap(PersonalAccountBookFragment.class, "");
        nameAndConfirm("旅行");
        waitFor(() -> book(1, "旅行") != null);
        // The shared tab's add tile first offers a choice, and R.id.nab_book_new leads to the same
        // name dialog.
        tap(SharedLledgerFragment.class, "");
        press(R.id.nab_book_new);
        nameAndConfirm("家庭");
        waitFor(() -> book(2, "家庭") != null);
        // Two personal books plus the add tile make three children; one shared book plus the add
        // tile makes two.
        assertEquals(3, grid(PersonalAccountBookFragment.class).getChildCount());
        assertEquals(2, grid(SharedLledgerFragment.class).getChildCount());

        tap(PersonalAccountBookFragment.class, "日常");
        press(R.id.bmd_book_edit);
        nameAndConfirm("日常开销");
        assertEquals("修改账本成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(book(1, "日常开销"));

        // The stored selection is the book's timestamp as a string, so the timestamp is read
        // before the tap.
        long travel = book(1, "旅行").getBook_timestamp();
        tap(PersonalAccountBookFragment.class, "旅行");
        press(R.id.bmd_book_selected);
        assertEquals(String.valueOf(travel), SharedPreferenceUtils.getInstance().getBookId());

        tap(PersonalAccountBookFragment.class, "旅行");
        press(R.id.bmd_book_delete);
        press(R.id.fd_submit);
        // Confirming with R.id.fd_submit deletes the book, leaving one book and the add tile.
        waitFor(() -> book(1, "旅行") == null && grid(PersonalAccountBookFragment.class).getChildCount() == 2);

        // With one personal book left, delete is refused at once with a toast and no confirm step,
        // and the book stays.
        tap(PersonalAccountBookFragment.class, "日常开销");
        press(R.id.bmd_book_delete);
        assertEquals("最后一个账本不能删除！", ShadowToast.getTextOfLatestToast());
        assertNotNull(book(1, "日常开销"));
    }

    @Test
    public void deletedSharedBookLeavesTheGridAndTheLastOneStays() throws Exception {
        // The loop variable is a fresh final value on each pass, so each waitFor lambda captures
        // its own name.
        for (String name : new String[]{"家庭", "同事"}) {
            tap(SharedLledgerFragment.class, "");
            press(R.id.nab_book_new);
            nameAndConfirm(name);
            waitFor(() -> book(2, name) != null);
        }
        tap(SharedLledgerFragment.class, "同事");
        press(R.id.bmd_book_delete);
        press(R.id.fd_submit);
        // Deleting one of two shared books leaves one book and the add tile.
        assertEquals(2, grid(SharedLledgerFragment.class).getChildCount());

        tap(SharedLledgerFragment.class, "家庭");
        press(R.id.bmd_book_delete);
        press(R.id.fd_submit);
        assertEquals("最后一个账本不能删除！", ShadowToast.getTextOfLatestToast());
        assertNotNull(book(2, "家庭"));
    }

    @Test
    public void invitationQrCodeAndJoiningByScan() throws Exception {
        // A shared book made by another device, straight on the server.
        String id = support.post("bookkeeping.create_account_book", "other", "book_name", "同事", "book_type", "2").get("code").getAsString();

        // A scan of another app's code is refused; one of an invitation joins its book.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // The join button starts ScanActivity for a result; that request Intent is reused below to
        // deliver each faked scan.
        tap(SharedLledgerFragment.class, "");
        press(R.id.nab_password_join);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // A text without the InvitationJoinActivity.INVITATION prefix is refused with a toast.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "http://example.com/" + id));
        idle();
        assertEquals("不是账本邀请二维码", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, InvitationJoinActivity.INVITATION + id));
        waitFor(() -> book(2, "同事") != null);
        assertEquals("加入账本成功", ShadowToast.getTextOfLatestToast());
        // The joined book keeps the server's id as its timestamp.
        assertEquals(Long.parseLong(id), book(2, "同事").getBook_timestamp());
        // The same invitation scanned again keeps one copy of the book.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, InvitationJoinActivity.INVITATION + id));
        // Clearing toasts first makes this wait end on the second scan's toast; after it, still
        // only one shared book is stored.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, BookUtils.getBookList(2).size());

        // Its invitation screen shows a QR code of the invitation text.
        SharedPreferenceUtils.getInstance().setWayLogin(1);
        tap(SharedLledgerFragment.class, "同事");
        press(R.id.bmd_book_invite);
        // The invite button starts InvitationJoinActivity without a result, and its Intent is
        // replayed into a new activity built here.
        Intent invite = shadowOf(activity).getNextStartedActivity();
        InvitationJoinActivity join = Robolectric.buildActivity(InvitationJoinActivity.class, invite).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) join.findViewById(R.id.ij_img)).getDrawable()).getBitmap();
        // The shown bitmap's ARGB pixels are turned into luminance, binarized and decoded with
        // ZXing, and the text must equal the invitation the scan path accepts.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(InvitationJoinActivity.INVITATION + id, new QRCodeReader().decode(image).getText());
    }
}
