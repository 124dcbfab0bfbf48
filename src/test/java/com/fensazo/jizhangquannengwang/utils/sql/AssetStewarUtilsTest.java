package com.fensazo.jizhangquannengwang.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetStewarUtilsTest {

    @Test
    public void assetsAreSeededOnceThenEditedAndDeletedByTimestamp() {
        AssetStewarUtils.nitializationAssetStewarBean(new String[]{"现金", "银行卡"});
        AssetStewarUtils.nitializationAssetStewarBean(new String[]{"现金", "银行卡"});
        // Timestamps are the keys; Robolectric's clock stands still until it is moved on.
        SystemClock.sleep(10);
        assertTrue(AssetStewarUtils.newDataById(50, "支付宝", 1));
        List<AssetStewardBeanEA> all = AssetStewarUtils.getAllAssetSteward();
        assertEquals(3, all.size());
        assertTrue(AssetStewarUtils.getAssetSteward("银行卡"));
        AssetStewarUtils.updateAssetStewar(all.get(1).getAs_timestamp(), "储蓄卡", 20);
        assertFalse(AssetStewarUtils.getAssetSteward("银行卡"));
        AssetStewarUtils.deleteDataById(all.get(0).getAs_timestamp());
        all = AssetStewarUtils.getAllAssetSteward();
        assertEquals(2, all.size());
        assertEquals("储蓄卡", all.get(0).getAs_name());
        assertEquals(20, all.get(0).getAs_amount(), 0);
    }
}
