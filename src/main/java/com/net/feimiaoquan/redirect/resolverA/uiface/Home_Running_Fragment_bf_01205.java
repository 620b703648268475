/*
 * Drives the running home screen: it binds the stat labels and buttons, sets up walk/run/bike
 * toggles, and asks the server for the user's run summary. onCreateView inflates the layout
 * itself, calls initView, then starts a "run_info_search" request with the user id on a new
 * thread. NetHandler passes each reply to the fragment's handleMessage, which parses a 205001
 * reply as a JSON array and fills the labels from its first element. Taps on the unselected toggle
 * views go through onClick to setSelectedIndex. The start button opens Activity_Running_01205.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseFragment;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_Running_Fragment_bf_01205 extends BaseFragment implements View.OnClickListener {

    private View mBaseView;
    private TextView wendu,air;
    private Button qiandao,date;
    private TextView totalDistance;
    private TextView totalTimeText;
    private TextView todayNum;
    private TextView daka;
    private TextView numFeibi;
    private TextView zhanliText;
    private Button startButton;
    private LinearLayout feibiButton;
    private LinearLayout diyButton;

    /**
     * The title above the today figure; onSelectRun sets its text.
     */
    private TextView todayNumTitle;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_home_running, null);
        initView();
        initRunHistoryData();
        return mBaseView ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_running;
    }

    @Override
    protected void initUI(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void destroyViewAndThing() {

    }

    /**
     * mBaseView must be inflated before this runs, because findView reads it. initSelectableList
     * comes last because its simulated click reaches onSelectRun, which uses todayNumTitle.
     */
    private void initView()
    {
        wendu = findView(R.id.wendu);
        air = findView(R.id.air);

        qiandao = findAndBind(R.id.btnQiandao);
        date = findAndBind(R.id.btnDate);

        totalDistance = findView(R.id.distance);
        totalTimeText = findView(R.id.totalTime);
        todayNum = findView(R.id.steps);

        todayNumTitle = findView(R.id.stepsTitle);

        daka = findView(R.id.power);
        numFeibi = findView(R.id.numFeibi);

        zhanliText = findView(R.id.zhanliText);

        startButton =  findAndBind(R.id.buttonStart);
        feibiButton = findAndBind(R.id.feibi);

        diyButton = findAndBind(R.id.lvDIY);

        initSelectableList();
    }

    /**
     * Pairs a "selected" view and an "unselected" view, only one of which is visible at a time.
     * Only the unselected view gets the click listener, so tapping the selected view does nothing.
     */
    public static class SelectableBean{
        private View selecteView;
        private boolean isSelect;
        private View unselecteView;

        /**
         * Called after every setSelecte when it is non-null.
         */
        private IOnSelectStateChanged onChange;

        public SelectableBean(@NonNull View select, @NonNull View unselect, View.OnClickListener onClick, boolean isSelect)
        {
            selecteView = select;
            unselecteView = unselect;

            unselecteView.setOnClickListener(onClick);

            // Applies the starting visibility through the same path used later.
            setSelecte(isSelect);
        }
        public void setSelecte(boolean isSelect)
        {
            this.isSelect = isSelect;

            if(this.isSelect){
                selecteView.setVisibility(View.VISIBLE);
                unselecteView.setVisibility(View.GONE);
            }
            else{
                selecteView.setVisibility(View.GONE);
                unselecteView.setVisibility(View.VISIBLE);

            }

            if(onChange != null)
                onChange.onStateChange(this.isSelect);
        }
    }

    public interface IOnSelectStateChanged{
        void onStateChange(boolean isSelected);
    }

    /**
     * The list position is the selection index: 0 is walk, 1 is run, 2 is bike, matching both
     * onSelected and onClick.
     */
    private List<SelectableBean> selectableBeanList = new ArrayList<>();

    private void initSelectableList()
    {
        SelectableBean bean;
        // Clearing first keeps a second call from adding duplicate entries.
        selectableBeanList.clear();
        bean = new SelectableBean(findView(R.id.walkSel), findView(R.id.walkUnsel), this, false);
        selectableBeanList.add(bean);
        bean = new SelectableBean(findView(R.id.runSel), findView(R.id.runUnsel), this, false);
        selectableBeanList.add(bean);
        bean = new SelectableBean(findView(R.id.bikeSel), findView(R.id.bikeUnsel), this, false);
        selectableBeanList.add(bean);

        // The default choice, run, goes through the same onClick path as a user tap, so the
        // selection state and the title label are set the same way.
        selectableBeanList.get(1).unselecteView.performClick();
    }

    private void initRunHistoryData(){
        String url = "run_info_search";
        String[] parms = {Util.userid};
        UsersThread_Run_01205 usersThread = new UsersThread_Run_01205(url, parms, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * -1 means nothing is selected yet, so the first setSelectedIndex has nothing to deselect.
     */
    private int selectedIndex = -1;

    /**
     * Example: going from 1 to 0 hides run's selected view, shows walk's selected view, stores 0,
     * and then runs onSelectWalk. idx is not range-checked, so it must be 0 to 2.
     */
    private void setSelectedIndex(int idx)
    {
        if(selectedIndex >= 0 && selectedIndex < selectableBeanList.size())
        {
            selectableBeanList.get(selectedIndex).setSelecte(false);
        }
        selectableBeanList.get(idx).setSelecte(true);
        selectedIndex = idx;

        onSelected();
    }

    /**
     * Dispatches on the stored index rather than on a parameter, so setSelectedIndex must store
     * the index before calling this.
     */
    void onSelected()
    {
        switch (selectedIndex)
        {
            case 0:
                onSelectWalk();
                break;
            case 1:
                onSelectRun();
                break;
            case 2:
                onSelectBike();
                break;
        }
    }


    void onSelectWalk()
    {

    }

    void onSelectRun()
    {
        todayNumTitle.setText("今日里程");
    }

    void onSelectBike()
    {

    }

    @Override
    public void onClick(View view) {

        // btnQiandao, btnDate, feibi and lvDIY are bound through findAndBind but have no case
        // here, so taps on them fall through with no effect.
        switch (view.getId())
        {
            case R.id.walkUnsel:
                setSelectedIndex(0);
                break;
            case R.id.runUnsel:
                setSelectedIndex(1);
                break;
            case R.id.bikeUnsel:
                setSelectedIndex(2);
                break;
            case R.id.buttonStart:
            {
                Intent intent = new Intent(getActivity(), Activity_Running_01205.class);
                startActivity(intent);
            }
                break;
        }
    }

    /**
     * The result is cast to whatever T the caller assigns it to, so a type mismatch throws
     * ClassCastException at that call site.
     */
    private <T extends View> T findView(int id)
    {
        return mBaseView.findViewById(id);
    }

    /**
     * Every view found this way sends its clicks to this fragment's onClick.
     */
    private <T extends View> T findAndBind(int id)
    {
        T v = findView(id);
        v.setOnClickListener(this);
        return v;
    }

    Handler handler = new NetHandler();

    /**
     * This forwards each message to the fragment's own handleMessage, so the parsing code can use
     * the fragment's views directly.
     */
    private class NetHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            Home_Running_Fragment_bf_01205.this.handleMessage(msg);
        }
    }

    private void handleMessage(Message msg)
    {
        // Messages with any other what value are ignored.
        if(msg.what == 205001)  {
            String jsonStr = (String)msg.obj;

            if (jsonStr != null && !jsonStr.equals("")) {
                try {

                    JSONArray jArray = new JSONArray(jsonStr);
                    // Only the first object of the array is read. An empty array is logged and
                    // leaves the labels unchanged.
                    if (jArray.length() > 0) {
                        JSONObject jobj = jArray.getJSONObject(0);
                        zhanliText.setText(jobj.getString("power_rating"));
                        // "0.00" always prints two decimals and a leading zero below 1: 3.456
                        // becomes "3.46" and 0.5 becomes "0.50". "0.000" does the same with three
                        // decimals.
                        DecimalFormat format2 = new DecimalFormat("0.00");
                        DecimalFormat format3 = new DecimalFormat("0.000");
                        double todyNum = jobj.getDouble("now_sum_mileage");
                        todayNum.setText(format2.format(todyNum) + "公里");
                        totalTimeText.setText(jobj.getString("sum_time") + "小时");
                        double col = jobj.getDouble("kaluli");
                        // Math.round gives a whole number of kilocalories; for example, 152.5
                        // becomes 153.
                        daka.setText(Math.round(col) + "大卡");
                        double distanceDouble = jobj.getDouble("sum_mileage");
                        totalDistance.setText(format3.format(distanceDouble));
                        numFeibi.setText(jobj.getString("fly_currency") + "飞币");
                    }
                    else
                        LogDetect.send(LogDetect.DataType.exceptionType, "01205 : EXCEPTION :  ", "接收到服务端发过来的数据，数据为空！");

                } catch (JSONException e) {
                    // A missing key or a non-numeric value stops the parsing partway, and labels
                    // set before that point keep their new text.
                    e.printStackTrace();
                    LogDetect.send(LogDetect.DataType.exceptionType, "01205 : EXCEPTION :  ", e);
                }
            }
            else
            {
                LogDetect.send(LogDetect.DataType.exceptionType, "01205 : EXCEPTION :  ", "接收到服务端发过来的数据，数据为空字符串！");
            }
        }
    }
}
