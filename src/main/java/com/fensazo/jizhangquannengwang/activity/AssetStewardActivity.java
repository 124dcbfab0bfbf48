/*
 * Shows a per-account summary. Each stored asset account is paired with its bookkeeping entries,
 * its revenue and expense totals are summed, and the screen draws the list, three overall figures
 * and a net figure for a recent date range. setData does all the work; it runs at the end of init,
 * on every onResume and on pull-to-refresh, and each run rebuilds the list from the database
 * rather than patching it. The number views animate from whatever they currently show to the new
 * value, or fall back to plain formatted text when that value cannot be parsed. Tapping a row
 * opens FundDetailsActivity with that row's data.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.AssetStewardAdapter;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardLisrBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.ConstantUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.AssetStewarUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetStewardActivity extends BaseActivity {

    /**
     * Date pattern used both to build the date strings in setData and to parse them back into
     * dates, so the two sides must agree.
     */
    private static String format = "yyyy-MM-dd";

    /**
     * These view fields are filled by AssetStewardActivity_ViewBinding during ButterKnife.bind, so
     * they stay null until init has bound them.
     */
    ImageView assetStewardIvReturn;
    TextView assetStewardSelectedDate;
    ImageView calendarIvAdd;
    RelativeLayout assetStewardTitle;
    RiseNumberTextView assetStewardTotalAssets;
    LinearLayout assetStewardLlTotalAssets;
    RiseNumberTextView assetStewardTotalRevenue;
    RiseNumberTextView assetStewardTotalExpenses;
    LinearLayout assetStewardLl2TotalAssets;
    RecyclerView assetStewardRecyclerView;
    TextView assetStewardTvTotalAssets;
    TextView assetStewardTvTotalRevenue;
    TextView assetStewardTvTotalExpenses;
    SmartRefreshLayout asSmartrefreshlayout;
    TextView assetStewardTvYesterdayRevenue;
    RiseNumberTextView assetStewardYesterdayRevenue;

    /**
     * Raw accounts as last read from the database; setData replaces this list on each run.
     */
    private List<AssetStewardBeanEA> assetStewardBeans = new ArrayList<>();
    /**
     * Rows shown by the adapter. The adapter is given this same list, and setData clears and
     * refills it in place.
     */
    private List<AssetStewardLisrBean> assetStewardLisrBeans = new ArrayList<>();

    private AssetStewardAdapter assetStewardAdapter;

    @Override
    protected void init() {
        setContentView(R.layout.activity_asset_steward);
        // Binding must happen before any view field is used below.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        assetStewardRecyclerView.setLayoutManager(layoutManager);

        // Called before the adapter is built and before setData first reads the accounts.
        AssetStewarUtils.nitializationAssetStewarBean(ConstantUtils.assets);//初始化
        assetStewardAdapter = new AssetStewardAdapter(this, R.layout.asset_stewar_item_new, assetStewardLisrBeans);
        assetStewardRecyclerView.setAdapter(assetStewardAdapter);
        assetStewardAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//加载动画
        assetStewardAdapter.isFirstOnly(false);//多次加载
        assetStewardAdapter.bindToRecyclerView(assetStewardRecyclerView);
        asSmartrefreshlayout.setPrimaryColors(getResources().getColor(R.color.themeColor));
        assetStewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClickSoundEffectUtils.getInstance(AssetStewardActivity.this).PlayClick();
                // position indexes assetStewardLisrBeans, which is the list handed to setNewData,
                // so the tapped row and the bean match.
                AssetStewardLisrBean assetStewardLisrBean1 = assetStewardLisrBeans.get(position);

                Intent intent = new Intent(AssetStewardActivity.this, FundDetailsActivity.class);
                intent.putExtra("assetStewardLisrBean", assetStewardLisrBean1);
                startActivity(intent);
            }
        });
        asSmartrefreshlayout.setEnableRefresh(true);//是否启用下拉刷新功能
        asSmartrefreshlayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        asSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is rebuilt at once; the refresh header then closes after a 1500 ms
                // delay.
                setData();
                asSmartrefreshlayout.finishRefresh(1500);

            }
        });
        setData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds everything whenever the screen returns to the foreground, so accounts or
        // entries added on other screens appear.
        setData();
    }

    private void setData() {
        // Cleared before refilling; without this, each call would append duplicate rows.
        assetStewardLisrBeans.clear();
        assetStewardBeans = AssetStewarUtils.getAllAssetSteward();//查询所有的资产管家类型
        double all_expenses = 0;
        double all_revenue = 0;
        double total_assets = 0;
        for (int i = 0; i < assetStewardBeans.size(); i++) {
            AssetStewardBeanEA assetStewardBean = assetStewardBeans.get(i);
            // Null entries from the query are skipped and add nothing to any total.
            if (assetStewardBean != null) {
                AssetStewardLisrBean assetStewardLisrBean = new AssetStewardLisrBean();
                assetStewardLisrBean.setAssetStewardBean(assetStewardBeans.get(i));

                List<WritePenBeanEA> writePen = WritePenUtils.getSTWritePenType(assetStewardBean.getAs_name());

                assetStewardLisrBean.setWritePenBeans(writePen);

                double total_expenses = 0;
                double total_revenue = 0;
                // wp_type 0 counts as an expense and every other value as revenue. For example,
                // entries of type 0 with 20 and type 1 with 50 give expenses 20 and revenue 50.
                for (int j = 0; j < writePen.size(); j++) {
                    if (writePen.get(j).getWp_type() == 0) {
                        total_expenses += writePen.get(j).getWp_amount_money();//计算支出总额
                    } else {
                        total_revenue += writePen.get(j).getWp_amount_money();//计算收入总额
                    }
                }
                assetStewardLisrBean.setTotal_expenses(total_expenses);
                assetStewardLisrBean.setTotal_revenue(total_revenue);
                assetStewardLisrBeans.add(assetStewardLisrBean);

                all_expenses += total_expenses;
                all_revenue += total_revenue;
                // The account's stored amount is summed separately; the displayed total later adds
                // overall revenue and subtracts overall expenses.
                total_assets += assetStewardBean.getAs_amount();//账面总金额
            }
        }
        assetStewardAdapter.setNewData(assetStewardLisrBeans);

        try {
            // Each counter animates from the number it currently shows. Double.valueOf throws when
            // that text is not a plain number, and any exception here sends all three counters to
            // the catch, which writes them as formatted text with no animation.
            assetStewardTotalRevenue.setFloat(Double.valueOf(assetStewardTotalRevenue.getText().toString()), all_revenue);
            assetStewardTotalRevenue.start();
            assetStewardTotalExpenses.setFloat(Double.valueOf(assetStewardTotalExpenses.getText().toString()), all_expenses);
            assetStewardTotalExpenses.start();
            // Example: accounts of 100 and 50 with revenue 30 and expenses 20 give 100 + 50 + 30 -
            // 20 = 160.
            assetStewardTotalAssets.setFloat(Double.valueOf(assetStewardTotalAssets.getText().toString()), total_assets + all_revenue - all_expenses);
            assetStewardTotalAssets.start();
        } catch (Exception e) {

            e.getMessage();
            assetStewardTotalRevenue.setText(Utils.df2().format(all_revenue));
            assetStewardTotalExpenses.setText(Utils.df2().format(all_expenses));
            assetStewardTotalAssets.setText(Utils.df2().format(total_assets + all_revenue - all_expenses));
        }

        // The range end is derived from today's date through Utils.getTheDateNext, and the start
        // comes from getTimeAdded with -1 applied to that end; both are strings in the format
        // pattern.
        String endDate = Utils.getTheDateNext(Utils.getDate(format), 3, false);//结束时间
        String startDate = Utils.getTimeAdded(endDate, -1, format);//开始时间

        LogUtils.i("开始时间:" + startDate + ";结束时间" + endDate);
        // Both strings are parsed back to dates with the same pattern before the range query runs.
        List<WritePenBeanEA> writePens = WritePenUtils.getGrouping(Utils.getStringTurnDate(startDate, format), Utils.getStringTurnDate(endDate, format));
        double yesterday_revenue = 0;
        double yesterday_expenses = 0;
        // A null or empty result leaves both sums at 0, so the net figure shows 0.
        if (writePens != null && writePens.size() > 0) {
            for (WritePenBeanEA writePen : writePens) {
                // Unlike the per-account loop, only type 1 counts as revenue here; types other
                // than 0 and 1 are ignored.
                if (writePen.getWp_type() == 0) {
                    yesterday_expenses += writePen.getWp_amount_money();
                } else if (writePen.getWp_type() == 1) {
                    yesterday_revenue += writePen.getWp_amount_money();
                }
            }
        }
        try {
            // Shows revenue minus expenses for the range, which can be negative; for example, 80
            // revenue and 120 expenses give -40.
            assetStewardYesterdayRevenue.setFloat(Double.valueOf(assetStewardYesterdayRevenue.getText().toString()), (yesterday_revenue - yesterday_expenses));
            assetStewardYesterdayRevenue.start();
        } catch (Exception e) {

            e.getMessage();
            assetStewardYesterdayRevenue.setText(Utils.df2().format(yesterday_revenue - yesterday_expenses));
        }
    }

    public void onViewClicked(View view) {
        // Ids other than the two handled below do nothing.
        switch (view.getId()) {
            case R.id.asset_steward_iv_return:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                finish();
                break;
            case R.id.calendar_iv_add:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                startActivity(AddAssetStewardActivity.class);
                break;
        }
    }
}
