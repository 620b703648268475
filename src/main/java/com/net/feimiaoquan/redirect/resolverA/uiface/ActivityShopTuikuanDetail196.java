/*
 * Shows the details of a refund request: the product fields and refund reason from intent extras,
 * plus a shop image fetched in the background exactly as in the service-type screen. It also holds
 * a picker grid for up to three images. pickIcon opens the Boxing multi-image picker,
 * onActivityResult replaces imglist with the chosen paths, and GridAdapter draws imglist as
 * thumbnails plus an add cell. Images leave imglist through a per-cell delete button or through
 * the popup from showPopupspWindow_rp, and each path calls notifyDataSetChanged. A second handler
 * swaps the list adapter by message code.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.feimiaoquan.classroot.cache.ImageResizer;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.MyGridview;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Shouye_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Shouye_yuedingpao_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityShopTuikuanDetail196 extends Activity implements
		View.OnClickListener {
	private LinearLayout return_linear, tuihuan, yincang, tuikuandetail;
	private TextView et_edit;
	private TextView tv_shuliang, tv_price, shop_fbprice, shop_size,
			tv_biaozhun, tv_name, tv_title, shifu_jine, yuanyin;
	private String shopid, shopname, shopcolor, shopsize, shopfbprice, price,
			number, shifujine, zhi = "", tuikuanyuanyin;
	private ImageView image;
	private DisplayImageOptions options;

	private GridAdapter adapter;
	private GridLayoutManager mLayoutManager;
	private ListView list_quanbupaotuan;
	private PopupWindow popupWindow;
	String isChecked = "no";
	/**
	 * Picked image paths in grid order; it is the single source GridAdapter reads for both its
	 * count and its thumbnails.
	 */
	private ArrayList<String> imglist = new ArrayList<String>();
	/**
	 * Tags the picker launch in pickIcon so that onActivityResult knows which result holds the
	 * image selection.
	 */
	private static final int REQUEST_CODE = 1024;
	private static final int COMPRESS_REQUEST_CODE = 2048;
	private MyGridview noScrollgridview; // 9宫格
	private ImageResizer m_imageWork = null;
	/**
	 * Message 200 carries Bill_01165_2 items and 201 carries Bill_01165 items, each shown with its
	 * matching adapter; returning false lets Handler's own handleMessage run afterwards.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				List<Bill_01165_2> list_tuijian = (List<Bill_01165_2>) msg.obj;
				list_quanbupaotuan
						.setAdapter(new Adapter_Shouye_yuedingpao_2(
								ActivityShopTuikuanDetail196.this,
								list_tuijian));// tuijian

				break;
			case 201:
				List<Bill_01165> list = (List<Bill_01165>) msg.obj;
				list_quanbupaotuan.setAdapter(new Adapter_Shouye_yuedingpao(
						ActivityShopTuikuanDetail196.this, list));// tuijian
				break;
			}
			return false;

		}
	});

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serve_type_tuikuandetail196);
		// Built before any view work, because both delete paths and onActivityResult call
		// adapter.notifyDataSetChanged.
		adapter = new GridAdapter(this, this);
		Intent intent = getIntent();
		shopname = intent.getStringExtra("shopname");
		shopcolor = intent.getStringExtra("shopcolor");
		shopsize = intent.getStringExtra("shopsize");
		shopfbprice = intent.getStringExtra("shopfbprice");
		price = intent.getStringExtra("price");
		number = intent.getStringExtra("number");
		shopid = intent.getStringExtra("shop_id");
		// This screen reads "shifujine", not the "shifu_jine" key the service-type screen reads.
		shifujine = intent.getStringExtra("shifujine");
		tuikuanyuanyin = intent.getStringExtra("tuikuanyuanyin");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_biaozhun = (TextView) findViewById(R.id.tv_biaozhun);
		shop_size = (TextView) findViewById(R.id.shop_size);
		shop_fbprice = (TextView) findViewById(R.id.shop_fbprice);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_shuliang = (TextView) findViewById(R.id.tv_shuliang);
		image = (ImageView) findViewById(R.id.image);

		tv_name.setText(shopname);
		tv_biaozhun.setText(shopcolor);
		shop_size.setText(shopsize);
		shop_fbprice.setText(shopfbprice);
		tv_price.setText(price);
		tv_shuliang.setText(number);

		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);

		yuanyin = (TextView) findViewById(R.id.yuanyin);
		yuanyin.setText(tuikuanyuanyin);

		// 商铺图片
		String arg0 = "dingdanxiangqing";
		// Same request as the service-type screen: user id then shop id, with the result delivered
		// to requestHandler.
		String arg1 = Util.userid;
		String arg2 = shopid;
		String[] urlParams = { arg1, arg2 };

		UsersThread_01152 usersThread = new UsersThread_01152(arg0, urlParams,
				requestHandler);
		Thread networkTask = new Thread(usersThread.runnable);
		networkTask.start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_linear:
			finish();
			break;
		// Starts a fresh instance of this same activity with the product extras but without
		// "tuikuanyuanyin", so the new instance shows an empty reason.
		case R.id.tuikuandetail:
			// 退款及退货
			
			Intent intent1 = new Intent(ActivityShopTuikuanDetail196.this,
					ActivityShopTuikuanDetail196.class);
			intent1.putExtra("shopname",shopname);
			intent1.putExtra("shopcolor",shopcolor);
			intent1.putExtra("shopsize",shopsize);
			intent1.putExtra("shopfbprice",shopfbprice);
			intent1.putExtra("price",price);
			intent1.putExtra("number",number);
			intent1.putExtra("shop_id",shopid);
			intent1.putExtra("shifujine",shifujine);
			startActivity(intent1);

			break;

		}
	}

	public void pickIcon() {
		String cacheDir = BoxingFileHelper.getCacheDir(this);
		// Without a cache directory the picker is not launched; a toast is shown instead.
		if (TextUtils.isEmpty(cacheDir)) {
			Toast.makeText(getApplicationContext(),
					R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
			return;
		}
		// The path is cacheDir plus the current time in milliseconds with ".png", so two calls in
		// the same millisecond produce the same name; the Uri is only logged here.
		Uri destUri = new Uri.Builder().scheme("file").appendPath(cacheDir)
				.appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build();
		LogDetect.send(LogDetect.DataType.specialType,
				"pickIcon()-----------------------: ", destUri.toString());
		// withMaxCount(3) matches the three-cell limit in GridAdapter.getCount; the config also
		// adds a camera tile and allows GIFs.
		BoxingConfig singleCropImgConfig = new BoxingConfig(
				BoxingConfig.Mode.MULTI_IMG)
				.needCamera(R.drawable.ic_boxing_camera_white)
				.withMediaPlaceHolderRes(R.drawable.moren).withMaxCount(3)
				.needGif();
		// Passes the previous result medias (null before the first pick) as the selection the
		// picker opens with.
		Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class,medias)
				.start(this, REQUEST_CODE);

	}

	/**
	 * 弹出删除图片的窗口，并调暗背景
	 */
	public void showPopupspWindow_rp(final int pos, View parent) {
		// pos indexes imglist and is fixed when the popup is built, so the delete button removes
		// whatever item is at that index when tapped.
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.selectimg_01066, null);

		CheckedTextView deleteimg = (CheckedTextView) layout
				.findViewById(R.id.deleteimg);
		deleteimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imglist.remove(pos);
				adapter.notifyDataSetChanged();
				popupWindow.dismiss();
			}
		});

		TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
		quxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		// 设置窗口背景
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window while the popup is shown; the dismiss listener below puts
		// alpha back to 1.
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		// On older Android versions, PopupWindow needs a background drawable before it closes on
		// an outside touch or a back press.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 设置显示效果
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		// Every way of closing the popup (delete, cancel or an outside touch) passes through here,
		// so the dimming cannot outlive the popup.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			// 在dismiss中恢复透明度
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}

	@SuppressLint("HandlerLeak")
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private int selectedPosition = -1;// 选中的位置
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapter(Context context, Activity activity) {

			inflater = LayoutInflater.from(activity);

		}

		public void update() {
		}

		/**
		 * One extra cell for adding images until three are picked: 0 images give 1 cell, 2 give 3,
		 * and 3 give 3 with no add cell.
		 */
		public int getCount() {
			if (imglist.size() == 3) {
				return 3;
			}
			return (imglist.size() + 1);
		}

		/**
		 * Returns null and 0 because the grid is drawn only from positions into imglist.
		 */
		public Object getItem(int arg0) {

			return null;
		}

		public long getItemId(int arg0) {

			return 0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		/**
		 * ListView Item设置
		 */
		public View getView(final int position, View convertView, ViewGroup arg2) {

			// A new row is inflated on each call and convertView is ignored, so no state carries
			// over from a recycled view.
			ViewHolder holder = null;

			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_published_grida_01196,
					arg2, false);

			holder.image1 = (ImageView) convertView
					.findViewById(R.id.item_grida_image);
			holder.btn_delete = (ImageView) convertView
					.findViewById(R.id.btn_delete);
			holder.item_del_image = (TextView) convertView
					.findViewById(R.id.item_del_image);

			convertView.setTag(holder);

			// Position equal to imglist.size() is the trailing add cell; with three images
			// getCount stops at 3, so no cell reaches this branch.
			if (position == imglist.size()) {
				holder.image1.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.mipmap.tuihuanpic));
				holder.btn_delete.setVisibility(View.GONE);
				holder.item_del_image.setVisibility(View.GONE);
			} else {
				// The item_del_image label is shown only on the first picked image.
				if (position == 0) {
					holder.item_del_image.setVisibility(View.VISIBLE);
				} else {
					holder.item_del_image.setVisibility(View.GONE);
				}
				// The listener captures this bind's position; notifyDataSetChanged rebinds every
				// cell, so the remaining items get fresh indices after a removal.
				holder.btn_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						imglist.remove(position);
						adapter.notifyDataSetChanged();
					}
				});
				holder.image1.setImageBitmap(m_imageWork.processBitmapNet(
						imglist.get(position), 200, 100));

			}
			return convertView;
		}

		public class ViewHolder {
			public ImageView image1;
			public ImageView btn_delete;
			public TextView item_del_image;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks leave imglist untouched; medias is overwritten before the
		// request code is checked.
		if (resultCode == Activity.RESULT_OK) {
			medias = Boxing.getResult(data);

			if (requestCode == REQUEST_CODE) {
				// Clearing first makes the grid match the picker's full selection, which was
				// opened with the previous medias, instead of adding to what the grid already
				// showed.
				imglist.clear();
				for (int i = 0; i < medias.size(); i++) {
					BaseMedia mm = medias.get(i);
					String path = mm.getPath();// 这个是媒介的文件路径
					Log.e("ggggg", path);

					LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
					imglist.add(path);
				}

				adapter.notifyDataSetChanged();

			}
		}
	}

	/**
	 * Latest picker result; pickIcon hands it back to Boxing as the current selection.
	 */
	ArrayList<BaseMedia> medias = null;

	/**
	 * Built on the main thread when the activity is created, so the image load below runs where
	 * views may be touched.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 124) {
				LogDetect.send(LogDetect.DataType.specialType,
						"Dingdanxiangqing_01152", "返回数据");
				ArrayList<Bean_Wodedingdan> str = (ArrayList<Bean_Wodedingdan>) msg.obj;
				// An empty result shows a toast; otherwise only the first item's shop image is
				// loaded, and messages other than 124 are ignored.
				if (str.size() == 0) {
					Toast.makeText(ActivityShopTuikuanDetail196.this, "暂时没有更多数据",
							Toast.LENGTH_SHORT).show();
				} else {
					LogDetect
							.send(LogDetect.DataType.specialType,
									"Dingdanxiangqing_01152", "/////////");
					LogDetect.send(LogDetect.DataType.specialType,
							"Dingdanxiangqing_01152", str.get(0)
									.getShopImage());
					ImageLoader.getInstance().displayImage(
							str.get(0).getShopImage(), image, options);
				}
			}
		}
	};

}
