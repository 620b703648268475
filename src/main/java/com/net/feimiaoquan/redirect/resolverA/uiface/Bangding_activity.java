/*
 * Offers a choice between binding an existing account and registering a new one, carrying login
 * details received through its intent. The four extras are read once on creation and copied
 * unchanged into whichever screen the user picks.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.feimiaoquan.R;

public class Bangding_activity extends Activity {

    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    @BindView(R.id.linear_you)
    LinearLayout linearYou;
    @BindView(R.id.linear_meiyou)
    LinearLayout linearMeiyou;

    String type = "";
    String openId = "";
    String nikeName = "";
    String userPhone = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bangding_activity);
        // Added to the application-level `bangdingList` so the instance can be reached from
        // outside this screen.
        YhApplication.bangdingList.add(this);

        ButterKnife.bind(this);

        // Each extra that is absent becomes null and replaces the empty-string default, and that
        // null is then forwarded.
        type=getIntent().getStringExtra("type");
        openId=getIntent().getStringExtra("openId");
        nikeName=getIntent().getStringExtra("nikeName");
        userPhone=getIntent().getStringExtra("userPhone");
    }

    @OnClick({R.id.fanhui, R.id.linear_you, R.id.linear_meiyou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
               finish();
                break;
            case R.id.linear_you:
                // This instance is not finished, so back navigation returns here.
                Intent intent1 = new Intent(Bangding_activity.this, Bangding2_activity.class);

                intent1.putExtra("type",type);
                intent1.putExtra("openId",openId);
                intent1.putExtra("nikeName",nikeName);
                intent1.putExtra("userPhone",userPhone);
                startActivity(intent1);
                break;
            case R.id.linear_meiyou:
                Intent intentSwitch = new Intent();
                // Receives the same four extras as the other branch.
                intentSwitch.setClass(Bangding_activity.this, Zhuce_activity.class);

                intentSwitch.putExtra("type",type);
                intentSwitch.putExtra("openId",openId);
                intentSwitch.putExtra("nikeName",nikeName);
                intentSwitch.putExtra("userPhone",userPhone);

                Bangding_activity.this.startActivity(intentSwitch);
                break;
        }
    }
}
