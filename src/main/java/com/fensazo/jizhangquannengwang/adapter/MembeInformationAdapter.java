/*
 * Lists Gds purchase options in a RecyclerView, showing the name, one or two current price lines
 * and a struck-through original price, and highlights exactly one row as selected. mPosition holds
 * the selected index and starts at 0, so the first row is selected before any tap. Binding styles
 * each row by comparing its position with mPosition. A tap restyles the old and new rows in place
 * through the RecyclerView passed to the constructor, moves mPosition, then reports the tapped Gds
 * to the optional listener.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MembeInformationAdapter extends RecyclerView.Adapter<MembeInformationAdapter.ViewHolder> {

    /**
     * Index of the highlighted row, shared by the bind code and every click listener; it is not
     * reset when setNewData swaps the list.
     */
    private int mPosition = 0;
    private List<Gds> gds = new ArrayList<>();
    /**
     * Used only in the click handler, to find the holders currently laid out so the highlight can
     * change without rebinding the whole list.
     */
    private RecyclerView recyclerView;
    private Context context;

    public MembeInformationAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * A null or empty list is ignored, so the previous items stay on screen and no refresh is
     * sent; a non-empty list is stored by reference and redrawn in full.
     */
    public void setNewData(List<Gds> gds) {
        if (gds != null && gds.size() > 0) {
            this.gds = gds;
            notifyDataSetChanged();
        }
    }

    @Override
    public MembeInformationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.membe_information_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembeInformationAdapter.ViewHolder holder, final int i) {
        // A null entry skips all text and styling, leaving whatever the recycled holder showed
        // before, but the row still gets a click listener.
        final Gds gds1 = gds.get(i);
        if (gds1 != null) {
            // Only row 0 carries the recommendation label; other rows use INVISIBLE rather than
            // GONE, so row heights stay equal.
            if (i == 0) {
                holder.miiValueRecommendation.setVisibility(View.VISIBLE);
            } else {
                holder.miiValueRecommendation.setVisibility(View.INVISIBLE);
            }
            //当前价格
            holder.miiCurrentPriceZfb.setText("支付宝：" + Utils.replace(gds1.getPrice()) + "元");
            // The second price line is shown only when Utils.wxID accepts
            // ConstantsBean.mUpdateBean and the payway string contains "1"; otherwise it is GONE
            // and takes no space.
            if (Utils.wxID(ConstantsBean.mUpdateBean) && gds1.getPayway().indexOf("1") != -1) {
                holder.miiCurrentPriceWx.setText("微    信：" + Utils.replace(gds1.getXwprice()) + "元");
                holder.miiCurrentPriceWx.setVisibility(View.VISIBLE);
            } else {
                holder.miiCurrentPriceWx.setVisibility(View.GONE);
            }
            //原价格
            holder.miiOriginalPrice.setText("原价:￥" + Utils.replace(gds1.getOriginal()) + "元");
            holder.miiName.setText(gds1.getName());
            // Marks the original price as a crossed-out old price.
            holder.miiOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Both branches set every styled property because holders are recycled; without the
            // else branch a holder last bound as selected would keep its bold text and colour on
            // an unselected row.
            if (i == mPosition) {
                holder.mii_view_02.setVisibility(View.VISIBLE);
                holder.miiCurrentPriceWx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.miiCurrentPriceZfb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.miiOriginalPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.miiName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.miiCurrentPriceWx.setTextColor(context.getResources().getColor(R.color.member_selected));
                holder.miiCurrentPriceZfb.setTextColor(context.getResources().getColor(R.color.member_selected));
                holder.miiOriginalPrice.setTextColor(context.getResources().getColor(R.color.member_selected));
                holder.miiName.setTextColor(context.getResources().getColor(R.color.member_selected));
            } else {
                holder.mii_view_02.setVisibility(View.INVISIBLE);
                holder.miiCurrentPriceWx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.miiCurrentPriceZfb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.miiOriginalPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.miiName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.miiCurrentPriceWx.setTextColor(context.getResources().getColor(R.color.white));
                holder.miiCurrentPriceZfb.setTextColor(context.getResources().getColor(R.color.white));
                holder.miiOriginalPrice.setTextColor(context.getResources().getColor(R.color.white));
                holder.miiName.setTextColor(context.getResources().getColor(R.color.white));
            }
        }


        // The listener captures i and gds1 from this bind. Tapping the row that is already
        // selected only plays the click sound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(context).PlayClick();
                if (mPosition != i) {
                    //之前选中的
                    MembeInformationAdapter.ViewHolder viewHoler = (MembeInformationAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                    if (viewHoler != null) {
                        viewHoler.mii_view_02.setVisibility(View.INVISIBLE);
                        viewHoler.miiCurrentPriceWx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewHoler.miiCurrentPriceZfb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewHoler.miiOriginalPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewHoler.miiName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewHoler.miiCurrentPriceWx.setTextColor(context.getResources().getColor(R.color.white));
                        viewHoler.miiCurrentPriceZfb.setTextColor(context.getResources().getColor(R.color.white));
                        viewHoler.miiOriginalPrice.setTextColor(context.getResources().getColor(R.color.white));
                        viewHoler.miiName.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        notifyItemChanged(mPosition);
                    }

                    //当前选中

                    mPosition = i;

                    // The holder is looked up again at the new mPosition, which is the row just
                    // tapped, and given the selected style directly.
                    MembeInformationAdapter.ViewHolder viewHoler1 = (MembeInformationAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                    viewHoler1.mii_view_02.setVisibility(View.VISIBLE);
                    viewHoler1.miiCurrentPriceWx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewHoler1.miiCurrentPriceZfb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewHoler1.miiOriginalPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewHoler1.miiName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewHoler1.miiCurrentPriceWx.setTextColor(context.getResources().getColor(R.color.member_selected));
                    viewHoler1.miiCurrentPriceZfb.setTextColor(context.getResources().getColor(R.color.member_selected));
                    viewHoler1.miiOriginalPrice.setTextColor(context.getResources().getColor(R.color.member_selected));
                    viewHoler1.miiName.setTextColor(context.getResources().getColor(R.color.member_selected));
                    // The listener fires only when the selection actually changes, after both rows
                    // are restyled; with no listener set the change is visual only.
                    if (onChangesHappenedClick != null) {
                        onChangesHappenedClick.onChangesHappenedClick(gds1);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return gds.size();
    }

    /**
     * Optional; stays null until setOnChangesHappenedClickListener is called.
     */
    private OnChangesHappenedClickLister onChangesHappenedClick;

    public void setOnChangesHappenedClickListener(OnChangesHappenedClickLister onChangesHappenedClick) {
        this.onChangesHappenedClick = onChangesHappenedClick;
    }

    public interface OnChangesHappenedClickLister {
        void onChangesHappenedClick(Gds gds);
    }

    /**
     * Caches the six views of membe_information_item, so bind and click code can restyle them
     * without repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView miiName;
        private View mii_view_02;
        private TextView miiOriginalPrice;
        private TextView miiCurrentPriceWx;
        private TextView miiCurrentPriceZfb;
        private TextView miiValueRecommendation;

        public ViewHolder(View itemView) {
            super(itemView);
            miiName = itemView.findViewById(R.id.mii_name);
            mii_view_02 = itemView.findViewById(R.id.mii_view_02);
            miiOriginalPrice = itemView.findViewById(R.id.mii_original_price);
            miiCurrentPriceWx = itemView.findViewById(R.id.mii_current_price_wx);
            miiCurrentPriceZfb = itemView.findViewById(R.id.mii_current_price_zfb);
            miiValueRecommendation = itemView.findViewById(R.id.mii_value_recommendation);

        }
    }
}
