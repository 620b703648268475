/*
 * Lists runners in the same city and shows the current user's city above the list. onCreate starts
 * a citywiderun request on a background thread with the user id; the reply, a list of members,
 * reaches requestHandler, which picks out the user's own site for the city label and hands the
 * whole list to fmq_samecityrun_Adapter_01178.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.fmq_samecityrun_Adapter_01178;

import java.util.ArrayList;

public class feimiao_samecityrun_01178 extends Activity implements View.OnClickListener{
	private Context context ;
	private LinearLayout lreturn;
	private ImageView back;
	private TextView city;

	private ListView lv1;
	String mode = "";
	fmq_samecityrun_Adapter_01178 adapter1;
	ArrayList<Member_feimiaoquan_01178> list;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.city_runfriends_list_01165);

		lreturn = (LinearLayout) findViewById(R.id.return_linear);
		lreturn.setOnClickListener(this);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		city = (TextView)findViewById(R.id.city);//这里要设置城市名
		lv1 = (ListView)findViewById(R.id.listview);
		// The user id is the only argument; the reply arrives as message 207 on requestHandler.
		mode = "citywiderun";
		String usersName[] = new String[] {Util.userid};
		UsersThread_feimiaoquan_01178 b = new UsersThread_feimiaoquan_01178(mode, usersName, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
		//获取城市数据 遍历 拿到自己的城市
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.back:
			case R.id.return_linear:
				feimiao_samecityrun_01178.this.finish();
				break;
			default:
				break;
		}
	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 207:
					LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178","返回数据");
					list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
					//判断是否为空 为空的话城市显示为空
					//获取自己的城市 直接去展示就好
					if(!list.isEmpty()){
						for(int i=0;i<list.size();i++){
							if(Util.userid.equals(list.get(i).getId())){
								LogDetect.send(LogDetect.DataType.specialType,"Util.userid-----",list.get(i).getId());
								city.setText(list.get(i).getSite());
							}
						}
					}else{//如果城市没有 则返回空的
						city.setText("");
					}
					LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178",list);
					// The full list, including the user's own entry, is shown whether or not a
					// city was found; a new adapter replaces any earlier one.
					adapter1 = new fmq_samecityrun_Adapter_01178(list, feimiao_samecityrun_01178.this);
					lv1.setAdapter(adapter1);
					break;
				default:
					break;
			}
		}
	};
}
