/*
 * Lists saved invoice entries in a RecyclerView and opens the detail or add screen from it. init
 * wires the adapter, empty view, item click and pull-to-refresh. setData reloads all entries from
 * InvoiceAssistantUtils and hands the new list to the adapter, and it runs from init, onResume and
 * each refresh. The list field is replaced on every load and the item click reads it, so it must
 * stay the same list given to the adapter for positions to match.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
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
import com.fensazo.jizhangquannengwang.adapter.InvoiceAssistantAdapter;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.sql.InvoiceAssistantUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAssistantActivity extends BaseActivity   {

    ImageView iaIvReturn;
    TextView iaSelectedDate;
    RelativeLayout iaTitle;
    RecyclerView iaRecyclerView;
    TextView iaAdd;
    SmartRefreshLayout iaSmartrefreshlayout;
       /**
        * Starts empty so the adapter has a list before the first load; setData replaces it.
        */
       private List<InvoiceAssistantBeanEA> invoiceAssistantBeans = new ArrayList<>();
    private InvoiceAssistantAdapter invoiceAssistantAdapter;

    @Override
    protected void init() {
        setContentView(R.layout.activity_invoice_assistant);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        iaRecyclerView.setLayoutManager(manager);
        invoiceAssistantAdapter = new InvoiceAssistantAdapter(this,R.layout.invoice_assistant_item,invoiceAssistantBeans);
        iaRecyclerView.setAdapter(invoiceAssistantAdapter);
        invoiceAssistantAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // With false, the slide-in animation plays every time an item comes into view, not only
        // the first time.
        invoiceAssistantAdapter.isFirstOnly(false);
        invoiceAssistantAdapter.bindToRecyclerView(iaRecyclerView);
        // Shown by the adapter in place of rows when the loaded list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_invoice_layout,null);
        invoiceAssistantAdapter.setEmptyView(view);

        invoiceAssistantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClickSoundEffectUtils.getInstance(InvoiceAssistantActivity.this).PlayClick();
                // The entry's ia_timestamp is sent as the "id" extra, which InvoiceDetailsActivity
                // reads as the key of the entry to show.
                long timestamp = invoiceAssistantBeans.get(position).getIa_timestamp();
                Intent intent = new Intent(InvoiceAssistantActivity.this,InvoiceDetailsActivity.class);
                intent.putExtra("id",timestamp);
                startActivity(intent);
            }
        });

        iaSmartrefreshlayout.setEnableRefresh(true);
        iaSmartrefreshlayout.setEnableAutoLoadMore(false);
        //设置下拉刷新事件
        iaSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                setData();
                // Data loads synchronously in setData; the 1500 ms delay only keeps the refresh
                // header visible before it closes.
                iaSmartrefreshlayout.finishRefresh(1500);
            }
        });

        setData();

    }
    private void setData() {
        invoiceAssistantBeans = InvoiceAssistantUtils.getAllInvoiceAssistant();
        invoiceAssistantAdapter.setNewData(invoiceAssistantBeans);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up entries added, changed or deleted on screens started from this
        // one.
        setData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ia_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.ia_add:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(AddInvoiceAssistantActvity.class);
                break;
        }
    }

}
