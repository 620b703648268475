/*
 * Shows a live step count: initData creates a StepServiceSwitcher whose callback writes the count
 * into tvSteps and turns it on, and onDestroy turns it off.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.interface4.StepServiceSwitcher;
import com.net.feimiaoquan.redirect.resolverB.interface4.UpdateUiCallBack;

public class Activity_ChartViewTest_01205 extends BaseActivity {
    StepServiceSwitcher switcher;
    TextView textView;

    /**
     * The count is written as a number plus "步"; for example 1200 becomes "1200步".
     */
    UpdateUiCallBack callBack = new UpdateUiCallBack() {
        @Override
        public void updateUi(int stepCount) {
            textView.setText(stepCount + "步");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.view_chartview_test_01205;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initUI() {
        textView = (TextView) findViewById(R.id.tvSteps);
    }

    @Override
    protected void initData() {
        // Created once and reused if initData runs again; turnOn is called every time.
        if (switcher == null) {
            switcher = new StepServiceSwitcher(this, callBack);
        }
        switcher.turnOn();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having run, since switcher is only set there.
        switcher.turnOff();
    }
}
