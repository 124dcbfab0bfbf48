/*
 * Exercises the bill store in WritePenUtils under Robolectric, with the current book id "100" set
 * before each test. Each test saves a bill, either directly or from server JSON through
 * SynchronizeLedger. It then reads the bill back through the dated query WritePenType, the full
 * list or the not-synchronized list. The bill's timestamp is the key that updates use. Its
 * synchronization status tells the cases apart: 1 after a local save, 2 after an edit and 0 from
 * the server, while 3 hides it.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenHttpBean;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WritePenUtilsTest {

    private static final long DAY = 24L * 3600 * 1000;
    private final Date day = new Date(1700000000000L);
    /**
     * Half a day either side of the bill gives 1,699,956,800,000 to 1,700,043,200,000 ms, so the
     * bill lies inside, and a window starting at dayEnd misses it.
     */
    private final Date dayStart = new Date(day.getTime() - DAY / 2);
    private final Date dayEnd = new Date(day.getTime() + DAY / 2);

    @Before
    public void setUp() {
        SharedPreferenceUtils.getInstance().setBookId("100");
    }

    /**
     * Returns the saved bill from getAllWritePenType so tests can pass its timestamp to the update
     * calls.
     */
    private WritePenBeanEA saveOne() {
        assertTrue(WritePenUtils.newWritePen(12.5, 0, "餐饮", "现金", day, "100", "午饭"));
        return WritePenUtils.getAllWritePenType().get(0);
    }

    @Test
    public void billIsFoundByDayTypeAndBook() {
        saveOne();
        List<WritePenBeanEA> found = WritePenUtils.WritePenType(0, dayStart, dayEnd);
        assertEquals(1, found.size());
        assertEquals(12.5, found.get(0).getWp_amount_money(), 0);
        assertEquals("餐饮", found.get(0).getWp_source_use());
        assertEquals(day, found.get(0).getWp_data());
        assertEquals(1, found.get(0).getWp_synchronization_status());
        // The bill is missed for type 1, for the next window and for book "200"; book "0" still
        // finds it, so "0" is not matched literally.
        assertEquals(0, WritePenUtils.WritePenType(1, dayStart, dayEnd).size());
        assertEquals(0, WritePenUtils.WritePenType(0, dayEnd, new Date(dayEnd.getTime() + DAY)).size());
        assertEquals(0, WritePenUtils.WritePenType(0, dayStart, dayEnd, "200").size());
        assertEquals(1, WritePenUtils.WritePenType(0, dayStart, dayEnd, "0").size());
    }

    @Test
    public void softDeletedBillIsHiddenButStillToSync() {
        WritePenBeanEA bill = saveOne();
        // Status 3 hides the bill from both lists below, yet the not-synchronized list still holds
        // it.
        WritePenUtils.updateWritePenSynchronizationStatus(bill.getWp_timestamp(), 3);
        assertEquals(0, WritePenUtils.WritePenType(0, dayStart, dayEnd).size());
        assertEquals(0, WritePenUtils.getAllWritePenType().size());
        assertEquals(1, WritePenUtils.getAllNotSynchronizedWritePenType().size());
    }

    @Test
    public void editedBillTakesNewValuesAndStatus2() {
        WritePenBeanEA bill = saveOne();
        Date next = new Date(day.getTime() + DAY);
        // next is 1,700,086,400,000 ms, inside the following window up to 1,700,129,600,000, where
        // the edited bill is found with type 1; the old type-0 window comes back empty.
        WritePenUtils.updateWritePen(bill.getWp_timestamp(), 30, 1, "工资", "银行卡", "100", "月薪", next);
        assertEquals(0, WritePenUtils.WritePenType(0, dayStart, dayEnd).size());
        WritePenBeanEA edited = WritePenUtils.WritePenType(1, dayEnd, new Date(dayEnd.getTime() + DAY)).get(0);
        assertEquals(30, edited.getWp_amount_money(), 0);
        assertEquals("月薪", edited.getWp_remarks());
        assertEquals(2, edited.getWp_synchronization_status());
    }

    @Test
    public void loggedOutBillsBelongToTheAppidUntilLogin() {
        saveOne();
        SharedPreferenceUtils.getInstance().setUserId(7);
        assertEquals(0, WritePenUtils.getAllWritePenType().size());
        assertEquals(1, WritePenUtils.getAllAppidWritePenType().size());
    }

    @Test
    public void serverBillsAreInsertedThenUpdatedByTimestamp() {
        Gson gson = new Gson();
        // Gson parses this lenient JSON with unquoted keys and single quotes; %s takes the amount,
        // 8 and then 9, with timestamp 555 both times.
        String json = "{wp_timestamp:555,wp_amount_money:%s,wp_type:0,wp_source_use:'餐饮',book_id:100,user_id:9,"
                + "wp_date:'2023-11-14 12:00:00'}";
        assertTrue(WritePenUtils.SynchronizeLedger(Arrays.asList(gson.fromJson(String.format(json, 8), WritePenHttpBean.class))));
        assertTrue(WritePenUtils.SynchronizeLedger(Arrays.asList(gson.fromJson(String.format(json, 9), WritePenHttpBean.class))));
        List<WritePenBeanEA> all = WritePenUtils.getAllWritePenType();
        assertEquals(1, all.size());
        assertEquals(9, all.get(0).getWp_amount_money(), 0);
        // The numeric book_id 100 is stored as the string "100", and a server bill has status 0,
        // so nothing is left to synchronize.
        assertEquals("100", all.get(0).getWp_book_id());
        assertEquals(0, all.get(0).getWp_synchronization_status());
        assertEquals(0, WritePenUtils.getAllNotSynchronizedWritePenType().size());
    }

    @Test
    public void serverBillMovedToAnotherDayMovesHereToo() {
        Gson gson = new Gson();
        // Only wp_date changes between the two syncs; the expected value is the second time
        // without its seconds, which are zero in the JSON.
        String json = "{wp_timestamp:555,wp_amount_money:8,wp_type:0,wp_source_use:'餐饮',book_id:100,user_id:9,wp_date:'%s'}";
        assertTrue(WritePenUtils.SynchronizeLedger(Arrays.asList(gson.fromJson(String.format(json, "2023-11-14 12:00:00"), WritePenHttpBean.class))));
        assertTrue(WritePenUtils.SynchronizeLedger(Arrays.asList(gson.fromJson(String.format(json, "2023-12-01 09:30:00"), WritePenHttpBean.class))));
        assertEquals(Utils.getStringTurnDate("2023-12-01 09:30"), WritePenUtils.getAllWritePenType().get(0).getWp_data());
    }
}
