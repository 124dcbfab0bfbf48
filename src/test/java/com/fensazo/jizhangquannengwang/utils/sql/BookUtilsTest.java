/*
 * Tests BookUtils on the app database: books are kept per owner and per type, a rename marks a
 * book for sync, deleting a book deletes its bills, and SynchronizeLedger merges server books by
 * id.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookUtilsTest {

    @Test
    public void booksBelongToTheCurrentOwner() {
        assertTrue(BookUtils.newAccountBook(100, "日常", 1));
        List<BookBeanEA> books = BookUtils.getBookList(1);
        assertEquals(1, books.size());
        assertEquals("日常", books.get(0).getBook_name());
        assertEquals(0, BookUtils.getBookList(2).size());
        // After the switch to user 7, the earlier owner's book is no longer listed, and a new book
        // shows up for this owner.
        SharedPreferenceUtils.getInstance().setUserId(7);
        assertEquals(0, BookUtils.getAllBookList().size());
        assertTrue(BookUtils.newAccountBook(200, "旅行", 1));
        assertEquals("旅行", BookUtils.getBookList(1).get(0).getBook_name());
    }

    @Test
    public void renamedBookIsPendingSync() {
        BookUtils.newAccountBook(100, "日常", 1);
        assertEquals(0, BookUtils.getSynchronizeLedgerBookList().size());
        // updateBook(100, 2, ...) changes both type and name, so the book moves from type 1 to
        // type 2 with status 1, pending sync.
        assertTrue(BookUtils.updateBook(100, 2, "家庭"));
        List<BookBeanEA> pending = BookUtils.getSynchronizeLedgerBookList();
        assertEquals("家庭", pending.get(0).getBook_name());
        assertEquals(1, pending.get(0).getBook_synchronization_status());
        assertEquals(1, BookUtils.getBookList(2).size());
    }

    @Test
    public void deletedBookTakesItsBillsAlong() {
        BookUtils.newAccountBook(100, "日常", 1);
        // The bill's book id is the string "100", the id given to the book above.
        WritePenUtils.newWritePen(5, 0, "餐饮", "现金", new Date(), "100", "");
        assertTrue(BookUtils.deleteBook(100));
        assertEquals(0, BookUtils.getAllBookList().size());
        assertEquals(0, WritePenUtils.getAllWritePenType().size());
    }

    @Test
    public void serverBooksAreAddedOrRenamed() {
        BookUtils.newAccountBook(100, "日常", 1);
        BookHttpBean renamed = new BookHttpBean();
        renamed.setId(100);
        renamed.setBook_name("家庭");
        BookHttpBean added = new BookHttpBean();
        added.setId(300);
        added.setBook_name("旅行");
        added.setBook_type(1);
        added.setBook_date("2023-11-14 12:00");
        // Book 100 exists and is renamed, while 300 is new and is added with its type and date.
        // The renamed bean sets no type, yet the book still counts under type 1.
        assertTrue(BookUtils.SynchronizeLedger(Arrays.asList(renamed, added)));
        List<BookBeanEA> books = BookUtils.getBookList(1);
        assertEquals(2, books.size());
        assertEquals("家庭", BookUtils.getTimestampBookList(100).get(0).getBook_name());
        assertEquals("旅行", BookUtils.getTimestampBookList(300).get(0).getBook_name());
    }
}
