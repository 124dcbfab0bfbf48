/*
 * Shows one saved invoice entry and lets the user edit or delete it. The entry key comes from the
 * long "id" extra. setData fetches the entries matching that key from InvoiceAssistantUtils and
 * fills the text views from the first one. It runs again in onRestart, so changes made on the edit
 * screen appear on return. Modify opens AddInvoiceAssistantActvity with the same key, and delete
 * asks for confirmation in a dialog before removing the entry and closing.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.InvoiceAssistantUtils;

import java.util.Date;
import java.util.List;

public class InvoiceDetailsActivity extends BaseActivity {

    ImageView idIvReturn;
    TextView idSelectedDate;
    RelativeLayout idTitle;
    TextView idName;
    TextView idTaxNumber;
    TextView idUnitAddress;
    TextView idTelephoneNumber;
    TextView idBankAccount;
    TextView idBankAccountNumber;
    LinearLayout idLl;
    Button idModify;
    Button idDelete;
    TextView idCreationTime;
    /**
     * Stays 0 when the extra is missing; the modify button then does nothing.
     */
    private long id = 0;

    @Override
    protected void init() {
        setContentView(R.layout.activity_invoice_details);
        ButterKnife.bind(this);
        id = getIntent().getLongExtra("id",0);
        setData();
    }

    private void setData() {

           List<InvoiceAssistantBeanEA > invoiceAssistantBeans = InvoiceAssistantUtils.getAllInvoiceAssistant(id);
        // A null or empty result leaves every text view as the layout set it.
        if (invoiceAssistantBeans!=null&& invoiceAssistantBeans.size()>0){
            InvoiceAssistantBeanEA invoiceAssistantBeanEA = invoiceAssistantBeans.get(0);
            String ia_name = invoiceAssistantBeanEA.getIa_name();
            String ia_tax_number = invoiceAssistantBeanEA.getIa_tax_number();
            String ia_unit_address = invoiceAssistantBeanEA.getIa_unit_address();
            String ia_telephone_number = invoiceAssistantBeanEA.getIa_telephone_number();
            String ia_bank_account = invoiceAssistantBeanEA.getIa_bank_account();
            String ia_bank_account_number = invoiceAssistantBeanEA.getIa_bank_account_number();
            Date ia_date = invoiceAssistantBeanEA.getIa_date();
            String dateToString = Utils.getTheDatePartString(ia_date, 7, "yyyy-MM-dd HH:mm");
            idName.setText(ia_name);
            idTaxNumber.setText(ia_tax_number);
            // Optional fields show the placeholder "(无)" when null or empty; name and tax number
            // are shown as stored.
            idUnitAddress.setText(TextUtils.isEmpty(ia_unit_address)?"(无)":ia_unit_address);
            idTelephoneNumber.setText(TextUtils.isEmpty(ia_telephone_number)?"(无)":ia_telephone_number);
            idBankAccount.setText(TextUtils.isEmpty(ia_bank_account)?"(无)":ia_bank_account);
            idBankAccountNumber.setText(TextUtils.isEmpty(ia_bank_account_number)?"(无)":ia_bank_account_number);
            idCreationTime.setText(dateToString);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns to the front after being stopped, such as after
        // the edit screen finishes, so the shown values are refreshed then.
        setData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                finish();
                break;
            case R.id.id_modify:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                if (id!=0){
                    Intent intent = new Intent(this,AddInvoiceAssistantActvity.class);
                    // Unlike the add button on the list screen, which passes no extras, this
                    // passes type 1 and the entry key.
                    intent.putExtra("type",1);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                break;
            case R.id.id_delete:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                showDeleteDialog();
                break;
        }
    }
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        TextView textView = inflate.findViewById(R.id.fd_link);
        textView.setText("您确定删除该发票信息吗？");
        builder.setView(inflate);
        // Not cancelable, so back and outside taps do not close it; only the two buttons do.
        builder.setCancelable(false);
        // show returns the dialog, which both button listeners capture so they can dismiss it.
        AlertDialog dialog = builder.show();
        //取消
        inflate.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        inflate.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the same key used for loading; when this screen was opened from the
                // list, that screen reloads in its onResume.
                InvoiceAssistantUtils.deleteNotSynchronized(id);
                Toast.makeText(InvoiceDetailsActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // Dismissing first keeps the dialog from being left attached to a finishing
                // activity.
                finish();
            }
        });
    }
}
