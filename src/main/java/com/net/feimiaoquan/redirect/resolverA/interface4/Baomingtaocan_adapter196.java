/*
 * Binds package entries to rows with an image, content text and a pay label, and tapping a row's
 * details area opens the package detail screen. getView inflates the row layout for a new view,
 * caches its child views in a HolderView tag, and on every bind refreshes the image, texts,
 * highlight and click listener for that position. A row is highlighted when its id string equals
 * firstid; other rows get back the background captured at inflation. The detail screen gets the
 * entry's id, image and pay label as string extras.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_saishi_taocanDetails_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Baomingtaocan_adapter196 extends BaseAdapter {
	private Activity activity;
	private Context context;
	private HolderView holderView = null;
	private List<Member_01196A> articles;
	private int location;
	/**
	 * Overwritten on every getView, so after scrolling it holds the id of whichever row was bound
	 * last. The click handler does not rely on it.
	 */
	private String id;
	String firstid = "0";
	private DisplayImageOptions options;

	public Baomingtaocan_adapter196(Activity activity, List<Member_01196A> list, Context context) {
		LogDetect.send(LogDetect.DataType.specialType,
				"ShopFirstClassifyAdapter_01196----Adapter适配器: ",
				"ShopFirstClassifyAdapter_01196");
		this.context = context;
		this.activity = activity;
		this.articles = list;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	public int getCount() {
		return articles.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return articles.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.baomingtaocan_item_01196, null);
			holderView.picture= (ImageView) convertView.findViewById(R.id.picture);
			holderView.package_content= (TextView) convertView.findViewById(R.id.package_content);
			holderView.pay_sign= (TextView) convertView.findViewById(R.id.pay_sign);
			holderView.xiangqing= (LinearLayout) convertView.findViewById(R.id.xiangqing);
			holderView.taocan= (LinearLayout) convertView.findViewById(R.id.taocan);
			holderView.bg = (LinearLayout) convertView.findViewById(R.id.bg);
			// Kept so a recycled row that was highlighted for one entry can be returned to its
			// inflated background when it shows another entry.
			holderView.bgDefault = holderView.bg.getBackground();
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}
		
		LogDetect.send(LogDetect.DataType.specialType,
				"分类名",articles.get(position).getType_name());
		
				// Values containing "http" are loaded as given. Anything else, e.g. "b.png", is
				// treated as a file name under the fixed image base URL.
				if (articles.get(position).getPicture().contains("http")) {
					ImageLoader.getInstance().displayImage(articles.get(position).getPicture(), holderView.picture,
							options);
				} else {
					ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + articles.get(position).getPicture(),
							holderView.picture, options);
				}
		
		holderView.package_content.setText(articles.get(position).getPackage_content());
		holderView.pay_sign.setText(articles.get(position).getPay_sign());

		
		id = String.valueOf(articles.get(position).getId());
		// Highlight the row whose id matches firstid
		if(firstid.equals(id)){
			holderView.bg.setBackgroundResource(R.drawable.cengse_fangjiao_01196);
		} else {
			holderView.bg.setBackgroundDrawable(holderView.bgDefault);
		}
		
		// Replaced on each bind, so a recycled row opens the entry it currently shows, not the one
		// it showed earlier.
		holderView.xiangqing.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				// Reads the id from the entry at this row's position when the tap happens, not
				// from the shared id field, so the extra matches the tapped row even if other rows
				// were bound since.
				intent.putExtra("id", String.valueOf(articles.get(position).getId()));
				intent.putExtra("headimg", articles.get(position).getPicture());
				intent.putExtra("pay_sign", articles.get(position).getPay_sign());
				// Started through the activity given to the constructor, so that activity must
				// still be running when the row is tapped.
				intent.setClass(activity, Activity_saishi_taocanDetails_01196.class);
				activity.startActivity(intent);
			}
		});
		return convertView;

	}

	/**
	 * Takes effect only when rows are rebound. For example, after setFirstid("5") and a redraw,
	 * the row with id 5 gets the highlight drawable.
	 */
	public void setFirstid(String id2) {
		this.firstid = id2;
		
	}
	public void setSeclection(int selection){
		this.location = selection;
	}

	
	private class HolderView {
		private ImageView picture;
		private TextView package_content;
		private TextView pay_sign;
		private LinearLayout xiangqing;
		private LinearLayout taocan;
		public LinearLayout bg;
		private Drawable bgDefault;

	}

	private OnClickListener onClickListener;
	public void addOnclickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	

	public interface OnClickListener {
		public void onClick(View view, int position);
	}
	protected Handler requesetHandler;

}
