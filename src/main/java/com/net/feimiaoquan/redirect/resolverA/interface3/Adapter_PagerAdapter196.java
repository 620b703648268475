/*
 * Maps pager positions straight to list indexes; a null list yields zero pages.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：按给定顺序每页一个 Fragment。
 */
public class Adapter_PagerAdapter196 extends FragmentPagerAdapter {
    private List<Fragment> list;

    public Adapter_PagerAdapter196(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position whose fragment is not yet in the
        // FragmentManager, so later list edits do not swap pages already created.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
