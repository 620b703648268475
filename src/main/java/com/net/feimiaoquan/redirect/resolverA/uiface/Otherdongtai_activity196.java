/*
 * Shows another user's posts in a list. onCreate reads that user's id, photo, mileage, name and a
 * message-list flag from the intent, then builds a header from them. It then starts one background
 * query, whose result arrives on the handler as message 200 with a list of
 * ShouyeFaxian_Lvdate_01206. That message closes the loading dialog and sets the list as the
 * ListView's adapter.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.ListViewAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Otherdongtai_activity196 extends Activity implements View.OnClickListener {

	private ListView list_tarendongtai;

	private ArrayList<ShouyeFaxian_Lvdate_01206> listData;

	private LinearLayout return_linear;
	private TextView tv_title;
	/**
	 * These defaults are replaced in onCreate by the intent extras.
	 */
	private String userid = "1", phono = "", mlieage = "", name = "";
	private LinearLayout xiaoxiliebiao;

	private String xianshixiaoxi;

	MyDialog_01206 myDialog_01206;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tarendongtai_activity);
		userid = getIntent().getStringExtra("userid");
		phono = getIntent().getStringExtra("phono");
		mlieage = getIntent().getStringExtra("mlieage");
		name = getIntent().getStringExtra("name");
		xianshixiaoxi = getIntent().getStringExtra("xianshixiaoxi");

		// initView must run before initViewOper, because it creates the xiaoxiliebiao view that
		// initViewOper shows or hides.
		initView();
		initData();
		initViewOper();
	}


	private void initViewOper() {
		// Only the exact value "yes" shows and enables the message-list area; any other value
		// hides it but keeps its space.
		if (xianshixiaoxi.equals("yes")) {
			xiaoxiliebiao.setVisibility(View.VISIBLE);
			xiaoxiliebiao.setEnabled(true);
		} else {
			xiaoxiliebiao.setVisibility(View.INVISIBLE);
			xiaoxiliebiao.setEnabled(false);
		}
	}
 

	private void initData() {
		getData();
	}
 
	private void getData() {
		myDialog_01206 = new MyDialog_01206(this);
		myDialog_01206.show();
		String mode = "taren_runtearm1";
		// Sends the viewer's Util.userid, the viewed user's id and a fixed "1".
		String[] parm = { Util.userid, userid, "1" };
		UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, parm, handler);
		Thread m_thread = new Thread(usersThread.runnable);
		m_thread.start();

	}
 
	private void initView() {
		tv_title = findViewById(R.id.tv_title);
		tv_title.setText(name);
		return_linear = findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);

		list_tarendongtai = (ListView) findViewById(R.id.list_tarendongtai);
		// The header is inflated without a parent and added before any adapter is set, since the
		// adapter is only attached when message 200 arrives.
		View view = LayoutInflater.from(this).inflate(R.layout.item_haoyoudongtaihead_activity, null);
		TextView tv_name = view.findViewById(R.id.tv_name);
		TextView tv_km = view.findViewById(R.id.tv_km);
		ImageView img_phono = view.findViewById(R.id.img_phono);
		xiaoxiliebiao = view.findViewById(R.id.linear_xiaoxi);
		// A photo value containing "http" is loaded as a full URL; otherwise it is a file name
		// under the server's head-picture path.
		if (phono.contains("http")) {
			ImageLoader.getInstance().displayImage(phono, img_phono, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + phono, img_phono, options);
		}
		// Mileage is shown with a km suffix, e.g. "5" becomes "5km".
		tv_km.setText(mlieage + "km");
		tv_name.setText(name);
		list_tarendongtai.addHeaderView(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:

			finish();
			break;

		default:
			break;
		}

	}



	// 创建一个Handler
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message message) {
			switch (message.what) {
			case 200:
				// Closes the dialog that getData opened before the list is shown.
				myDialog_01206.dismiss();
				listData = (ArrayList<ShouyeFaxian_Lvdate_01206>) message.obj;
				list_tarendongtai.setAdapter(new ListViewAdapter_01196(Otherdongtai_activity196.this, listData));
				break;

			default:
				break;
			}

			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});
}
