/*
 * Tests the exchange-rate calculator, which converts the typed amount by the ratio of the two
 * chosen currencies' rates to renminbi and shows it with four decimals. Picking either currency
 * re-runs the conversion. Currencies are picked by faking the answer of SwitchCurrencyActivity.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRateCalculatorActivityTest {

    /** Taps the row, checks that it opens the currency list, and answers it as the list does. */
    private static void pick(ExchangeRateCalculatorActivity activity, int row, String name, String abbreviation, double rate) {
        activity.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SwitchCurrencyActivity.class.getName(), started.intent.getComponent().getClassName());
        // The bean is filled with a name, an abbreviation and a rate to renminbi, then returned
        // under the "SwitchCurrencyPingyingBean" extra with result code 13145 rather than
        // RESULT_OK.
        SwitchCurrencyPingyingBean bean = new SwitchCurrencyPingyingBean();
        bean.setErif_name(name);
        bean.setErif_abbreviation(abbreviation);
        bean.setErif_torenminbi(rate);
        shadowOf(activity).receiveResult(started.intent, 13145, new Intent().putExtra("SwitchCurrencyPingyingBean", bean));
    }

    @Test
    public void convertsAnAmountByTheRatioOfTheRates() {
        ExchangeRateCalculatorActivity activity = Robolectric.buildActivity(ExchangeRateCalculatorActivity.class).setup().get();
        TextView result = activity.findViewById(R.id.erc_result);
        ((EditText) activity.findViewById(R.id.erc_amount)).setText("100");
        assertEquals("100.0000", result.getText().toString());   // CNY to CNY at first

        // The amount is typed once; each pick recomputes the result without retyping.
        pick(activity, R.id.erc_from, "美元", "USD", 7.1);
        pick(activity, R.id.erc_to, "欧元", "EUR", 7.8);
        assertEquals("USD", ((TextView) activity.findViewById(R.id.erc_from_abbreviation)).getText().toString());
        assertEquals("欧元", ((TextView) activity.findViewById(R.id.erc_to_name)).getText().toString());
        // 100 × 7.1 / 7.8 is 91.02564…, shown at four places as 91.0256.
        assertEquals("91.0256", result.getText().toString());   // 100 × 7.1 / 7.8
    }
}
