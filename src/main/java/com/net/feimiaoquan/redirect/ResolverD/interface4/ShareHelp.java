/*
 * Wraps ShareSDK to share invite links and images through WeChat, WeChat Moments, QZone, QQ and
 * short message, to sign users in with WeChat, QQ or Sina Weibo, and to clear stored WeChat and QQ
 * authorization. Sharing either fills Platform.ShareParams directly and calls share, or opens a
 * OnekeyShare menu whose customize callback fills parameters by platform name once the user picks
 * a target. Login methods register a listener and then call showUser(null). The listener later
 * turns the profile into a map with openid, nickname, headimgurl, sex and login_type and posts it
 * to the caller's Handler, or posts what 20002 with a text on error or cancel.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.ResolverD.interface4.cn.sharesdk.onekeyshare.OnekeyShare;
import com.net.feimiaoquan.redirect.ResolverD.interface4.cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享、第三方登录及删除授权
 */
public class ShareHelp {
    MyDialog_01206 myDialog_01206;

    /**
     * Opens the share menu for an invite: pn appears both in the title after the app name and as
     * the pn query parameter of the link. Only errors are reported, and only to LogDetect.
     */
    public void showShare(final Context context, final String pn) {
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 修改信息的回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            // Called for the platform the user picked, with its name matched exactly. A name
            // matching none of the four branches gets no title, link or image from this method,
            // since nothing is set on oks itself.
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(context.getString(R.string.app_name) + "【邀请码:" + pn + "】");
                    // The fa parameter comes from Math.random() in [0,1): times 9 plus 1 gives
                    // [1,10), times 100000 gives [100000,1000000). It is appended as a double's
                    // text, so a random value of 0.5 yields "550000.0".
                    paramsToShare.setUrl("http://share.example/share/xiazai.html?pn=" + pn + "&fa=" + (((Math.random() * 9 + 1) * 100000) + ""));
                    paramsToShare.setText(context.getString(R.string.app_name));
                    paramsToShare.setImageUrl("http://share.example/img/imgheadpic/launch_photo.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(context.getString(R.string.app_name) + "【邀请码:" + pn + "】");
                    paramsToShare.setUrl("http://share.example/share/xiazai.html?pn=" + pn + "&fa=" + (((Math.random() * 9 + 1) * 100000) + ""));
                    paramsToShare.setText(context.getString(R.string.app_name));
                    paramsToShare.setImageUrl("http://share.example/img/imgheadpic/launch_photo.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                // QZone and QQ take the link through setTitleUrl, whereas the two WeChat branches
                // above use setUrl; the other fields match.
                if ("QZone".equals(platform.getName())) {
                    paramsToShare.setTitle(context.getString(R.string.app_name) + "【邀请码:" + pn + "】");
                    paramsToShare.setTitleUrl("http://share.example/share/xiazai.html?pn=" + pn + "&fa=" + (((Math.random() * 9 + 1) * 100000) + ""));
                    paramsToShare.setText(context.getString(R.string.app_name));
                    paramsToShare.setImageUrl("http://share.example/img/imgheadpic/launch_photo.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle(context.getString(R.string.app_name) + "【邀请码:" + pn + "】");
                    paramsToShare.setTitleUrl("http://share.example/share/xiazai.html?pn=" + pn + "&fa=" + (((Math.random() * 9 + 1) * 100000) + ""));
                    paramsToShare.setText(context.getString(R.string.app_name));
                    paramsToShare.setImageUrl("http://share.example/img/imgheadpic/launch_photo.png");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
            }
        });
        // Completion and cancellation are ignored; the error branch forwards the throwable to
        // LogDetect under the tag "01162".
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogDetect.send(LogDetect.DataType.basicType, "01162", throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    //微信分享
    public void ShareWechat(final Context context, final String title, final String content) {
        // Shares a web page to a WeChat chat whose link is the APK download address, with the
        // caller's title and content.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The later setText(content) replaces this app-name text, so the shared body is the
        // content argument.
        sp.setText(context.getString(R.string.app_name));
        sp.setUrl("http://download.example:8090/download/app_apk.apk");   //点开之后的跳转网址
        sp.setTitle(title);
        sp.setText(content);

        if ("http://www.baidu.com".equals("1")) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);
            sp.setImageData(thumb);
            sp.setImageUrl("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3044191397,2911599132&fm=27&gp=0.jpg");

        } else {
            sp.setImageUrl("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3044191397,2911599132&fm=27&gp=0.jpg");
        }

        // The platform is looked up after the parameters are built, and the listener is attached
        // before share so each outcome reaches it. Success, error and cancel each show a long
        // Toast on the given context and write to Log.e.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("分享----------ok", "ok");
                Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("分享----------no", "no");
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("分享----------no", "no");
                Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
            }
        });
        // share returns at once; the result arrives only through the listener set above.
        wechat.share(sp);
    }

    //微信朋友圈分享
    public void ShareWechatMom(final Context context) {
        // Shares a fixed web page to WeChat Moments: link, title, text and image are all
        // constants, and only context is taken from the caller, for the app name and the Toasts.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);

        sp.setText(context.getString(R.string.app_name));
        sp.setUrl("http://www.baidu.com");
        sp.setTitle("title");
        // This replaces the app-name text set two lines above, so the posted text is "text".
        sp.setText("text");

        if ("1".equals("1")) {
            sp.setImageUrl("http://icons.example/app_icon.png");

        } else {
            sp.setImageUrl("http://www.baidu.com");
        }

        // The listener repeats the WeChat chat one: a long Toast and a Log.e entry for success,
        // error and cancel.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("分享----------ok", "ok");
                Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("分享----------no", "no");
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("分享----------no", "no");
                Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
            }
        });
        wechat.share(sp);

    }


    //QQ分享
    public void ShareQQ(final Context context, final String title, final String content) {
        // Shares to QQ with the caller's title and content. Both the site URL and the title URL
        // point at the APK download, and the comment field is a constant.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(7);
        sp.setText(content);

        sp.setSiteUrl("http://download.example:8090/download/app_apk.apk");

        sp.setTitleUrl("http://download.example:8090/download/app_apk.apk");
        sp.setTitle(title);
        sp.setComment("QQceshi");

        if ("QQceshi".equals("1")) {
            sp.setImageUrl("http://icons.example/app_icon.png");

        } else {
            sp.setImageUrl("http://www.baidu.com");
        }

        // The listener behaves as in the WeChat methods: each outcome shows a long Toast.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("分享----------ok", "ok");
                Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("分享----------no", "no");
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("分享----------no", "no");
                Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
            }
        });
        qq.share(sp);
    }

    //短信分享
    public void share_ShortMessage(String arg) {
        // Sends arg as text through the short message platform. No listener is set, so the outcome is
        // not reported.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(arg);

        // The platform is looked up by its string name, so a name ShareSDK does not recognise
        // fails here rather than at compile time.
        Platform shortMessage = ShareSDK.getPlatform("ShortMessage");
        shortMessage.share(sp);
    }

    //图片分享
    public void showShare2(final Context context, final String pn, final String user_id, final Handler handler) {
        // Opens the share menu for an image share. The customize callback only touches WeChat and
        // WeChat Moments, switching them to SHARE_IMAGE with a fixed picture. Every listener
        // callback is empty, so no outcome reaches the caller.
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 修改信息的回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setImageUrl("http://images.example/fenxiang.png");
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setImageUrl("http://images.example/fenxiang.png");
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
            }

        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /*微信登录*/
    public void wx_login(final Handler handler, final String flag) {
        // Starts a WeChat sign-in. The Handler receives what 20000 or 20001 with the profile map
        // on success, or what 20002 with a String on error or cancel.
        LogDetect.send(LogDetect.DataType.specialType, "wx_login: ", "wx_login");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                LogDetect.send(LogDetect.DataType.specialType, "onError: ", throwable);
                // The failure text embeds the throwable's toString, so the receiver can tell it
                // from the cancel text by content but not by what.
                handler.sendMessage(handler.obtainMessage(20002, "授权失败：[" + throwable + "]"));
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Logs the unionid held in the platform's local store next to the raw response
                // map.
                LogDetect.send(platform.getDb().get("unionid") + "微信登陆 onSuccess: ", hashMap);
                platform.getDb().exportData();
                Map<Object, Object> maps = new HashMap<Object, Object>();
                // The map's openid is the unionid from the response map, while QQ_login reads it
                // from the platform store and Sina_login uses the stored user id.
                maps.put("openid", hashMap.get("unionid"));
                maps.put("nickname", hashMap.get("nickname"));
                maps.put("headimgurl", hashMap.get("headimgurl"));
                // WeChat reports sex as an Integer and it is mapped to the app's codes: 1 becomes
                // "1", 2 becomes "0", and any other value such as 0 becomes "2". The initial "0"
                // is always overwritten by the switch.
                Integer gotSex = (Integer) hashMap.get("sex");
                String sex = "0";
                switch (gotSex) {
                    case 1:
                        sex = "1";
                        break;
                    case 2:
                        sex = "0";
                        break;
                    default:
                        sex = "2";
                        break;
                }
                maps.put("sex", sex);
                maps.put("login_type", "wxLogin");

                LogDetect.send("数据存入maps", maps);

                // flag "0" gives what 20000 and flag "1" gives 20001. Any other flag leaves what
                // at 0, the default of a new Message, and the map is still attached and sent.
                Message message = new Message();
                if (flag.equals("0")) {
                    message.what = 20000;
                } else if (flag.equals("1")) {
                    message.what = 20001;
                }
                message.obj = maps;
                handler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogDetect.send("onCancel", "取消");
                // Cancel uses the same what as errors, 20002, so only the message text tells the
                // two apart.
                handler.sendMessage(handler.obtainMessage(20002, "授权取消"));
            }
        });

        LogDetect.send(LogDetect.DataType.specialType, "showUser: ", "showUser");
        // showUser(null) starts authorization and then the profile request. It returns before
        // either finishes, so the log line after it does not mean the user signed in.
        wechat.showUser(null);
        LogDetect.send(LogDetect.DataType.specialType, "showUser: ", "showUser2");
    }

    /*QQ登录*/
    public void QQ_login(final Handler handler, final String flag) {
        // Same flow as wx_login, but against the QQ platform; the entry log still uses the
        // "wx_login" tag.
        LogDetect.send(LogDetect.DataType.specialType, "wx_login: ", "wx_login");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                LogDetect.send(LogDetect.DataType.specialType, "onError: ", throwable);
                handler.sendMessage(handler.obtainMessage(20002, "授权失败：[" + throwable + "]"));
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogDetect.send(platform.getDb().get("unionid") + "  QQ登陆 onSuccess datas: ", hashMap);
                Map<Object, Object> maps = new HashMap<Object, Object>();
                // Here openid is taken from the platform's local store, not from the response map.
                maps.put("openid", platform.getDb().get("unionid"));
                maps.put("nickname", hashMap.get("nickname"));//qq设置的昵称（String）
                maps.put("headimgurl", hashMap.get("figureurl_qq"));//获取头像 （String）
                maps.put("login_type", "qqLogin");
                String sex = "0";
                // QQ reports gender as a Chinese string: "男" maps to "1", "女" to "0", and any
                // other string to "2". The String switch compares with equals.
                switch ((String) hashMap.get("gender")) {
                    case "男":
                        sex = "1";
                        break;
                    case "女":
                        sex = "0";
                        break;
                    default:
                        sex = "2";
                        break;
                }
                maps.put("sex", sex);
                LogDetect.send("数据存入maps", maps);

                Message message = new Message();
                if (flag.equals("0")) {
                    message.what = 20000;
                } else if (flag.equals("1")) {
                    message.what = 20001;
                }
                message.obj = maps;
                handler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogDetect.send("onCancel", "取消");
                handler.sendMessage(handler.obtainMessage(20002, "授权取消"));
            }
        });

        LogDetect.send(LogDetect.DataType.specialType, "showUser: ", "showUser");
        // Authorization and profile data arrive only through the listener; the Handler messages
        // follow the same what codes as wx_login.
        qq.showUser(null);
        LogDetect.send(LogDetect.DataType.specialType, "showUser: ", "showUser2");
    }


    /*新浪微博登录*/
    public void Sina_login(final Handler handler, final String flag) {
        // Same flow as the other logins, against Sina Weibo, with login_type "wbLogin".
        LogDetect.send(LogDetect.DataType.specialType, "Sina_login: ", "Sina_login");
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                LogDetect.send(LogDetect.DataType.specialType, "onError: ", throwable);
                handler.sendMessage(handler.obtainMessage(20002, "授权失败：[" + throwable + "]"));
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogDetect.send(LogDetect.DataType.specialType, "onSuccess: ", hashMap);
                platform.getDb().exportData();
                Map<Object, Object> maps = new HashMap<Object, Object>();
                String gender = (String) hashMap.get("gender");
                String sex = "0";
                // Lower-casing first lets "M" and "F" match as well: "f" gives "0", "m" gives "1",
                // and anything else gives "2".
                switch (gender.toLowerCase()) {
                    case "f":
                        sex = "0";
                        break;
                    case "m":
                        sex = "1";
                        break;
                    default:
                        sex = "2";
                        break;
                }
                maps.put("sex", sex);
                // openid is the user id kept in the platform store. The nickname comes from the
                // "name" key and the avatar from "avatar_hd", not the WeChat or QQ key names.
                maps.put("openid", platform.getDb().getUserId());
                maps.put("nickname", hashMap.get("name"));
                maps.put("headimgurl", hashMap.get("avatar_hd"));
                maps.put("login_type", "wbLogin");
                LogDetect.send("数据存入maps", maps);
                Message message = new Message();
                if (flag.equals("0")) {
                    message.what = 20000;
                } else if (flag.equals("1")) {
                    message.what = 20001;
                }
                message.obj = maps;
                handler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogDetect.send("onCancel", "取消");
                handler.sendMessage(handler.obtainMessage(20002, "授权取消"));
            }

        });

        LogDetect.send(LogDetect.DataType.specialType, "showUser: ", "showUser");
        sina.showUser(null);
        LogDetect.send(LogDetect.DataType.specialType, "showUser: ", "showUser2");
    }

    /**
     * 删除微信授权
     */
    public void wx_delete() {

        // Only the WeChat authorization is cleared. Nothing is posted to any Handler, and the log
        // line follows the removal call.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);             //移除授权状态和本地缓存
        LogDetect.send("删除微信授权", "删除微信授权");
    }

    /**
     * 删除QQ授权
     */
    public void qq_delete() {
        // Clears QQ authorization the same way as wx_delete, and leaves WeChat and Sina Weibo
        // untouched.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);             //移除授权状态和本地缓存
        LogDetect.send("删除QQ授权", "删除QQ授权");
    }

}
