/*
 * Shows the layout of the member centre page; initView() is called right after setContentView, so
 * view lookups can safely go there.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.net.feimiaoquan.feimiaoquan.R;

public class Huiyuanzhongxin_activity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.huiyuanzhongxin_01206);

        initView();
    }

    private void initView() {
    }

}
