package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;

import java.util.HashMap;
import java.util.List;

/**
 * The shown categories, reordered by dragging cm_itemView. cm_gn deletes a custom category and
 * hides a built-in one.
 */
public class CategoryManagementAdapter extends BaseItemDraggableAdapter<CategoryBeanEA, BaseViewHolder> {

    private HashMap<String, Integer> hashMap = MyApplication.getInstance().getHashMap();

    public CategoryManagementAdapter(int layoutResId, List<CategoryBeanEA> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBeanEA item) {
        helper.setText(R.id.cm_name, item.getCategory_name())
                .setImageDrawable(R.id.cm_icon, mContext.getResources().getDrawable(getIcon(hashMap, item)))
                .setText(R.id.cm_gn, item.isCategory_customize() ? "删除" : "隐藏")
                .addOnClickListener(R.id.cm_gn);
    }

    /**
     * The icon of the category's name, else of the icon picked when it was added, else z_32.
     */
    static int getIcon(HashMap<String, Integer> hashMap, CategoryBeanEA item) {
        Integer icon = hashMap.get(item.getCategory_name());
        if (icon == null && item.getCategory_avatar() != null) {
            icon = hashMap.get(item.getCategory_avatar());
        }
        return icon != null ? icon : R.mipmap.z_32;
    }
}
