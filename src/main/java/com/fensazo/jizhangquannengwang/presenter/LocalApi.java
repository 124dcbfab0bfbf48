/*
 * Holds the names of remote endpoints as public static string fields. Two are full WeChat OAuth
 * URLs, one for getting an access token and one for reading user info. The rest are request method
 * names, and the bookkeeping ones all start with the "bookkeeping." prefix.
 */
package com.fensazo.jizhangquannengwang.presenter;

public class LocalApi {

    public static String WX_GET_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static String WX_GET_MESSAGE = "https://api.weixin.qq.com/sns/userinfo";
    public static String WECHAT_LOGIN = "pub_wechat_login";
    public static String WECHAT_BAND = "pub_wechat_band";
    public static String NEW_SET_HEAD = "pub_new_set_head";
    public static String UPDATE = "update";

    /**
     * Names for phone binding and for book, bill and member operations, all under the
     * "bookkeeping." prefix.
     */
    public static String BIND_PHONE_NUMBER = "bookkeeping.bind_phone_number";
    public static String CREATE_ACCOUNT_BOOK = "bookkeeping.create_account_book";
    public static String UPLOAD_BILL = "bookkeeping.upload_bill";
    public static String GET_ALL_ACCOUNT_BOOK = "bookkeeping.get_all_account_book";
    public static String GET_ALL_BILL = "bookkeeping.get_all_bill";

    public static String DELETE_ACCOUNT_BOOK = "bookkeeping.delete_account_book";
    public static String DELETE_BILL_SINGLE = "bookkeeping.delete_bill_single";
    public static String UPDATE_BOOK_NAME = "bookkeeping.update_book_name";
    public static String JOIN_BOOK_MEMBER = "bookkeeping.join_book_member";
    public static String GET_BOOK_MEMBER = "bookkeeping.get_book_member";
    public static String REMOVE_BOOK_MEMBER = "bookkeeping.remove_book_member";

    public static String GET_WECHAT_SHARE = "bookkeeping.get_wechat_share";

    /**
     * The three invoice names use the same prefix, but their values use add_invoice and
     * del_invoice, which differ from the ADD_USE_INVOICE and DELETE_USE_INVOICE field names.
     */
    public static String ADD_USE_INVOICE = "bookkeeping.add_invoice"; //上传发票
    public static String DELETE_USE_INVOICE = "bookkeeping.del_invoice"; //删除发票
    public static String GET_ALL_INVOICE = "bookkeeping.get_all_invoice"; //获取我所有的发票


}
