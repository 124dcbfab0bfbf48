/*
 * Checks the currency picker against a StandInServer that serves RATES as the exchange-rate page,
 * which the app finds through the exchange.rate.url property. setUp starts the server on a free
 * port and loads the rates. Each test then builds SwitchCurrencyActivity and waits for the
 * download thread through startList or ServerTestSupport.waitFor. The second and third tests first
 * load the list once, then point the property at a port where nothing listens. Whatever they show
 * after that comes from what the app kept from the first load.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.fensazo.jizhangquannengwang.adapter.SwitchCurrencyAdapter;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.gjiazhe.wavesidebar.WaveSideBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SwitchCurrencyActivityTest {
    /**
     * Code, Chinese name and rate for each currency. The app adds CNY to these, so the list holds
     * RATES.length + 1 = 14 currencies.
     */
    private static final String[][] RATES = {{"AUD", "澳元", "4.7"}, {"HKD", "港元", "0.91"}, {"KRW", "韩元", "0.0052"},
            {"CAD", "加元", "5.2"}, {"RUB", "卢布", "0.078"}, {"USD", "美元", "7.1"}, {"EUR", "欧元", "7.8"},
            {"JPY", "日元", "0.048"}, {"CHF", "瑞士法郎", "8.1"}, {"THB", "泰铢", "0.2"}, {"SGD", "新加坡元", "5.3"},
            {"NZD", "新西兰元", "4.3"}, {"GBP", "英镑", "9.0"}};
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0);
        server.start();
        for (String[] r : RATES) {
            server.setRate(r[0], r[1], r[2]);
        }
        // This is set only after start(), since the base URL with the chosen port is known only
        // then. tearDown clears it so that a later test does not reach a stopped server.
        System.setProperty("exchange.rate.url", server.getBaseUrl() + "rate_CNY.aspx");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("exchange.rate.url");
    }

    /** Starts the list and waits until the download thread has handed its rows to the main thread (headers added). */
    private SwitchCurrencyActivity startList() throws Exception {
        SwitchCurrencyActivity activity = Robolectric.buildActivity(SwitchCurrencyActivity.class).setup().get();
        SwitchCurrencyAdapter adapter = (SwitchCurrencyAdapter) activity.scRecyclerView.getAdapter();
        // The M header can appear only once grouped rows are in the adapter, because 美元 (USD) is
        // among the rates. Until then the wait treats a negative position as not ready.
        ServerTestSupport.waitFor(() -> adapter.getLetterPosition("M") >= 0);
        return activity;
    }

    private static List<String> currencies(SwitchCurrencyAdapter adapter) {
        List<String> list = new ArrayList<>();
        for (SwitchCurrencyPingyingBean bean : adapter.getData()) {
            // Only type 0 rows are currencies; letter header rows are skipped.
            if (bean.getType() == 0) list.add(bean.getErif_abbreviation());
        }
        return list;
    }

    @Test
    public void listFillsFromThePageWithOneCnyAndTheIndexJumpsToALetter() throws Exception {
        SwitchCurrencyActivity activity = startList();
        SwitchCurrencyAdapter adapter = (SwitchCurrencyAdapter) activity.scRecyclerView.getAdapter();
        List<String> shown = currencies(adapter);
        assertEquals(RATES.length + 1, shown.size());
        // A matching first and last index means CNY is not listed twice, even though the app adds
        // it on top of the page's rows.
        assertEquals(shown.indexOf("CNY"), shown.lastIndexOf("CNY"));
        // Sorted by pinyin, each letter header right before its currencies.
        List<SwitchCurrencyPingyingBean> rows = adapter.getData();
        int j = adapter.getLetterPosition("J");
        // 加元 is the only currency here under J, so it sits right after the J header.
        assertEquals("加元", rows.get(j + 1).getErif_name());
        assertEquals("H", rows.get(adapter.getLetterPosition("H")).getErif_name());

        // Touching the J of the side bar puts the J header at the top of the list.
        WaveSideBar bar = activity.scWaveSideBarView;
        // On a bar 270 px tall, y comes to 105, the middle of the eleventh 10 px slot.
        float y = bar.getHeight() * (10.5f / 27);   // "#", "A".."Z": J is the eleventh
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        RecyclerView list = activity.scRecyclerView;
        // Measuring and laying out applies the scroll the side bar asked for, so the first visible
        // position can be read.
        list.measure(0, 0);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(j, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Tapping a currency returns it with result code 13145.
        int usd = -1;
        for (int i = 0; i < rows.size(); i++) if ("USD".equals(rows.get(i).getErif_abbreviation())) usd = i;
        list.scrollToPosition(usd);
        // Laying out after scrollToPosition binds a view holder for the USD row. Without it,
        // findViewHolderForAdapterPosition finds no holder for a row that is off screen.
        list.layout(0, 0, list.getWidth(), list.getHeight());
        list.findViewHolderForAdapterPosition(usd).itemView.performClick();
        assertEquals(13145, shadowOf(activity).getResultCode());
        SwitchCurrencyPingyingBean picked = (SwitchCurrencyPingyingBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("SwitchCurrencyPingyingBean");
        // 7.1 is the USD rate from RATES, carried through the page into the returned bean.
        assertEquals(7.1, picked.getErif_torenminbi(), 1e-9);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratesUnderAnHourOldComeFromTheDatabaseWithoutTheServer() throws Exception {
        startList();
        System.setProperty("exchange.rate.url", "http://127.0.0.1:1/rate_CNY.aspx");   // nothing answers there
        // No waitFor follows, so the rows must already be in the adapter when setup returns, with
        // the dead address never answering.
        SwitchCurrencyActivity again = Robolectric.buildActivity(SwitchCurrencyActivity.class).setup().get();
        List<String> shown = currencies((SwitchCurrencyAdapter) again.scRecyclerView.getAdapter());
        assertEquals(RATES.length + 1, shown.size());
        assertTrue(shown.contains("CNY"));
    }

    @Test
    public void aFailedDownloadClosesTheDialogAndShowsTheStoredRates() throws Exception {
        startList();
        // Backdates the stored rate time by 2 * 3600 * 1000 = 7,200,000 ms, two hours, so the next
        // start tries the dead address.
        SharedPreferenceUtils.getInstance().setExchangeRate(System.currentTimeMillis() - 2 * 3600 * 1000L);
        System.setProperty("exchange.rate.url", "http://127.0.0.1:1/rate_CNY.aspx");   // nothing answers there
        SwitchCurrencyActivity again = Robolectric.buildActivity(SwitchCurrencyActivity.class).setup().get();
        SwitchCurrencyAdapter adapter = (SwitchCurrencyAdapter) again.scRecyclerView.getAdapter();
        ServerTestSupport.waitFor(() -> adapter.getLetterPosition("M") >= 0);
        // The download dialog must be closed and the 网络连接出错 toast shown, yet all 14 stored
        // currencies are still listed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接出错", ShadowToast.getTextOfLatestToast());
        assertEquals(RATES.length + 1, currencies(adapter).size());
    }
}
