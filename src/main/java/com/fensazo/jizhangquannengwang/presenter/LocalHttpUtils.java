/*
 * Every public method turns its arguments into alternating key and value strings and passes them
 * to the private post. That method appends the session fields and sends the request with
 * HttpUtils. The single instance is built lazily and keeps no state of its own. The session is
 * read from SharedPreferenceUtils on each call, so a login or logout applies to the very next
 * request with nothing to reset.
 */
package com.fensazo.jizhangquannengwang.presenter;

import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.Map;

/**
 * The app's own client for the LocalApi endpoints. Each call posts through the SDK's HttpUtils with the
 * logged-in user's id and ukey (user id 0 when nobody is logged in), and hands the answer, parsed into the
 * callback's type, to the callback on the main thread.
 */
public class LocalHttpUtils {

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static LocalHttpUtils sInstance;

    /**
     * Synchronized so that two threads making the first call at once still end up with one
     * instance.
     */
    public static synchronized LocalHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LocalHttpUtils();
        }
        return sInstance;
    }

    /**
     * keysAndValues must come in key, value order, as every method below passes them; api is the
     * endpoint name handed to HttpUtils.
     */
    private void post(String api, BaseCallback callback, String... keysAndValues) {
        Map<String, String> params = HttpUtils.params(keysAndValues);
        // These two session fields are put after the caller's pairs, so they replace any caller
        // key of the same name. With nobody logged in, user_id goes as "0" and ukey as "".
        params.put("user_id", String.valueOf(SharedPreferenceUtils.getInstance().getUserId()));
        params.put("ukey", SharedPreferenceUtils.getInstance().getUkey());
        HttpUtils.getInstance().post(api, params, callback);
    }

    public void getWeChatLogin(String unionid, String nickname, String sex, String headimg, BaseCallback callback) {
        post(LocalApi.WECHAT_LOGIN, callback, "unionid", unionid, "nickname", nickname, "sex", sex, "headimg", headimg);
    }

    public void getWechat_Band(String unionid, String nickname, String sex, String headimg, BaseCallback callback) {
        post(LocalApi.WECHAT_BAND, callback, "unionid", unionid, "nickname", nickname, "sex", sex, "headimg", headimg);
    }

    public void getWechatShare(BaseCallback callback) {
        post(LocalApi.GET_WECHAT_SHARE, callback);
    }

    /**
     * type 1 = pay; payway 1 WeChat, 2 Alipay.
     */
    public void PostOdOrder(int type, int gid, float amount, int payway, BaseCallback callback) {
        // The endpoint name is written out here rather than taken from LocalApi. The numbers
        // become text by string concatenation, so amount 12.5f goes as "12.5" and 10f as "10.0".
        post("order", callback, "type", "" + type, "gid", "" + gid, "amount", "" + amount, "payway", "" + payway);
    }

    public void postUpdate(BaseCallback callback) {
        // Sends exactly what postUpdateVip sends: the same endpoint with only the session fields.
        post(LocalApi.UPDATE, callback);
    }

    public void postUpdateVip(BaseCallback callback) {
        post(LocalApi.UPDATE, callback);
    }

    public void getAllAccountBook(BaseCallback callback) {
        post(LocalApi.GET_ALL_ACCOUNT_BOOK, callback);
    }

    /**
     * The code of the answer is the new book's id.
     */
    public void postCreateAccountBook(String bookName, int bookType, BaseCallback callback) {
        // bookType is sent as its decimal text, for example 2 as "2".
        post(LocalApi.CREATE_ACCOUNT_BOOK, callback, "book_name", bookName, "book_type", "" + bookType);
    }

    public void postDeleteAccountBook(String bookId, BaseCallback callback) {
        post(LocalApi.DELETE_ACCOUNT_BOOK, callback, "book_id", bookId);
    }

    public void postUpdateBookName(String bookId, String bookName, BaseCallback callback) {
        post(LocalApi.UPDATE_BOOK_NAME, callback, "book_id", bookId, "book_name", bookName);
    }

    public void postJoinBookMember(String bookId, BaseCallback callback) {
        post(LocalApi.JOIN_BOOK_MEMBER, callback, "book_id", bookId);
    }

    public void postGetBookMember(String bookId, BaseCallback callback) {
        post(LocalApi.GET_BOOK_MEMBER, callback, "book_id", bookId);
    }

    public void postRemoveBookMember(String bookId, String memberUserId, BaseCallback callback) {
        // The member's user id goes under the key member_id.
        post(LocalApi.REMOVE_BOOK_MEMBER, callback, "book_id", bookId, "member_id", memberUserId);
    }

    /**
     * date is "yyyy-MM-dd HH:mm".
     */
    public void postUploadBill(String bookId, String timestamp, String date, String amount, String type, String sourceUse,
                               String accountType, String remarks, BaseCallback callback) {
        // Each value is sent as the given text under its wp_ prefixed key; postDeleteBillSingle
        // sends the same wp_timestamp and book_id keys.
        post(LocalApi.UPLOAD_BILL, callback, "book_id", bookId, "wp_timestamp", timestamp, "wp_date", date,
                "wp_amount_money", amount, "wp_type", type, "wp_source_use", sourceUse, "wp_saccount_type", accountType,
                "wp_remarks", remarks);
    }

    public void postDeleteBillSingle(String timestamp, String bookId, BaseCallback callback) {
        post(LocalApi.DELETE_BILL_SINGLE, callback, "wp_timestamp", timestamp, "book_id", bookId);
    }

    /**
     * The bills dated at or after time.
     */
    public void postGetAllBill(String time, BaseCallback callback) {
        post(LocalApi.GET_ALL_BILL, callback, "time", time);
    }

    public void postAddUseInvoice(String timestamp, String date, String name, String taxNumber, String unitAddress,
                                  String telephone, String bank, String bankAccount, BaseCallback callback) {
        // The keys do not mirror the parameter names: date goes as use_invoice_starting_time,
        // taxNumber as use_invoice_number and bankAccount as use_invoice_silver_account.
        post(LocalApi.ADD_USE_INVOICE, callback, "use_invoice_timestamp", timestamp, "use_invoice_starting_time", date,
                "use_invoice_name", name, "use_invoice_number", taxNumber, "use_invoice_unit_address", unitAddress,
                "use_invoice_telephone_number", telephone, "use_invoice_bank", bank, "use_invoice_silver_account", bankAccount);
    }

    public void postDeleteUseInvoice(String timestamp, BaseCallback callback) {
        post(LocalApi.DELETE_USE_INVOICE, callback, "use_invoice_timestamp", timestamp);
    }

    public void postGetAllInvoice(BaseCallback callback) {
        post(LocalApi.GET_ALL_INVOICE, callback);
    }
}
