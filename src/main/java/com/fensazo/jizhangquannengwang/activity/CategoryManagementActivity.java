/*
 * Manages bookkeeping categories by showing the visible and hidden categories of the selected type
 * (expenditure or income) in two lists, each reloaded from CategoryUtils into its own adapter
 * through setRecyclerViewData. Dragging a visible row rewrites stored sort values, and the row
 * button hides or deletes a visible category or restores a hidden one. The add button opens a
 * popup that inserts a new category. account_type is shared state read by every load and insert,
 * so the tab handlers change it first and then reload. init must build the adapters before the
 * first load, because loading pushes data into them.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.CategoryManagementAdapter;
import com.fensazo.jizhangquannengwang.adapter.CategoryManagementHideAdapter;
import com.fensazo.jizhangquannengwang.adapter.EditTitleAdapter;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.EditTitleBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.CategoryUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryManagementActivity extends BaseActivity {

    /**
     * View fields are filled by CategoryManagementActivity_ViewBinding through ButterKnife.bind,
     * so they stay package-private and are null until init has bound them.
     */
    ImageView categoryManagementIvReturn;
    TextView categoryManagementCarryOut;
    RelativeLayout categoryManagementTitle;
    TextView categoryManagementExpenditure;
    TextView categoryManagementIncome;
    LinearLayout categoryManagementLl;
    RecyclerView categoryManagementRecyclerview;
    View categoryManagementVi;
    LinearLayout categoryManagementAddCategory;
    LinearLayout categoryManagementLlHide;
    RecyclerView categoryManagementHide;


    private CategoryManagementAdapter categoryManagementAdapter;
    /**
     * Visible categories of the current type. Each reload replaces this list and hands the new one
     * to categoryManagementAdapter, and the drag and delete handlers index it by adapter position,
     * so it must stay in step with the adapter's rows.
     */
    private List<CategoryBeanEA> categoryBeans = new ArrayList<>();

    private CategoryManagementHideAdapter categoryManagementhideAdapter;
    /**
     * Hidden categories of the current type, kept in step with categoryManagementhideAdapter the
     * same way as categoryBeans.
     */
    private List<CategoryBeanEA> categoryHideBeans = new ArrayList<>();


    @Override
    protected void init() {
        // The layout must be in place before binding, since the binding looks up every field's
        // view by id and needs those views to exist.
        setContentView(R.layout.activity_category_management);
        ButterKnife.bind(this);//绑定初始化注解


        // setAdapter has to come first, because setRecyclerViewData calls setNewData on both
        // adapters and they would still be null otherwise.
        setAdapter();
        setRecyclerViewData(3);

    }

    /**
     * 0 selects the expenditure tab and 1 the income tab (see onViewClicked). The value is passed
     * to every list load and to each newly created category.
     */
    private int account_type = 0;//账单类型 ，支出或是收入

    /**
     * Opens a full-screen bottom popup where the user types a name and picks an icon from a
     * five-column grid, then inserts the category under the current tab.
     */
    private void editTitle() {
        final View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View pop = View.inflate(this, R.layout.edit_title_popwindow, null);
        CardView cv_chuo = pop.findViewById(R.id.etp_chuo);
        CardView cv_duei = pop.findViewById(R.id.etp_duei);
        ImageView etp_category_avatar = pop.findViewById(R.id.etp_category_avatar);
        EditText etp_category_link = pop.findViewById(R.id.etp_category_link);
        RecyclerView recyclerView = pop.findViewById(R.id.etp_recycler);
        // One-element array so the anonymous click listeners can replace the chosen image name.
        // This default is stored if no grid icon is tapped before confirming.
        String[] imgName = {"其他"};
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        final EditTitleAdapter adapter = new EditTitleAdapter(R.layout.edit_title_item, MyApplication.getInstance().getEditTitleBean());
        recyclerView.setAdapter(adapter);

        //获取屏幕的宽高
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;


        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(pop, width, height);

//设置PopupWindow的动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
//使其聚集,要想监听菜单里控件的事件就必须要调用此方法
        popupWindow.setFocusable(true);
// 点击PopupWindow外部不关闭
        popupWindow.setOutsideTouchable(false);
        /*设置软键盘*/
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置背景颜色透明度
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
//设置PopupWindow显示的位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        cv_chuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(CategoryManagementActivity.this).PlayClick();
                popupWindow.dismiss();
            }
        });

        cv_duei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(CategoryManagementActivity.this).PlayClick();

                String name = etp_category_link.getText().toString();

                // An empty or duplicate name keeps the popup open with a toast so the user can
                // correct it. Only a fresh name reaches the insert.
                if (TextUtils.isEmpty(name)) {
                    toast("名字不能为空");
                } else {
                    boolean exists = CategoryUtils.whetherQueryAlreadyExists(name);
                    if (exists) {
                        toast("已存在此类别，无需新增");
                    } else {
                        // The popup closes after any insert attempt, but only a successful one
                        // shows a toast and reloads both lists. For example, adding a name on the
                        // income tab stores it with account_type 1.
                        boolean add = CategoryUtils.newCategory(name, account_type, 0, true, imgName[0]);
                        if (add) {
                            toast("新增成功");
                            setRecyclerViewData(3);
                        }

                        popupWindow.dismiss();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EditTitleBean editTitleBean = (EditTitleBean) adapter.getData().get(position);
                // The bean's image is cast to Integer and used as a drawable resource id for the
                // preview. The bean's name is what gets stored with the category.
                etp_category_avatar.setImageDrawable(getResources().getDrawable((Integer) editTitleBean.getImg()));
                imgName[0] = editTitleBean.getName();
            }
        });

    }


    /*  data判断  1：只刷新显示数据 2：只刷新隐藏数据 3：全部刷新  */
    private void setRecyclerViewData(int data) {
        // Any value other than 1 or 2 takes the default branch and reloads both lists. The second
        // argument of getCategoryBeanList selects display status, 0 for shown and 1 for hidden.
        switch (data) {
            case 1:
                categoryBeans.clear();
                categoryBeans = CategoryUtils.getCategoryBeanList(account_type, 0);
                categoryManagementAdapter.setNewData(categoryBeans);
                break;
            case 2:
                categoryHideBeans.clear();
                categoryHideBeans = CategoryUtils.getCategoryBeanList(account_type, 1);
                categoryManagementhideAdapter.setNewData(categoryHideBeans);
                // The hidden header and list appear only when at least one hidden category exists,
                // so an empty or null result collapses the whole section.
                if (categoryHideBeans != null && categoryHideBeans.size() > 0) {
                    categoryManagementLlHide.setVisibility(View.VISIBLE);
                    categoryManagementHide.setVisibility(View.VISIBLE);
                } else {
                    categoryManagementLlHide.setVisibility(View.GONE);
                    categoryManagementHide.setVisibility(View.GONE);
                }
                break;
            default:
                categoryBeans.clear();
                categoryBeans = CategoryUtils.getCategoryBeanList(account_type, 0);
                categoryManagementAdapter.setNewData(categoryBeans);

                categoryHideBeans.clear();
                categoryHideBeans = CategoryUtils.getCategoryBeanList(account_type, 1);
                categoryManagementhideAdapter.setNewData(categoryHideBeans);

                if (categoryHideBeans != null && categoryHideBeans.size() > 0) {
                    categoryManagementLlHide.setVisibility(View.VISIBLE);
                    categoryManagementHide.setVisibility(View.VISIBLE);
                } else {
                    categoryManagementLlHide.setVisibility(View.GONE);
                    categoryManagementHide.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds both adapters and wires their handlers. The visible list supports drag-reordering and
     * a hide/delete button, and the hidden list has a restore button.
     */
    private void setAdapter() {
        categoryManagementAdapter = new CategoryManagementAdapter(R.layout.category_management_item, categoryBeans);

        // The callback ties ItemTouchHelper to the adapter so drag gestures on
        // categoryManagementRecyclerview reach the adapter's drag listener below.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(categoryManagementAdapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(categoryManagementRecyclerview);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryManagementRecyclerview.setLayoutManager(manager);
        categoryManagementRecyclerview.setAdapter(categoryManagementAdapter);

        //开启拖拽
        categoryManagementAdapter.enableDragItem(itemTouchHelper, R.id.cm_itemView, true);

        categoryManagementAdapter.setOnItemDragListener(new OnItemDragListener() {
            // Records the position where the current drag began, which onItemDragEnd compares with
            // the drop position. It stays -1 until the first drag.
            int dragStart = -1;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                dragStart = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            // Rotates the stored sort values within the moved range so the database matches the
            // new row order. Sort values are read from the beans, which are then reloaded so the
            // next drag reads the stored values.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int newpos) {

                List<CategoryBeanEA> moreCategory = new ArrayList<>();
                int limit;

                // Row moved up. Example with sorts A1 B2 C3 D4 E5 and E dragged from 4 to 1: the
                // list reads A E B C D, so the range is E5 B2 C3 D4. D takes E's 5, then E takes
                // 2, B takes 3 and C takes 4, giving A1 E2 B3 C4 D5.
                if (dragStart > newpos) {
                    for (int i = newpos; i <= dragStart; i++) {
                        moreCategory.add(categoryBeans.get(i));
                    }

                    if (moreCategory.size() >= 1) {
                        limit = moreCategory.size() - 1;
                        CategoryBeanEA firstBeanEA = moreCategory.get(0);
                        CategoryBeanEA lastBeanEA = moreCategory.get(limit);

                        CategoryUtils.editCategoryLocation(lastBeanEA.getCategory_id(), firstBeanEA.getCategory_sort());

                        for (int i = 0; i < limit; i++) {
                            CategoryUtils.editCategoryLocation
                                    (moreCategory.get(i).getCategory_id(), moreCategory.get(i + 1).getCategory_sort());
                        }

                    }
                } else if (dragStart < newpos) {
                    // Row moved down. Example with B dragged from 1 to 3: the list reads A C D B
                    // E, so the range is C3 D4 B2. C takes B's 2, D takes C's 3 and B takes D's 4.
                    // A drop at the start position writes nothing.
                    for (int i = dragStart; i <= newpos; i++) {
                        moreCategory.add(categoryBeans.get(i));
                    }

                    if (moreCategory.size() >= 1) {
                        limit = moreCategory.size();
                        CategoryBeanEA firstBeanEA = moreCategory.get(0);
                        CategoryBeanEA lastBeanEA = moreCategory.get(limit - 1);

                        CategoryUtils.editCategoryLocation(firstBeanEA.getCategory_id(), lastBeanEA.getCategory_sort());

                        for (int i = 1; i < limit; i++) {

                            CategoryUtils.editCategoryLocation
                                    (moreCategory.get(i).getCategory_id(), moreCategory.get(i - 1).getCategory_sort());
                        }

                    }
                }
                // Only the visible list changes order, so the hidden list is not reloaded.
                setRecyclerViewData(1);

            }
        });


        categoryManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ClickSoundEffectUtils.getInstance(CategoryManagementActivity.this).PlayClick();

                switch (view.getId()) {
                    // A custom category with bills recorded under its name is hidden rather than
                    // deleted, and one without bills is deleted. A built-in category is only ever
                    // hidden.
                    case R.id.cm_gn:
                        CategoryBeanEA categoryBean = categoryBeans.get(position);
                        if (categoryBean.isCategory_customize()) {
                            if (WritePenUtils.findCategoryAlreadyData(categoryBean.getCategory_name())) {
                                CategoryUtils.modifyDisplayStatus(categoryBean.getCategory_id(), 1);
                                toast("该类别以存在数据，无法删除，已为您隐藏");
                            } else
                                CategoryUtils.deleteDataById(categoryBean.getCategory_id());
                        } else
                            CategoryUtils.modifyDisplayStatus(categoryBean.getCategory_id(), 1);

                        // The row is removed locally instead of reloading the visible list. The
                        // hidden list is reloaded because the category may now belong there.
                        categoryManagementAdapter.remove(position);
                        setRecyclerViewData(2);
                        break;
                    default:
                        break;
                }
            }
        });


        // The hidden list shares the row layout. Its ItemTouchHelper is attached, but only the
        // restore button is wired.
        categoryManagementhideAdapter = new CategoryManagementHideAdapter(R.layout.category_management_item, categoryHideBeans);


        ItemDragAndSwipeCallback hideItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(categoryManagementhideAdapter);
        final ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(hideItemDragAndSwipeCallback);
        itemTouchHelper1.attachToRecyclerView(categoryManagementHide);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        categoryManagementHide.setLayoutManager(manager1);
        categoryManagementHide.setAdapter(categoryManagementhideAdapter);


        categoryManagementhideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ClickSoundEffectUtils.getInstance(CategoryManagementActivity.this).PlayClick();

                switch (view.getId()) {
                    case R.id.cm_gn:
                        // Setting display status to 0 moves the category back to the visible list.
                        categoryHideBean = categoryHideBeans.get(position);
                        CategoryUtils.modifyDisplayStatus(categoryHideBean.getCategory_id(), 0);

                        // When the last hidden row is restored, a full reload also collapses the
                        // empty hidden section. Otherwise the visible list is reloaded and the row
                        // is dropped from the hidden adapter locally.
                        if (categoryHideBeans.size() <= 1) {
                            setRecyclerViewData(3);
                        } else {
                            setRecyclerViewData(1);
                            categoryManagementhideAdapter.remove(position);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Holds the hidden row most recently restored. Each restore click overwrites the initial empty
     * bean.
     */
    private CategoryBeanEA categoryHideBean = new CategoryBeanEA();

    /**
     * Receives clicks from the four views the binding class wires: add, return, and the two type
     * tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category_management_add_category:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                editTitle();
                break;
            case R.id.category_management_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;

            case R.id.category_management_expenditure:
                ClickSoundEffectUtils.getInstance(this).PlayClick();


                // The selected tab gets the filled background, tinted at runtime with the theme
                // color string from SharedPreferenceUtils. This requires the drawable to be a
                // GradientDrawable for the cast.
                categoryManagementExpenditure.setBackgroundResource(R.drawable.theme_color_left_bg);
                GradientDrawable myGrad = (GradientDrawable) categoryManagementExpenditure.getBackground();
                myGrad.setColor(Color.parseColor(SharedPreferenceUtils.getInstance().getThemeColor()));
                categoryManagementExpenditure.setTextColor(this.getResources().getColor(R.color.white));

                categoryManagementIncome.setBackgroundResource(R.drawable.white_right_bg);
                categoryManagementIncome.setTextColor(Color.parseColor(SharedPreferenceUtils.getInstance().getThemeColor()));


                // Re-tapping the active tab only restyles it. The lists reload only when the type
                // actually changes.
                if (account_type != 0) {
                    account_type = 0;
                    setRecyclerViewData(3);
                }
                break;
            case R.id.category_management_income:
                ClickSoundEffectUtils.getInstance(this).PlayClick();


                categoryManagementExpenditure.setBackgroundResource(R.drawable.white_left_bg);
                categoryManagementExpenditure.setTextColor(Color.parseColor(SharedPreferenceUtils.getInstance().getThemeColor()));

                categoryManagementIncome.setBackgroundResource(R.drawable.theme_color_right_bg);
                GradientDrawable myGrad1 = (GradientDrawable) categoryManagementIncome.getBackground();
                myGrad1.setColor(Color.parseColor(SharedPreferenceUtils.getInstance().getThemeColor()));
                categoryManagementIncome.setTextColor(this.getResources().getColor(R.color.white));

                // Same as the expenditure case: reload only when the income tab becomes the new
                // selection.
                if (account_type != 1) {
                    account_type = 1;
                    setRecyclerViewData(3);
                }
                break;
            default:
                break;
        }
    }
}
