/*
 * Lists currencies in one flat list grouped under letter headers; each item's type field decides
 * its row kind. Type 1 is a header that shows a letter in a PinnedHolder, and other types are
 * currency rows with a name and an abbreviation. getDefItemViewType returns the item type as the
 * view type, onCreateDefViewHolder builds a PinnedHolder for type 1, and convert casts to that
 * class, so these three methods must stay in step. getLetterPosition gives the list index of a
 * letter header so the list can jump to it.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.utils.ConstantUtils;

import java.util.HashMap;
import java.util.List;

public class SwitchCurrencyAdapter extends BaseQuickAdapter<SwitchCurrencyPingyingBean, BaseViewHolder> {
    private Context context;
    private HashMap<String, Integer> hashMap = new HashMap<>();

    public SwitchCurrencyAdapter(List<SwitchCurrencyPingyingBean> data, Context context) {
        super(R.layout.switch_currency_item, data);
        this.context = context;
        // The two constant arrays are paired by index, so they must stay the same length and in
        // the same order.
        String[] currency_data = ConstantUtils.currency_data;
        int[] currency_img = ConstantUtils.currency_img;
        for (int i = 0; i < currency_data.length; i++) {
            hashMap.put(currency_data[i], currency_img[i]);
        }
    }

    /**
     * 绑定首字母分组头或币种条目的数据
     */
    @Override
    protected void convert(BaseViewHolder helper, SwitchCurrencyPingyingBean item) {
        if (item.getType() == 1) {
            // This cast holds only because onCreateDefViewHolder builds a PinnedHolder for view
            // type 1.
            PinnedHolder holder = (PinnedHolder) helper;
            holder.sci_tip.setText(item.getErif_name());
        } else {
            helper
                    .setText(R.id.sci_name, item.getErif_name())
                    .setText(R.id.sci_abbreviation, item.getErif_abbreviation());
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new PinnedHolder(getItemView(R.layout.item_pinned_header, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    //获取首字母开头的位置
    public int getLetterPosition(String letter) {
        // Returns the index of the first header whose name equals the letter, or -1 if there is
        // none. Currency rows are skipped even when their name matches.
        int position = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getType() == 1 && getData().get(i).getErif_name().equals(letter)) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    protected int getDefItemViewType(int position) {//多布局
        return getItem(position).getType();
    }

    public class PinnedHolder extends BaseViewHolder {
        private TextView sci_tip;

        public PinnedHolder(View view) {
            super(view);
            sci_tip = view.findViewById(R.id.sci_tip);
        }
    }
}
