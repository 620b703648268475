/*
 * Runs a POST to a fixed endpoint on a fresh background thread and reports the raw response
 * string. execute stores the callback and lazily creates the OkHttp client, and netTask starts the
 * thread. requestData then makes the blocking call with the encrypted arguments that params put in
 * mParams. Callbacks therefore run on that worker thread, whose Looper stays alive about five
 * seconds afterwards.
 */
package com.net.feimiaoquan.mvp.model.base;

import android.os.Looper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;

/**
 * 针对于$baseUrl?mode=X-XXX-list&mode2=XXXX类型格式的数据获取
 */
public abstract class NetModel extends BaseModel {

    /**
     * 每个网络地址开头都有一个mode=A-XXX-search格式的参数，用于判断，是哪一个服务的网络地址
     *
     * 该格式的网络地址，返回数据大体如下：
     *          {
     *             "result": "success" ,"res_code": "0" ,"msg": "返回信息" , "count": 总条数 , "page_no": 当前页数 , "total": 总页数 ,
     *                 "list": [ 数据列表 ],"token": "" ,"flag":""
     *          }
     * 也就是最外层首先判断, result- 成功失败,res_code-- 返回码,msg--提示信息 ,如果需要分页,页面读取
     * count--总条数，page_no当前页，total总页数，list具体数据源，token返回的token，flag标识
     * @param params
     * @return
     */
    public String requestData(String[] params) throws Exception {
        String url=requserUrl();
        // An empty URL skips the network and returns a fail payload with res_code -5. Because that
        // payload carries a result field, netTask hands it to onSuccess.
        if(url==null || "".equals(url)){
            return "{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_5+"\",\"msg\":\"网络地址不能为空\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}";
        }
        String json= okhttp.requestPostBySyn(url,params);
        return json;
    }
    public abstract String requserUrl();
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
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Looper is prepared so that callbacks can create Handlers or toasts on this
                // worker thread.
                Looper.prepare();
                try {
                    String res=requestData(mParams);
                    if(res!=null && !"".equals(res)){
                        JSONObject jsonObject=JSONObject.parseObject(res);
                        // Any response with a result field reaches onSuccess as the raw string,
                        // whether result is success or not, so callers must read result
                        // themselves. Only a missing result field becomes a -4 failure.
                        if(!jsonObject.containsKey("result")){
                            mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_4+"\",\"msg\":\"返回值格式不正确\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                        }else{
                            if(Constant.HTTP__RESULT_CODE_SUCCESS.equals(jsonObject.getString("result"))){
                                mCallback.onSuccess(res);
                            }else{
                                mCallback.onSuccess(res);
                            }
                        }
                    }else{
                        // A null or empty reply becomes a failure with res_code -1.
                        mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_1+"\",\"msg\":\"网络地址错误\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                    }
                } catch (Exception e) {
                    // Malformed JSON is reported as a -4 failure. Any other exception raised in
                    // the block, including one thrown by a callback, goes to onError.
                    if(e instanceof JSONException){
                        mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_4+"\",\"msg\":\"返回值格式不正确\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                    }else{
                        mCallback.onError();
                    }
                    e.printStackTrace();
                }
                // Schedules the Looper to quit before loop() starts, so loop() keeps the thread
                // alive about five seconds.
                quitLooperLater();
                Looper.loop();
            }
        }).start();
    }

    /**
     * 无回调式
     */
    @Override
    public void execute() {
        // Without a callback set earlier through requestCallback, nothing is sent.
        if(mCallback==null){
            return;
        }
        if(okhttp==null){
            okhttp=new OkHttp();
        }
        netTask();
    }
}
