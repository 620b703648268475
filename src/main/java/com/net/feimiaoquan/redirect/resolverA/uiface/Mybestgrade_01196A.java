/*
 * Shows a user's personal best records as eight rows, each pairing a value with an end time, plus
 * a list. The user id comes from the launching intent's "user_id" extra and falls back to the
 * global Util.userid. Loading starts in onResume through init rather than in onCreate, so the
 * screen refetches each time it returns to the foreground. The background request reports to
 * requestHandler, which fills the eight rows from code 210 and sets the list adapter from code
 * 203. A return row finishes the activity.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.Mybestgrade_list_01165;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;

import java.util.ArrayList;

public class Mybestgrade_01196A extends Activity implements View.OnClickListener {
    private Context context;
    private ListView listview_best;
    private ImageView image, image1, image2, image3, image4, image5;
    private RelativeLayout competition_name0, competition_name1, competition_name2, competition_name3, competition_name4,
            competition_name5, competition_name6, competition_name7;
    private TextView longestmile, longesttime, fastlinear, fastminkm, fasttime5, fasttime10, fasttimehalfmara, fasttimefullmara;
    private TextView textView0, textView1, textView2, textView3, textView4, textView5, textView6, textView7;
    private Intent intent = new Intent();
    private String user_id;
    private LinearLayout return_linear;

    //handler对象
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 is accepted and ignored.
                case 0:
                    break;

                case 203:
                    // Code 203 carries an ArrayList<Bill_01165>. It is logged and then shown
                    // through a new adapter that also receives this handler and the resolved user
                    // id.
                    ArrayList<Bill_01165> list_best = (ArrayList<Bill_01165>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "我的抢单信息： ", list_best.toString());
                    if (list_best.size() != 0 || list_best != null) {
                        Mybestgrade_list_01165 adapter_bill = new Mybestgrade_list_01165(Mybestgrade_01196A.this, list_best, requestHandler, user_id);
                        listview_best.setAdapter(adapter_bill);
                    }
                    break;

                case 210:
                    ArrayList<Member_01196A> arrayList = (ArrayList<Member_01196A>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "01196-个人最佳LIST-json: ", arrayList);
                    // Only the first element is read. An empty list shows a single toast and
                    // leaves every row as the layout set it.
                    if (arrayList != null && arrayList.size() != 0) {
                        LogDetect.send(LogDetect.DataType.specialType, "01196-个人最佳LIST-json: ", arrayList);
                        // All eight records follow the same rule. A blank or "null" string shows
                        // the placeholder and leaves the paired date view alone; otherwise the
                        // value gets a unit suffix and the paired textView shows the end time. For
                        // example, a longest mile of "12.5" becomes "12.5公里", and textView0 gets
                        // getEnd_time().
                        if (arrayList.get(0).getLongestmile().equals("") || arrayList.get(0).getLongestmile().equals("null") || arrayList.get(0).getLongestmile() == null) {
                            longestmile.setText("暂无记录");
                        } else {
                            longestmile.setText(arrayList.get(0).getLongestmile() + "公里");
                            // Every date view shows the same getEnd_time() of the first element,
                            // not a separate time per record.
                            textView0.setText(arrayList.get(0).getEnd_time());
                        }
                        if (arrayList.get(0).getLongesttime().equals("") || arrayList.get(0).getLongesttime().equals("null") || arrayList.get(0).getLongesttime() == null) {
                            longesttime.setText("暂无记录");
                        } else {
                            // Longest time is shown as received, with no unit suffix.
                            longesttime.setText(arrayList.get(0).getLongesttime());
                            textView1.setText(arrayList.get(0).getEnd_time());
                        }
                        if (arrayList.get(0).getFastlinear().equals("") || arrayList.get(0).getFastlinear().equals("null") || arrayList.get(0).getFastlinear() == null) {
                            fastlinear.setText("暂无记录");
                        } else {
                            fastlinear.setText(arrayList.get(0).getFastlinear() + "公里每小时");
                            textView2.setText(arrayList.get(0).getEnd_time());
                        }
                        if (arrayList.get(0).getFastminkm().equals("") || arrayList.get(0).getFastminkm().equals("null") || arrayList.get(0).getFastminkm() == null) {
                            fastminkm.setText("暂无记录");
                        } else {
                            fastminkm.setText(arrayList.get(0).getFastminkm() + "分钟每公里");
                            textView3.setText(arrayList.get(0).getEnd_time());
                        }
                        if (arrayList.get(0).getFasttime5().equals("") || arrayList.get(0).getFasttime5().equals("null") || arrayList.get(0).getFasttime5() == null) {
                            fasttime5.setText("暂无记录");
                        } else {
                            // The four fasttime rows append the same suffix as the longest mile
                            // row.
                            fasttime5.setText(arrayList.get(0).getFasttime5() + "公里");
                            textView4.setText(arrayList.get(0).getEnd_time());
                        }
                        if (arrayList.get(0).getFasttime10().equals("") || arrayList.get(0).getFasttime10().equals("null") || arrayList.get(0).getFasttime10() == null) {
                            fasttime10.setText("暂无记录");
                        } else {
                            fasttime10.setText(arrayList.get(0).getFasttime10() + "公里");
                            textView5.setText(arrayList.get(0).getEnd_time());
                        }
                        if (arrayList.get(0).getFasttimehalfmara().equals("") || arrayList.get(0).getFasttimehalfmara().equals("null") || arrayList.get(0).getFasttimehalfmara() == null) {

                            fasttimehalfmara.setText("暂无记录");
                        } else {
                            fasttimehalfmara.setText(arrayList.get(0).getFasttimehalfmara() + "公里");
                            textView6.setText(arrayList.get(0).getEnd_time());
                        }
                        if (arrayList.get(0).getFasttimefullmara().equals("") || arrayList.get(0).getFasttimefullmara().equals("null") || arrayList.get(0).getFasttimefullmara() == null) {
                            fasttimefullmara.setText("暂无记录");
                        } else {
                            fasttimefullmara.setText(arrayList.get(0).getFasttimefullmara() + "公里");
                            textView7.setText(arrayList.get(0).getEnd_time());
                        }

                    } else
                        Toast.makeText(Mybestgrade_01196A.this, "暂无记录", Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybestgrade_01165);
        listview_best = (ListView) findViewById(R.id.listview_best);
        return_linear = (LinearLayout) findViewById(R.id.return_linear_01165);
        return_linear.setOnClickListener(this);
        longestmile = (TextView) findViewById(R.id.longestmile);
        longesttime = (TextView) findViewById(R.id.longesttime);
        fastlinear = (TextView) findViewById(R.id.fastlinear);
        fastminkm = (TextView) findViewById(R.id.fastminkm);
        fasttime5 = (TextView) findViewById(R.id.fasttime5);
        fasttime10 = (TextView) findViewById(R.id.fasttime10);
        fasttimehalfmara = (TextView) findViewById(R.id.fasttimehalfmara);
        fasttimefullmara = (TextView) findViewById(R.id.fasttimefullmara);
        textView0 = (TextView) findViewById(R.id.textView0);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView6 = (TextView) findViewById(R.id.textView6);
        textView7 = (TextView) findViewById(R.id.textView7);
        // Replaces the field's initial Intent with the one that launched this activity.
        intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        // An absent or empty extra falls back to Util.userid, so by default the screen shows the
        // signed-in user's records.
        if (user_id == null || user_id.equals("")) user_id = Util.userid;
    }

    /**
     * Starts a new thread on each call, with mode "mybestgrade" and only the user id as values.
     * Earlier requests are not cancelled, so two quick resumes can both deliver to the handler.
     */
    public void init() {
        String mode = "mybestgrade";
        String[] values = {user_id};
        UsersThread_01165A usersThread = new UsersThread_01165A(mode, values, requestHandler);
        Thread contrastThread = new Thread(usersThread.runnable);
        contrastThread.start();
    }

    @Override
    public void onClick(View view) {
        // Only the return row is registered with this listener. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.return_linear_01165:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the records whenever the activity comes back to the foreground.
        // Because onResume always follows onCreate, the first load still happens.
        init();
    }
}
