/*
 * Serves a replaceable list of fragments to a ViewPager, and getItem returns the stored instance
 * for a position rather than creating one.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class feimiao_yuerunsum_MyViewPageAdapter_01178 extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> views;
	private String weekNow;
	FragmentManager fm;
	private int userType;
	public feimiao_yuerunsum_MyViewPageAdapter_01178(FragmentManager fm,
	                                       ArrayList<Fragment> views) {
		super(fm);
		this.views = views;
		this.fm = fm;
	}

	/**
	 * The old fragments are removed and the transaction is executed at once, so they are gone
	 * before notifyDataSetChanged makes the pager ask for pages again. A null current list skips
	 * the removal.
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
	public Fragment getItem(int pos) {


		LogDetect.send(LogDetect.DataType.specialType,"fragment---------", views.get(pos));
		return views.get(pos);

	}


	@Override
	public int getCount() {
		return views.size();
	}
}
