/*
 * Displays the user's referral summary and links to the share and income pages. onCreate binds the
 * views, then starts a UsersThread_01152 "search_share" request for the current user id on a new
 * thread. requestHandler handles the reply with code 240 on the main thread and writes the invite
 * reward and share count into the two text views. onClick finishes the page or starts the matching
 * activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;

import java.util.ArrayList;
import java.util.List;

public class feimiao_tuiguang_01152 extends Activity implements View.OnClickListener {

	private TextView tv_fb,tv_num;
	private ImageView back;
	private RelativeLayout share,share1,shouyi;
	private Intent intent;
	private List<Member_01152> articles;

	private Context context;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
                "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.feimiao_tuiguang_01152);

		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
                "------------------");
		share=(RelativeLayout) findViewById(R.id.share);
		share.setOnClickListener(this);


		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
                "======================");
		shouyi=(RelativeLayout) findViewById(R.id.shouyi);
		shouyi.setOnClickListener(this);


		share1=(RelativeLayout) findViewById(R.id.share1);
		share1.setOnClickListener(this);

		tv_fb=(TextView) findViewById(R.id.tv_fb);
		tv_num=(TextView) findViewById(R.id.tv_num);

		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
                "进入布局文件结束");

		// The request carries only Util.userid; the result comes back as a 240 message to
		// requestHandler.
		String mode="search_share";
        String[] params =new String[]{Util.userid};
		UsersThread_01152 b=new UsersThread_01152(mode,params, requestHandler);
		Thread thread=new Thread(b.runnable);
		thread.start();
	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 240:
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
						"返回数据");
				ArrayList<Member_01152> article=(ArrayList<Member_01152>) msg.obj;
				// An empty result shows a toast, and the two text views keep their layout text.
				if(article.size()==0){
					Toast.makeText(feimiao_tuiguang_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
					return;
				}
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
						"/////////");
				// Only the first record is used: the reward is shown with "飞币" appended and the
				// count with "人", e.g. "50飞币" and "3人".
				tv_fb.setText(article.get(0).getInvite_price()+"飞币");
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
						article.get(0).getInvite_price());
				tv_num.setText(article.get(0).getShare_num()+"人");
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152",
						article.get(0).getShare_num());
				break;
			}
			};
	};

	@Override
	public void onClick(View v) {
		// The share view is registered as a listener but has no case here, so its taps do nothing.
		switch(v.getId()){
		   case com.net.feimiaoquan.feimiaoquan.R.id.back:
			finish();
		   	break;
		   case com.net.feimiaoquan.feimiaoquan.R.id.share1:
			intent=new Intent(feimiao_tuiguang_01152.this,feimiao_share_01152.class);
			startActivity(intent);
		   	break;
		   case com.net.feimiaoquan.feimiaoquan.R.id.shouyi:
			intent=new Intent(feimiao_tuiguang_01152.this,feimiao_income_01152.class);
			startActivity(intent);
}
	}
}
