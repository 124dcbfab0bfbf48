/*
 * Declares four constants, ONCE, SUCCESS, ERROR and CONTINUE, with no fields or behaviour.
 */
package com.fensazo.jizhangquannengwang.bean;

public enum InputResult {
    ONCE,
    SUCCESS,
    ERROR,
    CONTINUE,

}
