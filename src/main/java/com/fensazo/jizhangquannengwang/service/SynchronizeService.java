/*
 * Pushes locally pending book, bill and invoice changes to the server, then pulls the server's
 * copies back into the local DBFlow tables, reporting each step to one static listener.
 * onHandleIntent runs the three upload passes in order, and only while ConstantsBean.vip is false.
 * Each upload pass ends by calling its matching download pass. A download that succeeds hands its
 * list to a merge method, which updates or inserts local rows matched by timestamp. Each local row
 * carries a synchronization status that picks the server call; a success answer resets the status
 * to 0 or deletes the row. onDestroy posts an EventBus message when the service ends.
 */
package com.fensazo.jizhangquannengwang.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.CPResourceUtils;
import com.fensazo.jizhangquannengwang.bean.AllNvoiceDataBean;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.WritePenHttpBean;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.utils.sql.InvoiceAssistantUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * As an IntentService, onHandleIntent runs on a worker thread, and the service stops itself once
 * the queued intents are handled, at which point onDestroy is called.
 */
public class SynchronizeService extends IntentService {
    /**
     * The string given to super names the IntentService worker thread.
     */
    public SynchronizeService() {
        super("SynchronizeService");
    }

    /**
     * Progress callback, in the meaning the calls in this class give it. data is the stage: 0 book
     * upload, 1 book download, 2 bill upload, 3 bill download, 4 invoice upload, 5 invoice
     * download. status is 0 at a stage start, 1 after an item and 2 at the stage end. suc is a
     * done/total string such as "3/4". result is 0 with status 0 or 1. With status 2 it is 1 or 2,
     * and 2 is what the failure and offline paths send.
     */
    public interface UpdateUI {
        void UpdateUI(int data, int status, String suc, int result);
    }

    /**
     * Static, so a caller can register before the service starts; every instance shares it, and it
     * keeps its value until setUpdateUI is called again.
     */
    public static UpdateUI updateUI;

    /**
     * Passing null turns progress reporting off; every report in this class is guarded by a null
     * check, so sync still runs without a listener.
     */
    public static void setUpdateUI(UpdateUI listener) {
        updateUI = listener;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.i("开始同步更新数据");
        // When ConstantsBean.vip is true nothing is uploaded or downloaded and no UpdateUI event
        // fires; onDestroy still posts its message. Otherwise the order is books, bills, invoices,
        // and each pass starts its own download before the next pass begins.
        if (!ConstantsBean.vip) {
            /**
             * 上传未同步的账本数据
             */
            uploadSynchronizeLedgerData();


            /**
             * 上传未同步的账单数据
             */
            uploadSynchronizeBillingData();

            /**
             * 上传未同步的发票数据
             */
            uploadSynchronizeInvoiceData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SSMessageBean carries the value 666 and goes to the default EventBus. The toast
        // appears only when getWayLogin() returns a non-zero value.
        EventBus.getDefault().post(new SSMessageBean(666));
        if (SharedPreferenceUtils.getInstance().getWayLogin() != 0)
            Toast.makeText(this, "数据同步完成", Toast.LENGTH_SHORT).show();
    }

    /**
     * 上传未同步的账本数据
     */
    private void uploadSynchronizeLedgerData() {
        LogUtils.i("开始同步上传未同步的账本数据");
        // Status 1 renames the book on the server and status 2 deletes it there. Any other status
        // is only logged and sends nothing.
        final List<BookBeanEA> synchronizeLedgerBookList = BookUtils.getSynchronizeLedgerBookList();
        if (synchronizeLedgerBookList == null || synchronizeLedgerBookList.size() <= 0) {

            if (updateUI != null) {
                // With nothing pending, the book-upload stage is reported finished at 0/0 with
                // result 1, and the method goes straight to the download.
                updateUI.UpdateUI(0, 2, "0/0", 1);
            }
            downloadSynchronizeLedgerData();
            return;
        } else {
            LogUtils.i("上传未同步的账本数据" + synchronizeLedgerBookList.size() + "条");
        }
        // size is captured by the anonymous callbacks below, so it must stay effectively final.
        int size = synchronizeLedgerBookList.size();
        for (int i = 0; i < size; i++) {
            final BookBeanEA bookBean = synchronizeLedgerBookList.get(i);
            final int book_synchronization_status = bookBean.getBook_synchronization_status();
            // The start event "0/size" is sent once, before the first item is handled.
            if (i == 0) {
                if (updateUI != null) {
                    updateUI.UpdateUI(0, 0, "0/" + size, 0);
                }
            }
            if (book_synchronization_status == 1) {
//            修改
                if (Utils.isNetworkConnected(this)) {
                    // finalI copies the loop index because an anonymous class can only capture
                    // effectively final locals. Progress is built from it rather than from a count
                    // of answers: with 4 items, the answer for index 2 reports "3/4" whatever
                    // order the answers arrive in.
                    final int finalI = i;
                    // The book's timestamp, sent as text, identifies the book on the server, just
                    // as the download matches server ids against book_timestamp. Offline, this
                    // item is skipped and its status is left unchanged.
                    LocalHttpUtils.getInstance().postUpdateBookName(String.valueOf(bookBean.getBook_timestamp()), bookBean.getBook_name(), new BaseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                            LogUtils.i("开始修改第" + finalI + "条上传未同步的账本数据");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LogUtils.i("修改第" + finalI + "条上传未同步的账本数据失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean commonValueBean) {
                            LogUtils.i("修改第" + finalI + "条账本信息:" + commonValueBean.toString());

                            if (commonValueBean.issucc()) {//成功
                                // With status 0 the row no longer matches the rename or delete
                                // branch. A failed or rejected request leaves the status as it
                                // was, and progress is not reported for that item.
                                BookUtils.updateBookSynchronizationStatus(bookBean.getBook_timestamp(), 0);
                                if (updateUI != null) {
                                    updateUI.UpdateUI(0, 1, (finalI + 1) + "/" + size, 0);
                                }
                            } else {
                                LogUtils.i("修改第" + finalI + "条上传未同步的账本数据失败");
                            }
                        }

                        // Inside onError the int parameter named i shadows the loop index, which
                        // is one more reason the callbacks read finalI.
                        @Override
                        public void onError(Response response, int i, Exception e) {
                            LogUtils.i("修改第" + finalI + "条上传未同步的账本数据失败");
                        }
                    });
                }
            } else if (book_synchronization_status == 2) {
//              删除
                if (Utils.isNetworkConnected(this)) {
                    final int finalI = i;
                    // The delete is addressed by the book timestamp alone. Offline, the item is
                    // skipped with status 2 left in place.
                    LocalHttpUtils.getInstance().postDeleteAccountBook(String.valueOf(bookBean.getBook_timestamp()), new BaseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                            LogUtils.i("开始删除第" + finalI + "条上传未同步的账本数据");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LogUtils.i("删除第" + finalI + "条上传未同步的账本数据失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean commonValueBean) {
                            LogUtils.i("同步第" + finalI + "删除账本:" + commonValueBean.toString());
                            if (commonValueBean.issucc()) {//成功
                                // Only a success answer removes the local row; until then the book
                                // keeps status 2.
                                BookUtils.deleteBook(bookBean.getBook_timestamp());
                                if (updateUI != null) {
                                    updateUI.UpdateUI(0, 1, (finalI + 1) + "/" + size, 0);
                                }
                            } else {
                                LogUtils.i("删除第" + finalI + "条上传未同步的账本数据失败");
                            }
                        }

                        @Override
                        public void onError(Response response, int i, Exception e) {
                            LogUtils.i("删除第" + finalI + "条上传未同步的账本数据失败");
                        }
                    });
                }
            } else {
                LogUtils.i("无上传未同步的账本数据");
            }
            // This runs as soon as the loop reaches the last item, not when the callbacks answer.
            // A list of 4 shows "4/4" with result 1 even if requests failed, and result 2 offline.
            if (i == size - 1) {
                if (updateUI != null) {
                    updateUI.UpdateUI(0, 2, size + "/" + size, Utils.isNetworkConnected(this) ? 1 : 2);
                }
            }
        }
        // The download starts as soon as the loop ends; nothing here waits for the upload
        // callbacks to answer.
        downloadSynchronizeLedgerData();

    }

    /**
     * 上传未同步的账单数据
     */
    private void uploadSynchronizeBillingData() {
        LogUtils.i("开始同步上传未同步的账单数据");
        // Status 1 or 2 uploads the whole bill through one call, and status 3 deletes it on the
        // server. Any other status sends nothing.
        final List<WritePenBeanEA> allNotSynchronizedWritePenType = WritePenUtils.getAllNotSynchronizedWritePenType();
        if (allNotSynchronizedWritePenType != null && allNotSynchronizedWritePenType.size() > 0) {
            LogUtils.i("上传未同步的账单数据" + allNotSynchronizedWritePenType.size() + "条");
        } else {
            LogUtils.i("无上传未同步的账单数据");
            if (updateUI != null) {
                // With nothing pending, stage 2 is reported finished at 0/0 with result 1, and the
                // bill download starts at once.
                updateUI.UpdateUI(2, 2, "0/0", 1);
            }
            downloadSynchronizeBillingData();
            return;
        }

        // size is read once and captured by the callbacks, as in the book pass.
        int size = allNotSynchronizedWritePenType.size();
        for (int i = 0; i < size; i++) {
            final WritePenBeanEA writePenBean = allNotSynchronizedWritePenType.get(i);
            int wp_synchronization_status = writePenBean.getWp_synchronization_status();
            // The "0/size" start event is sent before the first bill is handled.
            if (i == 0) {
                if (updateUI != null) {
                    updateUI.UpdateUI(2, 0, "0/" + size, 0);
                }
            }
            // This if has no braces, so the else-if below belongs to the inner if and deletes also
            // need a connection. Offline, every row is skipped and the loop reports size/size
            // with result 2, as the invoice loop does.
            if (Utils.isNetworkConnected(this))
                if (wp_synchronization_status == 1 || wp_synchronization_status == 2) {
                    final int finalI = i;
                    // The request carries the book id, the timestamp as text, the date formatted
                    // as yyyy-MM-dd HH:mm, the amount, type, source use, account type and remarks.
                    // The same request serves both status 1 and status 2.
                    LocalHttpUtils.getInstance().postUploadBill(writePenBean.getWp_book_id(), "" + writePenBean.getWp_timestamp(), Utils.getDateTurnString(writePenBean.getWp_data(), "yyyy-MM-dd HH:mm"),
                            "" + writePenBean.getWp_amount_money(), "" + writePenBean.getWp_type(), writePenBean.getWp_source_use(), writePenBean.getWp_saccount_type(), writePenBean.getWp_remarks()
                            , new BaseCallback<CommonValueBean>() {
                                @Override
                                public void onRequestBefore() {
                                    LogUtils.i("开始新增第" + finalI + "条上传未同步的账单数据");
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    LogUtils.i("新增第" + finalI + "条上传未同步的账单数据失败");
                                }

                                @Override
                                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                    LogUtils.i("同步新增账本:" + commonValueBean.toString());
                                    if (commonValueBean.issucc()) {//成功
                                        // Status 0 takes the bill out of both branches. A rejected
                                        // answer keeps its status and logs the bill through its
                                        // toString.
                                        WritePenUtils.updateWritePenSynchronizationStatus(writePenBean.getWp_timestamp(), 0);
                                        if (updateUI != null) {
                                            updateUI.UpdateUI(2, 1, (finalI + 1) + "/" + size, 0);
                                        }
                                    } else {
                                        LogUtils.i("新增第" + finalI + "条上传未同步的账单数据失败"+writePenBean.toString());
                                    }
                                }

                                @Override
                                public void onError(Response response, int i, Exception e) {
                                    LogUtils.i("新增第" + finalI + "条上传未同步的账单数据失败");
                                }
                            });
                } else if (wp_synchronization_status == 3) {
//              删除
                    final int finalI = i;
                    // The delete is addressed by the bill timestamp together with its book id.
                    LocalHttpUtils.getInstance().postDeleteBillSingle("" + writePenBean.getWp_timestamp(), writePenBean.getWp_book_id(), new BaseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                            LogUtils.i("开始删除第" + finalI + "条上传未同步的账单数据");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LogUtils.i("删除第" + finalI + "条上传未同步的账单数据失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean commonValueBean) {
                            LogUtils.i("同步删除账本:" + commonValueBean.toString());
                            if (commonValueBean.issucc()) {//成功
                                WritePenUtils.deleteWritePen(writePenBean.getWp_timestamp());
                                if (updateUI != null) {
                                    updateUI.UpdateUI(2, 1, (finalI + 1) + "/" + size, 0);
                                }
                            } else {
                                LogUtils.i("删除第" + finalI + "条上传未同步的账单数据失败");
                                if ("0x0042".equals(commonValueBean.getCode())) {//账单不存在，删除本地账单
                                    // Deleting the local row on this code also means the bill will
                                    // not be sent for deletion again, and the progress event
                                    // counts it as done, just like a success.
                                    WritePenUtils.deleteWritePen(writePenBean.getWp_timestamp());
                                    if (updateUI != null) {
                                        updateUI.UpdateUI(2, 1, (finalI + 1) + "/" + size, 0);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int i, Exception e) {
                            LogUtils.i("删除第" + finalI + "条上传未同步的账单数据失败");
                        }
                    });
                }
            // As in the book pass, the end event is sent when the loop reaches the last index, and
            // its result comes from a fresh connectivity check rather than from the server
            // answers.
            if (i == size - 1) {
                if (updateUI != null) {
                    updateUI.UpdateUI(2, 2, size + "/" + size, Utils.isNetworkConnected(this) ? 1 : 2);
                }
            }
        }
        // The bill download starts right after the loop, without waiting for the upload callbacks.
        downloadSynchronizeBillingData();
    }

    /**
     * 上传未同步的发票数据
     */
    private void uploadSynchronizeInvoiceData() {
        LogUtils.i("开始同步上传未同步的发票数据");
        // Invoices use the same status scheme as bills. Unlike the other two passes, connectivity
        // is checked per item with an explicit else, the download is started from inside the loop,
        // and no "0/size" start event is sent.
        final List<InvoiceAssistantBeanEA> allInvoiceAssistantSynchronized = InvoiceAssistantUtils.getAllInvoiceAssistantSynchronized();

        if (allInvoiceAssistantSynchronized != null && allInvoiceAssistantSynchronized.size() > 0) {
            LogUtils.i("上传未同步的发票数据" + allInvoiceAssistantSynchronized.size() + "条");
        } else {
            LogUtils.i("无上传未同步的发票数据");
            if (updateUI != null) {
                // With nothing pending, stage 4 is reported finished at 0/0 with result 1, and the
                // invoice download starts.
                updateUI.UpdateUI(4, 2, "0/0", 1);
            }
            downloadSynchronizeInvoiceData();
            return;
        }

        // size is fixed for the callbacks; the loop bound reads the list size again, and this
        // method never changes the list.
        int size = allInvoiceAssistantSynchronized.size();

        for (int i = 0; i < allInvoiceAssistantSynchronized.size(); i++) {
            final InvoiceAssistantBeanEA ia = allInvoiceAssistantSynchronized.get(i);
            int ia_synchronization_status = ia.getIa_synchronization_status();
            if (Utils.isNetworkConnected(this)) {
                // Statuses 1 and 2 both go through postAddUseInvoice, and 3 is a delete.
                if (ia_synchronization_status == 1 || ia_synchronization_status == 2) {
                    final int finalI = i;
                    // The request carries the timestamp as text, the date formatted as yyyy-MM-dd
                    // HH:mm, the name, tax number, unit address, telephone number, bank account
                    // and bank account number.
                    LocalHttpUtils.getInstance().postAddUseInvoice("" + ia.getIa_timestamp(), Utils.getDateTurnString(ia.getIa_date(), "yyyy-MM-dd HH:mm"),
                            ia.getIa_name(), ia.getIa_tax_number(), ia.getIa_unit_address(),
                            ia.getIa_telephone_number(), ia.getIa_bank_account(), ia.getIa_bank_account_number(), new BaseCallback<CommonValueBean>() {
                                @Override
                                public void onRequestBefore() {
                                    LogUtils.i("开始新增第" + finalI + "条上传未同步的发票数据");
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    LogUtils.i("新增第" + finalI + "条上传未同步的发票数据失败");
                                }

                                @Override
                                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                    LogUtils.i("同步新增发票数据:" + commonValueBean.toString());

                                    if (commonValueBean.issucc()) {//成功
                                        // Status 0 removes the invoice from both branches. A
                                        // rejected answer leaves the status and logs the invoice.
                                        InvoiceAssistantUtils.updateInvoiceAssistantSynchronization(ia.getIa_timestamp(), 0);
                                        if (updateUI != null) {
                                            updateUI.UpdateUI(4, 1, (finalI + 1) + "/" + size, 0);
                                        }
                                    } else {
                                        LogUtils.i("新增第" + finalI + "条上传未同步的发票数据失败" + ia.toString());
                                    }
                                }

                                @Override
                                public void onError(Response response, int i, Exception e) {
                                    LogUtils.i("新增第" + finalI + "条上传未同步的发票数据失败");
                                }
                            });
                } else if (ia_synchronization_status == 3) {
//              删除
                    final int finalI = i;
                    // The delete is addressed by the invoice timestamp only, with no book id.
                    LocalHttpUtils.getInstance().postDeleteUseInvoice("" + ia.getIa_timestamp(), new BaseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                            LogUtils.i("开始删除第" + finalI + "条上传未同步的发票数据");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LogUtils.i("删除第" + finalI + "条上传未同步的发票数据失败");
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean commonValueBean) {
                            LogUtils.i("同步删除账本:" + commonValueBean.toString());
                            if (commonValueBean.issucc()) {//成功
                                InvoiceAssistantUtils.deleteInvoiceAssistant(ia.getIa_timestamp());
                                if (updateUI != null) {
                                    updateUI.UpdateUI(4, 1, (finalI + 1) + "/" + size, 0);
                                }
                            } else {
                                LogUtils.i("删除第" + finalI + "条上传未同步的发票数据失败");
                                if ("0x0042".equals(commonValueBean.getCode())) {//发票不存在，删除本地发票
                                    // As with bills, dropping the local row here stops a later run
                                    // from sending the delete again, and the item still counts
                                    // toward progress.
                                    InvoiceAssistantUtils.deleteInvoiceAssistant(ia.getIa_timestamp());
                                    if (updateUI != null) {
                                        updateUI.UpdateUI(4, 1, (finalI + 1) + "/" + size, 0);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int i, Exception e) {
                            LogUtils.i("删除第" + finalI + "条上传未同步的发票数据失败");
                        }
                    });
                }
                // Because i equals size - 1 only once, the download starts exactly once per
                // non-empty list. This branch covers a last item handled online and reports result
                // 1 whatever the requests returned.
                if (i == size - 1) {
                    if (updateUI != null) {
                        updateUI.UpdateUI(4, 2, size + "/" + size, 1);
                    }
                    downloadSynchronizeInvoiceData();
                }
            } else {
                // A last item found offline still starts the download. That method checks
                // connectivity again and, if still offline, reports stage 5 with result 2.
                if (i == size - 1) {
                    if (updateUI != null) {
                        updateUI.UpdateUI(4, 2, size + "/" + size, 2);
                    }
                    downloadSynchronizeInvoiceData();
                }
                LogUtils.i("发票数据同步失败，无网络");
            }
        }


    }

    /**
     * 下载同步的账本数据
     */
    private void downloadSynchronizeLedgerData() {
        // The book download is gated on Utils.isNetworkConnected_no. When that check fails, stage
        // 1 is reported failed at 0/0 and no request is made.
        if (Utils.isNetworkConnected_no(this)) {
            // Fetches all server books. The stage-1 start event is sent from onRequestBefore, just
            // before the request.
            LocalHttpUtils.getInstance().getAllAccountBook(new BaseCallback<CommonValueBean<List<BookHttpBean>>>() {
                @Override
                public void onRequestBefore() {
                    LogUtils.i("开始同步账本数据");
                    if (updateUI != null) {
                        updateUI.UpdateUI(1, 0, "0/0", 0);
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.i("账本数据同步失败");
                    if (updateUI != null) {
                        updateUI.UpdateUI(1, 2, "0/0", 2);
                    }
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<BookHttpBean>> commonValueBean) {
                    LogUtils.i("所有账本数据:" + commonValueBean.toString());
                    // A success flag with a non-empty list goes to SynchronizeLedger. A success
                    // with no books ends stage 1 with result 1. A failed flag, onFailure and
                    // onError all end it with result 2.
                    if (commonValueBean.issucc()) {
                        List<BookHttpBean> bookHttpBeans = commonValueBean.getData();
                        if (bookHttpBeans != null && bookHttpBeans.size() > 0) {
//                                进行账本数据同步
                            SynchronizeLedger(bookHttpBeans);
                        } else {
                            LogUtils.i("无账本数据可同步");
                            if (updateUI != null) {
                                updateUI.UpdateUI(1, 2, "0/0", 1);
                            }
                        }
                    } else {
                        LogUtils.i("账本数据同步失败====>" + commonValueBean.getMsg());
                        if (updateUI != null) {
                            updateUI.UpdateUI(1, 2, "0/0", 2);
                        }
                    }
                }

                @Override
                public void onError(Response response, int i, Exception e) {
                    LogUtils.i("账本数据同步失败");
                    if (updateUI != null) {
                        updateUI.UpdateUI(1, 2, "0/0", 2);
                    }
                }
            });
        } else {
            if (updateUI != null) {
                updateUI.UpdateUI(1, 2, "0/0", 2);
            }
            LogUtils.i("账本数据同步失败，无网络");
        }
    }


    /**
     * 下载同步的账单数据
     */
    private void downloadSynchronizeBillingData() {
        // Gated on Utils.isNetworkConnected_no like the book download; offline ends stage 3 at 0/0
        // with result 2.
        if (Utils.isNetworkConnected_no(this)) {
            // Passes the stored billing sync time. WritePenSynchronizeLedger moves it to the date
            // of the last bill received, so each request carries the point reached by the previous
            // complete merge. An empty answer leaves that time as it was.
            LocalHttpUtils.getInstance().postGetAllBill(SharedPreferenceUtils.getInstance().getBillingSynchronizationTime(), new BaseCallback<CommonValueBean<List<WritePenHttpBean>>>() {
                @Override
                public void onRequestBefore() {
                    LogUtils.i("开始同步账单数据");
                    if (updateUI != null) {
                        updateUI.UpdateUI(3, 0, "0/0", 0);
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.i("账单数据同步失败");
                    if (updateUI != null) {
                        updateUI.UpdateUI(3, 2, "0/0", 2);
                    }
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<WritePenHttpBean>> commonValueBean) {
                    LogUtils.i(SharedPreferenceUtils.getInstance().getBillingSynchronizationTime() + "后的所有账单数据:" + commonValueBean.toString());
                    // Same outcome mapping as the book download: a non-empty list is merged, an
                    // empty success ends stage 3 with result 1, and every failure path ends it
                    // with result 2.
                    if (commonValueBean.issucc()) {
                        List<WritePenHttpBean> writePenHttpBeans = commonValueBean.getData();
                        if (writePenHttpBeans != null && writePenHttpBeans.size() > 0) {
//                                进行账单数据同步
                            WritePenSynchronizeLedger(writePenHttpBeans);
                        } else {
                            LogUtils.i("无账单数据可同步");
                            if (updateUI != null) {
                                updateUI.UpdateUI(3, 2, "0/0", 1);
                            }
                        }
                    } else {
                        LogUtils.i("账单数据同步失败====>" + commonValueBean.getMsg());
                        if (updateUI != null) {
                            updateUI.UpdateUI(3, 2, "0/0", 2);
                        }
                    }
                }

                @Override
                public void onError(Response response, int i, Exception e) {
                    LogUtils.i("账单数据同步失败");
                    if (updateUI != null) {
                        updateUI.UpdateUI(3, 2, "0/0", 2);
                    }
                }
            });
        } else {
            if (updateUI != null) {
                updateUI.UpdateUI(3, 2, "0/0", 2);
            }
            LogUtils.i("账单数据同步失败，无网络");
        }
    }


    /**
     * 同步服务器下来的账本数据
     *
     * @param bookHttpBeans
     */
    private void SynchronizeLedger(List<BookHttpBean> bookHttpBeans) {
        // Any exception, for example a null local book name reaching equals, stops the loop in the
        // catch. Rows written before it stay written.
        try {
            int size = bookHttpBeans.size();
            LogUtils.i("得到账本数据" + size + "条，开始同步。");
            for (int i = 0; i < size; i++) {
                BookHttpBean bh = bookHttpBeans.get(i);
                // Server ids are compared with local book_timestamp; when several rows match, only
                // the first one's name is checked.
                List<BookBeanEA> bookList = BookUtils.getTimestampBookList(bh.getId());
                if (bookList != null && bookList.size() > 0) {
//                        同步的数据存在，修改
                    BookBeanEA bookBean = bookList.get(0);
                    // For an existing book only the name is synced, and only when it differs. An
                    // equal name writes nothing but still counts as progress.
                    if (!bookBean.getBook_name().equals(bh.getBook_name())) {
                        // The update also sets status 0 and applies to every row with that
                        // timestamp, not only to the first row that was read.
                        SQLite.update(BookBeanEA.class)
                                .set(BookBeanEA_Table.book_name.eq(bh.getBook_name()), BookBeanEA_Table.book_synchronization_status.eq(0))
                                .where(BookBeanEA_Table.book_timestamp.eq((long) bh.getId()))
                                .execute();
                    }
                    if (updateUI != null) {
                        updateUI.UpdateUI(1, 1, (i + 1) + "/" + size, 0);
                    }
                } else {
//                        同步的数据不存在，新增
                    BookBeanEA bookBean = new BookBeanEA();
                    bookBean.setBook_name(bh.getBook_name());
                    bookBean.setBook_timestamp(bh.getId());
                    // The server date is parsed as yyyy-MM-dd HH:mm, and the server id becomes the
                    // local timestamp.
                    bookBean.setBook_data(Utils.getStringTurnDate(bh.getBook_date(), "yyyy-MM-dd HH:mm"));
                    bookBean.setBook_type(bh.getBook_type());
                    SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();
                    // Owner id: when getUserId() returns 0, the appid resource string is stored;
                    // otherwise the id is stored as text, so 1234 becomes "1234".
                    bookBean.setBook_user_id(instance.getUserId() == 0 ? CPResourceUtils.getString("appid") : instance.getUserId() + "");
                    bookBean.setBook_icon_type(0);
                    bookBean.setBook_number_users(1);
                    // New books get icon type 0, one user and status 0, so the rename and delete
                    // branches of the upload skip them.
                    bookBean.setBook_synchronization_status(0);
                    bookBean.save();
                    if (updateUI != null) {
                        updateUI.UpdateUI(1, 1, (i + 1) + "/" + size, 0);
                    }
                }
            }
            // The "size/size" end event with result 1 is sent only after every item has merged
            // without an exception.
            if (updateUI != null) {
                updateUI.UpdateUI(1, 2, size + "/" + size, 1);
            }
        } catch (Exception e) {
            // The pass stops at the failing item and the book download is reported failed.
            e.getMessage();
            if (updateUI != null) {
                updateUI.UpdateUI(1, 2, "0/0", 2);
            }
        }
    }

    /**
     * 同步服务器下来的账单数据
     *
     * @param writePenHttpBeans
     */
    private void WritePenSynchronizeLedger(List<WritePenHttpBean> writePenHttpBeans) {
        try {
//            获取用户id
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            int size = writePenHttpBeans.size();
            LogUtils.i("得到账单数据" + size + "条，开始同步。");
            for (int i = 0; i < size; i++) {
                WritePenHttpBean wph = writePenHttpBeans.get(i);
                // The query only decides whether a local bill with this timestamp exists; its
                // ordering and grouping do not change that outcome.
                List<WritePenBeanEA> wpList = SQLite.select().from(WritePenBeanEA.class).where(WritePenBeanEA_Table.wp_timestamp.is(wph.getWp_timestamp())).orderBy(WritePenBeanEA_Table.wp_data, true).groupBy(NameAlias.of("wp_id")).queryList();
                if (wpList != null && wpList.size() > 0) {
//                        同步的数据存在，修改
                    LogUtils.i("得到账单数据，存在,修改");
                    // An existing bill is overwritten with the server's fields and status 0, in
                    // every row with the timestamp. Server dates are parsed as yyyy-MM-dd
                    // HH:mm:ss, with seconds, whereas uploads send yyyy-MM-dd HH:mm.
                    SQLite.update(WritePenBeanEA.class)
                            .set(WritePenBeanEA_Table.wp_amount_money.eq(wph.getWp_amount_money()),
                                    WritePenBeanEA_Table.wp_type.eq(wph.getWp_type()),
                                    WritePenBeanEA_Table.wp_source_use.eq(wph.getWp_source_use()),
                                    WritePenBeanEA_Table.wp_saccount_type.eq(wph.getWp_saccount_type()),
                                    WritePenBeanEA_Table.wp_data.eq(Utils.getStringTurnDate(wph.getWp_date(), "yyyy-MM-dd HH:mm:ss")),
                                    WritePenBeanEA_Table.wp_book_id.eq("" + wph.getBook_id()),
                                    WritePenBeanEA_Table.wp_remarks.eq(wph.getWp_remarks()),
                                    WritePenBeanEA_Table.wp_user_id.eq(sharedPreferenceUtils.getUserId() == 0 ? CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                                    WritePenBeanEA_Table.user_id.eq(wph.getUser_id()),
                                    WritePenBeanEA_Table.wp_synchronization_status.eq(0)
                            )
                            .where(WritePenBeanEA_Table.wp_timestamp.eq(wph.getWp_timestamp()))
                            .execute();
                    if (updateUI != null) {
                        updateUI.UpdateUI(3, 1, (i + 1) + "/" + size, 0);
                    }
                } else {
//                        同步的数据不存在，新增
                    LogUtils.i("得到账单数据，不存在，新增");
                    // A new bill gets the same fields as the update branch. Two user ids are kept:
                    // user_id comes from the server, and wp_user_id comes from preferences,
                    // falling back to the appid resource when the stored id is 0.
                    WritePenBeanEA writePenBean = new WritePenBeanEA();
                    writePenBean.setWp_book_id("" + wph.getBook_id());
                    writePenBean.setUser_id(wph.getUser_id());
                    writePenBean.setWp_timestamp(wph.getWp_timestamp());
                    writePenBean.setWp_data(Utils.getStringTurnDate(wph.getWp_date(), "yyyy-MM-dd HH:mm:ss"));
                    writePenBean.setWp_amount_money(wph.getWp_amount_money());
                    writePenBean.setWp_type(wph.getWp_type());
                    writePenBean.setWp_source_use(wph.getWp_source_use());
                    writePenBean.setWp_saccount_type(wph.getWp_saccount_type());
                    writePenBean.setWp_remarks(wph.getWp_remarks());
                    writePenBean.setWp_user_id(sharedPreferenceUtils.getUserId() == 0 ? CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId());
                    writePenBean.setWp_synchronization_status(0);
                    writePenBean.save();
                    if (updateUI != null) {
                        updateUI.UpdateUI(3, 1, (i + 1) + "/" + size, 0);
                    }
                }
            }
            // The end event is sent before the sync time is stored.
            if (updateUI != null) {
                updateUI.UpdateUI(3, 2, size + "/" + size, 1);
            }
//            缓存时间，转换一下，变成同步的日期格式

            String wp_date = writePenHttpBeans.get(writePenHttpBeans.size() - 1).getWp_date();
            // The time is taken from the last element as received, not from the latest date found
            // in the list. An empty date leaves the stored time unchanged.
            if (!TextUtils.isEmpty(wp_date)) {
                // A value containing T is read as yyyy-MM-dd'T'HH:mm:ss and stored as yyyy-MM-dd
                // HH:mm, which drops the T and the seconds. Any other value is stored exactly as
                // received.
                if (wp_date.indexOf("T") >= 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // If parsing fails, control goes to the catch after the success event was
                    // already sent, so the listener sees stage 3 end again with result 2, and the
                    // stored time is not changed.
                    Date lastBillDate = sdf.parse(wp_date);
                    SharedPreferenceUtils.getInstance().setBillingSynchronizationTime(sdf2.format(lastBillDate));
                } else {
                    SharedPreferenceUtils.getInstance().setBillingSynchronizationTime(wp_date);
                }

            }
        } catch (Exception e) {
            // The sync time is written only after every item has merged, so any failure leaves it
            // where it was, and the next download passes the same time again.
            e.getMessage();
            if (updateUI != null) {
                updateUI.UpdateUI(3, 2, "0/0", 2);
            }
        }
    }

    /**
     * 下载同步的发票数据
     */
    private void downloadSynchronizeInvoiceData() {
        // This download is gated on Utils.isNetworkConnected, unlike the book and bill downloads.
        // Offline ends stage 5 at 0/0 with result 2.
        if (Utils.isNetworkConnected(this)) {
            // Fetches all server invoices, and onRequestBefore sends the stage-5 start event.
            LocalHttpUtils.getInstance().postGetAllInvoice(new BaseCallback<CommonValueBean<List<AllNvoiceDataBean>>>() {
                @Override
                public void onRequestBefore() {
                    LogUtils.i("开始同步发票数据");
                    if (updateUI != null) {
                        updateUI.UpdateUI(5, 0, "0/0", 0);
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.i("发票数据同步失败");
                    if (updateUI != null) {
                        updateUI.UpdateUI(5, 2, "0/0", 2);
                    }
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<AllNvoiceDataBean>> commonValueBean) {
                    LogUtils.i("所有发票数据:" + commonValueBean.toString());
                    // A non-empty list is merged, an empty success ends stage 5 with result 1, and
                    // a failed flag, onFailure and onError end it with result 2.
                    if (commonValueBean.issucc()) {
                        List<AllNvoiceDataBean> allNovioceDataBeans = commonValueBean.getData();
                        if (allNovioceDataBeans != null && allNovioceDataBeans.size() > 0) {
//                                进行发票数据同步
                            SynchronizeLocalInvoiceData(allNovioceDataBeans);
                        } else {
                            LogUtils.i("无发票数据可同步");
                            if (updateUI != null) {
                                updateUI.UpdateUI(5, 2, "0/0", 1);
                            }
                        }
                    } else {
                        LogUtils.i("发票数据同步失败====>" + commonValueBean.getMsg());
                        if (updateUI != null) {
                            updateUI.UpdateUI(5, 2, "0/0", 2);
                        }
                    }
                }

                @Override
                public void onError(Response response, int i, Exception e) {
                    LogUtils.i("发票数据同步失败");
                    if (updateUI != null) {
                        updateUI.UpdateUI(5, 2, "0/0", 2);
                    }

                }
            });
        } else {
            LogUtils.i("发票数据同步失败，无网络");
            if (updateUI != null) {
                updateUI.UpdateUI(5, 2, "0/0", 2);
            }
        }
    }

    /**
     * 同步服务器下来的发票数据
     *
     * @param allNovioceDataBeans
     */
    private void SynchronizeLocalInvoiceData(List<AllNvoiceDataBean> allNovioceDataBeans) {
        try {
//            获取用户id
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance();
            int size = allNovioceDataBeans.size();
            LogUtils.i("得到发票数据" + size + "条，开始同步。");
            for (int i = 0; i < size; i++) {
                AllNvoiceDataBean ai = allNovioceDataBeans.get(i);
                // Server invoices are matched on use_invoice_timestamp against ia_timestamp. The
                // ordering and grouping do not affect whether a match is found.
                List<InvoiceAssistantBeanEA> iaList = SQLite.select().from(InvoiceAssistantBeanEA.class).where(InvoiceAssistantBeanEA_Table.ia_timestamp.is(ai.getUse_invoice_timestamp())).orderBy(InvoiceAssistantBeanEA_Table.ia_date, true).groupBy(NameAlias.of("ia_id")).queryList();
                if (iaList != null && iaList.size() > 0) {
                    LogUtils.i("得到发票数据，存在,修改");
//                        同步的数据存在，修改
                    SQLite.update(InvoiceAssistantBeanEA.class)
                            .set(
                                    InvoiceAssistantBeanEA_Table.ia_name.eq(ai.getUse_invoice_name()),
                                    InvoiceAssistantBeanEA_Table.ia_tax_number.eq(ai.getUse_invoice_number()),
                                    InvoiceAssistantBeanEA_Table.ia_unit_address.eq(ai.getUse_invoice_unit_address()),
                                    InvoiceAssistantBeanEA_Table.ia_telephone_number.eq(ai.getUse_invoice_telephone_number()),
                                    InvoiceAssistantBeanEA_Table.ia_bank_account.eq("" + ai.getUse_invoice_bank()),
                                    InvoiceAssistantBeanEA_Table.ia_synchronization_status.eq(0),
                                    InvoiceAssistantBeanEA_Table.ia_user_id.is(sharedPreferenceUtils.getUserId() == 0 ? CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId()),
                                    InvoiceAssistantBeanEA_Table.ia_bank_account_number.eq(ai.getUse_invoice_silver_account())
                            )
                            .where(InvoiceAssistantBeanEA_Table.ia_timestamp.eq(ai.getUse_invoice_timestamp()))
                            .execute();
                    if (updateUI != null) {
                        updateUI.UpdateUI(5, 1, (i + 1) + "/" + size, 0);
                    }
                } else {
                    LogUtils.i("得到发票数据，不存在,新增");
//                        同步的数据不存在，新增
                    InvoiceAssistantBeanEA ia = new InvoiceAssistantBeanEA();
                    ia.setIa_timestamp(ai.getUse_invoice_timestamp());
                    ia.setIa_name(ai.getUse_invoice_name());
                    ia.setIa_tax_number(ai.getUse_invoice_number());
                    ia.setIa_unit_address(ai.getUse_invoice_unit_address());
                    ia.setIa_telephone_number(ai.getUse_invoice_telephone_number());
                    ia.setIa_bank_account(ai.getUse_invoice_bank());
                    ia.setIa_bank_account_number(ai.getUse_invoice_silver_account());
                    ia.setIa_date(Utils.getYearMonthDayDate());
                    ia.setIa_synchronization_status(0);
                    ia.setIa_user_id(sharedPreferenceUtils.getUserId() == 0 ? CPResourceUtils.getString("appid") : "" + sharedPreferenceUtils.getUserId());
                    // The stored date is the server starting time, parsed as yyyy-MM-dd HH:mm:ss.
                    ia.setIa_date(Utils.getStringTurnDate(ai.getUse_invoice_starting_time(), "yyyy-MM-dd HH:mm:ss"));
                    ia.save();
                    if (updateUI != null) {
                        updateUI.UpdateUI(5, 1, (i + 1) + "/" + size, 0);
                    }
                }
            }
            // The "size/size" end event with result 1 is sent only after the whole list has
            // merged.
            if (updateUI != null) {
                updateUI.UpdateUI(5, 2, size + "/" + size, 1);
            }
        } catch (Exception e) {
            // As in the other sync methods, a failure ends the loop, earlier rows stay saved and
            // the invoice download is reported failed.
            e.getMessage();
            if (updateUI != null) {
                updateUI.UpdateUI(5, 2, "0/0", 2);
            }
        }
    }


}
