/*
 * Form that creates a new asset entry from a name and an amount. init limits the amount field to
 * decimal input with at most two fractional digits. The confirm tap checks that both fields are
 * filled and the amount parses, rejects a name that already exists, then stores the entry through
 * AssetStewarUtils and closes the screen on success.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.sql.AssetStewarUtils;

public class AddAssetStewardActivity extends BaseActivity {

    ImageView addAsIvReturn;
    TextView addAsTitle;
    RelativeLayout addAsRlTitle;
    EditText addAsName;
    LinearLayout addAsLlName;
    View addBookVi01;
    EditText addAsAmount;
    LinearLayout addAsLlAmount;
    Button addAsOk;
    LinearLayout addAsLl;

    @Override
    protected void init() {
        setContentView(R.layout.activity_add_asset_steward);
        ButterKnife.bind(this);
        addAsAmount.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addAsAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // Typing a point into an empty field inserts "0." instead, so the text never
                // starts with a bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // The check looks at the whole existing text, not the cursor position. For "12.34"
                // the substring from the point is ".34", length 3, so any further insertion
                // anywhere is dropped. Without a point, eight characters block every insertion, a
                // point included. Deletions still work, because replacing empty input with ""
                // changes nothing.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                } else {
                    if (dest.toString().length() == 8) {
                        return "";
                    }
                }
                // null keeps the typed input as it is.
                return null;
            }
        }});
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_as_iv_return:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                finish();
                break;
            case R.id.add_as_ok:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
                String name = addAsName.getText().toString();
                if (TextUtils.isEmpty(name)){
                    toast("名字不能为空");
                    return;
                }
                String amount = addAsAmount.getText().toString();
                if (TextUtils.isEmpty(amount)){
                    toast("金额不能为空");
                    return;
                }
                double amounts=0.0;
                try {
                    // A parse failure shows the format toast and keeps the form open.
                    amounts = Double.parseDouble(amount);
                }catch (Exception e){
                    toast("金额格式不正确");
                    return;
                }
                if (AssetStewarUtils.assetStewardExists(name)){
                    toast("已存在该资金项");
                }else {
                    // A false result leaves the form open with no message.
                    if (AssetStewarUtils.newAssetSteward(amounts,name,1)){
                        toast("新增成功");
                        finish();
                    }
                }
                break;
        }
    }
}
