package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ImgPageActivity;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.saishi_finish_adpter196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//赛事报名相关 (完成)
public class Activity_saishi_finish_sign_details196 extends Activity implements View.OnClickListener{

	private Intent intent;
	private ListView listView;
	private saishi_finish_adpter196 adapter;
	private LinearLayout return_linear;

	private EditText runshoes_notes;
	private LinearLayout saishijianjie;
	private String saishi_id;
	//head头部
	private ImageView back,img_editdate;

	private TextView tv_challenge_name,tv_start_time,tv_end_time;
	private LinearLayout comment;
	//整个动态状态
	private String zhuangtai="";
	private String baomingzhuangtai="";
	private int pageno = 1;
	private int totlepage = 0;
	private int totle = 1;
	private int lastcount = 1;
	private int current = 0;
	private int page_int=2;
	private List<Member_01196A> listCommons = new ArrayList<Member_01196A>();
	private boolean yesorJiazaizhong=true;
	private boolean isJiazai =true;//是否加载没有了
	private View mView;
	static final int Runshoes_notes_01196A = 200;
	//获取到所有的完成赛事
	static final int finish_num_01196A = 190;
	static final int finish_num11_01196A = 191;
	private String headimg=Util.headpic;
	private Page page;
	//图片加载相关
	private DisplayImageOptions options;// DisplayImageOptions是用于设置图片显示的类

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saishi_finish_list196);
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		listView = (ListView) findViewById(R.id.listView);
		//头部文件
		View view=LayoutInflater.from(Activity_saishi_finish_sign_details196.this).inflate(R.layout.activity_saishi_finish_details_head196, null);
		listView.addHeaderView(view);
		back=(ImageView) view.findViewById(R.id.back);
		back.setOnClickListener(this);

		img_editdate = (ImageView) view.findViewById(R.id.img_editdate);
		if(Util.headpic.contains("http")){
			ImageLoader.getInstance().displayImage(Util.headpic,img_editdate,options);
		}else{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+Util.headpic,img_editdate,options);
		}
		img_editdate.setOnClickListener(new onClick(Util.headpic));


		saishijianjie = (LinearLayout) view.findViewById(R.id.saishijianjie);
		saishijianjie.setOnClickListener(this);
		tv_challenge_name = (TextView) view.findViewById(R.id.tv_challenge_name);
		tv_start_time=(TextView) view.findViewById(R.id.tv_start_time);
		tv_end_time=(TextView) view.findViewById(R.id.tv_end_time);


		saishi_id = getIntent().getStringExtra("saishi_id");
		zhuangtai = getIntent().getStringExtra("zhuangtai");
		baomingzhuangtai = getIntent().getStringExtra("baomingzhuangtai");
		initData();
		finish_num();
		listView.setOnScrollListener(new AbsListView.OnScrollListener() { 
			@Override 
			public void onScrollStateChanged(AbsListView arg0, int arg1) { } 
			@Override 
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { 

				//当拉到底的时候
				if (firstVisibleItem + visibleItemCount == totalItemCount) { 
					View lastVisibleItemView = listView.getChildAt(listView.getChildCount() - 1);
					if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == listView.getHeight() && yesorJiazaizhong) { 
						yesorJiazaizhong=false;
						if(isJiazai){
							finish_num1();
						}
					}                                               
				}       
			} 
		});
	}
	/**
	 * 初始化数据，查询赛事详情并显示到相应的UI上去
	 */
	public void initData(){
		String mode = "competition_enroll_details";
		String []paramsMap = {Util.userid,saishi_id};
		LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A——备注内容 paramsMap：", paramsMap);
		UsersThread_01196A usersThread = new UsersThread_01196A(mode,paramsMap,requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	//首页 查询
	public void finish_num(){
		String mode = "competition_finish_search";
		String []paramsMap = {Util.userid,saishi_id,"1"};
		UsersThread_01196A usersThread = new UsersThread_01196A(mode,paramsMap,requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	//首页 查询
	public void finish_num2(){
		String mode = "competition_finish_search2";
		String []paramsMap = {Util.userid,saishi_id,"1"};
		UsersThread_01196A usersThread = new UsersThread_01196A(mode,paramsMap,requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	//首页 查询加载下拉btn
	public void finish_num1(){
		String mode = "competition_finish_search1";
		String []paramsMap = {Util.userid,saishi_id,page_int+""};
		UsersThread_01196A usersThread = new UsersThread_01196A(mode,paramsMap,requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	//监听事件
	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.back://返回到赛事界面
			finish();
			break;
		case R.id.saishijianjie://赛事简介
			Intent intent2 = new Intent();
			intent2.putExtra("saishi_id",saishi_id);//赛事id
			intent2.putExtra("zhuangtai",zhuangtai);//状态
			intent2.putExtra("baomingzhuangtai",baomingzhuangtai);//报名状态
			intent2.putExtra("is_baoming", "1");
			intent2.setClass(this, Activity_web_01152.class);
			this.startActivity(intent2);
			break;

		default:
			break;
		}		
	}

	//该类的功能是实现UI的改变
	private Handler requestHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			//完成比赛
			case finish_num_01196A:
				page = (Page) msg.obj;
				pageno = page.getCurrent();
				totlepage = page.getTotlePage();
				LogDetect.send(LogDetect.DataType.specialType,"list.getList(): ", page.getList());
				if(pageno==1){
					listCommons=page.getList();
					adapter = new saishi_finish_adpter196(Activity_saishi_finish_sign_details196.this, requestHandler,listCommons);
					listView.setAdapter(adapter);
				}
				break;
			//完成比赛加载
			case finish_num11_01196A:
				page_int=page_int+1;
				yesorJiazaizhong=true;
				page = (Page) msg.obj;
				if(page.getCurrent()>page.getTotlePage()){
					isJiazai=false;
					listView.removeFooterView(mView);
					mView = LayoutInflater.from(Activity_saishi_finish_sign_details196.this).inflate(R.layout.item_end, null);
					listView.addFooterView(mView);
				}
				List<Member_01196A> list=page.getList();
				LogDetect.send(LogDetect.DataType.specialType, "list——a: ",list);
				if(list!=null&&list.size()!=0){  
					for(int i=0;i<list.size();i++){
						listCommons.add(list.get(i));
					} 
					adapter.notifyDataSetChanged();
				}
				break;
			case Runshoes_notes_01196A:
				String result = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A——备注", result);
				if(result!=null){
					try {
						JSONObject jsonObject = new JSONObject(result);
						JSONArray array=jsonObject.getJSONArray("list");
						JSONObject		jsonObject2 = array.getJSONObject(0);
						String competition_name=jsonObject2.getString("competition_name");//赛事名称
						String start_time=jsonObject2.getString("start_time");//比赛开始日期
						String end_time=jsonObject2.getString("end_time");//比赛结束日期
						tv_challenge_name.setText(competition_name);
						tv_start_time.setText(start_time);
						tv_end_time.setText("-"+end_time);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
			}
		};
	};
	class onClick implements View.OnClickListener{
		String msg;
		int position;
		public onClick(int position, String msg){
			this.position = position;
			this.msg =msg;

		}
		public onClick(String msg){
			this.msg =msg;

		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Activity_saishi_finish_sign_details196.this, ImgPageActivity.class);
			intent.putExtra("url", msg);
			Activity_saishi_finish_sign_details196.this.startActivity(intent);
		}       
	}
}
