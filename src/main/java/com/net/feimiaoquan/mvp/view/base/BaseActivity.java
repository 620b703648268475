/*
 * Base for activities that implement IBaseView. Besides running the setup hooks, it gives
 * presenters a fixed set of helpers to call back into: toasts that are safe from worker threads,
 * navigation with optional extras, action-only or bundled broadcasts, and the shared "Login"
 * preferences. ViewCallback turns a finished, failed or broken request into hidden loading plus a
 * toast on the view it was built with. NetCallback ties that view to the enclosing activity.
 * Receivers a subclass adds to broadcastReceiverArrayList are unregistered in onDestroy.
 */
package com.net.feimiaoquan.mvp.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.presenter.base.MvpPresenter;
import com.net.feimiaoquan.mvp.util.BaseShowCommonUtil;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 中依次调用：beforeSetContentView -> setContentView(getLayoutId()) -> initUI -> initData -> initListener。
 * bundle 为启动 Intent 的 extras；presenter 在 onCreate 时绑定本界面，onDestroy 时解除。
 */
public abstract class BaseActivity extends FragmentActivity implements IBaseView, View.OnClickListener {

    protected MvpPresenter presenter;
    protected Bundle bundle;
    protected BaseShowCommonUtil baseCommonUtil;
    //子类注册的广播接收者，onDestroy 时统一注销
    protected ArrayList<BroadcastReceiver> broadcastReceiverArrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before any hook runs, so initData can already send requests
        // through it.
        presenter = new MvpPresenter();
        presenter.attachView(this);
        baseCommonUtil = new BaseShowCommonUtil(this);
        // This is null when the activity was started without extras, so subclasses must check it
        // before reading.
        bundle = getIntent().getExtras();
        beforeSetContentView();
        setContentView(getLayoutId());
        // ButterKnife.bind has to follow setContentView because it looks up views in the layout
        // just set. initUI then sees the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Each listed receiver is unregistered and the list is then cleared. A receiver added here
        // but never passed to registerReceiver makes unregisterReceiver throw
        // IllegalArgumentException.
        for (BroadcastReceiver receiver : broadcastReceiverArrayList) {
            unregisterReceiver(receiver);
        }
        broadcastReceiverArrayList.clear();
    }

    //布局
    protected abstract int getLayoutId();

    //设置布局之前（如全屏）
    protected abstract void beforeSetContentView();

    //初始化view
    protected abstract void initUI();

    //获得网络、缓存等数据
    protected abstract void initData();

    //各种事件监听
    protected abstract void initListener();

    /**
     * Empty so that only subclasses that register this activity as a click listener need to
     * override it.
     */
    @Override
    public void onClick(View v) {
    }

    //加载提示由各页面自己显示
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErr() {
        showShort("网络连接异常");
    }

    @Override
    public SharedPreferences getSharedPreference() {
        // Every screen shares the private "Login" file, the same one BaseFragment returns.
        return getSharedPreferences("Login", MODE_PRIVATE);
    }

    @Override
    public void showShort(final String text) {
        // Presenters may call this from a worker thread. runOnUiThread queues the toast there, and
        // runs it at once when already on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showLong(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void openActivityAndCloseThis(Class<?> clazz) {
        // The target is started first, then this activity finishes and leaves the back stack.
        openActivity(clazz);
        finish();
    }

    @Override
    public void openActivityAndCloseThis(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
        finish();
    }

    @Override
    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the target starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void closeCurrActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void sendBroadcast(String action) {
        // An implicit broadcast carrying only the action string, received by anything registered
        // for that action.
        sendBroadcast(new Intent(action));
    }

    @Override
    public void sendBroadcast(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
    }

    //BaseShowCommonUtil 弹窗按钮的回调，子类按需重写
    public void showPopWindowTipsSure() {
    }

    public void showPopWindowChoiceSure() {
    }

    public void showPopWindowChoiceCancell() {
    }

    /**
     * 网络请求回调：子类只实现 onSuccess
     */
    public abstract class NetCallback extends ViewCallback {
        /**
         * Declared as an inner class so that it captures the enclosing activity as the view that
         * receives loading and error feedback.
         */
        public NetCallback() {
            super(BaseActivity.this);
        }
    }

    /**
     * BaseActivity、BaseFragment 的 NetCallback 共用：结束时收起 loading；失败提示服务器返回的 msg，
     * 网络异常提示 showErr。view 为发请求的页面
     */
    public abstract static class ViewCallback implements ICallback {
        private final IBaseView baseView;

        protected ViewCallback(IBaseView view) {
            this.baseView = view;
        }

        @Override
        public void onComplete() {
            baseView.hideLoading();
        }

        @Override
        public void onError() {
            // Loading is hidden before the generic network error is shown.
            baseView.hideLoading();
            baseView.showErr();
        }

        @Override
        public void onFailure(String errorMsg) {
            baseView.hideLoading();
            // Shows the server's msg when errorMsg is a JSON object that has one, otherwise the
            // raw text.
            baseView.showShort(failureText(errorMsg));
        }
    }

    //失败信息为 {"result":"fail","msg":...} 时取 msg
    static String failureText(String errorMsg) {
        // Example: {"result":"fail","msg":"bad password"} gives "bad password". {"result":"fail"}
        // has no msg and returns the whole string. Plain text such as "timeout" makes parseObject
        // throw, and it is returned unchanged.
        try {
            String msg = JSONObject.parseObject(errorMsg).getString("msg");
            return msg == null ? errorMsg : msg;
        } catch (Exception e) {
            return errorMsg;
        }
    }
}
