/*
 * Backs a list where each row shows a member's nickname and avatar. A long press on a row's LL
 * layout opens a bottom popup with cancel and submit buttons. Submit starts UsersThread_01165B on
 * a new thread in mode "black_submit", sending Util.userid and the id of the pressed row's entry
 * along with the handler. The popupWindow field holds the most recent popup, and every listener
 * closes the popup through that field. Row views are recycled through a HolderView kept in each
 * view's tag.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.RoundImageView;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01165B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class black_Adapter_01152 extends BaseAdapter {
	private Context context;
	private ListView listview;
	private List<Member_01152> articles;
	private Handler handler;
	private DisplayImageOptions options;
	private HolderView holderView = null;
	private Activity activity;
	/**
	 * Replaced each time a popup is opened; the cancel, submit and touch listeners dismiss
	 * whatever popup this field holds when they run.
	 */
	PopupWindow popupWindow;

	public black_Adapter_01152(Context c, ListView lv, List<Member_01152> data, Handler mHandler) {
		context = c;
		listview = lv;
		articles = data;
		handler = mHandler;
		// Every avatar is cached in memory and on disk and decoded as RGB_565 to halve its bitmap
		// memory.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		return articles.size();
	}

	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LogDetect.send(LogDetect.DataType.specialType, "black_Adapter_01152:", "适配器开始++++++++++");

		// A new row is inflated when nothing is recycled, and its three child views are stored in
		// a HolderView set as the tag.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.black_details_01152, null);
			holderView.LL = (LinearLayout) convertView.findViewById(R.id.LL);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			holderView.photo = (RoundImageView) convertView.findViewById(R.id.ri_apply_photo);

			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof record_Adapter_01152.HolderView) {
			holderView = (HolderView) convertView.getTag();
		} else {
			// Any recycled view that fails the tag check is replaced by a freshly inflated row.
			holderView = new HolderView();

			convertView = LayoutInflater.from(context).inflate(R.layout.black_details_01152, null);
			holderView.LL = (LinearLayout) convertView.findViewById(R.id.LL);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			holderView.photo = (RoundImageView) convertView.findViewById(R.id.ri_apply_photo);

			convertView.setTag(holderView);
		}

		/***---------------------------------------------------------------------------------***/
		holderView.nicheng.setText(articles.get(position).getNickname());
		LogDetect.send(LogDetect.DataType.specialType, "black_Adapter_01152:", articles.get(position).getNickname());
		// A photo value containing "http" anywhere is used as the full URL; any other value is
		// appended to the image base path.
		ImageLoader.getInstance().displayImage(articles.get(position).getPhoto().contains("http") ? articles.get(position).getPhoto() :
				"http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getPhoto(), holderView.photo,
				options);

		holderView.LL.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The entry is read from the list when the long press happens, not when the row
				// was bound.
				showPopupspWindow_black(v, articles.get(position).getId());// 拉黑弹出框
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		return convertView;
	}

	/**
	 * Builds and shows a new popup on each call. friends_id is captured by the submit listener and
	 * sent only if submit is pressed.
	 */
	private void showPopupspWindow_black(View parent, String friends_id) {
		LogDetect.send(LogDetect.DataType.specialType, "hunyu_set_01178:", "弹出框======");
		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = LayoutInflater.from(context).inflate(R.layout.black_01165, null);
		TextView caneel = (TextView) view.findViewById(R.id.cancel);
		TextView submit = (TextView) view.findViewById(R.id.submit);

		caneel.setOnClickListener(new View.OnClickListener() { // 取消按钮
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		submit.setOnClickListener(new View.OnClickListener() { // 确定按钮
			@Override
			public void onClick(View v) {

				String mode = "black_submit";
				// The payload is the global Util.userid followed by the pressed row's id.
				String[] mydata = {Util.userid, friends_id};
				UsersThread_01165B t = new UsersThread_01165B(mode, mydata, handler);
				Thread thread = new Thread(t.runnable);
				thread.start();

				// The popup closes right away; it does not wait for the request to finish.
				popupWindow.dismiss();
			}
		});

		// The constructor's true makes the popup focusable; the width and height set next both
		// become FILL_PARENT, which replaces the wrap_content height.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true);
		// Anchored to the bottom of the window that holds parent and centered horizontally, with
		// no offset.
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// An empty BitmapDrawable background together with outside touch is the usual PopupWindow
		// setup for closing the popup when the user touches outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		// Touches that reach the popup's root view close it; returning false leaves the event
		// unconsumed.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();

				}
				return false;

			}

		});

	}

	/******---------------------
	 * ###########################view小对象集合
	 ************************************/
	class HolderView {

		/**
		 * Its long press opens the confirmation popup.
		 */
		public LinearLayout LL;
		public TextView nicheng;
		public RoundImageView photo;

	}
}
