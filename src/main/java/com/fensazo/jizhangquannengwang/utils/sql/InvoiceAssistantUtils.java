/*
 * Stores and reads invoice headings in a local DBFlow table, tagging each row with an owner and a
 * sync status so local changes can be sent later. A new row gets the current millisecond as its
 * ia_timestamp, and every update and delete here finds rows by that value. Edits and soft deletes
 * change the status in place; the display query hides status 3, while the sync query returns every
 * row whose status is not 0. Database errors are caught in every public method, which then returns
 * an empty list, false or nothing.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import com.gtdev5.geetolsdk.mylibrary.util.CPResourceUtils;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA_Table;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票助手. Invoice headings of the current owner (the user id as text, or the appid string when
 * logged out), keyed by ia_timestamp. Sync status: 1 new, 2 edited, 3 deleted and pending, 0 synced.
 */
public class InvoiceAssistantUtils {

    /**
     * Owner key of the current user: a user id of 0 means nobody is logged in, so rows go under
     * the "appid" string resource; otherwise the id as text, e.g. 57 gives "57".
     */
    private static String owner() {
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();
        return instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : "" + instance.getUserId();
    }

    /**
     * 获取全部发票抬头，删除待同步的除外
     */
    public static List<InvoiceAssistantBeanEA> getAllInvoiceAssistant() {
        // Only the current owner's rows, with pending deletes (status 3) left out, ordered by
        // ia_date ascending; ia_date holds only the creation day, so rows made on the same day
        // share it.
        try {
            return SQLite.select()
                    .from(InvoiceAssistantBeanEA.class)
                    .where(InvoiceAssistantBeanEA_Table.ia_user_id.is(owner()),
                            InvoiceAssistantBeanEA_Table.ia_synchronization_status.notEq(3))
                    .orderBy(InvoiceAssistantBeanEA_Table.ia_date, true)
                    .groupBy(NameAlias.of("ia_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            // On any query error the caller gets an empty list, never null.
            return new ArrayList<>();
        }
    }

    /**
     * 根据时间戳查询
     */
    public static List<InvoiceAssistantBeanEA> getAllInvoiceAssistant(long timestamp) {
        try {
            // Matches on timestamp alone, with no owner or status filter, so a row waiting for
            // deletion is still returned.
            return SQLite.select()
                    .from(InvoiceAssistantBeanEA.class)
                    .where(InvoiceAssistantBeanEA_Table.ia_timestamp.is(timestamp))
                    .groupBy(NameAlias.of("ia_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 新增发票抬头
     */
    public static boolean newInvoiceAssistant(String name, String taxNumber, String unitAddress, String telephoneNumber, String bankAccount, String bankAccountNumber) {
        try {
            InvoiceAssistantBeanEA invoice = new InvoiceAssistantBeanEA();
            // This value becomes the row's key for later update, delete and status calls, so it
            // must not be changed after saving.
            invoice.setIa_timestamp(System.currentTimeMillis());
            invoice.setIa_date(Utils.getYearMonthDayDate());
            invoice.setIa_name(name);
            invoice.setIa_tax_number(taxNumber);
            invoice.setIa_unit_address(unitAddress);
            invoice.setIa_telephone_number(telephoneNumber);
            invoice.setIa_bank_account(bankAccount);
            invoice.setIa_bank_account_number(bankAccountNumber);
            // Status 1 marks the row as new and not yet sent, so the sync query picks it up.
            invoice.setIa_synchronization_status(1);
            invoice.setIa_user_id(owner());
            return invoice.save();
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 修改发票抬头，同步状态置为2
     */
    public static boolean updateInvoiceAssistant(long timestamp, String name, String taxNumber, String unitAddress, String telephoneNumber, String bankAccount, String bankAccountNumber) {
        try {
            // Sets status 2 whatever the row's current status was, including a row still at 1 that
            // was never synced.
            SQLite.update(InvoiceAssistantBeanEA.class)
                    .set(InvoiceAssistantBeanEA_Table.ia_name.eq(name),
                            InvoiceAssistantBeanEA_Table.ia_tax_number.eq(taxNumber),
                            InvoiceAssistantBeanEA_Table.ia_unit_address.eq(unitAddress),
                            InvoiceAssistantBeanEA_Table.ia_telephone_number.eq(telephoneNumber),
                            InvoiceAssistantBeanEA_Table.ia_bank_account.eq(bankAccount),
                            InvoiceAssistantBeanEA_Table.ia_bank_account_number.eq(bankAccountNumber),
                            InvoiceAssistantBeanEA_Table.ia_synchronization_status.eq(2))
                    .where(InvoiceAssistantBeanEA_Table.ia_timestamp.eq(timestamp))
                    .execute();
            // True only means the statement ran without an exception; a timestamp that matches no
            // row still gives true.
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 删除（同步状态置为3，待同步后删除）
     */
    public static void deleteNotSynchronized(long timestamp) {
        // Keeps the row with status 3 so the removal can be synced; deleteInvoiceAssistant is the
        // call that removes it for good.
        updateInvoiceAssistantSynchronization(timestamp, 3);
    }

    /**
     * 拿到未同步的数据
     */
    public static List<InvoiceAssistantBeanEA> getAllInvoiceAssistantSynchronized() {
        try {
            // Status 1, 2 and 3 rows of the current owner, that is new, edited and pending-delete
            // headings together.
            return SQLite.select()
                    .from(InvoiceAssistantBeanEA.class)
                    .where(InvoiceAssistantBeanEA_Table.ia_synchronization_status.notEq(0),
                            InvoiceAssistantBeanEA_Table.ia_user_id.is(owner()))
                    .orderBy(InvoiceAssistantBeanEA_Table.ia_date, true)
                    .groupBy(NameAlias.of("ia_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 更新同步状态
     */
    public static void updateInvoiceAssistantSynchronization(long timestamp, int status) {
        try {
            // Matches by timestamp across all owners; status 0 marks a row as synced and drops it
            // from the sync query.
            SQLite.update(InvoiceAssistantBeanEA.class)
                    .set(InvoiceAssistantBeanEA_Table.ia_synchronization_status.eq(status))
                    .where(InvoiceAssistantBeanEA_Table.ia_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 根据时间戳删除
     */
    public static void deleteInvoiceAssistant(long timestamp) {
        try {
            // A hard delete whatever the row's status, unlike deleteNotSynchronized.
            SQLite.delete(InvoiceAssistantBeanEA.class)
                    .where(InvoiceAssistantBeanEA_Table.ia_timestamp.eq(timestamp))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
