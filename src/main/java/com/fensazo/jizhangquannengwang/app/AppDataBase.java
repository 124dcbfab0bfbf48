/*
 * Holds a database name string and a version number as public constants.
 */
package com.fensazo.jizhangquannengwang.app;

public class AppDataBase {

    public static final String NAME = "BooKKeeping";
    public static final int VERSION = 2;


}
