/*
 * Reads and writes bill records (WritePenBeanEA rows) in a local SQLite table through DBFlow.
 * Queries are scoped to an owner key and usually to a book id, both read from
 * SharedPreferenceUtils on each call. Nearly every method builds the owner key the same way: the
 * resource string "appid" when getUserId() is 0, otherwise the user id as decimal text (user 42
 * gives "42"), so bills saved before login stay apart from a logged-in user's bills.
 * wp_synchronization_status holds sync state: new rows get 1, local edits get 2, rows merged from
 * the server get 0, and most reads skip status 3. wp_timestamp, the creation time in milliseconds,
 * is the key that delete, update and server merge match on.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import android.text.TextUtils;

import com.gtdev5.geetolsdk.mylibrary.util.CPResourceUtils;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.WritePenHttpBean;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers only, with no fields, so every call sees whatever book and user
 * SharedPreferenceUtils holds at that moment.
 */
public class WritePenUtils {


    /**
     * 通过 type firstDate lastDate 查询当前账本的数据
     * 同步状态3除外
     */
    public static List<WritePenBeanEA> WritePenType(int wp_type, Date firstDate, Date lastDate) {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();

            // Keeps rows of the given type in the current book and owner whose wp_data lies
            // between firstDate and lastDate, both ends included as SQL BETWEEN does, and leaves
            // out status 3. Rows come back oldest first, and grouping on wp_id returns one row per
            // id.
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(WritePenBeanEA_Table.wp_type.is(wp_type),
                            WritePenBeanEA_Table.wp_book_id.eq(sharedPreferenceUtils.getBookId()),
                            WritePenBeanEA_Table.wp_user_id.eq( sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                            WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3)
                    )
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();

        }
        // Reached only when the query threw, so callers get an empty list rather than null.
        return new ArrayList<>();
    }




    /**
     * 通过 type firstDate lastDate 查询数据
     * 根据bookid 来
     */
    public static List<WritePenBeanEA> WritePenType(int wp_type, Date firstDate, Date lastDate, String bookid) {
        try {
            String book_id = bookid;

            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();

            //如果传入的为0时就查询本地的
            if (TextUtils.isEmpty(bookid) || "0".equals(bookid)){
                // An empty or "0" bookid falls back to the current book, so WritePenType(1, a, b,
                // "0") returns the same rows as WritePenType(1, a, b).
                book_id = sharedPreferenceUtils.getBookId();
            }

            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(WritePenBeanEA_Table.wp_type.is(wp_type),
                            WritePenBeanEA_Table.wp_book_id.eq(book_id),
                            WritePenBeanEA_Table.wp_user_id.eq( sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                            WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3)
                    )
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();

        }
        return new ArrayList<>();
    }


    /**
     * 通过 firstDate lastDate来查询
     * 同步状态3除外
     */
    public static List<WritePenBeanEA> getWritePenType(Date firstDate, Date lastDate){
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // Same filters as WritePenType without the type condition, so every type in the
            // current book and owner within the date range comes back.
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(  WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate),
                            WritePenBeanEA_Table.wp_user_id.eq( sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                            WritePenBeanEA_Table.wp_book_id.eq(SharedPreferenceUtils.getInstance().getBookId()),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3)
                    )
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        }catch (Exception e){
            e.getMessage();
        }
        return new ArrayList<>();
    }


    /**
     * 通过BookID firstDate lastDate来查询
     * 同步状态3除外
     */
    public static List<WritePenBeanEA> getWritePenTypeBookID(String BookID,Date firstDate, Date lastDate){
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // BookID is used as given, with no empty-or-"0" fallback, so passing "0" matches only
            // rows whose book id is the text "0".
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(  WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate),
                            WritePenBeanEA_Table.wp_user_id.eq( sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                            WritePenBeanEA_Table.wp_book_id.eq(BookID),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3)
                    )
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        }catch (Exception e){
            e.getMessage();
        }
        return new ArrayList<>();
    }



    /**
     * 查找分类是否存在这个分类
     * 存在返回：true
     * 不存在返回:false
     */
    public static boolean findCategoryAlreadyData(String wp_source_use){



        try {
            // Filters on the category alone. There is no owner, book or status condition, so a row
            // of any owner or book, status 3 included, makes the answer true.
            List<WritePenBeanEA> writePenBeans = SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(WritePenBeanEA_Table.wp_source_use.eq(wp_source_use))
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();

            // A null or empty result means no match. An exception also ends in false, so a failed
            // query reads as "not present".
            if (writePenBeans != null && writePenBeans.size() > 0){
                return true;
            }


        } catch (Exception e) {
            e.getMessage();

        }


        return false;
    }



    /**
     * 查询当前用户的全部数据，同步状态3除外
     */
    public static List<WritePenBeanEA> getAllWritePenType() {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // Covers every book of the current owner. Only the status-3 and owner conditions
            // apply.
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId())
                    )
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();


        }


        return new ArrayList<>();
    }

    /**
     * 拿到未同步的数据
     */
    public static List<WritePenBeanEA> getAllNotSynchronizedWritePenType(){
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // Selects every status except 0, so rows with 1 (new), 2 (edited) and 3 all come back.
            // Rows written by SynchronizeLedger carry 0 and are left out until they are edited
            // again.
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(0),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId())
                    )
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();


        }


        return new ArrayList<>();
    }

    /**
     * 已登录时，查询以 appid 标记（未登录时记录）的数据；未登录返回空列表
     */
    public static List<WritePenBeanEA> getAllAppidWritePenType() {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            List<WritePenBeanEA> writePenBeans = new ArrayList<>();
            // With getUserId() at 0 the owner key would itself be the appid marker, so the query
            // runs only after login. It then returns the rows still marked with appid, with no
            // book or status filter.
            if (sharedPreferenceUtils.getUserId() != 0){
                writePenBeans = SQLite.select()
                        .from(WritePenBeanEA.class)
                        .where(
                                WritePenBeanEA_Table.wp_user_id.eq(   CPResourceUtils.getString("appid"))
                        )
                        .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                        .groupBy(NameAlias.of("wp_id"))
                        .queryList();
                return writePenBeans;
            }

            // Not logged in: this is the empty list created above.
            return writePenBeans;
        } catch (Exception e) {
            e.getMessage();


        }


        return new ArrayList<>();
    }



    /**
     * 通过账户类型进行数据查询
     * @param accountTypeWXZFBXJ
     */
    public static List<WritePenBeanEA> getSTWritePenType(String accountTypeWXZFBXJ) {

        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // Matches the account name exactly across all books of the current owner, leaving out
            // status 3.
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(WritePenBeanEA_Table.wp_saccount_type.eq(accountTypeWXZFBXJ),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()))
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();


        }
        return new ArrayList<>();
    }

    /**
     * 通过 是帐本ID进行数据查询
     * @param book_id
     */
    public static List<WritePenBeanEA> getBookWritePenType(String book_id) {

        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // book_id is compared verbatim. Unlike the overloads that take a bookid, there is no
            // fallback to the current book for "" or "0".
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(WritePenBeanEA_Table.wp_book_id.eq(book_id),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId())
                    )
                    .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                    .groupBy(NameAlias.of("wp_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();


        }
        return new ArrayList<>();
    }


    /**
     * 新增
     */
    public static boolean newWritePen(double wp_amount_money, int wp_type, String wp_source_use, String wp_saccount_type, String wp_remarks) {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            WritePenBeanEA writePenBeanEA = new WritePenBeanEA();
            // The bill goes into whatever book is current at save time.
            writePenBeanEA.setWp_book_id(SharedPreferenceUtils.getInstance().getBookId());
            // The creation time in milliseconds becomes the row's key. deleteWritePen,
            // updateWritePen, updateWritePenSynchronizationStatus and SynchronizeLedger all match
            // on it.
            writePenBeanEA.setWp_timestamp(System.currentTimeMillis());
            // The bill date comes from Utils.getYearMonthDayDate() rather than from the caller.
            // The seven-argument overload takes it as a parameter instead.
            writePenBeanEA.setWp_data(Utils.getYearMonthDayDate());
            writePenBeanEA.setWp_amount_money(wp_amount_money);
            writePenBeanEA.setWp_type(wp_type);
            //保存UserId 如果没有登录则保存  CPResourceUtils.getString("appid") 这里的意思是 如果没有登录，那么获取到的UserId是不对的，因此我们标标记为 CPResourceUtils.getString("appid")
            writePenBeanEA.setWp_user_id(  sharedPreferenceUtils.getUserId() == 0 ?
                    CPResourceUtils.getString("appid") : ""+ sharedPreferenceUtils.getUserId());
            writePenBeanEA.setWp_source_use(wp_source_use);
            writePenBeanEA.setWp_saccount_type(wp_saccount_type);
            writePenBeanEA.setWp_remarks(wp_remarks);
            // Status 1 places the new row among those getAllNotSynchronizedWritePenType returns.
            writePenBeanEA.setWp_synchronization_status(1);
            // Returns what save() reports. An exception anywhere above gives false instead.
            return writePenBeanEA.save();

        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 新增
     */
    public static boolean newWritePen(double wp_amount_money, int wp_type, String wp_source_use, String wp_saccount_type,Date date,String bookId, String wp_remarks) {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            WritePenBeanEA writePenBeanEA = new WritePenBeanEA();
            // The caller picks the book and date. No "" or "0" fallback is applied, so the value
            // is stored as given.
            writePenBeanEA.setWp_book_id(bookId);
            writePenBeanEA.setWp_timestamp(System.currentTimeMillis());
            writePenBeanEA.setWp_data(date);
            writePenBeanEA.setWp_amount_money(wp_amount_money);
            writePenBeanEA.setWp_type(wp_type);
            writePenBeanEA.setWp_user_id(  sharedPreferenceUtils.getUserId() == 0 ?
                    CPResourceUtils.getString("appid") : ""+ sharedPreferenceUtils.getUserId());
            writePenBeanEA.setWp_source_use(wp_source_use);
            writePenBeanEA.setWp_saccount_type(wp_saccount_type);
            writePenBeanEA.setWp_remarks(wp_remarks);
            // Also starts at status 1, like the five-argument overload, whatever book or date was
            // given.
            writePenBeanEA.setWp_synchronization_status(1);
            return writePenBeanEA.save();

        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }


    /**
     * 根据时间戳删除数据
     */
    public static void deleteWritePen(long wp_timestamp) {
        try {
            // Removes every row carrying this timestamp outright, with no owner or book condition.
            // The row leaves the table rather than having its status changed.
            SQLite.delete(WritePenBeanEA.class)
                    .where(WritePenBeanEA_Table.wp_timestamp.eq(wp_timestamp))
                    .execute();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 根据时间戳修改数据，并将同步状态置为2
     */
    public static void updateWritePen(long wp_timestamp,double wp_amount_money, int wp_type, String wp_source_use, String wp_saccount_type,String wp_book_id, String wp_remarks,Date wp_date) {
        try {
            // Overwrites every editable field of each row with this timestamp, with no owner
            // condition, and sets status 2. The row then counts as unsynchronized again and is
            // returned by getAllNotSynchronizedWritePenType.
            SQLite.update(WritePenBeanEA.class)
                    .set(WritePenBeanEA_Table.wp_amount_money.eq(wp_amount_money),
                            WritePenBeanEA_Table.wp_type.eq(wp_type),
                            WritePenBeanEA_Table.wp_source_use.eq(wp_source_use),
                            WritePenBeanEA_Table.wp_saccount_type.eq(wp_saccount_type),
                            WritePenBeanEA_Table.wp_book_id.eq(wp_book_id),
                            WritePenBeanEA_Table.wp_remarks.eq(wp_remarks),
                            WritePenBeanEA_Table.wp_data.eq(wp_date),
                            WritePenBeanEA_Table.wp_synchronization_status.eq(2))
                    .where(WritePenBeanEA_Table.wp_timestamp.eq(wp_timestamp))
                    .execute();

            LogUtils.i("修改的账单id"+wp_timestamp);
            List<WritePenBeanEA> writePenBeans = SQLite.select()
                    .from(WritePenBeanEA.class)
                    .orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use")))
                    .groupBy(NameAlias.of("wp_source_use"))
                    .queryList();
            for (int i = 0; i < writePenBeans.size(); i++) {
                WritePenBeanEA writePenBeanEA = writePenBeans.get(i);
                LogUtils.i("修改的账单"+writePenBeanEA.toString());

            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * 资金账户改名：the owner's bills of the old account take the new name, marked changed (2) so
     * the sync sends them; deleted ones (3) stay as they are.
     */
    public static void updateWritePenAccount(String oldName, String newName) {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // Example: renaming "Cash" to "Card" gives the owner's "Card" rows status 2, whether
            // they had 0, 1 or 2 before. Rows with status 3 keep "Cash", as do rows under any
            // other owner key.
            SQLite.update(WritePenBeanEA.class)
                    .set(WritePenBeanEA_Table.wp_saccount_type.eq(newName),
                            WritePenBeanEA_Table.wp_synchronization_status.eq(2))
                    .where(WritePenBeanEA_Table.wp_saccount_type.eq(oldName),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 更新数据的同步状态
     */
    public static void updateWritePenSynchronizationStatus(long wp_timestamp,int wp_synchronization_status) {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // Scoped to the owner as well as the timestamp. A row stored under the other owner key
            // (appid marker versus user id) is left unchanged even when its timestamp matches.
            SQLite.update(WritePenBeanEA.class)
                    .set(WritePenBeanEA_Table.wp_synchronization_status.eq(wp_synchronization_status))
                    .where(
                            WritePenBeanEA_Table.wp_timestamp.eq(wp_timestamp
                            ),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : ""+ sharedPreferenceUtils.getUserId())
                    )
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }






    /**
     * 分类展示
     * @param wp_type
     * @param firstDate
     * @param lastDate
     * @return
     */
    public static List<WritePenBeanEA> getGrouping(int wp_type, Date firstDate, Date lastDate){

        // This instance is read before the try, so an exception here reaches the caller instead of
        // yielding an empty list.
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
        try {
            // Types 0 and 1 filter on that type. Any other value, such as 2, drops the type
            // condition and groups every type of the current book in the range.
            if (wp_type != 0 && wp_type != 1){
                // GROUP BY wp_source_use returns one row per category, sorted by category. In
                // SQLite each row's other columns come from one row of its group, so its amount is
                // that single row's amount, not a sum.
                return SQLite.select()
                        .from(WritePenBeanEA.class)
                        .where(
                                WritePenBeanEA_Table.wp_book_id.eq(SharedPreferenceUtils.getInstance().getBookId()),
                                WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                                WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                        CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                                WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate)
                        )
                        .orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use")))
                        .groupBy(NameAlias.of("wp_source_use"))
                        .queryList();
            }  else {
                // Same owner, book, range and status filters as the branch above, plus the type
                // condition.
                return SQLite.select()
                        .from(WritePenBeanEA.class)
                        .where(
                                WritePenBeanEA_Table.wp_type.is(wp_type),
                                WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate),
                                WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                                WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                        CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                                WritePenBeanEA_Table.wp_book_id.eq(sharedPreferenceUtils.getBookId())
                        )
                        .orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use")))
                        .groupBy(NameAlias.of("wp_source_use"))
                        .queryList();
            }
        }catch (Exception e){
            e.getMessage();
        }


        return new ArrayList<>();


    }



    /**
     * 分类展示
     * @param firstDate
     * @param lastDate
     * @return
     */
    public static List<WritePenBeanEA> getGrouping(Date firstDate, Date lastDate){

        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
        try {
            // Drops both type and book conditions, so it lists every category the owner used in
            // the range across all books, one row per category.
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                            WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate)
                    )
                    .orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use")))
                    .groupBy(NameAlias.of("wp_source_use"))
                    .queryList();
        }catch (Exception e){
            e.getMessage();
        }


        return new ArrayList<>();


    }

    /**
     * 分类展示
     * @param wp_type
     * @param firstDate
     * @param lastDate
     * @param bookid
     * @return
     */
    public static List<WritePenBeanEA> getGrouping(int wp_type, Date firstDate, Date lastDate,String bookid){
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            String book_id = bookid;

            //如果传入的为0时就查询本地的
            if (TextUtils.isEmpty(bookid) || "0".equals(bookid)){
              // An empty or "0" bookid falls back to the current book, so passing "0" gives the
              // same result as getGrouping(wp_type, firstDate, lastDate) for types 0 and 1.
              book_id = sharedPreferenceUtils.getBookId();
            }

            // Unlike the three-argument overload, the type filter always applies here, even for
            // values other than 0 and 1.
            return SQLite.select()
                    .from(WritePenBeanEA.class)
                    .where(WritePenBeanEA_Table.wp_type.is(wp_type),
                            WritePenBeanEA_Table.wp_data.between(firstDate).and(lastDate),
                            WritePenBeanEA_Table.wp_synchronization_status.notEq(3),
                            WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                    CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                            WritePenBeanEA_Table.wp_book_id.eq(book_id))
                    .orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use")))
                    .groupBy(NameAlias.of("wp_source_use"))
                    .queryList();
        }catch (Exception e){
            e.getMessage();
        }


        return new ArrayList<>();
    }



    /**
     * 同步账单数据
     * @return
     */
    public static boolean SynchronizeLedger(List<WritePenHttpBean> httpBeanList) {
        try {
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            // A null httpBeanList throws at size(), which lands in the catch and makes the method
            // return false.
            LogUtils.i("得到账单数据"+httpBeanList.size()+"条，开始同步。");
            // Each bean is written by its own statement, with no enclosing transaction. If an
            // exception stops the loop partway, earlier beans stay written and the method returns
            // false.
            for (int i = 0; i < httpBeanList.size(); i++) {
                WritePenHttpBean writePenHttpBean = httpBeanList.get(i);

//                通过wp_timestamp 查询本地数据有没有存在
                List<WritePenBeanEA> writePenBeans = SQLite.select()
                        .from(WritePenBeanEA.class)
                        .where(WritePenBeanEA_Table.wp_timestamp.is(writePenHttpBean.getWp_timestamp()))
                        .orderBy(WritePenBeanEA_Table.wp_data,true)//根据wp_data正序排列，参数2参数为true。如果用倒序false
                        .groupBy(NameAlias.of("wp_id"))
                        .queryList();

                // The update path rewrites fields from the server, the date included. It also
                // claims the row for the current owner and marks it 0.
                if (writePenBeans != null && writePenBeans.size() > 0){
                    // The update matches on the same timestamp, so every local row sharing it is
                    // rewritten.
                    LogUtils.i("得到账单数据，存在,修改");
                    //存在则对数据进行修改
                     SQLite.update(WritePenBeanEA.class)
                            .set(WritePenBeanEA_Table.wp_amount_money.eq(writePenHttpBean.getWp_amount_money()),
                                    WritePenBeanEA_Table.wp_type.eq(writePenHttpBean.getWp_type()),
                                    WritePenBeanEA_Table.wp_source_use.eq(writePenHttpBean.getWp_source_use()),
                                    WritePenBeanEA_Table.wp_saccount_type.eq(writePenHttpBean.getWp_saccount_type()),
                                    WritePenBeanEA_Table.wp_data.eq(Utils.getStringTurnDate(writePenHttpBean.getWp_date(),"yyyy-MM-dd HH:mm:ss")),
                                    WritePenBeanEA_Table.wp_book_id.eq(writePenHttpBean.getBook_id()+""),//这里需要转为文字
                                    WritePenBeanEA_Table.wp_remarks.eq(writePenHttpBean.getWp_remarks()),
                                    WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ?
                                            CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                                    WritePenBeanEA_Table.user_id.eq(writePenHttpBean.getUser_id()),
                                    WritePenBeanEA_Table.wp_synchronization_status.eq(0))

                            .where(WritePenBeanEA_Table.wp_timestamp.eq(writePenHttpBean.getWp_timestamp())
                            )
                            .execute();
                }else {
                    // No local row has this timestamp, so a new one is built entirely from server
                    // fields.
                    LogUtils.i("得到账单数据，不存在，新增");
                    //不存在，直接新增
                    WritePenBeanEA writePenBeanEA = new WritePenBeanEA();
                    // The book id is turned into text, so a server value 7 becomes "7", which is
                    // the form the book filters above compare against.
                    writePenBeanEA.setWp_book_id(writePenHttpBean.getBook_id()+"");//这里需要转为文字
                    // user_id keeps the server's value, while wp_user_id below gets the local
                    // owner key, so local reads find the row under the current owner.
                    writePenBeanEA.setUser_id(writePenHttpBean.getUser_id());
                    // Keeping the server timestamp lets a later sync of the same bill find this
                    // row and take the update path.
                    writePenBeanEA.setWp_timestamp(writePenHttpBean.getWp_timestamp());
                    // The server date text is parsed with the pattern yyyy-MM-dd HH:mm:ss before
                    // it is stored in wp_data.
                    writePenBeanEA.setWp_data(Utils.getStringTurnDate(writePenHttpBean.getWp_date(),"yyyy-MM-dd HH:mm:ss"));
                    writePenBeanEA.setWp_amount_money(writePenHttpBean.getWp_amount_money());
                    writePenBeanEA.setWp_type(writePenHttpBean.getWp_type());
                    //保存UserId 如果没有登录则保存  CPResourceUtils.getString("appid") 这里的意思是 如果没有登录，那么获取到的UserId是不对的，因此我们标标记为 CPResourceUtils.getString("appid")
                    writePenBeanEA.setWp_user_id( sharedPreferenceUtils.getUserId() == 0 ?
                            CPResourceUtils.getString("appid") : ""+ sharedPreferenceUtils.getUserId());
                    writePenBeanEA.setWp_source_use(writePenHttpBean.getWp_source_use());
                    writePenBeanEA.setWp_saccount_type(writePenHttpBean.getWp_saccount_type());
                    writePenBeanEA.setWp_remarks(writePenHttpBean.getWp_remarks());
                    // Status 0 keeps merged rows out of getAllNotSynchronizedWritePenType until a
                    // local edit sets 2 again.
                    writePenBeanEA.setWp_synchronization_status(0);
                    // The result of save() is not checked, so a failed insert does not change the
                    // true returned below.
                    writePenBeanEA.save();
                }
            }

            // True once every bean has been handled without an exception, whether each one took
            // the update or the insert path.
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }



}
