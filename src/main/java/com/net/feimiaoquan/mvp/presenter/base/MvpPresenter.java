/*
 * Presenter that starts data requests on behalf of an attached view. Each getData overload returns
 * at once when no view is attached; otherwise it shows the view's loading state and hands the
 * model class and string parameters to DataModel.
 */
package com.net.feimiaoquan.mvp.presenter.base;

import com.net.feimiaoquan.mvp.model.base.DataModel;
import com.net.feimiaoquan.mvp.view.base.IBaseView;

/**
 * Mvp模式  Presenter
 */
public class MvpPresenter extends BasePresenter<IBaseView> {

    private IBaseView mView;


    /**
     * 获取并发送参数
     */


    public void getData(Class clazz, String[] url, ICallback call) {
        if (!isViewAttached()) return;
        getView().showLoading();
        DataModel.request(clazz).params(url).execute(call);

    }

    public void getData(Class clazz, String[] url) {
        if (!isViewAttached()) return;
        getView().showLoading();
        DataModel.request(clazz).params(url).execute();

    }

    /**
     * Unlike the other two overloads, this one takes no ICallback. It passes a view and a callback
     * class to requestCallback before the parameters are set.
     */
    public void getData(IBaseView context, Class clazz, String[] params, Class claxx) {
        if (!isViewAttached()) return;
        getView().showLoading();
        DataModel.request(clazz).requestCallback(context, claxx).params(params).execute();
    }
}
