/*
 * Logs in through a ShareSDK platform and, once the user authorizes, forwards the returned user
 * data to the backend. execute sets the callback and the client, then calls thridLogin, which
 * looks up the platform by requestThridName, registers a listener and starts authorization with
 * showUser. On completion the subclass turns the user info map into argument strings, params
 * encrypts them into mParams, and a new thread posts them to requserUrl. Unlike the other models,
 * a non-success result goes to onFailure, and a user cancel is reported through onComplete.
 */
package com.net.feimiaoquan.mvp.model.base;

import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 用于请求第三方登陆的模板：
 * 第三方登陆如果成功，则将数据交给后台，如果不成功，不会调用mCallback.onSuccess方法
 */
public abstract class ThirdLoginModel extends BaseModel{


    public String requestData(String[] params) throws Exception {
        String url=requserUrl();
        if(url==null || "".equals(url)){
            // An empty URL yields a fail payload with res_code -1, which the posting thread then
            // reports through onFailure.
            return "{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_1+"\",\"msg\":\"网络地址错误\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}";
        }
        String json= okhttp.requestPostBySyn(url,params);
        return json;
    }

    /**
     * 第三方验证成功后，待后台数据，返回后的接口地址
     * @return
     */
    public abstract String requserUrl();

    /**
     * 向第三方请求登陆，返回的数据集合，通过Map的形式，传递过来 - 目前采用ShareSdk
     * 返回的String[] 数组作为参数传递给后台
     * @param userInfo  授权信息map
     */
    public abstract String[] authorizedSuccessfulOperationParams(Map<Object,Object> userInfo);

    /**
     * 第三方登陆名称
     */
    public abstract String requestThridName();

    /**
     * 第三方登陆步骤
     */
    protected void thridLogin(){
        String thridName=requestThridName();
        Platform thridChat = ShareSDK.getPlatform(thridName);
        thridChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // Authorization errors go straight to onError, and the backend is never contacted.
                mCallback.onError();
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                arg0.getDb().exportData();
                // Copies the entries into a Map<Object,Object> because that is the type
                // authorizedSuccessfulOperationParams takes.
                Map<Object,Object>maps=new HashMap<Object,Object>();
                Iterator<Map.Entry<String, Object>> ite = arg2.entrySet().iterator();
                while (ite.hasNext()) {
                    Map.Entry<String, Object> entry = ite.next();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    maps.put(key,value);
                }
                // params appends the encryption key as the last element, so the backend receives
                // the subclass's strings followed by that key.
                params(authorizedSuccessfulOperationParams(maps));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        try {
                            String res=requestData(mParams);
                            // A null or empty reply is passed to onFailure as is, so the failure
                            // argument may be null.
                            if(res!=null && !"".equals(res)){
                                JSONObject jsonObject=JSONObject.parseObject(res);
                                // A missing result field, or any result other than success, sends
                                // the raw response to onFailure.
                                if(!jsonObject.containsKey("result")){
                                    mCallback.onFailure(res);
                                }else{
                                    if(Constant.HTTP__RESULT_CODE_SUCCESS.equals(jsonObject.getString("result"))){
                                        mCallback.onSuccess(res);
                                    }else{
                                        mCallback.onFailure(res);
                                    }
                                }
                            }else{
                                mCallback.onFailure(res);
                            }
                        } catch (Exception e) {
                            // Every exception here, malformed JSON included, is reported through
                            // onError.
                            mCallback.onError();
                            e.printStackTrace();
                        }
                        quitLooperLater();
                        Looper.loop();
                    }
                }).start();
            }
            @Override
            public void onCancel(Platform arg0, int arg1) {
                // A cancelled authorization ends with onComplete, not onFailure.
                mCallback.onComplete();
            }
        });
        // Starts authorization; the listener registered above receives the outcome.
        thridChat.showUser(null);
    }
    /**
     * 有回调式
     * @param callback
     */
    @Override
    public void execute(ICallback callback) {
        if(okhttp==null){
            okhttp=new OkHttp();
        }
        mCallback=callback;
        thridLogin();
    }
    /**
     * 无回调式
     */
    @Override
    public void execute() {
        // Without a callback set earlier, authorization is not started.
        if(mCallback==null){
            return;
        }
        if(okhttp==null){
            okhttp=new OkHttp();
        }
        thridLogin();
    }
}
