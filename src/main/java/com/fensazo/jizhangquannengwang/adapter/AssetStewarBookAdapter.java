/*
 * Shows a single-choice list of asset accounts in a RecyclerView. Each row has the account name, a
 * type label that can be hidden, an icon chosen by the exact name, and a check mark on the
 * selected row. The selected index is set by setAllData or setPosition and read back in
 * onBindViewHolder. A click moves the check mark on holders that are on screen, looking them up
 * through the RecyclerView passed to the constructor, so that must be the RecyclerView this
 * adapter is attached to. It then updates the selection and name and passes the selected name to
 * the optional listener.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AssetStewarBookAdapter extends RecyclerView.Adapter<AssetStewarBookAdapter.ViewHolder> {
    /**
     * Index of the selected row. It starts at 0, so the first row is checked until setAllData or
     * setPosition changes it. The value is not range-checked: an index outside the list leaves no
     * row checked.
     */
    private int mPosition = 0;
    /**
     * Holds the list passed to setAllData by reference. It starts empty, so getItemCount returns 0
     * before data arrives.
     */
    private List<AssetStewardBeanEA> assetStewardBeanEAS = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnSelectedClickLister mSelectedClickListener;
    /**
     * Name of the selected row, written when that row binds or is clicked, and the value the
     * listener receives. It stays null until the selected row has been bound at least once.
     */
    private String assetStewarName;

    private Context context;

    public AssetStewarBookAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * Rebinds every row so the check mark moves. assetStewarName only follows once the newly
     * selected row binds.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the list and the selection together, then rebinds all rows so both take effect in
     * one pass.
     */
    public void setAllData(List<AssetStewardBeanEA> assetStewardBeanEA, int lastSelect) {
        this.assetStewardBeanEAS = assetStewardBeanEA;
        this.mPosition = lastSelect;
        notifyDataSetChanged();
    }

    /**
     * Caches the four child views of asb_adapter_item so that binding and clicks do not search the
     * row again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView asbItemAdapterName, asbItemAdapterType;
        private ImageView asbItemAdapterCorrect;
        private CircleImageView asb_civ;

        public ViewHolder(View view) {
            super(view);
            asbItemAdapterName = view.findViewById(R.id.asb_item_adapter_name);
            asbItemAdapterType = view.findViewById(R.id.asb_item_adapter_type);
            asbItemAdapterCorrect = view.findViewById(R.id.asb_item_adapter_correct);
            asb_civ = view.findViewById(R.id.asb_civ);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.asb_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AssetStewardBeanEA assetStewardBeanEA = assetStewardBeanEAS.get(position);
        // A null entry is skipped: nothing is bound and no new click listener is set for that row.
        if (assetStewardBeanEA != null) {
            holder.asbItemAdapterName.setText(assetStewardBeanEA.getAs_name());
            // An as_customize value of 0 hides the type label; any other value shows it.
            if (assetStewardBeanEA.getAs_customize() == 0) {
                holder.asbItemAdapterType.setVisibility(View.GONE);
            } else {
                holder.asbItemAdapterType.setVisibility(View.VISIBLE);
            }

            // The icon comes from an exact match on the account name, and any unmatched name gets
            // the as_mr default. A switch on a String needs a non-null name, otherwise Java throws
            // NullPointerException.
            switch (assetStewardBeanEA.getAs_name()) {
                case "微信":
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_wx));
                    break;
                case "支付宝":
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_zfb));
                    break;
                case "现金":
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_xj));
                    break;
                case "银银行卡":
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_ykk));
                    break;
                case "投资":
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_tz));
                    break;
                case "花呗":
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_hb));

                    break;
                case "工资":
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_gz));
                    break;
                default:
                    holder.asb_civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_mr));
                    break;
            }

            // Binding the selected row also records its name, so assetStewarName follows whichever
            // selected row bound last.
            if (mPosition == position) {
                assetStewarName = assetStewardBeanEA.getAs_name();
                holder.asbItemAdapterCorrect.setVisibility(View.VISIBLE);
            } else {
                holder.asbItemAdapterCorrect.setVisibility(View.GONE);
            }

            // The listener captures position and the bean as they were when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already selected skips the redraw but still fires
                    // the callback with the current name.
                    if (mPosition != position) {
                        //重新设置被选中项高亮
                        ViewHolder viewHolderLast = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                        // If the previously selected row is on screen, its check is hidden
                        // directly. Otherwise notifyItemChanged rebinds it later, when mPosition
                        // already holds the new index. Example: row 2 is selected and scrolled
                        // off, and row 5 is clicked. notifyItemChanged(2) runs, mPosition becomes
                        // 5, and row 2 later binds unchecked because 5 != 2.
                        if (viewHolderLast != null) {
                            viewHolderLast.asbItemAdapterCorrect.setVisibility(View.GONE);
                        } else {
                            notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                        holder.asbItemAdapterCorrect.setVisibility(View.VISIBLE);
                        assetStewarName = assetStewardBeanEA.getAs_name();
                    }
                    //回调方法
                    if (mSelectedClickListener != null) {
                        // The listener receives only the selected name, not the bean or its index.
                        mSelectedClickListener.onSelectedClick(assetStewarName);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return assetStewardBeanEAS.size();
    }

    /**
     * Setting this is optional; with no listener, clicks only move the selection.
     */
    public void setOnSelectedClickListener(OnSelectedClickLister selectedClickListener) {
        this.mSelectedClickListener = selectedClickListener;
    }

    public interface OnSelectedClickLister {
        void onSelectedClick(String name);
    }

}
