/*
 * Shows a list of challenge records (Member_01152) in a RecyclerView as cards, with an optional
 * header view above them and one footer row at the end. getItemCount and getItemViewType reserve
 * position 0 for the header when one is set and the last position for the footer. onBindViewHolder
 * takes away the header offset before it indexes articles. For each card it chooses a layout
 * branch from challenge_type, then reward_type, then the exact challenge_status text, and shows or
 * hides sections and fills in texts; tapping a card opens Activity_tiaozhan_detalis196 with the
 * record's fields as extras. Fields such as yajin, jiangpinImg, the head counts and the countdown
 * strings are scratch values that each bind overwrites, so their values belong only to the card
 * bound last.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_tiaozhan_detalis196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 赛事列表数据加载适配器
 */
public class TiaoZhanAdapter196 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<String> datas;
	private List<Member_01152> articles;
	/**
	 * The three view-type constants: getItemViewType returns one of them and onCreateViewHolder
	 * chooses the holder from it.
	 */
	private int normalType = 0; // 第一种ViewType，正常的item
	private int footType = 1; // 第二种ViewType，底部
	private int pos = 0;
	private int headType = 2;
	/**
	 * When this is non-null, every record moves down one adapter position and the item count grows
	 * by one; getItemCount, getItemViewType and onBindViewHolder all read it on each call.
	 */
	private View mHeaderView = null;
	private boolean hasMore = true; //变量，是否有更多数据
	/**
	 * Read only when the footer row is bound; true replaces the footer text with the end-of-list
	 * message.
	 */
	private boolean fadeTips = false;//变量，是否隐藏了底部的提示
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Deposit text of the card being bound. It is set to "0" when the record's value is null or
	 * empty, so the Integer.parseInt calls in the reward_type "0" branch get a number for that
	 * case.
	 */
	private String yajin = "";
	/**
	 * The free and paid counts of the current record, summed into renshu_sum on every bind.
	 */
	int mian_renshu = 0;
	int fufei_renshu = 0;
	int renshu_sum = 0;
	/**
	 * Overwritten on every bind to format the current time into a local string.
	 */
	private Date date;
	private DateFormat df;
	/**
	 * Countdown parts copied from the record as text; the bind joins them unchanged as "D天H小时M分".
	 */
	private String djs_days = "";
	private String djs_hour = "";
	private String djs_minutes = "";
	private long days;
	private long hours;
	private long minutes;
	private Date currentDate,startDate,endDate ;
	private long diff;
	/**
	 * Prize image list text of the current record. In the challenge_type "0" branches, null or the
	 * literal text "null" switches the card to the coin-reward wording.
	 */
	private String jiangpinImg = "";
	/**
	 * Shared by every displayImage call in this adapter, so all challenge and prize images use the
	 * same caching and bitmap settings.
	 */
	private DisplayImageOptions options;
	/**
	 * Keeps references to the caller's lists, so later changes to articles show up once
	 * RecyclerView is told to refresh. hasMore is stored here, and the footer text depends only on
	 * fadeTips.
	 */
	public TiaoZhanAdapter196(List<String> datas, Context context, boolean hasMore, List<Member_01152> articles) {
		this.datas = datas;
		this.context = context;
		this.hasMore = hasMore;
		this.articles = articles;

		// Caches images in memory and on disk. RGB_565 stores two bytes per pixel instead of the
		// four of ARGB_8888 and drops alpha, which halves bitmap memory for the card images.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}


	/**
	 * Item count and view types read mHeaderView on every call, so a header set after the list has
	 * been laid out shows only after a data-set-changed notification. Passing null removes the
	 * header slot again.
	 */
	public void setHeaderView(View headerView) {
		mHeaderView = headerView;
	}

    /**
     * Normal and footer rows are inflated with a null parent, so their root layout params come
     * from RecyclerView's layout manager and not from the XML root. Every header slot gets the
     * same mHeaderView instance. Any view type that is neither normal nor head gets a footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == normalType) {
        	// Logs each time a new card holder is created, which happens far less often than
        	// binding because holders are recycled.
        	LogDetect.send(LogDetect.DataType.specialType,"进适配器152===", "==========");
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.fragment_listview_01152, null));
        }
        if (viewType == headType) {
        	return new HeadHolder(mHeaderView);
        }
        else{ //底部
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview_01152, null));
        }
    }

	/**
	 * Fills a recycled holder for one adapter position. Header holders get nothing, card holders
	 * are filled from articles, and every other holder is treated as the footer.
	 */
	@Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  final int adapterPosition) {
		// Turns the adapter position into an articles index. With a header, adapter position 1
		// becomes index 0; without one, 0 stays 0. For the footer this value equals
		// articles.size() and is never used as an index.
		final int position = mHeaderView != null ? adapterPosition - 1 : adapterPosition;
		if (holder instanceof HeadHolder) {
        } else if (holder instanceof NormalHolder) {
        	// Both branches give the same index as position and only log it; the local pos hides
        	// the field of the same name.
        	if (mHeaderView != null) {
				int pos =adapterPosition-1;
				LogDetect.send(LogDetect.DataType.specialType,"mHeaderView ——（11）返回数据 : " , pos);
        	}else {
				int pos =position;
				LogDetect.send(LogDetect.DataType.specialType,"mHeaderView ——（）返回数据 : " , pos);
        	}
			// After this log, the next line puts back the is_sign text saved in the view's tag
			// when the holder was created. This clears "您已参加该活动" left by an earlier bind of the
			// same recycled holder before the branches below decide again.
			LogDetect.send(LogDetect.DataType.specialType,"适配器现在接受的信息===", "**********");
			((NormalHolder) holder).is_sign.setText((CharSequence) ((NormalHolder) holder).is_sign.getTag());

			((NormalHolder) holder).LL.setOnClickListener(new View.OnClickListener() {
				// A new listener is attached on every bind. It captures position as a final value,
				// so it opens the record the card showed when it was bound, reading articles again
				// at click time.
				@Override
				public void onClick(View v) {
					// Copies the record's status, type, id, deposit and intro strings into extras.
					// The detail screen receives them under these exact keys, so renaming a key
					// here changes what it gets.
					Intent intent  = new Intent();
					String sst = articles.get(position).getSign_status();
					intent.putExtra("sign_status",sst);
					intent.putExtra("challenge_type",articles.get(position).getChallenge_type());
					intent.putExtra("reward_type",articles.get(position).getReward_type());
					intent.putExtra("challenge_status",articles.get(position).getChallenge_status());
					String tiaozhanid = articles.get(position).getId();
					intent.putExtra("change_id",tiaozhanid);
					String feibi_num = articles.get(position).getChallenge_yajin();
					intent.putExtra("yajin",feibi_num);
					String challenge_intro = articles.get(position).getChallenge_intro();
					intent.putExtra("challenge_intro",challenge_intro);


					// An explicit intent aimed at the detail activity, started from the adapter's
					// context.
					intent.setClass(context, Activity_tiaozhan_detalis196.class);
					context.startActivity(intent);


				}
			});
			// An empty or null deposit becomes "0", for example "" gives "0" and "20" stays "20".
			// Whitespace or non-digit text passes through unchanged.
			if (articles.get(position).getChallenge_yajin()==null||articles.get(position).getChallenge_yajin().equals("")) {
				yajin ="0";
			}else {
				yajin = articles.get(position).getChallenge_yajin();
			}
			// getFree_num and getPay_num return ints, so the sum is plain int addition.
			mian_renshu = articles.get(position).getFree_num();
			fufei_renshu = articles.get(position).getPay_num();
			renshu_sum = mian_renshu+fufei_renshu;

			if(articles.get(position).getChallenge_photo().contains("http://") || articles.get(position).getChallenge_photo().contains("https://")){
				ImageLoader.getInstance().displayImage(articles.get(position).getChallenge_photo(), ((NormalHolder) holder).tiaozhan_photo,options);
			}else {
				ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic1/"+articles.get(position).getChallenge_photo(), ((NormalHolder) holder).tiaozhan_photo,options);
			}//中间的挑战图片

			// Default for the join section; several status branches below set it again.
			if (articles.get(position).getSign_status().equals("0")) {
				((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
			}else {
				((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
			}
			// The prize names are expected as comma-separated name,count pairs. For example
			// "A,1,B,2,C,3" gives six entries and the text "一等奖：A 1名、二等奖：B 2名、三等奖：C 3名". A null
			// name makes subStringList throw.
			String jiangpinName = articles.get(position).getJiangpin_name();
			List<String> list_a = subStringList(jiangpinName);

			jiangpinImg = articles.get(position).getJiangpin_img();
			// A null image list becomes an empty list, so the split step is skipped for records
			// without prize images.
			List<String> list_b = jiangpinImg == null ? new ArrayList<String>() : subStringList(jiangpinImg);

			// Six or more name entries show the three-prize row with three images. This needs at
			// least three entries in list_b, or get(2) throws IndexOutOfBoundsException. Entries
			// after the sixth are ignored.
			if (list_a.size() >=6) {
				((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
				String jiang1 = list_a.get(0).toString();
				String jiang2 = list_a.get(2).toString();
				String jiang3 = list_a.get(4).toString();
				String jiang_num1 = list_a.get(1).toString();
				String jiang_num2 = list_a.get(3).toString();
				String jiang_num3 = list_a.get(5).toString();

				// Image entries are matched by order: the first image goes with the first prize,
				// and so on.
				String jiang_img1 = list_b.get(0).toString();
				String jiang_img2 = list_b.get(1).toString();
				String jiang_img3 = list_b.get(2).toString();
				((NormalHolder) holder).jiangli.setText("一等奖："+jiang1+" "+jiang_num1+"名、二等奖："+jiang2+" "+jiang_num2+"名、三等奖："+jiang3+" "+jiang_num3+"名");

				ImageLoader.getInstance().displayImage(jiang_img1, ((NormalHolder) holder).img1,options);
				ImageLoader.getInstance().displayImage(jiang_img2, ((NormalHolder) holder).img2,options);
				ImageLoader.getInstance().displayImage(jiang_img3, ((NormalHolder) holder).img3,options);
			}else {
				// With fewer than six entries only the first piece is shown, for example "Medal,1"
				// shows "Medal". The status branches below may still overwrite jiangli.
				String jiang = list_a.get(0).toString();
				((NormalHolder) holder).yincang.setVisibility(View.GONE);
				((NormalHolder) holder).jiangli.setText(jiang);
			}


			// Takes the first ten characters, the yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss"
			// string, and turns hyphens into dots. A start time shorter than ten characters throws
			// StringIndexOutOfBoundsException.
			String time_l = articles.get(position).getSign_start_time().substring(0,10).replace("-",".");
			String time_r = articles.get(position).getSign_start_time();
			String time_r_r = time_r.substring(0,10).replace("-",".");
			((NormalHolder) holder).saishi_name.setText(articles.get(position).getChallenge_name());

			// Same ten-character date cut for the challenge start and end times, with the same
			// length rule.
			String time1_l = articles.get(position).getChallenge_start_time().substring(0,10).replace("-",".");
			String time1_r = articles.get(position).getChallenge_end_time();
			String time1_r_r = time1_r.substring(0,10).replace("-",".");
			// Builds currentTimeText for the current moment; the value stays local to this bind.
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = new Date(System.currentTimeMillis());
			 String currentTimeText = "Date获取当前日期时间"+df.format(date);
			// The countdown parts are taken as the record gives them and never parsed, so "2", "5"
			// and "30" display as "2天5小时30分" whatever their range.
			djs_days = articles.get(position).getDays();
			djs_hour = articles.get(position).getHour();
			djs_minutes = articles.get(position).getMinute();


			// Branch order: challenge_type "0" is checked first, then reward_type "0", and the
			// last block handles every other record. Inside each group the status text must match
			// exactly; any status other than 待报名, 报名中, 待开赛 or 进行中 falls into the ended layout.
			// Holders are recycled, so any view a branch does not set keeps whatever an earlier
			// bind left on it.
			if (articles.get(position).getChallenge_type().equals("0")) {
				// Registration not yet open: shows the registration-status block with the
				// countdown to registration start.
				if (articles.get(position).getChallenge_status().equals("待报名")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.daibaoming);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);

					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					// This first null test is decided again straight after by the broader check
					// below, which also treats the text "null" as having no image.
					if (articles.get(position).getJiangpin_img() == null) {
						((NormalHolder) holder).yincang.setVisibility(View.GONE);
					}else {
						((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
					}
					// With no prize images the prize row is hidden and jiangli shows reward plus
					// returned deposit. For example reward_num "50" and yajin "10" give
					// "50飞币+返还10飞币". The second and third tests run only for a non-null value.
					if (jiangpinImg == null || jiangpinImg.equals("null") || jiangpinImg.equals(null)) {
						((NormalHolder) holder).yincang.setVisibility(View.GONE);
						((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					}else {
						((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
					}
					((NormalHolder) holder).countdown.setText("距离报名开始");




				}else if (articles.get(position).getChallenge_status().equals("报名中")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.baoming_152);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro.setText(yajin+"飞币");
					((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.VISIBLE);
					((NormalHolder) holder).countdown.setText("距离报名结束");
					// Registration open: same no-image rule as before, applied after the deposit
					// and participant texts are set.
					if (jiangpinImg == null || jiangpinImg.equals("null") || jiangpinImg.equals(null)) {
						((NormalHolder) holder).yincang.setVisibility(View.GONE);
						((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					}else {
						((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
					}


				}else if (articles.get(position).getChallenge_status().equals("待开赛")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.daikaisai);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro.setText(yajin+"飞币");
					((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.VISIBLE);

					// Waiting for the start: the same no-image rule decides between the prize row
					// and the coin wording.
					if (jiangpinImg == null || jiangpinImg.equals("null") || jiangpinImg.equals(null)) {
						((NormalHolder) holder).yincang.setVisibility(View.GONE);
						((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					}else {
						((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
					}
					((NormalHolder) holder).countdown.setText("距离挑战开始");


				}else if (articles.get(position).getChallenge_status().equals("进行中")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jinxingzhong_152);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).zhong_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).end_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).xiangqing.setVisibility(View.VISIBLE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).join_num.setText("报名人数："+articles.get(position).getRegister_num());
					((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);
					((NormalHolder) holder).reward_num.setVisibility(View.GONE);
					// In progress: the finisher count and sign-up count are shown, and the same
					// no-image rule picks the jiangli text.
					if (jiangpinImg == null || jiangpinImg.equals("null") || jiangpinImg.equals(null)) {
						((NormalHolder) holder).yincang.setVisibility(View.GONE);
						((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					}else {
						((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
					}
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
					((NormalHolder) holder).pbview.setVisibility(View.VISIBLE);
				}else {
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jieshu_152);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).zhong_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).end_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).pbjs.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro_money.setVisibility(View.GONE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);
					// Ended: join_huodong is shown in both cases, and only a sign_status other
					// than "0" switches is_sign to "您已参加该活动".
					if (articles.get(position).getSign_status().equals("0")) {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
					}else {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
						((NormalHolder) holder).is_sign.setText("您已参加该活动");
					}
					// The same no-image rule, applied last in the ended layout, so it can still
					// replace the prize-name text set before the branch.
					if (jiangpinImg == null || jiangpinImg.equals("null") || jiangpinImg.equals(null)) {
						((NormalHolder) holder).yincang.setVisibility(View.GONE);
						((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					}else {
						((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
					}



				}
			}else if (articles.get(position).getReward_type().equals("0")) {
				// reward_type "0" shows a pool split among finishers: deposit times sign-ups. For
				// example yajin "10" and register_num "25" give "达标者平分250飞币". Both values go
				// through Integer.parseInt, which throws NumberFormatException on empty or
				// non-integer text, and the int product wraps above Integer.MAX_VALUE.
				if (articles.get(position).getChallenge_status().equals("待报名")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.daibaoming);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);

					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).jiangli.setText("达标者平分"+Integer.parseInt(yajin)*Integer.parseInt(articles.get(position).getRegister_num())+"飞币");
					((NormalHolder) holder).pbview.setVisibility(View.GONE);
					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).countdown.setText("距离报名开始");
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");





				}else if (articles.get(position).getChallenge_status().equals("报名中")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.baoming_152);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).tro.setText(yajin+"飞币");
					((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
					((NormalHolder) holder).jiangli.setText("达标者平分"+Integer.parseInt(yajin)*Integer.parseInt(articles.get(position).getRegister_num())+"飞币");
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).countdown.setText("距离报名结束");
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");

				}else if (articles.get(position).getChallenge_status().equals("待开赛")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.daikaisai);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro.setText(yajin+"飞币");
					((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.VISIBLE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).jiangli.setText("达标者平分"+Integer.parseInt(yajin)*Integer.parseInt(articles.get(position).getRegister_num())+"飞币");
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");
					((NormalHolder) holder).countdown.setText("距离挑战开始");


				}else if (articles.get(position).getChallenge_status().equals("进行中")) {
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jinxingzhong_152);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).zhong_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).end_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).xiangqing.setVisibility(View.VISIBLE);
					((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);
					((NormalHolder) holder).shouyi_detail.setText("预计收益率:"+articles.get(position).getShouyi());
					((NormalHolder) holder).join_num.setText("报名人数："+articles.get(position).getRegister_num());
					((NormalHolder) holder).reward_num.setText("总奖励金："+articles.get(position).getChallenge_money());
					((NormalHolder) holder).reward_num.setVisibility(View.VISIBLE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);

					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).tro.setText(yajin+"飞币");
					((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
					((NormalHolder) holder).jiangli.setText("达标者平分"+Integer.parseInt(yajin)*Integer.parseInt(articles.get(position).getRegister_num())+"飞币");
					// In progress: the join section is visible in both cases, and the signed-up
					// text replaces the restored default only for a sign_status other than "0".
					if (articles.get(position).getSign_status().equals("0")) {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
					}else {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
						((NormalHolder) holder).is_sign.setText("您已参加该活动");
					}


				}else {
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jieshu_152);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).zhong_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).end_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).end_yincang.setText("健走达人");
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro_money.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro_money.setText(articles.get(position).getChallenge_money()+"飞币");
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).huode.setVisibility(View.GONE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);


					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					// Ended pool challenge: the same sign-status rule, after the total challenge
					// money is written into tro_money.
					if (articles.get(position).getSign_status().equals("0")) {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
					}else {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
						((NormalHolder) holder).is_sign.setText("您已参加该活动");
					}


				}
			}else {
				// Records whose challenge_type and reward_type both differ from "0" show a fixed
				// per-finisher reward. In the ended case jiangli is reward_num parsed as double
				// times finish_num, so "5" and "12" give "达标者平分60.0飞币"; the double product always
				// prints with a decimal part.
				if (articles.get(position).getChallenge_status().equals("待报名")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.daibaoming);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);

					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);
					((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					((NormalHolder) holder).countdown.setText("距离报名开始");
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");


				}else if (articles.get(position).getChallenge_status().equals("报名中")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.baoming_152);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).tro.setText(yajin+"飞币");
					((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
					((NormalHolder) holder).countdown.setText("距离报名结束");

					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");


				}else if (articles.get(position).getChallenge_status().equals("待开赛")) {
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.daikaisai);
					((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).jiangli.setText(articles.get(position).getReward_num()+"飞币+返还"+yajin+"飞币");
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro.setText(yajin+"飞币");
					((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.VISIBLE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).daoji_time.setText(djs_days+"天"+djs_hour+"小时"+djs_minutes+"分");
					((NormalHolder) holder).countdown.setText("距离挑战开始");


				}else if (articles.get(position).getChallenge_status().equals("进行中")) {
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jinxingzhong_152);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
					((NormalHolder) holder).zhong_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).end_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).xiangqing.setVisibility(View.VISIBLE);
					((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);

					((NormalHolder) holder).join_num.setText("报名人数："+articles.get(position).getRegister_num());
					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).reward_num.setText("总奖励金："+articles.get(position).getChallenge_money());
					((NormalHolder) holder).reward_num.setVisibility(View.VISIBLE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

					((NormalHolder) holder).jiangli.setText("达标者得到"+articles.get(position).getReward_num()+"飞币");
					// In progress: jiangli shows the fixed per-finisher reward, and the join
					// section follows the same sign-status rule.
					if (articles.get(position).getSign_status().equals("0")) {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
					}else {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
						((NormalHolder) holder).is_sign.setText("您已参加该活动");
					}


				}else {
					((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—" + articles.get(position).getChallenge_end_time());
					((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
					((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jieshu_152);
					((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).zhong_yincang.setVisibility(View.GONE);
					((NormalHolder) holder).end_yincang.setVisibility(View.VISIBLE);
					((NormalHolder) holder).end_yincang.setText("健走达人");
					((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
					((NormalHolder) holder).yincangzhong.setVisibility(View.VISIBLE);
					((NormalHolder) holder).pbview.setVisibility(View.GONE);
					((NormalHolder) holder).yincang.setVisibility(View.GONE);
					((NormalHolder) holder).huode.setVisibility(View.GONE);
					((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);

					((NormalHolder) holder).tro_money.setVisibility(View.VISIBLE);
					((NormalHolder) holder).tro_money.setText(articles.get(position).getReward_num()+"飞币");
					((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
					((NormalHolder) holder).jiangli.setText("达标者平分"+Double.parseDouble(articles.get(position).getReward_num())*Integer.parseInt(articles.get(position).getFinsh_num())+"飞币");
					// Ended: the same sign-status rule after the pool text above; a non-numeric
					// reward_num or finish_num throws while building that text.
					if (articles.get(position).getSign_status().equals("0")) {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
					}else {
						((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
						((NormalHolder) holder).is_sign.setText("您已参加该活动");
					}


				}
			}


        }else {
            ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
            // The footer tips are always made visible. The text is replaced only while fadeTips is
            // true; otherwise it stays as the layout set it or as an earlier bind of this holder
            // left it.
            if(fadeTips){
            	((FootHolder) holder).tips.setText("——我也是有底线的——");
            }
        }
    }

	/**
	 * Splits on commas from left to right. The rest after each comma is trimmed, so leading spaces
	 * are dropped, but a piece keeps any space just before its comma: "A, 1 ,B" gives ["A", "1 ",
	 * "B"]. Empty input gives [""], and "a,,b" gives ["a", "", "b"].
	 */
	private static List<String> subStringList(String str) {
		List<String> list = new ArrayList<String>();
		// 获取子串在字符串中的位置
		while (true) {
			// Searching again from the front works because the text before each comma is cut away
			// in every round.
			int index = str.indexOf(",");
			// With no comma left, the trimmed rest becomes the last entry and ends the loop, so
			// the list always has at least one entry.
			if (index == -1) {
				list.add(str.toString().trim());
				return list;
			} else {
				// The piece before the comma is added without trimming.
				list.add(str.substring(0, index));
				str = str.substring(index + 1).toString().trim();
			}
		}

	}

    /**
     * Counts the records plus one footer, plus one more slot when a header is set. For example 5
     * records with a header give 7: header at 0, records at 1 to 5, footer at 6. An empty list
     * without a header gives 1, the footer alone.
     */
    @Override
    public int getItemCount() {
    	if (mHeaderView == null) {
    		return articles.size()+1;
    	}else {
    		return articles.size()+2;
    	}

    }


    /**
     * 设置底部显示消失
     * @param fade
     */
    public void setFadeTips(boolean fade) {
        // Read only when the footer is bound, so a footer already on screen keeps its old text
        // until RecyclerView rebinds that position.
        this.fadeTips = fade;
    }






    /**
     * Returns the flag last given to setFadeTips; it starts as false.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }

	/**
	 * Maps adapter positions to the same layout as getItemCount. For 3 records without a header: 0
	 * to 2 are normal and 3 is the footer. With a header: 0 is head, 1 to 3 are normal and 4 is
	 * the footer. A header with an empty list gives head at 0 and footer at 1.
	 */
	@Override
	public int getItemViewType(int position) {
		if(mHeaderView == null){
			if(position == getItemCount() - 1){
				return footType;
			}
			return normalType;
		}

		// The header check comes before the footer check; with a header the count is at least 2,
		// so position 0 is never the footer.
		if(position == 0){
			return headType;
		}
		if(position==getItemCount()-1){
			return footType;
		}
		return normalType; //这种ViewType为item布局
	}


	/**
	 * Wraps the caller's header view unchanged; onBindViewHolder does nothing for it.
	 */
	class HeadHolder extends RecyclerView.ViewHolder {
		private TextView tips;
		public HeadHolder(View itemView) {
			super(itemView);
		}
	}


	/**
	 * Looks up every card view once for each inflated card layout, so onBindViewHolder only
	 * changes texts, images and visibility.
	 */
	class NormalHolder  extends RecyclerView.ViewHolder  {  //需要初始化的属性在这儿
		private ImageView tiaozhan_photo;
		private ImageView baoming_status;
		private TextView saishi_name;
		private TextView time;
		private TextView tro;
		private TextView tro1;
		private TextView tro_money;
		private TextView shouyi_detail;
		private TextView join_num;
		private TextView reward_num;
		private TextView jiangli;
		private TextView is_sign;
		private LinearLayout LL;
		private LinearLayout start_yincang;
		private LinearLayout baoming_yincang;
		private LinearLayout xiangqing;
		private LinearLayout yincangzhong;
		private LinearLayout yin_zhong;
		private LinearLayout join_huodong;
		private LinearLayout yincang;
		private LinearLayout huode;
		private ImageView img1;
		private ImageView img2;
		private ImageView img3;
		private TextView countdown;
		private TextView daoji_time;
		private TextView suc_num;
		private TextView zhong_yincang;
		private TextView end_yincang;
		private TextView pbjs;
		private View pbview;


		public NormalHolder(View convertView) {
			super(convertView);
			// Kept as a plain View because the bind code only changes its visibility.
			pbview = convertView.findViewById(R.id.pbview);
			img1 = (ImageView)convertView.findViewById(R.id.img1);
			img2 = (ImageView)convertView.findViewById(R.id.img2);
			img3 = (ImageView)convertView.findViewById(R.id.img3);
			is_sign = (TextView)convertView.findViewById(R.id.is_sign);
			// Saves the layout's original is_sign text in the view's tag, so every bind can
			// restore it before a branch may replace it with the signed-up message.
			is_sign.setTag(is_sign.getText());
			daoji_time = (TextView)convertView.findViewById(R.id.daoji_time);
			suc_num = (TextView)convertView.findViewById(R.id.suc_num);
			zhong_yincang = (TextView)convertView.findViewById(R.id.zhong_yincang);
			end_yincang = (TextView)convertView.findViewById(R.id.end_yincang);
			saishi_name = (TextView)convertView.findViewById(R.id.saishi_name);
			jiangli = (TextView)convertView.findViewById(R.id.jiangli);
			time = (TextView)convertView.findViewById(com.yalantis.ucrop.R.id.time);
			tro = (TextView)convertView.findViewById(R.id.tro);
			tro1 = (TextView)convertView.findViewById(R.id.tro1);
			tro_money = (TextView)convertView.findViewById(R.id.tro_money);
			shouyi_detail = (TextView)convertView.findViewById(R.id.shouyi_detail);
			join_num = (TextView)convertView.findViewById(R.id.join_num);
			reward_num = (TextView)convertView.findViewById(R.id.reward_num);
			tiaozhan_photo = (ImageView)convertView.findViewById(R.id.tiaozhan_photo);
			baoming_status = (ImageView)convertView.findViewById(R.id.baoming_status);
			LL = (LinearLayout)convertView.findViewById(R.id.LL);
			start_yincang = (LinearLayout)convertView.findViewById(R.id.start_yincang);
			baoming_yincang = (LinearLayout)convertView.findViewById(R.id.baoming_yincang);
			xiangqing = (LinearLayout)convertView.findViewById(R.id.xiangqing);
			yincangzhong = (LinearLayout)convertView.findViewById(R.id.yincangzhong);
			pbjs = (TextView)convertView.findViewById(R.id.pbjs);

			yin_zhong = (LinearLayout)convertView.findViewById(R.id.yin_zhong);
			join_huodong = (LinearLayout)convertView.findViewById(R.id.join_huodong);
			yincang = (LinearLayout)convertView.findViewById(R.id.yincang);
			huode = (LinearLayout)convertView.findViewById(R.id.huode);
			countdown  =(TextView)convertView.findViewById(R.id.countdown);
		}
	}

	/**
	 * Holder for the single last row; its tips text is the only view the bind code touches.
	 */
	class FootHolder extends RecyclerView.ViewHolder  { //底部视图
		private TextView tips;
		public FootHolder(View itemView) {
			super(itemView);
			tips = (TextView)itemView.findViewById(R.id.tips);
		}
	}

}
