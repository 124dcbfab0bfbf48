/*
 * Runs a keypad screen that either creates a four-digit unlock password by asking for it twice or
 * checks an entry against the password kept by SharedPreferenceUtils, with the intent extra "type"
 * choosing the mode. Every click reaches onViewClicked through the binding class, and each digit
 * goes to clickNumber, which stores the button label in numInput, fills the matching dots and
 * passes the joined entry to inputCheck. inputCheck turns a full entry into a result using
 * checkInput and tmpPassword, and doForResult acts on that result: it saves, verifies, moves to
 * another screen or resets for another try. updateLockTipString posts showImageRunnable to blank
 * the dots one second after a result, and clickNumber cancels it if a new digit arrives first.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.InputResult;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：数字密码
 */

public class NumericPasswordActivity extends BaseActivity {
    /**
     * Filled by NumericPasswordActivity_ViewBinding when init calls ButterKnife.bind, and set back
     * to null by its unbind, so none of these views may be used before binding.
     */
    ImageView npIvReturn;
    TextView npSelectedDate;
    RelativeLayout npTitle;
    TextView npText;
    ImageView npPoint1;
    ImageView npPoint2;
    ImageView npPoint3;
    ImageView npPoint4;
    Button number1;
    Button number2;
    Button number3;
    Button number4;
    Button number5;
    Button number6;
    Button number7;
    Button number8;
    Button number9;
    ImageButton numberClear;
    Button number10;
    ImageButton numberDelete;
    TextView npForgetPassword;

    /**
     * Digits per password and also the number of dots in pointList, so a larger value needs more
     * dot views added in init.
     */
    private static final int COUNT = 4;
    /**
     * Button labels typed so far, in order; clickNumber only adds while the size is below COUNT,
     * so the list never holds more than COUNT.
     */
    private List<String> numInput;
    /**
     * Dots in screen order: index i is filled once digit i+1 has been typed, which deleteNumber
     * relies on when it clears the last filled dot.
     */
    private List<ImageView> pointList;
    /**
     * False means the next full entry is a first entry. Only mode 0 sets it true, so only there is
     * a second entry compared with tmpPassword.
     */
    private boolean checkInput = false;
    /**
     * Latest full entry taken as a first entry; in the checking modes it is the value compared
     * with the stored unlock password.
     */
    private String tmpPassword;
    /**
     * Mode read from the intent extra "type", default 0. Mode 0 creates a password, modes 1 to 6
     * first check the stored one, and mode 4 turns itself into mode 0 after a match.
     */
    private int gesture_type = 0;
    @Override
    protected void init() {
        setContentView(R.layout.activity_numeric_password);
        ButterKnife.bind(this);
        // Views must already be bound here, because the lines below touch npTitle,
        // npForgetPassword and npText.
        gesture_type = getIntent().getIntExtra("type", 0);
        // Modes 5 and 6 hide the title bar and show the forget-password link, and all other modes
        // do the reverse.
        if(gesture_type ==5||gesture_type ==6){
            npTitle.setVisibility(View.GONE);
            npForgetPassword.setVisibility(View.VISIBLE);
        }else {
            npTitle.setVisibility(View.VISIBLE);
            npForgetPassword.setVisibility(View.GONE);
        }

        // Only mode 0 asks the user to set a password; every other mode asks for an existing one.
        if (gesture_type == 0) {
            npText.setText("请设置解锁密码");
        } else {
            npText.setText("请输入密码");
        }
        numInput = new ArrayList<>();
        pointList = new ArrayList<>(COUNT);
        pointList.add(npPoint1);
        pointList.add(npPoint2);
        pointList.add(npPoint3);
        pointList.add(npPoint4);

        for (ImageView imageView : pointList) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.yt_bg));
        }
    }

    /**
     * Picks the action by view id, and every branch plays the click sound first. Each digit key
     * passes its own button, so the stored digit is that button's label, and all of them pass type
     * 1. The forget-password link opens LogInActivity with type 1 without finishing this screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.np_iv_return:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                finish();
                break;
            case R.id.number_1:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number1, 1);
                break;
            case R.id.number_2:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number2, 1);
                break;
            case R.id.number_3:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number3, 1);
                break;
            case R.id.number_4:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number4, 1);
                break;
            case R.id.number_5:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number5, 1);
                break;
            case R.id.number_6:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number6, 1);
                break;
            case R.id.number_7:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number7, 1);
                break;
            case R.id.number_8:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number8, 1);
                break;
            case R.id.number_9:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number9, 1);
                break;
            case R.id.number_clear:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clearNumber();
                break;
            case R.id.number_10:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                clickNumber(number10, 1);
                break;
            case R.id.number_delete:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                deleteNumber();
                break;
            case R.id.np_forget_password:
                ClickSoundEffectUtils.getInstance(NumericPasswordActivity.this).Play(R.raw.buling);
                Intent intent = new Intent(NumericPasswordActivity.this, LogInActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }


    /**
     * Example with COUNT 4: after three keys numInput holds three labels, dots 1 to 3 show
     * yt_no_bg, dot 4 shows yt_bg and inputCheck returns CONTINUE. The fourth key produces the
     * joined four-character string and a ONCE, SUCCESS or ERROR result.
     */
    private void clickNumber(Button numberBtn, int type) {
        // A digit typed before the delayed reset runs cancels it; the dots are redrawn below.
        npText.removeCallbacks(showImageRunnable);
        // Once COUNT digits are held, a further key stores nothing, but the dot redraw and the
        // check below still run.
        if (numInput.size() < COUNT) {
            //保存点击的数字
            numInput.add(numberBtn.getText().toString().trim());
        }
        // i counts dots, so exactly the first numInput.size() dots get the filled image.
        int i = 0;
        switch (type) {
            case 0:
            case 1:
                //根据已经点击的数字对应的显示空心点
                for (ImageView pointNo : pointList) {
                    if (i++ < numInput.size()) {
                        //显示空心点
                        pointNo.setImageDrawable(getResources().getDrawable(R.drawable.yt_no_bg));
                    } else {
                        //正常的无颜色显示
                        pointNo.setImageDrawable(getResources().getDrawable(R.drawable.yt_bg));
                    }
                }
                break;
        }
        // Joins the labels in typed order; for example, labels "1", "2", "3", "4" give "1234".
        StringBuffer inputPassword = new StringBuffer();
        for (String s : numInput) {
            inputPassword.append(s);
        }
        InputResult result = inputCheck(numInput, inputPassword.toString());
        //根据检测结果进行处理
        doForResult(numInput, pointList, result);
    }


    /**
     * 检测两次输入的密码是否相等
     */
    private InputResult inputCheck(List<String> numInput, String inputPassword) {
        // Only a full entry is judged. With checkInput false, the entry becomes tmpPassword and
        // the result is ONCE; with it true, the entry is compared with tmpPassword to give SUCCESS
        // or ERROR. Fewer than COUNT digits give CONTINUE and change no state.
        InputResult result;
        if (numInput.size() == COUNT) {
            //点击满了COUNT个数字进行判断
            if (checkInput) {
                //如果不是第一次输入，就验证这次输入和上次输入是否一致
                if (inputPassword.equals(tmpPassword)) {
                    //输入一致
                    result = InputResult.SUCCESS;
                } else {
                    //输入不一致
                    result = InputResult.ERROR;
                }
            } else {
                //第一次输入
                tmpPassword = inputPassword;
                result = InputResult.ONCE;
            }
        } else {
            //没满COUNT个数字只进行操作，不对比密码
            result = InputResult.CONTINUE;
        }

        return result;
    }

    /**
     * 删除
     */
    private void deleteNumber() {
        // With nothing typed there is no dot to clear, and the index below would be -1.
        if (numInput.size() == 0) {
            return;
        }
        // The index is taken before the removal, so the dot cleared is the last filled one.
        pointList.get(numInput.size() - 1).setImageDrawable(getResources().getDrawable(R.drawable.yt_bg));
        numInput.remove(numInput.size() - 1);
    }

    /**
     * 清除
     */
    private void clearNumber() {
        // Nothing typed means the dots are already blank.
        if (numInput.size() == 0) {
            return;
        }
        for (ImageView imageView : pointList) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.yt_bg));
        }
        numInput.clear();
    }

    /**
     * 对输入结果进行处理
     *
     * @param numInput 输入的数据
     * @param result   结果
     */
    private void doForResult(List<String> numInput, List<ImageView> pointList, InputResult result) {

        // CONTINUE needs no action here, so it has no case.
        switch (result) {
            case ONCE:
                //第一次输入密码
                if (gesture_type == 0) {
                    // Example: entering 1234 and then 1234 again leads to SUCCESS, while 1234
                    // followed by 1235 leads to ERROR.
                    checkInput = true;
                    updateLockTipString("2131689534", false);
                    npText.setText(getString(R.string.create_num_second));
                    // Dots are not reset here. The runnable posted by updateLockTipString blanks
                    // them after 1000 ms, unless the next digit comes first.
                    numInput.clear();
                } else if (gesture_type == 1) {
                    // Modes 1 to 6 never set checkInput, so every full entry arrives here as ONCE
                    // and tmpPassword is just that entry. On a mismatch each mode clears numInput
                    // and keeps checkInput false so the user can retry at once.
                    if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(tmpPassword)) {
                        //验证原密码，验证成功
                        SharedPreferenceUtils.getInstance().setUnlockType(0);
                        finish();
                    } else {
                        //输入密码验证错误
                        checkInput = false;
                        numInput.clear();
                        updateLockTipString("密码验证错误，请重新输入正确的密码", false);
                        npText.setText("密码验证错误，请重新输入正确的密码");
                    }
                } else if (gesture_type == 2) {
                    if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(tmpPassword)) {
                        //输入密码验证正确，可以修改指纹密码
                        SharedPreferenceUtils.getInstance().setUnlockType(0);
                        // Mode 2: after a match, opens FingerprintActivity with type 0 and closes
                        // this screen.
                        Intent intent = new Intent(NumericPasswordActivity.this, FingerprintActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        //输入密码验证错误
                        checkInput = false;
                        numInput.clear();
                        updateLockTipString("密码错误", false);
                        npText.setText("密码错误");
                    }
                } else if (gesture_type == 3) {
                    if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(tmpPassword)) {
                        //输入密码验证正确，可以修改手势密码
                        SharedPreferenceUtils.getInstance().setUnlockType(0);
                        // Mode 3: after a match, opens GesturePasswordActivity with type 0 and
                        // closes this screen.
                        Intent intent = new Intent(NumericPasswordActivity.this, GesturePasswordActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        //输入密码验证错误
                        checkInput = false;
                        numInput.clear();
                        updateLockTipString("密码验证错误，请重新输入正确的密码", false);
                        npText.setText("密码验证错误，请重新输入正确的密码");
                    }
                } else if (gesture_type == 4) {
                    //验证旧密码，验证成功后重新设置新密码
                    if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(tmpPassword)) {
                        //重置gesture_type为0，重新输入密码
                        gesture_type = 0;
                        // checkInput false makes the next full entry the first entry of the new
                        // password.
                        checkInput = false;
                        numInput.clear();
                        updateLockTipString("请设置新的解锁密码", false);
                        npText.setText("请设置新的解锁密码");
                    } else {
                        //输入密码验证错误
                        checkInput = false;
                        numInput.clear();
                        updateLockTipString("密码验证错误，请重新输入正确的密码", false);
                        npText.setText("密码错误");
                    }
                } else if (gesture_type == 5) {//输入密码验证
                    if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(tmpPassword)) {
                        // Mode 5: a match only closes this screen.
                        finish();
                        //验证原密码，验证成功
                    } else {
                        //输入密码验证错误
                        checkInput = false;
                        numInput.clear();
                        updateLockTipString("密码验证错误，请重新输入正确的密码", false);
                        npText.setText("密码错误");
                    }
                } else if (gesture_type == 6) {//输入密码验证
                    if (SharedPreferenceUtils.getInstance().getUnlockPassword().equals(tmpPassword)) {
                        // Mode 6: after a match, opens BillingInformationActivity and then closes
                        // this screen.
                        startActivity(BillingInformationActivity.class);
                        finish();
                        //验证原密码，验证成功
                    } else {
                        //输入密码验证错误
                        checkInput = false;
                        numInput.clear();
                        updateLockTipString("密码验证错误，请重新输入正确的密码", false);
                        npText.setText("密码错误");
                    }
                }
                break;
            case ERROR:
                //第二次输入的密码与第一次的密码不一致，允许重新输入
                checkInput = false;
                // A confirmation that does not match drops both entries: with checkInput false the
                // next full entry starts over as a first entry, and isFail true blanks the dots at
                // once.
                numInput.clear();
                updateLockTipString("2131689531", true);
                npText.setText(getString(R.string.create_num_error));
                break;
            case SUCCESS:
                //第二次输入的密码与第一次的密码一致性检测成功
                SharedPreferenceUtils.getInstance().setUnlockType(3);
                SharedPreferenceUtils.getInstance().setUnlockPassword(tmpPassword);
                //密码保存
                updateLockTipString("2131689533", false);
                createLockSuccess();
                break;
        }

    }

    /**
     * 两次输入密码一致，提示并关闭界面
     */
    public void createLockSuccess() {
        // Shows a short toast and finishes the activity; the password has already been saved by
        // the SUCCESS case.
        StringBuffer inputPassword = new StringBuffer();
        for (int i = 0; i < numInput.size(); i++) {
            inputPassword.append(numInput.get(i));
        }
        ToastUtils.showShortToast("密码修改成功");
        finish();
    }

    /**
     * updateLockTipString
     * 失败时立即重置圆点，并延时恢复圆点显示
     *
     * @param tipMsg 提示信息（未显示）
     * @param isFail 是否错误显示
     */
    public void updateLockTipString(String tipMsg, boolean isFail) {
        // With isFail true the dots are blanked at once. In either case the posted runnable blanks
        // them again after 1000 ms unless clickNumber removes it first. Callers set npText after
        // calling this method, so the check below sees the text from before the current result.
        if (isFail) {
            for (ImageView imageView : pointList) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.yt_bg));
            }
        }
        npText.postDelayed(showImageRunnable, 1000);
        if (npText.getText().toString().equals(getString(R.string.create_num_error))) {
            npText.setText(getString(R.string.create_num_first));
        }

    }

    /**
     * Kept as a single field instance so that clickNumber's removeCallbacks cancels the very
     * runnable that updateLockTipString posted.
     */
    private Runnable showImageRunnable = () -> {
        for (ImageView imageView : pointList) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.yt_bg));
        }
    };
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * 按下返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in every mode. In modes 5 and 6 a second press within 2000 ms finishes
        // every activity in MyActivityManager and ends the process; for example, presses at t and
        // t+1500 ms exit, while presses at t and t+2500 ms show the toast again. Other modes just
        // close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if(gesture_type ==5||gesture_type ==6){
                if(System.currentTimeMillis() - mExitTime > 2000){
                    toast("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                }else{
                    MyActivityManager.finishAll();
                    System.exit(0);
                }
            }else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
