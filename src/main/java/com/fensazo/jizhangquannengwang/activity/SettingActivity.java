/*
 * Lets the user view and change account settings: it shows the stored avatar, WeChat nickname and
 * bound account from SharedPreferenceUtils, and offers login, logout, phone binding, password
 * change and a new avatar. A new avatar comes from the camera or the Matisse gallery after a
 * runtime permission check. It is then compressed with Luban, encoded as Base64 and uploaded
 * through HttpUtils, and on success it is cached locally and announced on EventBus. The type field
 * records which external screen was opened, so onResume finishes the matching work once: binding
 * WeChat through LocalHttpUtils or refreshing the phone number. A WeChat bind with no stored
 * avatar downloads the WeChat picture on a worker thread and passes it to the same upload path
 * through mUIHandler.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WxMessageBean;
import com.fensazo.jizhangquannengwang.presenter.GetData;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.GlideUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.MyGlideEngine;
import com.fensazo.jizhangquannengwang.utils.ShareBitmapUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SettingActivity extends BaseActivity {

    /**
     * Request code for the system camera intent; onActivityResult uses it to tell a camera result
     * from a gallery result under REQUEST_CODE_CHOOSE (23).
     */
    private final static int REQUEST_IMAGE_CAPTURE = 1;
    @BindView(R.id.s_iv_return)
    ImageView sIvReturn;
    @BindView(R.id.s_title)
    RelativeLayout sTitle;
    @BindView(R.id.s_head_portrait)
    CircleImageView sHeadPortrait;
    @BindView(R.id.s_ll)
    LinearLayout sLl;
    @BindView(R.id.s_weChat_nickname)
    TextView sWeChatNickname;
    @BindView(R.id.s_rl_weChat_nickname)
    RelativeLayout sRlWeChatNickname;
    @BindView(R.id.s_rl_phone_number)
    RelativeLayout sRlPhoneNumber;
    @BindView(R.id.s_sign_out)
    Button sSignOut;
    @BindView(R.id.s_phone_number)
    TextView sPhoneNumber;
    @BindView(R.id.s_name)
    TextView sName;
    @BindView(R.id.s_change_password)
    RelativeLayout sChangePassword;
    /**
     * Latest picture. It is set from the camera thumbnail in onActivityResult, replaced by the
     * decoded compressed file in compressionCompleted, and read by that upload's success callback
     * to cache and show it.
     */
    private Bitmap bitmap;
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Written by the download thread in urlGetFile and read on the main thread by mUIHandler after
     * message 1 arrives.
     */
    private File file;
    /**
     * onResume resets this to 0 after acting on it, so each return from WeChat or the binding
     * screen is handled once.
     */
    private int type = 0; //0:初始化 1：微信获取  2：账号获取

    /**
     * The layout must be set and ButterKnife bound before setData runs, because setData writes
     * into the bound views.
     */
    @Override
    protected void init() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setData();
    }

    /**
     * A getWayLogin value of 0 means logged out. In that case only the button text changes and the
     * profile rows keep their layout defaults.
     */
    private void setData() {
        if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
            sSignOut.setText("登录注册");
        } else {
            sSignOut.setText("退出登录");
            // The bundled default portrait is the fallback when no "HeadPortrait" bitmap is
            // cached, and the same resource is Glide's error image.
            Bitmap defaultPortrait = ((BitmapDrawable) this.getResources().getDrawable(R.mipmap.zx_head_portrait)).getBitmap();
            GlideUtils.showBitmapError(this, ShareBitmapUtils.getBitmap(SettingActivity.this, "HeadPortrait", defaultPortrait), R.mipmap.zx_head_portrait, sHeadPortrait);
            String nickName = SharedPreferenceUtils.getInstance().getNickName();
            if (TextUtils.isEmpty(nickName)) {
                sWeChatNickname.setText("未绑定");
            } else {
                sWeChatNickname.setText(nickName);
            }
            String accountNumber = SharedPreferenceUtils.getInstance().getAccountNumber();
            if (TextUtils.isEmpty(accountNumber)) {
                sPhoneNumber.setText("未绑定");
                // Hides the change-password row when no account number is stored; nothing in this
                // class makes it visible again.
                sChangePassword.setVisibility(View.GONE);
            } else {
                sPhoneNumber.setText(accountNumber);
            }
        }
    }


    @OnClick({R.id.s_iv_return, R.id.s_head_portrait, R.id.s_rl_weChat_nickname, R.id.s_rl_phone_number, R.id.s_sign_out, R.id.s_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.s_iv_return:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                finish();
                break;
            case R.id.s_head_portrait://更换头像
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                    toast("请先登录");
                    return;
                }
                showModifyAvatarPopwindow();
                break;
            case R.id.s_rl_weChat_nickname://微信昵称
                // Only an unbound WeChat row reacts, so once a nickname is stored the tap does
                // nothing. Setting type to 1 makes onResume try a bind with the WxMessageBean held
                // by MyApplication.
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance().getNickName())) {
                    return;
                }
                type = 1;
                if (!isWXAppInstalledAndSupported()) {
                    toast("您还未安装微信客户端");
                    return;
                }
                break;
            case R.id.s_rl_phone_number://绑定手机号
                // As with WeChat, a stored account number makes this row inert. Type 2 lets
                // onResume reread the number after PhoneNumberBindingActivity returns.
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance().getAccountNumber())) {
                    return;
                }
                type = 2;
                startActivity(PhoneNumberBindingActivity.class);
                break;
            case R.id.s_change_password://更改密码
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.s_sign_out://退出账号
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                // The same button logs in when logged out; otherwise it asks for confirmation
                // before logging out.
                if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                    startActivity(LogInActivity.class);
                    return;
                }
                showDeleteDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent are ignored, so no upload starts.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                //拍照返回
                try {
                    Bundle extras = data.getExtras();
                    // When no output URI is supplied, the camera returns a thumbnail Bitmap under
                    // the "data" extra. It is kept in the field but replaced after compression.
                    bitmap = extras == null ? null : (Bitmap) extras.getParcelable("data");
                    // A URI from the camera app is used when present. Otherwise the thumbnail is
                    // inserted into MediaStore so it gets a file path that Luban can load.
                    if (data.getData() != null) {
                        String path = Utils.getFilePathFromUri(this, data.getData());
                        compressImage(path);
                    } else if (bitmap != null) {
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, null, null));
                        String path = Utils.getFilePathFromUri(this, uri);
                        compressImage(path);
                    }
                } catch (ClassCastException e) {
                    // Only a ClassCastException from the extras cast is caught; it is logged and
                    // no upload happens.
                    e.printStackTrace();
                    LogUtils.i("拍照错误:" + e.toString());
                }
            } else if (requestCode == REQUEST_CODE_CHOOSE) {
                //匹配知乎框架   打开相册
                List<Uri> uris = Matisse.obtainResult(data);
                // maxSelectable(1) in callGallery allows at most one URI, and only the first is
                // used.
                if (uris != null && uris.size() > 0) {
                    String path = Utils.getFilePathFromUri(this, uris.get(0));
                    compressImage(path);
                }
            }
        }
    }


    //退出登录
    private void showDeleteDialog() {
        // Builds the logout confirmation from the fund_delete_dialog layout, reusing its message
        // view for the logout question.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        TextView fdLink = inflate.findViewById(R.id.fd_link);
        fdLink.setText("您确定要退出登录吗？");
        builder.setView(inflate);
        //点击外部区域不能取消
        builder.setCancelable(false);
        // show() returns the dialog so the button listeners below can dismiss it.
        AlertDialog alertDialog = builder.show();
        //取消，关闭窗口
        inflate.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every stored identity field is blanked and the user id is zeroed. setWayLogin(0)
                // then marks the app as logged out, the state setData and onViewClicked check. The
                // sync time goes back to a fixed early date and the unlock type back to 0.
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
                SharedPreferenceUtils.getInstance().setUnlockType(0);//将解锁类型设置为0
                // UpdateMsg runs after the preferences are cleared, so it reads the logged-out
                // values.
                GetData.getInstance(SettingActivity.this).UpdateMsg();
                // Clears the cached "HeadPortrait" bitmap, so setData does not show the previous
                // user's picture after the next login.
                ShareBitmapUtils.putNullBitmap(SettingActivity.this, "HeadPortrait");
                // finishAll runs before startActivity, so the newly started login screen is not
                // among the activities it finishes.
                MyActivityManager.finishAll();
                startActivity(LogInActivity.class);
                alertDialog.dismiss();
            }
        });
    }

    private void compressImage(String path) {
        // An empty path, for example from a URI that could not be resolved, returns silently: no
        // toast and no dialog change.
        if (TextUtils.isEmpty(path)) return;
        Luban.with(this)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    // Luban delivers the compressed file here, and compressionCompleted does the
                    // upload.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        compressionCompleted(file);
                    }

                    // Dismissing here matters on the WeChat path, where the dialog from the bind
                    // request is still showing when compression starts.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        DialogUtils.dissDialog();
                        toast("文件异常");
                    }
                }).launch();
    }

    private void compressionCompleted(File file) {
        try {
            // The bitmap is read from the compressed file rather than the original, so the cached
            // and displayed image matches what is uploaded.
            bitmap = Utils.getFileBitmap(this, file);
            String base64 = Utils.imageToBase64(file.getPath());
            String fileName = file.getName();
            // No network, an empty Base64 string or an empty file name stops before any request.
            // The dialog is dismissed in case the WeChat bind left it open.
            if (!Utils.isNetworkConnected(this) || TextUtils.isEmpty(base64) || TextUtils.isEmpty(fileName)) {
                DialogUtils.dissDialog();
                toast("文件异常");
                return;
            }
            // onRequestBefore shows the loading dialog, and each of the three outcome callbacks
            // dismisses it.
            HttpUtils.getInstance().setHeadImg(base64, fileName, new BaseCallback<CommonValueBean>() {
                @Override
                public void onRequestBefore() {
                    DialogUtils.showDialog(SettingActivity.this);
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    DialogUtils.dissDialog();
                    toast("修改头像失败");
                }

                @Override
                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                    DialogUtils.dissDialog();
                    LogUtils.i("修改头像:" + commonValueBean.toString());
                    if (commonValueBean.issucc()) {
                        toast("修改头像成功");
                        // The server's code field is stored as the avatar file. getWechat_Band
                        // later sends it with a bind and checks it to decide whether to use the
                        // WeChat picture.
                        SharedPreferenceUtils.getInstance().setAvatarFile(commonValueBean.getCode());
                        // Caching under "HeadPortrait" lets setData show this picture on later
                        // visits without a download.
                        ShareBitmapUtils.putBitmap(SettingActivity.this, "HeadPortrait", bitmap);
                        GlideUtils.showBitmapError(getApplicationContext(), bitmap, R.mipmap.zx_head_portrait, sHeadPortrait);
                        // Posts an SSMessageBean with a fixed code so subscribers elsewhere can
                        // react to the new avatar.
                        EventBus.getDefault().post(new SSMessageBean(777));
                    } else {
                        toast(commonValueBean.getMsg());
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    DialogUtils.dissDialog();
                    toast("修改头像失败");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            DialogUtils.dissDialog();
            toast("文件异常");
        }
    }

    /**
     * 选择头像popupWindow
     */
    private void showModifyAvatarPopwindow() {
        //找到这个activity的根视图
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popupView = View.inflate(this, R.layout.modify_avatar_popwindow, null);
        // The popup spans the full screen width and height, so its translucent background covers
        // everything behind the bottom buttons.
        int mPopWidth = getResources().getDisplayMetrics().widthPixels;
        int mPopHeight = getResources().getDisplayMetrics().heightPixels;

        final Button chooseAvatarCameraShooting = popupView.findViewById(R.id.choose_avatar_camera_shooting);
        final Button choose_avatar_album = popupView.findViewById(R.id.choose_avatar_album);
        final Button choose_avatar_cancel = popupView.findViewById(R.id.choose_avatar_cancel);

        //创建PopupWindow实例
        final PopupWindow popWindow = new PopupWindow(popupView, mPopWidth, mPopHeight);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        // 设置好参数之后再show
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        //实例化一个ColorDrawable颜色为半透明    0x30000000  黑色
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);

        //在屏幕底部居中展示popupwindow
        popWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //相机拍摄
        chooseAvatarCameraShooting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                getReadAndWritePermission(SettingActivity.this, 1);
            }
        });
        //相册
        choose_avatar_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                getReadAndWritePermission(SettingActivity.this, 2);
            }
        });
        //取消
        choose_avatar_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }


    /**
     * action says what to do once all three permissions are granted: 1 opens the camera, 2 opens
     * the gallery, and any other value only requests the permissions.
     */
    public void getReadAndWritePermission(Context context, int action) {
        // The rationale callback runs only when the permissions were refused before.
        // showFailDialog then decides whether the request goes on.
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale((context1, rationale, executor) -> {
                    //权限曾被拒绝，弹出提示
                    showFailDialog(executor);
                })
                .onGranted(permissions -> {
                    if (action == 1) {
                        // skipLockOnce on the application is set just before leaving for the
                        // camera, as callGallery does before the picker.
                        MyApplication.getInstance().skipLockOnce = true;
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    } else if (action == 2) {
                        callGallery();
                    }
                })
                .onDenied(permissions -> toast("权限请求失败"))
                .start();

    }


    /**
     * Shown as the rationale when the permissions were refused before. Both buttons play the click
     * sound and close the dialog; cancel drops the pending request and confirm goes on with it.
     */
    private void showFailDialog(RequestExecutor executor) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);

        View inflate = LayoutInflater.from(this).inflate(R.layout.tanchuang_view, null);
        builder.setView(inflate);
        //点击外部区域不能取消
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.show();
        //点击取消
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(SettingActivity.this).PlayClick();
                executor.cancel();
                alertDialog.dismiss();
            }
        });
        //点击确定
        inflate.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(SettingActivity.this).PlayClick();
                executor.execute();
                alertDialog.dismiss();
            }
        });
    }

    //匹配知乎框架 打开相册
    private void callGallery() {
        MyApplication.getInstance().skipLockOnce = true;
        // Allows a single JPEG or PNG pick with in-picker capture off. The result comes back to
        // onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.d120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, "com.fensazo.jizhangquannengwang.fileprovider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On return from WeChat, the bind runs only if MyApplication holds a WxMessageBean, and it
        // starts with retry count 0.
        if (type == 1) {
            type = 0;
            WxMessageBean wxMessageBean1 = MyApplication.getInstance().getWxMessageBean();
            if (wxMessageBean1 != null) {
                getWechat_Band(wxMessageBean1, 0);
            }
        } else if (type == 2) {
            // On return from the phone binding screen, the label is reread from preferences. The
            // change-password row keeps the visibility setData gave it.
            type = 0;
            String accountNumber = SharedPreferenceUtils.getInstance().getAccountNumber();
            if (TextUtils.isEmpty(accountNumber)) {
                sPhoneNumber.setText("未绑定");
            } else {
                sPhoneNumber.setText(accountNumber);
            }
        }
    }


    /**
     * Binds the WeChat account held in wxMessageBean to the current user and sends the stored
     * avatar file with it. retryCount counts the retries after a failed signature check.
     */
    private void getWechat_Band(final WxMessageBean wxMessageBean, final int retryCount) {
        // When offline, the bind is dropped without a toast and is not tried again later.
        if (!Utils.isNetworkConnected(this)) return;
        // The sex value is sent as a string, together with the avatar file stored by an earlier
        // upload, which may be empty.
        LocalHttpUtils.getInstance().getWechat_Band(wxMessageBean.getUnionid(), wxMessageBean.getNickname(), wxMessageBean.getSex() + "", SharedPreferenceUtils.getInstance().getAvatarFile(), new BaseCallback<CommonValueBean>() {
            @Override
            public void onRequestBefore() {
                DialogUtils.showDialog(SettingActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
                toast("绑定失败");
            }

            @Override
            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                LogUtils.i("绑定微信:" + commonValueBean.toString());
                // On success the openid, nickname and unionid are stored, which also makes the
                // nickname row stop reacting to taps.
                if (commonValueBean.issucc()) {
                    toast("绑定成功");
                    SharedPreferenceUtils.getInstance().setOpenid(wxMessageBean.getOpenid());
                    SharedPreferenceUtils.getInstance().setNickName(wxMessageBean.getNickname());
                    SharedPreferenceUtils.getInstance().setUnionid(wxMessageBean.getUnionid());
                    sWeChatNickname.setText(wxMessageBean.getNickname());

                    String avatarFile = SharedPreferenceUtils.getInstance().getAvatarFile();
                    // With no stored avatar file, the WeChat head image is shown at once and also
                    // downloaded for upload. The loading dialog then stays open until the
                    // compress-and-upload path dismisses it.
                    if (TextUtils.isEmpty(avatarFile)) {
                        //没有头像时用微信头像
                        if (!TextUtils.isEmpty(wxMessageBean.getHeadimgurl())) {
                            urlGetFile(wxMessageBean.getHeadimgurl());
                            GlideUtils.showResPhotoError(SettingActivity.this, wxMessageBean.getHeadimgurl(),
                                    R.mipmap.zx_head_portrait, sHeadPortrait);
                        } else {
                            DialogUtils.dissDialog();
                        }
                    } else {//已有头像
                        DialogUtils.dissDialog();
                    }
                } else {
                    String msg = commonValueBean.getMsg();
                    // Only a signature-check failure is retried, recursively with retryCount plus
                    // one. Trace: the first call uses 0 and the retries use 1, 2, 3 and 4; at 4
                    // the check 4 <= 3 fails, so at most five requests are made before the failure
                    // toast.
                    if (!TextUtils.isEmpty(msg) && msg.contains("数据签名验正失败")) {
                        //签名失败时重试
                        if (retryCount <= 3) {
                            getWechat_Band(wxMessageBean, retryCount + 1);
                        } else {
                            DialogUtils.dissDialog();
                            toast("绑定失败");
                        }
                    } else {
                        // Any other server failure shows the server's own message.
                        DialogUtils.dissDialog();
                        toast(commonValueBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                DialogUtils.dissDialog();
                toast("绑定失败");
            }
        });
    }

    // url转File
    private void urlGetFile(String url) {
        // Glide's downloadOnly(...).get() blocks, so it runs on a new thread, and the outcome is
        // handed back to the main thread as a message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file = Glide.with(SettingActivity.this)
                            .load(url)
                            .downloadOnly(200, 200)
                            .get();
                    // what 1 signals that file has been set, and what 2 signals that the download
                    // threw.
                    Message msg = new Message();
                    msg.what = 1;
                    mUIHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 2;
                    mUIHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so this Handler processes
     * messages there, where compressImage and the dialog are touched.
     */
    private final Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) { // Handle message
            // Message 1 continues into the normal compress-and-upload path; message 2 only closes
            // the loading dialog left open by the bind.
            if (msg.what == 1) {
                if (file != null) {
                    compressImage(file.getPath());
                }
            } else if (msg.what == 2) {
                DialogUtils.dissDialog();
            }
        }
    };


    private boolean isWXAppInstalledAndSupported() {
        return true;
    }

}
