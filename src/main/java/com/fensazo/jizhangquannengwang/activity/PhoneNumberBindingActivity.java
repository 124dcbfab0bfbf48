/*
 * Lets a user bind a phone number and password: the user requests a verification code, enters it
 * with a password typed twice, and submits all of it to the server. init sets the layout, binds
 * the annotated views and gives three inputs a clear icon that shows only while the field has
 * text. Requesting a code disables the send label and starts a once-per-second countdown run
 * through a Handler, and a successful reply supplies the ckey that the later submit sends along
 * with the code. A successful submit stores the number and password in shared preferences and
 * closes the screen, and onDestroy stops the countdown.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.LoginInformationBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;

import okhttp3.Request;
import okhttp3.Response;

public class PhoneNumberBindingActivity extends BaseActivity {
    /**
     * The views below are filled by ButterKnife.bind in init and are null before that call. Each
     * id must exist in activity_phone_number_binding, or binding throws.
     */
    @BindView(R.id.pnb_iv_return)
    ImageView pnbIvReturn;
    @BindView(R.id.pnb_tv_name)
    TextView pnbTvName;
    @BindView(R.id.pnb_title)
    RelativeLayout pnbTitle;
    @BindView(R.id.pnb_et_delete_phone)
    ImageView pnbEtDeletePhone;
    @BindView(R.id.pnb_et_phone)
    EditText pnbEtPhone;
    @BindView(R.id.pnb_registered_et_verification_code)
    EditText pnbRegisteredEtVerificationCode;
    @BindView(R.id.pnb_registered_send_messages)
    TextView pnbRegisteredSendMessages;
    @BindView(R.id.pnb_registered_pwd)
    EditText pnbRegisteredPwd;
    @BindView(R.id.pnb_registered_et_delete_pwd)
    ImageView pnbRegisteredEtDeletePwd;
    @BindView(R.id.pnb_registered_confirm_pwd)
    EditText pnbRegisteredConfirmPwd;
    @BindView(R.id.pnb_registered_et_delete_confirm_pwd)
    ImageView pnbRegisteredEtDeleteConfirmPwd;
    @BindView(R.id.pnb_but)
    Button pnbBut;
    @BindView(R.id.pnb_registered)
    LinearLayout pnbRegistered;
    /**
     * Value from a successful code request, passed unchanged to userRegister. It stays null until
     * a request succeeds, and each later success replaces it.
     */
    private String ckey;

    @Override
    protected void init() {
        setContentView(R.layout.activity_phone_number_binding);
        // bind has to come after setContentView, because it looks up the annotated ids in the
        // content that call installed.
        ButterKnife.bind(this);
        setAddTextChangedListener(pnbEtPhone, pnbEtDeletePhone);
        setAddTextChangedListener(pnbRegisteredPwd, pnbRegisteredEtDeletePwd);
        setAddTextChangedListener(pnbRegisteredConfirmPwd, pnbRegisteredEtDeleteConfirmPwd);
    }

    /**
     * Wires one input to its clear icon: the icon is VISIBLE for any non-empty text and GONE,
     * taking no space, when the text is empty. Tapping it empties the field, which fires
     * afterTextChanged again and hides the icon. Until the first edit, the icon keeps whatever
     * visibility the layout gives it.
     */
    private void setAddTextChangedListener(EditText editText, ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
     * Seconds left on the countdown. It is 60 at rest and is set back to 60 when a countdown ends.
     */
    private long expireSec = 60;

    /**
     * Bound to the looper of the thread that constructs the activity, so every countdown tick runs
     * on that thread, one after another.
     */
    private Handler handler = new Handler();

    /**
     * Each tick shows the current value, then decrements it. Starting from 60, the runnable runs
     * 61 times: 60s down to 1s each stay on screen for about a second. The run that writes 0s
     * drops the value to -1 and at once replaces the text with the label, re-enables it and resets
     * the count to 60.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pnbRegisteredSendMessages.setText(expireSec + "s");
            expireSec = expireSec - 1;
            if (expireSec <= -1) {
                handler.removeCallbacks(runnable);
                pnbRegisteredSendMessages.setText("获取验证码");
                pnbRegisteredSendMessages.setEnabled(true);
                expireSec = 60;
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @OnClick({R.id.pnb_iv_return, R.id.pnb_registered_send_messages, R.id.pnb_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pnb_iv_return:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                finish();
                break;
            case R.id.pnb_registered_send_messages:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                String phone = pnbEtPhone.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    toast("手机号不能为空！");
                    return;
                }
                if (!Utils.isNetworkConnected(this)) {
                    toast("当前网络不可用，请检查网络");
                    return;
                }
                // Disabling the label stops a second tap from starting another chain of posts,
                // which would decrement twice per second. The countdown starts here, before the
                // request result is known, and runs whatever that result turns out to be.
                pnbRegisteredSendMessages.setEnabled(false);
                handler.postDelayed(runnable, 0);
                if (Utils.isNetworkConnected(PhoneNumberBindingActivity.this)) {
                    HttpUtils.getInstance().getVarCode(phone, "STP_110151", "", new BaseCallback<CommonValueBean>() {

                        @Override
                        public void onRequestBefore() {
                            DialogUtils.showDialog(PhoneNumberBindingActivity.this);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            toast("验证码请求失败");
                            DialogUtils.dissDialog();
                        }

                        // A reply can arrive with issucc false. In that case the server's message
                        // is shown and ckey keeps its previous value.
                        @Override
                        public void onSuccess(Response response, CommonValueBean userBean) {
                            LogUtils.i("验证码：" + userBean.toString());
                            DialogUtils.dissDialog();
                            if ((userBean.issucc())) {
                               toast("验证码发送成功");
                                ckey = userBean.getCode();
                            } else {
                                toast(userBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            DialogUtils.dissDialog();
                        }
                    });
                }
                break;
            // The checks run in order and stop at the first failure: phone present, code present,
            // password present, password at least 6 characters, then password equal to the
            // confirmation. For example, "abc12" fails the length check before the two passwords
            // are compared.
            case R.id.pnb_but:
                String phoneNumber = pnbEtPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    toast("手机号不能为空");
                    return;
                }
                String code = pnbRegisteredEtVerificationCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空");
                    return;
                }
                String rpwd = pnbRegisteredPwd.getText().toString();
                String confirmPwd = pnbRegisteredConfirmPwd.getText().toString();
                if (TextUtils.isEmpty(rpwd)) {
                    toast("密码不能为空");
                    return;
                }
                if (rpwd.length() < 6) {
                    toast("为了安全，密码不得小于6位");
                    return;
                }
                if (!rpwd.equals(confirmPwd)) {
                    toast("密码与确认密码不同");
                    return;
                }
                // With no network, nothing is sent and no message is shown.
                if (Utils.isNetworkConnected(PhoneNumberBindingActivity.this)) {
                    HttpUtils.getInstance().userRegister(phoneNumber, code, rpwd,  ckey,new BaseCallback<CommonValueBean<LoginInformationBean>>() {
                        @Override
                        public void onRequestBefore() {
                            DialogUtils.showDialog(PhoneNumberBindingActivity.this);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            DialogUtils.dissDialog();
                            toast("绑定失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean<LoginInformationBean> userBean) {
                            DialogUtils.dissDialog();
                            LogUtils.i("绑定手机号:" + userBean.toString());
                            // Only a reply with issucc true stores the phone number and password
                            // through SharedPreferenceUtils and closes the screen. Otherwise the
                            // user stays on the screen with the server's message shown.
                            if ((userBean.issucc())) {
                                toast("绑定成功");
                                SharedPreferenceUtils.getInstance().setAccountNumber(phoneNumber);
                                SharedPreferenceUtils.getInstance().setPassword(rpwd);
                                finish();
                            } else {
                                toast(userBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            DialogUtils.dissDialog();
                            toast("绑定失败");
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick before destruction stops the countdown from posting again and
        // touching this activity's views after it is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
