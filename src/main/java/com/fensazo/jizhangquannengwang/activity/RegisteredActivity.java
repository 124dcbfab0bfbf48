/*
 * Handles sign-up by phone number: the user requests an SMS code, types a password twice and
 * submits. The screen then registers the account and, on success, immediately logs in with the
 * same phone and password. Requesting a code disables the send label and starts a once-per-second
 * countdown, driven by a Handler and a Runnable that reposts itself; the returned code key is kept
 * in ckey for the register call. A successful login stores the account data in shared preferences,
 * closes the tracked activities and opens BillingInformationActivity.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.LoginInformationBean;
import com.fensazo.jizhangquannengwang.presenter.GetData;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;

import okhttp3.Request;
import okhttp3.Response;

public class RegisteredActivity extends BaseActivity {
    @BindView(R.id.registered_iv_return)
    ImageView registeredIvReturn;
    @BindView(R.id.registered_iv_name)
    TextView registeredIvName;
    @BindView(R.id.registered_et_phone)
    EditText registeredEtPhone;
    @BindView(R.id.registered_et_delete_phone)
    ImageView registeredEtDeletePhone;
    @BindView(R.id.registered_et_verification_code)
    EditText registeredEtVerificationCode;
    @BindView(R.id.registered_send_messages)
    TextView registeredSendMessages;
    @BindView(R.id.registered_pwd)
    EditText registeredPwd;
    @BindView(R.id.registered_user_pwd)
    ImageView registeredUserPwd;
    @BindView(R.id.registered_pwd_confirm)
    EditText registeredPwdConfirm;
    @BindView(R.id.registered_user_pwd_confirm)
    ImageView registeredUserPwdConfirm;
    @BindView(R.id.registered_ll)
    LinearLayout registeredLl;
    @BindView(R.id.registered_but)
    Button registeredBut;

    /**
     * True while the password field shows plain text. The eye icon toggles it, and it starts out
     * masked.
     */
    private boolean mbDisplayFlg = false;
    /**
     * The same visibility flag for the confirmation field, so the two fields toggle independently.
     */
    private boolean mbDisplayFlg1 = false;
    /**
     * Key taken from a successful code-request response and passed to the register call. It stays
     * null until a code request succeeds in this activity.
     */
    private String ckey;
    /**
     * Seconds left before another code can be requested. It is reset to 60 when the countdown
     * ends.
     */
    private long expireSec = 60;
    private Handler handler = new Handler();
    /**
     * Each run shows the current value, decrements it and reposts itself one second later. Trace
     * from 60: the run at 0 ms shows "60s", the one at 1000 ms shows "59s", and so on down to "1s"
     * at 59000 ms. The run at 60000 ms writes "0s", drops expireSec to -1 and, in the same pass,
     * restores the label, re-enables it and resets the value to 60, so the user waits about a
     * minute.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            registeredSendMessages.setText(expireSec + "s");
            expireSec--;
            if (expireSec <= -1) {
                handler.removeCallbacks(runnable);
                registeredSendMessages.setText("发送短信");
                registeredSendMessages.setEnabled(true);
                expireSec = 60;
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void init() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's content.
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        // Only the phone field gets the clear-icon behaviour; the password fields do not.
        setAddTextChangedListener(registeredEtPhone, registeredEtDeletePhone);
    }

    /**
     * One handler serves every clickable view, and the switch picks the action by view id.
     */
    @OnClick({R.id.registered_iv_return, R.id.registered_send_messages, R.id.registered_user_pwd, R.id.registered_user_pwd_confirm, R.id.registered_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registered_iv_return:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                finish();
                break;
            case R.id.registered_send_messages:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                String phoneNumber = registeredEtPhone.getText().toString();
                // An empty number or a missing network is checked before the label is disabled, so
                // in those cases the send label stays usable.
                if (TextUtils.isEmpty(phoneNumber)) {
                    toast("手机号不能为空！");
                } else if (!Utils.isNetworkConnected(this)) {
                    toast("当前网络不可用，请检查网络");
                } else {
                    // The countdown starts at once, before the request returns, and keeps running
                    // whether the request succeeds or fails.
                    registeredSendMessages.setEnabled(false);
                    handler.postDelayed(runnable, 0);

                    if (Utils.isNetworkConnected(this)) {
                        // The response's code is saved as ckey only when issucc reports success;
                        // otherwise the server's message is shown.
                        HttpUtils.getInstance().getVarCode(phoneNumber, "STP_110151", "", new BaseCallback<CommonValueBean>() {

                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                toast("验证码请求失败");
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean result) {
                                LogUtils.i("验证码：" + result.toString());
                                if (result.issucc()) {
                                    toast("验证码发送成功");
                                    ckey = result.getCode();
                                } else {
                                    toast(result.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                toast("验证码请求失败");
                            }
                        });
                    }
                }
                break;
            case R.id.registered_user_pwd:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                // Switching between PasswordTransformationMethod and
                // HideReturnsTransformationMethod masks or reveals the text. The selection is then
                // set to the end so the cursor stays after the last character.
                if(mbDisplayFlg){
                    registeredPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registeredPwd.setSelection(registeredPwd.getText().length());
                    mbDisplayFlg = false;
                    // The icon and its label show what the next tap will do: masked text offers
                    // "显示" (show), and visible text offers "隐藏" (hide).
                    registeredUserPwd.setBackgroundResource(R.mipmap.icon_login_eye2);
                    ((TextView) findViewById(R.id.registered_user_pwd_word)).setText("显示");
                }else{
                    registeredPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registeredPwd.setSelection(registeredPwd.getText().length());
                    mbDisplayFlg = true;
                    registeredUserPwd.setBackgroundResource(R.mipmap.icon_login_eye);
                    ((TextView) findViewById(R.id.registered_user_pwd_word)).setText("隐藏");
                }
                break;
            case R.id.registered_user_pwd_confirm:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                // The same toggle for the confirmation field, using its own flag and its own label
                // view.
                if(mbDisplayFlg1){
                    registeredPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registeredPwdConfirm.setSelection(registeredPwdConfirm.getText().length());
                    mbDisplayFlg1 = false;
                    registeredUserPwdConfirm.setBackgroundResource(R.mipmap.icon_login_eye2);
                    ((TextView) findViewById(R.id.registered_user_pwd_confirm_word)).setText("显示");
                }else{
                    registeredPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registeredPwdConfirm.setSelection(registeredPwdConfirm.getText().length());
                    mbDisplayFlg1 = true;
                    registeredUserPwdConfirm.setBackgroundResource(R.mipmap.icon_login_eye);
                    ((TextView) findViewById(R.id.registered_user_pwd_confirm_word)).setText("隐藏");
                }
                break;
            case R.id.registered_but:
                // Checks run in order and stop at the first failure: phone, code, password
                // present, password at least 6 characters, then a match with the confirmation. For
                // example, "12345" fails the length check even when both fields agree.
                final String phone = registeredEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("账号不能为空");
                    return;
                }
                String code = registeredEtVerificationCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空");
                    return;
                }
                final String paw = registeredPwd.getText().toString();
                String confirmPwd = registeredPwdConfirm.getText().toString();
                if (TextUtils.isEmpty(paw)) {
                    toast("密码不能为空");
                    return;
                }
                if (paw.length() < 6) {
                    toast("为了安全，密码不得小于6位");
                    return;
                }
                // An empty confirmation is caught here, since it cannot equal a password of six or
                // more characters.
                if (!paw.equals(confirmPwd)) {
                    toast("密码与确认密码不同");
                    return;
                }
                // When offline, the click ends here with no request and no message.
                if (Utils.isNetworkConnected(this)) {
                    // Sends the typed code together with ckey from the last successful code
                    // request.
                    HttpUtils.getInstance().userRegister(phone, code, paw, ckey, new BaseCallback<CommonValueBean<LoginInformationBean>>() {

                        @Override
                        public void onRequestBefore() {
                            // A loading dialog is shown before the request, and each of the three
                            // outcome callbacks dismisses it.
                            DialogUtils.showDialog(RegisteredActivity.this);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            DialogUtils.dissDialog();
                            toast("注册失败,请重试,如若再失败,请联系客服人员");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean<LoginInformationBean> result) {
                            DialogUtils.dissDialog();
                            LogUtils.i("注册:" + result.toString());
                            // If registration fails, the server message is shown; if that is
                            // empty, the code; if both are empty, a generic failure text.
                            if (result.issucc()) {
                                toast("注册成功");
                                // 注册成功直接调取登录接口
                                HttpUtils.getInstance().userLogin(phone, paw, new BaseCallback<CommonValueBean<LoginInformationBean>>() {

                                    @Override
                                    public void onRequestBefore() {
                                        // The registration dialog was dismissed just before this
                                        // call, so login shows its own dialog.
                                        DialogUtils.showDialog(RegisteredActivity.this);
                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        DialogUtils.dissDialog();
                                        toast("登录失败");
                                    }

                                    @Override
                                    public void onSuccess(Response response, CommonValueBean<LoginInformationBean> Loginresult) {
                                        DialogUtils.dissDialog();
                                        LogUtils.i("登录:" + Loginresult.toString());
                                        if (Loginresult.issucc()){
                                            toast("登录成功");
                                            // Saves the account name, the password entered here
                                            // and the login response's user id, ukey, avatar and
                                            // nickname. It records login way 1, then refreshes
                                            // through GetData before leaving the screen.
                                            SharedPreferenceUtils.getInstance().setAccountNumber(phone);
                                            SharedPreferenceUtils.getInstance().setPassword(paw);
                                            LoginInformationBean bean = Loginresult.getData();
                                            SharedPreferenceUtils.getInstance().setUserId(bean.getUser_id());
                                            SharedPreferenceUtils.getInstance().setUkey(bean.getUkey());
                                            SharedPreferenceUtils.getInstance().setAvatarFile(bean.getHeadimg());
                                            SharedPreferenceUtils.getInstance().setNickName(bean.getNickname());
                                            SharedPreferenceUtils.getInstance().setWayLogin(1);
                                            GetData.getInstance(RegisteredActivity.this).UpdateMsg();
                                            // finishAll closes the activities tracked by
                                            // MyActivityManager. The next screen is then started,
                                            // and finish() also closes this one.
                                            MyActivityManager.finishAll();
                                            startActivity(BillingInformationActivity.class);
                                            finish();
                                        }else{
                                            // A failed login with both an empty message and an
                                            // empty code shows no toast at all.
                                            if (!com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(Loginresult.getMsg())){
                                                toast(Loginresult.getMsg());
                                            }else if (!com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(Loginresult.getCode())){
                                                toast(Loginresult.getCode());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        DialogUtils.dissDialog();
                                        toast("登录失败");
                                    }
                                });
                            } else {
                                if (!com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(result.getMsg())) {
                                    toast(result.getMsg());
                                } else if (!com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(result.getCode())) {
                                    toast(result.getCode());
                                } else {
                                    toast("注册失败,请重试,如若再失败,请联系客服人员");
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            DialogUtils.dissDialog();
                            toast("注册失败,请重试,如若再失败,请联系客服人员");
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown run so that it cannot touch the send label after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Shows the clear icon only while the field holds text, and empties the field when the icon is
     * tapped. Emptying it fires afterTextChanged with length 0, which hides the icon again.
     */
    private void setAddTextChangedListener(final EditText editText, final ImageView view) {
        editText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Visibility follows the text after every change, including pastes and
                        // programmatic setText calls.
                        if (s.length() > 0) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }
}
