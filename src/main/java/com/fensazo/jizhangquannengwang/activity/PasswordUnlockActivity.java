package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

/**
 * Lock settings: shows which lock is on (UnlockType 0 none, 1 fingerprint, 2 gesture, 3 numeric;
 * one at a time) and starts the lock screens with their mode codes to set, change, switch or turn
 * off a lock. Switching from a lock first verifies it on its own screen.
 */
public class PasswordUnlockActivity extends BaseActivity {
    private static final Class<?>[] SCREENS = {null, FingerprintActivity.class,
            GesturePasswordActivity.class, NumericPasswordActivity.class};
    /**
     * CODES[current][lock]: the mode code for the screen that handles a tap on lock's row while
     * current is on. Row current = that screen's "turn off" code.
     */
    private static final int[][] CODES = {
            {0, 0, 0, 0},   // none: each screen sets its lock
            {0, 1, 2, 3},   // fingerprint: 1 off, 2 to gesture, 3 to numeric
            {0, 3, 1, 4},   // gesture: 1 off, 3 to fingerprint, 4 to numeric
            {0, 2, 3, 1},   // numeric: 1 off, 2 to fingerprint, 3 to gesture
    };
    private Switch swFingerprint;
    private Switch swGesture;
    private Switch swNumeric;
    private View changeGesture;
    private View changeNumeric;

    @Override
    protected void init() {
        setContentView(R.layout.activity_password_unlock);
        swFingerprint = findViewById(R.id.pu_sw_fingerprint);
        swGesture = findViewById(R.id.pu_sw_gesture);
        swNumeric = findViewById(R.id.pu_sw_numeric);
        changeGesture = findViewById(R.id.pu_change_gesture);
        changeNumeric = findViewById(R.id.pu_change_numeric);
        findViewById(R.id.pu_iv_return).setOnClickListener(v -> {
            ClickSoundEffectUtils.getInstance(this).PlayClick();
            finish();
        });
        findViewById(R.id.pu_fingerprint).setOnClickListener(v -> open(1));
        findViewById(R.id.pu_gesture).setOnClickListener(v -> open(2));
        findViewById(R.id.pu_numeric).setOnClickListener(v -> open(3));
        changeGesture.setOnClickListener(v -> start(GesturePasswordActivity.class, 2));
        changeNumeric.setOnClickListener(v -> start(NumericPasswordActivity.class, 4));
    }

    /**
     * The row of lock `lock` was tapped. With no lock on, that lock's screen sets it (mode 0);
     * otherwise the current lock's screen verifies it first, with the code that then turns it off
     * (same lock) or opens the other lock's setup.
     */
    private void open(int lock) {
        ClickSoundEffectUtils.getInstance(this).PlayClick();
        int current = SharedPreferenceUtils.getInstance().getUnlockType();
        start(SCREENS[current == 0 ? lock : current], CODES[current][lock]);
    }

    private void start(Class<?> cls, int type) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int unlockType = SharedPreferenceUtils.getInstance().getUnlockType();
        swFingerprint.setChecked(unlockType == 1);
        swGesture.setChecked(unlockType == 2);
        swNumeric.setChecked(unlockType == 3);
        changeGesture.setVisibility(unlockType == 2 ? View.VISIBLE : View.GONE);
        changeNumeric.setVisibility(unlockType == 3 ? View.VISIBLE : View.GONE);
    }
}
