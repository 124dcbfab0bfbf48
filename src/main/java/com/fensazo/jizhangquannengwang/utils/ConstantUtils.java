/*
 * Default data for pickers and charts. Each name array has a matching icon array of the same
 * length, and index i of one goes with index i of the other. Adding a category therefore means
 * adding its name and its icon at the same index. The chart colours are ten opaque ARGB values.
 */
package com.fensazo.jizhangquannengwang.utils;

import com.fensazo.jizhangquannengwang.R;

/**
 * 常量：默认的收支类别及图标、默认资产、图表颜色、币种
 */
public class ConstantUtils {

    /**
     * 支出类别，最后一项为"其它"
     */
    public static String[] category_expenditure_string = {"餐饮", "购物", "日用", "交通", "蔬菜", "水果",
            "零食", "运动", "娱乐", "通讯", "服饰", "住房", "医疗", "学习", "其它"};

    /**
     * 支出类别图标，与名称下标一一对应
     */
    public static int[] category_expenditure_img = {R.mipmap.category_e01, R.mipmap.category_e02,
            R.mipmap.category_e03, R.mipmap.category_e04, R.mipmap.category_e05, R.mipmap.category_e06,
            R.mipmap.category_e07, R.mipmap.category_e08, R.mipmap.category_e09, R.mipmap.category_e10,
            R.mipmap.category_e11, R.mipmap.category_e12, R.mipmap.category_e13, R.mipmap.category_e14,
            R.mipmap.category_other};

    /**
     * 收入类别，最后一项为"其它"
     */
    public static String[] category_income = {"工资", "兼职", "理财", "礼金", "其它"};

    /**
     * Five icons for the five income categories; the last one reuses category_other, as the
     * expenditure list does.
     */
    public static int[] category_income_img = {R.mipmap.category_i01, R.mipmap.category_i02,
            R.mipmap.category_i03, R.mipmap.category_i04, R.mipmap.category_other};

    /**
     * 默认资产（资产管家按名称选择图标）
     */
    public static String[] assets = {"现金", "微信", "支付宝", "银银行卡"};

    /**
     * 图表配色
     */
    public static final int[] CUSTOM_COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D,
            0xFFBA68C8, 0xFF4DD0E1, 0xFFF06292, 0xFFAED581, 0xFF9575CD, 0xFFFF8A65};

    /**
     * 币种名称与图标
     */
    public static String[] currency_data = {"人民币", "美元", "欧元", "英镑", "港币", "日元"};

    /**
     * Six entries to line up with currency_data, all using the same flag image.
     */
    public static int[] currency_img = {R.mipmap.currency_flag, R.mipmap.currency_flag,
            R.mipmap.currency_flag, R.mipmap.currency_flag, R.mipmap.currency_flag, R.mipmap.currency_flag};
}
