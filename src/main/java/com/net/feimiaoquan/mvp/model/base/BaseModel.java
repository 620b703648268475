/*
 * Holds what every request model shares: the argument array, the callback and an OkHttp client
 * that subclasses create lazily in execute. params must be called before execute, because the
 * worker thread reads mParams. The no-argument execute relies on a callback set earlier through
 * requestCallback.
 */
package com.net.feimiaoquan.mvp.model.base;

import android.os.Handler;
import android.os.Looper;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.util.BaseEncryptionClientUtil;
import com.net.feimiaoquan.mvp.view.base.IBaseView;

import java.util.Arrays;
import java.util.Map;

/**
 * 基类
 */
public abstract class BaseModel<T> {
    protected String[] mParams;
    protected ICallback mCallback;//接口请求回调

    protected OkHttp okhttp=null;
    /**
     * 加密后的参数(数组最后一位)
     * @param args
     * @return
     */
    public BaseModel params(String... args){
        // With no arguments, mParams keeps its previous value, which may be null.
        if(args.length>0){
            String key= BaseEncryptionClientUtil.enCoding(args);
            // Copies the array one slot longer and puts the encryption key in that last slot; for
            // example {"7","1380000"} becomes {"7","1380000",key}.
            String[] ss=Arrays.copyOfRange(args,0,args.length+1);
            ss[ss.length-1]=key;
            mParams= ss;
        }
        return this;
    }

    /**
     * 请求线程的 Looper 几秒后退出、线程结束：回调在这个线程上显示的 toast 要用它直到隐藏
     */
    protected static void quitLooperLater(){
        // new Handler() binds to the current thread's Looper, so this must run on a thread that
        // has called Looper.prepare. Five seconds later that Looper quits, and the thread's loop()
        // returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Looper.myLooper().quitSafely();
            }
        }, 5000);
    }

    public abstract void execute(ICallback<T> callback);
    public abstract void execute();

    /**
     * 根据 IBaseView 和回调类生成接口请求回调
     * @param context
     * @return
     */
    public BaseModel requestCallback(IBaseView context, Class<ICallback> clazz){
        mCallback= DataModel.requestCallback(context,clazz);
        return this;
    }

    /**
     * get
     * @param url
     * @param callback
     */
    protected void requestGetAPI(String url, ICallback<T> callback){

    }

    /**
     * post
     * @param url
     * @param param
     * @param callback
     */
    protected void requestPostAPI(String url,Map param,ICallback<T> callback){

    }
}
