package com.fensazo.jizhangquannengwang.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoiceAssistantUtilsTest {

    private InvoiceAssistantBeanEA saveOne() {
        assertTrue(InvoiceAssistantUtils.newInvoiceAssistant("某公司", "91110000", "北京", "010-1", "工商银行", "6222"));
        return InvoiceAssistantUtils.getAllInvoiceAssistant().get(0);
    }

    @Test
    public void invoiceIsSavedAndUpdatedByTimestamp() {
        InvoiceAssistantBeanEA invoice = saveOne();
        assertEquals(1, invoice.getIa_synchronization_status());
        assertTrue(InvoiceAssistantUtils.updateInvoiceAssistant(invoice.getIa_timestamp(), "新公司", "91110001", "上海", "021-1", "建设银行", "6227"));
        InvoiceAssistantBeanEA updated = InvoiceAssistantUtils.getAllInvoiceAssistant(invoice.getIa_timestamp()).get(0);
        assertEquals("新公司", updated.getIa_name());
        assertEquals("建设银行", updated.getIa_bank_account());
        assertEquals("6227", updated.getIa_bank_account_number());
        assertEquals(2, updated.getIa_synchronization_status());
    }

    @Test
    public void deletedInvoiceIsHiddenUntilSyncRemovesIt() {
        long timestamp = saveOne().getIa_timestamp();
        InvoiceAssistantUtils.deleteNotSynchronized(timestamp);
        assertEquals(0, InvoiceAssistantUtils.getAllInvoiceAssistant().size());
        assertEquals(3, InvoiceAssistantUtils.getAllInvoiceAssistantSynchronized().get(0).getIa_synchronization_status());
        InvoiceAssistantUtils.deleteInvoiceAssistant(timestamp);
        assertEquals(0, InvoiceAssistantUtils.getAllInvoiceAssistantSynchronized().size());
    }
}
