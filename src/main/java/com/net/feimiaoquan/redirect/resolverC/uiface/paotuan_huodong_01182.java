/*
 * Activity that fills a ListView from a background request in mode "MyTeamActive" for Util.userid.
 * onCreate sets the layout, finds lv1, wires the return control, and starts
 * UsersThread_feimiaoquan_01182's runnable, obtained through get(), on a new thread with
 * requestHandler. Message 207 carries the list, which is wrapped in paotuanhuodong_Adapter_01182
 * and bound to lv1. Any other message is ignored.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.interface4.paotuanhuodong_Adapter_01182;

import java.util.ArrayList;

public class paotuan_huodong_01182 extends Activity implements  View.OnClickListener{
	private ListView lv1;
	String jiaoyitype="";//交易
	String yuefen="";//月份
	private  ArrayList<Member_feimiaoquan_01182> list;
	private paotuanhuodong_Adapter_01182 adapter;
	String mode="";
	public Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				case 207:

					// Each message 207 replaces list and builds a new adapter over it.
					list = (ArrayList<Member_feimiaoquan_01182>) message.obj;
					LogDetect.send(LogDetect.DataType.specialType, "----01182页面初始化控件-----", "handlermessage");
					adapter=new paotuanhuodong_Adapter_01182(list,paotuan_huodong_01182.this);
					lv1.setAdapter(adapter);
					break;
				default:
					break;
			}
		}
	};
	String s;
	public paotuan_huodong_01182( ArrayList<Member_feimiaoquan_01182> list, paotuan_huodong_01182 paotuan_huodong_01182){

	}

	/**
	 * Public no-argument constructor, which Android needs to create the activity.
	 */
	public paotuan_huodong_01182() {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paoxiezhenting196);
		lv1 = (ListView) findViewById(R.id.lv1);
		findViewById(R.id.return_linear).setOnClickListener(this);
		mode="MyTeamActive";
		// The user id comes from the shared Util.userid; the second value is sent empty.
		String[] s=new String[]{Util.userid,""};
		UsersThread_feimiaoquan_01182 usersThread=new UsersThread_feimiaoquan_01182(mode,s,requestHandler);
		Thread thread=new Thread(usersThread.runnable.get());
		thread.start();
		LogDetect.send(LogDetect.DataType.specialType, "----01182页面初始化控件-----", "返回数据");
	}
	@Override
	public void onClick(View view) {
		// Both R.id.back and R.id.return_linear finish the activity, but onCreate registers this
		// listener only on return_linear.
		switch(view.getId()){
			case R.id.back:
			case R.id.return_linear:
				this.finish();
				break;
		}
	}
}
