/*
 * Changes the account password in two steps. sendCode locks the send button for a 60-second
 * countdown and asks the SDK to text a code to the stored phone number, keeping the returned key
 * in ckey. changePassword checks the form and submits the phone, the code, the new password and
 * that key through forgetPwd. Results arrive in SDK callbacks that toast the outcome, and
 * onDestroy cancels the countdown.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 更改密码: for the logged-in phone, an SMS code and the new password twice, through the same SDK
 * calls as the reset screen. On success the saved password, which the automatic login reuses,
 * becomes the new one.
 */
public class ChangePasswordActivity extends BaseActivity {
    private TextView cpSendMessages;
    private EditText cpEtVerificationCode;
    private EditText cpPwd;
    private EditText cpPwdConfirm;
    /**
     * The key of the last code sent, sent back with the change.
     */
    private String ckey;
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void init() {
        setContentView(R.layout.activity_change_password);
        ((TextView) findViewById(R.id.cp_phone)).setText("手机号：" + SharedPreferenceUtils.getInstance().getAccountNumber());
        cpSendMessages = findViewById(R.id.cp_send_messages);
        cpEtVerificationCode = findViewById(R.id.cp_et_verification_code);
        cpPwd = findViewById(R.id.cp_pwd);
        cpPwdConfirm = findViewById(R.id.cp_pwd_confirm);
        findViewById(R.id.cp_iv_return).setOnClickListener(v -> {
            ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
            finish();
        });
        cpSendMessages.setOnClickListener(v -> {
            ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
            sendCode();
        });
        findViewById(R.id.cp_but).setOnClickListener(v -> {
            ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
            changePassword();
        });
    }

    private void sendCode() {
        // Without a connection nothing is sent and the button stays enabled.
        if (!Utils.isNetworkConnected(this)) {
            return;
        }
        // The button is locked before the request goes out, so it stays disabled for the full 60
        // seconds even if the request fails; each tick shows whole seconds left, so 42500 ms shows
        // as "42s".
        cpSendMessages.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cpSendMessages.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                cpSendMessages.setText("重新发送");
                cpSendMessages.setEnabled(true);
            }
        }.start();
        // The code goes to the stored account number.
        HttpUtils.getInstance().getVarCode(SharedPreferenceUtils.getInstance().getAccountNumber(), "STP_110151", "", new BaseCallback<CommonValueBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                toast("验证码请求失败");
            }

            @Override
            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                if (commonValueBean.issucc()) {
                    toast("验证码发送成功");
                    // Only a successful send replaces the key, so a failed resend keeps the
                    // previous one.
                    ckey = commonValueBean.getCode();
                } else {
                    toast(commonValueBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                toast("验证码请求失败");
            }
        });
    }

    private void changePassword() {
        String code = cpEtVerificationCode.getText().toString();
        String pwd = cpPwd.getText().toString();
        // Checks run in order and stop at the first failure, each with its own toast; the network
        // check comes last, so form errors are reported even when offline.
        if (TextUtils.isEmpty(code)) {
            toast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("密码不能为空");
            return;
        }
        // Six characters is the minimum, so "12345" is refused.
        if (pwd.length() < 6) {
            toast("为了安全，密码不得小于6位");
            return;
        }
        if (!pwd.equals(cpPwdConfirm.getText().toString())) {
            toast("密码与确认密码不同");
            return;
        }
        if (!Utils.isNetworkConnected(this)) {
            return;
        }
        HttpUtils.getInstance().forgetPwd(SharedPreferenceUtils.getInstance().getAccountNumber(), code, pwd, ckey, new BaseCallback<CommonValueBean>() {
            @Override
            public void onRequestBefore() {
                // The progress dialog opened here is dismissed in each of the three outcome
                // callbacks below.
                DialogUtils.showDialog(ChangePasswordActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
                toast("修改密码失败");
            }

            @Override
            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                DialogUtils.dissDialog();
                LogUtils.i("更改密码:" + commonValueBean.toString());
                if (commonValueBean.issucc()) {
                    // The stored password is replaced only on success; on a refused change the
                    // server's message is shown and the screen stays open.
                    SharedPreferenceUtils.getInstance().setPassword(pwd);
                    toast("修改密码成功");
                    finish();
                } else {
                    toast(commonValueBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                DialogUtils.dissDialog();
                toast("修改密码失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its callbacks do not update the button after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
