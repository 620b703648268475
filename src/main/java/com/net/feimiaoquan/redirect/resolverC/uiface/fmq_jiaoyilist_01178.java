/*
 * Shows the user's transaction records page by page, filtered by type. ArtDiscuss sends mode
 * "jiaoyilist" with the user id, the filter type and the page number on a new thread, and wraps
 * the reply handler so that only replies from the latest first-page load reach requestHandler. On
 * what 210, requestHandler takes the page number and page count from the returned Page, replaces
 * the list on page 1 and appends on later pages. A scroll listener requests the next page when
 * scrolling stops at the last row, and the filter popup sets type, resets pageno to 1 and reloads.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.jiaoyilist_Adapter_01178;

import java.util.ArrayList;
import java.util.List;

public class fmq_jiaoyilist_01178 extends Activity implements View.OnClickListener{
	/**
	 * Backing list shared with the adapter; a page-1 reply replaces it with the server's list, and
	 * later pages are appended to it.
	 */
	private List<Member_feimiaoquan_01178> articles = new ArrayList<Member_feimiaoquan_01178>();
	private Context context;
	private ImageView back,back2,ichoosetype;
	private LinearLayout return_linear,return_linear2,lchoosetype;
	private TextView no_list,lv_team_record,quanbu,tixian,chongzhi,xiaofei,tuikuan,shouru,shouxufei,dashang;
	private RelativeLayout rartcile1,rartcile2,rartcile3,rartcile4,rartcile5,rartcile6,rartcile7,rartcile8;
	private Page page;
	private Intent intent;
	private ListView lv1;
	private String shoes_id = "",type="";
	private jiaoyilist_Adapter_01178 adapter;
	private PopupWindow popupWindow;
    /**
     * pageno is the page last requested, then overwritten by the page number the server reports;
     * totlepage is the server's page count and stays 0 until the first reply.
     */
    private int pageno=1, totlepage=0;
    /**
     * Last row position on screen, updated on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem=0;
    private boolean canPull = true;
    /**
     * Generation counter raised by each page-1 request; replies tagged with an older value are
     * dropped.
     */
    private int reloadSeq = 0;
    
    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
    	LogDetect.send(LogDetect.DataType.specialType, "feimiao_apply_01178", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.jiaoyijilu_list_01182);
		lv1 = (ListView) findViewById(R.id.listview);
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		//选择类型弹出pop控件
		ichoosetype=(ImageView) findViewById(R.id.ichoosetype);
		ichoosetype.setOnClickListener(this);
		lchoosetype = (LinearLayout) findViewById(R.id.lchoosetype);
		lchoosetype.setOnClickListener(this);

		no_list = (TextView) findViewById(R.id.no_list);
		// The first load uses 全部, the same value the popup's first option sets.
		type="全部";
		ArtDiscuss(type);
	}
	// 加载交易记录
		public void ArtDiscuss(String type) {
			String mode="jiaoyilist";
			String[] params1 = {Util.userid,type, pageno+""};
			LogDetect.send(LogDetect.DataType.specialType, "查看是否有空值", "shore_id:"+shoes_id+"user_id"+Util.userid);
			// Only a first-page load starts a new generation. If the user picks filter A, then
			// filter B before A answers, A's reply carries the old seq and is ignored, so it
			// cannot overwrite B's list. A pending next-page reply sent before the reload is
			// dropped the same way.
			if(pageno==1) reloadSeq++;
			final int seq = reloadSeq;
			UsersThread_feimiaoquan_01178 ut=new UsersThread_feimiaoquan_01178(mode,params1,new Handler(){
				@Override
				public void handleMessage(Message msg) {
					if(seq==reloadSeq) requestHandler.handleMessage(msg);
				}
			});
			Thread thread=new Thread(ut.runnable);
			thread.start();
		}
		//获取服务器相应的数据
		private Handler requestHandler = new Handler(){
			@SuppressLint("HandlerLeak")
			@Override
			public void handleMessage(Message msg) {
				//获取服务器返回的交易记录分页数据
				if (msg.what == 210) {
					// The server's current page replaces the local pageno, so the next increment
					// counts from the page actually delivered.
					page=(Page)msg.obj;
					pageno=page.getCurrent();
					totlepage= page.getTotlePage();
					LogDetect.send(LogDetect.DataType.specialType, "01165---list.getList(): ", page.getList());
					if(pageno==1)
					{
						// Clearing before reassigning also empties the list object the previous
						// adapter holds.
						articles.clear();
						articles = (ArrayList<Member_feimiaoquan_01178>)page.getList();
						// A fresh load turns paging back on, even if an earlier next-page request
						// never appended anything.
						canPull = true;
						if(articles==null||articles.size()==0)
						{
							no_list.setVisibility(View.VISIBLE);
						}else
						{
							no_list.setVisibility(View.GONE);
						}
						LogDetect.send(LogDetect.DataType.specialType, "list——this: ", articles);
						adapter = new jiaoyilist_Adapter_01178(fmq_jiaoyilist_01178.this, articles,type);
						lv1.setAdapter(adapter);
						/**上拉加载数据
						*/
						lv1.setOnScrollListener(new AbsListView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// The bottom is reached when the last visible position plus one
								// equals the row count: with 20 rows, position 19 triggers the
								// request.
								if(scrollState==SCROLL_STATE_IDLE&&lastVisibleItem+1==adapter.getCount()){
									// Equality is the only stop check: with 3 pages, reaching the
									// bottom while on page 3 shows the toast instead of sending a
									// request.
									if(pageno==totlepage){
										Toast.makeText(fmq_jiaoyilist_01178.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
									}else if(canPull)
									{
										// canPull stays false until a non-empty page has been
										// appended or the list is reloaded. Until then, further
										// scrolls to the bottom send nothing.
										canPull=false;//不允许重复发起新的请求
										//http加载更多数据并与设置listView
										pageno++;
										ArtDiscuss(type);
									}
								}
							}

							@Override
							public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
								lastVisibleItem=view.getLastVisiblePosition();
							}
						});

					}else
					{
						List<Member_feimiaoquan_01178> list=new ArrayList<>();//利用新的集合获取服务上拉时获取的数据
						list=page.getList();
						LogDetect.send(LogDetect.DataType.specialType, "交易明细查询---s二次加载r——this: ", list);
						if(list==null||list.size()==0)
						{
							Toast.makeText(fmq_jiaoyilist_01178.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
						}else
						{
							for(int i=0;i<list.size();i++)
							{
								articles.add(list.get(i));
							}
							LogDetect.send(LogDetect.DataType.specialType, "交易明细查询---s二次加载r——this: ",articles.size());
							adapter.notifyDataSetChanged();
							canPull = true;
						}
					}


					lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
						}
					});
				}
			}
		};
		
	@Override
	public void onClick(View v) {
		// The icon and the row around it both open the filter popup; both back controls close the
		// activity.
		switch (v.getId()) {
		//弹出选择列表
		case R.id.ichoosetype:
			showPopupspWindow(v);
			break;
		case R.id.lchoosetype:
			showPopupspWindow(v);
			break;
		case R.id.back:
		case R.id.return_linear:
			finish();
			break;
		}
	}
	//展现pop界面弹出
	@SuppressLint("InflateParams")
	public void showPopupspWindow(View parent) {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.jiaoyijilu_pop_01178, null);
		quanbu=(TextView) view.findViewById(R.id.quanbu);
		tixian=(TextView) view.findViewById(R.id.tixian);
		chongzhi=(TextView) view.findViewById(R.id.chongzhi);
		xiaofei=(TextView) view.findViewById(R.id.xiaofei);
		tuikuan=(TextView) view.findViewById(R.id.tuikuan);
		shouru=(TextView) view.findViewById(R.id.shouru);
		shouxufei=(TextView) view.findViewById(R.id.shouxufei);
		dashang=(TextView) view.findViewById(R.id.dashang);
		back2=(ImageView) view.findViewById(R.id.back2); 
		return_linear2=(LinearLayout) view.findViewById(R.id.return_linear2); 
		// The popup's back controls dismiss the popup and then finish the whole activity, not just
		// the popup.
		back2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				finish();
			}
		});
		return_linear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				finish();
			}
		});
		quanbu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="全部";
				// With pageno at 1, ArtDiscuss starts a new generation, and the reply replaces the
				// list instead of appending to it.
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		tixian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="提现";
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		chongzhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="充值";
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		xiaofei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="消费";
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		tuikuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="退款";
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		shouru.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="收入";
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		shouxufei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="手续费";
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		dashang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type="打赏";
				pageno=1;
				ArtDiscuss(type);
				popupWindow.dismiss();
			}
		});
		// Width matches the parent and height wraps the options; the last argument makes the popup
		// focusable.
		popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = fmq_jiaoyilist_01178.this.getWindow().getAttributes();
		// Dims the activity window to 40% opacity while the popup is open; the dismiss listener
		// sets it back to 1.
		lp.alpha = 0.4f;
		this.getWindow().setAttributes(lp);
		// 设置背景颜色
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 获取手机屏幕宽度，根据宽度计算popupwindow应该偏移的X轴
		WindowManager mWManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The x offset is only logged; the popup is shown at the top with no offset.
		int xpos = (mWManager.getDefaultDisplay().getWidth() / 2)
				- (popupWindow.getWidth() / 2);
		com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect.send(
				com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect.DataType.basicType,
				"yuecontributelist_01178-xpos-01178", xpos);
		popupWindow.showAtLocation(view, Gravity.TOP, 0,0);
		
		 // Restoring the alpha in the dismiss listener covers every way the popup closes,
		 // including the option clicks that call dismiss.
		 popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
               @Override
               public void onDismiss() {
                   //弹窗消失后复原背景透明度
                   WindowManager.LayoutParams lp = fmq_jiaoyilist_01178.this.getWindow().getAttributes();
 				   lp.alpha = 1f;
 			       fmq_jiaoyilist_01178.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
 		  		   fmq_jiaoyilist_01178.this.getWindow().setAttributes(lp);
               }
		 });
	}

}
