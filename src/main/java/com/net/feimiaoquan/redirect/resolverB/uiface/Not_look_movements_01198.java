/*
 * Settings screen for friends' posts. The back row closes it, and the detail row opens
 * Not_look_dynamic_01198, where the hidden-posts list is managed.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.uiface.Not_look_dynamic_01198;

/**
 *我的---设置---朋友动态---显示动态
 */

public class Not_look_movements_01198 extends Activity implements View.OnClickListener {

    //返回上一级
    private LinearLayout return_linear;
    //查看不看他动态
    private RelativeLayout not_look_details;

    /**
     * Reused for each navigation; a new Intent is assigned on every click, so no earlier extras
     * carry over.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_look_movements_01198);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        not_look_details = (RelativeLayout) findViewById(R.id.not_look_details);
        not_look_details.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // finish() returns to whichever screen launched this one, normally the friends-posts
            // row in the settings screen.
            case R.id.return_linear:
                finish();
                break;
            // Only the target class is set, so the next screen receives no data from here.
            case R.id.not_look_details:
                intent=new Intent();
                intent.setClass(this, Not_look_dynamic_01198.class);
                startActivity(intent);
                break;
        }
    }
}
