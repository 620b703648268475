/*
 * Builds a three-tab activity screen: a row of labels with underlines sits above a ViewPager
 * holding three child fragments. The labels are kept in step with the pager by the page listener,
 * label clicks and toSubPage, and updataView alone paints the highlight. A request to open a given
 * sub-page can arrive before the pager has produced its pages. In that case toSubPage only stores
 * the name in default_page, and the adapter's first finishUpdate sets pagesCreated and replays the
 * stored name.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“活动”标签：挑战、赛事、约定跑三页。
 * 挑战页和约定跑页通过 activity 查找自己的控件，所以挑战页放在第 0 页最先创建。
 */
public class HuodongFragment01206 extends Fragment implements View.OnClickListener {

    private View mBaseView;
    private ViewPager viewpager;
    private List<TextView> tvS = new ArrayList<>();   //标签文字
    private List<View> viewS = new ArrayList<>();     //标签下划线
    /**
     * Last requested sub-page name. It is kept after being applied and is read again by
     * finishUpdate once the pages exist. The empty default matches no case in toSubPage, so the
     * pager is left where it is.
     */
    private String default_page = "";
    /**
     * False until the adapter's first finishUpdate after this view is built; toSubPage only stores
     * the request while it is false.
     */
    private boolean pagesCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_huodong_01206, container, false);
        // Cleared because onCreateView can run again on the same fragment instance, and updataView
        // indexes these lists by page position 0..2, so stale entries would shift every index.
        tvS.clear();
        viewS.clear();
        // 顺序与下面页面顺序一致：0 挑战，1 赛事，2 约定跑
        tvS.add((TextView) mBaseView.findViewById(R.id.tv_tiaozhan));
        tvS.add((TextView) mBaseView.findViewById(R.id.tv_saishi));
        tvS.add((TextView) mBaseView.findViewById(R.id.tv_yuedingpao));
        viewS.add(mBaseView.findViewById(R.id.view_tiaozhan));
        viewS.add(mBaseView.findViewById(R.id.view_saishi));
        viewS.add(mBaseView.findViewById(R.id.view_yuedingpao));
        for (int i = 0; i < 3; i++) {
            tvS.get(i).setOnClickListener(this);
        }

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new HuodongTiaozhan_Fragment_01206());
        fragments.add(new VFragment_saishi_01152());
        fragments.add(new HuodongYuedingpao_Fragment_01206());

        viewpager = (ViewPager) mBaseView.findViewById(R.id.vp_huodong);
        viewpager.setAdapter(new FragAdapter(getChildFragmentManager(), fragments));
        // A limit of 2 on each side of the current page keeps all three pages created at once, so
        // switching never destroys and rebuilds one.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updataView(position);
            }
        });
        // Reset for each new view, so a stored default_page is replayed again after the new
        // adapter's first update.
        pagesCreated = false;
        // Paints the initial highlight for page 0 by hand, since no page-selected callback fires
        // for the starting page.
        updataView(0);
        LogDetect.send(LogDetect.DataType.specialType, "HuodongFragment01206: ", "初始化页面");
        return mBaseView;
    }

    /**
     * 选中的标签白字红线，其余灰字
     */
    private void updataView(int i) {
        // Assumes exactly three labels and underlines, matching the three pages. For example, i =
        // 1 turns label 1 white with a red underline and labels 0 and 2 grey with dark underlines.
        for (int j = 0; j < 3; j++) {
            if (i == j) {
                tvS.get(j).setTextColor(Color.parseColor("#ffffff"));
                viewS.get(j).setBackgroundColor(Color.parseColor("#E43B41"));
            } else {
                tvS.get(j).setTextColor(Color.parseColor("#949494"));
                viewS.get(j).setBackgroundColor(Color.parseColor("#1C1D21"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tiaozhan:
                // No repaint here: a change of page fires onPageSelected, which calls updataView.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_saishi:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_yuedingpao:
                viewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 直接跳转到挑战页面还是赛事页面；三页还没创建时先记下，创建完（finishUpdate）再跳，
     * 这样挑战页总是最先创建
     */
    public void toSubPage(String subPage) {
        if (subPage == null) {
            return;
        }
        // Stored before the readiness check, so a call made too early is not lost. finishUpdate
        // passes it back in later.
        default_page = subPage;
        if (viewpager == null || !pagesCreated) {
            return;
        }
        int page;
        // Only these two names are mapped, and any other string returns without moving the pager.
        // Example: toSubPage("赛事") before creation stores the name and returns; finishUpdate then
        // calls it again, the guard now passes, and page 1 is selected.
        switch (subPage) {
            case "赛事":
                page = 1;
                break;
            case "挑战":
                page = 0;
                break;
            default:
                return;
        }
        viewpager.setCurrentItem(page);
        // Repaints directly as well, because selecting the page that is already current produces
        // no page-selected callback.
        updataView(page);
    }

    public class FragAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Called at the end of each pager update. Only the first call after the view is built
            // sets pagesCreated and replays default_page; later calls add nothing.
            super.finishUpdate(container);
            if (!pagesCreated) {
                pagesCreated = true;
                toSubPage(default_page);
            }
        }
    }
}
