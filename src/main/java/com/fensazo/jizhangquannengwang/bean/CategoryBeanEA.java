/*
 * Describes a category row stored in the AppDataBase database through DBFlow: the table annotation
 * and column annotations turn each annotated field into a column. Because it extends BaseModel,
 * the object can be saved and loaded with DBFlow's model methods. category_name and
 * category_avatar are turned into empty strings on set and on get, so callers never get null from
 * the getters. toString prints a labelled summary of most of the fields.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.fensazo.jizhangquannengwang.app.AppDataBase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The database attribute ties this table to AppDataBase, the database it is created in.
 */
@Table(database = AppDataBase.class)
public class CategoryBeanEA extends BaseModel {

    /**
     * The database assigns this key on insert; before that it keeps the int default of 0.
     */
    @PrimaryKey(autoincrement = true)
    private int category_id ;//  主键int
    @Column
    private long category_timestamp ;// 时间戳
    @Column
    private int category_type;// 类型
    @Column
    private int category_display_state;// 显示状态

    @Column
    private String category_name;// 分类名

    /**
     * true marks a custom category, false a built-in one.
     */
    @Column
    private boolean category_customize ;// true 定制  false 非定制
    @Column
    private int category_sort ;// 分类
    @Column
    private String category_avatar ;// 图片

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public long getCategory_timestamp() {
        return category_timestamp;
    }

    public void setCategory_timestamp(long category_timestamp) {
        this.category_timestamp = category_timestamp;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getCategory_display_state() {
        return category_display_state;
    }

    public void setCategory_display_state(int category_display_state) {
        this.category_display_state = category_display_state;
    }

    public String getCategory_name() {
        // The null check also covers rows loaded with a NULL name and objects whose setter was
        // never called.
        return category_name==null?"":category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name==null?"":category_name;
    }

    public boolean isCategory_customize() {
        return category_customize;
    }

    public void setCategory_customize(boolean category_customize) {
        this.category_customize = category_customize;
    }

    public int getCategory_sort() {
        return category_sort;
    }

    public void setCategory_sort(int category_sort) {
        this.category_sort = category_sort;
    }

    public String getCategory_avatar() {
        // Like the name, a missing avatar reads as an empty string instead of null.
        return category_avatar==null?"":category_avatar ;
    }

    public void setCategory_avatar(String category_avatar) {
        this.category_avatar = category_avatar==null?"":category_avatar;
    }

    @Override
    public String toString() {
        // The summary leaves out category_avatar and uses Chinese labels for each field.
        return "分类Bean{" +
                "分类_id=" + category_id +
                ", 分类_时间戳=" + category_timestamp +
                ", 分类_类型=" + category_type +
                ", 分类_分类=" + category_sort +
                ", 分类_定制=" + category_customize +
                ", 分类_显示状态=" + category_display_state +
                ", 分类_名字='" + category_name + '\'' +
                '}';
    }
}
