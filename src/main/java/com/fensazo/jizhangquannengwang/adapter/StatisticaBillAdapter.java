/*
 * Binds one row of a category statistics list: the category name, the entry count with the total
 * amount, the percentage, an animated progress bar and a category icon. The bar colour comes from
 * a palette indexed by row position and wraps around. The icon comes from the application-wide map
 * from name to drawable, and an unmapped name gets a default image. Errors while styling the bar
 * are caught, so the texts and the icon are still set.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.StatisticsExpenditureBean;
import com.fensazo.jizhangquannengwang.utils.ConstantUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.progressbar.MagicProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * description：分类统计adapter
 */
public class StatisticaBillAdapter extends BaseQuickAdapter<StatisticsExpenditureBean, BaseViewHolder> {
    private Context mcontext;
    private HashMap<String, Integer> hashMap = new HashMap<>();

    public StatisticaBillAdapter(Context context, int layoutResId,
                                 List<StatisticsExpenditureBean> data) {
        super(layoutResId, data);
        this.mcontext = context;
        // The empty map from the field initialiser is replaced by the application's shared map, so
        // every lookup sees that mapping.
        hashMap = MyApplication.getInstance().getHashMap();
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           StatisticsExpenditureBean statisticsExpenditureBean) {

        try {
            int adapterPosition = holder.getAdapterPosition();
            MagicProgressBar magicProgressBar = holder.getView(R.id.se_mpb);
            //自定义颜色
            if (ConstantUtils.CUSTOM_COLORS.length > 0) {
                if (adapterPosition < ConstantUtils.CUSTOM_COLORS.length) {
                    magicProgressBar.setFillColor(ConstantUtils.CUSTOM_COLORS[adapterPosition]);
                } else {
                    magicProgressBar.setFillColor(ConstantUtils.CUSTOM_COLORS[adapterPosition % ConstantUtils.CUSTOM_COLORS.length]);
                }
            } else {//自定义主题色
                magicProgressBar.setFillColor(mcontext.getResources().getColor(R.color.themeColor));
            }

            // The stored percent is divided by 100 before it is passed as the bar's fill and
            // animated over 3000 ms.
            if (statisticsExpenditureBean.getSe_total_proportion() != 0) {
                magicProgressBar.setSmoothPercent(statisticsExpenditureBean.getSe_total_proportion() / 100, 3000);
            } else {
                magicProgressBar.setSmoothPercent(0, 3000);
            }
        }catch (Exception e){
            e.getMessage();
        }

        holder.setText(R.id.statistics_expenditure_item_type, statisticsExpenditureBean.getSe_type())//统计类别
                .setText(R.id.statistics_expenditure_item_data, statisticsExpenditureBean.getSe_size() + "笔   "
                        + Utils.df2().format(statisticsExpenditureBean.getSe_total_amount()))//类别总数和笔数
                .setText(R.id.statistics_expenditure_item_total_proportion,
                        Utils.df2().format(statisticsExpenditureBean.getSe_total_proportion()) + "%");//百分比
        // The key is the category name exactly as stored, so a name that differs in any character
        // falls back to the default icon.
        Integer iconId = hashMap.get(statisticsExpenditureBean.getSe_type());
        if (iconId != null) {
            holder.setImageDrawable(R.id.statistics_expenditure_item_v1, mcontext.getResources().getDrawable(iconId));
        } else {
            holder.setImageDrawable(R.id.statistics_expenditure_item_v1, mcontext.getResources().getDrawable(R.mipmap.z_32));
        }
    }
}
