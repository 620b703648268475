/*
 * Shows a team's members through a shared base adapter, each row with an avatar, a nickname and a
 * distance formatted to two decimals. The constructor hands the list and the handler to the
 * superclass and keeps its own references, which getView reads. Each bound row gets a tap listener
 * that opens the member's detail screen and a long-press listener that opens a bottom popup
 * through showPopupspWindow when the current user is the leader. The popup's two action buttons
 * start a background task with a mode string, the member id and the team id, and pass it the
 * handler given to the constructor. Opening the popup dims the activity window, and dismissing it
 * restores the window.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class Members_Adapter_01201C extends DataListMoudle.IStandardBaseAdapter<Member_01152>{

    private List<Member_01152> articles;
    private Context context;

    private HolderView holderView = null;
    private Intent intent;
    private PopupWindow popupWindow;
    protected Handler requesetHandler;
    private String tuanzhang_id;
    /**
     * Set once at construction and sent with both popup actions.
     */
    private String team_id;
    private DisplayImageOptions options;
    

    public Members_Adapter_01201C(Context context,
                                  List<Member_01152> articles, Handler requestHandler,String team_id) {
    	// The superclass gets the same list and handler; getView and the popup use the local
    	// copies.
    	super(context, articles, requestHandler);
    	LogDetect.send(LogDetect.DataType.specialType,"Members_Adapter_01201C适配器: ","Members_Adapter_01201C()");
        this.context = context;

        this.articles = articles;
        this.requesetHandler = requestHandler;
        this.team_id=team_id;
        // Same shared options as the other member list: memory and disk caching with two-byte
        // RGB_565 bitmaps.
        options = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
       
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		
		// A new row is inflated and its views cached in the tag; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.members_01201, null);
			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			holderView.total = (TextView) convertView.findViewById(R.id.total);
			holderView.chengyuan = (LinearLayout) convertView.findViewById(R.id.chengyuan);
			convertView.setTag(holderView);
		
		} else if (convertView.getTag() instanceof HolderView) {
			
			holderView = (HolderView) convertView.getTag();
		
		}
	
		LogDetect.send(LogDetect.DataType.specialType,"Members_Adapter_01201C适配器: ","适配器加载数据");
		if(articles.get(position).getPhoto().toLowerCase().startsWith("http")){
			ImageLoader.getInstance().displayImage(articles.get(position).getPhoto(), holderView.touxiang, options);
		}else{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getPhoto(), holderView.touxiang, options);
		}
		
		
		
	
		holderView.nicheng.setText(articles.get(position).getNickname());
		// An empty value or the literal text "null" shows "0 KM" without any parsing.
		if(articles.get(position).getJuli().equals("") || articles.get(position).getJuli().equals("null")){
			holderView.total.setText("0"+" KM");
		}else{
			String strDistance = articles.get(position).getJuli();
			float fDistance;
			if (strDistance != null && !strDistance.equals("")) {
				// Float.valueOf throws NumberFormatException on text that is not a number, and
				// nothing here catches it.
				fDistance = Float.valueOf(strDistance).floatValue();
			} else {
				fDistance = 0.0f;
			}
			// Rounds to exactly two decimals, so "3.456" becomes "3.46 KM" and "5" becomes "5.00
			// KM".
			DecimalFormat df = new DecimalFormat("0.00");
			holderView.total.setText(df.format(fDistance)+" KM");
			LogDetect.send(LogDetect.DataType.specialType,"运动团的跑步量: ",articles.get(position).getJuli()+" KM");
		}
		// This shared field is overwritten on every bind with the leader id of the row being
		// bound. The long-press listener reads the field when the press happens, not a copy taken
		// for its own row.
		tuanzhang_id = articles.get(position).getTuanzhang();
		// Replaced on every bind; the captured final position keeps the tap tied to the member the
		// row shows now.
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
		
		
		
		LogDetect.send(LogDetect.DataType.specialType,"运动团团长id: ",tuanzhang_id);
		LogDetect.send(LogDetect.DataType.specialType,"运动团id=====: ",team_id);
		// Only the leader gets the management popup. The long press is consumed when the popup
		// opens, so the click does not also fire.
		holderView.chengyuan.setOnLongClickListener(new View.OnLongClickListener() {

			
			
			@Override
			public boolean onLongClick(View v) {
				// Only the team leader may manage members
				if(Util.userid.equals(tuanzhang_id)){
					showPopupspWindow(v,articles.get(position).getId(),team_id);
					return true;
				}
				// Returning false leaves the long press unconsumed, so the ordinary click still
				// fires when the finger lifts.
				return false;
			}
		});
		
		

		
		return convertView;
	}
	
	class HolderView {
		
		private ImageView touxiang;
		private TextView nicheng;
		private TextView total;
		private LinearLayout chengyuan;
	}
	
	/**
	 * Builds and shows the bottom popup for one member, where tuan_id is the member's id and
	 * team_id is the team's. Both are copied into final locals so the button listeners can capture
	 * them.
	 */
	private void showPopupspWindow(View v, String tuan_id, String team_id) {
		LogDetect.send(LogDetect.DataType.specialType,"运动团成员:", "弹出框======");
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.tanchukuang_01152, null);
		final String tuanyuan_id=tuan_id;
		final String paotuan_id=team_id;
		LogDetect.send(LogDetect.DataType.specialType,"运动团成员id=======:", tuanyuan_id);
		LogDetect.send(LogDetect.DataType.specialType,"运动团id---------:", paotuan_id);
		TextView chexiao = (TextView) layout.findViewById(R.id.chexiao);
		TextView del = (TextView) layout.findViewById(R.id.del);
		
		
		// Each action runs its request on a new thread and closes the popup straight away, without
		// waiting for a result. The two buttons differ only in the mode string they send.
		chexiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String  mode= "chexiao";
				String[] params={tuanyuan_id,paotuan_id};
				UsersThread_01152 b = new UsersThread_01152(mode, params,requesetHandler);
				Thread thread = new Thread(b.runnable);
				thread.start();
				popupWindow.dismiss();
			}
		});
		del.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String  mode= "shanchu";
				String[] params={tuanyuan_id,paotuan_id};
				UsersThread_01152 b = new UsersThread_01152(mode, params,requesetHandler);
				Thread thread = new Thread(b.runnable);
				thread.start();
				popupWindow.dismiss();
			}
		});
		TextView tv_cancel=(TextView)layout.findViewById(R.id.cancle);
		// Cancel only closes the popup; the dismiss listener then restores the window.
		tv_cancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
			
		});
		

		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The constructor's last argument already makes the popup focusable, so it takes key
		// events and closes on the back key.
		popupWindow.setFocusable(true);
		// context is cast to Activity here, so a context that is not an Activity throws
		// ClassCastException. An alpha of 0.4 dims the whole window while the popup is open.
		WindowManager.LayoutParams lp = ((Activity) context).getWindow()
				.getAttributes();
		lp.alpha = 0.4f;
		((Activity) context).getWindow().setAttributes(lp);

		// Giving the popup a non-null background lets a touch outside it dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		context.getSystemService(Context.WINDOW_SERVICE);
		// MATCH_PARENT width with bottom gravity puts the popup full width along the bottom edge.
		popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		// Every way of closing the popup, whether an action button, cancel, an outside touch or
		// the back key, passes through here and returns the window to full opacity.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = ((Activity) context)
						.getWindow().getAttributes();
				// Restores full alpha and clears FLAG_DIM_BEHIND, so the window is left fully
				// visible and undimmed.
				lp.alpha = 1f;
				((Activity) context).getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				((Activity) context).getWindow().setAttributes(lp);
			}
		});
	}
	


}
