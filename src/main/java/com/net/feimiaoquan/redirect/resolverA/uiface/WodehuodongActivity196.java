/*
 * Hosts three fragments in a ViewPager, with a row of tabs above it, and each tab is a TextView
 * paired with an underline view. initData fills tvS and viewS and builds the fragment list in one
 * shared index order. Index 0 is tv_yuedingpao, view_yuedingpao and FragmentMyRunteam_huodong196,
 * 1 is the tiaozhan set and 2 is the saishi set. Swipes and tab clicks both call updataView to
 * recolour the tabs. initData runs before initView because the listeners read the lists it fills.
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

public class WodehuodongActivity196 extends FragmentActivity implements View.OnClickListener {
    private LinearLayout return_linear;

    private ViewPager vp_wodehuodong;

    private List<TextView> tvS;  //文字控件数组
    private List<View> viewS;//移动划线控件数组


    private List<Fragment> list;//ViewPager适配器数据源
    private Adapter_PagerAdapter196 adapter_pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局文件
        setContentView(R.layout.activity_wodehuodong196);
        initData();
        initView();
    }

    /**
     * 设置初始数据
     */
    private void initData() {
        tvS=new ArrayList<>();
        viewS=new ArrayList<>();

        tvS.add((TextView)findViewById(R.id.tv_yuedingpao));
        tvS.add((TextView)findViewById(R.id.tv_tiaozhan));
        tvS.add((TextView)findViewById(R.id.tv_saishi));
        viewS.add(findViewById(R.id.view_yuedingpao)  );
        viewS.add(  findViewById(R.id.view_tiaozhan));
        viewS.add( findViewById(R.id.view_saishi));
        // The bound 3 must equal the sizes of tvS, viewS and list. A new tab has to be added to
        // all three at the same index.
        for (int i = 0; i < 3; i++) {
            tvS.get(i).setOnClickListener(this);
            viewS.get(i).setOnClickListener(this);
        }

        list=new ArrayList<>();
        list.add(new FragmentMyRunteam_huodong196());
        list.add(new FragmentMyhuodong_tiaozhan196());
        list.add(new FragmentMyhuodong_saishi196());

        vp_wodehuodong=findViewById(R.id.vp_wodehuodong);
        adapter_pagerAdapter=new Adapter_PagerAdapter196(getSupportFragmentManager(),list);
        vp_wodehuodong.setAdapter(adapter_pagerAdapter);
    }

    /**
     * 根据当前位置更新标签的文字和划线颜色
     */
    private void updataView(int i) {
        // Example: i = 0 gives tv_yuedingpao white text and the #E43B41 underline. tv_tiaozhan and
        // tv_saishi get #949494 text and the #1C1D21 underline.
        for (int j = 0; j < 3; j++) {
            if (i==j){
               tvS.get(j).setTextColor(Color.parseColor("#ffffff"));
                viewS.get(j).setBackgroundColor(Color.parseColor("#E43B41"));
            }else{
                tvS.get(j).setTextColor(Color.parseColor("#949494"));
                viewS.get(j).setBackgroundColor(Color.parseColor("#1C1D21"));
            }
        }

    }


    private void initView() {
        return_linear = findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        vp_wodehuodong=findViewById(R.id.vp_wodehuodong);
        // A limit of 3 is at least the two neighbours any of the three pages can have, so no
        // fragment is torn down on swipe once it has been built.
        vp_wodehuodong.setOffscreenPageLimit(3);
        vp_wodehuodong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // No call colours the tabs at start, so they show the layout's colours until the
                // first selection or click.
                updataView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:// 返回上级界面
                finish();
                break;
            case R.id.tv_yuedingpao:
                // Clicking the tab that is already shown does not fire onPageSelected, so
                // updataView is called directly. A real page change recolours twice with the same
                // result.
                vp_wodehuodong.setCurrentItem(0);
                updataView(0);
                break;
            case R.id.tv_tiaozhan:
                vp_wodehuodong.setCurrentItem(1);
                updataView(1);
                break;
            case R.id.tv_saishi:
                vp_wodehuodong.setCurrentItem(2);
                updataView(2);
                break;
            default:
                break;
        }
    }

}
