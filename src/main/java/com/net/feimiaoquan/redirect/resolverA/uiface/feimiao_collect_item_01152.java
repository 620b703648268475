/*
 * Lists the current user's collected articles page by page and opens an article's detail screen
 * when one is tapped. init sends a "search_collect" request for the current pageno through
 * UsersThread_01152 on a background thread, and requestHandler receives the resulting Page under
 * what 210. The first page replaces list1 and installs a new adapter and scroll listener; later
 * pages are appended. The scroll listener, pageno, totlepage and canPull together decide when the
 * next page is requested.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.collect_Adapter_01152;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class feimiao_collect_item_01152 extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private Intent intent;
	private Context context;
	private ImageView back;
	protected collect_Adapter_01152 adapter;
	private List<Member_01152> list1 = new ArrayList<Member_01152>();
	/**
	 * canPull blocks a second page request while one is pending: the scroll listener clears it
	 * before calling init, and the handler sets it again when a page arrives.
	 */
	private boolean canPull = true;
	/**
	 * pageno is overwritten by the page number each reply reports, so the server's value decides
	 * which page comes next.
	 */
	private int pageno = 1;
	private int totlepage = 0;
	/**
	 * Position of the last row on screen. onScroll refreshes it, and it is compared with the
	 * adapter's count to detect the end of the list.
	 */
	int lastVisibleItem = 0;
	private ListView lv1;
	private int  current;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_apply_01152", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.my_collect_01152);
		lv1 = (ListView) findViewById(R.id.lv1);
		lv1.setOnItemClickListener(this);
		back = findViewById(R.id.back);
		back.setOnClickListener(this);
		init();

	}
	public void init() {
		String mode = "search_collect";
		String[] param = {Util.userid, "" + pageno};
		UsersThread_01152 teskThread_01152 = new UsersThread_01152(mode, param, requestHandler);
		Thread thread = new Thread(teskThread_01152.runnable);
		thread.start();


	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.back){
			finish();
		}
	}

	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 210:
					LogDetect.send(LogDetect.DataType.specialType, "feimiao_collect_item_01152", "返回数据");
					Page page = (Page) msg.obj;
					LogDetect.send(LogDetect.DataType.specialType, "feimiao_collect_item_01152---", page);
					totlepage = page.getTotlePage();
					pageno = page.getPageNo();
					LogDetect.send(LogDetect.DataType.specialType, "feimiao_collect_item_01152----------", pageno);
					current = page.getCurrent();
					LogDetect.send(LogDetect.DataType.specialType, "feimiao_collect_item_01152", list1);
					//判断返回的list是不是空，不是空才加载到页面
					List<Member_01152> got = (ArrayList<Member_01152>) page.getList();
					LogDetect.send(LogDetect.DataType.specialType, "feimiao_collect_item_01152探针list", list1);
					// An empty or missing list leaves list1 as it is, but canPull is reset so that
					// a later scroll can ask again.
					if (got == null || got.size() == 0) {
						if (adapter != null){
							adapter.notifyDataSetChanged();
						}
						canPull = true;
						return;
					}
					// Page 1 replaces the list instead of appending to it, so a fresh first page
					// never duplicates earlier rows.
					if (pageno == 1) {
						list1 = got;
						LogDetect.send(LogDetect.DataType.specialType, "加入申请:", list1);
						adapter = new collect_Adapter_01152(feimiao_collect_item_01152.this,lv1, list1,requestHandler);
						lv1.setAdapter(adapter);
						lv1.setOnScrollListener(new AbsListView.OnScrollListener() {
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// Example: with totlepage 3, pageno 1 and ten rows, stopping with
								// row 9 last visible gives 9 + 1 == 10. pageno then becomes 2 and
								// init fetches that page. Once pageno equals totlepage, no request
								// is made.
								if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount() && pageno != totlepage && canPull) {
									canPull = false;
									pageno++;
									init();
								}
							}
							public void onScroll(AbsListView view, int firstVisibleItem,
												 int visibleItemCount, int totalItemCount) {
								lastVisibleItem = view.getLastVisiblePosition();
							}
						});

					} else {

						List<Member_01152> list2 = new ArrayList<>();
						list2 = (ArrayList<Member_01152>) page.getList();
						LogDetect.send(LogDetect.DataType.specialType, "适配器152:", list2);

						if (list2 == null) {
							init();
							return;
						}
						LogDetect.send(LogDetect.DataType.specialType, "崩溃情况:", "******");
						// Later pages are added after the rows already shown, and
						// notifyDataSetChanged redraws the list.
						list1.addAll(list2);
						adapter.notifyDataSetChanged();
						canPull = true;
						LogDetect.send(LogDetect.DataType.specialType, "崩溃情况反馈:", "===========");
					}
					break;
				// A reply under what 220 is parsed for its "success" value but leads to no visible
				// change; parse errors are only printed.
				case 220:
					String returnskf  = (String) msg.obj;
					if(returnskf.equals("")){
						Toast.makeText(feimiao_collect_item_01152.this, "请求为空", Toast.LENGTH_SHORT).show();
					}else {
						try {
							//将返回值转换成JSONObject对象
							JSONObject jsonObject = new JSONObject(returnskf);
							String sucess  =  jsonObject.getString("success");
							if(sucess.equals("1")){

							}else{

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // position is used directly as an index into list1, which holds the first page plus
            // any appended pages; the detail screen receives that row's article id and article
            // name.
            feimiao_collect_01152.toDetial(context, list1.get(position).getId(), list1.get(position).getArticle_name());
	}
}
