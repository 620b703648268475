/*
 * Shows one or more images full-screen in a ViewPager, taken from the comma-separated "url" extra.
 * A counter shows the position as n/total and is hidden when there is a single image. Each page is
 * a new ImageView loaded through Universal Image Loader. Names that do not start with "http" get
 * Util.HeadImgUrl in front, and tapping any image closes the activity.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 看大图：参数 url 为一张图片，或用 "," 连接的多张图片（左右滑动切换）；
 * 不以 http 开头的按服务器图片目录补全。点击图片关闭。
 */
public class ImgPageActivity extends Activity {
	private String[] urls;
	private TextView page_index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_img_page);
		String url = getIntent().getStringExtra("url");
		// A missing extra becomes "", which splits into one empty element, so there is always at
		// least one page and that page stays blank. "a,,b" gives three pages with a blank middle
		// one, while split drops trailing empties, so "a,b," gives two.
		urls = (url == null ? "" : url).split(",");
		page_index = (TextView) findViewById(R.id.page_index);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new ImgAdapter());
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(position);
			}
		});
		// onPageSelected is not called for the initial page, so the counter is set here.
		showIndex(0);
	}

	private void showIndex(int position) {
		page_index.setText((position + 1) + "/" + urls.length);
		page_index.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
	}

	private class ImgAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// This works because instantiateItem returns the ImageView itself as the page key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView iv = new ImageView(ImgPageActivity.this);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// trim lets lists written as "a, b" load correctly.
			String url = urls[position].trim();
			if (!url.equals("")) {
				// startsWith("http") also matches "https" addresses, which are therefore used as
				// they are.
				ImageLoader.getInstance().displayImage(url.startsWith("http") ? url : Util.HeadImgUrl + url, iv);
			}
			container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
