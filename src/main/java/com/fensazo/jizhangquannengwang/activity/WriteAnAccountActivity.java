/*
 * Runs the screen for entering a new ledger entry or editing one passed in through the intent. A
 * tap on a category, the expense or income toggle, the book and fund popups, and the date picker
 * each fill one piece of state. Those pieces are account_type, timestampBookId, assetName and
 * dataTime. The amount is built as text in wnAmount by an on-screen calculator: digit keys append
 * to the operand being typed, and operator keys collapse the expression to a single number. addTo
 * validates the amount and the chosen category, then calls WritePenUtils to insert the entry, or
 * to update it when the intent's "type" extra is 1.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.AssetStewarBookAdapter;
import com.fensazo.jizhangquannengwang.adapter.ChooseBookAdapter;
import com.fensazo.jizhangquannengwang.adapter.WriteAnAccountAategoryNewAdapter;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.AnimationUtil;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.ConstantUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.AssetStewarUtils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.utils.sql.CategoryUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.fensazo.jizhangquannengwang.widget.datepicker.CustomDatePicker;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the state of one entry while it is being composed. init must run before any click handler,
 * because it creates the adapter and the date picker and loads the books and funds that the
 * handlers read.
 */
public class WriteAnAccountActivity extends BaseActivity {

    @BindView(R.id.aa_view_01)
    View aaView01; //支出
    @BindView(R.id.aa_cl1)
    ConstraintLayout aaCl1; //支出
    @BindView(R.id.aa_view_02)
    View aaView02; //收入
    @BindView(R.id.aa_cl2)
    ConstraintLayout aaCl2; //收入
    @BindView(R.id.and_account_yuanbaozhuanzhang)
    TextView anAccountExpenditure;

    @BindView(R.id.and_account_shoukuan1)
    TextView anAccountIncome1;

    @BindView(R.id.and_account_duibi)
    TextView anAccountCarryOut;

    @BindView(R.id.wn_category_img)
    ImageView wnCategoryImg;
    @BindView(R.id.wn_category_name)
    TextView wnCategoryName;
    /**
     * Serves as both the amount display and the calculator buffer. It holds an optional leading
     * minus, a left operand, and at most one operator (+, -, × or ÷) followed by a right operand.
     * The text "0.00" stands for an empty or zero amount.
     */
    @BindView(R.id.wn_amount)
    TextView wnAmount;

    //    ——————————————键盘——————————————————————
    @BindView(R.id.an_account_keyboard)
    LinearLayout anAccountKeyboard; //键盘
    @BindView(R.id.keyboard_tv_7)
    TextView keyboardTv7;
    @BindView(R.id.keyboard_tv_8)
    TextView keyboardTv8;
    @BindView(R.id.keyboard_tv_9)
    TextView keyboardTv9;
    @BindView(R.id.keyboard_tv_4)
    TextView keyboardTv4;
    @BindView(R.id.keyboard_tv_5)
    TextView keyboardTv5;
    @BindView(R.id.keyboard_tv_6)
    TextView keyboardTv6;

    @BindView(R.id.keyboard_tv_cut_back)
    TextView keyboardTvCutBack;
    @BindView(R.id.keyboard_tv_1)
    TextView keyboardTv1;
    @BindView(R.id.keyboard_tv_2)
    TextView keyboardTv2;
    @BindView(R.id.keyboard_tv_3)
    TextView keyboardTv3;
    /**
     * Delete key; it is a LinearLayout rather than a TextView, but it is routed through the same
     * click handler.
     */
    @BindView(R.id.keyboard_tv_delete)
    LinearLayout keyboardTvDelete;
    @BindView(R.id.keyboard_tv_0)
    TextView keyboardTv0;
    @BindView(R.id.keyboard_tv_point)
    TextView keyboardTvPoint;
    /**
     * Its label switches between "OK" and "=" through the amount watcher. settingOperation reads
     * this label to decide whether the key saves the entry or evaluates the expression.
     */
    @BindView(R.id.keyboard_tv_ok)
    TextView keyboardTvOk;
    /**
     * Shows only the year, month and day of dataTime, as produced by setTimeData.
     */
    @BindView(R.id.keyboard_tv_date)
    TextView keyboardTvDate;
    @BindView(R.id.keyboard_iv_date)
    ImageView keyboardIvDate;
    @BindView(R.id.keyboard_ll_date)
    LinearLayout keyboardLlDate;

    @BindView(R.id.keyboard_et_remarks)
    EditText keyboardEtRemarks;
    @BindView(R.id.keyboard_tv_increase)
    TextView keyboardTvIncrease;
    @BindView(R.id.keyboard_tv_except)
    TextView keyboardTvExcept;
    @BindView(R.id.keyboard_tv_multiply)
    TextView keyboardTvMultiply;

    /**
     * Holds the chosen fund's name. addTo saves this label's text, not the assetName field, so the
     * two must be changed together.
     */
    @BindView(R.id.keyboard_tv_money_type)
    TextView keyboardTvMoneyType;

    /**
     * Shows the name of the chosen book; its id is kept separately in timestampBookId.
     */
    @BindView(R.id.keyboard_tv_bill_type)
    TextView keyboardTvBillType;

    @BindView(R.id.an_account_iv_return)
    ImageView anAccountIvReturn;
    @BindView(R.id.an_account_recyclerview) //记账选择类别
            RecyclerView anAccountRecyclerview;
    @BindView(R.id.an_account_title) //标题
            RelativeLayout anAccountTitle;

    private WriteAnAccountAategoryNewAdapter writeAnAccountAategoryAdapter; //记账类型
    /**
     * Also the entry type passed to WritePenUtils when saving. It only changes through setStatus.
     */
    private int account_type = 0; //uI类别 0,表示支出  1,表示收入

    /**
     * Replaced wholesale on every setAdapterData call.
     */
    private List<CategoryBeanEA> categoryBeans = new ArrayList<>(); //  类别

    /**
     * Created by initDatePicker near the end of init; the date row's click handler assumes it
     * already exists.
     */
    private CustomDatePicker mDatePicker;

    /**
     * Read from the intent's "type" extra, which defaults to 0 when the extra is absent.
     */
    private int type = 0; //0表示新建，1表示修改
    /**
     * In edit mode, holds the edited entry's timestamp, which updateWritePen uses to find the row.
     */
    private long timestampId; //WPid



    private  ChooseBookAdapter chooseBookAdapter;

    /**
     * Replaced in init by the application-wide map, so the empty map here only lasts until then.
     */
    private HashMap<String, Integer> categoryIcons = new HashMap<>();

    /**
     * Loaded once in init and not reloaded in onResume. chooseBook reads it directly.
     */
    private List<BookBeanEA> books;
    /**
     * A value of 0 means no book is chosen; addTo then falls back to the book id stored in
     * SharedPreferenceUtils.
     */
    private long timestampBookId; //账本ID

    /**
     * Reloaded in onResume, so a fund created in AddAssetStewardActivity is listed the next time
     * the popup opens.
     */
    private List<AssetStewardBeanEA> assetStewardBeans;
    /**
     * Used by fundSelection to preselect the current fund in the list.
     */
    private String assetName; //资产名称

    /**
     * Uses the "yyyy-MM-dd HH:mm" pattern. It is passed to the picker's show, parsed by
     * setTimeData and converted by Utils.getStringTurnDate when saving.
     */
    private String dataTime; //日期

    /**
     * Sets up the layout and bindings, the category grid, the default date and the adapter, then
     * loads books and funds. It then branches: edit mode copies the passed entry into the widgets,
     * and new mode applies the stored book and the first fund.
     */
    @Override
    protected void init() {
        setContentView(R.layout.activity_an_account);
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5); //每行显示5个类别
        anAccountRecyclerview.setLayoutManager(layoutManager);
        // The default date is the current time, in the same pattern that setTimeData parses.
        dataTime = Utils.getDate("yyyy-MM-dd HH:mm");
        setTimeData(keyboardTvDate,dataTime);
        categoryIcons = MyApplication.getInstance().getHashMap();
        // Tints the header icon with the theme colour, so every category icon shown there shares
        // that colour.
        wnCategoryImg.setColorFilter(getResources().getColor(R.color.themeColor));
        writeAnAccountAategoryAdapter = new WriteAnAccountAategoryNewAdapter(this, anAccountRecyclerview);
        anAccountRecyclerview.setAdapter(writeAnAccountAategoryAdapter);
        // A category tap updates the header name and icon, and brings the keyboard back if it was
        // hidden.
        writeAnAccountAategoryAdapter.setOnSelectedClickListener(new WriteAnAccountAategoryNewAdapter.OnSelectedClickLister() {
            @Override
            public void onSelectedClick(String categoryName) {
                ClickSoundEffectUtils.getInstance(WriteAnAccountActivity.this).PlayClick();
                setSelected(categoryName);

                setKeyboardStatus(anAccountKeyboard, true);
            }
        });
        // Runs before the book, fund and category reads below and before setAdapterData, so those
        // reads see the tables these calls prepare.
        CategoryUtils.nitializationCategoryBean(ConstantUtils.category_expenditure_string, ConstantUtils.category_income); //所有的类别
        AssetStewarUtils.nitializationAssetStewarBean(ConstantUtils.assets); //  资产类别
        books = BookUtils.getAllBookList();
        assetStewardBeans = AssetStewarUtils.getAllAssetSteward();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // If the extra is missing or of another type, wp is null and the screen stays blank in
            // edit mode.
            WritePenBeanEA wp = (WritePenBeanEA) getIntent().getSerializableExtra("writePenBean"); // 获取要修改的账目

            if (wp != null) {
                timestampId = wp.getWp_timestamp(); //时间戳
                // The stored date is turned back into the same pattern, so the picker and
                // setTimeData can use it.
                dataTime = Utils.getDateTurnString(wp.getWp_data(), "yyyy-MM-dd HH:mm");
                setTimeData(keyboardTvDate,dataTime);
                wnAmount.setText(wp.getWp_amount_money() + ""); //金额
                keyboardEtRemarks.setText(wp.getWp_remarks()); // 备注
                // The stored book id must be a decimal number; Long.parseLong throws otherwise,
                // and nothing here catches it.
                timestampBookId = Long.parseLong(wp.getWp_book_id()); //账本ID
                // Stored so that fundSelection preselects the entry's fund.
                assetName = wp.getWp_saccount_type();
                keyboardTvMoneyType.setText(wp.getWp_saccount_type());
                // The loop does not break, so if several books share the timestamp, the last one's
                // name is shown.
                if (books != null && books.size() > 0) {
                    for (int i = 0; i < books.size(); i++) {
                        if (wp.getWp_book_id().equals(books.get(i).getBook_timestamp() + "")) {
                            keyboardTvBillType.setText(books.get(i).getBook_name());
                        }
                    }
                }
                // setStatus only reloads when the type differs from account_type, which is still 0
                // at this point. For an expense entry the list is therefore filled by the lines
                // below.
                setStatus(wp.getWp_type()); //设置账目的类型 ，收入或 支出

                String category = wp.getWp_source_use();
                // The header is filled before the list is loaded, so it appears even if the
                // category is not in the list.
                setSelected(category); //设置选中的类别
                // Loads the list for the entry's own type and records the stored category's index
                // before setAllData. If the category is missing from the list, no position is set.
                categoryBeans = CategoryUtils.getCategoryBeanList(wp.getWp_type(), 0); //设置类型的数据
                int size = categoryBeans.size();
                for (int i = 0; i < size; i++) {
                    if (categoryBeans.get(i).getCategory_name().equals(category)) {
                        writeAnAccountAategoryAdapter.setPosition(i);
                        break;
                    }
                }
                writeAnAccountAategoryAdapter.setAllData(categoryBeans);
            }

        } else {

            // The stored current book id is read as a string and compared below with each book's
            // timestamp in text form.
            String bookId = SharedPreferenceUtils.getInstance().getBookId();
            try {
                timestampId = Long.parseLong(bookId);
            } catch (Exception e) {
                LogUtils.i("BookId值异常");
            }
            // account_type is still 0 here, so a new entry starts with the expense categories.
            setAdapterData(writeAnAccountAategoryAdapter, account_type); //设置类别的数据
            setKeyboardStatus(anAccountKeyboard, true); //设置键盘的显示
            // Selects the stored current book. If none matches, the label is left unchanged and
            // timestampBookId stays 0, so addTo falls back to the stored id.
            if (books != null && books.size() > 0) {
                for (BookBeanEA book : books) {
                    if ((SharedPreferenceUtils.getInstance().getBookId()).equals(book.getBook_timestamp() + "")) {
                        keyboardTvBillType.setText(book.getBook_name());
                        timestampBookId = book.getBook_timestamp();
                    }
                }
            }
            // The first asset is the default, shown on the label that addTo saves. It stays null
            // when there are no assets.
            if (assetStewardBeans != null && assetStewardBeans.size() > 0) {
                assetName = assetStewardBeans.get(0).getAs_name();
                keyboardTvMoneyType.setText(assetName);
            }

        }

        // Shows the keyboard in both branches. setKeyboardStatus does nothing when it is already
        // visible.
        setKeyboardStatus(anAccountKeyboard, true);

        // The picker is built here, after dataTime is final for both branches, and before any
        // click can reach keyboard_ll_date.
        initDatePicker(); //日期的选择
        textContentChangeListener(); // ok变化监听


       // The three-page guide appears only while the stored flag is true. The flag is cleared
       // right after show, so the guide is queued at most once per flag setting.
       if (SharedPreferenceUtils.getInstance().getWriteNote()) {
            NewbieGuide.with(this)
                    .setLabel("page")//设置引导页标示
                    .alwaysShow(false)//总是显示，调试时可以打开
                    .addGuidePage(GuidePage.newInstance()//添加一页引导页
                            .addHighLight(keyboardLlDate)
                            .setLayoutRes(R.layout.view_guide_simple))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(keyboardTvMoneyType)
                            .setLayoutRes(R.layout.view_guide_simple_1)
                            .setEverywhereCancelable(true))
                    .addGuidePage( GuidePage.newInstance()
                            .addHighLight(keyboardTvBillType)
                            .setLayoutRes(R.layout.view_guide_simple_2)
                            .setEverywhereCancelable(true))
                    .show();
            SharedPreferenceUtils.getInstance().setWriteNote(false);
        }
    }


    /**
     * Shows the chosen category's name and icon. categoryIcons maps a category name to a drawable
     * resource id. A missing map or an unknown name falls back to R.mipmap.z_32. Null or empty
     * names are ignored.
     */
    private void setSelected(String category) {
        if (category == null || "".equals(category)) {
            return;
        }
        wnCategoryName.setText(category);
        if (categoryIcons == null || categoryIcons.isEmpty()) {
            wnCategoryImg.setImageDrawable(getResources().getDrawable(R.mipmap.z_32));
            return;
        }
        Integer iconId = categoryIcons.get(category);
        if (iconId != null) {
            wnCategoryImg.setImageDrawable(getResources().getDrawable(iconId));
        } else {
            wnCategoryImg.setImageDrawable(getResources().getDrawable(R.mipmap.z_32));
        }
    }

    /**
     * Installs a watcher that keeps the OK key's label in step with the amount text. Any text that
     * parses as a non-zero number gives "OK", for example "12.5". Text that fails to parse gives
     * "=", for example "12+".
     */
    private void textContentChangeListener() {
        wnAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole display, including any operator, so any unfinished expression
                // fails to parse.
                String content = wnAmount.getText().toString();
                try {
                    double amount = Double.parseDouble(content);
                    // A zero value such as "0.00" leaves the label as it was.
                    if (amount != 0) {
                        keyboardTvOk.setText("OK");
                    }
                } catch (Exception e) {
                    e.getMessage();
                    keyboardTvOk.setText("=");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the categories for the type currently selected, and the fund accounts, each time
        // the screen comes to the foreground, including right after init.
        setAdapterData(writeAnAccountAategoryAdapter, account_type);
        assetStewardBeans = AssetStewarUtils.getAllAssetSteward();
    }

    /**
     * Back finishes the screen. false is returned for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 键盘加载动画
     *
     * @param ll
     * @param isShow
     */
    private void setKeyboardStatus(LinearLayout ll, boolean isShow) {
        // Animates only when the visibility actually changes, so calling it again with the same
        // flag has no effect.
        if (isShow) {
            if (ll.getVisibility() == View.GONE) {
                ll.startAnimation(AnimationUtil.moveToViewLocation());//键盘加载动画
                ll.setVisibility(View.VISIBLE);
            }
        } else {
            if (ll.getVisibility() == View.VISIBLE) {
                ll.startAnimation(AnimationUtil.moveToViewBottom());//键盘消失动画
                ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves every key. Digits 1 to 9 go to setValueData. Zero, delete and point go to
     * setValueOperationData with codes 0, 6 and 7. Plus, minus, multiply, divide and OK go to
     * settingOperation with codes 1 to 5.
     */
    @OnClick({R.id.an_account_iv_return, R.id.keyboard_ll_date, R.id.keyboard_tv_0, R.id.keyboard_tv_money_type, R.id.keyboard_tv_1,
            R.id.keyboard_tv_bill_type, R.id.keyboard_tv_2, R.id.keyboard_tv_3, R.id.keyboard_tv_4, R.id.keyboard_tv_5, R.id.keyboard_tv_6,
            R.id.keyboard_tv_7, R.id.keyboard_tv_8, R.id.keyboard_tv_9, R.id.keyboard_tv_point, R.id.keyboard_tv_cut_back,
            R.id.keyboard_tv_delete, R.id.keyboard_tv_ok, R.id.an_account_carry_out, R.id.keyboard_tv_except, R.id.keyboard_tv_increase,
            R.id.keyboard_tv_multiply, R.id.aa_cl1, R.id.aa_cl2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aa_cl1://支出
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                setStatus(0);
                break;
            case R.id.aa_cl2://收入
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                setStatus(1);
                break;
            case R.id.an_account_iv_return: //退出界面
                ClickSoundEffectUtils.getInstance(this).PlayClick();

                finish();
                break;
            case R.id.keyboard_ll_date://时间选择
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                // Opens the picker at the date currently chosen.
                mDatePicker.show(dataTime);
                break;
            case R.id.keyboard_tv_0:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num0);
                setValueOperationData(wnAmount, 0);
                break;
            case R.id.keyboard_tv_money_type:// 资产类别点击事件
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                fundSelection();
                break;
            case R.id.keyboard_tv_1:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num1);
                setValueData(1);
                break;
            case R.id.keyboard_tv_bill_type: //账单类别点击事件
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                chooseBook();
                break;
            case R.id.keyboard_tv_2:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num2);
                setValueData(2);
                break;
            case R.id.keyboard_tv_3:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num3);
                setValueData(3);
                break;
            case R.id.keyboard_tv_4:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num4);
                setValueData(4);
                break;
            case R.id.keyboard_tv_5:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num5);
                setValueData(5);
                break;
            case R.id.keyboard_tv_6:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num6);
                setValueData(6);
                break;
            case R.id.keyboard_tv_7:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num7);
                setValueData(7);
                break;
            case R.id.keyboard_tv_8:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num8);
                setValueData(8);
                break;
            case R.id.keyboard_tv_9:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.num9);
                setValueData(9);
                break;
            case R.id.keyboard_tv_cut_back: //减法操作
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.minus);
                settingOperation(wnAmount, 2);
                break;
            // No sound is played here. settingOperation clicks when it evaluates, and addTo plays
            // its own sound when it saves.
            case R.id.keyboard_tv_ok:// "0确定 和等于号"
                settingOperation(wnAmount, 5);
                break;
            case R.id.keyboard_tv_except:// 除法操作
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.divide);
                settingOperation(wnAmount, 4);
                break;
            case R.id.keyboard_tv_increase:// 加法操作
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.add);
                settingOperation(wnAmount, 1);
                break;
            case R.id.keyboard_tv_multiply:// 乘法操作
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.multiply);
                settingOperation(wnAmount, 3);
                break;
            case R.id.an_account_carry_out: //确定添加
                // Saves directly, whatever the OK key's label says. An unevaluated expression is
                // then rejected by addTo's parse step.
                addTo();
                break;
            case R.id.keyboard_tv_delete: //删除键
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.delete);
                setValueOperationData(wnAmount, 6);
                break;
            case R.id.keyboard_tv_point: //点
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.point);
                setValueOperationData(wnAmount, 7);
                break;


        }
    }

    /**
     * 资产管家的点击事件
     */
    private void fundSelection() {
        // Opens a full-screen popup that lists the funds, preselects the current one, and offers
        // cancel, add and select actions.
        View inflate = LayoutInflater.from(this).inflate(R.layout.asset_stewar_book_item, null);
        RecyclerView recyclerview = inflate.findViewById(R.id.asb_item_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setLayoutManager(linearLayoutManager);

        final AssetStewarBookAdapter assetStewarBookAdapter = new AssetStewarBookAdapter(this, recyclerview);
        recyclerview.setAdapter(assetStewarBookAdapter);
        // Finds the index of assetName; the last match wins. The index stays 0 when nothing
        // matches, including when assetName is null.
        int position = 0;
        for (int i = 0; i < assetStewardBeans.size(); i++) {
            if (assetStewardBeans.get(i).getAs_name().equals(assetName)) {
                position = i;
            }
        }

        assetStewarBookAdapter.setAllData(assetStewardBeans, position);

        TextView asbItem_cancel = inflate.findViewById(R.id.asb_item_cancel);


        TextView asbItem_add = inflate.findViewById(R.id.asb_item_add);
        //设置弹窗
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup is sized to the whole display and is anchored at the bottom centre below.
        PopupWindow popWindow = new PopupWindow(inflate, windowWidth, windowHeight);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        // Together with the background drawable set next, this lets a tap outside the list close
        // the popup.
        popWindow.setOutsideTouchable(true   );


        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        asbItem_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(WriteAnAccountActivity.this).PlayClick();
                popWindow.dismiss();
            }
        });

        asbItem_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(WriteAnAccountActivity.this).PlayClick();
                // Opens the fund editor and closes the popup. The label is not changed; the new
                // fund only appears in the list after onResume reloads assetStewardBeans.
                startActivity(AddAssetStewardActivity.class);
                popWindow.dismiss();
            }
        });

        // Selecting a fund updates both the label that addTo saves and assetName, then closes the
        // popup.
        assetStewarBookAdapter.setOnSelectedClickListener(new AssetStewarBookAdapter.OnSelectedClickLister() {
            @Override
            public void onSelectedClick(String categoryName) {
                ClickSoundEffectUtils.getInstance(WriteAnAccountActivity.this).PlayClick();
                keyboardTvMoneyType.setText(categoryName);
                assetName = categoryName;
                popWindow.dismiss();
            }
        });
    }

    /**
     * Book chooser, built like fundSelection. It creates a new adapter on each call and preselects
     * the book whose timestamp equals timestampBookId.
     */
    private void chooseBook() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.choose_book_item, null);
        RecyclerView choose_book_item_recyclerview = contentView.findViewById(R.id.choose_book_item_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        choose_book_item_recyclerview.setLayoutManager(linearLayoutManager);

         chooseBookAdapter = new ChooseBookAdapter(this, choose_book_item_recyclerview);
        choose_book_item_recyclerview.setAdapter(chooseBookAdapter);
        // The last matching index wins, and the index stays 0 when timestampBookId is 0 or
        // unmatched.
        int position = 0;
        for (int i = 0; i < books.size(); i++) {
            if (timestampBookId == books.get(i).getBook_timestamp()) {
                position = i;
            }
        }

        chooseBookAdapter.setAllData(books, position);

        TextView choose_book_item_cancel = contentView.findViewById(R.id.choose_book_item_cancel);


        //设置弹窗
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        PopupWindow popWindow = new PopupWindow(contentView, windowWidth, windowHeight);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true   );


        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        choose_book_item_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(WriteAnAccountActivity.this).PlayClick();
                popWindow.dismiss();
            }
        });

        // The selected book's name goes to the label and its timestamp to timestampBookId, which
        // addTo saves as the book id.
        chooseBookAdapter.setOnSelectedClickListener(new ChooseBookAdapter.OnSelectedClickLister() {
            @Override
            public void onSelectedClick(String categoryName, long timestamp) {
                ClickSoundEffectUtils.getInstance(WriteAnAccountActivity.this).PlayClick();
                keyboardTvBillType.setText(categoryName);
                timestampBookId = timestamp;
                popWindow.dismiss();
            }
        });
    }

    /**
     * 设置账目的类型 ，收入或支出
     *
     * @param i 为0表示支出页面，否则就是收入页面
     */
    private void setStatus(int i) {

        // Does nothing when the requested type is already active, so the list and its selection
        // are kept. A real switch swaps the underline views and reloads the categories for the new
        // type.
        if (i == 0) {//支出
            if (account_type != 0) {
                aaView01.setVisibility(View.VISIBLE);
                aaView02.setVisibility(View.GONE);
                account_type = 0;
                setAdapterData(writeAnAccountAategoryAdapter, 0); //设置类型的数据
            }
        } else {//收入

            if (account_type != 1) {
                aaView01.setVisibility(View.GONE);
                aaView02.setVisibility(View.VISIBLE);
                account_type = 1;
                setAdapterData(writeAnAccountAategoryAdapter, 1);
            }
        }
    }

    /**
     * 添加账目或更新账目
     */
    private void addTo() {
        // Expense entries play the plain click, and income entries play the raw jbdl sound. The
        // sound plays before validation, so it is heard even when the save is refused.
        if (account_type == 0) {
            ClickSoundEffectUtils.getInstance(this).PlayClick();
        } else {
            ClickSoundEffectUtils.getInstance(this).Play(R.raw.jbdl);
        }

        String amount_money = wnAmount.getText().toString();
        double numAmount_money = 0;
        // The checks run in order: empty text, then parse, then zero. For example, "12+" fails to
        // parse and shows the data error, so the user must press "=" first. "0.00" parses to zero
        // and is refused.
        if (amount_money.isEmpty()) {
            toast("金额不能为空");
            return;
        } else {
            try {
                numAmount_money = Double.parseDouble(amount_money);
                if (numAmount_money == 0) {
                    toast("金额不能为零");
                    return;
                }
            } catch (Exception e) {
                e.getMessage();
                toast("数据异常");
                return;
            }
        }

        // The category comes from the adapter's selection, not from the header text set by
        // setSelected.
        String categoryName = null;
        if (writeAnAccountAategoryAdapter != null) {
            categoryName = writeAnAccountAategoryAdapter.getCategoryName();
        }
        if (categoryName == null || "".equals(categoryName)) {
            toast("类别不能为空");
            return;
        }

        // In edit mode, the row identified by timestampId is updated, and the screen then closes
        // without checking any result.
        if (type == 1) {
            // The fallback parses the stored book id and throws if it is not numeric.
            if (timestampBookId == 0) {
                timestampBookId = Long.parseLong(SharedPreferenceUtils.getInstance().getBookId());
            }
            // The argument order differs from newWritePen's. Here the book id and remarks come
            // before the date, while newWritePen takes the date before the book id and remarks.
            WritePenUtils.updateWritePen(timestampId,
                    numAmount_money, account_type, categoryName,
                    keyboardTvMoneyType.getText().toString(),
                    timestampBookId + "",
                    keyboardEtRemarks.getText().toString(),
                    Utils.getStringTurnDate(dataTime)); //更新账目
            toast("修改成功");
            finish();
        } else {
            if (timestampBookId == 0) {
                timestampBookId = Long.parseLong(SharedPreferenceUtils.getInstance().getBookId());
            }
            // newWritePen reports success as a boolean. On failure the screen stays open with the
            // typed values kept.
            boolean newWritePen = WritePenUtils.newWritePen(numAmount_money,
                    account_type, categoryName,
                    keyboardTvMoneyType.getText().toString(),
                    Utils.getStringTurnDate(dataTime),
                    timestampBookId + "",
                    keyboardEtRemarks.getText().toString());


            if (newWritePen) {
                finish();
            } else {
                toast("记账失败");
            }
        }

    }


    /**
     * 设置记账的数据，包括  类别的数据
     */
    private void setAdapterData(WriteAnAccountAategoryNewAdapter mAdapter, int i) {

        // Both callers pass 0 as the second argument. The result replaces categoryBeans and the
        // adapter's data together.
        categoryBeans = CategoryUtils.getCategoryBeanList(i, 0);

        mAdapter.setAllData(categoryBeans);//对数据进行重新设置
    }

    /**
     * 设置数字，输入的整个流程为： 遇到小数点，遇到加减乘除，再加入新的数字
     */
    private void setValueData(int digit) {
        // Appends digit 1 to 9 to the operand being typed. A leading minus is stripped first and
        // added back when writing. The first operator found decides where the right operand
        // starts. For example, "-5-3" is stripped to "5-3", and its right operand is "3".
        try {
            String s = wnAmount.getText().toString();
            String substring = "";
            boolean isAddOrSubtract = false; // 为true表示当前数值为负数
            // substring(0, 1) throws on empty text; the catch below then drops the keypress.
            if ("-".equals(s.substring(0, 1))) {
                s = s.substring(1, s.length());
                isAddOrSubtract = true;
            }
            // The operators are tested in the order plus, minus, times, divide. The display holds
            // at most one operator, because each operator key collapses the text first.
            if (s.contains("+")) {
                substring = s.substring(s.indexOf("+") + 1);
                determiNedecimalPoint(s, wnAmount, substring, digit, isAddOrSubtract);
            } else if (s.contains("-")) {
                substring = s.substring(s.indexOf("-") + 1);
                determiNedecimalPoint(s, wnAmount, substring, digit, isAddOrSubtract);
            } else if (s.contains("×")) {
                substring = s.substring(s.indexOf("×") + 1);
                determiNedecimalPoint(s, wnAmount, substring, digit, isAddOrSubtract);
            } else if (s.contains("÷")) {
                substring = s.substring(s.indexOf("÷") + 1);
                determiNedecimalPoint(s, wnAmount, substring, digit, isAddOrSubtract);
            } else if (s.contains(".")) {
                // The zero display "0.00" is replaced by the digit instead of being appended to.
                // For example, "0.00" followed by 7 gives "7", while "0." followed by 7 gives "0.7".
                if ("0.00".equals(s)) {
                    wnAmount.setText("" + digit);
                } else {
                    substring = s.substring(s.indexOf(".") + 1);
                    // Allows at most two decimals. For example, "12.5" followed by 3 gives
                    // "12.53", while "12.53" followed by 3 is ignored.
                    if (substring.length() < 2) {
                        if (isAddOrSubtract ) {
                            wnAmount.setText("-" + s + digit);
                        } else {
                            wnAmount.setText(s + digit);
                        }
                    }

                }

            } else {
                // Allows at most eight integer digits, because the text is appended to only while
                // it is shorter than 8. For example, "1234567" followed by 8 gives "12345678", and
                // any further digit is ignored.
                if (s.length() < 8) {
                    // A zero value is replaced rather than extended, so "0" followed by 5 gives
                    // "5" instead of "05".
                    if(Double.parseDouble(s) == 0){
                        wnAmount.setText("" + digit);
                    }else {
                        if (isAddOrSubtract ) {
                            wnAmount.setText("-" + s + digit);
                        } else {
                            wnAmount.setText(s + digit);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any failure, such as an empty display, is only logged, and the display keeps its old
            // text.
            e.getLocalizedMessage();
            LogUtils.i("异常" + e.toString());
        }
    }






    /**
     * 真正改变键盘上数字的数字
     */
    private void setValueOperationData(TextView wnAmount, int number) {
        // Handles three codes from onViewClicked: 0 for the zero key, 6 for delete and 7 for the
        // point. Any other code leaves the display unchanged.
        try {
            String s = wnAmount.getText().toString();
            // Mirrors setValueData but does not replace the "0.00" display. Since "0.00" already
            // has two decimals, zero is ignored there. After an operator, zero starts a decimal,
            // so "5+" followed by 0 gives "5+0.".
            if (number == 0) { //按下0的时候
                String substring = "";
                boolean isAddOrSubtract = false; // 为true表示当前数值为负数
                if ("-".equals(s.substring(0, 1))) {
                    s = s.substring(1, s.length());
                    isAddOrSubtract = true;
                }
                if (s.contains("+")) {
                    substring = s.substring(s.indexOf("+") + 1);
                    determiNedecimalPoint(s, wnAmount, substring, number, isAddOrSubtract);
                } else if (s.contains("-")) {
                    substring = s.substring(s.indexOf("-") + 1);
                    determiNedecimalPoint(s, wnAmount, substring, number, isAddOrSubtract);
                } else if (s.contains("×")) {
                    substring = s.substring(s.indexOf("×") + 1);
                    determiNedecimalPoint(s, wnAmount, substring, number, isAddOrSubtract);
                } else if (s.contains("÷")) {
                    substring = s.substring(s.indexOf("÷") + 1);
                    determiNedecimalPoint(s, wnAmount, substring, number, isAddOrSubtract);
                } else if (s.contains(".")) {
                    substring = s.substring(s.indexOf(".") + 1);
                    if (substring.length() < 2) {
                        if (isAddOrSubtract) {
                            wnAmount.setText("-" + s + number);
                        } else {
                            wnAmount.setText(s + number);
                        }

                    }
                } else {
                    if (s.length() < 8) {
                        if (isAddOrSubtract) {
                            wnAmount.setText("-" + s + number);
                        } else {
                            wnAmount.setText(s + number);
                        }

                    }
                }
            } else if (number == 6) { //按下删除键
                // Deleting the last remaining character resets the display to "0.00". For example,
                // "7" becomes "0.00".
                if (s == null || "".equals(s) || s.length() == 1) {
                    wnAmount.setText("0.00");
                    return;
                }
                // Inside an expression, the last character is dropped whether it is a digit or the
                // operator. For example, "12+3" becomes "12+", and "12+" then becomes "12".
                if (s.contains("+") || s.contains("-") || s.contains("×") || s.contains("÷")) {
                    wnAmount.setText(s.substring(0, s.length() - 1));
                } else {
                    // The zero display "0.00" is left as it is. Any other plain value loses its
                    // last character, so "12.5" becomes "12." and "0." becomes "0".
                    if (!"0.00".equals(s)) {
                        wnAmount.setText(s.substring(0, s.length() - 1));
                    }

                }
            } else if (number == 7) {  //按下.
                // As for digits, the leading minus is stripped so that the operator tests below
                // only see a subtraction sign.
                boolean isAddOrSubtract = false; // 为true表示当前数值为负数
                if ("-".equals(s.substring(0, 1))) {
                    s = s.substring(1, s.length());
                    isAddOrSubtract = true;
                }
                if (s.contains("+")) {
                    String substring = s.substring(s.indexOf("+") + 1);
                    clickPoint(s, substring, wnAmount, isAddOrSubtract);
                } else if (s.contains("-")) {
                    String substring = s.substring(s.indexOf("-") + 1);
                    clickPoint(s, substring, wnAmount, isAddOrSubtract);

                } else if (s.contains("×")) {
                    String substring = s.substring(s.indexOf("×") + 1);
                    clickPoint(s, substring, wnAmount, isAddOrSubtract);

                } else if (s.contains("÷")) {
                    String substring = s.substring(s.indexOf("÷") + 1);
                    clickPoint(s, substring, wnAmount, isAddOrSubtract);

                } else {
                    // An empty operand or the zero display "0.00" gets "0." so the text never
                    // starts with a bare point. Only one point is allowed per operand.
                    if (s == null || "".equals(s) || "0.00".equals(s)) {
                        if (isAddOrSubtract) {
                            wnAmount.setText("-0.");
                        } else {
                            wnAmount.setText("0.");

                        }
                    } else {
                        if (!s.contains(".")) {

                            if (isAddOrSubtract) {
                                wnAmount.setText("-" + s + ".");
                            } else {
                                wnAmount.setText(s + ".");
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            LogUtils.i("异常" + e.toString());
        }
    }

    /**
     * Adds a point to the right operand. An empty operand gets "0.", so "5×" becomes "5×0.". An
     * operand that already has a point is left unchanged. s has its leading minus stripped, so a
     * minus is written back when isAddOrSubtract is set.
     */
    private void clickPoint(String s, String substring, TextView wnAmount, boolean isAddOrSubtract) {
        if (substring == null || "".equals(substring)) {
            if (isAddOrSubtract) {
                wnAmount.setText("-" + s + "0.");
            } else {
                wnAmount.setText(s + "0.");

            }
        } else {
            if (!substring.contains(".")) {

                if (isAddOrSubtract) {
                    wnAmount.setText("-" + s + ".");
                } else {
                    wnAmount.setText(s + ".");
                }
            }
        }

    }

    /**
     * Appends a digit to the right operand under the same limits as a plain number: two decimals
     * once it has a point, otherwise up to eight integer digits. On an empty right operand, 0
     * gives "0." and any other digit is appended, so "5-" followed by 7 gives "5-7".
     */
    private void determiNedecimalPoint(String s, TextView wnAmount, String substring, int number, boolean isAddOrSubtract) {
        if (substring == null || "".equals(substring)) {
            if (number == 0) {
                if (isAddOrSubtract) {
                    wnAmount.setText("-" + s + "0.");
                } else {
                    wnAmount.setText(s + "0.");
                }
            } else {
                if (isAddOrSubtract) {
                    wnAmount.setText("-" + s + number);
                } else {
                    wnAmount.setText(s + number);
                }
            }

        } else {
            if (substring.contains(".")) {
                substring = substring.substring(substring.indexOf(".") + 1);
                if (substring.length() < 2) {
                    if (isAddOrSubtract) {
                        wnAmount.setText("-" + s + number);
                    } else {
                        wnAmount.setText(s + number);
                    }
                }
            } else {
                if (substring.length() < 8) {
                    if (isAddOrSubtract) {
                        wnAmount.setText("-" + s + number);
                    } else {
                        wnAmount.setText(s + number);
                    }
                }
            }

        }
    }

    /**
     * 加减乘除运算及确定键
     */
    private void settingOperation(TextView wnAmount, int part) {


        if (part == 5) { //确定按钮
            if ("OK".equals(keyboardTvOk.getText().toString())) {
                addTo();
                return;
            }
        }
        ClickSoundEffectUtils.getInstance(this).PlayClick();
        try {
            String s = wnAmount.getText().toString();

            double number = 0;
            boolean isAddOrSubtract = false; // 为true表示当前数值为负数
            // A stripped leading minus negates the left operand only. For example, "-5-3"
            // evaluates to -5 - 3 = -8, and pressing + then shows "-8.0+".
            if ("-".equals(s.substring(0, 1))) {
                s = s.substring(1, s.length());
                isAddOrSubtract = true;
            }

            if (s.contains("+")) {
                String substring = s.substring(s.indexOf("+") + 1);
                String leftText = s.substring(0, s.indexOf("+"));
                // A trailing operator with no right operand keeps the left value. This lets a
                // second operator key replace the first, so "12+" followed by × gives "12.0×".
                if (substring == null || "".equals(substring)) {
                    number = Double.parseDouble(leftText);
                    if (isAddOrSubtract) {
                        number = -number;
                    }
                } else {
                    double rightOperand = Double.parseDouble(substring);
                    double leftOperand = Double.parseDouble(leftText);

                    if (isAddOrSubtract) {
                        number = -leftOperand + rightOperand;
                    } else {
                        number = leftOperand + rightOperand;
                    }

                }
            } else if (s.contains("-")) {
                String substring = s.substring(s.indexOf("-") + 1);
                String leftText = s.substring(0, s.indexOf("-"));
                if (substring == null || "".equals(substring)) {
                    number = Double.parseDouble(leftText);
                    if (isAddOrSubtract) {
                        number = -number;
                    }
                } else {
                    double rightOperand = Double.parseDouble(substring);
                    double leftOperand = Double.parseDouble(leftText);

                    if (isAddOrSubtract) {
                        number = -leftOperand - rightOperand;
                    } else {
                        number = leftOperand - rightOperand;
                    }

                }

            } else if (s.contains("×")) {
                String substring = s.substring(s.indexOf("×") + 1);
                String leftText = s.substring(0, s.indexOf("×"));
                if (substring == null || "".equals(substring)) {
                    number = Double.parseDouble(leftText);
                    if (isAddOrSubtract) {
                        number = -number;
                    }
                } else {
                    double rightOperand = Double.parseDouble(substring);
                    double leftOperand = Double.parseDouble(leftText);
                    // A zero operand makes the product 0, and the display then resets to "0.00".
                    if (rightOperand == 0 || leftOperand == 0) {
                        number = 0;
                    } else {
                        if (isAddOrSubtract) {
                            // The product is passed through the Utils.df2() format and parsed back
                            // before use, and the sign is applied afterwards.
                            number = Double.parseDouble(Utils.df2().format(leftOperand * rightOperand));
                            number = -number;
                        } else {
                            number = Double.parseDouble(Utils.df2().format(leftOperand * rightOperand));
                        }

                    }
                }

            } else if (s.contains("÷")) {
                String substring = s.substring(s.indexOf("÷") + 1);
                String leftText = s.substring(0, s.indexOf("÷"));
                if (substring == null || "".equals(substring)) {
                    number = Double.parseDouble(leftText);
                    if (isAddOrSubtract) {
                        number = -number;
                    }
                } else {
                    double rightOperand = Double.parseDouble(substring);
                    double leftOperand = Double.parseDouble(leftText);
                    // Any zero operand makes the quotient 0, so dividing by zero yields 0 rather
                    // than an infinite value.
                    if (rightOperand == 0 || leftOperand == 0) {
                        number = 0;
                    } else {
                        if (isAddOrSubtract) {
                            number = Double.parseDouble(Utils.df2().format(leftOperand / rightOperand));
                            number = -number;
                        } else {
                            number = Double.parseDouble(Utils.df2().format(leftOperand / rightOperand));
                        }
                    }
                }
            } else {
                if (isAddOrSubtract) {
                    number = Double.parseDouble(s);
                    number = -number;
                } else {
                    number = Double.parseDouble(s);
                }

            }
            // A zero result drops any pending operator and resets to "0.00". For example, "5-5"
            // followed by + shows "0.00".
            if (number != 0) {
                if (part == 1) {
                    wnAmount.setText(number + "+");

                } else if (part == 2) {
                    wnAmount.setText(number + "-");

                } else if (part == 3) {
                    wnAmount.setText(number + "×");

                } else if (part == 4) {
                    wnAmount.setText(number + "÷");

                } else if (part == 5) { //确定键
                    wnAmount.setText(number + "");
                }
            } else {
                wnAmount.setText("0.00");
            }
        } catch (Exception e) {
            // Parse failures, for example on an empty left operand, are only logged, and the
            // display keeps its old text.
            e.getMessage();
            LogUtils.i("异常" + e.toString());
        }

    }


    /**
     * Builds the picker once. Its latest selectable time is fixed at the moment the screen is
     * created. A chosen time replaces dataTime and refreshes the date label.
     */
    private void initDatePicker() {
        //当前时间
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // dataTime must stay in a form that setTimeData and Utils.getStringTurnDate can
                // parse, because both read it later.
                dataTime = DateFormatUtils.long2Str(timestamp, true);
                setTimeData(keyboardTvDate,dataTime);
            }
        }, "2009-01-01 00:00", now);

        // The picker can be cancelled, lets the user pick hours and minutes as well as the day,
        // loops its wheels when scrolled, and animates when shown.
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(true);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(true);
    }

    /**
     * 将时间以 年-月-日 的形式显示
     */
    private void setTimeData(TextView tv_time, String time){
        // Parses the "yyyy-MM-dd HH:mm" text and shows only year-month-day. Month and day are not
        // zero-padded, so month 4 and day 5 appear as "4-5" after the year.
        try {
            Date date = new SimpleDateFormat( "yyyy-MM-dd HH:mm").parse(time );
            Calendar calen = Calendar. getInstance();
            calen.setTime(date);
            int year = calen.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to show the calendar month.
            int month = calen.get(Calendar.MONTH) + 1;
            int day = calen.get(Calendar.DATE);
            calen.get(Calendar.HOUR_OF_DAY);
            calen.get(Calendar.MINUTE);
            tv_time.setText(year + "-" + month+"-"+day );
        } catch (ParseException e) {
            // If the text cannot be parsed, the label keeps its previous value and only a stack
            // trace is printed.
            e.printStackTrace();
        }
    }

}
