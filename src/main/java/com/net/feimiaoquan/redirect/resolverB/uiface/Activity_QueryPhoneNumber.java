/*
 * A phone-number query screen built on the inherited input screen. When the user moves to the next
 * step, it asks CheckPhoneNumberBindedModel_01205 whether the typed number is bound, opens the
 * unbind or the bind screen, and then closes itself. A second path, queryBingded, looks up the
 * current user's binding on a worker thread with UsersThread_01198B. The reply comes back through
 * the handler field, and if the bound number equals the typed one, a pop-up asks for a new number.
 * Two static helpers launch the screen, one plainly and one for a result.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.mvp.model.CheckPhoneNumberBindedModel_01205;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

import java.util.ArrayList;

public class Activity_QueryPhoneNumber extends Activity_InputPhoneNum_01205 {
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs after the base preparation and before the layout is set, so the instance is in
        // YhApplication.activityList from the start.
        YhApplication.activityList.add(this);
    }

    @Override
    protected String getTitleString() {
        return "查询手机号";
    }

    @Override
    protected String getBackString() {
        return "绑定设置";
    }

    @Override
    protected void onNextSetp(final String phone) {
        // The base screen calls this with the typed phone, and the model reports back through the
        // presenter to the callbacks below.
        CheckPhoneNumberBindedModel_01205.getData(presenter, phone, new ICallback() {
            @Override
            public void onSuccess(Object data) {
                CheckPhoneNumberBindedModel_01205.CheckPhoneBean bean = (CheckPhoneNumberBindedModel_01205.CheckPhoneBean) data;
                // The unbind screen opens only when both tests hold. For example, a bound number
                // with loginType 2 still goes to the bind screen.
                if (bean.isBinded() && Util.loginType == 1) {
                    toUnbindActivity(phone, bean.getBindUserName(), bean.getBindUserPhoto());
                } else {
                    toBindActiivty(phone);
                }
                // Finishing after either launch takes this screen off the back stack, so pressing
                // back on the next screen does not return here.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Failure and error show different codes, -1 and -2, and neither one finishes the
                // screen, so the user can retry.
                showLong("网络请求失败！ -1");
            }

            @Override
            public void onError() {
                showLong("网络请求失败！ -2");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void toBindActiivty(String phone) {
        Bundle bd = new Bundle();
        // The bind screen gets the number under "intputed_phone", while the unbind screen gets it
        // under "input_phone". Each key must be changed together with the screen that reads it.
        bd.putString("intputed_phone", phone);
        openActivity(Activity_BindingPhoneNumber_01205.class, bd);
    }

    private void toUnbindActivity(String phone, String username, String userPhoto) {
        Bundle bd = new Bundle();
        bd.putString("input_phone", phone);
        bd.putString("username", username);
        bd.putString("uerphoto", userPhoto);
        openActivity(Activity_UnbindPhoneNumber_01205.class, bd);
    }

    /**
     * Returns false for null, "", "0" or the literal text "null", and true for anything else. For
     * example, "0" gives false and "5" gives true.
     */
    public static boolean binded(String v) {
        return v != null && !v.equals("") && !v.equals("0") && !v.equals("null");
    }

    private void queryBingded() {
        // The loading window stays up until onHandleMessage receives what == 180.
        showLoadingWind();
        String mode = "account_binding";
        String[] params = {Util.userid};
        UsersThread_01198B b = new UsersThread_01198B(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    private void onHandleMessage(Message msg) {
        // Only what == 180 closes the loading window. Any other message is ignored.
        if (msg.what == 180) {
            closeLoadingWind();
            ArrayList<Runner_01198B> list = (ArrayList<Runner_01198B>) msg.obj;
            LogDetect.send("Account_binding_Handler:", list);
            // A null or empty list is treated as a network problem.
            if (list == null || list.size() == 0) {
                showShort("请检查网络连接");
            } else {
                boolean binded = false;
                String phoneText = list.get(0).getPhone();
                // Applies the same test as binded() to the first record only.
                if (phoneText != null && !phoneText.equals("") && !phoneText.equals("0") && !phoneText.equals("null")) {
                    binded = true;
                }
                String inputPhone = getInputedPhoneNumber();
                // The pop-up appears only when the bound number equals the typed one. Otherwise
                // nothing happens once the window closes.
                if (binded && phoneText.equals(inputPhone)) {
                    new PopWindowYesNo(Activity_QueryPhoneNumber.this, getCurrentFocus(), new PopWindowYesNo.IOnClickYeNo() {
                        @Override
                        public void onClickYes() {
                            clearInput();
                        }

                        @Override
                        public void onClickNo() {
                            // No behaves exactly like Yes, so both buttons clear the input.
                            onClickYes();
                        }
                    }).setContent("当前手机号" + phoneText + "已经绑定，请重新输入！").showNow(Gravity.CENTER);
                }
            }
        }
    }

    /**
     * Created while the activity is being constructed, so the Handler takes that thread's looper
     * and handleMessage runs there rather than on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    public static void openIt(Context context) {
        Bundle bd = new Bundle();
        Intent intent = new Intent(context, Activity_QueryPhoneNumber.class);
        intent.putExtras(bd);
        context.startActivity(intent);
    }

    /**
     * The caller gets back whatever result this screen sets, under reqcode.
     */
    public static void openForResult(Activity activity, int reqcode) {
        Bundle bd = new Bundle();
        Intent intent = new Intent(activity, Activity_QueryPhoneNumber.class);
        intent.putExtras(bd);
        activity.startActivityForResult(intent, reqcode);
    }
}
