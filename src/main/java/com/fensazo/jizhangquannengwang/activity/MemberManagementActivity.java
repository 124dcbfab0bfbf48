/*
 * Lists the members of the book whose id SharedPreferenceUtils holds and lets the user delete one
 * after a confirmation dialog. init wires the adapter to the shared members list and then calls
 * getMembers. A successful response replaces that list's contents and refreshes the adapter. A tap
 * on a row's remove button goes through showRemoveDialog and then removeMember, which drops the
 * entry locally only when the server reports success. Both requests show the DialogUtils loading
 * dialog before they start and dismiss it in every callback.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.MemberManagementAdapter;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.MemberManagementBean;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The members of the selected shared book; the administrator can remove one after confirming.
 */
public class MemberManagementActivity extends BaseActivity {
    private MemberManagementAdapter adapter;
    /**
     * The adapter holds this list by reference, so it is changed in place with clear, addAll and
     * remove and never reassigned. Each change must be followed by notifyDataSetChanged, or the
     * rows and the data drift apart.
     */
    private final List<MemberManagementBean> members = new ArrayList<>();

    @Override
    protected void init() {
        setContentView(R.layout.activity_member_management);
        findViewById(R.id.mm_iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(MemberManagementActivity.this).PlayClick();
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.mm_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberManagementAdapter(this, R.layout.member_management_item, members);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ClickSoundEffectUtils.getInstance(MemberManagementActivity.this).PlayClick();
                // Only the remove button reacts. The size check ignores a stale position, for
                // example a click on row 3 that arrives after the list has shrunk to 3 items.
                if (view.getId() == R.id.mm_remove_member && position < members.size()) {
                    showRemoveDialog(members.get(position));
                }
            }
        });
        // The list is loaded once here and not fetched again later, so a removal shows up only
        // through the local edit in removeMember.
        getMembers();
    }

    private void getMembers() {
        LocalHttpUtils.getInstance().postGetBookMember(SharedPreferenceUtils.getInstance().getBookId(), new BaseCallback<CommonValueBean<List<MemberManagementBean>>>() {
            @Override
            public void onRequestBefore() {
                DialogUtils.showDialog(MemberManagementActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
                toast("获取成员失败，请检查网络");
            }

            @Override
            public void onSuccess(Response response, CommonValueBean<List<MemberManagementBean>> bean) {
                DialogUtils.dissDialog();
                LogUtils.i("账本成员:" + bean.toString());
                // A failed reply, or a successful one with null data, leaves the current list
                // untouched and shows the server's message instead.
                if (bean.issucc() && bean.getData() != null) {
                    members.clear();
                    members.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An error response only closes the loading dialog and shows no message, unlike
                // onFailure.
                DialogUtils.dissDialog();
            }
        });
    }

    private void showRemoveDialog(final MemberManagementBean member) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        // The bean is captured as final, so the submit button removes the member whose row was
        // tapped, not whatever now sits at that position.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).setView(inflate).create();
        ((TextView) inflate.findViewById(R.id.fd_link)).setText("确定移除该成员吗？");
        inflate.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes before the request starts, so only the loading dialog is
                // visible while the removal runs.
                dialog.dismiss();
                removeMember(member);
            }
        });
        dialog.show();
    }

    private void removeMember(final MemberManagementBean member) {
        // Targets the book id currently stored in SharedPreferenceUtils, the same source
        // getMembers used.
        LocalHttpUtils.getInstance().postRemoveBookMember(SharedPreferenceUtils.getInstance().getBookId(), String.valueOf(member.getUser_id()), new BaseCallback<CommonValueBean>() {
            @Override
            public void onRequestBefore() {
                DialogUtils.showDialog(MemberManagementActivity.this);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogUtils.dissDialog();
                toast("移除失败，请检查网络");
            }

            @Override
            public void onSuccess(Response response, CommonValueBean bean) {
                DialogUtils.dissDialog();
                // The server's message is shown whether or not the removal succeeded.
                toast(bean.getMsg());
                if (bean.issucc()) {
                    // List.remove(Object) drops the first element equal to member, and the list is
                    // not fetched again afterwards.
                    members.remove(member);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                DialogUtils.dissDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still open because a request was running when the screen
        // was destroyed.
        DialogUtils.dissDialog();
    }
}
