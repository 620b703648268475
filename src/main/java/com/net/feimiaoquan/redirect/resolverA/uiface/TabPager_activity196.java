/*
 * Base activity for screens that show fragment pages behind a row of tab labels, each label paired
 * with an underline view. A subclass sets its content view, calls addTab once per page in display
 * order, then calls initPager. The three lists grow together, so one index ties a label, its
 * underline and its fragment. Tapping a label and swiping both end in updataView, which recolours
 * every label and underline, and tapping return_linear finishes the activity.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.graphics.Color;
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
 * 几个标签页的页面（我的订单、个人最佳成绩）共用：子类 setContentView 后逐个 addTab，再 initPager；
 * 点标签或左右滑动切换，return_linear 返回。
 */
public abstract class TabPager_activity196 extends FragmentActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private List<TextView> tvS = new ArrayList<>();   //标签文字
    private List<View> viewS = new ArrayList<>();     //标签下划线
    private List<Fragment> list = new ArrayList<>();  //页

    /** 加一页：标签文字、标签下划线、页 */
    protected void addTab(int tvId, int viewId, Fragment page) {
        // The views are looked up in the current content view, so setContentView must come before
        // any addTab call.
        tvS.add((TextView) findViewById(tvId));
        viewS.add(findViewById(viewId));
        list.add(page);
    }

    /** 装好 ViewPager 并选中第一页 */
    protected void initPager(int viewPagerId) {
        // Call once, after every addTab: click listeners go only to labels already added, and the
        // adapter and offscreen limit are sized from the page list as it is now.
        findViewById(R.id.return_linear).setOnClickListener(this);
        for (int i = 0; i < tvS.size(); i++) {
            tvS.get(i).setOnClickListener(this);
        }
        viewPager = (ViewPager) findViewById(viewPagerId);
        viewPager.setAdapter(new Adapter_PagerAdapter196(getSupportFragmentManager(), list));
        // 各页的控件都用 Activity 查找，全部页保持存活
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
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
        // indexOf matches views by identity, so any other clicked view gives -1 and is ignored.
        int i = tvS.indexOf(v);
        if (i >= 0) {
            viewPager.setCurrentItem(i);
            updataView(i);
        }
    }
}
