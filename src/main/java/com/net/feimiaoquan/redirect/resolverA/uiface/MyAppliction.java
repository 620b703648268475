/*
 * An Application subclass that adds nothing to the default start-up.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Application;

public class MyAppliction extends Application {
    @Override
    public void onCreate() {

        super.onCreate();

    }
}
