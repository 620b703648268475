/*
 * Calls an outside HTTP service with named parameters and hands a subclass-parsed object to the
 * callback. params maps the caller's values onto the names from getParamKeys and stores them in
 * mParamsMap. execute then starts a thread in which requestData picks GET or POST from method(),
 * checkResponseData decides whether the body is acceptable, and parseData builds the result. With
 * join() true the calling thread waits for all of this; otherwise execute returns at once and the
 * worker's Looper lives about five more seconds.
 */
package com.net.feimiaoquan.mvp.model.base;

import android.os.Looper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;

import java.util.LinkedHashMap;

public abstract class ThirdNetInterfaceModel extends BaseModel{
    /**
     * Replaced, not merged, on every params call; the worker reads it instead of mParams.
     */
    protected  LinkedHashMap<String,Object> mParamsMap;
    // 请求方式 ：POST/GET
    public static final int METHOD_GET=1;
    public static final int METHOD_POST=2;

    /**
     * 重写后可以参数不定长，任意次修改参数
     * @param args
     * @return
     */
    @Override
    public BaseModel params(String... args) {
        // Unlike BaseModel.params, no encryption key is added and mParams is left untouched.
        mParamsMap=new LinkedHashMap<>();
        // Null or no arguments leave an empty map, which wipes any earlier parameters.
        if(args==null || args.length==0){
            return this;
        }
        String[] keys=getParamKeys();
        for(int i=0;i<args.length;i++){
            if(keys!=null && keys.length>i){
                mParamsMap.put(keys[i],args[i]);
            }else{
                // Values beyond the key list are stored under param plus their index. For example,
                // keys {"key","city"} with args {"a","b","c"} give key=a, city=b, param2=c.
                mParamsMap.put("param"+i,args[i]);
            }
        }

        return this;
    }

    public BaseModel params(LinkedHashMap<String,Object> args){
        // Keeps the caller's map object itself, so later changes by the caller alter the request.
        mParamsMap=args;
        return this;
    }

    /**
     * 参数的key列表,用与自动生成网络请求参数，顺序不能错
     * 如： {"key","city","extensions","output"}
     * @return
     */
    protected abstract String[] getParamKeys();

    /**
     * 是否需要验证返回参数
     * @return
     */
    protected abstract boolean checkout();

    /**
     * 调用线程是否等待网络请求线程执行完成，才继续执行后续代码
     * @return
     */
    protected boolean join(){
        // Called once in the worker and once in the calling thread, so an override must return the
        // same value both times.
        return false;
    }
    /**
     * 请求方式：METHOD_GET 或 METHOD_POST
     * @return
     */
    protected abstract int method();

    /**
     * 返回数据的验证，通过才交给parseData
     * @param data
     * @return
     */
    protected abstract boolean checkResponseData(final JSONObject data);

    /**
     * 数据的解析，解析后的结果交给回调
     * @param data
     * @return
     */
    protected abstract Object parseData(final JSONObject data);

    /**
     * 网络地址 ，一个接口只提供一个网络地址
     * @return
     */
    public abstract String requserUrl();

    /**
     * 第三方接口使用的请求方法，按method()选择GET或POST
     * @param params
     *
     * @return
     */
    public String requestData(final LinkedHashMap<String,Object> params) {
        String url=requserUrl();
        if(url==null || "".equals(url)){
            return "{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_5+"\",\"msg\":\"网络地址不能为空\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}";
        }
        int method=method();
        switch (method){
            case METHOD_GET:
                // checkout() is passed through as the third argument of both client calls.
                return  okhttp.getAsynHttpJson(url,params,checkout());
            case METHOD_POST:
                return  okhttp.postAsynHttpJson(url,params,checkout());
        }
        // Any other method value skips the network and returns a payload with res_code -8. That
        // payload still goes through checkResponseData, which decides whether the callback sees
        // it.
        return "{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_ERROR_METHOD+"\",\"msg\":\"当前仅支持POST、GET两种\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}";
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
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                try {
                    String res=requestData(mParamsMap);
                    if(res!=null && !"".equals(res)){
                        JSONObject jsonObject=JSONObject.parseObject(res);
                        // No result field is required here; the subclass check alone decides, and
                        // a rejected body becomes a -4 failure.
                        boolean checked=checkResponseData(jsonObject);
                        if(checked){
                            mCallback.onSuccess(parseData(jsonObject));
                        }else{
                            mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_4+"\",\"msg\":\"返回值格式不正确\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                        }
                    }else{
                        // A null or empty reply becomes a failure with res_code -1.
                        mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_1+"\",\"msg\":\"未请求到有效的返回值\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                    }
                } catch (Exception e) {
                    // Malformed JSON becomes a -4 failure; any other exception, including one from
                    // parseData or a callback, goes to onError.
                    if(e instanceof JSONException){
                        mCallback.onFailure("{\"result\":\""+Constant.HTTP__RESULT_CODE_FAIL+"\",\"res_code\":\""+Constant.HTTP_CODE_NEGATIVE_4+"\",\"msg\":\"返回值格式不正确\",\"count\":0,\"page_no\":0,\"total\":100,\"list\":[]}");
                    }else{
                        mCallback.onError();
                    }
                    e.printStackTrace();
                }
                if(join()){
                    // Quitting before loop() lets loop() return right after the already-due
                    // messages, so the caller's join is not held five seconds.
                    Looper.myLooper().quitSafely();
                }else{
                    quitLooperLater();
                }
                Looper.loop();
            }
        });
        thread.start();
        if(join()){
            try {
                // Blocks the calling thread for the whole request. An interrupt only ends the
                // wait; the worker keeps running.
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 无回调式
     */
    @Override
    public void execute() {
        // Without a callback set earlier, nothing is sent.
        if(mCallback==null){
            return;
        }
        if(okhttp==null){
            okhttp=new OkHttp();
        }
        netTask();
    }


}
