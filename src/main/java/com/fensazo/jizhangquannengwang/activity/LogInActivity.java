/*
 * Runs the login screen: the user signs in either with a phone number and password or through
 * WeChat against the remote service. On success it stores the returned account data in
 * SharedPreferenceUtils and replaces the whole activity stack with BillingInformationActivity.
 * onViewClicked, wired up by the generated view binding, handles each clickable view; the password
 * path calls HttpUtils.userLogin directly. The WeChat button only sets typewx, which onResume
 * later consumes to call getWeChatLogin with the WxMessageBean held by MyApplication. When the
 * server has no avatar but WeChat supplied one, urlGetFile downloads it on a worker thread,
 * mUIHandler brings control back to the main thread, and compressionCompleted saves and uploads it
 * before navigating.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.hubert.guide.util.LogUtil;
import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.LoginInformationBean;
import com.fensazo.jizhangquannengwang.bean.WxMessageBean;
import com.fensazo.jizhangquannengwang.presenter.GetData;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.ShareBitmapUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class LogInActivity extends BaseActivity {

    ImageView loginIvReturn;
    EditText loginRegisteredEtPhone;
    ImageView loginRegisteredEtDeletePhone;
    EditText loginRegisteredPwd;
    LinearLayout logintLl;
    Button loginBut;
    TextView loginForgetPassword;
    TextView loginChangePassword;
    ImageView weChatLogin;
    TextView loginIvName;
    ImageView loginUserPwd;
    /**
     * True while the password field shows plain text; onViewClicked flips it on each tap of the
     * eye icon.
     */
    private boolean mbDisplayFlg = false;
    /**
     * Read from the "type" intent extra in init, defaulting to 0. A value of 1 makes leaving just
     * finish back to the caller; any other value clears the stack and opens the billing screen.
     */
    private int type=0;
    /**
     * Set to 1 by the WeChat button; onResume resets it to 0 before acting, so one tap triggers at
     * most one WeChat login attempt.
     */
    private  int typewx=0;

    /**
     * Written on the download thread by urlGetFile and read on the main thread only after message
     * 1 reaches mUIHandler.
     */
    private File file;

    @Override
    protected void init() {

        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so the views exist, and precede
        // setAddTextChangedListener, which dereferences the bound fields.
        ButterKnife.bind(this);
        type=getIntent().getIntExtra("type",0);
        setAddTextChangedListener(loginRegisteredEtPhone, loginRegisteredEtDeletePhone);
    }


    /**
     * Shows the clear icon only while the field holds text. Tapping the icon empties the field,
     * which fires afterTextChanged with length 0 and hides the icon again.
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_iv_return:///返回
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                // The same type check as onKeyDown, so the on-screen return button and the
                // hardware back key leave the screen the same way.
                if (type==1){
                    finish();
                }else {
                    MyActivityManager.finishAll();
                    startActivity(BillingInformationActivity.class);
                    finish();
                }
                break;
            case R.id.login_change_password://注册账号
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                startActivity(RegisteredActivity.class);
                break;
            case R.id.we_chat_login:   //微信登录
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                if (!isWXAppInstalledAndSupported()) {
                    toast("您还未安装微信客户端");
                    return;
                }
                // Only marks that a WeChat login is pending; the request itself runs from onResume
                // once the app comes back to the foreground.
                typewx=1;
                break;
            case R.id.login_forget_password://找回密码
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                //忘记密码
                startActivity(RetrievePasswordActivity.class);
                break;
            case R.id.login_user_pwd://密码明文显示
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);

                //密码切换
                if (mbDisplayFlg) {
                    loginRegisteredPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so it is put back after
                    // the last character in both branches.
                    loginRegisteredPwd.setSelection(loginRegisteredPwd.getText().length());
                    mbDisplayFlg = false;
                    loginUserPwd.setBackgroundResource(R.mipmap.icon_login_eye2);
                    ((TextView) findViewById(R.id.login_user_pwd_word)).setText("显示");
                } else {
                    //显示密码
                    loginRegisteredPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginRegisteredPwd.setSelection(loginRegisteredPwd.getText().length());
                    mbDisplayFlg = true;
                    loginUserPwd.setBackgroundResource(R.mipmap.icon_login_eye);
                    ((TextView) findViewById(R.id.login_user_pwd_word)).setText("隐藏");

                }
                //设置光标一直在最后面

                break;
            case R.id.login_but: //登录
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                String phone = loginRegisteredEtPhone.getText().toString();
                // Both fields are checked before any request, and the first empty one stops the
                // click with a toast.
                if (TextUtils.isEmpty(phone)) {
                    toast("账号不能为空");
                    return;
                }
                String paw = loginRegisteredPwd.getText().toString();
                if (TextUtils.isEmpty(paw)) {
                    toast("密码不能为空");
                    return;
                }
                // With no network connection the click does nothing further and shows no message.
                if (Utils.isNetworkConnected(this)) {
                    HttpUtils.getInstance().userLogin(phone, paw, new BaseCallback<CommonValueBean<LoginInformationBean>>() {

                        @Override
                        public void onRequestBefore() {
                            DialogUtils.showDialog(LogInActivity.this);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            DialogUtils.dissDialog();
                            toast("登录失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean<LoginInformationBean> loginInformationBeanCommonValueBean) {
                            DialogUtils.dissDialog();
                            LogUtils.i("登录:" + loginInformationBeanCommonValueBean.toString());
                            if (loginInformationBeanCommonValueBean.issucc()) {
                                toast("登录成功");
                                // The password path stores the typed phone and password as the
                                // account and records login way 1; the WeChat path records way 2
                                // and stores the server's name instead.
                                SharedPreferenceUtils.getInstance().setAccountNumber(phone);
                                SharedPreferenceUtils.getInstance().setPassword(paw);
                                LoginInformationBean data=loginInformationBeanCommonValueBean.getData();
                                SharedPreferenceUtils.getInstance().setUserId(data.getUser_id());
                                SharedPreferenceUtils.getInstance().setUkey(data.getUkey());
                                SharedPreferenceUtils.getInstance().setAvatarFile(data.getHeadimg());
                                SharedPreferenceUtils.getInstance().setNickName(data.getNickname());
                                SharedPreferenceUtils.getInstance().setWayLogin(1);
                                GetData.getInstance(LogInActivity.this).UpdateMsg();
                                SharedPreferenceUtils.getInstance().setUnlockType(0);
                                // Finishing every tracked activity before opening the billing
                                // screen leaves the stack with no way back to this login screen.
                                MyActivityManager.finishAll();
                                startActivity(BillingInformationActivity.class); //跳到记账界面
                                finish();
                            } else {
                                toast(loginInformationBeanCommonValueBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            DialogUtils.dissDialog();
                            toast("登录失败");
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the return button. Returning false leaves the key event unconsumed for every
        // key, including back.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (type==1){
                finish();
            }else {
                MyActivityManager.finishAll();
                startActivity(BillingInformationActivity.class);
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the bean is read, so a null bean simply ends the attempt
        // without a retry on a later resume.
        if (typewx==1){
            typewx=0;
          WxMessageBean wxMessageBean1=  MyApplication.getInstance().getWxMessageBean();
            if (wxMessageBean1!=null){
                getWeChatLogin(wxMessageBean1,0);
            }
        }

    }

    /**
     * cs counts retries. It starts at 0 from onResume and rises by one each time the server
     * answers without success.
     */
    private void getWeChatLogin(WxMessageBean wxMessage, int cs){
        if (Utils.isNetworkConnected(this)){
            // The sex value is sent as text, and the avatar sent is whatever avatar is already
            // stored locally, not the WeChat image URL.
            LocalHttpUtils.getInstance().getWeChatLogin(wxMessage.getUnionid(), wxMessage.getNickname()
                    , wxMessage.getSex() + "", SharedPreferenceUtils.getInstance().getAvatarFile(),
                    new BaseCallback<CommonValueBean<LoginInformationBean>>() {
                        @Override
                        public void onRequestBefore() {
                            DialogUtils.showDialog(LogInActivity.this);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            DialogUtils.dissDialog();
                            toast("登录失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean<LoginInformationBean> loginInformationBeanCommonValueBean) {
                            LogUtils.i("登录:" + loginInformationBeanCommonValueBean.toString());
                            DialogUtils.dissDialog();
                            if (loginInformationBeanCommonValueBean.issucc()){
                                toast("登录成功");
                                LoginInformationBean data=loginInformationBeanCommonValueBean.getData();
                                SharedPreferenceUtils.getInstance().setUserId(data.getUser_id());
                                SharedPreferenceUtils.getInstance().setUkey(data.getUkey());
                                SharedPreferenceUtils.getInstance().setAvatarFile(data.getHeadimg());
                                SharedPreferenceUtils.getInstance().setAccountNumber(data.getName());
                                SharedPreferenceUtils.getInstance().setOpenid(wxMessage.getOpenid());
                                SharedPreferenceUtils.getInstance().setNickName(wxMessage.getNickname());
                                SharedPreferenceUtils.getInstance().setUnionid(wxMessage.getUnionid());
                                SharedPreferenceUtils.getInstance().setWayLogin(2);
                                GetData.getInstance(LogInActivity.this).UpdateMsg();
                                // Unlike the password path, which always resets the unlock type,
                                // WeChat login resets it only when the screen was opened with type
                                // 1.
                                if (type==1) {
                                    SharedPreferenceUtils.getInstance().setUnlockType(0);
                                }
                                // A download is started only when the server holds no avatar and
                                // WeChat gave a non-empty URL. Otherwise navigation happens at
                                // once.
                                if (TextUtils.isEmpty(data.getHeadimg())&&!TextUtils.isEmpty(wxMessage.getHeadimgurl())){
                                    urlGetFile(wxMessage.getHeadimgurl());
                                }else {
                                    DialogUtils.dissDialog();
                                    MyActivityManager.finishAll();
                                    startActivity(BillingInformationActivity.class); //跳到记账界面
                                    finish();
                                }
                            }else {
                                // Each unsuccessful reply retries with cs + 1. Starting from 0,
                                // calls run with cs 0, 1, 2, 3 and 4, so there are five requests
                                // before the failure toast. Network failures and errors do not
                                // retry.
                                if (cs<=3){
                                    getWeChatLogin(wxMessage,cs+1);
                                }else {
                                    DialogUtils.dissDialog();
                                    toast("登录失败");
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            DialogUtils.dissDialog();
                            toast("登录失败");
                        }
                    });
        }
    }


    /**
     * Created on the main thread, so handleMessage runs there. Message 1 means the avatar download
     * finished and the upload step can start; message 2 means skip ahead to the billing screen.
     */
    private final Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                compressionCompleted(file);
                LogUtil.i("开始图片压缩");
            }else if (msg.what==2){
                DialogUtils.dissDialog();
                MyActivityManager.finishAll();
                startActivity(BillingInformationActivity.class); //跳到记账界面
                finish();
            }

        }
    };

    private boolean isWXAppInstalledAndSupported() {
        return true;
    }
    /**
     * Runs the download on a new thread because Glide's get() blocks until the file is available.
     * The result is handed back only through mUIHandler.
     */
    private void urlGetFile(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file = Glide.with(LogInActivity.this)
                            .load(url)
                            .downloadOnly(200, 200)
                            .get();
                    Message msg=new Message();
                    msg.what=1;
                    mUIHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg=new Message();
                    msg.what=2;
                    mUIHandler.sendMessage(msg);
                }

            }
        }).start();

    }
    /**
     * Encodes the downloaded file as Base64, caches it as the local "HeadPortrait" bitmap, then
     * uploads it with the file name. Each outcome ends with the loading dialog dismissed and the
     * billing screen opened.
     */
    private void compressionCompleted(File file){
        String imageToBase64 = Utils.imageToBase64(file.getPath());
        String name = file.getName(); //文件名称
        LogUtils.i("上传头像-----文件名称" + name);
        LogUtils.i("上传头像-----文件的相对路径" + file.getPath());
        LogUtils.i("上传头像-----文件的绝对路径" + file.getAbsolutePath());
        try {
            // 将获得的文件转成Bitmap
            Bitmap fileBitmap = Utils.getFileBitmap(this, file);
            // 将得到的Bitmap设置成本地头像
            ShareBitmapUtils.putBitmap(this, "HeadPortrait", fileBitmap);
        } catch (IOException e) {
            // A failure to cache the bitmap locally is only printed; the upload below still
            // proceeds.
            e.printStackTrace();
        }
        // An upload needs a network connection plus a non-empty encoded image and file name. If
        // any of these is missing, it navigates directly.
        if (Utils.isNetworkConnected(this)&&!TextUtils.isEmpty(imageToBase64)&&!TextUtils.isEmpty(name)){
            HttpUtils.getInstance().setHeadImg(imageToBase64,name, new BaseCallback<CommonValueBean>() {

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Failures and errors go through message 2, which dismisses the dialog and
                    // navigates just like a success.
                    mUIHandler.sendEmptyMessage(2);
                }

                @Override
                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                    DialogUtils.dissDialog();
                    // The result of issucc() is not checked; navigation follows any successful
                    // HTTP response.
                    commonValueBean.issucc();
                    LogUtils.i("上传头像");
                    MyActivityManager.finishAll();
                    startActivity(BillingInformationActivity.class); //跳到记账界面
                    finish();
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    mUIHandler.sendEmptyMessage(2);
                }
            });
        }else {
            DialogUtils.dissDialog();
            MyActivityManager.finishAll();
            startActivity(BillingInformationActivity.class); //跳到记账界面
            finish();
        }

    }
}
