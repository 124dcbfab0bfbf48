/*
 * Runs one fingerprint scan when the screen opens and acts on the result. init reads the mode from
 * the "type" extra, sets up the title and login link for it, checks the hardware and enrolled
 * fingerprints, and starts FingerprintManager.authenticate. A match calls verified, which updates
 * the stored unlock type or opens the next screen and then closes. onDestroy cancels the scan
 * through cancellationSignal.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

/**
 * Fingerprint lock. The "type" extra picks the flow once a finger is recognised: 0 turns the lock
 * on, 1 turns it off, 2 and 3 turn it off and open gesture or numeric setup, 4 unlocks on return
 * from the background, and 5 unlocks at start and opens BillingInformationActivity.
 */
public class FingerprintActivity extends BaseActivity {
    private TextView fpText;
    private int fingerprint_type = 0;
    /**
     * Set only when a scan starts; it stays null when the device has no sensor or no enrolled
     * fingerprints.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Time of the last Back press in modes 4 and 5, for the two-press exit.
     */
    private long mExitTime;

    @Override
    protected void init() {
        setContentView(R.layout.activity_fingerprint);
        fingerprint_type = getIntent().getIntExtra("type", 0);
        fpText = findViewById(R.id.fp_text);
        View forget = findViewById(R.id.fp_forget_password);
        // As on the other lock screens, the entry modes hide the title bar and offer the login.
        if (fingerprint_type == 4 || fingerprint_type == 5) {
            findViewById(R.id.fp_title).setVisibility(View.GONE);
            forget.setVisibility(View.VISIBLE);
        } else {
            forget.setVisibility(View.GONE);
        }
        findViewById(R.id.fp_iv_return).setOnClickListener(v -> {
            ClickSoundEffectUtils.getInstance(this).PlayClick();
            finish();
        });
        forget.setOnClickListener(v -> {
            ClickSoundEffectUtils.getInstance(this).PlayClick();
            Intent intent = new Intent(this, LogInActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        FingerprintManager manager = getSystemService(FingerprintManager.class);
        // Without a sensor the screen stays open with a message and no scan runs.
        if (manager == null || !manager.isHardwareDetected()) {
            fpText.setText("当前设备不支持指纹");
            toast("当前设备不支持指纹");
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            fpText.setText("请先在系统设置中录入指纹");
            toast("请先在系统设置中录入指纹");
            return;
        }
        cancellationSignal = new CancellationSignal();
        // No crypto object and no flags are passed.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                verified();
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching finger only updates the message; the scan keeps listening for the
                // next try.
                fpText.setText("指纹验证失败，请重试");
                toast("指纹验证失败，请重试");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Errors end the scan; the system's message is shown and no new scan is started.
                fpText.setText(errString);
            }
        }, null);
    }

    /**
     * Mode 4 matches none of the branches and just finishes, revealing the screen underneath.
     */
    private void verified() {
        if (fingerprint_type == 0) {
            // Mode 0 stores unlock type 1; modes 1, 2 and 3 store 0.
            SharedPreferenceUtils.getInstance().setUnlockType(1);
            toast("指纹解锁设置成功");
        } else if (fingerprint_type == 1) {
            SharedPreferenceUtils.getInstance().setUnlockType(0);
            toast("关闭指纹解锁成功");
        } else if (fingerprint_type == 2 || fingerprint_type == 3) {
            SharedPreferenceUtils.getInstance().setUnlockType(0);
            // Modes 2 and 3 switch the lock to another kind: 2 opens gesture setup and 3 opens
            // numeric setup, each with type 0.
            Intent intent = new Intent(this, fingerprint_type == 2 ? GesturePasswordActivity.class : NumericPasswordActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (fingerprint_type == 5) {
            startActivity(BillingInformationActivity.class);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fingerprint_type == 4 || fingerprint_type == 5) {
                // mExitTime starts at 0, so the first Back press always shows the hint; a second
                // press within 2000 ms finishes every registered screen and ends the process.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    toast("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    MyActivityManager.finishAll();
                    System.exit(0);
                }
            } else {
                // In the settings modes Back just closes the screen, with no change to the unlock
                // type.
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the sensor scan so that no callback reaches the destroyed screen.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        super.onDestroy();
    }
}
