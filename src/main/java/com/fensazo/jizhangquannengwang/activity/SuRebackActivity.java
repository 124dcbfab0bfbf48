/*
 * Collects a feedback entry and sends it with HttpUtils.postAddService. The type comes from a
 * three-item grid whose selection lives in typeChoseAdapter. Images picked through
 * ACTION_GET_CONTENT are kept as Uris in images, shown by imageAdapter, and read only at submit
 * time. submit checks the title and content, encodes each image as Base64 text and sends
 * everything in one request. On success the activity finishes with RESULT_OK; otherwise it stays
 * open with the input intact.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.TypeChoseAdapter;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes a new piece of feedback: a type, a title, the text and any images picked from the
 * gallery. On success it returns RESULT_OK, so the list reloads.
 */
public class SuRebackActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the gallery result.
     */
    private static final int REQUEST_IMAGE = 1;

    TextView suaName;
    ImageView suaReturn;
    RelativeLayout suaTitle;
    EditText etTitle;
    EditText etContent;
    RecyclerView rcImag;
    LinearLayout ll;
    RecyclerView rcType;
    LinearLayout ll01;
    Button btBottom;
    private TypeChoseAdapter typeChoseAdapter;
    /**
     * imageAdapter holds this list by reference, so adding to it and calling notifyDataSetChanged
     * updates the grid.
     */
    private final List<Uri> images = new ArrayList<>();
    private BaseQuickAdapter<Uri, BaseViewHolder> imageAdapter;

    @Override
    protected void init() {
        setContentView(R.layout.su_activity_reback);
        ButterKnife.bind(this);
        rcType.setLayoutManager(new GridLayoutManager(this, 3));
        // The three labels fill exactly one row of the three-column grid.
        typeChoseAdapter = new TypeChoseAdapter(Arrays.asList("功能建议", "使用问题", "其他"));
        rcType.setAdapter(typeChoseAdapter);
        typeChoseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the highlighted position changes here. getCurentType later reads whichever
                // position was tapped last.
                typeChoseAdapter.setCurrentPosition(position);
            }
        });

        rcImag.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.su_item_image, images) {
            @Override
            protected void convert(BaseViewHolder helper, Uri item) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        rcImag.setAdapter(imageAdapter);
        findViewById(R.id.sua_add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(SuRebackActivity.this).PlayClick();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any image MIME type is accepted, and each pick adds one Uri.
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri is ignored. Picking the same image twice adds
        // it twice.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            images.add(data.getData());
            imageAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sua_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.bt_bottom:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                submit();
                break;
        }
    }

    private void submit() {
        // Both fields are trimmed, so input made only of spaces counts as empty. The title is
        // checked before the content, and only the first problem is reported.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        List<String> base64Images = new ArrayList<>();
        for (Uri uri : images) {
            // try-with-resources closes the stream even when reading fails.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies the whole stream in 8192-byte chunks. For example, a 20000-byte image
                // takes reads of 8192, 8192 and 3616 bytes before read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // NO_WRAP keeps each encoded image on a single line with no inserted newlines.
                base64Images.add(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                // An image that cannot be read, including one whose openInputStream result is
                // null, is logged and skipped. The request still goes out with the remaining
                // images.
                LogUtils.i("读取图片失败" + e.toString());
            }
        }
        // All images are read and encoded before this request is made, so it carries their full
        // Base64 text in one call.
        HttpUtils.getInstance().postAddService(typeChoseAdapter.getCurentType(), title, content, base64Images, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
                DialogUtils.showDialog(SuRebackActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
                toast("提交失败，请检查网络");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                DialogUtils.dissDialog();
                if (resultBean.isIssucc()) {
                    toast("提交成功");
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On a rejected submit the screen stays open with the text and picked images
                    // kept.
                    toast(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                DialogUtils.dissDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if the submit is still running when the screen closes.
        DialogUtils.dissDialog();
    }
}
