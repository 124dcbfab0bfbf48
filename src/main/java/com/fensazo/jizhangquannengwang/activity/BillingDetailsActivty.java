/*
 * Lists a set of bookkeeping entries passed in by the caller and lets the user edit or delete each
 * one. The entries arrive as a serialized list in the Intent extra 'writePenBeans', with an
 * optional 'position' to scroll to. Without that extra, the adapter keeps its initial empty list
 * and shows the empty layout. Editing hands the entry to WriteAnAccountActivity and closes this
 * screen. Deleting asks for confirmation, updates the stored entry, notifies subscribers through
 * EventBus, and closes the screen once the list is empty.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.BillingDetailsAdapter;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillingDetailsActivty extends BaseActivity {

    ImageView bdIvReturn;
    TextView bdRlName;
    RelativeLayout bdRlTitle;
    RecyclerView bdRecyclerview;

    private BillingDetailsAdapter detailsAdapter;
    /**
     * Starts empty for the adapter and is then replaced by the list from the Intent; after
     * setNewData, the adapter and this field share that list.
     */
    private List<WritePenBeanEA> writePenBeans = new ArrayList<>();

    @Override
    protected void init() {
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bdRecyclerview.setLayoutManager(linearLayoutManager);

        detailsAdapter = new BillingDetailsAdapter(this, R.layout.billing_billing_details_item, writePenBeans);
        bdRecyclerview.setAdapter(detailsAdapter);
        detailsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);//加载动画
        detailsAdapter.isFirstOnly(false);//多次加载
        detailsAdapter.bindToRecyclerView(bdRecyclerview);
        /**
         * 默认空视图
         */
        View view = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        // Shown whenever the adapter has no data, including when no entries were passed in.
        detailsAdapter.setEmptyView(view);
        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by the id of the tapped view inside the row.
                if (view.getId() == R.id.bbdi_modify_bill) {
                    ClickSoundEffectUtils.getInstance(BillingDetailsActivty.this).PlayClick();
                    Intent intent = new Intent(BillingDetailsActivty.this, WriteAnAccountActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("writePenBean", writePenBeans.get(position));
                    startActivity(intent);
                    // Finishing here means that going back from the editor skips this list.
                    finish();
                } else if (view.getId() == R.id.bbdi_delete) {
                    // Reads from the adapter's data, which is the same list as writePenBeans once
                    // setNewData has run.
                    WritePenBeanEA writePenBeanEA = (WritePenBeanEA) adapter.getData().get(position);
                    showDeleteDialog(writePenBeanEA, position);
                }
            }
        });

        // Unchecked cast: the extra must hold a list of WritePenBeanEA. If the extra is absent,
        // the field becomes null and nothing new is given to the adapter.
        writePenBeans = (List<WritePenBeanEA>) getIntent().getSerializableExtra("writePenBeans");
        if (writePenBeans != null && writePenBeans.size() > 0) {
            detailsAdapter.setNewData(writePenBeans);
            // Scrolls to the caller's position, defaulting to 0, with that row aligned to the top
            // edge.
            linearLayoutManager.scrollToPositionWithOffset(getIntent().getIntExtra("position", 0), 0);
            linearLayoutManager.setStackFromEnd(true);

        }
    }

    private void showDeleteDialog(WritePenBeanEA writePenBeanEA, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        TextView fd_link = dialogview.findViewById(R.id.fd_link);
        fd_link.setText("您确定删除该笔账单吗？");
        builder.setView(dialogview);
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        dialogview.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(BillingDetailsActivty.this).PlayClick();
                dialog.dismiss();

            }
        });

        dialogview.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ClickSoundEffectUtils.getInstance(BillingDetailsActivty.this).PlayClick();
                // The stored entry is located by its wp_timestamp and given synchronization status
                // 3.
                WritePenUtils.updateWritePenSynchronizationStatus(writePenBeanEA.getWp_timestamp(), 3);
                // Removes the item at the position captured when the dialog opened; the adapter is
                // then refreshed with the shortened list.
                writePenBeans.remove(position);

                // Posted after the update, carrying 999, so EventBus subscribers can react to the
                // deletion.
                EventBus.getDefault().post(new SSMessageBean(999));
                if (writePenBeans != null && writePenBeans.size() > 0) {
                    detailsAdapter.setNewData(writePenBeans);
                    toast("删除成功");
                } else {
                    // Deleting the last entry closes the screen instead of leaving an empty list.
                    finish();
                }
            }
        });

    }

    public void onViewClicked(View view) {
        // Only the return icon is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.bd_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
        }
    }
}
