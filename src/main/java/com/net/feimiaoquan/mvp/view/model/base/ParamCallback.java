/*
 * Abstract ICallback base with the same failure, error and completion handling as ContentCallback.
 * Its view field is package-private, so subclasses outside this package cannot read it.
 */
package com.net.feimiaoquan.mvp.view.model.base;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.IBaseView;

public abstract class ParamCallback implements ICallback {
    IBaseView mContext;

    public ParamCallback(IBaseView mContext) {
        this.mContext = mContext;
    }

    @Override
    public abstract void onSuccess(Object object);

    @Override
    public void onFailure(String msg) {
        // Non-empty msg is parsed as JSON and its msg field is shown; an empty msg is shown
        // unchanged.
        if(msg.length() > 0){
            JSONObject jsonObject = JSONObject.parseObject(msg);
            mContext.showShort(jsonObject.getString("msg"));
        }else {
            mContext.showShort(msg);
        }

    }

    @Override
    public void onError() {
        mContext.showShort("网络连接异常");
    }

    @Override
    public void onComplete() {
        mContext.showShort("操作完成");
    }
}
