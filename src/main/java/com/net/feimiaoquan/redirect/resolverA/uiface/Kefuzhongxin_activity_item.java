/*
 * A customer-service screen that inflates its layout, binds the back row and a list view with
 * ButterKnife, and closes itself when the back row is clicked.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.feimiaoquan.R;

public class Kefuzhongxin_activity_item extends Activity {

    @BindView(R.id.linear_fanhui)
    LinearLayout linearFanhui;
    @BindView(R.id.list_liebiao)
    ListView listLiebiao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kefuzhongxin_activity_item);
        // Must follow setContentView, because ButterKnife looks up the annotated ids in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.linear_fanhui)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_fanhui:
                finish();
                break;
        }
    }
}
