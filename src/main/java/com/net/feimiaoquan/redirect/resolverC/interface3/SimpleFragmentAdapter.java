/*
 * Page adapter backed by two parallel lists. The page count comes only from fragments, so a titles
 * list that is shorter, longer or null never changes how many pages exist. The caller keeps
 * ownership of both lists.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页适配器：第 i 页为 fragments[i]，标题为 titles[i]（TabLayout.setupWithViewPager 用）。
 */
public class SimpleFragmentAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public SimpleFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only fragments decides the count, so any titles beyond its size are never shown.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title yields null instead of an exception; for example, three fragments with
        // two titles leave the third tab without a title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
