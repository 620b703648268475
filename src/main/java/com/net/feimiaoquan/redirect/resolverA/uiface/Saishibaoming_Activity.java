/*
 * Shows the current user's competition list in a single-column RecyclerView. onCreate starts
 * UsersThread_01206_1 on a worker thread with the user id. The handler gets the result as message
 * 201, stores it in mListDate and installs a new NearSayActAdapterceshi, so each delivered result
 * rebuilds the layout manager and adapter. The adapter binds each
 * Shouyehuodong_saishi_lvdate_01206 to one row and picks the status background from the state
 * text. The back row only finishes the activity.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Shouyehuodong_saishi_lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;
import java.util.List;

public class Saishibaoming_Activity extends Activity implements View.OnClickListener {

	/**
	 * Replaced whole by each 201 message; the adapter built in the same step holds this same list
	 * reference.
	 */
	List<Shouyehuodong_saishi_lvdate_01206> mListDate;
	private LinearLayout return_linear;

	private GridLayoutManager mLayoutManager;
	RecyclerView recy_huodongtiaozhan;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 201:
				try {
					mListDate = new ArrayList<Shouyehuodong_saishi_lvdate_01206>();
					// The cast checks only that msg.obj is a List, not its element type; anything
					// else throws ClassCastException, which the catch turns into the server-error
					// toast.
					mListDate = (List<Shouyehuodong_saishi_lvdate_01206>) msg.obj;
					// A span count of 1 makes the grid act as a vertical single-column list.
					mLayoutManager = new GridLayoutManager(Saishibaoming_Activity.this, 1);
					recy_huodongtiaozhan.setLayoutManager(mLayoutManager);
					recy_huodongtiaozhan.setItemAnimator(new DefaultItemAnimator());
					recy_huodongtiaozhan.setAdapter(new NearSayActAdapterceshi(Saishibaoming_Activity.this, mListDate));
				} catch (Exception e) {
					Toast.makeText(Saishibaoming_Activity.this, "服务器错误", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saishibaoming_activity);
		recy_huodongtiaozhan = (RecyclerView) findViewById(R.id.recy_huodongtiaozhan);
		
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		
		// Endpoint name handed to UsersThread_01206_1, with the user id as its only parameter.
		String url = "huodong_runtearm";
		// userid int 用户ID
		String[] paramsMap = { Util.userid };
		UsersThread_01206_1 usersThread = new UsersThread_01206_1(url, paramsMap, handler);
		// The network work runs off the main thread, so the list stays empty until message 201
		// arrives on handler.
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	/**
	 * Every row uses FootHolder and the same item layout, whatever its view type.
	 */
	public class NearSayActAdapterceshi extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		List<Shouyehuodong_saishi_lvdate_01206> list;
		private Context context;

		public NearSayActAdapterceshi(Context context, List<Shouyehuodong_saishi_lvdate_01206> list) {
			this.context = context;
			this.list = list;
			// The content width is the screen width less 30dp; for example, a 1080px screen at
			// density 3.0 gives 1080 - 90 = 990px.
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			this.width = width - dip2px(30);
			// Measured height of one line of 15dp text laid out at that width.
			heightone = measureTextViewHeight("你好", 15, this.width);
		}

		private int dip2px(float dpValue) {
			final float scale = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before the int cast rounds to the nearest pixel: 30dp at density 2.625 is
			// 78.75 + 0.5 = 79.25, giving 79px.
			return (int) (dpValue * scale + 0.5f);
		}

		private int measureTextViewHeight(String text, int textSize, int deviceWidth) {
			TextView textView = new TextView(context);
			textView.setText(text);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			// AT_MOST caps the width and UNSPECIFIED lets the height grow, so the result is the
			// natural height of the text wrapped at deviceWidth.
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
			int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			textView.measure(widthMeasureSpec, heightMeasureSpec);
			return textView.getMeasuredHeight();
		}

		private int heightone;
		private int width;
		/**
		 * These are the values getItemViewType returns; onCreateViewHolder inflates the same
		 * layout for both.
		 */
		private int normalType = 0; // Normal 类型
		private int footType = 1; // 底部 FootView 类型

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated with no parent view, and the same layout is used for every viewType.
			return new FootHolder(
					LayoutInflater.from(context).inflate(R.layout.item_shouyehuodong_saishi_01206, null));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			FootHolder footHolder = (FootHolder) holder;
			initView(footHolder, position);
		}

		private void initView(FootHolder viewHolder, final int i) {

			// Only the three listed states pick a background; any other state leaves zhuangtai_bg
			// unchanged.
			String status = list.get(i).getState();
			if (status.equals("已结束")) {
				viewHolder.zhuangtai.setText(list.get(i).getState());
				viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg01);

			} else if (status.equals("未进行")) {
				viewHolder.zhuangtai.setText(list.get(i).getState());
				viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg03);

			} else if (status.equals("进行中")) {
				viewHolder.zhuangtai.setText(list.get(i).getState());
				viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg02);

			}

			viewHolder.title
					.setText(list.get(i).getCompetitionName());
			// The start and end times are joined directly after the label, with nothing between
			// them.
			viewHolder.time.setText("活动时间：" + list.get(i).getStartTime()
					+ list.get(i).getEndTime());
			viewHolder.renshu
					.setText(list.get(i).getApplyNum() + "人报名");
			// Sets the state text on every row, including rows whose state matched none of the
			// cases above.
			viewHolder.zhuangtai
					.setText(list.get(i).getState());

		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		// 这儿不能忘记，RecyclerView 会根据这个返回值，来判断当前的 Item 需要加载什么类型的布局，否则它只会覆用之前的布局。
		public int getItemViewType(int position) {

			// For example, with 3 items position 2 returns footType and positions 0 and 1 return
			// normalType.
			if (position == getItemCount() - 1) {
				return footType;
			} else {
				return normalType;
			}
		}

		/**
		 * Holds the row's views once, so binding avoids repeated findViewById calls.
		 */
		class FootHolder extends RecyclerView.ViewHolder {
			RelativeLayout bg;
			TextView title, time, renshu, zhuangtai;
			LinearLayout zhuangtai_bg;

			public FootHolder(View itemView) {
				super(itemView);
				bg = (RelativeLayout) itemView.findViewById(R.id.re_shouyehuodongsaishi_bg);
				title = (TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_title);
				time = (TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_time);
				renshu = (TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_renshu);
				zhuangtai = (TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_baoming);
				zhuangtai_bg = (LinearLayout) itemView.findViewById(R.id.linear_shouyehuodongsaishi_bg);

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		}
	}

}
