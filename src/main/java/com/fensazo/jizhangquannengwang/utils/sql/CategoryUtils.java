/*
 * Manages the income and expense categories in the DBFlow table behind CategoryBeanEA, whose
 * category_sort value sets the order of every list query. New categories are appended after the
 * highest sort in the whole table, while seeding numbers each type from 0. After seeding, both
 * types therefore start at 0, and later additions continue from the larger of the two. Delete,
 * visibility changes and reordering address rows by category_id. Seeding runs only on an empty
 * table and writes type 0 for the income names and type 1 for the pay names, all with display
 * state 0.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA_Table;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class CategoryUtils {

    public static boolean newCategory(String categoryName, int catergoryType, int displayState, boolean catergoryCustomize) {

        try {

            // Reading the whole table sorted ascending puts the highest sort last, where the next
            // statement reads it.
            List<CategoryBeanEA> selectList = SQLite.select()
                    .from(CategoryBeanEA.class)
                    .orderBy(CategoryBeanEA_Table.category_sort, true)
                    .queryList();

            // The new sort is one past the highest sort across all types. For example, sorts 0 to
            // 9 give 10. On an empty table it is 0.
            int sort = selectList.isEmpty() ? 0 : selectList.get(selectList.size() - 1).getCategory_sort() + 1;

            LogUtils.i("当前创建的::::"+sort);

            CategoryBeanEA categoryBeanEA = new CategoryBeanEA();
            categoryBeanEA.setCategory_name(categoryName);
            // category_timestamp takes the current clock here, whereas seeding uses consecutive
            // values from a single clock reading.
            categoryBeanEA.setCategory_timestamp(System.currentTimeMillis());
            categoryBeanEA.setCategory_type(catergoryType);
            categoryBeanEA.setCategory_sort(sort);
            categoryBeanEA.setCategory_customize(catergoryCustomize);
            categoryBeanEA.setCategory_display_state(displayState);
            return categoryBeanEA.save();


        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }


    /**
     * Same as the four-argument overload but also sets category_avatar, which that overload leaves
     * unset.
     */
    public static boolean newCategory(String categoryName, int catergoryType, int displayState, boolean catergoryCustomize, String avatar) {

        try {

            List<CategoryBeanEA> selectList = SQLite.select()
                    .from(CategoryBeanEA.class)
                    .orderBy(CategoryBeanEA_Table.category_sort, true)
                    .queryList();

            int sort = selectList.isEmpty() ? 0 : selectList.get(selectList.size() - 1).getCategory_sort() + 1;

            LogUtils.i("当前创建的"+sort);

            CategoryBeanEA categoryBeanEA = new CategoryBeanEA();
            categoryBeanEA.setCategory_name(categoryName);
            categoryBeanEA.setCategory_timestamp(System.currentTimeMillis());
            categoryBeanEA.setCategory_type(catergoryType);
            categoryBeanEA.setCategory_sort(sort);
            categoryBeanEA.setCategory_customize(catergoryCustomize);
            categoryBeanEA.setCategory_avatar(avatar);
            categoryBeanEA.setCategory_display_state(displayState);
            return categoryBeanEA.save();


        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 根据分类删除选项
     *
     * @param id 选项id
     */
    public static void deleteDataById(int id) {
        try {
            // Rows are matched by category_id, and no error reaches the caller.
            SQLite.delete(CategoryBeanEA.class).where(CategoryBeanEA_Table.category_id.eq(id)).execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 修改分类选项显示状态
     *
     * @param id 选项id
     */
    public static void modifyDisplayStatus(int id, int displayStatus) {
        try {
            SQLite.update(CategoryBeanEA.class)
                    .set(CategoryBeanEA_Table.category_display_state.eq(displayStatus))
                    .where(CategoryBeanEA_Table.category_id.eq(id))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 获取全部
     *
     * @return 全部分类选项
     */
    public static List<CategoryBeanEA> getAllCategoryBeanList() {
        try {

            return SQLite.select()
                    .from(CategoryBeanEA.class)
                    .orderBy(CategoryBeanEA_Table.category_sort, true)
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 查询分类是否重名
     *
     * @param caterName
     * @return 是否存在
     */
    public static boolean whetherQueryAlreadyExists(String caterName) {
        try {
            List<CategoryBeanEA> categoryBeanEAS = SQLite.select()
                    .from(CategoryBeanEA.class)
                    .where(CategoryBeanEA_Table.category_name.eq(caterName))
                    .orderBy(CategoryBeanEA_Table.category_id, true)
                    .queryList();
            // The name is matched across both category types, so an income name also blocks the
            // same expense name; a query error counts as no duplicate.
            return categoryBeanEAS != null && categoryBeanEAS.size() > 0;

        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 获取同一类的分类
     *
     * @param bookType 账本类型，同类分类
     * @return 同类排序的选项
     */
    public static List<CategoryBeanEA> getCategoryBeanList(int bookType) {
        try {

            return SQLite.select()
                    .from(CategoryBeanEA.class)
                    .where(CategoryBeanEA_Table.category_type.is(bookType))
                    .orderBy(CategoryBeanEA_Table.category_sort, true)
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 重新排序
     * @param id
     * @param sort
     */
    public static void editCategoryLocation(int id, int sort) {
        // Unlike the other methods here, this runs without a try block, so a database exception
        // reaches the caller. Only the given row changes, so swapping two positions takes two
        // calls.
        SQLite.update(CategoryBeanEA.class)
                .set(CategoryBeanEA_Table.category_sort.eq(sort))
                .where(CategoryBeanEA_Table.category_id.eq(id))
                .execute();
    }

    /**
     * 获取同一类的分类和显示的
     *
     * @param bookType 账本类型，同类分类
     * @return 同类排序的选项
     */
    public static List<CategoryBeanEA> getCategoryBeanList(int bookType,int displayState) {
        try {
            // A row must match both the category type and the exact display state, and results are
            // sorted by category_sort ascending.
            return SQLite.select()
                    .from(CategoryBeanEA.class)
                    .where(CategoryBeanEA_Table.category_type.is(bookType),
                            CategoryBeanEA_Table.category_display_state.eq(displayState))
                    .orderBy(CategoryBeanEA_Table.category_sort, true)
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            ArrayList<CategoryBeanEA> categories = new ArrayList<>();
            // The message is logged before the empty list is returned, so a failure appears in the
            // log while the caller simply sees no categories.
            LogUtils.i(e.getMessage());
            return categories;
        }
    }

    /**
     * 初始化分类
     */
    public static void nitializationCategoryBean(String incomeCategoryName[],String payCategoryName[]) {
        List<CategoryBeanEA> allCategoryBeanList = getAllCategoryBeanList();
        // An empty result, including the empty list returned after a query error, triggers seeding
        // of both arrays.
        if (allCategoryBeanList == null || allCategoryBeanList.size() <= 0) {
            //初始化数据
            long dangqian = System.currentTimeMillis();
            for (int i = 0; i < incomeCategoryName.length; i++) {
                try {
                    CategoryBeanEA category = new CategoryBeanEA();
                    category.setCategory_name(incomeCategoryName[i]);
                    category.setCategory_timestamp(dangqian + i);
                    category.setCategory_type(0);
                    category.setCategory_customize(false);
                    category.setCategory_display_state(0);
                    // The sort follows the array index, so income categories list in the order
                    // given by incomeCategoryName.
                    category.setCategory_sort(i);
                    category.save();
                } catch (Exception e) {
                    e.getMessage();
                    LogUtils.i(e.getMessage());
                }
            }
            // Pay timestamps start one past this value: with clock T and three income names, the
            // income rows get T to T+2, nowCurrent is T+3 and the pay rows start at T+4, so no pay
            // timestamp repeats an income one.
            long nowCurrent = (dangqian + incomeCategoryName.length);
            for (int i = 0; i < payCategoryName.length; i++) {
                try {
                    CategoryBeanEA category = new CategoryBeanEA();
                    category.setCategory_name(payCategoryName[i]);
                    category.setCategory_timestamp(nowCurrent+1 + i);
                    category.setCategory_type(1);
                    category.setCategory_customize(false);
                    category.setCategory_display_state(0);
                    // The sort restarts at 0 for the pay type, since getCategoryBeanList filters
                    // by type before ordering.
                    category.setCategory_sort(i);
                    category.save();
                } catch (Exception e) {
                    e.getMessage();
                    LogUtils.i(e.getMessage());
                }
            }
        }
    }
}
