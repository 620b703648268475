/*
 * Shows one year's best results in a ListView, with buttons to step a year back or forward, and
 * fetches the list again each time the fragment resumes. Each fetch starts a background request
 * built from nian and the fragment's handler; a message with what 210 carries the list, which
 * becomes a new adapter. Year clicks go through only when Controltime196.isFastClick() returns
 * true, and the forward button stops at the current calendar year.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.Controltime196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.BestchengjiAdapter196;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyOrderAdpter_196;

import java.util.Calendar;
import java.util.List;

public class Mychengji_qixing_fragment196 extends Fragment {

	ListView listView_qixing;
	private MyOrderAdpter_196 adapter;
	private BestchengjiAdapter196 adapter196;

	private TextView year3;
	/**
	 * Year shown in year3 and sent by both buttons and by onResume; it starts at the current
	 * calendar year.
	 */
	private int nian;//年

	private LinearLayout last3;//上一年
	private LinearLayout next3;//下一年

	private static long lastClickTime;
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mybestchengji_qixing196, null);

		listView_qixing = (ListView) view.findViewById(R.id.listView_qixing);

		year3 = (TextView)view.findViewById(R.id.year3);
		nian = getYear();
		year3.setText(nian +"");

		last3 = (LinearLayout)view.findViewById(R.id.last3);
		last3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The year changes only when isFastClick() returns true; otherwise the click does
				// nothing.
				if (Controltime196.isFastClick() == true) {
					nian = nian-1;
					year3.setText(nian+"");

					UsersThread_01196A usersThread = new UsersThread_01196A("mybestgrade",new String[]{Util.userid,"3",nian+""}, handler);
					Thread thread = new Thread(usersThread.runnable);
					thread.start();
				}
			}
		});

		next3 = (LinearLayout)view.findViewById(R.id.next3);
		next3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Controltime196.isFastClick() ==true){
					// When nian equals this year, a forward click returns before changing the year
					// or sending a request.
					if(nian==getYear()){
						return;
					}
					nian = nian+1;
					year3.setText(nian+"");

					UsersThread_01196A usersThread = new UsersThread_01196A("mybestgrade",new String[]{Util.userid,"3",nian+""}, handler);
					Thread thread = new Thread(usersThread.runnable);
					thread.start();
				}
			}
		});

		// The first request asks for getYear(), which is the value nian holds at this point.
		UsersThread_01196A usersThread = new UsersThread_01196A("mybestgrade",new String[]{ Util.userid,"3",getYear()+""}, handler);//3 + getyear
		Thread thread = new Thread(usersThread.runnable);
		thread.start();

		return view;
	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Each what-210 message builds a fresh adapter from the list in obj. The list view
			// therefore shows whichever response arrived last, even if it was not the last one
			// requested.
			if (msg.what == 210) {
				List<Member_01196A> list = (List<Member_01196A>) msg.obj;
				adapter196 = new BestchengjiAdapter196(getActivity(), list,handler);
				listView_qixing.setAdapter(adapter196);
			}
			return false;
		}
	});

	public static int getYear() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		return year;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume and fetches the year that nian holds, matching the label. On first
		// display it comes right after the request from onCreateView, so two identical requests go
		// out.
		UsersThread_01196A usersThread = new UsersThread_01196A("mybestgrade",new String[]{Util.userid,"3",nian+""}, handler);
		// Each resume starts a new thread, so repeated resumes can leave several identical
		// requests in flight at once.
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

}
