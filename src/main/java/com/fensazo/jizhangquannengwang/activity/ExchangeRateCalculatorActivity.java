/*
 * Converts a typed amount between two currencies held in from and to. Tapping either side opens
 * SwitchCurrencyActivity with a request code naming that side. onActivityResult stores the
 * returned currency, and showCurrencies refreshes both labels and converts again. convert also
 * runs after each edit of the amount, so the result follows the current input.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;

import java.math.BigDecimal;

/**
 * 汇率换算: converts an amount from one currency to another. Each currency is picked in
 * SwitchCurrencyActivity, which returns it with result code 13145. Rates are CNY per one unit, so
 * the result is amount × rate(from) / rate(to).
 */
public class ExchangeRateCalculatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which side the picked currency replaces.
     */
    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;

    TextView ercFromName;
    TextView ercFromAbbreviation;
    TextView ercToName;
    TextView ercToAbbreviation;
    EditText ercAmount;
    TextView ercResult;
    /**
     * Both sides start as CNY at rate 1, so before any pick the result equals the amount, written
     * to 4 places.
     */
    private SwitchCurrencyPingyingBean from = cny();
    private SwitchCurrencyPingyingBean to = cny();

    @Override
    protected void init() {
        setContentView(R.layout.activity_exchange_rate_calculator);
        ercFromName = findViewById(R.id.erc_from_name);
        ercFromAbbreviation = findViewById(R.id.erc_from_abbreviation);
        ercToName = findViewById(R.id.erc_to_name);
        ercToAbbreviation = findViewById(R.id.erc_to_abbreviation);
        ercAmount = findViewById(R.id.erc_amount);
        ercResult = findViewById(R.id.erc_result);
        findViewById(R.id.erc_iv_return).setOnClickListener(this);
        findViewById(R.id.erc_from).setOnClickListener(this);
        findViewById(R.id.erc_to).setOnClickListener(this);
        // Converts again on every change, including when the field is emptied.
        ercAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convert();
            }
        });
        showCurrencies();
    }

    @Override
    public void onClick(View view) {
        ClickSoundEffectUtils.getInstance(this).PlayClick();
        switch (view.getId()) {
            case R.id.erc_iv_return:
                finish();
                break;
            case R.id.erc_from:
                startActivityForResult(new Intent(this, SwitchCurrencyActivity.class), REQUEST_FROM);
                break;
            case R.id.erc_to:
                startActivityForResult(new Intent(this, SwitchCurrencyActivity.class), REQUEST_TO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the one from backing out of the picker, leaves both
        // currencies unchanged.
        if (resultCode == 13145 && data != null) {
            SwitchCurrencyPingyingBean bean = (SwitchCurrencyPingyingBean) data.getSerializableExtra("SwitchCurrencyPingyingBean");
            if (bean == null) {
                return;
            }
            if (requestCode == REQUEST_FROM) {
                from = bean;
            } else if (requestCode == REQUEST_TO) {
                to = bean;
            }
            showCurrencies();
        }
    }

    private void showCurrencies() {
        ercFromName.setText(from.getErif_name());
        ercFromAbbreviation.setText(from.getErif_abbreviation());
        ercToName.setText(to.getErif_name());
        ercToAbbreviation.setText(to.getErif_abbreviation());
        convert();
    }

    private void convert() {
        String amount = ercAmount.getText().toString().trim();
        // An empty amount or a target rate of 0 clears the result; the zero check keeps divide
        // from throwing.
        if (amount.length() == 0 || to.getErif_torenminbi() == 0) {
            ercResult.setText("");
            return;
        }
        try {
            // Example: 100 with a from rate of 6.5 and a to rate of 1 gives 100 × 6.5 ÷ 1 =
            // 650.0000, rounded half up to 4 places, with its trailing zeros kept.
            BigDecimal result = new BigDecimal(amount)
                    .multiply(BigDecimal.valueOf(from.getErif_torenminbi()))
                    .divide(BigDecimal.valueOf(to.getErif_torenminbi()), 4, BigDecimal.ROUND_HALF_UP);
            ercResult.setText(result.toPlainString());
        } catch (NumberFormatException e) {
            ercResult.setText("");
        }
    }

    /**
     * Default currency for both sides, at 1 CNY per unit.
     */
    private static SwitchCurrencyPingyingBean cny() {
        SwitchCurrencyPingyingBean bean = new SwitchCurrencyPingyingBean();
        bean.setErif_name("人民币");
        bean.setErif_abbreviation("CNY");
        bean.setErif_torenminbi(1.00);
        return bean;
    }
}
