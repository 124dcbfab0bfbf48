/*
 * Tests CategoryUtils on the app database: seeding type 0 and type 1 names, custom categories
 * going last, hiding, moving and deleting categories, and upgrading a version 1 database that
 * lacks the later columns.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryUtilsTest {

    private void seed() {
        // The first array is stored as type 0 (餐饮, 购物) and the second as type 1 (工资, 奖金, 理财),
        // giving five rows in the order given.
        CategoryUtils.nitializationCategoryBean(new String[]{"餐饮", "购物"}, new String[]{"工资", "奖金", "理财"});
    }

    @Test
    public void categoriesAreSeededOnceAndSortedPerType() {
        seed();
        // The second seed adds nothing, so five rows remain.
        seed();
        assertEquals(5, CategoryUtils.getAllCategoryBeanList().size());
        List<CategoryBeanEA> pay = CategoryUtils.getCategoryBeanList(1);
        assertEquals("工资", pay.get(0).getCategory_name());
        assertEquals("理财", pay.get(2).getCategory_name());
        assertTrue(CategoryUtils.whetherQueryAlreadyExists("购物"));
        assertFalse(CategoryUtils.whetherQueryAlreadyExists("旅行"));
    }

    @Test
    public void newCategoryGoesLast() {
        assertTrue(CategoryUtils.newCategory("旅行", 0, 0, true));
        // Deleting the only row empties the table, so the seed below starts from an empty table.
        CategoryUtils.deleteDataById(CategoryUtils.getAllCategoryBeanList().get(0).getCategory_id());
        seed();
        assertTrue(CategoryUtils.newCategory("旅行", 0, 0, true, "s_1"));
        CategoryBeanEA added = CategoryUtils.getCategoryBeanList(0).get(2);
        assertEquals("旅行", added.getCategory_name());
        // The new category comes after the two seeded type 0 categories: third, at index 2, with
        // sort 3.
        assertEquals(3, added.getCategory_sort());
        assertTrue(added.isCategory_customize());
        assertEquals("s_1", added.getCategory_avatar());
    }

    @Test
    public void hiddenAndMovedCategories() {
        seed();
        List<CategoryBeanEA> income = CategoryUtils.getCategoryBeanList(0);
        CategoryUtils.modifyDisplayStatus(income.get(0).getCategory_id(), 1);
        // The two-argument call leaves out the hidden category. getCategoryBeanList(0) still
        // counts it, so one row is left after 购物 is deleted below.
        assertEquals(1, CategoryUtils.getCategoryBeanList(0, 0).size());
        CategoryUtils.editCategoryLocation(income.get(0).getCategory_id(), 5);
        // Moving 餐饮 to 5 places it after 购物, at index 1.
        assertEquals("餐饮", CategoryUtils.getCategoryBeanList(0).get(1).getCategory_name());
        CategoryUtils.deleteDataById(income.get(1).getCategory_id());
        assertEquals(1, CategoryUtils.getCategoryBeanList(0).size());
    }

    @Test
    public void version1DatabaseGetsTheNewColumnsOnUpgrade() {
        // Creates the app's database file with only the version 1 columns and one row, and closes
        // it before the app opens it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("BooKKeeping.db"), null);
        old.execSQL("CREATE TABLE `CategoryBeanEA`(`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_timestamp` INTEGER, "
                + "`category_type` INTEGER, `category_display_state` INTEGER, `category_name` TEXT)");
        old.execSQL("INSERT INTO `CategoryBeanEA`(`category_type`,`category_display_state`,`category_name`) VALUES (0,0,'餐饮')");
        old.setVersion(1);
        old.close();
        // The first CategoryUtils call opens and upgrades the file. The old row must survive, and
        // the new row must carry the avatar and the custom flag.
        assertTrue(CategoryUtils.newCategory("旅行", 0, 0, true, "s_1"));
        List<CategoryBeanEA> all = CategoryUtils.getAllCategoryBeanList();
        assertEquals("餐饮", all.get(0).getCategory_name());
        assertEquals("s_1", all.get(1).getCategory_avatar());
        assertTrue(all.get(1).isCategory_customize());
    }
}
