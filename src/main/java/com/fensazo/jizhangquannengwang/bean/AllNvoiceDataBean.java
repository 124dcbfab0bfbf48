package com.fensazo.jizhangquannengwang.bean;

/**
 * Holds one set of invoice header details: a timestamp, a starting-time string and six text
 * fields. Each text getter returns an empty string instead of null, and each text setter stores an
 * empty string when given null. Code that reads through the getters therefore never sees null for
 * those six fields. toString reads the fields directly instead.
 */
public class AllNvoiceDataBean {

    /**
     * Stays 0 until it is set.
     */
    private long use_invoice_timestamp;
    /**
     * Has no null handling, unlike the text fields below, so its getter can return null.
     */
    private String use_invoice_starting_time;
    private String use_invoice_name;//抬头名称
    private String use_invoice_number;
    private String use_invoice_unit_address; //单位地址
    private String use_invoice_telephone_number;//抬头电话
    private String use_invoice_bank; //开户行
    private String use_invoice_silver_account;//银行账号

    public long getUse_invoice_timestamp() {
        return use_invoice_timestamp;
    }

    public void setUse_invoice_timestamp(long use_invoice_timestamp) {
        this.use_invoice_timestamp = use_invoice_timestamp;
    }

    public String getUse_invoice_starting_time() {
        return use_invoice_starting_time;
    }

    public void setUse_invoice_starting_time(String use_invoice_starting_time) {
        this.use_invoice_starting_time = use_invoice_starting_time;
    }

    public String getUse_invoice_name() {
        // A field that was never set is still null, and the getter hides that by returning an
        // empty string.
        return use_invoice_name == null ? "" : use_invoice_name;
    }

    public void setUse_invoice_name(String use_invoice_name) {
        // Because null becomes an empty string here, a text field is null only if its setter was
        // never called.
        if (use_invoice_name == null) {
            use_invoice_name = "";
        }
        this.use_invoice_name = use_invoice_name;
    }

    public String getUse_invoice_number() {
        return use_invoice_number == null ? "" : use_invoice_number;
    }

    public void setUse_invoice_number(String use_invoice_number) {
        if (use_invoice_number == null) {
            use_invoice_number = "";
        }
        this.use_invoice_number = use_invoice_number;
    }

    public String getUse_invoice_unit_address() {
        return use_invoice_unit_address == null ? "" : use_invoice_unit_address;
    }

    public void setUse_invoice_unit_address(String use_invoice_unit_address) {
        if (use_invoice_unit_address == null) {
            use_invoice_unit_address = "";
        }
        this.use_invoice_unit_address = use_invoice_unit_address;
    }

    public String getUse_invoice_telephone_number() {
        return use_invoice_telephone_number == null ? "" : use_invoice_telephone_number;
    }

    public void setUse_invoice_telephone_number(String use_invoice_telephone_number) {
        if (use_invoice_telephone_number == null) {
            use_invoice_telephone_number = "";
        }
        this.use_invoice_telephone_number = use_invoice_telephone_number;
    }

    public String getUse_invoice_bank() {
        return use_invoice_bank == null ? "" : use_invoice_bank;
    }

    public void setUse_invoice_bank(String use_invoice_bank) {
        if (use_invoice_bank == null) {
            use_invoice_bank = "";
        }
        this.use_invoice_bank = use_invoice_bank;
    }

    public String getUse_invoice_silver_account() {
        return use_invoice_silver_account == null ? "" : use_invoice_silver_account;
    }

    public void setUse_invoice_silver_account(String use_invoice_silver_account) {
        if (use_invoice_silver_account == null) {
            use_invoice_silver_account = "";
        }
        this.use_invoice_silver_account = use_invoice_silver_account;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so an unset text field prints as null rather than as empty.
        // The starting time is printed without quotes, unlike the other strings.
        return "AllNvoiceDataBean{" +
                "use_invoice_timestamp=" + use_invoice_timestamp +
                ", use_invoice_starting_time=" + use_invoice_starting_time +
                ", use_invoice_name='" + use_invoice_name + '\'' +
                ", use_invoice_number='" + use_invoice_number + '\'' +
                ", use_invoice_unit_address='" + use_invoice_unit_address + '\'' +
                ", use_invoice_telephone_number='" + use_invoice_telephone_number + '\'' +
                ", use_invoice_bank='" + use_invoice_bank + '\'' +
                ", use_invoice_silver_account='" + use_invoice_silver_account + '\'' +
                '}';
    }
}
