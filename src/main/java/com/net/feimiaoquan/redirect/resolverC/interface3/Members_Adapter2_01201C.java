/*
 * Binds a list of run-team member records to rows that show an avatar, a nickname and a mileage
 * figure. The constructor stores the list and builds one image-loading options object that every
 * row reuses. getCount, getItem and getItemId read that list by position, so its size sets the row
 * count. getView inflates a row or reuses one, fills it from the record at that position and
 * attaches a tap listener that opens another activity with the member's id.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Lists run-team members with avatar, nickname and mileage. Tapping a member other than the
 * current user opens Other_details196 with "friends_id".
 */
public class Members_Adapter2_01201C extends BaseAdapter{
	protected Handler requesetHandler;
    private List<runteam_members_01201C> articles;
    private Context context;
    private ListView listview;
    private Activity activity;
    /**
     * Points at the holder of the row bound most recently; getView reassigns it before each use,
     * so it carries nothing from one row to the next.
     */
    private HolderView holderView = null;
    private Intent intent;
    private PopupWindow popupWindow;
    private DisplayImageOptions options;
    private int m;
    

    public Members_Adapter2_01201C(Context context, ListView mlistview, Activity mactivity,
                                  List<runteam_members_01201C> articles, Handler requestHandler) {
    	
    	LogDetect.send(LogDetect.DataType.specialType,"Members_Adapter_01201C适配器: ","Members_Adapter_01201C()");
        this.context = context;
        this.activity = mactivity;
        this.listview = mlistview;

        this.articles = articles;
        this.requesetHandler = requestHandler;
        
        // Memory and disk caching let a row that scrolls back into view show its avatar without a
        // second download; RGB_565 uses two bytes per pixel instead of four, which halves bitmap
        // memory and drops the alpha channel.
        options = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
        
       
    }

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
		// The position doubles as the id, so an id matches the same member only while the list
		// keeps its order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		
		// A null convertView means no recycled row is available, so a new one is inflated, its
		// child views are looked up once and the holder is stored in the tag; a reused row then
		// skips findViewById.
		if (convertView == null) {
			
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.members2_01201, null);
			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			holderView.total = (TextView) convertView.findViewById(R.id.total);
			// The clickable container is the layout with id futuanzhang, kept in the holder as
			// chengyuan.
			holderView.chengyuan = (LinearLayout) convertView.findViewById(R.id.futuanzhang);
			convertView.setTag(holderView);
		
		} else if (convertView.getTag() instanceof HolderView) {
			
			holderView = (HolderView) convertView.getTag();
		
		}
	
		LogDetect.send(LogDetect.DataType.specialType,"Members_Adapter_01201C适配器: ","适配器加载数据");
		
		
		
		// A photo value that holds a full URL is used as is; a bare file name is appended to a
		// fixed image path.
		ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo().contains("http") ? articles.get(position).getUser_photo() : "http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.touxiang, options);
		holderView.nicheng.setText(articles.get(position).getNickname());
		// Mileage is shown exactly as the getter returns it, followed by the unit and with no
		// rounding, so 12.5 becomes "12.5 KM".
		holderView.total.setText(articles.get(position).getMileage()+" KM");
		
	
		// A new listener is set on every bind and replaces the one from the row's previous
		// position. It captures the final position, so a tap opens the member the row shows now.
		holderView.chengyuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clicking on yourself does nothing
				if(!Util.userid.equals(articles.get(position).getId())){
					intent = new Intent();
					intent.setClass(context, Other_details196.class);
					LogDetect.send(LogDetect.DataType.specialType,"运动团成员id: ",articles.get(position).getId());
					intent.putExtra("friends_id", articles.get(position).getId());
					context.startActivity(intent);
				}
			}
		});
		
		
		return convertView;
	}
	
	/**
	 * Caches a row's child views so a recycled row is refilled without repeated lookups.
	 */
	class HolderView {
		
		private ImageView touxiang;
		private TextView nicheng;
		private TextView total;
		private LinearLayout chengyuan;
	}



}
