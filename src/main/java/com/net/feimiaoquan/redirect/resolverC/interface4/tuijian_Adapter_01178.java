/*
 * Binds Runner_01198C items to rows of a recommended runner list. For each row it fills the site,
 * nickname and lastweekmileage text views from the item's runteam address, name and population,
 * and loads its runteam image into the touxiang view through Universal Image Loader. Holders are
 * cached in view tags. A convertView that carries no HolderView gets one built from its own
 * children and attached.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 推荐跑友适配器
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class tuijian_Adapter_01178 extends BaseAdapter {
	/**
	 * Shared across calls; getView points it at the holder of the row being bound before using it.
	 */
	HolderView holderview;

	Context context;

	List<Runner_01198C> list1;

	private DisplayImageOptions options;

	Resources resources;

	Drawable drawable;

	/**
	 * The context must be non-null, since its resources are read here; the list must be non-null
	 * before the first getCount.
	 */
	public tuijian_Adapter_01178(List<Runner_01198C> list1, Context context) {
		LogDetect.send(LogDetect.DataType.specialType, "推荐跑友-adapter-01198", "初始化");
		this.list1 = list1;
		this.context = context;
		resources = this.context.getResources();
	}

	public int getCount() {
		return list1.size();
	}

	public Object getItem(int position) {
		return list1.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Three cases are handled: a fresh inflate, a reused view whose tag holds a HolderView, or
		// a reused view with some other tag. The last case gets a new holder built from the view's
		// own children, so later binds can reuse it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.paoyoutuijian_list_01198, null);
			LogDetect.send(LogDetect.DataType.specialType, "推荐跑友-adapter-01198", "适配器a");
			holderview = new HolderView();
			holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderview.add_friend = (Button) convertView.findViewById(R.id.add_friend);
			holderview.site = (TextView) convertView.findViewById(R.id.site);
			holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderview.lastweekmileage = (TextView) convertView.findViewById(R.id.lastweekmileage);
			convertView.setTag(holderview);
		} else if (convertView.getTag() instanceof HolderView) {
			holderview = (HolderView) convertView.getTag();
		} else {
			holderview = new HolderView();
			LogDetect.send(LogDetect.DataType.specialType, "推荐跑友-adapter-01198", "适配器b");
			holderview = new HolderView();
			holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);

			holderview.add_friend = (Button) convertView.findViewById(R.id.add_friend);
			holderview.site = (TextView) convertView.findViewById(R.id.site);
			holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderview.lastweekmileage = (TextView) convertView.findViewById(R.id.lastweekmileage);

			convertView.setTag(holderview);
		}

		LogDetect.send(LogDetect.DataType.specialType, "推荐跑友-adapter-01198", "适配器c");
		// All three text fields are set on every bind, so a recycled row never keeps the previous
		// item's text.
		holderview.site.setText(list1.get(position).getRunteam_address());
		holderview.nickname.setText(list1.get(position).getRunteam_name());
		holderview.lastweekmileage.setText(list1.get(position).getRunteam_population());
		// getRunteam_image() must be non-null. On an empty value no load starts and the image view
		// is cleared.
		if (!"".equals(list1.get(position).getRunteam_image())) {
			if (list1.get(position).getRunteam_image().contains("http://")
					|| list1.get(position).getRunteam_image().contains("https://")) {
				ImageLoader.getInstance().displayImage(list1.get(position).getRunteam_image(), holderview.touxiang,
						options);
			} else {
				ImageLoader.getInstance().displayImage(
						"http://203.0.113.1:8090/img/imgheadpic/" + list1.get(position).getRunteam_image(),
						holderview.touxiang, options);
			}
		} else {
			// Cancelling first keeps a load still pending from this view's earlier row from
			// filling it with that old image later; the drawable is then cleared.
			ImageLoader.getInstance().cancelDisplayTask(holderview.touxiang);
			holderview.touxiang.setImageDrawable(null);
		}

		return convertView;
	}

	/**
	 * Holds the five child views found once per row, so binding can skip findViewById.
	 */
	class HolderView {
		private ImageView touxiang;// 头像
		private Button add_friend;// 圆点
		private TextView site;// 地点
		private TextView nickname;// 昵称
		private TextView lastweekmileage;// 上周公里数
	}

}
