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
 * 个人最佳成绩：跑步 / 健走 / 骑行 三页（各页按年份请求 "mybestgrade"），点标签或左右滑动切换。
 */
public class Mybestchengji_activity196 extends FragmentActivity implements View.OnClickListener {

    private ViewPager vp_bestchengji;
    private List<TextView> tvS = new ArrayList<>();   //标签文字
    private List<View> viewS = new ArrayList<>();     //标签下划线
    private List<Fragment> list = new ArrayList<>();  //页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybestchengji196);
        findViewById(R.id.return_linear).setOnClickListener(this);
        tvS.add((TextView) findViewById(R.id.tv_paobu));
        viewS.add(findViewById(R.id.view_paobu));
        list.add(new Mychengji_paobu_fragment196());
        tvS.add((TextView) findViewById(R.id.tv_jianzou));
        viewS.add(findViewById(R.id.view_jianzou));
        list.add(new Mychengji_jianzou_fragment196());
        tvS.add((TextView) findViewById(R.id.tv_qixing));
        viewS.add(findViewById(R.id.view_qixing));
        list.add(new Mychengji_qixing_fragment196());
        for (int i = 0; i < tvS.size(); i++) {
            tvS.get(i).setOnClickListener(this);
        }
        vp_bestchengji = (ViewPager) findViewById(R.id.vp_bestchengji);
        vp_bestchengji.setAdapter(new Adapter_PagerAdapter196(getSupportFragmentManager(), list));
        // 各页的控件都用 Activity 查找，全部页保持存活
        vp_bestchengji.setOffscreenPageLimit(list.size());
        vp_bestchengji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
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
            vp_bestchengji.setCurrentItem(i);
            updataView(i);
        }
    }
}
