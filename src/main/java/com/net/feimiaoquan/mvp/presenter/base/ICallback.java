/*
 * Receives a request's outcome: completion, success with a result object, error, or a failure
 * message.
 */
package com.net.feimiaoquan.mvp.presenter.base;

/**
 * 网络请求回调监听
 *
 */

public interface ICallback<T> {
    void onComplete();

    void onSuccess(Object result);

    void onError();

    void onFailure(String errorMsg);

}
