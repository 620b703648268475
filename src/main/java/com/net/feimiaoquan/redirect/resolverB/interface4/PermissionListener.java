package com.net.feimiaoquan.redirect.resolverB.interface4;

/**
 * 运行时权限申请结果
 */
public interface PermissionListener {
    // 申请的权限全部获得
    void onAllPermissionGranted();

    // deniedPermission 为第一个被拒绝的权限
    void onPermissionDenied(String deniedPermission, int requestCode);
}
