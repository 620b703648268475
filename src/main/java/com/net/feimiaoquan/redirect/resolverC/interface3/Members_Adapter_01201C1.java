/*
 * Binds a list of Member_01152 to rows showing avatar, nickname and distance in KM, and reuses row
 * views through a tagged HolderView. A tap on a row opens Other_details196 for that member. A long
 * press opens a bottom popup, but only when the current user id equals the member's tuanzhang
 * value. Picking an action in the popup dismisses it and starts UsersThread_01152 on a new thread
 * with the member id and team id; the outcome reaches the screen only through the handler given to
 * the constructor. While the popup is open, the activity window is dimmed to 0.4 alpha, and it is
 * set back to 1 on dismiss.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 跑团普通成员列表。点击打开该成员主页；团长长按弹出 任命（"renming"，回 800）和 删除（"shanchu"，回 700）。
 */
public class Members_Adapter_01201C1 extends BaseAdapter {
	private Context context;
	/**
	 * Its window attributes are changed to dim everything behind the popup, so this must be the
	 * activity that hosts the list.
	 */
	private Activity activity;
	/**
	 * getCount and getView index this list directly, so it must not be null, and the owner has to
	 * call notifyDataSetChanged after changing it.
	 */
	private List<Member_01152> articles;
	/**
	 * Handed to every UsersThread_01152 started from the popup; the results of appoint and delete
	 * come back only here.
	 */
	protected Handler requesetHandler;
	/**
	 * Sent as the second request parameter with every manage action.
	 */
	private String team_id;
	private DisplayImageOptions options;
	/**
	 * Shared across getView calls and reassigned each time to the holder of the row being bound,
	 * so it is only meaningful inside the current call.
	 */
	private HolderView holderView = null;
	/**
	 * Replaced each time showPopupspWindow runs; the listeners always dismiss whichever popup is
	 * current.
	 */
	private PopupWindow popupWindow;

	public Members_Adapter_01201C1(Context context, ListView mlistview, Activity mactivity,
								   List<Member_01152> articles, Handler requestHandler, String team_id) {
		LogDetect.send(LogDetect.DataType.specialType, "Members_Adapter_01201C1适配器: ", "Members_Adapter_01201C1()");
		this.context = context;
		this.activity = mactivity;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		this.team_id = team_id;
		// Caches avatars in memory and on disk, decoded as RGB_565 at two bytes per pixel instead
		// of four for ARGB_8888.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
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
		// The position doubles as the id, so ids shift whenever the list order changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.members1_01201, null);
			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			holderView.total = (TextView) convertView.findViewById(R.id.total);
			holderView.chengyuan = (LinearLayout) convertView.findViewById(R.id.futuanzhang);
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}
		final Member_01152 member = articles.get(position);
		// 含 "http" 的头像按完整地址加载，否则是服务器头像目录下的文件名
		if (member.getPhoto().contains("http")) {
			ImageLoader.getInstance().displayImage(member.getPhoto(), holderView.touxiang, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + member.getPhoto(), holderView.touxiang, options);
		}
		holderView.nicheng.setText(member.getNickname());
		// 空或 "null" 的跑量显示为 0
		if (member.getJuli() == null || member.getJuli().equals("") || member.getJuli().equals("null")) {
			holderView.total.setText("0 KM");
		} else {
			// The raw string is shown without rounding, so a juli of 12.5 is displayed as 12.5 KM.
			holderView.total.setText(member.getJuli() + " KM");
		}
		// Both listeners are set again on every bind, so a recycled row always acts on the member
		// captured for this position.
		holderView.chengyuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点自己不跳转
				if (!Util.userid.equals(member.getId())) {
					Intent intent = new Intent();
					intent.setClass(context, Other_details196.class);
					intent.putExtra("friends_id", member.getId());
					context.startActivity(intent);
				}
			}
		});
		// If this returns false for a non-leader, the press is not consumed and the ordinary tap
		// handling can still open the member page.
		holderView.chengyuan.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// 只有团长可以管理成员
				if (Util.userid.equals(member.getTuanzhang())) {
					showPopupspWindow(v, member.getId());
					return true;
				}
				return false;
			}
		});
		return convertView;
	}

	/**
	 * chengyuan is the row's futuanzhang layout, and both the tap and the long-press listeners are
	 * attached to it.
	 */
	class HolderView {
		private ImageView touxiang;
		private TextView nicheng, total;
		private LinearLayout chengyuan;
	}

	/**
	 * 任命/删除弹出框，请求参数都是 成员 id、团 id
	 */
	private void showPopupspWindow(View v, final String member_id) {
		View layout = LayoutInflater.from(context).inflate(R.layout.tanchukuang1_01152, null);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissing first also runs the dismiss listener, which restores the window alpha
				// before the request starts.
				popupWindow.dismiss();
				// The listener is attached only to renming and del, so every id other than renming
				// here means del and maps to shanchu.
				String mode = view.getId() == R.id.renming ? "renming" : "shanchu";
				String[] params = {member_id, team_id};
				// The request runs off the UI thread, and this adapter does not change articles
				// itself; any list refresh has to come from whoever handles requesetHandler.
				new Thread(new UsersThread_01152(mode, params, requesetHandler).runnable).start();
			}
		};
		layout.findViewById(R.id.renming).setOnClickListener(listener);
		layout.findViewById(R.id.del).setOnClickListener(listener);
		layout.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});

		// The true flag makes the popup focusable; together with the background set below, this
		// lets a back press or a touch outside close it.
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		// Dims the whole activity window while the popup is showing; the dismiss listener below
		// resets it to full opacity.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// Every way of closing the popup, including cancel, an action button, the back key or an
		// outside touch, ends here, so the dimming never outlives the popup.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});
	}
}
