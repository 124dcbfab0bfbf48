// Stand-in for AndPermission's Action (com.yanzhenjie.permission): the granted / denied callback.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
