/*
 * Shows friend-request records as rows with an avatar, a nickname, and either a status text or a
 * pass button. Which one appears depends on whether the current user is the record's id or its
 * friends_id, and on the is_friends flag "0" or "1". Tapping the avatar opens Other_details196 for
 * the other party. Pass first posts message 9600 to the handler, then starts a UsersThread_01201C
 * in "through_friends_application" mode with the record's sid. A long press opens a confirm popup,
 * and its confirm button starts a thread in "delete_friend_request_mod" mode. The constructor's
 * handler is passed to every thread started here. The popup dims the activity window while shown
 * and restores it on dismiss.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Friends_requests_Adapter_01201C extends BaseAdapter {
	private Activity activity;
	private ListView listview;
	private Intent intent;
	private List<runteam_members_01201C> articles;
	private DisplayImageOptions options;
	private Context context;
	private HolderView holderView = null;
	/**
	 * Holds the most recently created popup. The popup's button and touch listeners read this
	 * field when they fire, not when they are created.
	 */
	private PopupWindow mPopWindow;
	ArrayList<runteam_members_01201C> list = new ArrayList<runteam_members_01201C>();
	protected Handler requesetHandler;
	public Friends_requests_Adapter_01201C(Context context,ListView mlistview,Activity mactivity, List<runteam_members_01201C> articles,
																				 Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "Friends_requests_Adapter_01201C: ", "Friends_requests_Adapter_01201C()");
		this.context = context;
		activity=mactivity;
		listview=mlistview;
		this.articles = articles;
		requesetHandler = requestHandler;
		// Memory and disk caching with RGB_565 decoding, at 2 bytes per pixel, which halves avatar
		// bitmap memory.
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflate once and cache the children in the view's tag, so recycled rows reuse the same
		// HolderView.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.friend_request_list_01201, null);
			holderView.touxiang = (ImageView) convertView
					.findViewById(R.id.touxiang);
			holderView.nicheng = (TextView) convertView
					.findViewById(R.id.nicheng);
			holderView.text = (TextView) convertView
					.findViewById(R.id.text);
			holderView.pass = (Button) convertView
					.findViewById(R.id.pass);
			holderView.tn = (LinearLayout) convertView
					.findViewById(R.id.tn);
			holderView.haoyou = (LinearLayout) convertView
					.findViewById(R.id.haoyou);
			convertView.setTag(holderView);
		} else {
			// A recycled view with a foreign tag leaves holderView as the previous call set it.
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		LogDetect.send(LogDetect.DataType.specialType, "Friends_requests_Adapter_01201C: ", "适配器加载数据");
		// An avatar value containing "http" is loaded as is. Any other value is appended to the
		// fixed head-picture base path.
		if (articles.get(position).getUser_photo().contains("http")) {
			ImageLoader.getInstance().displayImage(
					articles.get(position).getUser_photo(), holderView.touxiang,
					options);
		} else {
			ImageLoader.getInstance().displayImage(
					"http://203.0.113.10:8090/img/imgheadpic/"
							+ articles.get(position).getUser_photo(),
					holderView.touxiang, options);
		}
		holderView.nicheng.setText(articles.get(position).getNickname());
		//已邀请,有字显示没按钮
		//已是好友，有字显示没按钮
		//未申请，有按钮显示没字
		holderView.text.setVisibility(View.GONE);
		// Both widgets are reset to GONE before the branches run because rows are recycled.
		// Without the reset, a row that once showed the pass button would keep it. If no branch
		// matches, for example when is_friends is neither "0" nor "1", the row shows only the
		// avatar and the nickname.
		holderView.pass.setVisibility(View.GONE);
		// Util.userid is the receiver of equals, so it must be non-null. The branches are checked
		// in order, and the first match decides the row.
		if (Util.userid.equals(articles.get(position).getId())&&"0".equals(articles.get(position).getIs_friends())) {//已邀请对方,还没验证
			holderView.text.setVisibility(View.VISIBLE);
			holderView.text.setText("已邀请对方，等待验证");

		}else if(Util.userid.equals(articles.get(position).getId())&&"1".equals(articles.get(position).getIs_friends())) {//已添加为好友
			holderView.text.setVisibility(View.VISIBLE);
			holderView.text.setText("已是好友");
		}else if(Util.userid.equals(articles.get(position).getFriends_id())&&"0".equals(articles.get(position).getIs_friends())) {//自己还没验证
				// This is the only case that shows the pass button: the current user is friends_id
				// and the flag is still "0".
				holderView.pass.setVisibility(View.VISIBLE);

		}else if(Util.userid.equals(articles.get(position).getFriends_id())&&"1".equals(articles.get(position).getIs_friends())) {//已添加为好友
			holderView.text.setVisibility(View.VISIBLE);
			holderView.text.setText("已是好友");
		}
		//跳转
		holderView.touxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,Other_details196.class);
						// Picks the other party. With userid "7", id "3" and friends_id "7", the
						// intent gets "3". When userid is "3", it gets "7".
						intent.putExtra("friends_id",(Util.userid.equals(articles.get(position).getFriends_id())
								? articles.get(position).getId() : articles.get(position).getFriends_id())+"");
				context.startActivity(intent);
			}
		});
		//通过
		holderView.pass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Message what 9600 carries a String[] of id, nickname and photo. It is posted
				// before the thread starts.
				requesetHandler.sendMessage(requesetHandler.obtainMessage(
						9600,
						new String[]{articles.get(position).getId(),
						articles.get(position).getNickname(),
						articles.get(position).getUser_photo()}));
				String mode = "through_friends_application";
				// The sid identifies the request record that the thread acts on.
				String[] valuesa = { articles.get(position).getSid() };
				UsersThread_01201C mythrad = new UsersThread_01201C(
						mode, valuesa, requesetHandler);
				// Runs the UsersThread_01201C runnable on a new thread, so the UI thread does not
				// wait on it.
				Thread mythread = new Thread(mythrad.runnable);
				mythread.start();// 开始
			}
		});
		holderView.tn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.userid.equals(articles.get(position).getId());
			}
		});
		holderView.tn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				showPopupspWindow(holderView.tn,position);
				// Returning true consumes the long press, so no click is delivered after it.
				return true;
			}
		});

		return convertView;
	}
	/**
	 * Inflates the delete-confirm layout, wires cancel and confirm, and creates a full-width
	 * popup. It then dims the activity to 0.4 alpha and shows the popup centred on screen. The
	 * parent argument only supplies the window token for showAtLocation, and position selects the
	 * record whose sid is sent on confirm.
	 */
	public void showPopupspWindow(View parent,final int position){
		// 加载popupWindow的布局文件
		View contentView = ((LayoutInflater) context.getSystemService(
				context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.delete_friend_request_01201, null);
		TextView cancle = (TextView) contentView.findViewById(R.id.cancel);
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mPopWindow.dismiss();
			}
		});
		TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mPopWindow.dismiss();
				String mode = "delete_friend_request_mod";
				// The delete request sends the current user id together with the record's sid.
				String[] valuesa = {Util.userid, articles.get(position).getSid() };
				UsersThread_01201C mythrad = new UsersThread_01201C(
						mode, valuesa, requesetHandler);
				Thread mythread = new Thread(mythrad.runnable);
				mythread.start();// 开始
				}

		});
		// The final true makes the popup focusable, so it takes key input such as back.
		mPopWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		mPopWindow.setFocusable(true);

		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Dims the whole activity while the popup is shown. onDismiss below restores alpha to 1.0.
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		// A non-null background drawable lets the focusable popup be dismissed by outside touches
		// and by the back key.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager mm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int xPos1 = mm.getDefaultDisplay().getWidth() / 2 - mPopWindow.getWidth() / 2;
		// Gravity.CENTER with offsets 0, 0 places the popup in the middle of the screen.
		mPopWindow.showAtLocation(parent, Gravity.CENTER,0, 0);//第二个数字为y轴的位置
		// Every dismissal path ends here: cancel, confirm, outside touch and content touch.
		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1.0f;
				// Restores full opacity and clears FLAG_DIM_BEHIND, undoing the dimming applied
				// before the popup was shown.
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				activity.getWindow().setAttributes(lp);

			}
		});
		// Touches that reach the content view itself, not a child that handles them, dismiss the
		// popup. Returning false leaves the event unconsumed.
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mPopWindow.isShowing()) {
					mPopWindow.dismiss();
				}
				return false;
			}
		});
	    
	}
	class HolderView {
		private ImageView touxiang;
		private TextView nicheng,text;
		private Button pass;
		private LinearLayout tn;
		private LinearLayout haoyou;
	}
}
