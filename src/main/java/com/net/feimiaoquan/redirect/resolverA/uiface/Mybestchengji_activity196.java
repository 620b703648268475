/*
 * Activity with three tabs. Each addTab call pairs a label id, an underline id and a page
 * fragment, and initPager then attaches them to the pager.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 个人最佳成绩：跑步 / 健走 / 骑行 三页（各页按年份请求 "mybestgrade"），点标签或左右滑动切换。
 */
public class Mybestchengji_activity196 extends TabPager_activity196 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybestchengji196);
        // The order of these calls sets the order of the tabs and pages.
        addTab(R.id.tv_paobu, R.id.view_paobu, new Mychengji_paobu_fragment196());
        addTab(R.id.tv_jianzou, R.id.view_jianzou, new Mychengji_jianzou_fragment196());
        addTab(R.id.tv_qixing, R.id.view_qixing, new Mychengji_qixing_fragment196());
        // Called after setContentView and after all three tabs are added, so every id and fragment
        // it works with is already in place.
        initPager(R.id.vp_bestchengji);
    }
}
