/*
 * Pager adapter that hands out fragments by index from a caller-supplied list and reports the
 * list's size as the page count.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class MyViewPageAdapter_01178 extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> views;
	FragmentManager fm;
	private int userType;
	 private String weekNow;

	public MyViewPageAdapter_01178(FragmentManager fm, ArrayList<Fragment> views) {
		super(fm);
		this.views = views;
		this.fm = fm;
	}

	/**
	 * When a list is already held, each old fragment is removed in one transaction that is
	 * executed immediately, so the FragmentManager has dropped them before the list is swapped and
	 * notifyDataSetChanged runs.
	 */
	public void setFragments(ArrayList<Fragment> fragments) {
		if (this.views != null) {
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : this.views) {
				ft.remove(f);
			}
			ft.commit();
			fm.executePendingTransactions();
		}
		this.views = fragments;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		com.net.feimiaoquan.classroot.interface4.LogDetect.send(com.net.feimiaoquan.classroot.interface4.LogDetect.DataType.specialType, "fragment---------", views.get(position));
		return views.get(position);
	}

	@Override
	public int getCount() {
		return views.size();
	}

}
