/*
 * Binds a two-level expandable report list. Level-0 rows summarise one category with its rank,
 * name, entry count, total amount and percentage share, and clicking one expands or collapses its
 * children. Level-1 rows show one entry's weekday-formatted date, amount and account type. Both
 * branches wrap the binding in a catch-all that logs through LogUtils, so a row that fails keeps
 * whatever its recycled views last showed. setNewData replaces both the displayed list and the
 * adapter's own reference.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.fensazo.jizhangquannengwang.bean.ReportFragment02Bean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportFragmentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity ,BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private Context context;


    private List<MultiItemEntity> data;
    /**
     * Types 0 and 1 must be ReportFragment01Bean and ReportFragment02Bean, because convert casts
     * by view type.
     */
    public ReportFragmentAdapter(ArrayList<MultiItemEntity> data, Context context) {
        super(data);
        this.data = data;
        this.context = context;
        addItemType(TYPE_LEVEL_0, R.layout.report_lv0_item);
        addItemType(TYPE_LEVEL_1, R.layout.report_lv1_item);


    }


    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {


        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_LEVEL_0:
                try {
                    ReportFragment01Bean rF01Bean = (ReportFragment01Bean) entity;
                    double se_total_amount = rF01Bean.getSe_total_amount();
                    // Totals above 10000 are shown in 万: 25000 becomes 2.5 before df2 formatting.
                    // A total of exactly 10000 or less stays in 元.
                    if (se_total_amount > 10000) {
                        helper.setText(R.id.rli0_data, rF01Bean.getSe_size() + "笔" + " " + Utils.df2().format(se_total_amount / 10000) + " 万");
                    } else {
                        helper.setText(R.id.rli0_data, rF01Bean.getSe_size() + "笔" + " " + Utils.df2().format(se_total_amount) + " 元");
                    }
                    // The proportion is printed with "%" appended, so it must already be a
                    // percentage (12.5 shows as 12.5%), not a fraction.
                    helper.setText(R.id.rli0_position, rF01Bean.getRank() + ".")
                            .setText(R.id.rli0_name, rF01Bean.getSe_type() + ".")
                            .setText(R.id.rli0_total_proportion, Utils.df2().format(rF01Bean.getSe_total_proportion()) + "%")
                            .setImageResource(R.id.rli0_lvo_iv, rF01Bean.isExpanded()?R.mipmap.albb_down_new:R.mipmap.albb_right_new);

                    // The position is read when the click happens, since expanding rows above
                    // shifts this header.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickSoundEffectUtils.getInstance(context).PlayClick();
                            final int pos = helper.getAdapterPosition();
                            if (rF01Bean.isExpanded()){
                                collapse(pos);
                            }else {
                                expand(pos);

                            }
                        }
                    });
                } catch (Exception e) {
                    e.getMessage();
                    LogUtils.i("错误警告"+e.toString());
                }


                break;
            case TYPE_LEVEL_1:
                try {
                    ReportFragment02Bean reportFragment02Bean = (ReportFragment02Bean) entity;
                    // A missing bean or entry hides the whole row container; the success path sets
                    // it visible again because holders are recycled.
                    if (reportFragment02Bean != null && reportFragment02Bean.getWritePenBean() != null) {
                        WritePenBeanEA writePenBean = reportFragment02Bean.getWritePenBean();
                        // The entry date is first formatted as "yyyy-MM-dd HH:mm" and then passed
                        // to Utils.getTheDatePart with Calendar.DAY_OF_WEEK and the same pattern
                        // to build the row's date text.
                        String dateText = Utils.getTheDatePart(Utils.getDateTurnString(writePenBean.getWp_data(), "yyyy-MM-dd HH:mm"), Calendar.DAY_OF_WEEK, "yyyy-MM-dd HH:mm");
                        helper.setText(R.id.rli1_data, dateText)
                                .setText(R.id.rli1_amount, Utils.df2().format(writePenBean.getWp_amount_money()))
                                .setText(R.id.rli1_name, writePenBean.getWp_saccount_type());

                        helper.getView(R.id.rli1_lv1).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.rli1_lv1).setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    LogUtils.i("错误警告"+e.toString());
                }


                break;
        }
    }


}
