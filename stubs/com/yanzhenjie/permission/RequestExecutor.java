// Stand-in for AndPermission's RequestExecutor (com.yanzhenjie.permission): goes on with or drops a pending request.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
