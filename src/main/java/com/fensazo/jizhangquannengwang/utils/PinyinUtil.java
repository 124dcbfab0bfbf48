/*
 * Turns Chinese text into pinyin initials one character at a time, using the first reading
 * pinyin4j lists for each. Characters pinyin4j has no reading for, such as digits or Latin
 * letters, are copied unchanged.
 */
package com.fensazo.jizhangquannengwang.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin initials of Chinese text (pinyin4j). Characters with no pinyin are kept as they are.
 */
public class PinyinUtil {

    /**
     * 获取每个字的拼音首字母，例如 "人民币" 得到 "rmb"
     */
    public static String getPinYinHeadChar(String str) {
        StringBuilder convert = new StringBuilder();
        try {
            if (str == null) {
                return "";
            }
            for (int i = 0; i < str.length(); i++) {
                char word = str.charAt(i);
                String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
                if (pinyinArray != null && pinyinArray.length > 0) {
                    // A reading such as "ren2" gives its first letter, r.
                    convert.append(pinyinArray[0].charAt(0));
                } else {
                    convert.append(word);
                }
            }
        } catch (Exception e) {
            // On an exception, the initials collected up to that point are returned.
            e.printStackTrace();
        }
        return convert.toString();
    }

    /**
     * 获取第一个字的拼音首字母
     */
    public static String getPinYinFristHeadChar(String str) {
        try {
            if (str == null || str.length() == 0) {
                return "";
            }
            // Only the first UTF-16 char is converted, so "人民币" gives "r".
            return getPinYinHeadChar(str.substring(0, 1));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
