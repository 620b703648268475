/*
 * Shows the "@我的" variant of the dynamic-notice page. onRequestData asks
 * DynamicAtMeMessageModel_01205 for page pageIdx of the current user's messages and, on success,
 * posts the data to the given handler under getRequestCode(). Failure, error and completion are
 * ignored, so a failed request posts no message.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Handler;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.mvp.model.DynamicAtMeMessageModel_01205;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;

public class Activity_DynamicAtMe_01205 extends Activity_DynamicNotice_01205 {

    @Override
    public void onRequestData(int pageIdx, final Handler handler) {
        DynamicAtMeMessageModel_01205.doRequest(
                presenter, Util.userid, pageIdx, new ICallback() {
            @Override
            public void onSuccess(Object data) {
                handler.sendMessage(handler.obtainMessage(getRequestCode(), data));
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected String getTitleString() {
        return "@我的";
    }
}
