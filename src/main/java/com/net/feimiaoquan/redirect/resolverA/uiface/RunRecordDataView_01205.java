/*
 * Binds a statistics page's widgets, found inside one root view, to display methods and forwards
 * share clicks and sport choices to an IPageEventsListener. A caller constructs it with the root,
 * then calls initUi before anything else, because every widget field stays null until then, and
 * initListener after that. Five stat blocks are kept in a map keyed by their container id, each
 * wrapped in a DataViewBean that finds its data and title TextViews by child position. The sport
 * selector, the level label and the count text share one spot: showing the level or the count text
 * hides the selector.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.interface4.ExpressionUtil;
import com.net.feimiaoquan.feimiaoquan.R;

import java.util.HashMap;
import java.util.List;

public class RunRecordDataView_01205  implements View.OnClickListener,AdapterView.OnItemSelectedListener{
	private View root;
	private ArrayAdapter<String> optionsAdaption;

	public RunRecordDataView_01205(View root) {
		super();
		this.root = root;
	}

	public interface IPageEventsListener{
		void onShare();
		void onChangeSport(String sport);
	}
	private TextView count_detial,level;
	private TextView run_win,run_lose,walk_win,walk_lose,totalKM,share_button;
	private LinearLayout share_view,run_win_lose_view;
	private LinearLayout sport_select;
	private Spinner selecte_spinner;
	/**
	 * Filled only by initUi; setDatas looks blocks up here, so an id not registered there makes
	 * setDatas throw a NullPointerException.
	 */
	private HashMap<Integer,DataViewBean> dataViews=new HashMap<Integer,RunRecordDataView_01205.DataViewBean>();
	private IPageEventsListener pageEventsListener;
	public void initUi(){
		this.findAddDataBean(R.id.times);
		this.findAddDataBean(R.id.cols);
		this.findAddDataBean(R.id.pingjun);
		this.findAddDataBean(R.id.feibi);
		this.findAddDataBean(R.id.pingjun_peisu);
		run_win=this.findViewById(R.id.run_win);
		run_lose=this.findViewById(R.id.run_lose);
		walk_win=this.findViewById(R.id.walk_win);
		walk_lose=this.findViewById(R.id.walk_lose);
		totalKM=this.findViewById(R.id.totalKM);
		level=this.findViewById(R.id.level);
		count_detial=this.findViewById(R.id.count_detial);
		sport_select=this.findViewById(R.id.sport_select);
		selecte_spinner=this.findViewById(R.id.selecte_spinner);
		share_view=this.findViewById(R.id.share_view);
		share_button=this.findViewById(R.id.share_button);
		run_win_lose_view=this.findViewById(R.id.run_win_lose_view);
	}

	public void initListener(){
		share_button.setOnClickListener(this);
		selecte_spinner.setOnItemSelectedListener(this);
	}

	public void initdata(){
		// Goes through the array overload, so the selector is also made visible at the first
		// option.
		String[] groups=new String[]{"跑步","健走","骑行"};
		this.setSportOptions(groups);
	}

	public void setPageEventsListener(IPageEventsListener listener){
		this.pageEventsListener=listener;
	}

	public void setCanSelectSport(boolean can){
		this.selecte_spinner.setClickable(can);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.share_button:
			if(this.pageEventsListener!=null){
				pageEventsListener.onShare();
			}
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if(this.pageEventsListener!=null){
			// Passes the option's text, taken from the adapter currently on the spinner, not its
			// index.
			this.pageEventsListener.onChangeSport(optionsAdaption.getItem(position));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * 在root中查找控件
	 */
	private <T extends View>T findViewById(int id){
		return root.findViewById(id);
	}

	/**
	 * 显示统计说明文字，显示时隐藏运动选项框。文字为空则隐藏
	 * */
	public void setCountDetial(String count){
		// An empty text hides only this label; it does not bring the sport selector back.
		if(count==null||count.equals("")){
			this.count_detial.setVisibility(View.GONE);
		}else{
			this.count_detial.setVisibility(View.VISIBLE);
			this.sport_select.setVisibility(View.GONE);
            this.count_detial.setText(count);
		}

	}

	/**
	 * 显示运动选项框。
	 * */
	public void setSportSetectShow(int i){
		// Any negative value hides the selector; any other value shows it, moves the selection
		// back to the first option and hides the level label, so the two never show at once.
		if(i<0){
			this.sport_select.setVisibility(View.GONE);
		}else{
			this.sport_select.setVisibility(View.VISIBLE);
			this.selecte_spinner.setSelection(0);
			this.setLevel(null);
		}
	}

	public void canChangeSport(boolean can){
		if(this.selecte_spinner!=null){
			this.selecte_spinner.setClickable(can);
		}
	}

	public void setViewRunWinLoseShow(boolean has){
		this.run_win_lose_view.setVisibility(has?View.VISIBLE:View.GONE);
	}

	public void setWinLoseData(String jzwin,String jzfail,String pbwin,String pbfail){
		this.walk_win.setText(jzwin+"次");
		this.walk_lose.setText(jzfail+"次");
		this.run_win.setText(pbwin+"次");
		this.run_lose.setText(pbfail+"次");
	}

	/**
	 * Unlike the List overload, this one also shows the selector reset to the first option.
	 */
	public void setSportOptions(String[] groups){
		this.showOptionList(this.createAdapter(groups));
		this.setSportSetectShow(0);
	}

	public void setSportOptions(List<String> groups){
		this.showOptionList(this.createAdapter(groups));
	}

	private ArrayAdapter<String> createAdapter(List<String> groups){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.root.getContext(), R.layout.item_sport_select_item_01205, R.id.sport_name,groups);
		return adapter;
	}

	private ArrayAdapter<String> createAdapter(String[] groups){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.root.getContext(), R.layout.item_sport_select_item_01205, R.id.sport_name,groups);
		return adapter;
	}

	private void showOptionList( ArrayAdapter<String> adapter){
		this.optionsAdaption=adapter;
		this.selecte_spinner.setAdapter(optionsAdaption);
	}

	/**
	 * Each block shows number plus unit. The pace block has an empty unit, so it is set as plain
	 * text with no styling.
	 */
	public void setRecordData(String zongshichang,String consume,String paoliang,String feibi,String peisu,String all_mileage){
		this.setDatas(R.id.times,"小时", zongshichang,"总时长");
		this.setDatas(R.id.cols,"大卡", consume,"总消耗");
		this.setDatas(R.id.pingjun,"公里", paoliang,"平均跑量");
		this.setDatas(R.id.feibi,"飞币", feibi,"运动所得");
		this.setDatas(R.id.pingjun_peisu,"", peisu,"平均配速");

		// For all_mileage "12.5" the text is "12.5公里" and the styled range runs from 4 to 6, which
		// covers only the unit, drawn at a third of the current text size. A null all_mileage
		// throws at length().
		String showStr=all_mileage+"公里";
		ExpressionUtil.setTextStyle(this.totalKM,Math.round(this.totalKM.getTextSize()*0.3333f),showStr,all_mileage.length(),showStr.length());
	}

	public void setShareViewShow(boolean show){
		this.share_view.setVisibility(show?View.VISIBLE:View.GONE);
	}

	/**
	 * 显示等级
	 * */
	public void setLevel(String str){
		if(str==null||str.equals("")){
			this.level.setVisibility(View.GONE);
		}else{
			this.level.setVisibility(View.VISIBLE);
			// A non-empty level takes the selector's place, so the selector is hidden.
			this.sport_select.setVisibility(View.GONE);
            this.level.setText(str);
		}

	}

	void setDatas(int vgId,String dataStr,String dataNum,String titleStr){
		dataViews.get(vgId).setData(dataStr, dataNum, titleStr);
	}

	void findAddDataBean(int vgId,int dataIdx,int titleIdx){
		dataViews.put(vgId, findDataBean(vgId,dataIdx,titleIdx));
	}

	void findAddDataBean(int vgId){
		dataViews.put(vgId, findDataBean(vgId));
	}

	DataViewBean findDataBean(int vgId,int dataIdx,int titleIdx){
		return new DataViewBean((ViewGroup) root.findViewById(vgId),dataIdx,titleIdx);
	}

	/**
	 * By default child 0 of the container is the data text and child 1 is the title.
	 */
	DataViewBean findDataBean(int vgId){
		return findDataBean(vgId,0,1);
	}

	/***
	 * vg里面含有datatextview和titletextview。这两个是必须的
	 * 单位字符串不为空时会被包含在datatextview里面显示
	 * */
	class DataViewBean{
		private TextView tvData;
		private TextView tvTitle;

		public DataViewBean(ViewGroup vg){
			this(vg,0,1);
		}

		public DataViewBean(ViewGroup vg,int dataIdx,int titleIdx) {
			// Casts fail if those children are not TextViews, and missing indices give null
			// fields.
			this.tvData=(TextView)vg.getChildAt(dataIdx);
			this.tvTitle=(TextView)vg.getChildAt(titleIdx);
		}

		public void setData(String dataStr,String dataNum,String titleStr){
			String showStr=dataNum+dataStr;
			// With unit "小时" and number "3.2", the text is "3.2小时" and the styled range runs from
			// 3 to 5. dataNum must be non-null here because its length is read.
			if(dataStr!=null&&dataStr.length()>0){
				ExpressionUtil.setTextStyle(this.tvData,Math.round(this.tvData.getTextSize()*0.3333f),showStr,dataNum.length(),showStr.length());
			}else{
				this.tvData.setText(showStr);
			}
			this.tvTitle.setText(titleStr);
		}
	}
}
