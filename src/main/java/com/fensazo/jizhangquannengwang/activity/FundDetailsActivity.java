/*
 * Shows one fund account passed in as an AssetStewardLisrBean extra. init checks the extra and
 * sets up the list. onResume calls setData, which reloads the account by timestamp, sums its bills
 * into income and expenses, and rebuilds the day-grouped list fed to RecentBillAdapter.
 * onViewClicked sends the return, delete and modify keys to their handlers, and the modify dialog
 * ends by calling setData again.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.RecentBillAdapter;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardLisrBean;
import com.fensazo.jizhangquannengwang.bean.RecentBill01Bean;
import com.fensazo.jizhangquannengwang.bean.RecentBill02Bean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.AssetStewarUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One fund account: its balance (amount plus income minus expenses), its bills by day, newest
 * first, each opening the bill details; the account can be modified or deleted.
 */
public class FundDetailsActivity extends BaseActivity {

    ImageView dfIvReturn;
    TextView dfSelectedDate;
    RelativeLayout fdTitle;
    CircleImageView dfCiv;
    TextView dfName;
    TextView dfAmount;
    TextView dfIncome;
    TextView dfExpenditure;
    LinearLayout dfLl;
    TextView dfOperating;
    RecyclerView dfRecyclerView;
    View dfVi01;
    ImageView dfDelete;
    LinearLayout dfMenu;
    TextView dfSelectedModify;

    /**
     * The account shown; setData replaces it with the stored copy that has the same timestamp, so
     * the timestamp serves as its identity.
     */
    private AssetStewardBeanEA assetStewardBean;
    /**
     * Flat list for the adapter, in which each day header is followed by its bills.
     */
    private List<MultiItemEntity> recentBills = new ArrayList<>();
    private RecentBillAdapter recentBillAdapter;

    @Override
    protected void init() {
        setContentView(R.layout.activity_fund_details);
        ButterKnife.bind(this);
        AssetStewardLisrBean lisrBean = (AssetStewardLisrBean) getIntent().getSerializableExtra("assetStewardLisrBean");
        // A missing extra closes the screen at once; assetStewardBean then stays null, which the
        // guard in onResume checks.
        if (lisrBean == null || lisrBean.getAssetStewardBean() == null) {
            toast("资产异常");
            finish();
            return;
        }
        assetStewardBean = lisrBean.getAssetStewardBean();
        dfRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentBillAdapter = new RecentBillAdapter(recentBills, this);
        dfRecyclerView.setAdapter(recentBillAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bills may have been edited or deleted from the bill details in between.
        if (assetStewardBean != null) {
            setData();
        }
    }

    /**
     * Reloads the account by its timestamp, then its bills, grouped by day.
     */
    private void setData() {
        // If no stored account has that timestamp any more, the previous copy stays in use.
        for (AssetStewardBeanEA bean : AssetStewarUtils.getAllAssetSteward()) {
            if (bean.getAs_timestamp() == assetStewardBean.getAs_timestamp()) {
                assetStewardBean = bean;
            }
        }
        String name = assetStewardBean.getAs_name();
        dfName.setText(name);
        dfCiv.setImageDrawable(getResources().getDrawable(getIcon(name)));

        // Bills are found by account name, not by timestamp, which is why a rename must also
        // update the bills.
        List<WritePenBeanEA> writePens = WritePenUtils.getSTWritePenType(name);
        double revenue = 0;
        double expenses = 0;
        recentBills = new ArrayList<>();
        RecentBill01Bean day = null;
        // Oldest first from the query, so walking it backwards gives the newest day first.
        for (int i = writePens.size() - 1; i >= 0; i--) {
            WritePenBeanEA writePen = writePens.get(i);
            // Type 0 counts as expense and every other type as income.
            if (writePen.getWp_type() == 0) {
                expenses += writePen.getWp_amount_money();
            } else {
                revenue += writePen.getWp_amount_money();
            }
            String date = Utils.getDateTurnString(writePen.getWp_data(), "yyyy-MM-dd");
            // A new header starts whenever the date changes, so the bills of one day form a single
            // group only if they are adjacent in query order; days A, B, B walked backwards give a
            // B header with two bills, then an A header.
            if (day == null || !date.equals(day.getDate())) {
                day = new RecentBill01Bean(date);
                // Headers start expanded so their bills show without a tap.
                day.setExpanded(true);
                recentBills.add(day);
            }
            RecentBill02Bean bill = new RecentBill02Bean(writePen);
            // Each bill is both a sub-item of its header and an entry in the flat list the adapter
            // draws.
            day.addSubItem(bill);
            recentBills.add(bill);
        }
        recentBillAdapter.setNewData(recentBills);
        dfIncome.setText("收入 " + Utils.df2().format(revenue));
        dfExpenditure.setText("支出 " + Utils.df2().format(expenses));
        // The balance is the starting amount plus income minus expenses: 100 with 50 of income and
        // 30 of expenses shows 120, formatted by Utils.df2().
        dfAmount.setText(Utils.df2().format(assetStewardBean.getAs_amount() + revenue - expenses));
    }

    /**
     * The icon of an account, by name as in the asset lists.
     */
    private int getIcon(String name) {
        // Any name not listed, including a renamed account, gets the default icon.
        switch (name) {
            case "微信":
                return R.mipmap.as_wx;
            case "支付宝":
                return R.mipmap.as_zfb;
            case "现金":
                return R.mipmap.as_xj;
            case "银银行卡":
                return R.mipmap.as_ykk;
            case "投资":
                return R.mipmap.as_tz;
            case "花呗":
                return R.mipmap.as_hb;
            case "工资":
                return R.mipmap.as_gz;
            default:
                return R.mipmap.as_mr;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.df_iv_return:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                finish();
                break;
            case R.id.df_delete:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                showDeleteDialog();
                break;
            case R.id.df_selected_modify:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                showModifyDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        ((TextView) dialogView.findViewById(R.id.fd_link)).setText("您确定删除该资金项吗？");
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).setView(dialogView).show();
        dialogView.findViewById(R.id.fd_cancel).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.fd_submit).setOnClickListener(v -> {
            dialog.dismiss();
            // The account is deleted by its timestamp and the screen closes; its bills are not
            // touched here.
            AssetStewarUtils.deleteDataById(assetStewardBean.getAs_timestamp());
            toast("删除成功");
            finish();
        });
    }

    /**
     * The same checks as adding an account; another account's name is refused.
     */
    private void showModifyDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.fund_modify_dialog, null);
        EditText nameView = dialogView.findViewById(R.id.fm_name);
        EditText amountView = dialogView.findViewById(R.id.fm_amount);
        nameView.setText(assetStewardBean.getAs_name());
        amountView.setText(Utils.df2().format(assetStewardBean.getAs_amount()));
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).setView(dialogView).show();
        dialogView.findViewById(R.id.fm_cancel).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.fm_submit).setOnClickListener(v -> {
            // Validation failures toast and return before dismiss, so the dialog stays open for
            // correction.
            String name = nameView.getText().toString();
            String amount = amountView.getText().toString();
            if (TextUtils.isEmpty(name)) {
                toast("名字不能为空");
                return;
            }
            if (TextUtils.isEmpty(amount)) {
                toast("金额不能为空");
                return;
            }
            double amounts;
            try {
                // An amount that does not parse, such as "12a", is refused with a toast.
                amounts = Double.parseDouble(amount);
            } catch (Exception e) {
                toast("金额格式不正确");
                return;
            }
            // Keeping the current name is allowed; only a different name that another account
            // already uses is refused.
            if (!name.equals(assetStewardBean.getAs_name()) && AssetStewarUtils.assetStewardExists(name)) {
                toast("已存在该资金项");
                return;
            }
            // Bills are renamed first, using the old name still held in assetStewardBean, so they
            // stay linked to the account under its new name.
            WritePenUtils.updateWritePenAccount(assetStewardBean.getAs_name(), name);
            AssetStewarUtils.updateAssetStewar(assetStewardBean.getAs_timestamp(), name, amounts);
            dialog.dismiss();
            toast("修改成功");
            // Reloads by timestamp, picking up the new name and amount and the bills now filed
            // under that name.
            setData();
        });
    }
}
