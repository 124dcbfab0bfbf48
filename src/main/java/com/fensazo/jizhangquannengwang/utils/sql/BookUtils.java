/*
 * Stores the user's account books in the DBFlow table behind BookBeanEA and merges books received
 * from the server into it. Most queries and updates scope rows to the current owner: a stored user
 * id of 0 falls back to the "appid" string resource, and any other id is used as text. Books are
 * keyed by book_timestamp, which also holds the server id during synchronisation.
 * book_synchronization_status drives the sync flow: new and server-sourced books get 0, edits set
 * 1, getBookList hides 2, and getSynchronizeLedgerBookList returns everything that is not 0.
 * deleteBook also removes the book's entries through WritePenUtils.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import com.gtdev5.geetolsdk.mylibrary.util.CPResourceUtils;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class BookUtils {

    /**
     * 存储新创建的账本
     *
     * @param bookTimestamp
     * @param bookName
     * @param bookType
     * @return
     */
    public static Boolean newAccountBook(long bookTimestamp, String bookName, int bookType) {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();

            BookBeanEA bookBeanEA = new BookBeanEA();
            bookBeanEA.setBook_name(bookName);
            bookBeanEA.setBook_timestamp(bookTimestamp);
            bookBeanEA.setBook_data(Utils.getYearMonthDayDate());
            bookBeanEA.setBook_type(bookType);
            // The owner value is computed the same way in every method here, so a book saved while
            // the user id is 0 is stored under the "appid" string and only matches queries made
            // while the id is still 0.
            bookBeanEA.setBook_user_id(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + "");
            bookBeanEA.setBook_icon_type(0);
            bookBeanEA.setBook_number_users(1);
            // Status 0 keeps a fresh book out of getSynchronizeLedgerBookList until updateBook or
            // updateBookSynchronizationStatus changes it.
            bookBeanEA.setBook_synchronization_status(0);

            return bookBeanEA.save();

        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }


    /**
     * 查询用户下的全部账本
     *
     * @param type 账本类型
     * @return
     */
    public static List<BookBeanEA> getBookList(int type) {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();

            // Filters by type, current owner and a status other than 2, then sorts by book_data
            // ascending; the true argument of DBFlow's orderBy means ascending.
            return SQLite.select()
                    .from(BookBeanEA.class)
                    .where(
                            BookBeanEA_Table.book_type.is(type),
                            BookBeanEA_Table.book_synchronization_status.notEq(2),
                            BookBeanEA_Table.book_user_id.is(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + "")
                    )
                    .orderBy(BookBeanEA_Table.book_data, true)
                    .groupBy(NameAlias.of("book_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 查询需要同步的账本
     *
     * @return
     */
    public static List<BookBeanEA> getSynchronizeLedgerBookList() {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();

            // Returns the current owner's books whose status is anything but 0, which covers the 1
            // set by updateBook and any other non-zero value passed to
            // updateBookSynchronizationStatus.
            return SQLite.select()
                    .from(BookBeanEA.class)
                    .where(
                            BookBeanEA_Table.book_synchronization_status.notEq(0),
                            BookBeanEA_Table.book_user_id.is(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + "")
                    )
                    .orderBy(BookBeanEA_Table.book_data, true)
                    .groupBy(NameAlias.of("book_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }


    /**
     * 查询全部账本
     *
     * @return
     */
    public static List<BookBeanEA> getAllBookList() {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();
            return SQLite.select()
                    .from(BookBeanEA.class)
                    .where(BookBeanEA_Table.book_user_id.is(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + ""))
                    .orderBy(BookBeanEA_Table.book_data, true)
                    .groupBy(NameAlias.of("book_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }


    /**
     * 根据账本时间戳查询
     *
     * @return
     */
    public static List<BookBeanEA> getTimestampBookList(long timestamp) {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();
            // SynchronizeLedger uses this result to choose between updating and inserting. An
            // error here returns an empty list, which that caller treats as "not stored locally".
            return SQLite.select()
                    .from(BookBeanEA.class)
                    .where(
                            BookBeanEA_Table.book_timestamp.is(timestamp),
                            BookBeanEA_Table.book_user_id.is(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + "")
                    )
                    .orderBy(BookBeanEA_Table.book_data, true)

                    .groupBy(NameAlias.of("book_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 编辑账本
     *
     * @param timestamp
     * @param bookType
     * @param bookName
     * @return
     */
    public static boolean updateBook(long timestamp, int bookType, String bookName) {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();

            // Besides the new name and type, this rewrites the owner to the current user, resets
            // book_icon_type to 0 and sets status 1, which makes getSynchronizeLedgerBookList
            // return the book.
            SQLite.update(BookBeanEA.class)
                    .set(
                            BookBeanEA_Table.book_name.eq(bookName),
                            BookBeanEA_Table.book_type.eq(bookType),
                            BookBeanEA_Table.book_user_id.is(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + ""),
                            BookBeanEA_Table.book_icon_type.eq(0),
                            BookBeanEA_Table.book_synchronization_status.eq(1)
                    )
                    .where(BookBeanEA_Table.book_timestamp.eq(timestamp))
                    .execute();

            // True only means no exception was thrown; it is returned even when no row has the
            // given timestamp.
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 删除账本
     *
     * @param bookTimestamp
     * @return
     */
    public static boolean deleteBook(long bookTimestamp) {
        try {
            SQLite.delete(BookBeanEA.class).where(BookBeanEA_Table.book_timestamp.eq(bookTimestamp)).execute();

            // Entries are looked up by the book timestamp as a string, and each is then removed by
            // its own wp_timestamp. The book row is already gone at this point, so an exception in
            // this loop returns false after a partial delete.
            List<WritePenBeanEA> bookWritePenType = WritePenUtils.getBookWritePenType(bookTimestamp + "");

            if (bookWritePenType != null && bookWritePenType.size() > 0) {

                for (int i = 0; i < bookWritePenType.size(); i++) {
                    WritePenUtils.deleteWritePen(bookWritePenType.get(i).getWp_timestamp());
                }
            }
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 同步账本
     *
     * @param bookHttpBeans
     */
    public static boolean SynchronizeLedger(List<BookHttpBean> bookHttpBeans) {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();
            // A null list throws here, and the method returns false without touching the database.
            LogUtils.i("得到账本数据" + bookHttpBeans.size() + "条，开始同步。");
            //得到服务器数据开始同步
            for (int i = 0; i < bookHttpBeans.size(); i++) {
                BookHttpBean bookHttpBean = bookHttpBeans.get(i);
                // The server id is used as the local book_timestamp, so a server book matches a
                // local row whose timestamp equals that id.
                List<BookBeanEA> timestampBookList = getTimestampBookList(bookHttpBean.getId());
                if (timestampBookList != null && timestampBookList.size() > 0) {
                    //本地存在对比名字是否相同，相同跳过。不相同修改本地数据，不上传数据。

                    if (!timestampBookList.get(0).getBook_name().equals(bookHttpBean.getBook_name())) {

                        SQLite.update(BookBeanEA.class)
                                .set(
                                        BookBeanEA_Table.book_name.eq(bookHttpBean.getBook_name()),
                                        BookBeanEA_Table.book_user_id.is(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + ""),
                                        BookBeanEA_Table.book_synchronization_status.eq(0)
                                )
                                .where(BookBeanEA_Table.book_timestamp.eq((long) bookHttpBean.getId()))
                                .execute();
                    }

                } else {
                    //本地没有数据直接保存
                    BookBeanEA bookBeanEA = new BookBeanEA();
                    bookBeanEA.setBook_name(bookHttpBean.getBook_name());
                    bookBeanEA.setBook_timestamp(bookHttpBean.getId());
                    // The server date is parsed with the pattern yyyy-MM-dd HH:mm, while locally
                    // created books take Utils.getYearMonthDayDate(); both feed book_data, the
                    // sort key of every list query.
                    bookBeanEA.setBook_data(Utils.getStringTurnDate(bookHttpBean.getBook_date(), "yyyy-MM-dd HH:mm"));
                    bookBeanEA.setBook_type(bookHttpBean.getBook_type());
                    bookBeanEA.setBook_icon_type(0);
                    bookBeanEA.setBook_user_id(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + "");
                    bookBeanEA.setBook_number_users(1);
                    bookBeanEA.setBook_synchronization_status(0);

                    bookBeanEA.save();
                }
            }
            // Each update and save runs on its own, so books handled before an exception stay
            // written and a failure only changes the return value to false.
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }


    /**
     * 更新账本同步状态
     *
     * @param bookTimestamp
     * @param status
     * @return
     */
    public static boolean updateBookSynchronizationStatus(long bookTimestamp, int status) {
        try {
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();


            // Like updateBook, this also sets the owner to the current user and returns true
            // whether or not a row matched.
            SQLite.update(BookBeanEA.class)
                    .set(
                            BookBeanEA_Table.book_synchronization_status.eq(status),
                            BookBeanEA_Table.book_user_id.is(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + "")
                    )
                    .where(BookBeanEA_Table.book_timestamp.eq(bookTimestamp))
                    .execute();

            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }
}
