/*
 * Binds one category cell of the bookkeeping entry grid: the category name and an icon looked up
 * by name in the application-wide map from name to drawable. A null map, an empty map or a name
 * with no entry all give the same default image.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;

import java.util.HashMap;
import java.util.List;

/**
 * description：记一笔分类adapter
 */
public class WriteAnAccountAategoryAdapter extends BaseQuickAdapter<CategoryBeanEA, BaseViewHolder> {
    private Context context;
    private HashMap<String, Integer> hashMap = new HashMap<>();

    public WriteAnAccountAategoryAdapter(Context context, int layoutResId, List<CategoryBeanEA> data) {
        super(layoutResId, data);
        this.context = context;
        // The shared application map replaces the empty initial map, so icon lookups follow
        // whatever the application registered.
        hashMap=MyApplication.getInstance().getHashMap();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBeanEA categoryBean) {
        String category_name = categoryBean.getCategory_name();
        // A null or empty name leaves the cell unbound, so a recycled view keeps the icon and text
        // it showed before.
        if (category_name != null && !"".equals(category_name)) {
            if (hashMap != null && !hashMap.isEmpty()) {
                Integer iconId = hashMap.get(category_name);
                if (iconId != null) {
                    holder.setImageDrawable(R.id.write_account_aategory_item_civ, context.getResources().getDrawable(iconId));
                } else {
                    holder.setImageDrawable(R.id.write_account_aategory_item_civ, context.getResources().getDrawable(R.mipmap.z_32));
                }
            } else {
                holder.setImageDrawable(R.id.write_account_aategory_item_civ, context.getResources().getDrawable(R.mipmap.z_32));
            }
            holder.setText(R.id.write_account_aategory_item_name,category_name);
        }

    }
}
