/*
 * Walks the feedback flow end to end against the test server: an empty list, the new-feedback
 * form's checks, two submissions, the list in newest-first order, one entry's thread and its image
 * viewer. Each screen is built by hand from the Intent the previous one started, and a form's
 * result code is handed back to the list through receiveResult. The first submission carries two
 * images picked through ACTION_GET_CONTENT, which the thread and the viewer later show.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.ReplyBeanAdapter;
import com.fensazo.jizhangquannengwang.adapter.SuggestListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {

    /** Opens the form from the list's button, types and submits it; the list gets the form's result. */
    private void write(SuggestListActivity list, String title, String content, Uri... images) throws Exception {
        click(list.suslBtBottom);
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        // The form is built from the list's own request, so it gets whatever extras the list set.
        SuRebackActivity a = Robolectric.buildActivity(SuRebackActivity.class, form.intent).setup().get();
        for (Uri image : images) {
            // Each image goes through the add button and a faked picker answer that carries the
            // file Uri.
            click(a.findViewById(R.id.sua_add_image));
            Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        }
        a.etTitle.setText(title);
        a.etContent.setText(content);
        click(a.btBottom);
        // The form finishes after submitting, and the result code it set is forwarded to the list
        // with no data.
        waitFor(a::isFinishing);
        shadowOf(list).receiveResult(form.intent, shadowOf(a).getResultCode(), null);
    }

    @Test
    public void writeTwoSeeBothOpenOneAndViewItsImages() throws Exception {
        SuggestListActivity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        // With nothing stored yet, opening the list ends in the empty-list toast.
        waitFor(() -> "当前没有反馈".equals(ShadowToast.getTextOfLatestToast()));

        click(list.suslBtBottom);
        SuRebackActivity empty = Robolectric.buildActivity(SuRebackActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The title is checked before the content; with either one missing the form shows a toast
        // and stays open.
        click(empty.btBottom);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        empty.etTitle.setText("标题");
        click(empty.btBottom);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        // Two small temp files that differ in their last byte serve as distinct images.
        File png1 = File.createTempFile("img1", ".png");
        File png2 = File.createTempFile("img2", ".png");
        Files.write(png1.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        Files.write(png2.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 2});
        write(list, "闪退", "打开报表时闪退", Uri.fromFile(png1), Uri.fromFile(png2));
        write(list, "建议", "希望增加预算功能");
        SuggestListAdapter adapter = (SuggestListAdapter) list.suslRc.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("建议", adapter.getData().get(0).getTitle());   // newest first
        assertEquals("闪退", adapter.getData().get(1).getTitle());

        // Row 1 is the older entry, the one with images, and its details screen is built from the
        // list's request.
        click(itemAt(list.suslRc, 1));
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        SuDetailsActivity details = Robolectric.buildActivity(SuDetailsActivity.class, open).setup().get();
        RecyclerView thread = details.findViewById(R.id.sud_rc);
        // The thread holds one message, the submitted content.
        waitFor(() -> thread.getAdapter().getItemCount() == 1);
        assertEquals("打开报表时闪退", ((ReplyBeanAdapter) thread.getAdapter()).getData().get(0).getDescribe());
        View message = itemAt(thread, 0);
        assertEquals("打开报表时闪退", ((TextView) message.findViewById(R.id.tv_context)).getText().toString());

        RecyclerView images = message.findViewById(R.id.rc_img);
        // Tapping the second image opens the viewer at page index 1, labelled one-based over the
        // count as 2/2.
        click(itemAt(images, 1));
        Intent viewer = shadowOf(details).getNextStartedActivity();
        ImagesVIewActivity v = Robolectric.buildActivity(ImagesVIewActivity.class, viewer).setup().get();
        assertEquals(1, v.vpImages.getCurrentItem());
        assertEquals("2/2", v.tvImagePage.getText().toString());
    }
}
