/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.fensazo.jizhangquannengwang.bean;

public class ImageEvent {

}
