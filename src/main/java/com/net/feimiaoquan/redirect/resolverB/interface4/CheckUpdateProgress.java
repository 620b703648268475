/*
 * Checks whether a newer app release exists, reports the outcome through a listener, and can then
 * show an update prompt that launches DownloadActivityApk. doCheck runs a request thread whose
 * reply comes back on the shared handler. onHandleMessage parses the JSON and compares version
 * numbers, then posts itself a 28888 message. If the release is newer, it starts a second thread
 * whose list of Update records fills update_what and enforcement. One shared instance holds all
 * state, so getInstance must be called with a context and popup root before doCheck or showPopup.
 * The updateing flag marks a check or prompt in progress; it is cleared when a listener callback
 * is delivered or the prompt is cancelled.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.getset.Update;
import com.net.feimiaoquan.redirect.ResolverD.interface2.UsersThread_01107A;
import com.net.feimiaoquan.redirect.ResolverD.uiface.DownloadActivityApk;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckUpdateProgress {
    /**
     * Values accepted by showPopup; any other value posts a runnable that does nothing.
     */
    public static final int POPUP_TYPE_NEED_UPDATE = 1;
    public static final int POPUP_TYPE_UPDATEING = 2;

    /**
     * Internal codes that callListener maps onto the three IOnCheckResum callbacks.
     */
    private static final int LISTENER_TYPE_DONT_UPDATE = 1;
    private static final int LISTENER_TYPE_NEED_UPDATE = 2;
    private static final int LISTENER_TYPE_ERROR = 3;

    /**
     * Eagerly created single instance shared by every caller of getInstance.
     */
    private static final CheckUpdateProgress sInstance = new CheckUpdateProgress();
    /**
     * Each completed check calls exactly one of these through callListener. The boolean passed to
     * needUpdate is the enforcement flag, which is true when the first Update's isUpdate value
     * equals "1".
     */
    public interface IOnCheckResum{
        void onError(String err);
        void needUpdate(boolean neccesary, String updateWhat);
        void alreadyNewest();
    }

    /**
     * Replaces the context and popup root on every call, so the most recent caller's context is
     * used to inflate the prompt, read the installed version and start the download activity.
     */
    public static CheckUpdateProgress getInstance(@NonNull Context context,@NonNull View popupRoot){
        sInstance.context = context;
        sInstance.popupRoot = popupRoot;
        return sInstance;
    }

    private Context context;
    private View popupRoot;
    private PopupWindow updateNoticePop;
    private boolean needUpdate = false;
    private String update_what;
    private boolean enforcement = false;
    private String apkname;
    private String apkurl;
    private PackageInfo curInfo;

    private IOnCheckResum listener;
    /**
     * Both worker threads receive this handler, so their replies and the self-posted 28888 message
     * all go through onHandleMessage.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
           onHandleMessage(msg);
        }
    };

    private boolean updateing = false;
    public boolean isUpdateing(){
        return updateing;
    }

    public void setListener(IOnCheckResum iListener){
        listener = iListener;
    }

    /**
     * Starts the first request on a background thread one priority below the caller and returns at
     * once; the result arrives later through the handler.
     */
    public void doCheck(){
        updateing = true;
        String[] query_params = {""};
        UsersThread_Run_01205 users2 = new UsersThread_Run_01205(
                "getlatestupdate", query_params, handler);
        Thread t = new Thread(users2.runnable);
        t.setPriority(Thread.currentThread().getPriority() - 1);
        t.start();
    }

    /**
     * Posting to popupRoot runs the popup code on that view's UI thread, where PopupWindow and
     * Toast must be created.
     */
    public void showPopup(final int type){
        updateing = true;
        popupRoot.post(new Runnable() {
            @Override
            public void run() {
                switch (type){
                    case POPUP_TYPE_NEED_UPDATE:
                        showPopupUpdate();
                        break;
                    case POPUP_TYPE_UPDATEING:
                        showPopUpdating();
                        break;
                }
            }
        });
    }

    /**
     * Uses the apkurl and apkname fields, which are set only when the 28888 message is handled;
     * before that both extras are null.
     */
    public void toUpdateNoNotice() {
        Intent intent = new Intent();
        intent.setClass(context, DownloadActivityApk.class);// 启动一个新的Activity
        Bundle bundle = new Bundle();
        bundle.putString("url",apkurl);
        bundle.putString("name", apkname);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void showPopUpdating(){
        Toast.makeText(context, "正在更新，请勿重复操作！", Toast.LENGTH_LONG).show();
    }

    private void showPopupUpdate() {
        // Allows only one prompt at a time; the dismiss listener clears this field so that a later
        // call can show the prompt again.
        if (updateNoticePop != null) return;
        updateing = true;

        View view = LayoutInflater.from(context).inflate(
                R.layout.zp_banbengengxintanchukuang, null);
        TextView queding = (TextView) view.findViewById(R.id.updateon);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdateNoNotice();
                if (updateNoticePop != null)
                    updateNoticePop.dismiss();
            }
        });

        TextView gengxinc = (TextView) view.findViewById(R.id.gengxinc);
        gengxinc.setText(update_what);

        TextView cancleup = (TextView) view.findViewById(R.id.cancleup);
        cancleup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateNoticePop != null)
                    updateNoticePop.dismiss();
                updateing = false;
            }
        });

        // Clicking the root view behaves like cancel: it dismisses the prompt and clears the
        // in-progress flag.
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateNoticePop != null)
                    updateNoticePop.dismiss();
                updateing = false;
            }
        });

        // Full-screen, focusable window shown at the center of popupRoot.
        updateNoticePop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        updateNoticePop.setFocusable(true);
        updateNoticePop.showAtLocation(popupRoot, Gravity.CENTER, 0, 0);
        updateNoticePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateNoticePop = null;
            }
        });
    }

    private void onHandleMessage(Message msg){
        switch (msg.what) {
            case 205015:
                // msg.obj is expected to be the JSON reply string; a null or empty string goes to
                // the error branch.
                String result = (String) msg.obj;

                // These locals shadow the fields of the same name; the fields are filled only when
                // the 28888 message is handled.
                String apkversion;
                String apkname;
                String apksize;
                String apkurl;
                if (null != result && !result.equals("")) {
                    try {
                        JSONObject jsonObj = JSONObject.parseObject(result);
                        apkversion = jsonObj.getString("apkversion");
                        apkname = jsonObj.getString("apkname");
                        apksize = jsonObj.getString("apksize");
                        apkurl = jsonObj.getString("apkurl");
                        // Reads the installed versionName. A missing package or any parse failure
                        // below is caught and reported through onError with the stack text.
                        curInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        String curVer = curInfo.versionName;
                        Log.v("TT", "curVer: " + curVer + ", apkVer: " + apkversion);
                        String[] tmpVersion = apkversion.split("\\.");
                        String[] curVersion;
                        // Versions with fewer than three parts are padded: copyOfRange fills the
                        // missing slots with null, and these are replaced by "0", so "1.2" becomes
                        // {"1","2","0"}. Parts beyond the third are ignored by the comparison.
                        if (tmpVersion.length < 3) {
                            String[] tmpVersion3 = Arrays.copyOfRange(tmpVersion, 0, 3);
                            for (int i = 0; i < 3; ++i) {
                                if (tmpVersion3[i] == null)
                                    tmpVersion3[i] = "0";
                            }
                            tmpVersion = tmpVersion3;
                        }

                        curVersion = curVer.split("\\.");
                        if (curVersion.length < 3) {
                            String[] curVersion3 = Arrays.copyOfRange(curVersion, 0, 3);
                            for (int i = 0; i < 3; ++i)
                                if (curVersion3[i] == null)
                                    curVersion3[i] = "0";
                            curVersion = curVersion3;
                        }

                        // Compares the parts in order and stops at the first difference. Server
                        // 1.2 (padded to 1.2.0) against installed 1.1.9 gives 1=1, then 2>1, so
                        // needUpdate is true. Server 1.1.9 against installed 1.2.0 stops at 1<2
                        // with false. Equal versions leave it false. A non-numeric part throws
                        // NumberFormatException, which the catch handles.
                        needUpdate = false;
                        for (int i = 0; i < 3; ++i) {
                            int vers = Integer.parseInt(tmpVersion[i]);
                            int curs = Integer.parseInt(curVersion[i]);
                            if (vers > curs) {
                                needUpdate = true;
                                break;
                            } else if (vers < curs)
                                break;
                        }

                        // The listener is not called here; instead the details go back through the
                        // same handler as a 28888 message, which stores them and decides the next
                        // step.
                        Message messag = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("apkname", apkname);
                        bundle.putString("apkversion", apkversion);
                        bundle.putString("apksize", apksize);
                        bundle.putString("apkurl", apkurl);
                        messag.setData(bundle);
                        messag.what = 28888;
                        messag.sendToTarget();

                    } catch (Exception e) {
                        callListener(LISTENER_TYPE_ERROR, Util.getStackInfo(e));
                    }
                } else {
                    callListener(LISTENER_TYPE_ERROR, "getlatestupdate:返回空。");
                }

                break;
            case 52:
                try {
                    // Only the first element is read; an empty list or a null value throws and is
                    // reported as an error.
                    ArrayList<Update> updates = (ArrayList<Update>) msg.obj;
                    update_what = updates.get(0).getUpdateWhat();
                    // "1" makes the update mandatory for the listener; any other value makes it
                    // optional.
                    enforcement = updates.get(0).getIsUpdate().equals("1");
                    callListener(LISTENER_TYPE_NEED_UPDATE, null);
                } catch (Exception e) {
                    callListener(LISTENER_TYPE_ERROR,Util.getStackInfo(e));
                }
                break;
            case 28888:
                Bundle data = msg.getData();
                this.apkname = data.getString("apkname");
                this.apkurl = data.getString("apkurl");
                data.getString("apkversion");
                data.getString("apksize");

                // When no newer version exists the check ends here. Otherwise a second request
                // fetches the update text and enforcement flag, and its answer arrives as a 52
                // message.
                if (!needUpdate) {
                    callListener(LISTENER_TYPE_DONT_UPDATE, null);
                } else {
                    String type1 = "check_update";
                    String[] user2 = {""};
                    UsersThread_01107A users = new UsersThread_01107A(type1, user2, handler);
                    Thread thread2 = new Thread(users.runnable);
                    thread2.setPriority(Thread.currentThread().getPriority() - 1);
                    thread2.start();
                }
                break;
        }
    }

    /**
     * Clears updateing after each delivered callback; with no listener set it returns first and
     * the flag keeps its value.
     */
    private void callListener(int ltpye, Object data){
        if (listener == null)
            return;
        switch (ltpye){
            case LISTENER_TYPE_DONT_UPDATE:
                listener.alreadyNewest();
                break;
            case LISTENER_TYPE_NEED_UPDATE:
                listener.needUpdate(enforcement, update_what);
                break;
            case LISTENER_TYPE_ERROR:
                // Null error data is passed on as an empty string.
                listener.onError(data == null ? "" : (String)data);
                break;
        }
        updateing = false;
    }
}
