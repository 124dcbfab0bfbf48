/*
 * DBFlow model whose column mapping lives in InvoiceAssistantBeanEA_Table. There the database key
 * is ia_id, an auto-increment integer written back to the model after insert. ia_timestamp is an
 * ordinary column with no unique constraint. The date is stored as a number through DBFlow's
 * DateConverter, and every text field can be null both in the object and in the table.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * One invoice heading. ia_timestamp is the record key; ia_synchronization_status is 0 synced,
 * 1 new, 2 edited, 3 deleted and pending.
 */
public class InvoiceAssistantBeanEA extends BaseModel {
    /**
     * Zero in a new object. The table adapter treats zero or less as not yet stored, so saving
     * inserts a row and then sets this field to the new row id.
     */
    private int ia_id;
    private long ia_timestamp;
    /**
     * A null date is stored as NULL and read back as null.
     */
    private Date ia_date;
    private String ia_name;
    private String ia_tax_number;
    private String ia_unit_address;
    private String ia_telephone_number;
    private String ia_bank_account;
    private String ia_bank_account_number;
    /**
     * Starts at 0 in a new object, so a caller that marks a record as new must set 1 itself. The
     * setter accepts any int.
     */
    private int ia_synchronization_status;
    private String ia_user_id;

    public int getIa_id() {
        return ia_id;
    }

    public void setIa_id(int ia_id) {
        this.ia_id = ia_id;
    }

    public long getIa_timestamp() {
        return ia_timestamp;
    }

    public void setIa_timestamp(long ia_timestamp) {
        this.ia_timestamp = ia_timestamp;
    }

    public Date getIa_date() {
        return ia_date;
    }

    public void setIa_date(Date ia_date) {
        this.ia_date = ia_date;
    }

    public String getIa_name() {
        return ia_name;
    }

    public void setIa_name(String ia_name) {
        this.ia_name = ia_name;
    }

    /**
     * Returned as stored, null included; InvoiceAssistantAdapter joins it to a label with string
     * concatenation.
     */
    public String getIa_tax_number() {
        return ia_tax_number;
    }

    public void setIa_tax_number(String ia_tax_number) {
        this.ia_tax_number = ia_tax_number;
    }

    public String getIa_unit_address() {
        return ia_unit_address;
    }

    public void setIa_unit_address(String ia_unit_address) {
        this.ia_unit_address = ia_unit_address;
    }

    public String getIa_telephone_number() {
        return ia_telephone_number;
    }

    public void setIa_telephone_number(String ia_telephone_number) {
        this.ia_telephone_number = ia_telephone_number;
    }

    public String getIa_bank_account() {
        return ia_bank_account;
    }

    public void setIa_bank_account(String ia_bank_account) {
        this.ia_bank_account = ia_bank_account;
    }

    public String getIa_bank_account_number() {
        return ia_bank_account_number;
    }

    public void setIa_bank_account_number(String ia_bank_account_number) {
        this.ia_bank_account_number = ia_bank_account_number;
    }

    public int getIa_synchronization_status() {
        return ia_synchronization_status;
    }

    public void setIa_synchronization_status(int ia_synchronization_status) {
        this.ia_synchronization_status = ia_synchronization_status;
    }

    public String getIa_user_id() {
        return ia_user_id;
    }

    public void setIa_user_id(String ia_user_id) {
        this.ia_user_id = ia_user_id;
    }

    @Override
    public String toString() {
        // Prints every field, the bank and tax details included, so any log of this string
        // contains them all.
        return "InvoiceAssistantBeanEA{" +
                "ia_id=" + ia_id +
                ", ia_timestamp=" + ia_timestamp +
                ", ia_date=" + ia_date +
                ", ia_name='" + ia_name + '\'' +
                ", ia_tax_number='" + ia_tax_number + '\'' +
                ", ia_unit_address='" + ia_unit_address + '\'' +
                ", ia_telephone_number='" + ia_telephone_number + '\'' +
                ", ia_bank_account='" + ia_bank_account + '\'' +
                ", ia_bank_account_number='" + ia_bank_account_number + '\'' +
                ", ia_synchronization_status=" + ia_synchronization_status +
                ", ia_user_id='" + ia_user_id + '\'' +
                '}';
    }
}
