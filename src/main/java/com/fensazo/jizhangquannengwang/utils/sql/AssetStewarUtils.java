/*
 * Keeps the asset records in the local DBFlow SQLite table behind AssetStewardBeanEA: it creates,
 * lists, checks names, edits and deletes them, and seeds defaults when the table is empty. Update
 * and delete address rows by as_timestamp, not as_id, so they depend on the creation timestamps
 * set in newAssetSteward and in the seeding loop. Every method catches its own exceptions and
 * reports failure as false, an empty list or no effect.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA_Table;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产管家
 */
public class AssetStewarUtils {

    /**
     * 新建资产选项
     *
     * @param name 资产名字
     * @return 是否成功
     */
    public static boolean newAssetSteward(double monetary, String name, int customize) {
        try {
            AssetStewardBeanEA asset = new AssetStewardBeanEA();
            asset.setAs_name(name);
            asset.setAs_amount(monetary);
            asset.setAs_customize(customize);
            // as_data comes from Utils.getYearMonthDayDate() and is the sort key of the list
            // queries below, while as_timestamp is the millisecond clock value that later
            // identifies the row.
            asset.setAs_data(Utils.getYearMonthDayDate());
            asset.setAs_timestamp(System.currentTimeMillis());
            // save() reports whether DBFlow stored the row, and any exception before or during it
            // yields false.
            return asset.save();
        } catch (Exception e) {
            e.getMessage();
            return false;
        }

    }

    /**
     * 查看是否存在同名资产选项
     *
     * @param newName 资产名字
     * @return 是否存在
     */
    public static boolean assetStewardExists(String newName) {
        try {
            List<AssetStewardBeanEA> sameNameAssets = SQLite.select()
                    .from(AssetStewardBeanEA.class)
                    .where(AssetStewardBeanEA_Table.as_name.eq(newName))
                    .orderBy(AssetStewardBeanEA_Table.as_data, true)
                    .groupBy(NameAlias.of("as_id"))
                    .queryList();
            // A query error goes to the catch and also reports false, so callers get the same
            // answer for "no such name" and for a failed lookup.
            if (sameNameAssets != null && sameNameAssets.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 获取全部数据
     *
     * @return 数据集合
     */
    public static List<AssetStewardBeanEA> getAllAssetSteward() {
        try {
            return SQLite.select()
                    .from(AssetStewardBeanEA.class)
                    .orderBy(AssetStewardBeanEA_Table.as_data, true)
                    .groupBy(NameAlias.of("as_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }

    /**
     * 根据id删除
     */
    public static void deleteDataById(long id) {
        try {
            // The id argument is matched against as_timestamp, the value set at creation, so
            // callers must pass that timestamp.
            SQLite.delete(AssetStewardBeanEA.class)
                    .where(AssetStewardBeanEA_Table.as_timestamp.eq(id))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 修改资产
     *
     * @param id      唯一key
     * @param newName  新名字
     * @param newMonetary 新金额
     */
    public static void updateAssetStewar(long id, String newName, double newMonetary) {
        try {
            SQLite.update(AssetStewardBeanEA.class)
                    .set(
                            AssetStewardBeanEA_Table.as_name.eq(newName),
                            AssetStewardBeanEA_Table.as_amount.eq(newMonetary))
                    .where(AssetStewardBeanEA_Table.as_timestamp.eq(id))
                    .execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * 初始化资产数据
     */
    public static void nitializationAssetStewarBean(String[] assetName) {
        List<AssetStewardBeanEA> allAssetSteward = getAllAssetSteward();
        // Seeding runs only when the list is empty, and since getAllAssetSteward returns an empty
        // list on a query error, an error also leads here.
        if (allAssetSteward == null || allAssetSteward.size() <= 0) {
            LogUtils.i("开始初始化");
            //初始化数据
            long dangqian = System.currentTimeMillis();

            for (int i = 0; i < assetName.length; i++) {
                try {
                    AssetStewardBeanEA asset = new AssetStewardBeanEA();
                    asset.setAs_name(assetName[i]);
                    asset.setAs_amount(0.0);
                    asset.setAs_customize(0);
                    asset.setAs_data(Utils.getYearMonthDayDate());
                    // Adding the index keeps each seeded timestamp distinct: with clock value T
                    // and three names, the rows get T, T+1 and T+2, which the timestamp-based
                    // update and delete can tell apart.
                    asset.setAs_timestamp(dangqian + i);
                    // Each save sits in its own try, so a failing name is skipped and the loop
                    // continues with the next one.
                    asset.save();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }
}
