/*
 * Debug screen with two button actions handled in onClick. One shows whether the OpenfireHelper
 * singleton reports a connection. The other reads four comma-separated numbers from a text field,
 * builds two LatLng points from them and writes AMap's straight-line distance back into the same
 * field. Bad input replaces the field's text with an error message.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

public class Activity_DebugTools_01205 extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_tools_01205;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the two ids below are handled; any other click gets only the base class handling.
        int id = v.getId();
        switch (id) {
            case R.id.is_openfire_connected:
                Button is_openfire_connected = (Button) v;
                is_openfire_connected.setText("is_openfire_connected:" + OpenfireHelper.getInstance().isConnected());
                break;
            case R.id.distance_btn:
                // The field is looked up on first use and then cached.
                if (distance_in_out == null) {
                    distance_in_out = (EditText) findViewById(R.id.distance_in_out);
                }

                final String str = distance_in_out.getText().toString();
                if (str == null) {
                    distance_in_out.setText("表达式错误");
                    break;
                }
                // The input must be start latitude, start longitude, end latitude and end
                // longitude, for example "0,0,0,1". A different number of parts, or a part that
                // Double.valueOf rejects, gives the error text.
                String[] strings = str.split(",");
                if (strings == null || strings.length != 4) {
                    distance_in_out.setText("表达式错误");
                    break;
                }

                double[] doubles = new double[strings.length];
                try {
                    for (int i = 0; i < doubles.length; i++) {
                        String s = strings[i];
                        doubles[i] = Double.valueOf(s);
                    }
                } catch (NumberFormatException e) {
                    distance_in_out.setText("表达式错误");
                    break;
                }

                LatLng startLatLng = new LatLng(doubles[0], doubles[1]);
                LatLng endLatLng = new LatLng(doubles[2], doubles[3]);
                // calculateLineDistance returns metres as a float, hence the "M" suffix; the
                // result overwrites the input.
                float distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng);
                distance_in_out.setText(distance + "M");
                break;
        }
    }

    /**
     * Set by the distance branch of onClick; null until that branch first runs.
     */
    private EditText distance_in_out;
}
