/*
 * Screen for creating or editing a saved invoice record. The "type" extra picks the mode: 1 loads
 * the record named by the "id" extra into the fields and titles the screen for editing, while any
 * other value starts blank. On confirm, name and tax number are required, the other four fields
 * are saved as typed even when empty, and the record is created or updated through
 * InvoiceAssistantUtils.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.sql.InvoiceAssistantUtils;

import java.util.List;

public class AddInvoiceAssistantActvity extends BaseActivity {

    ImageView aiaIvReturn;
    TextView aiaSelectedDate;
    RelativeLayout aiaTitle;
    EditText aiaName;
    EditText aiaTaxNumber;
    EditText aiaUnitAddress;
    EditText aiaTelephoneNumber;
    EditText aiaBankAccount;
    EditText aiaBankAccountNumber;
    View aiaVi;
    Button aiaOk;
    /**
     * 0 means create; the confirm handler sends every other value down the update path.
     */
    private int type = 0;
    /**
     * Read from the intent only when type is 1; 0 means there is no record to edit.
     */
    private long id = 0;

    @Override
    protected void init() {
        setContentView(R.layout.activity_add_invoice_assistant);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            id = getIntent().getLongExtra("id", 0);
            setData();
            aiaSelectedDate.setText("修改发票信息");
        } else {
            aiaSelectedDate.setText("新增发票");
        }
    }

    private void setData() {
        if (id != 0) {
            // Only the first row of the returned list is shown; an empty or null list leaves the
            // fields blank with no message.
            List<InvoiceAssistantBeanEA> list = InvoiceAssistantUtils.getAllInvoiceAssistant(id);
            if (list != null && list.size() > 0) {
                InvoiceAssistantBeanEA invoice = list.get(0);
                aiaName.setText(invoice.getIa_name());
                aiaTaxNumber.setText(invoice.getIa_tax_number());
                aiaUnitAddress.setText(invoice.getIa_unit_address());
                aiaTelephoneNumber.setText(invoice.getIa_telephone_number());
                aiaBankAccount.setText(invoice.getIa_bank_account());
                aiaBankAccountNumber.setText(invoice.getIa_bank_account_number());
            }
        } else {
            toast("发票异常");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aia_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.aia_ok:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                String name = aiaName.getText().toString();
                if (TextUtils.isEmpty(name)){
                    toast("名字不能为空");
                    return;
                }
                String numbers = aiaTaxNumber.getText().toString();
                if (TextUtils.isEmpty(numbers)){
                    toast("税号不能为空");
                    return;
                }


                // init tests type == 1 but this tests type == 0, so a type such as 2 shows the
                // new-invoice title yet takes the update branch, where id is still 0 and the 发票异常
                // toast appears.
                if (type == 0) {
                    if (InvoiceAssistantUtils.newInvoiceAssistant(name, numbers,
                            aiaUnitAddress.getText().toString(), aiaTelephoneNumber.getText().toString(),
                            aiaBankAccount.getText().toString(), aiaBankAccountNumber.getText().toString())) {
                        toast("新建发票成功");
                        // Create closes the screen on success, but update below keeps it open, so
                        // the user stays on the edited form.
                        finish();
                    } else {
                        toast("新建发票失败");
                    }
                } else {
                    if (id != 0) {
                        if (InvoiceAssistantUtils.updateInvoiceAssistant(id, name,
                                numbers, aiaUnitAddress.getText().toString(),
                                aiaTelephoneNumber.getText().toString(),
                                aiaBankAccount.getText().toString(),
                                aiaBankAccountNumber.getText().toString())) {
                            toast("修改成功！");
                        } else {
                            toast("修改失败！");
                        }
                    } else {
                        toast("发票异常");
                    }

                }
                break;
        }
    }
}
