package com.talnenix.dagen;

/**
 * Desc 权限Interface
 */

public interface PermissionInterface {
    /**
     * 需要进行检测的权限数组
     */
    String[] getPermissions();

    /**
     * 需要进行检测的权限Request Code
     */
    int getPermissionsRequestCode();


    /**
     * 权限请求成功回调方法
     */
    void requestPermissionsSuccess();

    /**
     * 权限获取失败回调方法
     */
    void requestPermissionsFail();


}
