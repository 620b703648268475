/*
 * Holds one share payload and turns it into ShareSDK share params when startShare runs. The
 * payload is an image path, an image bitmap or a web page. The three factories are the only way to
 * set shareType and the content fields. setContext and setShareListener can be called any time
 * before startShare. The same object can be shared to several platforms by calling startShare
 * again with another name.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface4;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享内容（图片路径、图片或网页）及分享过程：startShare(平台名) 把内容分享到该平台（平台名即
 * ShareSDK的平台NAME，如 "Wechat"、"WechatMoments"、"QQ"、"SinaWeibo"），结果交给setShareListener设置的监听
 */
public class ShareProgress {
    private Context context;
    private PlatformActionListener shareListener;
    /**
     * Platform.SHARE_IMAGE or SHARE_WEBPAGE, which decides which fields startShare reads. An
     * instance made with the no-argument constructor keeps 0.
     */
    private int shareType;
    private String imgPath;
    private Bitmap imgData;
    private String title, text, img, url;

    public static ShareProgress createForShareImage(String imgPath) {
        ShareProgress progress = new ShareProgress();
        progress.shareType = Platform.SHARE_IMAGE;
        progress.imgPath = imgPath;
        return progress;
    }

    public static ShareProgress createForShareImage(Bitmap imgData) {
        ShareProgress progress = new ShareProgress();
        progress.shareType = Platform.SHARE_IMAGE;
        progress.imgData = imgData;
        return progress;
    }

    public static ShareProgress createForShareWebpage(String title, String text, String img, String url) {
        ShareProgress progress = new ShareProgress();
        progress.shareType = Platform.SHARE_WEBPAGE;
        progress.title = title;
        progress.text = text;
        progress.img = img;
        progress.url = url;
        return progress;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setShareListener(PlatformActionListener listener) {
        this.shareListener = listener;
    }

    //图片分享时为图片路径（用Bitmap创建时为null），网页分享时为网址
    public String getShareContent() {
        return shareType == Platform.SHARE_WEBPAGE ? url : imgPath;
    }

    public void startShare(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // An unknown name yields no platform. A toast appears only if a context was set, and the
        // listener is never called.
        if (platform == null) {
            if (context != null)
                Toast.makeText(context, "不支持的分享平台：" + platformName, Toast.LENGTH_SHORT).show();
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(shareType);
        // The web page branch copies all four strings, including any that are null.
        if (shareType == Platform.SHARE_WEBPAGE) {
            sp.setTitle(title);
            sp.setText(text);
            sp.setImageUrl(img);
            sp.setUrl(url);
            sp.setTitleUrl(url);   //QQ、QQ空间读titleUrl
        } else if (imgData != null) {
            sp.setImageData(imgData);
        } else {
            sp.setImagePath(imgPath);
        }
        // Set just before share, so this share's result reaches the listener from
        // setShareListener. A null listener means nobody is told.
        platform.setPlatformActionListener(shareListener);
        platform.share(sp);
    }
}
