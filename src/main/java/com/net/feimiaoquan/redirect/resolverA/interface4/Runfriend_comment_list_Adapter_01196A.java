/*
 * Shows a list of comments, each with nickname, title, time, star rating, avatar and good/bad
 * counts. The icons show whether the current user has already rated the comment. getView binds one
 * Member_01196A per row, reusing a holder from the view tag, and installs click listeners on the
 * good and bad areas. A click starts a background thread running UsersThread_01165A in mode
 * "runshoes_comment_like_submit", but only when the comment's is_dislike value is null or empty.
 * The thread gets the user id, the comment id and "0" for good or "1" for bad, along with the
 * handler given at construction. Otherwise a toast says the comment has already been rated.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑鞋评论适配器
 */
public class Runfriend_comment_list_Adapter_01196A extends BaseAdapter {
	/**
	 * Held by reference; the owner must call notifyDataSetChanged after changing it so counts and
	 * click positions stay in step.
	 */
	private List<Member_01196A> articles;
	private Context context;
	private HolderView holderView = null;
	private Intent intent;
	private Activity activity;
	private DisplayImageOptions options;
	private ListView listview;
	private Handler requestHandler;

	public Runfriend_comment_list_Adapter_01196A(Context context, ListView listview, ArrayList<Member_01196A> articles, Handler handler) {
		this.context = context;
		this.listview = listview;
		this.articles = articles;
		this.requestHandler = handler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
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
		LogDetect.send(LogDetect.DataType.specialType, "Runfriend_comment_01196A", "适配器开始++++++++++");
		// A new row is inflated only when nothing is offered for reuse, and every child view is
		// looked up once and kept in the holder.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.a_runshoes_comment_list_01196, null);
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderView.time = (TextView) convertView.findViewById(R.id.time);
			holderView.title = (TextView) convertView.findViewById(R.id.title);
			holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
			holderView.ratingbar1 = (RatingBar) convertView.findViewById(R.id.ratingbar1);

			holderView.good_img = (ImageView) convertView.findViewById(R.id.good_img);
			holderView.bad_img = (ImageView) convertView.findViewById(R.id.bad_img);
			holderView.good_number = (TextView) convertView.findViewById(R.id.goods_number);
			holderView.bad_number = (TextView) convertView.findViewById(R.id.bads_number);
			holderView.bad_rela = (RelativeLayout) convertView.findViewById(R.id.bad_rela);
			holderView.good_rela = (RelativeLayout) convertView.findViewById(R.id.good_rela);

			convertView.setTag(holderView);
		} else {
			// A recycled view whose tag is not a HolderView is not reused. A new row is inflated
			// instead, so the binding code below always has a filled holder.
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			} else {
				holderView = new HolderView();
				convertView = LayoutInflater.from(context).inflate(R.layout.a_runshoes_comment_list_01196, null);
				holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holderView.time = (TextView) convertView.findViewById(R.id.time);
				holderView.title = (TextView) convertView.findViewById(R.id.title);
				holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
				holderView.ratingbar1 = (RatingBar) convertView.findViewById(R.id.ratingbar1);

				holderView.good_img = (ImageView) convertView.findViewById(R.id.good_img);
				holderView.bad_img = (ImageView) convertView.findViewById(R.id.bad_img);
				holderView.good_number = (TextView) convertView.findViewById(R.id.goods_number);
				holderView.bad_number = (TextView) convertView.findViewById(R.id.bads_number);
				holderView.bad_rela = (RelativeLayout) convertView.findViewById(R.id.bad_rela);
				holderView.good_rela = (RelativeLayout) convertView.findViewById(R.id.good_rela);

				convertView.setTag(holderView);
			}
		}

		LogDetect.send(LogDetect.DataType.specialType, "Runfriend_comment_01196A", "适配器++++++++++");
		holderView.nickname.setText(articles.get(position).getNickname());
		holderView.title.setText(articles.get(position).getTitle());
		holderView.time.setText(articles.get(position).getTime());
		// The level string is parsed as a float, so "4.5" sets the rating to 4.5. A null value
		// throws NullPointerException and a non-numeric one throws NumberFormatException, both of
		// which abort this bind.
		holderView.ratingbar1.setRating(Float.parseFloat(articles.get(position).getComment_level()));

		// The avatar follows the same rule as other images: a value containing "http" is loaded
		// directly, anything else gets the fixed server prefix.
		if (articles.get(position).getUser_photo().contains("http")) {
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getUser_photo(), holderView.user_photo, options);
		}
		holderView.bad_number.setText(articles.get(position).getBad_number());
		holderView.good_number.setText(articles.get(position).getGood_number());
		// Both counts must be decimal integer strings, because Integer.parseInt throws
		// NumberFormatException otherwise, even though the text views above already show the raw
		// strings.
		Integer bad_number = Integer.parseInt(articles.get(position).getBad_number());
		Integer good_number = Integer.parseInt(articles.get(position).getGood_number());

		// Icon state: is_like "no" shows both icons unfilled. Otherwise is_dislike "1" fills the
		// bad icon, and any other value fills the good icon. For example, is_like "yes" with
		// is_dislike "0" shows the good icon filled.
		if (articles.get(position).getIs_like().equals("no")) {
			holderView.bad_img.setImageResource(R.mipmap.bad_no);
			holderView.good_img.setImageResource(R.mipmap.good_no);
		} else {
			if (articles.get(position).getIs_dislike().equals("1")) {
				// 差评
				holderView.bad_img.setImageResource(R.mipmap.bad);
				holderView.good_img.setImageResource(R.mipmap.good_no);
			} else {
				// 好评
				holderView.bad_img.setImageResource(R.mipmap.bad_no);
				holderView.good_img.setImageResource(R.mipmap.good);
			}
		}

		// The listeners are reinstalled on each bind and capture the final position, so a recycled
		// row acts on the comment it currently shows.
		holderView.good_rela.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a null or empty is_dislike allows a vote. Any other value, including "0",
				// counts as already rated, even though the icons above are chosen by is_like.
				if ((articles.get(position).getIs_dislike() == null) || (articles.get(position).getIs_dislike().equals(""))) {

					String mode = "runshoes_comment_like_submit";
					// Util.userid is read when the click happens, not when the row is bound.
					String[] strings = { Util.userid, articles.get(position).getComment_id(), "0" }; // 最后一个参数 1/0 分别为差评/好评

					UsersThread_01165A nThread = new UsersThread_01165A(mode, strings, requestHandler);

					// Each accepted click starts its own thread running the task's runnable off
					// the UI thread, with requestHandler passed in for its reply.
					Thread thread = new Thread(nThread.runnable);
					thread.start();
				} else {
					Toast.makeText(context, "您已对该评论做出了评价！", Toast.LENGTH_SHORT).show();
				}
			}
		});

		holderView.bad_rela.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ((articles.get(position).getIs_dislike() == null) || (articles.get(position).getIs_dislike().equals(""))) {

					String mode = "runshoes_comment_like_submit";
					// Same request as the good vote, but with "1" as the last value to mark a bad
					// rating.
					String[] strings = { Util.userid, articles.get(position).getComment_id(), "1" }; // 最后一个参数 1/0 分别为差评/好评

					UsersThread_01165A nThread = new UsersThread_01165A(mode, strings, requestHandler);

					Thread thread = new Thread(nThread.runnable);
					thread.start();
				} else {
					Toast.makeText(context, "您已对该评论做出了评价！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		return convertView;
	}

	class HolderView {

		private TextView nickname, time, title, bad_number, good_number;
		private ImageView user_photo, comment_level, good_img, bad_img;
		private RelativeLayout good_rela, bad_rela;
		private RatingBar ratingbar1;
	}
}
