// Stand-in for the vendor SDK's DataSaveUtils (com.gtdev5.geetolsdk): keeps the last update data.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

public class DataSaveUtils {
    private static DataSaveUtils sInstance;

    public static synchronized DataSaveUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DataSaveUtils();
        }
        return sInstance;
    }

    public void saveUpdate(UpdateBean bean) {
        SpUtils.getInstance().putString("update_data", new Gson().toJson(bean));
    }

    /** The saved update data; before any, one with no plans and a membership that is out. */
    public UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString("update_data");
        UpdateBean bean = new Gson().fromJson(json.isEmpty() ? "{}" : json, UpdateBean.class);
        return bean.getVip() != null ? bean : new Gson().fromJson("{\"vip\":{}}", UpdateBean.class);
    }
}
