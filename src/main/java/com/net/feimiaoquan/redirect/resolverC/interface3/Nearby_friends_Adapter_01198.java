/*
 * Binds a list of nearby runners to ListView rows showing an avatar, a nickname, the last login
 * time, a distance rounded to one decimal kilometre and one further text field. Rows are recycled
 * through a HolderView kept in the view's tag, and each getView call reads the shared articles
 * list at that position and installs a new click listener. A tap opens Other_details196 with the
 * runner's id under "friends_id", except on the signed-in user's own row, which only shows a
 * toast.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class Nearby_friends_Adapter_01198 extends BaseAdapter{
	//私有属性
	private Context context;
	/**
	 * Held by reference, so the count and every row always read the caller's current list; changes
	 * show after notifyDataSetChanged.
	 */
	private List<Runner_01198C> articles;
	private ListView listview;
	protected Handler requesetHandler;
	private Activity activity;
	private DisplayImageOptions options;
	private HolderView holderView=null;
	private Intent intent;
	//构造器
	public  Nearby_friends_Adapter_01198(Context context,ListView mlistview,Activity mactivity,List<Runner_01198C> articles,Handler requestHandler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType, "Recommend_friends_ListAdapter适配器: ", "Bills_ListAdapter_01198()");
		this.context=context;
		this.activity=mactivity;
		this.listview=mlistview;
		this.articles=articles;
		this.requesetHandler=requestHandler;
		// Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes
		// per pixel and keeps no alpha.
		options = new DisplayImageOptions.Builder() 
				.cacheInMemory(true) 
				.cacheOnDisc(true) 
				.bitmapConfig(Bitmap.Config.RGB_565) 
				.build(); 
	}

	//继承方法
	@Override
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
			convertView = LayoutInflater.from(context).inflate(R.layout.run_friends_list_01165, null);  
			holderView.id = (RelativeLayout) convertView.findViewById(R.id.id); 
			holderView.photo = (ImageView) convertView.findViewById(R.id.photo);
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname); 
			holderView.lastlandingtime = (TextView) convertView.findViewById(R.id.lastlandingtime); 
			holderView.juli = (TextView) convertView.findViewById(R.id.juli); 
			holderView.lastjuli = (TextView) convertView.findViewById(R.id.lastjuli); 
			convertView.setTag(holderView);

		}else if(convertView.getTag() instanceof HolderView){  
			holderView=(HolderView)convertView.getTag();  
		}
		
		// A photo value containing "http" is loaded as a full URL; any other value is appended to
		// the server avatar path.
		if(articles.get(position).getUser_photo().contains("http")){
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.photo, options);  //头像
		}else{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.photo, options);  //头像
		}
		holderView.nickname.setText(articles.get(position).getNickname());
		//最近一次登陆时间
		if("".equals(articles.get(position).getLastlandingtime())||articles.get(position).getLastlandingtime()==null){
			holderView.lastlandingtime.setText("加载中...");
		}else{
			holderView.lastlandingtime.setText(articles.get(position).getLastlandingtime());
		}
		//相距距离
		DecimalFormat df = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));   //格式化小数  
		// The distance text must be a plain integer, or parseInt throws NumberFormatException;
		// dividing by 1000.0 turns it into kilometres.
		int juli = Integer.parseInt(articles.get(position).getJuli());
		double juli_1 = juli/1000.0;
		String juli_me = df.format(juli_1);//返回的是String类型的
		// Parsing the formatted text back restores the leading zero that the pattern drops: 400
		// gives 0.4, formats as ".4", parses to 0.4 and shows ",0.4公里以内"; 2000 shows "2.0".
		double juli_me_double = Double.parseDouble(juli_me);
		holderView.juli.setText(","+juli_me_double+"公里以内");
		holderView.lastjuli.setText(articles.get(position).getLastjuli());
		// The listener is replaced on every bind and captures this position, so a recycled row
		// opens the runner it now shows.
		holderView.id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(articles.get(position).getId().equals(Util.userid)){
					Toast.makeText(context, "这是你自己哟!", Toast.LENGTH_SHORT).show();
				}else{
					intent = new Intent();
					intent.setClass(context, Other_details196.class);
					LogDetect.send(LogDetect.DataType.specialType, "跑友id: ", articles.get(position).getId());
					intent.putExtra("friends_id", articles.get(position).getId());
					context.startActivity(intent);
				}
				
			}
		});
		return convertView;
	}
	public class HolderView 
	{
		private  RelativeLayout id;//条目布局
		private ImageView photo;//头像
		private TextView nickname;//昵称
		private TextView lastlandingtime;//最近一次登陆时间
		private TextView juli;//相距距离
		private TextView lastjuli;
	}
}
