package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_PagerAdapter196;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：待发货 / 已发货 / 已取消 三页（各页自己请求 "wodedingdan_runtearm"），点标签或左右滑动切换。
 */
public class Wodedingdan_activity196 extends FragmentActivity implements View.OnClickListener {

    private ViewPager vp_wodedingdan;
    private List<TextView> tvS = new ArrayList<>();   //标签文字
    private List<View> viewS = new ArrayList<>();     //标签下划线
    private List<Fragment> list = new ArrayList<>();  //页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodedingdan196);
        findViewById(R.id.return_linear).setOnClickListener(this);
        tvS.add((TextView) findViewById(R.id.tv_daifahuo));
        viewS.add(findViewById(R.id.view_daifahuo));
        list.add(new MyDingdan_daifahuo_fragment());
        tvS.add((TextView) findViewById(R.id.tv_yifahuo));
        viewS.add(findViewById(R.id.view_yifahuo));
        list.add(new MyDingdan_yifahuo_fragment());
        tvS.add((TextView) findViewById(R.id.tv_yiquxiao));
        viewS.add(findViewById(R.id.view_yiquxiao));
        list.add(new MyDingdan_yiquxiao_fragment());
        for (int i = 0; i < tvS.size(); i++) {
            tvS.get(i).setOnClickListener(this);
        }
        vp_wodedingdan = (ViewPager) findViewById(R.id.vp_wodedingdan);
        vp_wodedingdan.setAdapter(new Adapter_PagerAdapter196(getSupportFragmentManager(), list));
        // 各页的控件都用 Activity 查找，全部页保持存活
        vp_wodedingdan.setOffscreenPageLimit(list.size());
        vp_wodedingdan.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updataView(position);
            }
        });
        updataView(0);
    }

    /** 高亮第 i 个标签 */
    private void updataView(int i) {
        for (int j = 0; j < tvS.size(); j++) {
            tvS.get(j).setTextColor(Color.parseColor(i == j ? "#ffffff" : "#949494"));
            viewS.get(j).setBackgroundColor(Color.parseColor(i == j ? "#E43B41" : "#1C1D21"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.return_linear) {
            finish();
            return;
        }
        int i = tvS.indexOf(v);
        if (i >= 0) {
            vp_wodedingdan.setCurrentItem(i);
            updataView(i);
        }
    }
}
