/*
 * Promotion details screen with three fragment pages in a ViewPager and three matching text tabs.
 * onCreate fills tvS in page order, builds the pager and picks the start page from the "id" intent
 * extra. After that, swipes and tab taps both move the pager, and the pager's page-change listener
 * is what recolours the tabs.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_PagerAdapter196;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广明细：邀请（我的团队）、收入、提现三页。extra "id" 为 1 时打开邀请页，为 2 时打开收入页。
 */
public class Tuiguang_details_activity196 extends FragmentActivity implements View.OnClickListener {
    private LinearLayout back;
    private ViewPager vp_tuiguang;
    private List<TextView> tvS = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuiguang_details196);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // 下标顺序与页面顺序一致：0 邀请、1 收入、2 提现
        tvS.add((TextView) findViewById(R.id.tv_yaoqing));
        tvS.add((TextView) findViewById(R.id.tv_shouru));
        tvS.add((TextView) findViewById(R.id.tv_tixian));
        for (TextView tv : tvS) {
            tv.setOnClickListener(this);
        }

        List<Fragment> list = new ArrayList<>();
        list.add(new Tuiguang_yaoqing_fragment196());
        list.add(new Tuiguang_shouru_fragment196());
        list.add(new Tuiguang_tixian_fragment196());
        vp_tuiguang = (ViewPager) findViewById(R.id.vp_tuiguang);
        vp_tuiguang.setAdapter(new Adapter_PagerAdapter196(getSupportFragmentManager(), list));
        // With three pages, keeping two off screen on either side leaves all of them alive.
        vp_tuiguang.setOffscreenPageLimit(2);
        vp_tuiguang.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updataView(position);
            }
        });

        // Only an extra of 2 opens page 1. A missing extra defaults to 1, and any other value,
        // such as 3, also gives page 0, so page 2 is never the start page.
        int page = getIntent().getIntExtra("id", 1) == 2 ? 1 : 0;
        vp_tuiguang.setCurrentItem(page);
        // For page 0 the pager does not move, so no selection callback arrives, and the tabs are
        // coloured directly here.
        updataView(page);
    }

    /**
     * 选中的标签白字，其余灰字
     */
    private void updataView(int position) {
        for (int i = 0; i < tvS.size(); i++) {
            tvS.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#949494"));
        }
    }

    @Override
    public void onClick(View v) {
        // Tab taps only change the pager's page; the highlight follows through onPageSelected.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yaoqing:
                vp_tuiguang.setCurrentItem(0);
                break;
            case R.id.tv_shouru:
                vp_tuiguang.setCurrentItem(1);
                break;
            case R.id.tv_tixian:
                vp_tuiguang.setCurrentItem(2);
                break;
        }
    }
}
