/*
 * Shows a list of topics for the current user. onCreate starts a "topic" request with Util.userid
 * on a background thread. When requestHandler receives message 200 with a list of Member_01152, it
 * puts that list into a new topic_Adapter_01152 on lv1. The list is loaded once each time the
 * activity is created.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.topic_Adapter_01152;

import java.util.ArrayList;
import java.util.List;

public class feimiao_topic_01152 extends Activity implements View.OnClickListener{

	private Context context;
	private ImageView back;
	private TextView lv_team_record;
	private ListView lv1;

	private topic_Adapter_01152 adapter;

	private Intent intent;

	private List<Member_01152> articles;

	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.what == 200) {
				LogDetect.send(LogDetect.DataType.specialType,
						"feimiao_apply_01152", "返回数据");
				ArrayList<Member_01152> list = new ArrayList<Member_01152>();
				// msg.obj is cast unchecked, so the worker must post an ArrayList of Member_01152
				// with code 200.
				list = (ArrayList<Member_01152>) msg.obj;

				articles = list;
				LogDetect.send(LogDetect.DataType.specialType,
						"apply_Adapter_01152", list);
				// Each reply builds a new adapter rather than updating an existing one.
				adapter = new topic_Adapter_01152(feimiao_topic_01152.this, lv1,
						list);
				lv1.setAdapter(adapter);

			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType,
				"feimiao_apply_01152", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.gambitlist_01178);

		lv1 = (ListView) findViewById(R.id.lv1);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		String mod = "topic";
		String params[] = { Util.userid };
		UsersThread_01152 ut = new UsersThread_01152(mod,
				params, requestHandler);
		// The request runs on its own thread so the layout shows first; lv1 stays empty until the
		// reply arrives.
		Thread t = new Thread(ut.runnable);
		t.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
