/*
 * Shows the replies for one feedback entry. init builds an empty list, asks
 * HttpUtils.postGetReplys for the entry named by the int extra "data", and hands the returned
 * items to the adapter. The DialogUtils loading dialog covers the request, is closed in each
 * callback, and is closed again in onDestroy.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.ReplyBeanAdapter;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The thread of one piece of feedback (the "data" extra is its id): the user's messages on the
 * right, the staff's replies on the left, images open full screen.
 */
public class SuDetailsActivity extends BaseActivity {
    private ReplyBeanAdapter adapter;

    @Override
    protected void init() {
        setContentView(R.layout.su_activity_details);
        findViewById(R.id.sud_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(SuDetailsActivity.this).PlayClick();
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.sud_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and the adapter is attached before the request, so the screen
        // still has a list when loading fails.
        adapter = new ReplyBeanAdapter(new ArrayList<ReplyBean>());
        recyclerView.setAdapter(adapter);
        // Without the extra the id defaults to 0, and that id is still requested.
        HttpUtils.getInstance().postGetReplys(getIntent().getIntExtra("data", 0), new BaseCallback<ListResultBean<ReplyBean>>() {
            @Override
            public void onRequestBefore() {
                DialogUtils.showDialog(SuDetailsActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
                toast("获取反馈详情失败");
            }

            @Override
            public void onSuccess(Response response, ListResultBean<ReplyBean> result) {
                DialogUtils.dissDialog();
                // A null result or null items leaves the list empty and shows no message.
                if (result != null && result.getItems() != null) {
                    // setNewData replaces the adapter's contents rather than appending to them.
                    adapter.setNewData(result.getItems());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An error response only closes the dialog; only onFailure shows a message.
                DialogUtils.dissDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if the request is still running when the screen closes.
        DialogUtils.dissDialog();
    }
}
