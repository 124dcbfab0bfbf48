/*
 * Seeds the asset accounts twice with the same two names and expects two rows, so the second
 * seeding adds nothing.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding, editing and deleting accounts by their timestamps: FundAccountsTest, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AssetStewarUtilsTest {

    @Test
    public void assetsAreSeededOnce() {
        AssetStewarUtils.nitializationAssetStewarBean(new String[]{"现金", "银行卡"});
        AssetStewarUtils.nitializationAssetStewarBean(new String[]{"现金", "银行卡"});
        assertEquals(2, AssetStewarUtils.getAllAssetSteward().size());
    }
}
