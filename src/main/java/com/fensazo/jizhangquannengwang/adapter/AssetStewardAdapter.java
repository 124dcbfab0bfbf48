/*
 * Shows one summary row per asset account using BaseQuickAdapter. Each AssetStewardLisrBean wraps
 * an account bean plus its totals; convert reads the name, picks an icon by name, and shows the
 * balance, total income and total expenses. Every amount is formatted the same way: above 10000 it
 * is divided by 10000 and suffixed 万 (ten thousand), otherwise it is suffixed 元.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.AssetStewardLisrBean;
import com.fensazo.jizhangquannengwang.utils.Utils;

import java.util.List;

public class AssetStewardAdapter extends BaseQuickAdapter<AssetStewardLisrBean, BaseViewHolder> {
    /**
     * Used only to load the icon drawables.
     */
    private Context mContext;

    public AssetStewardAdapter(Context context, int layoutResId, List<AssetStewardLisrBean> data) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AssetStewardLisrBean item) {
        String asName = item.getAssetStewardBean().getAs_name();
        // TextUtils.isEmpty is true for both null and "", so a row with no name gets nothing set
        // at all: no text, icon or amounts.
        if (!TextUtils.isEmpty(asName)) {
            viewHolder.setText(R.id.asi_name,item.getAssetStewardBean().getAs_name());

            // Uses the same name-to-icon mapping as AssetStewarBookAdapter; any name not listed
            // gets the as_mr default.
            switch (asName){
                case "微信":
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_wx));
                    break;
                case "支付宝":
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_zfb));
                    break;
                case "现金":
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_xj));
                    break;
                case "银银行卡":
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_ykk));
                    break;
                case "投资":
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_tz));
                    break;
                case "花呗":
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_hb));

                    break;
                case "工资":
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_gz));

                    break;
                default:
                    viewHolder.setImageDrawable(R.id.asi_civ,mContext.getResources().getDrawable(R.mipmap.as_mr));

                    break;
            }

            //余额
            double amount = item.getAssetStewardBean().getAs_amount();
            // The threshold is strictly greater than. Exactly 10000 is formatted as is with 元.
            // 25000 becomes 2.5, passed to Utils.df2(), with 万 appended. Negative balances never
            // pass the threshold, so they always show 元.
            if (amount > 10000) {
                viewHolder.setText(R.id.asi_amount, Utils.df2().format(amount / 10000) + "万");
            } else {
                viewHolder.setText(R.id.asi_amount, Utils.df2().format(amount) + "元");
            }
            //收入
            double totalRevenue = item.getTotal_revenue();
            // Same scaling rule applied to the account's total income.
            if (totalRevenue > 10000) {
                viewHolder.setText(R.id.asi_income, Utils.df2().format(totalRevenue / 10000) + "万");
            } else {
                viewHolder.setText(R.id.asi_income, Utils.df2().format(totalRevenue) + "元");
            }
            //支出
            double totalExpenses = item.getTotal_expenses();
            // Same scaling rule applied to the account's total expenses.
            if (totalExpenses > 10000) {
                viewHolder.setText(R.id.asi_expenditure, Utils.df2().format(totalExpenses / 10000) + "万");
            } else {
                viewHolder.setText(R.id.asi_expenditure, Utils.df2().format(totalExpenses) + "元");
            }
        }
    }
}
