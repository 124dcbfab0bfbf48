/*
 * Exports bills after a runtime storage-permission request; the export key asks for read and write
 * storage access, and export runs only if access is granted. export reads the current book's
 * bills, writes them as UTF-8 CSV under a timestamped name in Downloads and then shows the full
 * path. csv quotes the free-text fields.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 导出文件: writes the current book's bills to a CSV file in the public Downloads folder (after
 * the storage permission is granted), one line per bill under a header line, and shows where it
 * went.
 */
public class ExportDataActivity extends BaseActivity implements View.OnClickListener {
    TextView edPath;

    @Override
    protected void init() {
        setContentView(R.layout.activity_export_data);
        edPath = findViewById(R.id.ed_path);
        findViewById(R.id.ed_iv_return).setOnClickListener(this);
        findViewById(R.id.ed_export).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ClickSoundEffectUtils.getInstance(this).PlayClick();
        switch (view.getId()) {
            case R.id.ed_iv_return:
                finish();
                break;
            case R.id.ed_export:
                AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(permissions -> export())
                        .onDenied(permissions -> toast("权限请求失败"))
                        .start();
                break;
        }
    }

    private void export() {
        // An empty or missing list stops here, so no file is created for an empty book.
        List<WritePenBeanEA> bills = WritePenUtils.getBookWritePenType(SharedPreferenceUtils.getInstance().getBookId());
        if (bills == null || bills.size() == 0) {
            toast("当前账本没有账单");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates the Downloads folder if needed; a folder that still can't be written to fails in
        // the try below.
        dir.mkdirs();
        // The name carries the export time to the second, in yyyyMMddHHmmss form.
        File file = new File(dir, "账单_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".csv");
        // try-with-resources closes the writer, flushing it, on both success and failure.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), Charset.forName("UTF-8"))) {
            writer.write("时间,类型,金额,类别,账户,备注\n");
            for (WritePenBeanEA bill : bills) {
                // Type 0 is written as expense and any other type as income; the amount uses
                // Locale.US, so 12.5 becomes "12.50" with a point, where a comma decimal separator
                // would split the amount into two columns.
                writer.write(csv(bill.getWp_data() == null ? "" : format.format(bill.getWp_data())) + ","
                        + (bill.getWp_type() == 0 ? "支出" : "收入") + ","
                        + String.format(Locale.US, "%.2f", bill.getWp_amount_money()) + ","
                        + csv(bill.getWp_source_use()) + ","
                        + csv(bill.getWp_saccount_type()) + ","
                        + csv(bill.getWp_remarks()) + "\n");
            }
        } catch (Exception e) {
            // Any failure, from opening the file to writing a line, ends here and leaves the path
            // text unchanged.
            LogUtils.i("导出失败" + e.toString());
            toast("导出失败");
            return;
        }
        edPath.setText("已导出到：" + file.getAbsolutePath());
        toast("导出成功");
    }

    /**
     * Quotes a field that holds a comma, a quote or a line break, doubling its quotes.
     */
    private static String csv(String value) {
        // Null fields become empty cells.
        if (value == null) {
            return "";
        }
        // For example, the value a,"b" is written as "a,""b""" so that it stays one cell.
        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}
