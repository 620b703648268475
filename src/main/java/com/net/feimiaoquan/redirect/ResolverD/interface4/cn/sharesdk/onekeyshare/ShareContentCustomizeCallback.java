/*
 * Receives the chosen platform and empty ShareParams, to be filled in place before sending.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface4.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 一键分享：用户选定平台后、分享发出前，按平台修改分享内容
 */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
