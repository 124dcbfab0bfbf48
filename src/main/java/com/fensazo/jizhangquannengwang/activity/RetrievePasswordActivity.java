/*
 * Drives the password-recovery screen: the user enters a phone number, requests an SMS code, then
 * submits that code and a new password typed twice. Clicks from the bound views all reach
 * onViewClicked, which validates input and calls HttpUtils. The send-code path stores the returned
 * ckey for the later reset call and starts a Runnable that counts the send button down on the
 * shared Handler. The phone field gets a clear icon shown only while it holds text, and onDestroy
 * cancels any pending countdown.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;

import okhttp3.Request;
import okhttp3.Response;

/*
找回密码
 */
public class RetrievePasswordActivity extends BaseActivity {

    ImageView rpIvReturn;
    TextView rpIvName;
    RelativeLayout rpTop;
    EditText rpEtPhone;
    ImageView rpEtDeletePhone;
    EditText rpEtVerificationCode;
    TextView rpSendMessages;
    EditText rpPwd;
    ImageView rpUserPwd;
    EditText rpPwdConfirm;
    ImageView rpUserPwdConfirm;
    LinearLayout rpLl;
    Button rpBut;
    /**
     * Main-thread handler that reposts the countdown each second; this same instance must be used
     * to cancel it.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the send-code cooldown; the runnable decrements it and resets it to 60 when
     * the countdown ends.
     */
    private long expireSec = 60;
    /**
     * Code value from the last successful send-code response, sent along with the reset request;
     * null until such a response arrives.
     */
    private String ckey;

    @Override
    protected void init() {
        setContentView(R.layout.activity_retrieve_password);
        // Binding must follow setContentView, because the generated binder looks each view up by
        // id in the window and throws if a required one is absent.
        ButterKnife.bind(this);
        setAddTextChangedListener(rpEtPhone, rpEtDeletePhone);//手机号码编辑监听
    }

    /**
     * Public because the generated binding class calls it from its click listeners; the view id
     * selects back, send-code or confirm.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rp_iv_return://返回
                ClickSoundEffectUtils.getInstance(RetrievePasswordActivity.this).Play(R.raw.buling);
                finish();
                break;
            case R.id.rp_send_messages://发送短信
                ClickSoundEffectUtils.getInstance(RetrievePasswordActivity.this).Play(R.raw.buling);
                String phone = rpEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空！");
                    return;
                }
                if (!Utils.isNetworkConnected(this)) {
                    toast("当前网络不可用，请检查网络");
                    return;
                }
                // Disabling the button before the request blocks repeat sends until the countdown
                // re-enables it, whatever the request's outcome.
                rpSendMessages.setEnabled(false);
                // A zero delay runs the first tick at once, so the button shows "60s" straight
                // away.
                handler.postDelayed(runnable, 0);
                if (Utils.isNetworkConnected(this)) {
                    HttpUtils.getInstance().getVarCode(phone, "STP_110151","",new BaseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            toast("验证码请求失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean commonValueBean) {
                            LogUtils.i("验证码："+ commonValueBean.toString());
                            if (commonValueBean.issucc()) {
                                toast("验证码发送成功");
                                // Kept for the confirm path, which passes it to forgetPwd together
                                // with the typed code.
                                ckey=commonValueBean.getCode();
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
                break;
            case R.id.rp_but://确认
                ClickSoundEffectUtils.getInstance(RetrievePasswordActivity.this).Play(R.raw.buling);
                // Checks run in the order phone, code, empty password, length, match, and stop at
                // the first failure; for example "12345" typed in both fields is refused for
                // length before the match is checked.
                String phone1 = rpEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    toast("手机号不能为空");
                    return;
                }
                String code = rpEtVerificationCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空");
                    return;
                }
                String pwd = rpPwd.getText().toString();
                String rePwd = rpPwdConfirm.getText().toString();
                if (TextUtils.isEmpty(pwd)){
                    toast("密码不能为空");
                    return;
                }
                if (pwd.length()<6) {
                    toast("为了安全，密码不得小于6位");
                    return;
                }
                if (pwd.equals(rePwd)) {
                    if (Utils.isNetworkConnected(this)) {
                        HttpUtils.getInstance().forgetPwd(phone1,  code,pwd, ckey, new BaseCallback<CommonValueBean>() {
                            @Override
                            public void onRequestBefore() {
                                // The progress dialog opened here is closed in each of the three
                                // completion callbacks.
                                DialogUtils.showDialog(RetrievePasswordActivity.this);
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                DialogUtils.dissDialog();
                                toast("修改密码失败");
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                DialogUtils.dissDialog();
                                LogUtils.i("忘记密码:" + commonValueBean.toString());
                                if (commonValueBean.issucc()) {
                                    toast("修改密码成功");
                                    // The screen closes only when the server reports success;
                                    // otherwise the server message is shown and the input stays
                                    // for a retry.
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
                } else {
                    toast("密码与确认密码不同");
                }
                break;
        }
    }

    /**
     * Shows the clear icon only while the field holds text; tapping the icon empties the field,
     * which fires afterTextChanged and hides the icon again.
     */
    private void setAddTextChangedListener(EditText editText, ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

    }

    /**
     * Each run shows the current value, then decrements it and reposts while it stays above -1.
     * Starting from 60, the label reads 60s down to 1s one second apart; the run that shows 0s
     * drops the value to -1 and in the same pass restores the label, re-enables the button and
     * resets to 60, so 0s is never visible.
     */
    Runnable runnable = new Runnable() {   //每秒执行
        @Override
        public void run() {
            rpSendMessages.setText(expireSec + "s");
            expireSec--;
            if (expireSec > -1) {
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(runnable);
                rpSendMessages.setText("发送短信");
                rpSendMessages.setEnabled(true);
                expireSec = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable does not touch views after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
