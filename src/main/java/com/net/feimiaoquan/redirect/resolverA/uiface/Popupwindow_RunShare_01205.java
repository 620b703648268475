/*
 * Shows a full-screen popup of share targets over a root view and sends each tap down one of three
 * paths. The four platform icons pass the view's tag to ShareProgress.startShare, the three custom
 * icons hand the tag and share content to an optional IOnUnHandledShareListener, and the save icon
 * copies the content file into the DCIM folder. The static factories build a ShareProgress for an
 * image path, a Bitmap or a webpage, and the private constructor inflates the layout and creates
 * the PopupWindow once. A single inner EventListener serves as click, dismiss and platform result
 * listener, and it forwards share outcomes to the caller's IOnShareListener.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.ShareProgress;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.io.File;
import java.util.HashMap;

public class Popupwindow_RunShare_01205 {

    /**
     * The three factories differ only in which ShareProgress factory builds the content; the popup
     * itself is set up the same way by the constructor.
     */
    public static Popupwindow_RunShare_01205 createForShareImage(@NonNull Context context,
                                                           @NonNull View root,
                                                           String imgPath,
                                                           IOnShareListener listener){
        return new Popupwindow_RunShare_01205(context, root, ShareProgress.createForShareImage(imgPath),listener);
    }

    public static Popupwindow_RunShare_01205 createForShareImage(@NonNull Context context,
                                                           @NonNull View root,
                                                           Bitmap imgData,
                                                           IOnShareListener listener){
        return new Popupwindow_RunShare_01205(context, root, ShareProgress.createForShareImage(imgData),listener);
    }

    public static Popupwindow_RunShare_01205 createForShareWebpage(@NonNull Context context,
                                                             @NonNull View root,
                                                             String title,
                                                             String text,
                                                             String img,
                                                             String url,
                                                             IOnShareListener listener){
        return new Popupwindow_RunShare_01205(context,root,ShareProgress.createForShareWebpage(title,text,img,url),listener);
    }

    /**
     * Initialized at its declaration, so it already exists when the constructor body passes it to
     * shareProgress and the window; one instance handles every role.
     */
    private EventListener eventListener = new EventListener();
    /**
     * Created once in the constructor and reused by each show() and dismiss() call.
     */
    private PopupWindow window;
    private Context context;
    private View root;
    private LinearLayout bg;
    private RelativeLayout space;

    private ImageView wechat,qq,sinaWeb;
    private ImageView wechatZone,fmZone,friend;
    private ImageView camera,local;
    private View share_this_app,share_third_part;

    private ShareProgress shareProgress;
    /**
     * Stays null unless setCustomShareListener is called; a tap on the three custom icons then
     * just closes the window.
     */
    private IOnUnHandledShareListener customShare;
    private IOnShareListener shareListener;

    private Popupwindow_RunShare_01205(@NonNull Context context,
                                 @NonNull View root,
                                 @NonNull final ShareProgress shareProgress,
                                 IOnShareListener listener){
        super();
        this.context = context;
        this.root = root;
        this.shareProgress = shareProgress;
        // The context and result listener are attached here, so any share started later reports
        // back through eventListener.
        this.shareProgress.setContext(context);
        this.shareProgress.setShareListener(eventListener);
        this.shareListener = listener;

        //分享控件
        LayoutInflater mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the PopupWindow below supplies the full-screen size.
        View layout = mLayoutInflater.inflate(R.layout.view_share_platforms_01205, null);
        onInitView(layout);

        //窗口
        window = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        context.getSystemService(Context.WINDOW_SERVICE);
        window.setOnDismissListener(eventListener);
    }

    /**
     * onClick reads this field at tap time, so the listener can be set at any point before the
     * user taps.
     */
    public void setCustomShareListener(IOnUnHandledShareListener listener){
        this.customShare = listener;
    }

    private void onInitView(View contentView){
        // findViewAndBind returns null for a missing id, which leaves that field null with no
        // click listener attached.
        space = (RelativeLayout) findViewAndBind(contentView,R.id.space);
        bg = (LinearLayout) findViewAndBind(contentView,R.id.bg);
        wechat = (ImageView) findViewAndBind(contentView,R.id.wx);
        wechatZone = (ImageView) findViewAndBind(contentView,R.id.pyq);
        sinaWeb = (ImageView) findViewAndBind(contentView,R.id.web);
        qq = (ImageView) findViewAndBind(contentView,R.id.qq);
        fmZone = (ImageView) findViewAndBind(contentView,R.id.fmq);
        friend = (ImageView) findViewAndBind(contentView,R.id.friends);
        camera = (ImageView) findViewAndBind(contentView,R.id.camera);
        local = (ImageView) findViewAndBind(contentView,R.id.save);
        // These two views are only looked up, never bound, so taps on them do nothing here.
        share_this_app = findView(contentView,R.id.share_this_app);
        share_third_part = findView(contentView,R.id.share_third_part);
    }

    /**
     * Replaces the content after construction and re-attaches the context and eventListener, so
     * results still reach shareListener.
     */
    public void setShareProgress(@NonNull ShareProgress shareProgress) {
        this.shareProgress = shareProgress;
        this.shareProgress.setContext(context);
        this.shareProgress.setShareListener(eventListener);
    }

    public void show(){
        this.show(true);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden section takes no layout space; the no-argument
     * show() always makes it visible.
     */
    public void show(boolean share_this_app){
        if (share_this_app){
            this.share_this_app.setVisibility(View.VISIBLE);
        }else {
            this.share_this_app.setVisibility(View.GONE);
        }
        window.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    public void dismiss(){
        // Guards against a null window before dismissing it.
        if (window != null) window.dismiss();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(View contentView, int id){
        if(contentView == null){
            return null;
        }
        T v = (T) contentView.findViewById(id);
        return v;
    }

    private <T extends View> T findViewAndBind(View contentView, int id){
        T v = findView(contentView,id);
        if(v == null)
            return null;
        v.setOnClickListener(eventListener);
        return v;
    }

    /**
     * Returns the share content as a String; the save branch treats the same value as a file path.
     */
    public String getSharingImage(){
        return shareProgress.getShareContent();
    }

    /**事件监听*/
    private class EventListener implements View.OnClickListener,
            PopupWindow.OnDismissListener, PlatformActionListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.space:
                    window.dismiss();
                    break;
                case R.id.wx:
                case R.id.pyq:
                case R.id.web:
                case R.id.qq:
                    window.dismiss();
                    // The tag carries the platform type string; if it or shareProgress is null, a
                    // long toast is shown after the window has already closed.
                    if(v.getTag() == null){
                        Toast.makeText(context,"view.getTag() == null，不知道要分享到哪里去！",Toast.LENGTH_LONG).show();
                        break;
                    }
                    if(shareProgress == null){
                        Toast.makeText(context,"shareProgress == null，不知道要分享什么内容！",Toast.LENGTH_LONG).show();
                        break;
                    }
                    String type = (String)v.getTag();
                    // eventListener was registered as shareProgress's listener, and its callbacks
                    // below forward the outcomes to shareListener.
                    shareProgress.startShare(type);//分享出去
                    break;
                case R.id.fmq:
                case R.id.friends:
                case R.id.camera:
                    window.dismiss();
                    // With no custom listener set, the tap closes the window and shows no toast.
                    if(customShare != null){
                        if(v.getTag() == null){
                            Toast.makeText(context,"view.getTag() == null，不知道要分享到哪里去！",Toast.LENGTH_LONG).show();
                            break;
                        }
                        if(shareProgress == null){
                            Toast.makeText(context,"shareProgress == null，不知道要分享什么内容！",Toast.LENGTH_LONG).show();
                            break;
                        }
                        customShare.onUnhandledShare((String)v.getTag(),shareProgress.getShareContent());
                    }
                    break;
                case R.id.save:
                    window.dismiss();
                    // The content is read as a path, and the copy keeps its file name, so
                    // /x/run.png becomes a DCIM file named run.png; the broadcast then announces
                    // the new file to the system.
                    File localFile = new File(shareProgress.getShareContent());
                    File outFile = Util.getDCIMFile(localFile.getName());
                    Util.copyFile(localFile.getAbsolutePath(), outFile.getAbsolutePath());
                    Util.broadcastFileUpdate(context, outFile);
                    Toast.makeText(context,"已保存到手机相册！",Toast.LENGTH_LONG).show();
                    break;
            }
        }

        @Override
        public void onDismiss() {
            // The window is kept, so a later show() opens it again.
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (shareListener != null) {
                shareListener.onShareSuccess();
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (shareListener != null) {
                shareListener.onShareFailed();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (shareListener != null) {
                shareListener.onShareCancel();
            }
        }
    }

    /**
     * shareContext receives the String from getShareContent(), and type receives the tapped view's
     * tag.
     */
    public interface IOnUnHandledShareListener{
        void onUnhandledShare(String type,Object shareContext);
    }

    /**
     * Gets exactly one callback per share outcome that reaches EventListener.
     */
    public interface IOnShareListener{
        void onShareSuccess();
        void onShareFailed();
        void onShareCancel();
    }
}
