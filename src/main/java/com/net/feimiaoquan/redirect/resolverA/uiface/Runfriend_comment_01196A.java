/*
 * Shows one running shoe's rating summary, its comments and its labels, and lets the user post a
 * comment or add the shoe to their own list. onCreate reads the shoe id and binds the views, then
 * init starts three worker threads that are each given requestHandler. Their replies come back on
 * the main thread, where msg.what picks the branch that fills the header, the comment list or the
 * label strip. The same handler is given to both list adapters, so replies to actions started from
 * rows land in that switch too. onResume calls init again, so the page reloads whenever it comes
 * back into view.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface2.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.interface3.Shoe_label_adapter_01165;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.Runfriend_comment_list_Adapter_01196A;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.uiface.sousuopaoxie_list2_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**鞋的评论
 *
 */
public class Runfriend_comment_01196A extends Activity implements View.OnClickListener{
	private Context context;
	/**
	 * Holds the launching intent at first and is then overwritten by each navigation intent built
	 * in onClick and in the label click listener.
	 */
	private Intent intent;
	private LinearLayout return_linear;
	private LinearLayout fapinglun;
	
	
	private TextView shoe_state;//鞋状态
	private TextView shone_name;//鞋名字
	private RatingBar comment_level;//星级评论
	private TextView user_number;//评论用户数
	private ImageView shoe_photo;//鞋子照片
	private TextView comment_number;//评论数量
	private ListView listview;//评论结果列表
	private Runfriend_comment_list_Adapter_01196A adapter;
	/**
	 * Taken from the "shoe_id" extra; every request this page sends, and the comment page it
	 * opens, are keyed by it.
	 */
	private String runshoes_id;//鞋id
	private TextView add_shoes;

	private DisplayImageOptions options;//图片加载配置
	private HorizontalListView horizontalListView;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		LogDetect.send(LogDetect.DataType.specialType, "进入Runfriend_comment_01196A： ", "初始化----onCreate");
		setContentView(R.layout.a_runfriend_comment_01196);
		//获取跑鞋id
		intent=getIntent();
		this.runshoes_id=intent.getStringExtra("shoe_id");
		
		LogDetect.send(LogDetect.DataType.specialType, "进入Runfriend_comment_01196A---shoe_id： ", runshoes_id);		

		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		fapinglun = (LinearLayout) findViewById(R.id.fapinglun);
		fapinglun.setOnClickListener(this);
		

		shoe_state = (TextView) findViewById(R.id.shoe_state);
		
		shone_name = (TextView) findViewById(R.id.shone_name);

		comment_level = (RatingBar) findViewById(R.id.star1);
		
		user_number = (TextView) findViewById(R.id.user_number);

		shoe_photo = (ImageView) findViewById(R.id.shoe_photo);

		comment_number = (TextView) findViewById(R.id.comment_number);
		
		listview = (ListView) findViewById(R.id.listview);
		
		add_shoes = (TextView) findViewById(R.id.add_shoes);
		add_shoes.setOnClickListener(this);
		
		horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
		// init runs last so every view the handler writes to is already bound.
		init();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			//返回
			finish();
			break;
		case R.id.fapinglun:
			//发评论
			intent = new Intent();
			// The star page reads this id under the "run_shoes_id" key, not "shoe_id".
			intent.setClass(Runfriend_comment_01196A.this,Runfriend_comment_star_01196A.class);
			intent.putExtra("run_shoes_id",runshoes_id);
			startActivity(intent);
			break;
		case R.id.add_shoes:
			String mode="add_my_running_shoes";
			// The current user's id goes first and the shoe id second.
			String ff[]={com.net.feimiaoquan.classroot.util.Util.userid,runshoes_id};
			UsersThread_01165A thread = new UsersThread_01165A(mode,ff,requestHandler);
			// The request runs on its own thread so the tap returns at once.
			Thread t = new Thread(thread.runnable);
			t.start();	
			// Disabled so a second tap cannot send a duplicate add. A success reply closes the
			// page; a failed one turns the button back on.
			add_shoes.setClickable(false);
		default:
			break;
		}
	}
	
	
	//发请求线程并传输接口返回的数据
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 216:
				@SuppressWarnings("unchecked")
				ArrayList<Member_01196A> list = (ArrayList<Member_01196A>) msg.obj;
				// Only the first element is read; a null or empty list shows a toast and leaves
				// the header as the layout set it.
				if (list == null||list.size()==0) {
					//修改数据集合为空显示
					Toast.makeText(Runfriend_comment_01196A.this, "集合为空", Toast.LENGTH_SHORT).show();
				} else {
					LogDetect.send(LogDetect.DataType.specialType, "Runfriend_comment_01196A", "进入页面开始");
					LogDetect.send(LogDetect.DataType.specialType, "Runfriend_comment_01196A", list);
					
					// An empty level clears the stars to 0; any other text goes through
					// Util.stringToFloat.
					if(list.get(0).getComment_level().equals("")) {
						comment_level.setRating(0);
					}else {
						comment_level.setRating(Util.stringToFloat(list.get(0).getComment_level()));					
					}
					
					if(list.get(0).getShone_name()==null||list.get(0).getShone_name().equals("")) {
						shone_name.setText("暂无记录");
					}else {
						shone_name.setText(list.get(0).getShone_name());									
					}
					
					// An empty count shows a bare "0", while a value such as "12" gets the count
					// suffix appended, giving "12条评论".
					if(list.get(0).getComment_number()==null||list.get(0).getComment_number().equals("")) {
						comment_number.setText("0");
					}else {
						comment_number.setText(list.get(0).getComment_number()+"条评论");					
					}
					
					if(list.get(0).getShoe_state()==null||list.get(0).getShoe_state().equals("")) {
						shoe_state.setText("暂无记录");
					}else {
						shoe_state.setText(list.get(0).getShoe_state());					
					}
					
					if(list.get(0).getUser_number()==null||list.get(0).getUser_number().equals("")) {
						user_number.setText("暂无记录");
					}else {
						user_number.setText(list.get(0).getUser_number());					
					}
					
					
					// A photo value containing "http" is loaded as a full URL; anything else is
					// treated as a file name and appended to the fixed image path.
					if(list.get(0).getShoe_photo().contains("http")) {
						ImageLoader.getInstance().displayImage(list.get(0).getShoe_photo(), shoe_photo,options);//显示图片		
					}else {
						ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"+list.get(0).getShoe_photo(), shoe_photo,options);//显示图片		
					}					
					// This only makes the add button visible when the label is "0"; no branch here
					// hides it again.
					if(list.get(0).getShoe_label().equals("0")) {
						add_shoes.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 218:
				@SuppressWarnings("unchecked")
				ArrayList<Member_01196A> list1 = (ArrayList<Member_01196A>) msg.obj;
				// Unlike case 216, an empty list is still handed to a new adapter.
				if (list1 == null) {
					Toast.makeText(Runfriend_comment_01196A.this, "集合为空", Toast.LENGTH_SHORT).show();
				} else {
					// A new adapter replaces the old one on each reload, and the height is
					// recomputed right after it is set because setListViewHeight reads the adapter
					// back from the list.
					adapter = new Runfriend_comment_list_Adapter_01196A(Runfriend_comment_01196A.this,listview,list1,requestHandler);
					listview.setAdapter(adapter);
					//设置listview自适应高度
					setListViewHeight(listview);		
			    } 
				break;
			case 210:
					String aa=(String)msg.obj;
					LogDetect.send(LogDetect.DataType.specialType, "点赞返回结果：a", aa);
					try {
						JSONObject resultJSON1=new JSONObject(aa);
						// The "success" value picks the toast: "2" and "3" give specific refusals,
						// any other value except "1" a generic network message, and "1" reloads
						// the whole page through init. A malformed reply is only logged with its
						// stack trace.
						if (!(resultJSON1.getString("success").equals("1"))) {
							if (resultJSON1.getString("success").equals("2")) {
								Toast.makeText(Runfriend_comment_01196A.this,"您已对该评论做出了评价！", Toast.LENGTH_SHORT).show();
							}else if (resultJSON1.getString("success").equals("3")) {
								Toast.makeText(Runfriend_comment_01196A.this,"抱歉，拉黑关系无法点赞！", Toast.LENGTH_SHORT).show();
							}else {
								Toast.makeText(Runfriend_comment_01196A.this,"网络问题,请稍后重试！", Toast.LENGTH_SHORT).show();
							}
						}else {
							Toast.makeText(Runfriend_comment_01196A.this,"评论成功！", Toast.LENGTH_SHORT).show();
							LogDetect.send(LogDetect.DataType.specialType,"Meijian_yijianfankui_01168请求209：a","刷新广播");
							init();
						}
					} catch (JSONException e) {						
						e.printStackTrace();
					}
				break;
			case 111:
				String aas=(String)msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "点赞返回结果：a", aas);
				try {
					JSONObject resultJSON=new JSONObject(aas);
					// Any value other than "1" shows the generic message and turns the add button
					// back on. On "1" the page closes.
					if (!(resultJSON.getString("success").equals("1"))) {
						Toast.makeText(Runfriend_comment_01196A.this,"网络问题,请稍后重试！", Toast.LENGTH_SHORT).show();
						add_shoes.setClickable(true);
					}else {
						Toast.makeText(Runfriend_comment_01196A.this,"添加成功！", Toast.LENGTH_SHORT).show();
						LogDetect.send(LogDetect.DataType.specialType,"Meijian_yijianfankui_01168请求209：a","刷新广播");
						finish();
					}
				} catch (JSONException e) {						
					e.printStackTrace();
					Toast.makeText(Runfriend_comment_01196A.this,"网络问题,请稍后重试！", Toast.LENGTH_SHORT).show();
					add_shoes.setClickable(true);
				}
				break;
			case 203:
				@SuppressWarnings("unchecked")
				ArrayList<Bill_01165> list2 = (ArrayList<Bill_01165>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "我的抢单信息： ",list2.toString());
				// Each label is shown in the horizontal strip; tapping one opens
				// sousuopaoxie_list2_01182 with that label in both param0 and param2, "0" in
				// param1 and the current user id in param3.
				if(list2.size() != 0 || list2 != null) {
					// 创建Adapter对象
					final Shoe_label_adapter_01165 adapter = new Shoe_label_adapter_01165(Runfriend_comment_01196A.this,list2,requestHandler);
					// 绑定适配器
					horizontalListView.setAdapter(adapter);
		 			// The listener reads the list2 captured from this message, so positions match
		 			// the adapter built from it.
		 			horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
							intent = new Intent();
							intent.setClass(Runfriend_comment_01196A.this,sousuopaoxie_list2_01182.class);
							LogDetect.send(LogDetect.DataType.specialType, "----01182页面初始化控件-----", "intent1");
							intent.putExtra("param0", list2.get(position).getShoe_label());
							intent.putExtra("param1", "0");
							intent.putExtra("param2", list2.get(position).getShoe_label());
							intent.putExtra("param3", com.net.feimiaoquan.classroot.util.Util.userid);//user_id
							startActivity(intent);
						}
					});
				}
				break;
			default:
				break;
			}
		}	
	}; 
	
	/** 
	 * 动态设置listview的高度 为listview的总高度，在item为多条数据，且scrollview嵌套listview的情况下使用 
	 *  
	 * @param listView 
	 */  
	public void setListViewHeight(ListView listView) {  
	    // 获取listview的adapter  
	    ListAdapter listAdapter = listView.getAdapter();  
	    // There is nothing to size until an adapter is set; case 218 sets one before calling this.
	    if (listAdapter == null) {  
	        return;  
	    }  
	    int totalHeight = 0;  
	    for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  
	        // listAdapter.getCount()返回数据项的数目  
	        View listItem = listAdapter.getView(i, null, listView);  
	        listItem.measure(1, 1);  
	        // 计算子项View 的宽高  
	        totalHeight += listItem.getMeasuredHeight();  
	    }  
	    // listView.getDividerHeight()获取子项间分隔符占用的高度  
	    // params.height最后得到整个ListView完整显示需要的高度  
	    ViewGroup.LayoutParams params = listView.getLayoutParams();  
	    // For example, 3 rows of 100px with a 2px divider and 10px top and bottom padding give 300
	    // + 2*2 + 20 = 324. With no rows, the divider term is 0.
	    params.height = totalHeight + listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0) + listView.getPaddingTop()+ listView.getPaddingBottom();  
	    listView.setLayoutParams(params);  
	}  
	

	@Override
	public void onResume() {
		super.onResume();
		LogDetect.send(LogDetect.DataType.specialType, "返回自动刷新页面",
				"------------------------------------------------------------------------------");
		// Refreshing here reloads the rating, comment count and list once the comment page closes
		// and this page resumes.
		init();
	}
	
	
	//发请求方法
	public void init() {
		//发送后台请求跑鞋评论
		String mode="runfriend_comment";
		LogDetect.send(LogDetect.DataType.specialType, "开启线程： ", "加载数据---"+runshoes_id);
		// Both the summary and list requests send the shoe id first and the user id second; the
		// label search sends the shoe id only.
		String ff[]={runshoes_id,com.net.feimiaoquan.classroot.util.Util.userid};		
		UsersThread_01196A thread=new UsersThread_01196A(mode,ff,requestHandler);
		Thread t=new Thread(thread.runnable);
		// The three threads run independently, so their replies can arrive in any order; each
		// handler branch fills only its own part of the page.
		t.start();	
		
		//发送后台请求跑鞋评论列表
		mode="runfriend_comment_list";
		LogDetect.send(LogDetect.DataType.specialType, "开启线程： ", "加载数据---mode:"+mode);
		String sss[]={runshoes_id,com.net.feimiaoquan.classroot.util.Util.userid};
		thread=new UsersThread_01196A(mode, sss, requestHandler);
		t=new Thread(thread.runnable);
		t.start();
		
		//获取跑鞋标签
		String mode1 = "shoes_label_search";
		String abc[]={runshoes_id};
		UsersThread_01165A thread1 = new UsersThread_01165A(mode1, abc, requestHandler);
		Thread t1 = new Thread(thread1.runnable);
		t1.start();		
	}

}
