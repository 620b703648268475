/*
 * Shows one running shoe's details and lets the user set its size, mark or unmark it as retired,
 * or delete it. onCreate and onResume each start a background request using the shoe_id taken from
 * the launching intent. Replies return through requestHandler, where the message code picks the
 * branch: 215 fills the views and the usage pie chart, while 100, 223 and 225 read a JSON
 * "success" flag. The three confirmation popups share the popupWindow field, so every button and
 * touch handler closes whichever popup was opened last. retire_str and shoe_id2 are only filled by
 * a detail reply, and the retire popup and the comment screen read them.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface4.PickView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Shoes_details_01196A extends Activity implements OnClickListener {
	Context mContext;
	private LinearLayout return_linear;
	private LinearLayout runfriend_comment;
	private LinearLayout runshoes_notes,update_mileage;
	private LinearLayout size_choes,click_retire;
	private TextView use_lv,use_lva;
	private Button delete;
	private TextView length1,length,tv_shoe_size,retire;
	private ImageView shoe_photo;
	/**
	 * Replaced by getIntent() in onCreate and by a fresh Intent for each navigation in onClick.
	 */
	private Intent intent = new Intent();
	private PopupWindow popupWindow;
	private TextView shoe_brands,tv_baifenbi;
	private TextView shone_name,notes;
	/**
	 * shoe_id starts as "2", but onCreate overwrites it with the intent's "shoe_id" extra, and
	 * every request sends that value; shoe_id2 is the id returned in the detail reply and is
	 * passed only to the comment screen.
	 */
	private String shoe_id = "2",shoe_id2="";
	private String age = "";
	/**
	 * json and jsonObject keep the last code-100 reply.
	 */
	private String json = "";
	private String retire_str;//跑鞋是否标注退役
	private JSONObject jsonObject = null;
	List<String> mArrayList_shengao = new ArrayList<String>();
	private PieChart mPieChart;
	private MyDialog_01206 myDialog_01206;
	private Context context;
	private LinearLayout linear_editData;
	private DisplayImageOptions options;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoes_details_01196);
		
		// The loading dialog stays up until a detail reply with at least one item arrives; an
		// empty or null reply leaves it showing.
		myDialog_01206 = new MyDialog_01206(Shoes_details_01196A.this);
		myDialog_01206.show();
		
		
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);

		runfriend_comment = (LinearLayout) findViewById(R.id.runfriend_comment);
		runfriend_comment.setOnClickListener(this);
		
		runshoes_notes = (LinearLayout) findViewById(R.id.runshoes_notes);
		runshoes_notes.setOnClickListener(this);
		
		update_mileage = (LinearLayout) findViewById(R.id.update_mileage);
		update_mileage.setOnClickListener(this);
		
		size_choes = (LinearLayout) findViewById(R.id.size_choes);
		tv_baifenbi = (TextView) findViewById(R.id.tv_baifenbi);
		size_choes.setOnClickListener(this);
		
		click_retire = (LinearLayout) findViewById(R.id.click_retire);
		click_retire.setOnClickListener(this);
		
		
		tv_shoe_size = (TextView) findViewById(R.id.tv_shoe_size);
		
		use_lv = (TextView) findViewById(R.id.use_lv);
		use_lva = (TextView) findViewById(R.id.use_lva);
		
		delete = (Button) findViewById(R.id.delete);
		delete.setOnClickListener(this);
		
		length = (TextView) findViewById(R.id.length);
		length1 = (TextView) findViewById(R.id.length1);
		
		shoe_photo = (ImageView) findViewById(R.id.shoe_photo);
		
		shoe_brands = (TextView) findViewById(R.id.shoe_brands);
		shone_name = (TextView) findViewById(R.id.shone_name);
		notes = (TextView) findViewById(R.id.notes);
		retire = (TextView) findViewById(R.id.retire);
		
		mContext = (Context) this;
		intent = this.getIntent();
		shoe_id = intent.getStringExtra("shoe_id");
		
		
		
		// The request runs on its own thread and reports back by posting to requestHandler.
		UsersThread_01196A b = new UsersThread_01196A("shoes_details", new String[] {shoe_id}, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
	}

		
	/**
	 * Created while the activity is being constructed on the main thread, so handleMessage runs on
	 * the main looper and can touch views, while the requests run on their own threads.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				break;

			case 100:
				json = (String) msg.obj;
				try {
					jsonObject = new JSONObject(json);
					LogDetect.send(LogDetect.DataType.specialType, "鞋码成功_____： ", jsonObject.getString("success") );
					// The flag is compared as the string "1"; any other value shows the failure
					// toast, and a reply without the key throws JSONException, which is only
					// printed, so no toast appears.
					if (jsonObject.getString("success").equals("1")) {
						Toast.makeText(Shoes_details_01196A.this, "修改成功！", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(Shoes_details_01196A.this, "修改失败，请稍后再试", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
				
			case 215:
				// Only the first element of the list is read; any further items are ignored.
				ArrayList<Member_01196A> list215 = (ArrayList<Member_01196A>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "01196-跑鞋详情-list: ", list215);
				
				if(list215!=null&&list215.size()!=0){
					// An empty string and the literal text "null" both count as having no id,
					// which hides the comment row and the brand line.
					if(list215.get(0).getShoes_id().equals("")||list215.get(0).getShoes_id().equals("null")){
						runfriend_comment.setVisibility(View.GONE);
						shoe_brands.setVisibility(View.GONE);
					}else{
						runfriend_comment.setVisibility(View.VISIBLE);
						shoe_brands.setVisibility(View.VISIBLE);
					}
					shoe_id2 = list215.get(0).getShoes_id();
					// This is the only place the loading dialog is dismissed.
					myDialog_01206.dismiss();
					LogDetect.send(LogDetect.DataType.specialType, "01196-个人最佳LIST: ", list215);
					// With no length, the chart is drawn for 0 and tv_baifenbi keeps its previous
					// text.
					if(list215.get(0).getLength().equals("")||list215.get(0).getLength().equals("null") || list215.get(0).getLength()==null){
						initView(Float.valueOf(0));
					}else{
						// A length of "30" draws slices of 30 and 70, shows "30.0%" in the chart
						// centre (Float to string) and sets tv_baifenbi to "30%".
						initView(Float.valueOf(Float.parseFloat(list215.get(0).getLength())));
						tv_baifenbi.setText(list215.get(0).getLength()+"%");
					}
					if(list215.get(0).getRunshoes_notes().equals("")||list215.get(0).getRunshoes_notes().equals("null") || list215.get(0).getRunshoes_notes()==null){
						notes.setText("");
					}else{
						notes.setText(list215.get(0).getRunshoes_notes());
					}					
					retire_str = list215.get(0).getRetire();
					// Only "0" counts as not retired; any other value shows the retired notice.
					// The retire popup also tests retire_str against "0".
					if(list215.get(0).getRetire().equals("0")){
						retire.setText("");
					}else{
						retire.setText("此跑鞋已被标注为退役");
					}
					if(list215.get(0).getShoe_brands().equals("")||list215.get(0).getShoe_brands().equals("null") || list215.get(0).getShoe_brands()==null){
						shoe_brands.setText("自定义跑鞋");
					}else{
						shoe_brands.setText(list215.get(0).getShoe_brands());
					}
					if(list215.get(0).getShone_name().equals("")||list215.get(0).getShone_name().equals("null")  || list215.get(0).getShone_name()==null){
						shone_name.setText("暂无记录");
					}else{
						shone_name.setText(list215.get(0).getShone_name());
					}
					// A value containing "http" is loaded as given; otherwise it is treated as a
					// file name and appended to a fixed image path on the server.
					if(list215.get(0).getShoe_photo().contains("http")){
						ImageLoader.getInstance().displayImage(list215.get(0).getShoe_photo(),shoe_photo, options);
					}else{
						ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list215.get(0).getShoe_photo(),shoe_photo, options);
					}
					LogDetect.send(LogDetect.DataType.specialType, "01196-尺码选择: ", list215.get(0).getShoe_label());
					tv_shoe_size.setText(list215.get(0).getShoe_label());
					
					// One decimal digit with DecimalFormat's default half-even rounding: a length
					// of "19" gives 19 / 9.5 = 2.0, shown as "2.0", and "20" gives 2.105..., shown
					// as "2.1".
					DecimalFormat    df   =new  DecimalFormat("0.0");
					if(list215.get(0).getLength().equals("")||list215.get(0).getLength().equals("null") || list215.get(0).getLength()==null){
						use_lv.setText("暂无记录");		
					}else{
						use_lv.setVisibility(View.VISIBLE);
						use_lva.setVisibility(View.VISIBLE);
						double dous = Double.parseDouble(list215.get(0).getLength())/9.5;
						use_lv.setText(df.format(dous));		
					}
					
				}else{
					// The loading dialog is not dismissed on this path.
					Toast.makeText(Shoes_details_01196A.this, "网络问题，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				
				break;
				
			case 223:// 跑鞋删除
				String json2 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "Runshoes_update_01196A——备注", json2);
				if (json2 != null) {
					try {
						JSONObject js = new JSONObject(json2);
						// On success the screen closes, since the shoe no longer exists.
						if (js.getString("success").equals("1")) {
							Toast.makeText(Shoes_details_01196A.this, "删除完成!", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(Shoes_details_01196A.this, "删除失败!", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
				
			case 225: //标注退役
				// This local string hides the retire TextView field inside this case.
				String retire = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "update_retire_01196A——标注退役", retire);
				if (retire != null) {
					try {
						JSONObject js = new JSONObject(retire);
						if (js.getString("success").equals("1")) {
							Toast.makeText(Shoes_details_01196A.this, "修改成功!", Toast.LENGTH_SHORT).show();
							// On success the screen closes; the retired notice is not refreshed
							// here.
							finish();
						} else {
							Toast.makeText(Shoes_details_01196A.this, "网络问题，请稍后重试!", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
	};
	/**
	 * Draws a two-slice ring: the given percentage and the rest up to 100.
	 */
	private void initView(Float f_baifenbi) {
		mPieChart = (PieChart) findViewById(R.id.mPieChart);
		mPieChart.setVisibility(View.VISIBLE);

		// The library turns slice values into shares of the total; since the two entries always
		// sum to 100, the shares equal the raw values.
		mPieChart.setUsePercentValues(true);
		mPieChart.getDescription().setEnabled(false);

		mPieChart.setDragDecelerationFrictionCoef(0);
		mPieChart.setCenterText(f_baifenbi+"%");
		mPieChart.setCenterTextColor(Color.parseColor("#ffffff"));
		mPieChart.setCenterTextSize(25);

		mPieChart.setExtraOffsets(0, 0, 0, 0);


		mPieChart.setDrawHoleEnabled(true);
		mPieChart.setHoleColor(Color.parseColor("#29282F"));

		mPieChart.setTransparentCircleColor(Color.WHITE);
		mPieChart.setTransparentCircleAlpha(10);	

		// A 90% hole leaves a thin ring around the centre text.
		mPieChart.setHoleRadius(90f);
		mPieChart.setDrawCenterText(true);

		mPieChart.setRotationAngle(0);
		// enable rotation of the chart by touch
		mPieChart.setRotationEnabled(true);
		mPieChart.setHighlightPerTapEnabled(true);

		ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
		entries.add(new PieEntry(f_baifenbi, ""));
		// Example: 30 gives slices 30 and 70. A value above 100 would make this slice negative.
		entries.add(new PieEntry(100.0f - f_baifenbi, ""));
		
			
		setData(entries);
		// Animates the slices in over 1400 ms.
		mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

		Legend l = mPieChart.getLegend();
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		l.setOrientation(Legend.LegendOrientation.VERTICAL);
		l.setDrawInside(false);
		// The legend is turned off, so the placement settings above have no visible effect.
		l.setEnabled(false);

	}

	/**
	 * Builds the data set for the ring and attaches it to mPieChart, which must already be
	 * assigned by initView(Float).
	 */
	private void setData(ArrayList<PieEntry> entries) {
		PieDataSet dataSet = new PieDataSet(entries, "");

		dataSet.setSliceSpace(3);
		dataSet.setSelectionShift(5);

		ArrayList<Integer> colors = new ArrayList<Integer>();

		// Colours are assigned in entry order, so the dark colour marks the used share and the
		// light colour marks the remainder.
		colors.add(Color.parseColor("#3F3F3F"));  //深色
		colors.add(Color.parseColor("#1CC1E2"));  //浅色

		
		dataSet.setColors(colors);

		dataSet.setValueLinePart1OffsetPercentage(80.f);
		dataSet.setValueLinePart1Length(0.2f);
		dataSet.setValueLinePart2Length(0.4f);
		dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

		PieData data = new PieData(dataSet);
		// Formats slice values as percentages with PercentFormatter.
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.BLACK);
		mPieChart.setData(data);

		//不需要高亮
		mPieChart.highlightValues(null);

		List<? extends IDataSet<?>> dataSets = mPieChart.getData().getDataSets();
		for (IDataSet<?> iSet : dataSets) {

			// Inverts each set's value drawing; with the library's default of drawing values, this
			// hides the slice labels.
			iSet.setDrawValues(!iSet.isDrawValuesEnabled());

		}
		mPieChart.invalidate();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
			
		case R.id.runfriend_comment:
			intent = new Intent();
			intent.setClass(this, Runfriend_comment_01196A.class);
			// The comment screen receives the id from the detail reply, while the notes and
			// mileage screens below receive the intent's id.
			intent.putExtra("shoe_id", shoe_id2);
			startActivity(intent);
			break;
			
		case R.id.runshoes_notes:
			intent = new Intent();
			intent.setClass(this, Runshoes_notes_01196A.class);
			intent.putExtra("shoe_id", shoe_id);
			startActivity(intent);
			break;
			
		case R.id.update_mileage:
			intent = new Intent();
			intent.setClass(this, Runshoes_update_01196A.class);
			// Passes the current text of length1 as the mileage.
			intent.putExtra("mileage", length1.getText().toString());
			intent.putExtra("shoe_id", shoe_id);
			startActivity(intent);
			break;
			
		case R.id.size_choes:
			showPopupspWindow_shoes_size(v);
			break;
			
		case R.id.click_retire:
			showPopupspWindow_tuichu(v);
			break;
			
		case R.id.delete:
			showPopupspWindow(v);
			break;
			
		default:
			break;
		}
	}

	private void initView() {
		linear_editData = (LinearLayout) findViewById(R.id.linear_editData);
	}
	/**
	 * Confirmation popup for toggling the retired mark. It reads retire_str, which is set only by
	 * a detail reply, so it expects that reply to have arrived.
	 */
	private void showPopupspWindow_tuichu(View arg0) {
		LogDetect.send(LogDetect.DataType.specialType, "标注退役01196:", "弹出框======");
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = LayoutInflater.from(mContext).inflate(
                R.layout.a_isretire, null);
    	TextView content_retire = (TextView)layout.findViewById(R.id.content_retire);
        // "0" asks whether to mark the shoe as retired; any other value asks whether to remove the
        // mark.
        if(retire_str.equals("0")){
        	content_retire.setText("确定标注退役此跑鞋？");
        }else{
        	content_retire.setText("确定取消此退役跑鞋标注？");
        }
        
        
        TextView queding = (TextView) layout.findViewById(R.id.queding);
        queding.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        	 // Both directions send the same "update_retire" request carrying only the
		        	 // shoe id; nothing tells the server which direction was chosen.
		        	 String[] params = { shoe_id };	             
		        	 LogDetect.send(LogDetect.DataType.specialType, "标注退役跑鞋_01196A：", params);
		             UsersThread_01196A b = new UsersThread_01196A("update_retire", params, requestHandler);
		             Thread thread = new Thread(b.runnable);
		             thread.start();				
					popupWindow.dismiss();
			}
		});
        
        

        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Height is raised to MATCH_PARENT after construction, so the popup fills the screen and
        // catches taps anywhere.
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);

        // The popup is MATCH_PARENT wide and centred.
        popupWindow.showAtLocation(arg0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);  
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        
       // Touches on the popup's own background, not taken by a child view, close it. Returning
       // false lets the event carry on.
       layout.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
	}
	/**
	 * Bottom sheet asking the user to confirm deletion. "shanchu" sends the delete request and
	 * "quxiao" only closes the sheet.
	 */
	@RequiresApi(api = Build.VERSION_CODES.ECLAIR)
	public void showPopupspWindow(View parent) {
		LayoutInflater layoutInflater = (LayoutInflater) Shoes_details_01196A.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01196A：", "弹出框1布局开始");
        final View layout = layoutInflater.inflate(
                R.layout.a_delete_runshoes_01196, null);
        LinearLayout shanchu = (LinearLayout)layout.findViewById(R.id.shanchu);
        shanchu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        	 String[] params = { shoe_id };	             
		        	 LogDetect.send(LogDetect.DataType.specialType, "Runshoes_delete_01196A——删除我的跑鞋 paramsMap：", params);
		             // The reply comes back through requestHandler, where the delete branch closes
		             // the activity on success.
		             UsersThread_01196A b = new UsersThread_01196A("delete_myshoes", params, requestHandler);
		             Thread thread = new Thread(b.runnable);
		             thread.start();					
					popupWindow.dismiss();
			}
		});
        LinearLayout quxiao = (LinearLayout)layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});

        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);

        popupWindow.setAnimationStyle(R.style.mystyle);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window to 40% opacity while the popup is open; the dismiss
		// listener below sets it back to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		// 为PopupWindow设置背景图
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int popupWidth = manager.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		// 设置显示的位置
		popupWindow.showAtLocation(parent,
				Gravity.BOTTOM, 0, 0);
		// Every way of closing the popup (the buttons, a touch on the background, back) passes
		// through here, so the dim is always undone.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			// 在dismiss中恢复透明度
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
	}
	private String address;
	/**
	 * Hold the two picker selections for the size dialog; "--" means nothing chosen. Both are
	 * reset each time the dialog opens.
	 */
	private String sh1="--", sh2="--";
	/**
	 * Two linked pickers: choosing in the first reloads the second with the matching options, and
	 * confirming sends the combined label as the shoe size.
	 */
	private void showPopupspWindow_shoes_size(View parent) {
		sh1="--";
		sh2="--";
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.shoes_size_choose_01165, null);
		PickView minute_pv = (PickView) layout.findViewById(R.id.minute_pvl);
		final PickView minute_pv1 = (PickView) layout.findViewById(R.id.minute_pvl1);
		List<String> mDataList = new ArrayList<>();
		mDataList = HelpManager_01165A.getsheng();
		// A "--" entry is inserted at index 2 and preselected so the picker opens on a blank
		// choice; this needs the list to have at least two entries.
		mDataList.add(2, "--");
		minute_pv.setData(mDataList);
		minute_pv.setSelected(2);
		minute_pv.setOnSelectListener(new PickView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				// A real choice stores sh1, clears sh2 and rebuilds the second picker from
				// HelpManager_01165A.getshi with its own "--" at index 2; choosing "--" only
				// clears sh1.
				if (!text.toString().equals("--")) {
					sh1 = text.toString();
					sh2 = "--";
					List<String> mDataL = new ArrayList<>();
					mDataL = HelpManager_01165A.getshi(text);
					mDataL.add(2, "--");
					minute_pv1.setData(mDataL);
					minute_pv1.setSelected(2);
				} else {
					sh1 = "--";
				}
			}
		});
		// Until the first picker changes, the second offers only "--".
		List<String> mDataList1 = new ArrayList<>();
		mDataList1.add("--");
		minute_pv1.setData(mDataList1);
		minute_pv1.setSelected(0);
		minute_pv1.setOnSelectListener(new PickView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				sh2 = text;
			}
		});
		TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel1);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure1);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "X" and "Y" give "X Y"; if either part is "--" or the text contains "不限", an
				// empty string is displayed and sent instead.
				address = sh1 + " " + sh2;
				if (address.contains("不限") || address.contains("--")) {
					address = "";
				}
				
				// The label is shown at once, before the server answers; the reply only triggers a
				// toast.
				tv_shoe_size.setText(address);
				String[] params = { shoe_id,address };	
				// This submission goes through UsersThread_01165A, unlike the other requests, and
				// its reply returns through the same requestHandler.
				UsersThread_01165A b = new UsersThread_01165A("shoes_size_submit", params, requestHandler);
				Thread thread = new Thread(b.runnable);
				thread.start();	
				popupWindow.dismiss();
			}
		});

		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		// Same dimming as the delete sheet, undone in the dismiss listener below.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
	}
	
	/**
	 * Runs after onCreate as well as on each return to the front, so the first launch sends a
	 * second details request right after the one from onCreate. A return from the notes, mileage
	 * or comment screens also reloads the data.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		UsersThread_01196A b = new UsersThread_01196A("shoes_details", new String[] {shoe_id }, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
	}
}
