/*
 * Shows one year's best results in a ListView and lets the user step back or forward a year at a
 * time. onCreateView sets the label to the current calendar year and starts a background request
 * for that year. Each accepted year click updates nian and the label, then starts a new request
 * that reports back through handler. A shared processFlag is cleared on each accepted click and
 * set again by a TimeThread two seconds later, so clicks in between are dropped.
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
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.BestchengjiAdapter196;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyOrderAdpter_196;

import java.util.Calendar;
import java.util.List;

public class Mychengji_paobu_fragment196 extends Fragment {

	ListView listView_paobu;
	private TextView year;
	/**
	 * Year shown and requested; it starts at getYear() and the click handlers keep it between 2016
	 * and the current year.
	 */
	private int nian;//年

	private LinearLayout last1;//上一年
	private LinearLayout next1;//下一年

	private static long lastClickTime;
	private static final int MIN_CLICK_DELAY_TIME = 1000;

	private MyOrderAdpter_196 adapter;
	private BestchengjiAdapter196 adapter196;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mybestchengji_paobu196, null);

		listView_paobu = (ListView) view.findViewById(R.id.listView_paobu);

		year = (TextView)view.findViewById(R.id.year);
		nian = getYear();
		year.setText(nian +"");

		last1 = (LinearLayout)view.findViewById(R.id.last1);
		last1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (processFlag) {
					// earliest year with data is 2016
					if(nian-1<2016){
						return;
					}
					// Only TimeThread sets the flag back to true, so clearing it here must always
					// be paired with starting the timer below.
					setProcessFlag();
					nian = nian-1;
					year.setText(nian+"");

					UsersThread_01196A usersThread = new UsersThread_01196A("mybestgrade",new String[]{Util.userid,"2",nian+""}, handler);
					Thread thread = new Thread(usersThread.runnable);
					thread.start();

					new TimeThread().start();
				}
			}
		});

		next1 = (LinearLayout)view.findViewById(R.id.next1);
		next1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (processFlag) {
					// The forward button stops at the current calendar year, so the label never
					// shows a future year.
					if(nian==getYear()){
						return;
					}
					setProcessFlag();
					nian = nian+1;
					year.setText(nian+"");

					UsersThread_01196A usersThread = new UsersThread_01196A("mybestgrade",new String[]{Util.userid,"2",nian+""}, handler);
					Thread thread = new Thread(usersThread.runnable);
					thread.start();

					new TimeThread().start();
				}
			}
		});
		initData();
		return  view;
	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Only what 210 is handled: obj is cast to the result list and a new adapter replaces
			// the old one, so the last response to arrive decides what is shown.
			if (msg.what == 210) {
				List<Member_01196A> list = (List<Member_01196A>) msg.obj;
				adapter196 = new BestchengjiAdapter196(getActivity(), list,handler);
				listView_paobu.setAdapter(adapter196);
			}
			return false;
		}
	});

	public void initData(){
		// This runs from onCreateView while nian still equals getYear(), so this first request
		// matches the label.
		UsersThread_01196A usersThread = new UsersThread_01196A("mybestgrade",new String[]{ Util.userid,"2",getYear()+""}, handler);//2 + getyear
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}


	public static int getYear() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		return year;
	}

	private boolean processFlag = true;
	private synchronized void setProcessFlag() {
		processFlag = false;
	}

	private class TimeThread extends Thread{
		@Override
		public void run() {
			try {
				// Two seconds after an accepted click, year clicks are allowed again. If the sleep
				// is interrupted, the exception is only printed and the flag stays false.
				sleep(2000);
				processFlag = true;
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
