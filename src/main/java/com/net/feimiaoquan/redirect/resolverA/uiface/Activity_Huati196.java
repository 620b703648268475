/*
 * Topic page that holds two fragments in one container, hot and latest, each given the topic name
 * as its argument. onCreate builds them or recovers them by tag. selectTab shows one and hides the
 * other while recolouring the tab labels. The publish button passes the topic on.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 话题页：标题为话题名（extra "huatiname"），下面“热门 / 最新”两页动态（Huati_Fragment_remen_01206 /
 * Huati_Fragment_zuixin_01206，参数 "remen" / "zuixin" 为话题名），“参与话题”带着话题名去发布动态。
 */
public class Activity_Huati196 extends FragmentActivity implements View.OnClickListener {

    private String huatiname = "";
    private TextView tab_remen, tab_zuixin;
    private Fragment remen, zuixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
        setContentView(R.layout.activity_huati196);
        // Null becomes "", so the title and both fragment arguments always get a string.
        huatiname = getIntent().getStringExtra("huatiname");
        if (huatiname == null) {
            huatiname = "";
        }
        ((TextView) findViewById(R.id.huati_title)).setText(huatiname);
        findViewById(R.id.return_linear).setOnClickListener(this);
        findViewById(R.id.to_fabu).setOnClickListener(this);
        tab_remen = (TextView) findViewById(R.id.tab_remen);
        tab_zuixin = (TextView) findViewById(R.id.tab_zuixin);
        tab_remen.setOnClickListener(this);
        tab_zuixin.setOnClickListener(this);

        // After recreation the FragmentManager has already restored the tagged fragments; reusing
        // them keeps a second pair from being added over the first.
        remen = getSupportFragmentManager().findFragmentByTag("remen");
        zuixin = getSupportFragmentManager().findFragmentByTag("zuixin");
        // Both are created fresh if either is missing, with latest hidden so only hot shows before
        // selectTab.
        if (remen == null || zuixin == null) {
        remen = new Huati_Fragment_remen_01206();
        Bundle b1 = new Bundle();
        b1.putString("remen", huatiname);
        remen.setArguments(b1);
        zuixin = new Huati_Fragment_zuixin_01206();
        Bundle b2 = new Bundle();
        b2.putString("zuixin", huatiname);
        zuixin.setArguments(b2);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.huati_container, remen, "remen")
                .add(R.id.huati_container, zuixin, "zuixin")
                .hide(zuixin)
                .commit();
        }
        // Every create, including a recreated one, opens on the hot tab.
        selectTab(true);
    }

    private void selectTab(boolean hot) {
        getSupportFragmentManager().beginTransaction()
                .show(hot ? remen : zuixin)
                .hide(hot ? zuixin : remen)
                .commit();
        // The selected tab is shown in 0xFF4FB4E9, the same blue as
        // WeiBoContentTextUtil.LINK_COLOR, and the other in gray.
        tab_remen.setTextColor(hot ? 0xFF4FB4E9 : Color.GRAY);
        tab_zuixin.setTextColor(hot ? Color.GRAY : 0xFF4FB4E9);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.tab_remen:
                selectTab(true);
                break;
            case R.id.tab_zuixin:
                selectTab(false);
                break;
            case R.id.to_fabu:
                Intent intent = new Intent(this, Fabudongtai_01196.class);
                // The publish page gets the topic under "huati", not "huatiname".
                intent.putExtra("huati", huatiname);
                startActivity(intent);
                break;
        }
    }
}
