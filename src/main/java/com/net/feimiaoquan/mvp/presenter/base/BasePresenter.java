/*
 * Keeps one view reference between attachView and detachView. getView returns null after a detach,
 * so callers check isViewAttached first.
 */
package com.net.feimiaoquan.mvp.presenter.base;

import com.net.feimiaoquan.mvp.view.base.IBaseView;

/**
 * Presenter 基类：持有界面（View），界面销毁时解除
 */
public class BasePresenter<V extends IBaseView> {

    private V mvpView;

    /**
     * 绑定界面
     */
    public void attachView(V view) {
        this.mvpView = view;
    }

    /**
     * 解除界面，之后的请求不再发出
     */
    public void detachView() {
        this.mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getView() {
        return mvpView;
    }
}
