/*
 * Shows a QR code built from a fixed prefix plus the long "timestamp" extra of the launching
 * intent, and closes when the return image is tapped. init reads the extra, encodes the text
 * through encodeAsBitmap and puts the bitmap into ijImg. The view fields are filled by the
 * generated binding class when ButterKnife.bind runs, so they are null before that call.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;

public class InvitationJoinActivity extends BaseActivity {

    /** The invitation text is this prefix and the book id; BookManagementActivity reads it back from a scan. */
    static final String INVITATION = "bo$ok55k@eepi%n15g*vj564dns#dvbb@1241v%4815&";

    TextView ijRlName;
    ImageView ijIvReturn;
    RelativeLayout ijRlTitle;
    ImageView ijImg;
    TextView addBookPrompt;
    LinearLayout ijLl;
    private long timestamp;

    @Override
    protected void init() {
        setContentView(R.layout.activity_invitation_join);
        ButterKnife.bind(this);

        // An absent extra yields 0, which the next check treats as a bad code: a toast is shown
        // and ijImg keeps whatever image the layout gave it.
        timestamp = getIntent().getLongExtra("timestamp", 0);

        if (timestamp==0){
            toast("二维码异常");
        }else {
            // The long is appended in decimal, so a timestamp of 1234 encodes the prefix followed
            // by "1234".
            Bitmap bitmap = encodeAsBitmap(INVITATION + timestamp);
            ijImg.setImageBitmap(bitmap);
        }
    }

    /**
     * Bound to the return image by the generated binding; it plays the click sound before
     * finishing.
     */
    public void onViewClicked() {
        ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
        finish();
    }

    /**
     * Encodes content as a QR bitmap. Returns null if either exception occurs, because bitmap is still
     * null after a WriterException.
     */
    private Bitmap encodeAsBitmap(String content) {
        //生成二维矩阵,编码时指定大小
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // Width and height are the requested size in pixels for the square code.
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, 150, 150);
            bitmap = new BarcodeEncoder().createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            return null;
        }


        return bitmap;
    }
}
