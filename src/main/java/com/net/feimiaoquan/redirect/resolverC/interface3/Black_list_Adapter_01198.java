/*
 * Lists blocked users with an avatar, a nickname and a remove button, and asks for confirmation in
 * a popup before removing anyone. Tapping remove opens a centered confirmation and dims the
 * activity behind it. On confirm, the adapter starts a new thread that runs UsersThread_01198C in
 * mode remove_black_list with the current user id, the row's id and the constructor's handler. The
 * current holder, the selected friend id and the open popup are all fields, so opening a second
 * popup overwrites the values the first one relies on.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.LogDetect.DataType;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Black_list_Adapter_01198 extends BaseAdapter {
	/**
	 * Reassigned on every getView call to the row being bound; because it is a field, it is only
	 * valid for the current call.
	 */
	private HolderView holderView = null;
	private Context context;
	private Activity activity;
	private ListView listview;
	private List<Runner_01198C> articles;
	/**
	 * Image options shared by all rows: cached in memory and on disk, decoded as RGB_565 at 2
	 * bytes per pixel instead of 4.
	 */
	private DisplayImageOptions options;
	private Intent intent;
	private PopupWindow popupWindow;
	/**
	 * Id of the row whose popup opened most recently. It is set in showPopupspWindow_remove and
	 * read when submit is tapped.
	 */
	private String friends_id;

	// 当去请求网络的时候， 请求结果的消息使用这个消息回显出来
	protected Handler requesthandler = null;

	public Black_list_Adapter_01198(Context context, ListView mlistview, Activity mactivity,
			List<Runner_01198C> articles, Handler requestHandler) {
		LogDetect.send(DataType.specialType, "Find_run_group_ListAdapter适配器: ",
				"Bills_ListAdapter_01198()");

		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesthandler = requestHandler;
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		return articles.size();

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Inflates and caches views only when there is no row to recycle. A recycled row's holder
		// is taken from its tag.
		if (convertView == null) {
			this.holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.black_list_iteam_01198, null);
			this.holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
			this.holderView.nickname = (TextView) convertView
					.findViewById(R.id.nickname);
			this.holderView.remove = (Button) convertView
					.findViewById(R.id.remove);
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		// Any avatar value containing "http" is used as-is. Any other value is appended to the
		// image-server prefix, so "a.jpg" loads from prefix + "a.jpg".
		ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo().contains("http") ? articles.get(position).getUser_photo() :
				"http://203.0.113.10:8090/img/imgheadpic/"+ articles.get(position).getUser_photo(),
				holderView.user_photo, options);
		holderView.nickname.setText(articles.get(position).getNickname());
		// A new listener is set on every bind, so a recycled button opens the popup for the
		// current position, not the one it was first bound to.
		holderView.remove.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopupspWindow_remove(v, position);

			}
		});

		return convertView;
	}

	/**
	 * Builds and shows the confirmation popup for one row. It dims the window of the Activity
	 * passed to the constructor, so that Activity must still be alive.
	 */
	public void showPopupspWindow_remove(View v, final int position) {
		// 利用layoutInflater获得View
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.definite_remove_01198, null);

		TextView submit = (TextView) view.findViewById(R.id.submit);
		// The id is captured when the popup opens, so submit acts on the row that was tapped.
		friends_id = articles.get(position).getId();
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first runs the dismiss listener, which restores the window brightness
				// before the request thread starts.
				popupWindow.dismiss();
				String mode = "remove_black_list";
				LogDetect.send(DataType.specialType,"好友id:", friends_id);
				// The parameter order is the current user id, then the blocked user's id. The work
				// runs on a new thread with requesthandler, and this adapter never removes the row
				// from articles itself.
				String[] params = new String[] { Util.userid, friends_id};
				UsersThread_01198C thread = new UsersThread_01198C(mode,
						params, requesthandler);
				Thread requestThread = new Thread(thread.runnable);
				requestThread.start();
			}
		});

		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		// The true flag makes the popup focusable, so it receives key events such as Back.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		// 设置PopupWindow以外部分的背景颜色 有一种变暗的效果
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// An alpha of 0.4 darkens the whole activity window behind the popup; onDismiss puts it
		// back to 1.
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		// An empty BitmapDrawable gives the popup a non-null background, which PopupWindow needs
		// in order to close on outside touches.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int xOffset = wm.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		// Shown centered in the window that holds v, with no offset.
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

		popupWindow.setOnDismissListener(new OnDismissListener() {
			// 在dismiss中恢复透明度
			public void onDismiss() {
				// Restores full opacity and clears FLAG_DIM_BEHIND, whether the popup closed
				// through submit, cancel or an outside touch.
				WindowManager.LayoutParams lp = activity.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				activity.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				activity.getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * Holds the three child views of one inflated row and is stored in that row's tag.
	 */
	public class HolderView {
		private TextView nickname;
		private ImageView user_photo;
		private Button remove;

	}

}
