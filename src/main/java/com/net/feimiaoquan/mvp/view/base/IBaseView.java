/*
 * Operations a presenter may call on a screen: loading and error states, shared preferences,
 * toasts, opening or closing activities, the context, and broadcasts by action string.
 */
package com.net.feimiaoquan.mvp.view.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public interface IBaseView {
    /**
     * MvpPresenter calls this before every request it starts.
     */
    void showLoading();

    void hideLoading();

    void showErr();
    //sharedPreferences
    SharedPreferences  getSharedPreference();
    //prints
    void  showShort(String text);
    void  showLong(String text);

    // open
    void  openActivityAndCloseThis(Class<?> clazz);
    void  openActivityAndCloseThis(Class<?> clazz,Bundle bundle);
    void  openActivity(Class<?> clazz);
    void  openActivity(Class<?> clazz,Bundle bundle);
    //close
    void  closeCurrActivity();
    //context
    Context getContext();
    //broadcast
    void sendBroadcast(String action);
    void sendBroadcast(String action , Bundle bundle);

}
