package com.fensazo.jizhangquannengwang.bean;

/**
 * A pickable category icon (a drawable resource id) with its name.
 */
public class EditTitleBean {

    private Object img;//图标
    private String name;//名称

    public EditTitleBean(Object img, String name) {
        this.img = img;
        this.name = name;
    }

    public Object getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
