package com.net.feimiaoquan.redirect.resolverC.interface3;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.util.CharacterParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑友列表适配器，按昵称拼音首字母分组显示
 */
public class RunFriends_list_Adapter_01198 extends BaseAdapter {
	/**
	 * Precomputes one header flag per row. zimulist holds the uppercased first pinyin character of
	 * each nickname. xianOrYin holds "1" when that character differs from the previous row's and "0"
	 * otherwise. Headers group correctly only if the list is already sorted by that character.
	 * Example: spellings "an", "bo", "bi" give "1", "1", "0". An empty nickname gives an empty
	 * character.
	 */
	public RunFriends_list_Adapter_01198(Context context, ListView mlistview,
                                         Activity mactivity, List<Member_feimiaoquan_01178> articles, Handler requestHandler, int is_message_source) {
		super();
		LogDetect.send(LogDetect.DataType.specialType,"RunFriends_list_ListAdapter适配器: ", "Bills_ListAdapter_01165()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.is_message_source = is_message_source;
		this.requesetHandler = requestHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		//建立一个字母的列表为后面显示字母做准备
		zimulist=new ArrayList<String>();
		//保存显示与否的字符串
		xianOrYin = new ArrayList<String>();
		buildLetters();
	}
	/** Fills zimulist and xianOrYin afresh from articles, one entry per row. */
	private void buildLetters() {
		zimulist.clear();
		xianOrYin.clear();
		isZmFristStr="";
		for (int i = 0; i < articles.size(); i++) {
			//取出字符串的拼音的第一个字符
			String spelling = getPinYinSpelling(articles.get(i).getNickname());
			zimulist.add("".equals(spelling) ? "" : change(spelling.charAt(0))+"");
		}
		if (!zimulist.isEmpty()) {
			for (int j = 0; j < zimulist.size(); j++) {
				// isZmFristStr starts as "", so the first row gets "1" unless its character is
				// empty. The entries are already uppercased by change(), so "a" and "A" share one
				// group.
				if (!isZmFristStr.equals(zimulist.get(j))) {
					isZmFristStr=zimulist.get(j);
					LogDetect.send(LogDetect.DataType.specialType,"isZmFristStr: ", isZmFristStr);
					xianOrYin.add("1");	
				}else {
					xianOrYin.add("0");
				}
			}
		}
	}
	/**
	 * 更新数据
	 * @param newDatas
	 */
	public void updateListView(List<Member_feimiaoquan_01178> newDatas){
		// The list is replaced and zimulist and xianOrYin are rebuilt from it, so getView has
		// an entry for every new position.
		this.articles = newDatas;
		buildLetters();
		this.notifyDataSetChanged();
	}
	protected Handler requesetHandler;
	private Activity activity;
	private List<String> zimulist;
	private List<String> xianOrYin;
	private Context context;
	private HolderView holderView = null;
	private List<Member_feimiaoquan_01178> articles;
	private DisplayImageOptions options;
	private ListView listview;
	private String zimu;
	private char zm;
	private int get_pos;
	private int is_message_source;
	String zmTvletter = "";
	String isZmFristStr="";
	String char_native="";
	private static CharacterParser characterParser;
	private Intent intent;
	@Override
	public int getCount() {
		return articles.size();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			holderView = new HolderView();
			view = LayoutInflater.from(context).inflate(R.layout.run_friends_xiangqing_01201, null);
			holderView.touxiang = (ImageView) view.findViewById(R.id.touxiang);
			holderView.nickname = (TextView) view.findViewById(R.id.nickname);
			holderView.paoyouxiangqing = (LinearLayout) view.findViewById(R.id.paoyouxiangqing);
			holderView.tvLetter = (TextView) view.findViewById(R.id.tvLetter);
			holderView.tvLetter.setEnabled(false);
			view.setTag(holderView);
		} else if (view.getTag() instanceof HolderView) {
			holderView = (HolderView) view.getTag();
		}
		articles.get(position);
		
		zimu=getPinYinSpelling(articles.get(position).getNickname());

		// An empty spelling gives an empty header letter instead of making charAt(0) throw.
		if (!"".equals(zimu)) {
			zm=zimu.charAt(0);
			zm=change(zm);
			zmTvletter=zm+"";
		}else {
			zmTvletter="";
		}
		// With a null photo, any pending load is cancelled and the ImageView is cleared.
		if(articles.get(position).getUser_photo()!=null)
		{
			if (articles.get(position).getUser_photo().contains("http")){
				ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.touxiang, options);
			} else {
				ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.touxiang, options);
			}
		}
		else
		{
			ImageLoader.getInstance().cancelDisplayTask(holderView.touxiang);
			holderView.touxiang.setImageDrawable(null);
		}
		if(articles.get(position).getNickname()!=null)
		{
			holderView.nickname.setText(articles.get(position).getNickname());
		}
		LogDetect.send(LogDetect.DataType.specialType,"xianOrYin: ", xianOrYin.get(position));
		// When this row starts a group and its letter equals the section last passed to
		// getPositionForSection, a message with what 199 and obj set to the position is sent to
		// the handler.
		if ("1".equals(xianOrYin.get(position))) {
			if (char_native.equals(zmTvletter)) {
				requesetHandler
						.sendMessage(requesetHandler.obtainMessage(199, position));
			}
			holderView.tvLetter.setVisibility(View.VISIBLE);
			holderView.tvLetter.setText(zmTvletter);
			
		}else {
			holderView.tvLetter.setVisibility(View.GONE);
		}
		
		holderView.paoyouxiangqing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A value of 0 opens the profile. Any other value is written as a string into the
				// item's user id, and the item itself is sent with what 666.
				if (is_message_source==0) {
					intent = new Intent();
					intent.setClass(context, Other_details196.class);
					intent.putExtra("friends_id", articles.get(position).getId());
					context.startActivity(intent);
				}else {
					articles.get(position).setUser_id(is_message_source+"");
					requesetHandler
							.sendMessage(requesetHandler.obtainMessage(666, articles.get(position)));
				}
				
			}
		});
		
		
		return view;
	}
	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(char section) {
		// Stores the requested section so getView can match it later. If no row matches, this
		// returns get_pos from the previous successful call, or 0 before any match.
		char_native=section+"";
		for (int i = 0; i < articles.size(); i++) {
			String str_sel=getPinYinSpelling(articles.get(i).getNickname());
			if (!"".equals(str_sel)) {
				char zm_Sel=change(str_sel.charAt(0));
				str_sel=zm_Sel+"";
			}else {
				str_sel="";
			}
			if (str_sel.equals(char_native)) {
				get_pos=i;
				return get_pos;
			}
			
		}
		return get_pos;
	}
	/**
	 * 汉字转换成拼音字母
	 * @param chs
	 * @return
	 */
	public String getPinYinSpelling(String chs) {

		StringBuilder buffer = new StringBuilder();
		// Works one character at a time. Characters that encode to two or more bytes in the
		// default charset go through CharacterParser. A null result becomes "unknown", so that
		// character's first letter is 'u'. A null input gives an empty string.
		if (chs == null) {
			return "";
		}
		for (int i = 0; i < chs.length(); i++) {
			String key = chs.substring(i, i + 1);
			String value = key;
			if (key.getBytes().length >= 2) {
				value = CharacterParser.getInstance().convert(key);
				if (value == null) {
					value = "unknown";
				}
			}
			buffer.append(value);
		}
		return buffer.toString();
	}
	/**
	 * Uppercases only ASCII a to z by subtracting 32. For example, 'b' (98) becomes 'B' (66).
	 * Every other character is returned unchanged.
	 */
	private static char change(char s) {  
        char c;  
        if(s>='a'&&s<='z')  
            c=(char)(s-32);  
        else   
            c=s;  
        return c;  
    } 
	/**
	 * Caches the row's child views so they are looked up only once per inflated view.
	 */
	class HolderView {
		private ImageView touxiang;
		private TextView nickname;
		private LinearLayout paoyouxiangqing;
		private TextView tvLetter;
	}
}
