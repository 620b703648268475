/*
 * Shows a list of users, each with an avatar, a nickname and a remove button. The button opens a
 * centred confirmation popup and dims the activity window. Confirming dismisses the popup and
 * starts a background thread running UsersThread_01198C in mode "remove_not_look_dynamic" with the
 * signed-in user's id and the chosen user's id, handing it the Handler given at construction. The
 * popupWindow and friends_id fields are shared between the method that builds the popup and the
 * popup's listeners. The window's brightness is restored in the dismiss listener.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Not_look_dynamic_Adapter_01198 extends BaseAdapter{

	private Context context;//上下文
	private List<Runner_01198C> articles;
	private ListView listview;
	/**
	 * Handed to each removal thread that the popup starts.
	 */
	protected Handler requesthandler; 
	private Activity activity;
	private HolderView holderView=null;
	private DisplayImageOptions options;
	private Intent intent;
	/**
	 * Rebuilt each time a popup is shown; the submit and cancel listeners read this field only
	 * when clicked, after it has been assigned.
	 */
	private PopupWindow popupWindow;
	private int position1=0;
	/**
	 * Set when a popup is built and read by its submit listener at click time, so it holds the id
	 * of the row whose popup was opened last.
	 */
	private String friends_id;

	/**
	 * @description 构造器
	 */
	public  Not_look_dynamic_Adapter_01198(Context context,ListView mlistview,Activity activity_1,List<Runner_01198C> article3,Handler handler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType, "Not_look_dynamic_ListAdapter适配器: ", "Bills_ListAdapter_01198()");
		this.context=context;
		this.activity=activity_1;
		this.listview=mlistview;
		this.articles=article3;
		this.requesthandler=handler;
		options = new DisplayImageOptions.Builder() 
				.cacheInMemory(true) 
				.cacheOnDisc(true) 
				.bitmapConfig(Bitmap.Config.RGB_565) 
				.build(); 

	}

	@Override
	/***
	 * @description 获取总条数
	 */
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			holderView=new HolderView();  
			convertView = LayoutInflater.from(context).inflate(R.layout.not_look_dynamic_iteam_01198, null); 
			holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderView.remove = (Button) convertView.findViewById(R.id.remove);

			convertView.setTag(holderView);

		}else if(convertView.getTag() instanceof HolderView){  
			holderView=(HolderView)convertView.getTag();  
		}
		// A value containing "http" is loaded as a full URL; anything else is appended to the
		// server avatar path.
		if(articles.get(position).getUser_photo().contains("http")){
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo, options);  //头像
		}else{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.user_photo, options);  //头像
		}
		holderView.nickname.setText(articles.get(position).getNickname());
		// Each bind replaces the listener and captures this position, so a recycled row's button
		// acts on the user it now shows.
		holderView.remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopupspWindow_remove(v,position);
			}
		});

		return convertView;
	}
	public class HolderView 
	{
		private  ImageView user_photo;//用户头像
		private  TextView nickname;//用户昵称
		private  Button remove ;//移出不看动态

	}
	/**
	 * @description 弹出框（只有取消和确认按钮的弹出框）
	 */
	public void showPopupspWindow_remove(View parent,final int position){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE); 
		View layout = inflater.inflate(R.layout.definite_remove_01198, null); 
		//确定
		TextView submit = (TextView) layout.findViewById(R.id.submit);
		friends_id = articles.get(position).getId();
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first runs the dismiss listener, which restores the window brightness
				// before the request thread starts.
				popupWindow.dismiss(); 
				String mode = "remove_not_look_dynamic";
				LogDetect.send(LogDetect.DataType.specialType, "好友id:", friends_id);
				String[] params = {Util.userid, friends_id};
				// The request runs on a new plain Thread off the UI thread; the adapter's list
				// itself is not changed here.
				UsersThread_01198C thread2 = new UsersThread_01198C(mode, params, requesthandler);
				Thread thread_check = new Thread(thread2.runnable);
				thread_check.start();
			}
		});
		//取消
		TextView cancel = (TextView) layout.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();  
			}
		});
		// Created after the listeners are wired, which is fine because they read popupWindow only
		// when clicked, and by then this assignment has run.
		popupWindow = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true); 
		popupWindow.setFocusable(true); 
		// An alpha of 0.4 dims the whole activity window while the popup is up; onDismiss sets it
		// back to 1.
		WindowManager.LayoutParams lp=activity.getWindow().getAttributes(); 
		lp.alpha=0.4f;  
		activity.getWindow().setAttributes(lp);   
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//设置背景透明   
		WindowManager  wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
		int x = wm.getDefaultDisplay().getWidth()/2-popupWindow.getWidth()/2;

		// 参数2：表示Gravity，参数3,4：表示 x,y  
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0); 
		// Submit and cancel both call dismiss and so pass through this listener.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  

			@Override  

			public void onDismiss() {  

				// 恢复背景透明度  
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();  
				lp.alpha = 1f;  
				// Clearing FLAG_DIM_BEHIND as well as resetting the alpha leaves the window fully
				// undimmed.
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  	
				activity.getWindow().setAttributes(lp); 	                      
			}  
		}); 
	}

}
