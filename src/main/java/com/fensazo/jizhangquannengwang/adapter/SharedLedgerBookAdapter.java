/*
 * Shows the user's ledger books in a RecyclerView and runs the dialogs that create, rename, invite
 * to, switch, delete or join books from item taps. The entry with icon type -1 is the add item:
 * tapping it opens a menu to create a book or scan a QR code to join one. Tapping a real book
 * opens a menu whose actions write through BookUtils and SharedPreferenceUtils, post an
 * SSMessageBean(888) on EventBus, and mirror the change to the server through LocalHttpUtils when
 * the network is up. mPosition tracks the row carrying the check mark and is shared by binding and
 * the switch action.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.InvitationJoinActivity;
import com.fensazo.jizhangquannengwang.activity.ScanActivity;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：账簿适配器
 */

public class SharedLedgerBookAdapter extends RecyclerView.Adapter<SharedLedgerBookAdapter.ViewHolder> {
    /**
     * Adapter position of the row showing the selected mark; stays -1 until a bound row matches
     * the stored book id, and the switch action reads it to find the mark to hide.
     */
    private int mPosition = -1;
    /**
     * Replaced by reference in setNewData, so the caller's list and this adapter share one
     * instance; the delete check below counts the add entry as one of its elements.
     */
    private List<BookBeanEA> bookBeans = new ArrayList<>();

    /**
     * Notified only by the switch action, after the new book id and type are stored.
     */
    private OnChangesHappenedClickLister onChangesHappenedClick;
    /**
     * Kept so the switch action can reach on-screen view holders directly and flip their marks
     * without a full rebind.
     */
    private RecyclerView recyclerView;

    /**
     * 创建活动
     */
    private Activity activity;
    /**
     * Both arguments are held for the adapter's lifetime; the activity is used for every dialog,
     * toast, intent and network check.
     */
    public SharedLedgerBookAdapter(Activity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.activity=activity;
    }

    /**
     * 一般在刷新数据的时候使用，而且只能在主线程中使用。
     *
     * @param newData
     */
    public void setNewData(List<BookBeanEA> newData) {
        // A null or empty list is ignored and the previous rows stay, so this method cannot clear
        // the adapter.
        if (newData != null && newData.size() > 0) {
            this.bookBeans = newData;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 增加新的实体Item数据，而且只能在主线程中使用。
     *
     * @param datum
     */
    public void addData(BookBeanEA datum) {
        // A null item is dropped silently; otherwise the item is appended and every row is
        // rebound.
        if (datum != null) {
            bookBeans.add(datum);
            // notifyItemInserted或notifyItemRemoved（）均是局部刷新，只刷新某一条。而notifyDataSetChanged则是全部刷新列表。
            /*
                也可以使用notifyItemRangeInserted(int,int)（）或notifyItemRangeRemoved（）的方式来进行刷新一系列条目。参数为开始更改的位置（索引），和内容更改的次数
             */
            notifyDataSetChanged();
        }
    }

    @Override
    public SharedLedgerBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_account_book_item, parent, false);
        return new SharedLedgerBookAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SharedLedgerBookAdapter.ViewHolder holder, final int position) {
        final BookBeanEA bean = bookBeans.get(position);
        if (bean != null) {
            // The stored id is the book timestamp as decimal text, so a book with timestamp 42 is
            // marked when the stored id is "42"; with no stored id the mark's visibility is not
            // touched here.
            String book_id = SharedPreferenceUtils.getInstance().getBookId();
            if (book_id != null && !"".equals(book_id)) {
                if (book_id.equals(bean.getBook_timestamp() + "")) {
                    // Set during binding, so it follows whichever matching row was bound most
                    // recently.
                    mPosition = position;
                    holder.personal_account_book_selected.setVisibility(View.VISIBLE);
                } else {
                    holder.personal_account_book_selected.setVisibility(View.GONE);
                }
            }
            // Icon type -1 draws the add entry with the new_book image and no caption; any other
            // type uses the book image and falls back to "个人账本" when the name is empty.
            if (bean.getBook_icon_type() == -1) {
                holder.personal_account_book_item_view.setImageResource(R.mipmap.new_book);
                holder.personal_account_book_item_name.setText("");
            } else {
                holder.personal_account_book_item_view.setImageResource(R.mipmap.book_sb);
                if (TextUtils.isEmpty(bean.getBook_name())) {
                    holder.personal_account_book_item_name.setText("个人账本");
                } else {
                    holder.personal_account_book_item_name.setText(bean.getBook_name());
                }

            }
        }

        // The listener captures this bind's bean and position, so the menu acts on the book shown
        // when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                if (bean.getBook_icon_type() == -1) {
                    showDialog();
                } else {
                    // A book's menu opens only when the list holds two or more entries; with a
                    // single entry a tap just plays the click sound.
                    if (bean.getBook_icon_type()!=-1&&bookBeans.size()>1){
                        showBookMenuDialog(bean, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookBeans.size();
    }

    /**
     * 发生变化回调
     *
     * @param onChangesHappenedClick
     */
    public void setOnChangesHappenedClickListener(OnChangesHappenedClickLister onChangesHappenedClick) {
        this.onChangesHappenedClick = onChangesHappenedClick;
    }

    /**
     * 变化回调
     */
    public interface OnChangesHappenedClickLister {
        void onChangesHappenedClick();
    }


    /**
     * 自定义ViewHolder类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView personal_account_book_item_name;
        public ImageView personal_account_book_item_view;
        public TextView personal_account_book_item_remarks;
        public ImageView personal_account_book_selected;

        /**
         * Looks up the four child views once per inflated row so each later bind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            personal_account_book_item_name = itemView.findViewById(R.id.personal_account_book_item_name);
            personal_account_book_item_view = itemView.findViewById(R.id.personal_account_book_item_view);
            personal_account_book_item_remarks = itemView.findViewById(R.id.personal_account_book_item_remarks);
            personal_account_book_selected = itemView.findViewById(R.id.personal_account_book_selected);
        }
    }

    /**
     * 账本菜单
     */
    private void showBookMenuDialog(BookBeanEA bean, int position) { //position 表示点击的是哪个item

        // builder.show() returns the live dialog, which every button handler below closes after
        // its action.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.book_menu_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        /**
         * 初始化控件
         */
        view.findViewById(R.id.bmd_book_edit).setOnClickListener(new View.OnClickListener() { //编辑
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                // Editing reuses the create dialog with type 1, which prefills the current name
                // and renames instead of creating.
                newAccountBook(1, bean);
                dialog.dismiss();

            }
        });

        view.findViewById(R.id.bmd_book_invite).setOnClickListener(new View.OnClickListener() { //邀请
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                // A login way of 0 is treated as not logged in: a toast is shown instead of
                // opening the invitation screen, and the menu closes either way.
                if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                    Toast.makeText(activity, "此功能需要先登录，请小主先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, InvitationJoinActivity.class);
                    // The invitation screen receives the book by its timestamp under the
                    // "timestamp" extra.
                    intent.putExtra("timestamp", bean.getBook_timestamp());
                    activity.startActivity(intent);
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.bmd_book_selected).setOnClickListener(new View.OnClickListener() { //切换账本
            @Override
            public void onClick(View view) {
                // Clears the old mark in place when its row is on screen; otherwise
                // notifyItemChanged rebinds it on a later layout pass, by which time the new id
                // below is stored, so the row draws unmarked.
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                if (holder != null) {

                    holder.personal_account_book_selected.setVisibility(View.GONE);
                } else {
                    notifyItemChanged(mPosition);
                }

                // 然后再标记新选中的item，同时修改mPosition
                mPosition = position;
                // If the new row is off screen nothing is done here; its next bind marks it
                // because its timestamp matches the stored id.
                ViewHolder holder2 = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                if (holder2 != null) {

                    holder2.personal_account_book_selected.setVisibility(View.VISIBLE);
                }

                // Stored as decimal text so it matches the comparison in onBindViewHolder; the
                // book type is saved alongside for other screens.
                SharedPreferenceUtils.getInstance().setBookId(bean.getBook_timestamp() + "");
                SharedPreferenceUtils.getInstance().setBookType(bean.getBook_type());
                if (onChangesHappenedClick != null) {
                    onChangesHappenedClick.onChangesHappenedClick();
                }
                // Posted after the listener call so both the owning screen and EventBus
                // subscribers see the already stored selection.
                EventBus.getDefault().post(new SSMessageBean(888));
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.bmd_book_delete).setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                // The menu closes right after the confirmation dialog opens; deletion happens only
                // if the user confirms there.
                showDeleteDialog(bean);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.bmd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                dialog.dismiss();
            }
        });


    }

    //加入账本
    private void bookInvite() {
        // Asks for camera and storage permissions; if a rationale is needed, showFailDialog lets
        // the user continue or abort, and a denial does nothing.
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .rationale((context, permissions, executor) ->
                        showFailDialog(executor))
                .onGranted(permissions -> {
                    // Launches the zxing scanner limited to QR codes with ScanActivity as the
                    // capture screen; the scan result is delivered to the host activity, not to
                    // this adapter.
                    IntentIntegrator integrator = new IntentIntegrator(activity);
                    // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                    integrator.setCaptureActivity(ScanActivity.class);
                    integrator.setPrompt("请扫描二维码"); //底部的提示文字，设为""可以置空
                    integrator.setCameraId(0); //前置或者后置摄像头
                    integrator.setBeepEnabled(true); //扫描成功的「哔哔」声
                    integrator.setBarcodeImageEnabled(true);
                    //开始扫描
                    integrator.initiateScan();
                })
                .onDenied(denied -> {

                })
                .start();
    }

    /**
     * 错误提示
     */
    private void showFailDialog(RequestExecutor executor) {
        // Not cancelable, so the permission request stays pending until the user picks one of the
        // two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.tanchuang_view, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.show();

        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                // Cancelling the executor ends the permission request without granting it, so
                // onGranted never runs.
                executor.cancel();
                alertDialog.dismiss();

            }
        });

        inflate.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                // Executing the executor resumes the permission request, which then reaches
                // onGranted or onDenied.
                executor.execute();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 删除账本
     */
    private void showDeleteDialog(BookBeanEA bean) {
        // Not cancelable, so the user must confirm or cancel explicitly before anything is
        // deleted.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.fund_delete_dialog, null);
        TextView fd_link = view.findViewById(R.id.fd_link);
        fd_link.setText("删除该账本将同步删除该账本下的所有数据,您确定删除吗？");
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.show();
        view.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                alertDialog.dismiss();
            }
        });


        view.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View view) {
                ClickSoundEffectUtils.getInstance(activity).PlayClick();
                // The last remaining book cannot be deleted; the count includes the add entry. It
                // is taken when the user confirms, not when the dialog opened.
                if (bookBeans.size() <= 2) {
                    Toast.makeText(activity, "最后一个账本不能删除！", Toast.LENGTH_SHORT).show();
                } else {
                    // The book is identified to the delete path by its timestamp, the same value
                    // used as its id everywhere in this adapter.
                    DeleteAccountBook(bean.getBook_timestamp());
                }
                alertDialog.dismiss();
            }
        });
    }

    //账本同步删除
    private void DeleteAccountBook(long book_id) { //账本同步删除

        //先更新
        BookUtils.updateBookSynchronizationStatus(book_id, 2);
        // The book is first marked with status 2 locally and listeners refresh; the local row is
        // removed only after the server answers, so offline the mark is the only change.
        EventBus.getDefault().post(new SSMessageBean(888));
        //同步
        if (Utils.isNetworkConnected(activity)) {
            LocalHttpUtils.getInstance().postDeleteAccountBook(String.valueOf(book_id), new BaseCallback<CommonValueBean>() {
                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.i("同步删除账本失败");
                }

                @Override
                public void onSuccess(Response response, CommonValueBean bean) {
                    LogUtils.i("同步删除账本:" + bean.toString());
                    // Both branches remove the local row, so any response that reaches onSuccess
                    // deletes it; onFailure and onError leave only the status mark.
                    if (bean.issucc()) {
                        //同步完成再把本地数据删除
                        BookUtils.deleteBook(book_id);
                    } else {
                        LogUtils.i("同步删除失败");
                        //即使同步失败，本地数据也要删除
                        BookUtils.deleteBook(book_id);
                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.i("同步删除账本失败");
                }

                @Override
                public void onRequestBefore() {
                }
            });
        }

    }

    /**
     * 显示弹框
     */
    private void showDialog() {
        // Menu for the add entry; it offers creating a book or joining one by scanning.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.new_account_book_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        /**
         * 初始化控件
         */
        view.findViewById(R.id.nab_book_new).setOnClickListener(new View.OnClickListener() { //新建账本
            @Override
            public void onClick(View view) {
                // Type 0 with no bean opens an empty create form.
                newAccountBook(0,null);
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.nab_password_join).setOnClickListener(new View.OnClickListener() { //加入账本
            @Override
            public void onClick(View view) {
                // Joining starts the permission request and scan; this menu closes while the
                // request runs.
                bookInvite();
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.nab_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
    /**
     * 新建账本
     */
    private void newAccountBook(int type,BookBeanEA bookBean) { //0添加账本，其他修改账本

        // Type 0 creates a book and any other type renames bookBean; the title follows the type
        // and the name is prefilled when a bean is given.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.new_account_book_dlg, null);
        TextView fm_title = inflate.findViewById(R.id.fm_title);
        if (type==0){
            fm_title.setText("新增账本");
        }else {
            fm_title.setText("修改");
        }
        EditText name = inflate.findViewById(R.id.nab_name);
        if (bookBean!=null){
            name.setText(bookBean.getBook_name());
        }
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.show();

        inflate.findViewById(R.id.nab_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        inflate.findViewById(R.id.nab_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name keeps the form open with a toast; the check is on length only, so
                // a name of spaces is accepted.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    Toast.makeText(activity, "账本名称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    alertDialog.dismiss();
                    if (type==0){
                        // Creating needs the network because the server creates the book first and
                        // its returned code becomes the local id.
                        if (Utils.isNetworkConnected(activity)) {
                            // Icon type 2 is sent to the server and used again for the local
                            // insert, so new books never take the -1 add-entry type.
                            LocalHttpUtils.getInstance().postCreateAccountBook(name.getText().toString(), 2, new BaseCallback<CommonValueBean>() {
                                @Override
                                public void onRequestBefore() {
                                    DialogUtils.showDialog(activity);
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    DialogUtils.dissDialog();
                                    Toast.makeText(activity, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(Response response, CommonValueBean bean) {
                                    DialogUtils.dissDialog();
                                    LogUtils.i("创建账本:" + bean.toString());
                                    if (bean.issucc()) {
                                        // The server's code is parsed as a long and stored as the
                                        // book timestamp; a failed local insert reports failure
                                        // even though the server already created the book.
                                        if (BookUtils.newAccountBook(Long.parseLong(bean.getCode()), name.getText().toString(), 2)) {
                                            Toast.makeText(activity, "账本创建成功", Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(new SSMessageBean(888));
                                        } else {
                                            Toast.makeText(activity, "账本创建失败", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        // Code "0x1002" is answered with a re-login message; every
                                        // other unsuccessful code gets the generic creation
                                        // failure toast.
                                        if (bean.getCode().equals("0x1002")) {
                                            Toast.makeText(activity, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                                        }
                                    }


                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    DialogUtils.dissDialog();
                                    Toast.makeText(activity, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(activity, "当前网络不可用，创建账本需要网络", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // A rename is only attempted when a book was passed in; the edit menu
                        // always passes one.
                        if (bookBean!=null){
                            postUpdateBookName(bookBean.getBook_timestamp(), 2,name.getText().toString());
                        }
                    }
                }

            }
        });


    }

    /**
     * 修改账本名
     */
    private void postUpdateBookName(long book_timestamp, int book_icon_type, String bookName) {


        // Renames locally first with icon type 2 and refreshes listeners at once, then mirrors the
        // name to the server only when online.
        if (BookUtils.updateBook(book_timestamp, 2, bookName)) {
            Toast.makeText(activity, "修改账本成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SSMessageBean(888));

            //后台同步修改账本
            if (Utils.isNetworkConnected(activity)) {
                LocalHttpUtils.getInstance().postUpdateBookName(String.valueOf(book_timestamp), bookName, new BaseCallback<CommonValueBean>() {
                    @Override
                    public void onRequestBefore() {
                        DialogUtils.showDialog(activity);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        DialogUtils.dissDialog();
                        Toast.makeText(activity, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean bean) {
                        DialogUtils.dissDialog();
                        LogUtils.i("修改账本信息:" + bean.toString());
                        if (bean.issucc()) {
                            // Only a successful server reply resets the book's sync status to 0;
                            // on failure or offline the local rename stays and the status is left
                            // unchanged.
                            BookUtils.updateBookSynchronizationStatus(book_timestamp, 0);
                        } else {
                            if (bean.getCode().equals("0x1002")) {
                                Toast.makeText(activity, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        DialogUtils.dissDialog();
                        Toast.makeText(activity, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            Toast.makeText(activity, "修改账本失败", Toast.LENGTH_SHORT).show();
        }

    }

}
