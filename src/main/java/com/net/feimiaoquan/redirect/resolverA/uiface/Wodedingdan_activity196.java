/*
 * Orders screen built on TabPager_activity196. After setting its layout, it registers three label,
 * underline and fragment triples in the order that becomes their page index. It then calls
 * initPager with the pager id, which selects the first registered fragment at start.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 我的订单：待发货 / 已发货 / 已取消 三页（各页自己请求 "wodedingdan_runtearm"），点标签或左右滑动切换。
 */
public class Wodedingdan_activity196 extends TabPager_activity196 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodedingdan196);
        addTab(R.id.tv_daifahuo, R.id.view_daifahuo, new MyDingdan_daifahuo_fragment());
        addTab(R.id.tv_yifahuo, R.id.view_yifahuo, new MyDingdan_yifahuo_fragment());
        addTab(R.id.tv_yiquxiao, R.id.view_yiquxiao, new MyDingdan_yiquxiao_fragment());
        initPager(R.id.vp_wodedingdan);
    }
}
