/*
 * Orders currency entries by the uppercased pinyin initials of their erif_name, comparing the
 * strings lexicographically; if either entry is null, the pair counts as equal.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.utils.PinyinUtil;

import java.util.Comparator;

class LetterComparator implements Comparator<SwitchCurrencyPingyingBean> {
    @Override
    public int compare(SwitchCurrencyPingyingBean fendanBean, SwitchCurrencyPingyingBean otherBean) {
        if (fendanBean != null && otherBean != null){
        String headChar = PinyinUtil.getPinYinHeadChar(fendanBean.getErif_name()).toUpperCase();
        String otherHeadChar = PinyinUtil.getPinYinHeadChar(otherBean.getErif_name()).toUpperCase();
        if (headChar != null && otherHeadChar != null) {
            // Initials "AB" sort before "AC", and "A" sorts before "AB" because a prefix is
            // smaller.
            return headChar.compareTo(otherHeadChar);
        }}
        return 0;
    }
}
