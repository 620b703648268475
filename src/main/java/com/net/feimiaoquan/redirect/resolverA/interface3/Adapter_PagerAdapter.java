/*
 * Adds nothing to Adapter_PagerAdapter196: the constructor only forwards the manager and fragment
 * list, so paging behaves the same.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 与 Adapter_PagerAdapter196 相同的 Fragment 页适配器，WodehuodongActivity 用这个名字。
 */
public class Adapter_PagerAdapter extends Adapter_PagerAdapter196 {
    public Adapter_PagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
