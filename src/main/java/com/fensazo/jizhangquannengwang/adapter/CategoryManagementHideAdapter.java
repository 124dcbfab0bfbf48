/*
 * Binds each hidden category row with its name, an icon resolved by
 * CategoryManagementAdapter.getIcon and a fixed 显示 label on cm_gn. A tap on cm_gn goes to the
 * caller's child-click listener.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;

import java.util.HashMap;
import java.util.List;

/**
 * The hidden categories; cm_gn shows one again.
 */
public class CategoryManagementHideAdapter extends BaseItemDraggableAdapter<CategoryBeanEA, BaseViewHolder> {

    /**
     * Shared name-to-icon map from the application, read once when the adapter is made. getIcon
     * tries the category name first, then its avatar key, then falls back to z_32.
     */
    private HashMap<String, Integer> hashMap = MyApplication.getInstance().getHashMap();

    public CategoryManagementHideAdapter(int layoutResId, List<CategoryBeanEA> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBeanEA item) {
        // setGone with false sets cm_itemView to GONE, so rows in this list do not show the view
        // that is dragged to reorder the shown list.
        helper.setText(R.id.cm_name, item.getCategory_name())
                .setImageDrawable(R.id.cm_icon, mContext.getResources().getDrawable(CategoryManagementAdapter.getIcon(hashMap, item)))
                .setText(R.id.cm_gn, "显示")
                .setGone(R.id.cm_itemView, false)
                .addOnClickListener(R.id.cm_gn);
    }
}
