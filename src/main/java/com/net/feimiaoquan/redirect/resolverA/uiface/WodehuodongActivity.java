/*
 * Hosts three fragments in a ViewPager under a tab row, where each tab is a TextView plus an
 * underline view. initData collects the tabs and underlines in index order and builds the fragment
 * list in the same order. Index 0 is tv_tiaozhan, view_tiaozhan and
 * FragmentWodehuodong_tiaozhan_01206, and so on. Page swipes and tab clicks both end in
 * updataView, which colours the tab at the selected index. initData must run before initView,
 * because the page listener and onClick read tvS and viewS.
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
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WodehuodongActivity extends FragmentActivity implements View.OnClickListener {
    private LinearLayout return_linear;

    private ViewPager vp_wodehuodong;

    private List<TextView> tvS;  //文字控件数组
    private List<View> viewS;//移动划线控件数组


    private List<Fragment> list;//ViewPager适配器数据源
    private Adapter_PagerAdapter adapter_pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局文件
        setContentView(R.layout.activity_wodehuodong01206);
        initData();
        initView();
    }

    /**
     * 设置初始数据
     */
    private void initData() {
        tvS=new ArrayList<>();
        viewS=new ArrayList<>();

        tvS.add((TextView)findViewById(R.id.tv_tiaozhan));
        tvS.add((TextView)findViewById(R.id.tv_saishi));
        tvS.add((TextView)findViewById(R.id.tv_yuedingpao));
        viewS.add(findViewById(R.id.view_tiaozhan) );
        viewS.add(  findViewById(R.id.view_saishi));
        viewS.add( findViewById(R.id.view_yuedingpao));
        // The loop bound 3 must match the sizes of tvS, viewS and list. Adding a tab means adding
        // to all three lists.
        for (int i = 0; i < 3; i++) {
            tvS.get(i).setOnClickListener(this);
            viewS.get(i).setOnClickListener(this);
        }

        list=new ArrayList<>();
        list.add(new FragmentWodehuodong_tiaozhan_01206());
        list.add(new FragmentWodehuodong_saishi_01206());
        list.add(new FragmentWodehuodong_yuedingpao01206());

        vp_wodehuodong=findViewById(R.id.vp_wodehuodong);
        adapter_pagerAdapter=new Adapter_PagerAdapter(getSupportFragmentManager(),list);
        vp_wodehuodong.setAdapter(adapter_pagerAdapter);
    }

    /**
     * 根据当前位置更新标签的文字和划线颜色
     */
    private void updataView(int i) {
        // Example: i = 1 gives tv_saishi white text and the #E43B41 underline. The other two tabs
        // get #949494 text and the #1C1D21 underline.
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
        // With three pages, a limit of 3 covers every neighbour, so each fragment stays alive once
        // created instead of being destroyed on swipe.
        vp_wodehuodong.setOffscreenPageLimit(3);
        vp_wodehuodong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Nothing calls updataView at start, so the tab colours come from the layout until
                // a page is selected or a tab is clicked.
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
            case R.id.tv_tiaozhan:
                // setCurrentItem fires onPageSelected only when the page actually changes. The
                // direct updataView call keeps the colours right when the current tab is clicked
                // again.
                vp_wodehuodong.setCurrentItem(0);
                updataView(0);
                break;
            case R.id.tv_saishi:
                vp_wodehuodong.setCurrentItem(1);
                updataView(1);
                break;
            case R.id.tv_yuedingpao:
                vp_wodehuodong.setCurrentItem(2);
                updataView(2);
                break;
            default:
                break;
        }
    }

}
