/*
 * Shows the details of one medal: its name, requirement text and image. onCreate reads the medal
 * id and an ismy flag from the intent, then requests medalxiangqing on a background thread.
 * requestHandler fills the views from the first returned entry and loads the image with the shared
 * ImageLoader, building the image location from the stored name and ismy.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.columnlist_Adapter_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class feimiao_xunzhangdetails_01178 extends Activity implements View.OnClickListener{
	private Context context;
	private LinearLayout return_linear;
	columnlist_Adapter_01178 adapter1;
	ArrayList<Member_feimiaoquan_01178>  list;
	private ImageView back,xunzhangimg;
	private Intent intent;
	String mode;
	/**
	 * Both come from the launching intent's extras; ismy decides which server folder a relative
	 * image name is loaded from.
	 */
	String xunzhang_id = "";
	String ismy = "";
	private TextView xunzhangname,xunzhangrequire,xunzhangname1,xunzhangsupperrunner;
	private DisplayImageOptions options;
	private Bundle bundle;
	//实例化handler
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 114:
					list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
					// Only the first entry is used; an empty list leaves every view with its
					// layout content.
					if (!list.isEmpty()) {
						xunzhangname.setText(list.get(0).getXunzhangname());
						xunzhangname1.setText("获得了"+list.get(0).getXunzhangname());
						xunzhangrequire.setText(list.get(0).getXunzhangrequire());
						xunzhangsupperrunner.setText("超级跑者");
						if(!"".equals(list.get(0).getXunzhangimg())){
							if(list.get(0).getXunzhangimg().contains("http://")){
								ImageLoader.getInstance().displayImage(list.get(0).getXunzhangimg(), xunzhangimg, options);
							}else{
								if("my".equals(ismy)){
									ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/myxunzhang/"+list.get(0).getXunzhangimg(), xunzhangimg, options);
								}else{
									ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"+list.get(0).getXunzhangimg(), xunzhangimg, options);
								}
							}
						}
					}
					break;
				default:
					break;
			}
		}
	};
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.xunzhang_01206);
		back = (ImageView) findViewById(R.id.back);back.setOnClickListener(this);
		return_linear = (LinearLayout)findViewById(R.id.return_linear);return_linear.setOnClickListener(this);
		xunzhangimg = (ImageView)findViewById(R.id.xunzhangimg);
		xunzhangname = (TextView)findViewById(R.id.xunzhangname);
		xunzhangrequire = (TextView)findViewById(R.id.xunzhangrequire);
		xunzhangname1 = (TextView)findViewById(R.id.xunzhangname1);
		xunzhangsupperrunner = (TextView)findViewById(R.id.xunzhangsupperrunner);
		bundle= this.getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, so the caller has to supply
		// xunzhang_id and ismy.
		xunzhang_id = bundle.getString("xunzhang_id");
		ismy = bundle.getString("ismy");
		LogDetect.send(LogDetect.DataType.specialType, "xunzhang_id--------:", xunzhang_id);
		// The medal id is the only request argument; the reply comes back as message 114.
		mode = "medalxiangqing";
		String usersName[] = new String[]{xunzhang_id};
		///请求服务器数据
		UsersThread_feimiaoquan_01178 b = new UsersThread_feimiaoquan_01178(mode, usersName, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
	}
	/**
	 * 重写onClick方法
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.back:
			case R.id.return_linear:
				feimiao_xunzhangdetails_01178.this.finish();
				break;
		}
	}
}
