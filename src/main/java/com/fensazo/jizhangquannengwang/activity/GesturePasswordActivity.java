/*
 * Sets, checks, changes or removes a pattern lock, and the integer "type" extra picks which. init
 * binds the views, reads the type and installs a listener on the LockPatternViewGroup. isFirstSet
 * and isSecondSet switch the view between its first and second entry, which drives a two-step flow
 * through onFirstSetPattern and onSecondSetPattern. A pattern is saved through
 * SharedPreferenceUtils as digits, each followed by a comma, together with an unlock type: 2 after
 * a new pattern is set, 0 after it is removed. Types 5 and 6 act as an entry gate: the title bar
 * is hidden, the forgot-password link is shown, and back must be pressed twice to end the process.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.widget.GesturePassword.LockPatternViewGroup;

import java.util.List;

public class GesturePasswordActivity extends BaseActivity {

    @BindView(R.id.gesture_password_iv_return)
    ImageView gesturePasswordIvReturn;
    @BindView(R.id.gesture_password_selected_date)
    TextView gesturePasswordSelectedDate;
    @BindView(R.id.gesture_password_title)
    RelativeLayout gesturePasswordTitle;
    @BindView(R.id.gesture_password_text)
    TextView gesturePasswordText;
    @BindView(R.id.gesture_password_pwd)
    LockPatternViewGroup gesturePasswordPwd;
    @BindView(R.id.gp_forget_password)
    TextView gpForgetPassword;
    /**
     * Type 0 sets a new pattern, entered twice. Types 1 to 6 first check the stored pattern. On
     * success, 1 removes it, 2 moves on to setting a new one, 3 opens the fingerprint screen, 4
     * opens the numeric screen, 5 just closes, and 6 opens BillingInformationActivity. Type 2 is
     * rewritten to 0 during the flow.
     */
    private int gesture_type = 0;

    @Override
    protected void init() {
        setContentView(R.layout.activity_gesture_password);
        ButterKnife.bind(this);
        gesture_type = getIntent().getIntExtra("type", 0);

        if (gesture_type == 5 || gesture_type == 6) {
            gpForgetPassword.setVisibility(View.VISIBLE);
            gesturePasswordTitle.setVisibility(View.GONE);
        } else {
            gpForgetPassword.setVisibility(View.GONE);
            gesturePasswordTitle.setVisibility(View.VISIBLE);
        }

        // Every mode starts in first-entry mode, so the first pattern always arrives in
        // onFirstSetPattern.
        gesturePasswordPwd.isFirstSet(true);
        gesturePasswordText.setText("请输入解锁图案");
        gesturePasswordPwd.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
            @Override
            public void onBlockSelected(int position) {

            }

            @Override
            public void onGestureEvent(boolean matched, List<Integer> password) {

            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }

            @Override
            public void onFirstSetPattern(boolean matched, List<Integer> password) {
                // Here matched is the view's length check, and the failure toast asks for four or
                // more points.
                if (matched) {//密码长度验证通过
                    if (gesture_type == 0) {//初次设置密码或修改密码（第一次点的点符合长度限制）

                        gesturePasswordPwd.isFirstSet(false);
                        gesturePasswordText.setText(getResources().getString(R.string.create_second));
                        gesturePasswordPwd.isSecondSet(true);
                    } else if (gesture_type == 1 || gesture_type == 2 || gesture_type == 3 || gesture_type == 4 || gesture_type == 5 || gesture_type == 6) {//先验证原手势密码
                        // The pattern is written in the stored format, with a trailing comma:
                        // [1,4,7,8] becomes "1,4,7,8,". equals therefore succeeds only for the
                        // identical sequence in the identical order.
                        StringBuffer buffer = new StringBuffer();
                        for (int i : password) {
                            buffer.append(i + ",");
                        }
                        if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(buffer.toString())) {//手势密码验证成功
                            if (gesture_type == 1) {//关闭手势密码
                                toast("关闭手势密码成功");
                                SharedPreferenceUtils.getInstance().setUnlockType(0);
                                finish();
                            } else if (gesture_type == 2) {//修改手势密码(验证原密码后,设置新密码,设置新密码也需要确认一次)
                                // Switching to type 0 makes the next accepted pattern follow the
                                // set-twice path as a new pattern.
                                gesture_type=0;
                                gesturePasswordText.setText("请输入新的解锁图案");
                                gesturePasswordPwd.isFirstSet(true);
                            } else if (gesture_type == 3) {//验证通过后改为设置指纹密码

                                toast("手势密码验证成功");
                                Intent intent = new Intent(GesturePasswordActivity.this, FingerprintActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                SharedPreferenceUtils.getInstance().setUnlockType(0);
                                finish();
                            }else if (gesture_type == 4) {//验证通过后改为设置数字密码

                                toast("手势密码验证成功");
                                Intent intent = new Intent(GesturePasswordActivity.this, NumericPasswordActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                SharedPreferenceUtils.getInstance().setUnlockType(0);
                                finish();
                            }else if (gesture_type == 5) {//通过手势密码进入软件(手势密码验证)
                               finish();
                            } else if (gesture_type == 6) {
                                startActivity(BillingInformationActivity.class);
                                finish();
                            }

                        } else {
                            // A wrong pattern returns the view to first entry; this code keeps no
                            // count of failed attempts.
                            toast("密码错误,请重新输入");
                            gesturePasswordText.setText("请输入解锁图案");
                            gesturePasswordPwd.isFirstSet(true);
                        }
                    }

                } else {//点数不足
                    toast("请输入4个点以上");
                }
            }

            @Override
            public void onSecondSetPattern(boolean matched, List<Integer> password) {
                if (matched) {//两次图案一致
                    StringBuffer buffer = new StringBuffer();
                    for (int i : password) {
                        buffer.append(i + ",");
                    }
                    // The view leaves second-entry mode. Storing unlock type 2 and the new string
                    // replaces any earlier pattern.
                    gesturePasswordPwd.isSecondSet(false);
                    ToastUtils.showShortToast("密码设置成功");

                    SharedPreferenceUtils.getInstance().setUnlockType(2);
                    SharedPreferenceUtils.getInstance().setUnlockPassword(buffer.toString());
                    finish();

                } else {//两次图案不一致
                    // In type 0 a mismatch makes the user start again from the first pattern.
                    if (gesture_type == 0) {//重新设置
                        gesturePasswordPwd.isFirstSet(true);
                        gesturePasswordText.setText("请输入解锁图案");
                    } else if (gesture_type == 1) {//关闭手势密码
                        // Type 1 repeats the check against the stored pattern here, for the case
                        // where the view is in second-entry mode.
                        StringBuffer buffer = new StringBuffer();
                        for (int i : password) {
                            buffer.append(i + ",");
                        }
                        if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(buffer.toString())) {//手势密码验证成功
                            toast("成功关闭手势密码");
                            SharedPreferenceUtils.getInstance().setUnlockType(0);
                            finish();
                        } else {
                            toast("密码错误,请重新输入");
                            gesturePasswordText.setText("请输入原解锁图案");
                            gesturePasswordPwd.isFirstSet(true);
                        }
                    } else if (gesture_type == 2) {//修改手势密码(验证原密码后,设置新密码,设置新密码也需要确认一次)
                        // For type 2 this branch goes back to entering a new pattern, the same as
                        // after a successful check in onFirstSetPattern.
                        StringBuffer buffer1 = new StringBuffer();
                        for (int i : password) {
                            buffer1.append(i + ",");
                        }
                        SharedPreferenceUtils.getInstance().getUnlockPassword();
                        gesture_type=0;
                        gesturePasswordText.setText("请输入新的解锁图案");
                        gesturePasswordPwd.isFirstSet(true);

                    } else {
                        toast("密码错误,请重新输入");
                        gesturePasswordText.setText("请输入原解锁图案");
                        gesturePasswordPwd.isFirstSet(true);
                    }

                }

            }
        });
    }

    /**
     * Both views play the click sound. The forgot-password link opens LogInActivity with type 1
     * and does not finish this screen, so it stays underneath.
     */
    @OnClick({R.id.gesture_password_iv_return, R.id.gp_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gesture_password_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.gp_forget_password:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                Intent intent = new Intent(this, LogInActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Time of the last back press on the gate screens. It starts at 0, so the first press always
     * shows the toast, because the current time minus 0 is more than 2000.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On the gate screens, two back presses within 2000 ms finish every activity
                // tracked by MyActivityManager and exit the process. Presses at 10000 and 11500
                // are 1500 apart, so the app exits. Presses at 10000 and 12500 are 2500 apart, so
                // the toast shows again and the timer restarts.
                if (gesture_type == 5||gesture_type == 6) {
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        toast("再按一次退出程序");
                        mExitTime = System.currentTimeMillis();
                    } else {
                        MyActivityManager.finishAll();
                        System.exit(0);
                    }
                } else {
                    finish();
                }

                // Back is always consumed here, so the default back handling never runs for it.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
