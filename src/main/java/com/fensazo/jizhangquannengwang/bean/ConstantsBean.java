/*
 * Holds process-wide mutable static state: a VIP flag, a Vip instance, and an UpdateBean that
 * starts null until assigned.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

public class ConstantsBean {
    public static boolean vip = false;
    public static Vip mVip = new Vip();
    public static UpdateBean mUpdateBean;
}
