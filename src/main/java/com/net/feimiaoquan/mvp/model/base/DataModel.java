/*
 * Creates request models and callbacks from their classes by reflection. Any reflection failure
 * becomes an IllegalArgumentException naming the class.
 */
package com.net.feimiaoquan.mvp.model.base;

import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.IBaseView;

/**
 * 按类生成网络请求 Model 和回调
 */
public class DataModel {

    /**
     * 生成一个新的 Model 实例（BaseModel 的子类，需有无参构造）
     */
    public static BaseModel request(Class clazz) {
        try {
            // Each call makes a new instance, which needs an accessible no-argument constructor. A
            // class that is not a BaseModel fails the cast and is reported the same way.
            return (BaseModel) clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("无法创建请求Model：" + clazz, e);
        }
    }

    /**
     * 用界面生成回调（回调类需有 (IBaseView) 构造）
     */
    public static ICallback requestCallback(IBaseView context, Class<ICallback> clazz) {
        try {
            // The constructor is looked up by the exact parameter type IBaseView.
            return clazz.getConstructor(IBaseView.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("无法创建请求回调：" + clazz, e);
        }
    }
}
