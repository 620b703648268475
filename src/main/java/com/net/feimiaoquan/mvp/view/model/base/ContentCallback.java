/*
 * Abstract ICallback base that turns failure, error and completion events into short messages on
 * the held view, leaving onSuccess to subclasses.
 */
package com.net.feimiaoquan.mvp.view.model.base;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.IBaseView;

public abstract class ContentCallback implements ICallback {

    protected IBaseView mContext;

    public ContentCallback(IBaseView mContext) {
        this.mContext = mContext;
    }

    @Override
    public abstract void onSuccess(Object object);

    @Override
    public void onFailure(String msg) {
        // A non-empty failure message must be a JSON object, and its msg field is what gets shown;
        // an empty message is shown unchanged.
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
