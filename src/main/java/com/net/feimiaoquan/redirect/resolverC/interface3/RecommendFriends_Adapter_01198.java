/*
 * Binds recommended runners to GridView cells, each showing an avatar, a nickname, a location,
 * last week's mileage and an add-friend button. Cells are recycled through a HolderView kept in
 * the view's tag. Each field is set only when its value is non-null. The button starts
 * Other_details196 through the stored context with the runner's id.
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * @describe 这是用来专门作为推荐跑友的适配器
 * **/
public class RecommendFriends_Adapter_01198 extends BaseAdapter{
	//私有属性
	private Context context;
	/**
	 * Held by reference and may be null; getCount guards that case, so a missing or empty list
	 * yields no cells.
	 */
	private List<Runner_01198C> articles;
	private GridView gridview;
	protected Handler requesetHandler;
	private Activity activity;
	private DisplayImageOptions options;
	private HolderView holderView=null;
	private Intent intent;
	//构造器
	public  RecommendFriends_Adapter_01198(Context context,GridView gridView,Activity mactivity,List<Runner_01198C> articles,Handler requestHandler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType, "RunFriends_list_ListAdapter适配器: ", "Bills_ListAdapter_01165()");
		this.context=context;
		this.activity=mactivity;
		this.gridview=gridView;
		this.articles=articles;
		this.requesetHandler=requestHandler;
		options = new DisplayImageOptions.Builder() 
				.cacheInMemory(true) 
				.cacheOnDisc(true) 
				.bitmapConfig(Bitmap.Config.RGB_565) 
				.build(); 
	}

	//继承方法
	@Override
	public int getCount() {
		// Null and empty both give 0, so getView is not asked to read from a null list.
		if(articles==null||articles.size()==0){
			return 0;
		}else{
			return articles.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation and the findViewById lookups happen only for fresh cells; reused cells take
		// their views from the tag.
		if (convertView == null) {
			holderView=new HolderView();  
			convertView = LayoutInflater.from(context).inflate(R.layout.paoyoutuijian_list_01198, null);  
			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang); 
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname); 
			holderView.site = (TextView) convertView.findViewById(R.id.site); 
			holderView.add_friend = (Button) convertView.findViewById(R.id.add_friend); 
			holderView.lastweekmileage = (TextView) convertView.findViewById(R.id.lastweekmileage); 
			convertView.setTag(holderView);

		}else if(convertView.getTag() instanceof HolderView){  
			holderView=(HolderView)convertView.getTag();  
		}
		// Only null is checked. A value that already holds a full URL is used as is; otherwise it
		// is prefixed with the server avatar path.
		if(articles.get(position).getUser_photo()!=null){
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo().contains("http") ? articles.get(position).getUser_photo() : "http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.touxiang, options);  //头像
		}
		// A null value leaves the view untouched, so a recycled cell keeps the text of the row it
		// showed before.
		if(articles.get(position).getNickname()!=null){			
			holderView.nickname.setText(articles.get(position).getNickname());
		}
		if(articles.get(position).getSite()!=null){	
			holderView.site.setText(articles.get(position).getSite());
		}
		if(articles.get(position).getLastweekmileage()!=null){
			// The mileage text is shown as given with a "km" suffix; for example, "12.5" becomes
			// "上周跑量:12.5km".
			holderView.lastweekmileage.setText("上周跑量:"+articles.get(position).getLastweekmileage()+"km");
		}
		
		// position is effectively final, so the anonymous listener captures the row it was bound
		// for; each bind replaces the cell's previous listener.
		holderView.add_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {//这说明是添加好友
				// A new Intent is stored in the shared field on each click and is not reused
				// between clicks.
				intent = new Intent();
				intent.setClass(context, Other_details196.class);
				LogDetect.send(LogDetect.DataType.specialType, "跑友id: ", articles.get(position).getId());
				// The runner's page, where the friend is added, reads the id under "friends_id".
				intent.putExtra("friends_id", articles.get(position).getId());
				context.startActivity(intent);
				
			}
		});
		return convertView;
	}
	class HolderView {
		private ImageView touxiang;//头像
		private TextView nickname;//昵称
		private TextView site;//位置
		private TextView lastweekmileage;//上周路程
		private Button add_friend;
	}
}
