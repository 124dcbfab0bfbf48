/*
 * Shows the account books as a RecyclerView list, marks the selected book with a check image and
 * lets a tap either create a book (on the row whose icon type is -1) or open a menu to rename,
 * select or delete a book. The selected book is the one whose timestamp, as a string, is stored as
 * the book id in SharedPreferenceUtils, and binding compares each row against it. Creation asks
 * the server first and writes the local row only on success, while renaming and deletion change
 * the local record first and sync when a network is connected. Selection and successful local
 * changes post SSMessageBean(888) on EventBus; the adapter's own list changes only through
 * setNewData or addData.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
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

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.fensazo.jizhangquannengwang.R;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人账本列表 适配器
 */
public class PersonalAccountBookAdapter extends RecyclerView.Adapter<PersonalAccountBookAdapter.ViewHolder> {

    /**
     * Kept so the selection mark can be moved on visible rows directly through their view holders,
     * without rebinding them.
     */
    private RecyclerView recyclerView;


    /**
     * Adapter position of the row showing the selection mark, or -1 until a bind or a menu
     * selection sets it.
     */
    private int mPosition = -1;
    /**
     * setNewData stores the caller's list itself, so addData later appends to that same list.
     */
    private List<BookBeanEA> bookBeans = new ArrayList<>();
    Context context;
    /**
     * Optional listener, called only when a book is chosen as current from the menu.
     */
    private OnChangesHappenedClickLister onChangesHappenedClick;

    public PersonalAccountBookAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    //设置数据
    public void setNewData(List<BookBeanEA> data) {
        // A null or empty list is ignored and the old rows stay, so this cannot clear the list.
        if (data != null && data.size() > 0) {
            bookBeans = data;
            notifyDataSetChanged();
        }

    }

    //添加新账本
    public void addData(BookBeanEA data) {
        // Appends one book and redraws the whole list; null is ignored.
        if (data != null) {
            bookBeans.add(data);
            notifyDataSetChanged();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_account_book_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Selection is decided per bind from the stored book id rather than from mPosition, so
        // recycled rows always show the current choice.
        final BookBeanEA ea = bookBeans.get(position);
        if (ea != null) {
            String book_id = SharedPreferenceUtils.getInstance().getBookId();
            // With no stored id, row 0 becomes the selection and its timestamp and type are saved.
            // Example: rows 0 to 2 and an empty id give row 0 the mark, and the id then equals row
            // 0's timestamp, so later binds take the other branch.
            if (book_id == null || "".equals(book_id)) {
                if (position == 0) {
                    mPosition = 0;
                    SharedPreferenceUtils.getInstance().setBookId(ea.getBook_timestamp() + "");
                    SharedPreferenceUtils.getInstance().setBookType(ea.getBook_type());
                    holder.personal_account_book_selected.setVisibility(View.VISIBLE);
                } else {
                    holder.personal_account_book_selected.setVisibility(View.GONE);
                }
            } else {
                // The timestamp is turned into a string to match the stored id, e.g. timestamp
                // 1600 matches id "1600".
                if (book_id.equals(ea.getBook_timestamp() + "")) {
                    mPosition = position;
                    holder.personal_account_book_selected.setVisibility(View.VISIBLE);
                } else {
                    holder.personal_account_book_selected.setVisibility(View.GONE);
                }
            }
            // Icon type -1 marks the add-book entry, drawn with the new_book image and no name.
            if (ea.getBook_icon_type() == -1) {
                holder.personal_account_book_item_view.setImageResource(R.mipmap.new_book);
                holder.personal_account_book_item_name.setText("");
            } else {
                holder.personal_account_book_item_view.setImageResource(R.mipmap.book_sb);
                // A book with an empty name is shown under the default label.
                if (TextUtils.isEmpty(ea.getBook_name())) {
                    holder.personal_account_book_item_name.setText("个人账本");
                } else {
                    holder.personal_account_book_item_name.setText(ea.getBook_name());
                }
            }

        }
        // The listener reads ea, so its checks assume the row's book was not null.
        holder.itemView.setOnClickListener(view -> {
            ClickSoundEffectUtils.getInstance(context).PlayClick();
            // The add entry opens the create dialog; a real book opens the menu only when the list
            // has more than one row, otherwise the tap just plays the click sound.
            if (ea.getBook_icon_type() == -1) {
                newAccountBook(0, null);
            } else if (ea.getBook_icon_type() != -1 && bookBeans.size() > 1) {
                //账本菜单
                showBookMenuDialog(ea, position);
            }
        });

    }

    /**
     * 新建账本
     */
    private void newAccountBook(final int type, final BookBeanEA ea) {
        // type 0 creates a book and any other value renames ea; the same layout serves both and
        // only the title changes.
        final EditText name;
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.new_account_book_dlg, null);
        TextView fm_title = v.findViewById(R.id.fm_title);
        if (type == 0) {
            fm_title.setText("新增账本");
        } else {
            fm_title.setText("修改");
        }
        name = v.findViewById(R.id.nab_name);
        // When renaming, the field starts with the current name.
        if (ea != null) {
            name.setText(ea.getBook_name());
        }
        dialog.setView(v);
        // Not cancelable, so only the cancel and confirm buttons close it.
        dialog.setCancelable(false);
        final AlertDialog alertDialog = dialog.show();
        v.findViewById(R.id.nab_cancel).setOnClickListener(view -> alertDialog.dismiss());
        v.findViewById(R.id.nab_modify).setOnClickListener(view -> {
            // An empty name keeps the dialog open with a warning and sends nothing.
            if (TextUtils.isEmpty(name.getText().toString())) {
                Toast.makeText(context, "账本名称不能为空", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
                if (type == 0) {
                    // Creating needs a network; offline only a message is shown and nothing is
                    // saved locally.
                    if (Utils.isNetworkConnected(context)) {
                        LocalHttpUtils.getInstance().postCreateAccountBook(name.getText().toString(), 1, new BaseCallback<CommonValueBean>() {
                            @Override
                            public void onRequestBefore() {
                                //加载动画
                                DialogUtils.showDialog(context);
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                DialogUtils.dissDialog();
                                Toast.makeText(context, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                DialogUtils.dissDialog();
                                LogUtils.i("创建账本:" + commonValueBean.toString());
                                if (commonValueBean.issucc()) {
                                    // The code returned by the server is parsed as the new book's
                                    // timestamp and the local row is written with it; only if that
                                    // write succeeds is the list told to reload.
                                    if (BookUtils.newAccountBook(Long.parseLong(commonValueBean.getCode()), name.getText().toString(), 1)) {
                                        Toast.makeText(context, "账本创建成功", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new SSMessageBean(888));
                                    } else {
                                        Toast.makeText(context, "账本创建失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (commonValueBean.getCode().equals("0x1002")) {
                                    Toast.makeText(context, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                DialogUtils.dissDialog();
                                Toast.makeText(context, "账本创建失败,请检查网络状态", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(context, "当前网络不可用，创建账本需要网络", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Renaming goes through postUpdateBookName, which saves locally before it
                    // contacts the server.
                    if (ea != null) {
                        postUpdateBookName(ea.getBook_timestamp(), 1, name.getText().toString());
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts every row in the list, including any add-book entry it holds.
        return bookBeans.size();
    }

    // ViewHolder类  控件的实例化
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView personal_account_book_item_name;//账本名称
        public ImageView personal_account_book_item_view;//账本图标
        public TextView personal_account_book_item_remarks;//备注
        public ImageView personal_account_book_selected;//是否选中

        public ViewHolder(View view) {
            super(view);
            personal_account_book_item_name = view.findViewById(R.id.personal_account_book_item_name);
            personal_account_book_item_view = view.findViewById(R.id.personal_account_book_item_view);
            personal_account_book_item_remarks = view.findViewById(R.id.personal_account_book_item_remarks);
            personal_account_book_selected = view.findViewById(R.id.personal_account_book_selected);
        }
    }

    /**
     * 点击账本回调
     *
     * @param onChangesHappenedClick
     */
    public void setOnChangesHappenedClickListener(OnChangesHappenedClickLister onChangesHappenedClick) {
        // Replaces any earlier listener; null turns the callback off.
        this.onChangesHappenedClick = onChangesHappenedClick;
    }

    public interface OnChangesHappenedClickLister {
        public void onChangesHappenedClick();
    }

    /**
     * 点击账本列表 弹出菜单
     */
    private void showBookMenuDialog(BookBeanEA ea, int position) {
        // Built per tap, with the tapped book and its position captured by the button handlers
        // below.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.dialog);// 创建对话框
        View v = LayoutInflater.from(context).inflate(R.layout.book_menu_dialog, null);
        dialog.setView(v);
        dialog.setCancelable(true);
        final AlertDialog alertDialog = dialog.show();
        // The invite action is hidden for personal books.
        v.findViewById(R.id.bmd_book_invite).setVisibility(View.GONE);
        v.findViewById(R.id.bmd_book_edit).setOnClickListener(view -> {
            ClickSoundEffectUtils.getInstance(context).PlayClick();
            // Opens the rename dialog, then closes this menu.
            newAccountBook(1, ea);
            alertDialog.dismiss();
        });
        v.findViewById(R.id.bmd_book_selected).setOnClickListener(view -> {
            // Clears the old mark. If the old row is off screen it is rebound later instead, and
            // since the stored id is changed below before that rebind runs, it binds without the
            // mark. Example: mark on row 0 off screen, user picks row 5; row 0 rebinds and no
            // longer matches.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
            if (holder != null) {
                holder.personal_account_book_selected.setVisibility(View.GONE);
            } else {
                notifyItemChanged(mPosition);
            }
            mPosition = position;
            // If the new row is not on screen, its mark appears when it is bound, because the
            // stored id will match.
            holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null)
                holder.personal_account_book_selected.setVisibility(View.VISIBLE);

            // The id and type are saved before the listener and the event fire, so their handlers
            // read the new book.
            SharedPreferenceUtils.getInstance().setBookId(ea.getBook_timestamp() + "");
            SharedPreferenceUtils.getInstance().setBookType(ea.getBook_type());
            if (onChangesHappenedClick != null) {
                onChangesHappenedClick.onChangesHappenedClick();
            }
            EventBus.getDefault().post(new SSMessageBean(888));
            alertDialog.dismiss();

        });
        v.findViewById(R.id.bmd_book_delete).setOnClickListener(view -> {
            ClickSoundEffectUtils.getInstance(context).PlayClick();
            // With two or fewer rows the delete is refused, so at least three rows must exist
            // before the confirm dialog opens.
            if (bookBeans.size() <= 2) {
                Toast.makeText(context, "最后一个账本不能删除！", Toast.LENGTH_SHORT).show();
            } else {
                showDeleteDialog(ea);
            }
            alertDialog.dismiss();
        });
        v.findViewById(R.id.bmd_cancel).setOnClickListener(view -> {
            ClickSoundEffectUtils.getInstance(context).PlayClick();
            alertDialog.dismiss();
        });
    }


    /**
     * 删除账本
     *
     * @param ea
     */
    private void showDeleteDialog(BookBeanEA ea) {
        // Confirmation step; the book is removed only through the submit button.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.fund_delete_dialog, null);
        TextView fd_link = v.findViewById(R.id.fd_link);
        fd_link.setText("删除该账本将同步删除该账本下的所有数据,您确定删除吗？");
        dialog.setView(v);
        dialog.setCancelable(false);
        final AlertDialog alertDialog = dialog.show();
        v.findViewById(R.id.fd_cancel).setOnClickListener(view -> {
            ClickSoundEffectUtils.getInstance(context).PlayClick();
            alertDialog.dismiss();
        });
        v.findViewById(R.id.fd_submit).setOnClickListener(view -> {
            ClickSoundEffectUtils.getInstance(context).PlayClick();
            // The delete itself runs only when more than one row remains.
            if (bookBeans.size() <= 1) {
                Toast.makeText(context, "最后一个账本不能删除！", Toast.LENGTH_SHORT);
            } else {
                DeleteAccountBook(ea.getBook_timestamp());
            }
            alertDialog.dismiss();
        });
    }

    /**
     * Sets the book's sync status to 2 and posts the reload event before any network call, so the
     * local change shows at once.
     */
    private void DeleteAccountBook(long book_timestamp) {
        BookUtils.updateBookSynchronizationStatus(book_timestamp, 2);//修改同步状态
        EventBus.getDefault().post(new SSMessageBean(888));
        //删除
        if (Utils.isNetworkConnected(context)) {
            LocalHttpUtils.getInstance().postDeleteAccountBook(String.valueOf(book_timestamp), new BaseCallback<CommonValueBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.i("同步删除账本失败");
                }

                @Override
                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                    LogUtils.i("同步删除账本:" + commonValueBean.toString());
                    // The local row is deleted only after the server confirms; on any failure it
                    // stays with status 2 and only a log line is written.
                    if (commonValueBean.issucc()) {
                        BookUtils.deleteBook(book_timestamp);
                    } else {
                        LogUtils.i("同步删除失败");
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.i("同步删除账本失败");
                }
            });
        }
    }

    /**
     * 修改账本信息
     *
     * @param book_timestamp
     * @param book_capabilities
     * @param book_name
     */
    private void postUpdateBookName(final long book_timestamp, int book_capabilities, String book_name) {
        // The local rename runs first; only if it succeeds are the message, the reload event and
        // the server sync sent.
        if (BookUtils.updateBook(book_timestamp, 1, book_name)) {
            Toast.makeText(context, "修改账本成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SSMessageBean(888));
            //同步到服务器
            if (Utils.isNetworkConnected(context)) {
                LocalHttpUtils.getInstance().postUpdateBookName(String.valueOf(book_timestamp), book_name, new BaseCallback<CommonValueBean>() {
                    @Override
                    public void onRequestBefore() {
                        //加载动画
                        DialogUtils.showDialog(context);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        DialogUtils.dissDialog();
                        Toast.makeText(context, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean commonValueBean) {
                        DialogUtils.dissDialog();
                        LogUtils.i("修改账本信息:" + commonValueBean.toString());
                        if (commonValueBean.issucc()) {
                            // After the server accepts, the sync status goes back to 0; on failure
                            // the local rename is kept and only a message is shown.
                            BookUtils.updateBookSynchronizationStatus(book_timestamp, 0);
                        } else if (commonValueBean.getCode().equals("0x1002")) {
                            Toast.makeText(context, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        DialogUtils.dissDialog();
                        Toast.makeText(context, "修改账本信息失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            Toast.makeText(context, "修改账本失败", Toast.LENGTH_SHORT).show();
        }
    }

}
