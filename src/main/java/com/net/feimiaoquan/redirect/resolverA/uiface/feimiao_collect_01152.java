/*
 * Shows one article in a WebView and offers a bottom popup menu that can add the article to the
 * user's collection or share it. The article id and name arrive as intent extras, usually through
 * the static toDetial helper, and onCreate builds the page request from that id and Util.userid.
 * Tapping dianji builds the popup. Its collect entry starts a UsersThread_01152 request on a
 * background thread, and requestHandler handles the reply by showing a toast with the outcome and
 * closing the popup on success. The share entry closes the popup and opens
 * Popupwindow_RunShare_01205 with the page's current URL.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class feimiao_collect_01152 extends Activity implements View.OnClickListener, Popupwindow_RunShare_01205.IOnShareListener {

	private Intent intent;
	private Context context;
	private LinearLayout back,dianji;
	private List<Member_01152> list1 = new ArrayList<Member_01152>();
	private WebView activity_web;
	/**
	 * id holds the article id from the intent extra; it goes into both the page URL and the
	 * collect request, and name is used as the share title.
	 */
	private String id = "",name;
	private PopupWindow popupWindow;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_apply_01152", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.arcticle_collect_01152);
		activity_web = findViewById(R.id.activity_photo);
		back = findViewById(R.id.back);
		back.setOnClickListener(this);
		dianji = findViewById(R.id.dianji);
		dianji.setOnClickListener(this);
		// getStringExtra returns null when the extra is absent, and string concatenation below
		// then writes it as the text "null".
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		// The page is requested with the current user id as p2 and the article id as p3.
		activity_web.loadUrl("http://server.example:8090/uiface/memberHZ01165?mode=A-user-search&mode1=article_content_search&p2=" + Util.userid + "&p3=" + id);


	}
	/**
	 * Launches this activity with the extras that onCreate reads back: toid under "id" and name
	 * under "name".
	 */
	public static void toDetial(Context context, String toid, String name) {

		Intent intent = new Intent();
		intent.setClass(context, feimiao_collect_01152.class);
		Bundle b = new Bundle();
		b.putString("id", toid);
		b.putString("name", name);
		intent.putExtras(b);
		context.startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		// This local id is the clicked view's id; it shadows the article id field only inside this
		// method.
		int id  = v.getId();
		switch (id) {

            case R.id.back:

                finish();
                break;

			case R.id.dianji:
				showPopupspWindow(v);
				break;


        }

	}
	/**
	 * Builds a new popup on every call and stores it in popupWindow, which requestHandler later
	 * dismisses after a successful collect. anchor is both the view the popup is shown on and the
	 * anchor handed to the share popup.
	 */
	private void showPopupspWindow(View anchor) {
		LogDetect.send(LogDetect.DataType.specialType, "hunyu_set_01178:", "弹出框======");
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = layoutInflater.inflate(R.layout.join_collect_01152, null);
        LinearLayout shoucang = (LinearLayout) layout.findViewById(R.id.shoucang);
		LinearLayout fenxiang = (LinearLayout) layout.findViewById(R.id.linear_fenxiang);

		fenxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing here runs the onDismiss listener below, which restores full window
				// brightness before the share popup opens.
				popupWindow.dismiss();
				// activity_web.getUrl() shares the page the WebView is showing now, which can
				// differ from the URL loaded in onCreate if the user navigated inside the page.
				Popupwindow_RunShare_01205 popup = Popupwindow_RunShare_01205.createForShareWebpage(feimiao_collect_01152.this,anchor
						, name, "飞秒圈专栏", "", activity_web.getUrl(),feimiao_collect_01152.this);
				popup.show(false);
			}
		});
		shoucang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			intent = getIntent();
				String mode = "collect";
				// Here id is the article id field, not a view id, because the anonymous listener
				// sees the field rather than onClick's local.
				String[] param = {Util.userid,id};
				UsersThread_01152 teskThread_01152 = new UsersThread_01152(mode, param, requestHandler);
				Thread thread = new Thread(teskThread_01152.runnable);
				thread.start();
			}
		});


		TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
//设置按钮的点击事件
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});
//参1：弹框布局，参2：宽，参3：高

		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

//设置焦点
		popupWindow.setFocusable(true);

//使屏幕变得有点暗       1为正常亮度
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// A value of 0.4 dims the whole activity window while the popup is open; the onDismiss
		// listener sets it back to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

//设置背景，否则点击弹框以外的区域，窗口不响应dismiss事件
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));



		WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

//参1：根布局，参2：位置
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

/*
* 设置弹框消失的监听
*/
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

//使屏幕变亮       1为正常亮度
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;

				// Clearing FLAG_DIM_BEHIND as well as restoring alpha keeps any dim layer from
				// staying on the activity window.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);

			}
		});
	}
	/**
	 * Created in a field initializer on the main thread, so its messages run on the main thread,
	 * where toasts and views may be touched. Only what 200 is handled; other codes are ignored.
	 */
	private Handler requestHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
				case 200:
					String returnskf  = (String) msg.obj;
					// An empty reply is reported as an empty request without any parsing.
					if(returnskf.equals("")){
						Toast.makeText(feimiao_collect_01152.this, "请求为空", Toast.LENGTH_SHORT).show();
					}else {
						try {
							//将返回值转换成JSONObject对象
							JSONObject jsonObject = new JSONObject(returnskf);
							// A reply with no "success" key throws here. The exception is
							// printed, and the failure toast is shown.
							String sucess  =  jsonObject.getString("success");
							// Only the exact string "1" counts as success; any other value, such
							// as "0" or "true", shows the failure toast.
							if(sucess.equals("1")){
								Toast.makeText(feimiao_collect_01152.this, "已加入收藏", Toast.LENGTH_SHORT).show();
								// popupWindow is set here because the collect request can only be
								// started from the popup's collect entry.
								popupWindow.dismiss();
							}else{
								Toast.makeText(feimiao_collect_01152.this, "加入失败", Toast.LENGTH_SHORT).show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(feimiao_collect_01152.this, "加入失败", Toast.LENGTH_SHORT).show();
						}
					}

					break;

			}
		}
	};
	/**
	 * Share outcomes reported by Popupwindow_RunShare_01205 cause no action in this activity.
	 */
	@Override
	public void onShareSuccess() {

	}

	@Override
	public void onShareFailed() {

	}

	@Override
	public void onShareCancel() {

	}
}
