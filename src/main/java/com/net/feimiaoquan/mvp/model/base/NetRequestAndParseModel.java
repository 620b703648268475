/*
 * Like NetModel, posts mParams to a fixed endpoint on a new thread with its own Looper. On a
 * success result, however, it hands the subclass's parseData output to the callback. A subclass
 * can override isJoin to make execute block until the worker is done; otherwise execute returns at
 * once.
 */
package com.net.feimiaoquan.mvp.model.base;

import android.os.Looper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;

public abstract class NetRequestAndParseModel extends BaseModel{

    /**
     * 请求成功后的数据交给各Model自行解析
     * @param params
     * @return
     * @throws Exception
     */
    public String requestData(String[] params) throws Exception {
        String url=requserUrl();
        if(url==null || "".equals(url)){
            // An empty URL returns a payload whose result is fail, so netTask passes it to
            // onSuccess as a raw string and never calls parseData.
            return "{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_5+"\",\"msg\":\"网络地址不能为空\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}";
        }
        String json= okhttp.requestPostBySyn(url,params);
        return json;
    }
    public abstract String requserUrl();

    /**
     * 解析数据
     * @param data
     * @return
     */
    protected abstract Object parseData(final JSONObject data);

    /**
     * 调用线程是否等待网络请求线程执行完成
     * @return
     */
    protected boolean isJoin(){
        // Returning true makes execute wait for the worker, so every callback has run before
        // execute returns.
        return false;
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
        netTask();
    }
    /**
     * 执行部分
     */
    private void netTask() {
        // Read once, so the worker and the caller agree on whether to join.
        final boolean is=isJoin();
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                try {
                    String res=requestData(mParams);
                    if(res!=null && !"".equals(res)){
                        JSONObject jsonObject=JSONObject.parseObject(res);
                        if(!jsonObject.containsKey("result")){
                            mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_4+"\",\"msg\":\"返回值格式不正确\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                        }else{
                            if(Constant.HTTP__RESULT_CODE_SUCCESS.equals(jsonObject.getString("result"))){
                                // Only a success result is parsed. onSuccess therefore receives
                                // either the parseData output or, for any other result value, the
                                // raw response string, and callers must handle both types.
                                mCallback.onSuccess(parseData(jsonObject));
                            }else{
                                mCallback.onSuccess(res);
                            }
                        }
                    }else{
                        mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_1+"\",\"msg\":\"网络地址错误\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                    }
                } catch (Exception e) {
                    // Malformed JSON becomes a -4 failure; every other exception goes to onError.
                    if(e instanceof JSONException){
                        mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_4+"\",\"msg\":\"返回值格式不正确\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                    }else{
                        mCallback.onError();
                    }
                    e.printStackTrace();
                }
                if(is){
                    // Quitting before loop() lets loop() deliver already-due messages and return
                    // at once, so join does not wait out the five-second delay.
                    Looper.myLooper().quitSafely();
                }else{
                    quitLooperLater();
                }
                Looper.loop();
            }
        });
        t.start();
        if(is)
            try {
                // Blocks the calling thread for the whole request. An interrupt only ends the
                // wait; the worker keeps running.
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
    }

    /**
     * 无回调式
     */
    @Override
    public void execute() {
        if(mCallback==null){
            return;
        }
        if(okhttp==null){
            okhttp=new OkHttp();
        }
        netTask();
    }
}
