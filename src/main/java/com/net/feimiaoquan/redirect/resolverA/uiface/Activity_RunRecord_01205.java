/*
 * Lists the current user's running records grouped by month and, unless opened to pick a record,
 * shows a summary header above them. The "is_select" flag is read before super.onCreate, so it is
 * already set when the base class runs its setup. monthCallback fills the month list. A handler
 * message 66464 carries a month row index; the screen stores that month in date and opens a bottom
 * popup whose DataListMoudle pages records through RunRecordModel. In select mode, a tap on a
 * record returns that bean to the caller with RESULT_OK. A result for request 20511 updates the
 * smile and shoe of the record last tapped.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.interface4.ExpressionUtil;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.util.DensityUtil;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecordMonth_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecord_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_RunRecord_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_RunRecord_Year_Month_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.RunRecordModel;
import com.net.feimiaoquan.redirect.resolverA.interface3.RunRecordMonthModel;
import com.net.feimiaoquan.redirect.resolverA.interface3.SportRecordAllModel;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import java.util.HashMap;
import java.util.List;

public class Activity_RunRecord_01205 extends BaseActivity implements DataListMoudle.IMoudleDataListener, RunRecordDataView_01205.IPageEventsListener {

    private ImageView back;
    private ListView record_month;
    private Adapter_RunRecord_Year_Month_01205 yearMonAdapter;
    private List<Bean_RunRecordMonth_01205> yearMonList;
    /**
     * Maps a view id to its DataViewBean. findAdd fills it and setDatas reads it, so setDatas
     * needs findAdd to have run for that id first.
     */
    private HashMap<Integer, DataViewBean> dataViews = new HashMap<>();
    private RunRecordDataView_01205 headDataViewManager;

    private TextView tongji;

    private View head_data_view;
    /**
     * When true, the screen picks a record for the caller. The header is hidden, and the
     * statistics button is made INVISIBLE, so it still takes up its space.
     */
    private boolean selecte;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        selecte = getIntent().getBooleanExtra("is_select", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_run_record_month_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
    }

    @Override
    protected void initUI() {
        record_month = (ListView) findViewById(R.id.record_month);
        back = (ImageView) findViewById(R.id.back);
        tongji = (TextView) findViewById(R.id.tongji);
        head_data_view = findViewById(R.id.head_data_view);
        if (selecte) {
            head_data_view.setVisibility(View.GONE);
            tongji.setVisibility(View.INVISIBLE);
        } else {
            // headDataViewManager exists only outside select mode, and initData uses it only
            // behind the same check.
            headDataViewManager = new RunRecordDataView_01205(head_data_view);
            headDataViewManager.initUi();
        }

    }

    @Override
    protected void initData() {

        if (!selecte) {
            headDataViewManager.initListener();
            headDataViewManager.setPageEventsListener(this);
            headDataViewManager.setViewRunWinLoseShow(true);

            // The summary request is sent only when the header is shown, while the month list is
            // always requested.
            presenter.getData(SportRecordAllModel.class,
                    new String[]{com.net.feimiaoquan.classroot.util.Util.userid}, headDataCallback);
        }

        presenter.getData(RunRecordMonthModel.class,
                new String[]{com.net.feimiaoquan.classroot.util.Util.userid}, monthCallback);


    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tongji.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tongji:
                openActivity(Activity_RunRecord_TongJi_01205.class);
                break;
        }
    }

    /**
     * This code is given to the record adapter in select mode and is handled in
     * onHandleOtherMessage.
     */
    private static final int CODE_RECORD_SELECTED = 21420;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        // This path uses recordAdapter, which exists only while the popup is open, because
        // dismissing the popup sets it to null.
        if (requestCode == 20511) {
            int postion = recordAdapter.getLastClickPosition();
            Bean_RunRecord_01205 bean = recordAdapter.getBean(postion);
            if (data.hasExtra("smile")) {
                int smileState = data.getIntExtra("smile", 0);
                bean.setSmile(smileState);
            }
            // The shoe changes only when both the name and the image extras are present, so the
            // two always change together.
            if (data.hasExtra("run_shoe_name") && data.hasExtra("run_shoe_img")) {
                bean.setShoe_photo(data.getStringExtra("run_shoe_img"));
                bean.setShone_name(data.getStringExtra("run_shoe_name"));
            }
            recordAdapter.notifyDataSetChanged();
        }

    }

    ICallback monthCallback = new ICallback() {
        @Override
        public void onSuccess(Object object) {
            Activity_RunRecord_01205.this.yearMonList = (List<Bean_RunRecordMonth_01205>) object;

            // runOnUiThread makes sure the ListView gets its adapter on the main thread, whatever
            // thread delivers the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    yearMonAdapter = new Adapter_RunRecord_Year_Month_01205(Activity_RunRecord_01205.this, yearMonList, handler);
                    record_month.setAdapter(yearMonAdapter);
                }
            });

        }

        @Override
        public void onFailure(String msg) {

            showLong(msg);
        }

        @Override
        public void onError() {

            showLong("网络不佳，请稍后重试！");
        }

        @Override
        public void onComplete() {

        }
    };

    ICallback headDataCallback = new ICallback() {
        @Override
        public void onSuccess(Object object) {
            LogDetect.send("跑步记录详情 ： ", object);
            JSONObject jsonObject = (JSONObject) object;
            JSONArray array = jsonObject.getJSONArray("list");

            // Expected layout: list[0].list[0] holds the totals, and list[1].list holds per-type
            // counts, each with a "type" and a "cishu" field.
            JSONObject jsonObject1 = array.getJSONObject(0).getJSONArray("list").getJSONObject(0);
            JSONArray countArray = array.getJSONObject(1).getJSONArray("list");


            final float all_mileage = Util.stringToFloat(jsonObject1.getString("all_mileage"));  //有效跑步里程
            final float zongshichang = Util.stringToFloat(jsonObject1.getString("zongshichang")); // 有效跑步时长
            final int consume = Util.stringToInt(jsonObject1.getString("consume"));  //总消耗能量
            final float paoliang = Util.stringToFloat(jsonObject1.getString("paoliang")); //总跑量
            final String peisu = jsonObject1.getString("peisu"); //配速

            final int feibi = jsonObject1.getIntValue("feibi");
            final int pbfail = jsonObject1.getIntValue("pbfail"); // 能量争夺PK失败次数
            final String power_rating = jsonObject1.getString("power_rating"); // 等级
            final int jzfail = jsonObject1.getIntValue("jzfail"); // 能量卷轴失败次数
            final int jzwin = jsonObject1.getIntValue("jzwin");   //能量卷轴胜利次数
            final int pbwin = jsonObject1.getIntValue("pbwin"); //  能量争夺PK胜利次数

            // The count text follows the fixed order of titles. Types missing from the response
            // are skipped, and types not in titles are ignored. Example: with 5 for the first
            // title and 3 for the second, the text is the first title, 5 and "次", then four
            // spaces, then the second title, 3 and "次".
            String[] titles = {"户外跑", "室内跑", "健走户外", "健走室内", "骑行"};
            StringBuilder sb = new StringBuilder();
            HashMap<String, Integer> datas = new HashMap<>();
            for (int i = 0, iMax = countArray.size(); i < iMax; i++) {
                JSONObject json = countArray.getJSONObject(i);
                // If a type appears twice, the later count replaces the earlier one.
                datas.put(json.getString("type"), json.getInteger("cishu"));
            }
            for (String title : titles) {
                if (datas.containsKey(title)) {
                    if (sb.length() > 0) {
                        sb.append("    ");
                    }
                    sb.append(title).append(datas.get(title)).append("次");
                }
            }
            final String detailsStr = sb.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Numbers are turned into text by string concatenation, so a float total of 12
                    // is shown as "12.0".
                    headDataViewManager.setRecordData(""+zongshichang,
                            ""+consume, ""+paoliang, ""+feibi, ""+peisu,
                            ""+all_mileage);
                    headDataViewManager.setCountDetial(detailsStr);
                    headDataViewManager.setLevel(power_rating);
                    headDataViewManager.setWinLoseData(""+jzwin,""+jzfail,""+pbwin,""+pbfail);
                }
            });


        }

        @Override
        public void onFailure(String msg) {

            showLong(msg);
        }

        @Override
        public void onError() {

            showLong("网络不佳，请稍后重试！");
        }

        @Override
        public void onComplete() {

        }
    };

    private Adapter_RunRecord_01205 recordAdapter = null;
    PopupWindow popupWindow;

    void showRecordPop(View anchorView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_run_record_01205, null);

        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout list = (LinearLayout) contentView.findViewById(R.id.listData);
        // Each popup gets a new DataListMoudle. show() loads pages through onRequestData using the
        // current date, and createAdapter stores the new record adapter.
        recordListData = new DataListMoudle(this, list, this);
        recordListData.show();

        // The popup height is the screen height in dp minus 65; for example, a 640 dp screen gives
        // 575 dp, which is then converted to pixels. The last argument, true, makes the popup
        // focusable.
        float windowHeightDp = DensityUtil.getScreenHeightDp(this) - 65f;

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, windowHeightDp), true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing all three references means the next month opens with a fresh list and
                // adapter.
                Activity_RunRecord_01205.this.recordAdapter = null;
                popupWindow = null;
                recordListData = null;
            }
        });
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

    }


    String date = "";
    DataListMoudle recordListData;

    void onHandleMessage(Message msg) {
        if (msg.what == 66464) {
            // msg.obj must be an Integer, because it is unboxed here.
            int idx = (int) msg.obj;
            Bean_RunRecordMonth_01205 bean = yearMonAdapter.getBean(idx);
            // date must be set before the popup opens, because onRequestData sends it with every
            // page request.
            date = bean.getMonth();
            showRecordPop(record_month);
        }

    }

    void setDatas(int resId, String unit, String data, String title) {
        dataViews.get(resId).setData(unit, data, title);
    }

    void findAdd(int resId, int dataTvIdx, int titleIdx) {
        dataViews.put(resId, find(resId, dataTvIdx, titleIdx));
    }

    void findAdd(int resId) {
        dataViews.put(resId, find(resId));
    }

    /**
     * The value and title views are the children of the ViewGroup at the given indices; the
     * one-argument form uses child 0 for the value and child 1 for the title.
     */
    DataViewBean find(int resId, int dataTvIdx, int titleIdx) {
        return new DataViewBean((ViewGroup) findViewById(resId), dataTvIdx, titleIdx);
    }

    DataViewBean find(int resId) {
        return find(resId, 0, 1);
    }


    class DataViewBean {
        private TextView tvData;
        private TextView tvTitle;


        public DataViewBean(ViewGroup root) {
            this(root, 0, 1);
        }

        public DataViewBean(ViewGroup root, int dataTvIdx, int titleIdx) {
            tvData = (TextView) root.getChildAt(dataTvIdx);
            tvTitle = (TextView) root.getChildAt(titleIdx);
        }

        public void setData(String unit, String data, String title) {
            // The unit is appended after the value, and the styled range runs from data.length()
            // to the end. For example, "5.2" with "km" gives "5.2km", and characters 3 to 5 are
            // styled.
            String tStr = data + unit;
            if (unit != null && unit.length() > 0) {
                // the unit is drawn at a third of the value's text size
                ExpressionUtil.setTextStyle(tvData, Math.round(tvData.getTextSize() * 0.3333F),
                        tStr, data.length(), tStr.length());
            } else {
                tvData.setText(tStr);
            }
            tvTitle.setText(title);
        }
    }

    @Override
    public int getRequestCode() {
        return 21421;
    }

    @Override
    public void onRequestData(int page, Handler handler) {
        // The request sends the user id, the page number as text, and the selected month. On
        // success the raw result goes back to the module's handler under getRequestCode(), which
        // is 21421.
        presenter.getData(RunRecordModel.class,
                new String[]{com.net.feimiaoquan.classroot.util.Util.userid, "" + page, date}, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                handler.sendMessage(handler.obtainMessage(getRequestCode(), object));
            }

            @Override
            public void onFailure(String msg) {
                showLong(msg);
            }

            @Override
            public void onError() {
                showLong("网络不佳，请稍后重试！");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView(int type) {
        View view = null;
        switch (type) {
            case 0:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list_01205, null);
                break;
            case 1:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_jiazaizhong, null);
                break;
            case 2:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_end, null);
                break;
        }
        return view;
    }

    @Override
    public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List datas, Handler handler) {
        // recordAdapter is kept for onActivityResult and is cleared when the popup is dismissed.
        // In select mode it gets CODE_RECORD_SELECTED, so taps come back to onHandleOtherMessage.
        recordAdapter = new Adapter_RunRecord_01205(context, datas, handler);
        if (selecte) {
            recordAdapter.setSelectedCallbackCode(CODE_RECORD_SELECTED);
        }
        return recordAdapter;
    }

    @Override
    public void onHandleOtherMessage(Message msg) {
        if (msg.what == CODE_RECORD_SELECTED) {
            Bean_RunRecord_01205 bean = (Bean_RunRecord_01205) msg.obj;
            Intent intent = new Intent();
            // The bean is passed as an Intent extra, which the compiler accepts only for a
            // Serializable or Parcelable type.
            intent.putExtra("select_bean", bean);
            setResult(RESULT_OK, intent);
            // Dismissing the popup before finishing also clears recordAdapter and recordListData
            // through the dismiss listener.
            popupWindow.dismiss();
            finish();
        }

    }


    @Override
    public void onShare() {

    }

    @Override
    public void onChangeSport(String sportType) {

    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED, so a caller that opened this screen to pick a
        // record gets no bean.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
