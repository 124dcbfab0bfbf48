// Stand-in for the vendor SDK's feedback thread message (com.gtdev5.geetolsdk): type 1 the user's, 2 staff's.
package com.gtdev5.geetolsdk.mylibrary.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReplyBean implements MultiItemEntity {
    private int type;
    private String staff;
    private String describe;
    private List<ImageBean> img;

    @Override
    public int getItemType() {
        return type;
    }

    public String getStaff() {
        return staff;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
