/*
 * Shows a grid of bookkeeping categories with one selected index. An extra "add" cell is appended
 * at the end, and tapping it opens category management instead of selecting. The selection is held
 * in mPosition. Binding tints the selected cell with the theme colours, stores its name in
 * categoryName and calls the listener, so the listener fires on every rebind of the selected cell
 * and not only on taps. A tap restyles the old and new cells in place and reports the new name.
 * The RecyclerView passed in must be the one showing this adapter, because holders are looked up
 * in it by position.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.CategoryManagementActivity;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：记一笔分类adapter
 */
public class WriteAnAccountAategoryNewAdapter extends RecyclerView.Adapter<WriteAnAccountAategoryNewAdapter.ViewHolder> {
    /**
     * Index of the selected category. setAllData resets it to 0 when it does not fit the new list.
     */
    private int mPosition = 0;
    private List<CategoryBeanEA> categoryBeans = new ArrayList<>();
    private RecyclerView recyclerView;
    private Context context;
    private int light_gray, themeColor;
    /**
     * Marker id of the appended add cell. Any category that carries this id is drawn and handled
     * as the add cell.
     */
    private static final int default_added_id = -100;
    private HashMap<String, Integer> hashMap = new HashMap<>();
    /**
     * Name of the selected category. It is set while the selected row binds and again on a tap,
     * and the getter turns null into an empty string.
     */
    private String categoryName;

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself and appends the add entry to it, so that list grows by
     * one on every call. Before switching, it clears the list it held previously.
     */
    public void setAllData(List<CategoryBeanEA> categoryBeanEAS) {
        LogUtils.i("当前的大小"+categoryBeanEAS.size());
        categoryBeans.clear();
        categoryBeans=categoryBeanEAS;
        // The check uses the size before the add entry is appended. With 5 categories and
        // mPosition 5, the index resets to 0, so the add cell at index 5 is never the selection.
        if (mPosition >= categoryBeanEAS.size()) {
            mPosition = 0;//重置为0
        }
        CategoryBeanEA categoryBeanEA=new CategoryBeanEA();
        categoryBeanEA.setCategory_name("添加");
        categoryBeanEA.setCategory_id(default_added_id);
        categoryBeans.add(categoryBeanEA);

        notifyDataSetChanged();
    }

    public WriteAnAccountAategoryNewAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
        light_gray = context.getResources().getColor(R.color.light_gray);
        // The theme colour string from preferences is parsed once here. Color.parseColor throws
        // for a string it cannot parse. Text uses this parsed colour, while icon tints use the
        // R.color.themeColor resource.
        themeColor = Color.parseColor(SharedPreferenceUtils.getInstance().getThemeColor());
        hashMap = MyApplication.getInstance().getHashMap();
    }

    @Override
    public WriteAnAccountAategoryNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.write_account_aategory_item, parent, false);
        return new WriteAnAccountAategoryNewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WriteAnAccountAategoryNewAdapter.ViewHolder viewHolder, final int position) {
        final CategoryBeanEA categoryBean = categoryBeans.get(position);
        if (categoryBean != null) {
            // The add cell gets the fixed add icon and label. No tint is set for it here.
            if(categoryBean.getCategory_id()==default_added_id){
                viewHolder.writeAccountAategoryItemCiv.setImageDrawable(context.getResources().getDrawable(R.mipmap.category_add));
                viewHolder.writeAccountAategoryItemName.setText("添加");
            }else {

                // The listener is called during binding, so any scroll or rebind of the selected
                // cell reports the same name again.
                if (mPosition == position) {
                    categoryName = categoryBean.getCategory_name();
                    viewHolder.writeAccountAategoryItemName.setTextColor(themeColor);
                    viewHolder.writeAccountAategoryItemCiv.setColorFilter(context.getResources().getColor(R.color.themeColor));
                    if (mSelectedClickListener != null) {
                        mSelectedClickListener.onSelectedClick(categoryName);
                    }
                } else {
                    viewHolder.writeAccountAategoryItemName.setTextColor(Color.BLACK);
                    viewHolder.writeAccountAategoryItemCiv.setColorFilter(context.getResources().getColor(R.color.black));
                }
                String category_name = categoryBean.getCategory_name();
                // A null or empty name skips the icon and the text, so a recycled cell keeps the
                // content it had before.
                if (category_name != null && !"".equals(category_name)) {
                    if (hashMap != null && !hashMap.isEmpty()) {
                        Integer iconId = hashMap.get(category_name);
                        if (iconId != null) {
                            viewHolder.writeAccountAategoryItemCiv.setImageDrawable(context.getResources().getDrawable(iconId));
                        } else {
                            viewHolder.writeAccountAategoryItemCiv.setImageDrawable(context.getResources().getDrawable(R.mipmap.z_32));
                        }
                    } else {
                        viewHolder.writeAccountAategoryItemCiv.setImageDrawable(context.getResources().getDrawable(R.mipmap.z_32));
                    }
                    viewHolder.writeAccountAategoryItemName.setText(category_name);
                }
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The add cell starts CategoryManagementActivity from the constructor's
                    // context, and the selection stays unchanged.
                    if(categoryBean.getCategory_id()==default_added_id){
                        //添加按钮
                        Intent intent=new Intent(context,CategoryManagementActivity.class);
                        context.startActivity(intent);
                    }else {

                        // A tap on the current selection does nothing and does not call the
                        // listener.
                        if (mPosition != position) {
                            // If the old cell is laid out, it is reset to black directly.
                            // Otherwise notifyItemChanged queues a rebind that draws it
                            // unselected, because mPosition changes before that rebind runs.
                            ViewHolder lastHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                            if (lastHolder != null) {
                                lastHolder.writeAccountAategoryItemName.setTextColor(Color.BLACK);
                                lastHolder.writeAccountAategoryItemCiv.setColorFilter(context.getResources().getColor(R.color.black));
                            } else {
                                notifyItemChanged(mPosition);
                            }
                            mPosition = position;
                            ViewHolder newHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                            newHolder.writeAccountAategoryItemName.setTextColor(themeColor);
                            newHolder.writeAccountAategoryItemCiv.setColorFilter(context.getResources().getColor(R.color.themeColor));
                            // The name is stored after the restyle, so the listener receives the
                            // newly selected name.
                            categoryName = categoryBean.getCategory_name();
                            if (mSelectedClickListener != null) {
                                mSelectedClickListener.onSelectedClick(categoryName);
                            }
                        }
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return categoryBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView writeAccountAategoryItemCiv;

        private TextView writeAccountAategoryItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            writeAccountAategoryItemCiv = itemView.findViewById(R.id.write_account_aategory_item_civ);
            writeAccountAategoryItemName = itemView.findViewById(R.id.write_account_aategory_item_name);

        }
    }

    public interface OnSelectedClickLister {

        void onSelectedClick(String categoryName);
    }

    private OnSelectedClickLister mSelectedClickListener;

    public void setOnSelectedClickListener(OnSelectedClickLister selectedClickListener) {
        this.mSelectedClickListener = selectedClickListener;
    }

}
