/*
 * Takes the user through deleting the signed-in account in three dialogs: a first confirm, a code
 * dialog that checks the typed phone number against the stored account and requests an SMS code,
 * and a final confirm that sends number, code and key to the server. Each Next handler opens the
 * following dialog and then dismisses its own. The instance carries state between them: showDialog
 * stores et_number and tv_code for sendYzm and TimeCount, and a successful code request fills
 * mKey, which must be set before logout3 runs.
 */
package com.fensazo.jizhangquannengwang.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.LogInActivity;
import com.fensazo.jizhangquannengwang.presenter.GetData;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.ShareBitmapUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.kenny.separatededittext.SeparatedEditText;

import okhttp3.Request;
import okhttp3.Response;

public class logoutUtils {
    /**
     * Shared by the loginOut callbacks; each one dismisses it and sets it to null, so a later
     * request starts with a fresh dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null until a code request succeeds, and showDialog's Next refuses to continue while it
     * is empty; nothing here clears it, so a key from an earlier send is kept.
     */
    private String mKey;
    /**
     * Set only by showDialog, so sendYzm must not run before it: sendYzm reads et_number and, on a
     * first send, disables tv_code.
     */
    TextView tv_code=null;
    EditText et_number;
    /**
     * Non-null only while a countdown runs, which keeps repeated taps from starting a second
     * timer.
     */
    private TimeCount mTimeCount;
    public void logout1(Activity activity, Callback callback) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.logout_1, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
        dialog.setCancelable(false);
        dialog.setView(inflate, 0, 0, 0, 0);
        dialog.show();
        String accountNumber = SharedPreferenceUtils.getInstance().getAccountNumber();
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is skipped when the activity is already finishing.
                if (!activity.isFinishing())
                    dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code dialog is opened before this one is dismissed, so opening it does not
                // depend on the isFinishing check below.
                showDialog(activity,callback);
                if (!activity.isFinishing())
                    dialog.dismiss();
            }
        });
    }
    public void sendYzm() {
        String phone = et_number.getText().toString();
        if (Utils.isEmpty(phone)) {
            ToastUtils.showLongToast("请输入手机号");
            return;
        }
        // Only the number that matches the stored account may receive a code; a mismatch shows a
        // toast and sends no request.
        if (!phone.equals(SharedPreferenceUtils.getInstance().getAccountNumber())) {
            ToastUtils.showLongToast("输入的手机号必须为注册账号");
            return;
        }
        // onFinish clears mTimeCount, so each send after a finished countdown starts it again and
        // disables tv_code.
        if (mTimeCount == null) {
            // 59000 ms in 1000 ms steps shows roughly 58s, 57s and so on down to 0s on tv_code
            // before onFinish enables it again.
            mTimeCount = new TimeCount(59000, 1000);
            mTimeCount.start();
            tv_code.setEnabled(false);
        }
        // Sends to the stored account number, which the check above made equal to the typed one.
        HttpUtils
                .getInstance()
                .getVarCode(SharedPreferenceUtils.getInstance()
                        .getAccountNumber(), "STP_143624", "", new BaseCallback<ResultBean>() {

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // Transport failures and server errors both give the same toast and leave
                        // mKey as it was.
                        ToastUtils.showShortToast("验证码请求失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // A successful result's code becomes mKey; a failed result with a message
                        // shows that message, while a null result or one without a message shows
                        // nothing.
                        if (resultBean != null && resultBean.isIssucc()) {
                            mKey = resultBean.getCode();
                            ToastUtils.showShortToast("验证码发送成功");
                        } else if (resultBean != null && !Utils.isEmpty(resultBean.getMsg())) {
                            ToastUtils.showShortToast(resultBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showShortToast("验证码请求失败");
                    }
                });
    }
    /**
     * Builds the code-entry dialog and stores its phone field and send button in the fields, so
     * sendYzm and TimeCount can reach them.
     */
    public void showDialog(Activity activity,Callback callback) {
        String accountNumber = SharedPreferenceUtils.getInstance().getAccountNumber();
        View inflate = LayoutInflater.from(activity).inflate(R.layout.logout_2, null);
        SeparatedEditText editText = inflate.findViewById(R.id.edit_underline);
        et_number=inflate.findViewById(R.id.et_number);
        et_number.setEnabled(true);
        et_number.setFocusable(true);
        et_number.setFocusableInTouchMode(true);
        et_number.requestFocus();
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
        dialog.setCancelable(false);
        dialog.setView(inflate, 0, 0, 0, 0);
        dialog.show();
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    dialog.dismiss();
            }
        });

        // If a countdown from an earlier code dialog is still running, its ticks now update this
        // new view; tapping it then still sends a request, since sendYzm guards only the creation
        // of the timer.
        tv_code=inflate.findViewById(R.id.tv_code);
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendYzm();
            }
        });
        inflate.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a typed code and a key from a successful request are needed; the number
                // passed on comes from storage, not from the phone field.
                if (Utils.isEmpty(editText.getText().toString())){
                    ToastUtils.showShortToast("请输入验证码");
                    return;
                }
                if (Utils.isEmpty(mKey)){
                    ToastUtils.showShortToast("验证码无效");
                    return;
                }
                logout3(SharedPreferenceUtils.getInstance().getAccountNumber(),editText.getText().toString(),mKey,activity,callback);
                if (!activity.isFinishing())
                    dialog.dismiss();
            }
        });
    }
    /**
     * Reads the outer tv_code field on every tick, so it updates whichever view showDialog stored
     * last.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division truncates, so 58999 ms left shows as 58s.
                tv_code.setText((millisUntilFinished / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tv_code != null) {
                tv_code.setText("重新发送");
                tv_code.setEnabled(true);
            }
            // Clearing the field lets the next sendYzm build a fresh timer and disable the button
            // again.
            mTimeCount = null;
        }
    }
        /**
         * Final confirm dialog: Next sends phone, code and key to loginOut, while cancel closes it
         * without sending anything.
         */
        private void logout3(String phone,String code,String key, Activity activity,Callback callback) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.logout_3, null);
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
            dialog.setCancelable(false);
            dialog.setView(inflate, 0, 0, 0, 0);
            dialog.show();

            // Looking views up on the dialog works here because show() has already attached the
            // layout set above.
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing())
                        dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpHelper.loginOut(phone, code, key, new BaseCallback<ResultBean>() {
                        @Override
                        public void onRequestBefore() {

                            // A progress dialog still showing from an earlier tap is closed first,
                            // so only one is on screen at a time.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                            progressDialog = new ProgressDialog(activity);
                            progressDialog.setMessage("注销账号中...");
                            progressDialog.show();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            // Failures only close the progress dialog without a message; the
                            // confirm dialog stays open, so Next can be tapped again.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }

                        @Override
                        public void onSuccess(Response response, ResultBean resultBean) {
                            // On success the stored login and profile values are reset to empty or
                            // zero, the book id is cleared and the billing sync time is set back
                            // to a fixed starting value.
                            if (resultBean != null && resultBean.isIssucc()) {
                                SharedPreferenceUtils.getInstance().setUkey("");
                                SharedPreferenceUtils.getInstance().setPassword("");
                                SharedPreferenceUtils.getInstance().setAccountNumber("");
                                SharedPreferenceUtils.getInstance().setAvatarFile("");
                                SharedPreferenceUtils.getInstance().setUserId(0L);
                                SharedPreferenceUtils.getInstance().setWayLogin(0);
                                SharedPreferenceUtils.getInstance().setOpenid("");
                                SharedPreferenceUtils.getInstance().setNickName("");
                                SharedPreferenceUtils.getInstance().setUnionid("");
                                SharedPreferenceUtils.getInstance().setBookId("");
                                SharedPreferenceUtils.getInstance().setBillingSynchronizationTime("2000-01-01");
                                SharedPreferenceUtils.getInstance().setUnlockType(0);
                                // UpdateMsg runs after the stored values are cleared, and the
                                // cached head portrait bitmap is cleared next.
                                GetData.getInstance(activity).UpdateMsg();

                                ShareBitmapUtils.putNullBitmap(activity, "HeadPortrait");
                                Toast.makeText(activity,"注销账号成功", Toast.LENGTH_LONG).show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }

                                // Tracked activities are finished first, then the login screen is
                                // started from the passed activity, and only after that does the
                                // caller's onSuccee run.
                                MyActivityManager.finishAll();
                                activity.startActivity(new Intent(activity, LogInActivity.class));
                                callback.onSuccee();
                            } else {
                                // A rejected result only closes the progress dialog and shows the
                                // server message if one exists; stored account data is left
                                // untouched.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                if (resultBean != null && !Utils.isEmpty(resultBean.getMsg())) {
                                    ToastUtils.showShortToast(resultBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }
                    });
                }
            });
        }
    /**
     * Caller hook passed through all three dialogs; onSuccee is called once the deletion succeeds
     * and the login screen has been started.
     */
    public interface Callback {
        void onSuccee();
        void onFailure();
    }
}
