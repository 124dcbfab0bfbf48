/*
 * Registers a static progress listener on SynchronizeService, starts the service, and writes each
 * report into the row for its step. Reports are moved to the UI thread before showStep touches any
 * views. onDestroy clears the listener, so later reports no longer reach this screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.service.SynchronizeService;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;

/**
 * 数据同步: starts one run of SynchronizeService and shows the progress of each of its six steps
 * (books, bills and invoices, each up and down) as the service reports it.
 */
public class SynchronousDataActviity extends BaseActivity {
    /**
     * Indexed by step number and parallel to STATE_IDS: entry i in each array belongs to step i.
     */
    private static final int[] PROGRESS_IDS = {R.id.sd_progress_0, R.id.sd_progress_1, R.id.sd_progress_2,
            R.id.sd_progress_3, R.id.sd_progress_4, R.id.sd_progress_5};
    private static final int[] STATE_IDS = {R.id.sd_state_0, R.id.sd_state_1, R.id.sd_state_2,
            R.id.sd_state_3, R.id.sd_state_4, R.id.sd_state_5};

    @Override
    protected void init() {
        setContentView(R.layout.activity_synchronous_data);
        findViewById(R.id.sd_iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(SynchronousDataActviity.this).PlayClick();
                finish();
            }
        });
        if (ConstantsBean.vip) {
            toast("开通会员后才能同步数据");
            return;
        }
        // The service reports from its worker thread and from OkHttp's threads.
        SynchronizeService.setUpdateUI(new SynchronizeService.UpdateUI() {
            @Override
            public void UpdateUI(final int step, final int status, final String progress, final int result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showStep(step, status, progress, result);
                    }
                });
            }
        });
        // The service is started after the listener is set, so even its first report has somewhere
        // to go.
        startService(new Intent(this, SynchronizeService.class));
    }

    private void showStep(int step, int status, String progress, int result) {
        // Steps outside 0 to 5 are ignored rather than indexing past the arrays.
        if (step < 0 || step >= STATE_IDS.length) {
            return;
        }
        ((TextView) findViewById(PROGRESS_IDS[step])).setText(progress);
        String state;
        // A failed result takes precedence over status. Status 2 with result 2 shows 同步失败, status
        // 2 with result 1 shows 已完成, and any other status with a result other than 2 shows 同步中.
        if (result == 2) {
            state = "同步失败";
        } else if (status == 2) {
            state = "已完成";
        } else {
            state = "同步中";
        }
        ((TextView) findViewById(STATE_IDS[step])).setText(state);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static listener stops the service from holding this destroyed activity.
        SynchronizeService.setUpdateUI(null);
    }
}
