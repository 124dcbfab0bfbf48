/*
 * Checks the exchange-rate store under Robolectric: two saves for the same currency keep a single
 * row holding the later rate, and a rate that is not a number is refused.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRateInformationUtilsTest {

    @Test
    public void ratesAreKeptOnePerName() {
        assertTrue(ExchangeRateInformationUtils.newErif("美元", "USD", "7.1", "0.14"));
        assertTrue(ExchangeRateInformationUtils.newErif("美元", "USD", "7.2", "0.139"));
        // The non-numeric rate returns false and must not overwrite 7.2, which the last assertion
        // reads back.
        assertFalse(ExchangeRateInformationUtils.newErif("美元", "USD", "abc", "0.1"));
        List<ExchangeRateInformationBean> all = ExchangeRateInformationUtils.getAllErif();
        assertEquals(1, all.size());
        assertEquals(7.2, all.get(0).getErif_renminbi(), 0);
    }
}
