/*
 * Shows a ranking screen with three swipeable tabs, one per time period. initUI creates one
 * Fragment_RunFriendPaihang_01205 per period label and hands the fragments and a matching list of
 * tab titles to a SimpleFragmentAdapter on the pager. It then links the TabLayout to that pager.
 * The return row's click goes through onClick, which leaves the screen via onBackPressed.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.uiface.NoScrollViewPager;
import com.net.feimiaoquan.redirect.resolverC.interface3.SimpleFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_RunFriendPaihang_01205 extends BaseActivity {

    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;
    private LinearLayout return_linear;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_run_paihang_01205;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initUI() {
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        viewPager.setScroll(true);
        fragments = new ArrayList<Fragment>();
        // The three labels passed to the fragments repeat tabTitles in the same order, so the
        // fragment at index i sits under tab title i; change both lists together when adding or
        // removing a period.
        for(Fragment_RunFriendPaihang_01205 f : new Fragment_RunFriendPaihang_01205[]{
                Fragment_RunFriendPaihang_01205.newInstance("今天"),
                Fragment_RunFriendPaihang_01205.newInstance("本周"),
                Fragment_RunFriendPaihang_01205.newInstance("本月")
        }
                ){
            fragments.add(f);
        }
        List<String> tabTitles = Arrays.asList(new String[]{"今天", "本周", "本月"});
        viewPager.setAdapter(new SimpleFragmentAdapter(getSupportFragmentManager(), tabTitles, fragments));
        // This runs after setAdapter, so the TabLayout builds its tabs from the adapter already
        // attached instead of from an empty pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        return_linear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.return_linear:
                onBackPressed();
                break;
        }

    }
}
