/*
 * Shows five fixed platforms in a dialog. PLATFORMS and LABELS are parallel arrays, so the tapped
 * item's index picks the platform name to look up. The chosen platform gets fresh, empty
 * ShareParams, which the customize callback fills. Then the result listener is attached and the
 * share is sent.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface4.cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 一键分享：弹出平台列表，用户选定平台后由ShareContentCustomizeCallback填写分享内容，再分享到该平台，
 * 结果交给setCallback设置的监听
 */
public class OnekeyShare {
    /**
     * Must match LABELS entry for entry. Adding a platform means adding its label at the same
     * index.
     */
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    private static final String[] LABELS = {"微信好友", "微信朋友圈", "QQ", "QQ空间", "新浪微博"};

    private boolean disableSSO = false;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    //授权时不使用客户端单点登录
    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    //显示分享平台列表
    public void show(Context context) {
        // The negative button has no listener, so cancelling only dismisses the dialog and nothing
        // is shared.
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(ShareSDK.getPlatform(PLATFORMS[which]));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Without a customize callback the params are sent empty.
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        // With a null callback, results are not reported to anyone.
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
