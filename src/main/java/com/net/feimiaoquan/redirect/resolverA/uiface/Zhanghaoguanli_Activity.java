/*
 * Lists the user's bound payout accounts and marks the default one with a check. A tap picks a new
 * default, a long press deletes an account, and two rows open the Alipay or WeChat binding screen.
 * onResume loads the list on a background thread; case 200 of handler builds the adapter, sizes
 * the ListView and then asks for the current default, which case 1112 uses to move the check.
 * Tapping a row sends an update whose reply is read in case 201. A deletion's reply goes through
 * rhandler, which relies on deletingItem, recorded when the request was sent. Both handlers share
 * arrayList and myAdapter.positions.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_updatezhanghao;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_zhanghaoguanli;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhanghaoguanli_Activity extends Activity {
	@BindView(R.id.return_linear)
	LinearLayout returnLinear;
	@BindView(R.id.listView_zhanghao)
	ListView listViewZhanghao;
	@BindView(R.id.linear_zhifubao)
	LinearLayout linearZhifubao;
	@BindView(R.id.linear_weixin)
	LinearLayout linearWeixin;

	/**
	 * Replaced as a whole by each case-200 reply and null until the first one; the adapter reads
	 * it directly.
	 */
	ArrayList<Bean_zhanghaoguanli> arrayList;
	private MyAdapter myAdapter;
	private Member_feimiaoquan_01178 defaultAccount;//当前用户默认的收款账户

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanghaoguanli_activity);
		ButterKnife.bind(this);
		initViewOper();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, for example after the binding screen closes, so
		// a newly bound account shows up.
		getData();//查询账号管理中的账号

	}


	private void initViewOper() {

	}
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1112: //收款账户数据
					ArrayList<Member_feimiaoquan_01178> accounts = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
					if(accounts != null && accounts.size() > 0) {
						defaultAccount = accounts.get(0);
						if(arrayList != null && arrayList.size() > 0) {
							// A freshly built adapter already has positions 0, so a match on row
							// 0, or no match (idx stays -1), leaves the check on the first row. A
							// match at row 2 calls Select(2).
							int idx = -1;
							for(int i = 0, size = arrayList.size(); i < size; i++) {
								if(arrayList.get(i).getId().equals(defaultAccount.getId())) {
									idx = i;
									break;
								}
							}
							if(idx > 0) {
								myAdapter.Select(idx); //默认选中并传参pisition到适配器
								myAdapter.notifyDataSetChanged();
							}
						}
					}
					break;
				case 200:

					// The field takes msg.obj as it is; a null reply shows a toast and an empty
					// list builds no adapter.
					arrayList = (ArrayList<Bean_zhanghaoguanli>) msg.obj;
					if (arrayList ==null){
						Toast.makeText(Zhanghaoguanli_Activity.this,"访问服务器失败",Toast.LENGTH_SHORT).show();
						break;
					}
					if (arrayList.size() == 0) {
						break;
					}

					// A new adapter is made on every load, which resets the check to row 0 until
					// the default arrives.
					myAdapter = new MyAdapter();
					listViewZhanghao.setAdapter(myAdapter);
					setListViewHeightBasedOnChildren(listViewZhanghao);
					// The default is requested only after arrayList is set, because case 1112
					// searches arrayList for its id.
					requestDefaultAccount();
					break;

				case 201://修改
					// This local shadows the field, so the update reply never changes the
					// displayed list.
					ArrayList<Bean_updatezhanghao> arrayList =(ArrayList<Bean_updatezhanghao>) msg.obj;
					if (arrayList==null ||arrayList.size() ==0){
						Toast.makeText(Zhanghaoguanli_Activity.this,"访问服务器失败",Toast.LENGTH_SHORT).show();
						break;
					}
					// Only an orderinfo other than "1" shows a toast; a "1" reply does nothing
					// here.
					if (arrayList.get(0).getOrderinfo().equals("1")) {

					}
					else{
						Toast.makeText(Zhanghaoguanli_Activity.this,"修改失败",Toast.LENGTH_SHORT).show();
						break;
					}
					break;

			}
			// Returning false lets the Handler's own handleMessage run too; the base version does
			// nothing.
			return false;
		}
	});

	//界面点击

	@OnClick({R.id.return_linear, R.id.linear_zhifubao, R.id.linear_weixin})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.return_linear:  //返回
				finish();
				break;
			case R.id.linear_zhifubao: //绑定支付宝
				// Clicks on the binding rows do nothing until a list has loaded. Both rows open
				// the same screen and differ only in the "leixing" extra.
				if (arrayList !=null){
					Intent intent_zhifubao = new Intent(this, BangdingZhanghao_activity.class);
					intent_zhifubao.putExtra("leixing", "支付宝");
					startActivity(intent_zhifubao);
				}

				break;
			case R.id.linear_weixin:   //绑定微信
				if (arrayList !=null){
					intent = new Intent(this, BangdingZhanghao_activity.class);
					intent.putExtra("leixing", "微信");
					startActivity(intent);
				}

				break;
		}
	}

	/**
	 * Reads the outer arrayList rather than a copy, so any change to the field shows on the next
	 * notifyDataSetChanged. positions holds the checked row and starts at 0.
	 */
	class MyAdapter extends BaseAdapter {
		int positions;

		@Override
		public int getCount() {

			return arrayList.size();
		}

		@Override
		public Object getItem(int position) {

			return arrayList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// The ViewHolder is made once per inflated row and recovered from the tag when a row
			// is recycled.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(Zhanghaoguanli_Activity.this).inflate(R.layout.item_zhanghao, null);
				viewHolder.ic_img = (ImageView) convertView.findViewById(R.id.img_zhanghao);
				viewHolder.tv_zhanghao = (TextView) convertView.findViewById(R.id.tv_zhanghao);
				viewHolder.view_botton = convertView.findViewById(R.id.view_botton);
				viewHolder.ic_duihao = (ImageView) convertView.findViewById(R.id.ic_duihao);

				viewHolder.zhanghao = (LinearLayout) convertView.findViewById(R.id.zhanghao);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();

			}

			// A type that is neither value leaves whatever icon the recycled row last held.
			if (arrayList.get(position).getType().equals("支付宝")) {
				viewHolder.ic_img.setImageResource(R.mipmap.ico_wallet_withdraw_alipay);
			} else if (arrayList.get(position).getType().equals("微信")) {
				viewHolder.ic_img.setImageResource(R.mipmap.ico_wallet_withdraw_wechat);
			}
			viewHolder.tv_zhanghao.setText(arrayList.get(position).getZhanghao());

			//判断当前position是否是底部的item 底部的item不显示黑线   判断集合中的长度-1 是否是position相等
			if (position == arrayList.size() - 1) {
				viewHolder.view_botton.setVisibility(View.GONE);
			} else {
				viewHolder.view_botton.setVisibility(View.VISIBLE);
			}

			//判断相等 则显示 对号按钮
			if (positions == position) {
				viewHolder.ic_duihao.setVisibility(View.VISIBLE);
			} else {
				viewHolder.ic_duihao.setVisibility(View.GONE);
			}


			// Both listeners are reattached on every bind, so they capture the row's current
			// position rather than a recycled one.
			viewHolder.zhanghao.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					//长按事件执行删除
					showPopupspWindow_del(v, arrayList.get(position).getId(), position);
					return true;
				}
			});

			viewHolder.zhanghao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The check moves locally before the server answers; setUpdate then sends the
					// new default.
					myAdapter.Select(position); //默认选中并传参pisition到适配器
					myAdapter.notifyDataSetChanged();
					setUpdate(arrayList.get(position).getId());
				}
			});


			return convertView;
		}

		class ViewHolder {
			ImageView ic_img;
			TextView tv_zhanghao;
			View view_botton;
			ImageView ic_duihao;
			LinearLayout zhanghao;

		}

		/**
		 * 长按删除
		 * @param parent
		 * @param comment_id
		 * @param position
		 */

		public void showPopupspWindow_del(View parent, String comment_id, final int position) {
			// Builds a popup with cancel and delete actions for one row. Delete sends the user id
			// and the row's id, and it records the row in deletingItem so rhandler knows which
			// entry to remove when the reply comes.
			LayoutInflater mLayoutInflater = (LayoutInflater) Zhanghaoguanli_Activity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = mLayoutInflater.inflate(R.layout.longdelete196, null);
			ImageView cancel = (ImageView) layout.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					popupWindow.dismiss();
				}
			});

			TextView delete = (TextView) layout.findViewById(R.id.delete);
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					String requestString = "deletezhanghao";
					String[] paramsValues = {Util.userid, arrayList.get(position).getId()};
					deletingItem = position;

					UsersThread_01196A a = new UsersThread_01196A(requestString, paramsValues, rhandler);
					Thread t = new Thread(a.runnable);
					t.start();



					popupWindow.dismiss();
				}
			});

			// The popup takes focus. The window dims to alpha 0.4 while it shows, and the dismiss
			// listener sets alpha back to 1.
			popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
			popupWindow.setFocusable(true);
			WindowManager.LayoutParams lp = getWindow().getAttributes();

			lp.alpha = 0.4f;
			getWindow().setAttributes(lp);
			popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

			popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						getWindow().setAttributes(lp);
					}
				});
		}

		/**
		 * 设置默认选中位置
		 *
		 * @param positions
		 */
		public void Select(int positions) {
			// Stores the index only; callers must call notifyDataSetChanged to redraw the check.
			this.positions = positions;
		}


	}


	/**
	 * Sets the ListView's height to the sum of every row's measured height plus one divider
	 * between each pair of rows. For example, 3 rows of 60 px with a 1 px divider give 180 + 2 =
	 * 182. An empty adapter gives max(-1, 0) = 0 dividers, so the height is 0.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		if(listView == null) return;

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {

			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0, so each row reports its
			// natural height.
			listItem.measure(0, 0); //计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
		listView.setLayoutParams(params);
	}

	private void getData() {
		String requestString = "chaxunzhanghao_runtearm";
		String[] paramsValues = {Util.userid};
		// The reply is posted to handler, which was created on the main thread, so list updates
		// run there.
		UsersThread_01206_1 a = new UsersThread_01206_1(requestString, paramsValues, handler);
		Thread t = new Thread(a.runnable);
		t.start();
	}

	/**
	 * 请求当前默认的提现账户，即进页面后默认选中
	 */
	private void requestDefaultAccount() {
		String requestString= "withdrawnum_current";
		String[] paramsMap = { Util.userid};

		UsersThread_feimiaoquan_01178 a = new UsersThread_feimiaoquan_01178(requestString, paramsMap, handler);
		Thread t = new Thread(a.runnable);
		t.start();
	}

	/**
	 * 设置默认收款账户
	 * @param id
	 */
	private void setUpdate(String id) {
		String requestString = "updatemoren_runtearm";
		// The id comes first here, while the delete request sends the user id first.
		String[] paramsValues = {id, Util.userid};
		UsersThread_01206_1 a = new UsersThread_01206_1(requestString, paramsValues, handler);
		Thread t = new Thread(a.runnable);
		t.start();
	}

	/**
	 * Shared by showPopupspWindow_del and its listeners; each long press replaces it with a new
	 * popup.
	 */
	private PopupWindow popupWindow;
	/**
	 * The row whose delete request was sent last.
	 */
	int deletingItem=-1;
	//删除
	private Handler rhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
				case 1961://删除
					String jsonMode = (String) msg.obj;
					// An empty reply only shows a toast; a reply that is not valid JSON is caught
					// below and only printed.
					if (jsonMode.equals("")){
						Toast.makeText(Zhanghaoguanli_Activity.this,"返回的json为空",Toast.LENGTH_SHORT).show();

					}else {
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(jsonMode);

							if (jsonObject.getString("msg").equals("操作成功")) {
								// The default check must run before remove, because afterwards
								// deletingItem points at a different row. The checked row is the
								// default.
								boolean isDefault = deletingItem == myAdapter.positions;
								// Deleting a row above the check shifts the check up one row so it
								// stays on the same account. With positions 3, deleting row 1
								// gives positions 2.
								if(deletingItem < myAdapter.positions) myAdapter.Select(myAdapter.positions - 1);
								arrayList.remove(deletingItem);


								// When the deleted row was the default and rows remain, row 0
								// becomes the new default both on screen and on the server.
								if(isDefault && arrayList.size()>0) {
									myAdapter.Select(0);
									setUpdate(arrayList.get(0).getId());
								}
								myAdapter.notifyDataSetChanged();
								// The row count changed, so the height is recomputed after the
								// adapter is notified.
								setListViewHeightBasedOnChildren(listViewZhanghao);
								// Cleared so a finished deletion no longer points at any row.
								deletingItem = -1;

								Toast toast = Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();//删除一条数据刷新页面


							} else if (jsonObject.getString("msg").equals("操作失败")) {

								Toast toast = Toast.makeText(getApplicationContext(), "删除失败", Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					}

			}
		}
	};




}
