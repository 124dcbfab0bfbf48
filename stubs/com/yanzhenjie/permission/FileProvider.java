// Stand-in for AndPermission's FileProvider (com.yanzhenjie.permission): the support FileProvider under the library's name.
package com.yanzhenjie.permission;

public class FileProvider extends android.support.v4.content.FileProvider {
}
