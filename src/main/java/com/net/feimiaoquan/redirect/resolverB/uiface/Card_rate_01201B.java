/*
 * Shows a team's check-in count and check-in details for the current day, week or month. show
 * picks a period, sets the date label and title, then requests the count. The Handler receives the
 * count (what 0, 2 or 4), writes it and chains the details request for the same period, whose
 * answer (what 1, 3 or 5) fills the list. Both requests run on new threads through
 * UsersThread_01201B and report to the same Handler, so the period is carried only by the message
 * code. The period menu is a PopupWindow that dims the activity while it is open.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.Card_rate_Adapter_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 运动团打卡率详情：可切换本日/本周/本月。先查该时段已打卡的成员（code 0/2/4，列表条数即打卡人数），
 * 再查打卡明细（code 1/3/5）用 Card_rate_Adapter_01201B 列出。extra "team_id" 是团 id。
 */
public class Card_rate_01201B extends Activity implements View.OnClickListener {

    // 下标 0 本日、1 本周、2 本月
    private static final String[] RATE_MODES = {"card_rate_search", "week_card_rate_search", "month_card_rate_search"};
    /**
     * Same order as RATE_MODES: the index is the period, which a count reply reaches as what / 2.
     */
    private static final String[] DETAILS_MODES = {"card_rate_details_search", "week_card_rate_details_search", "month_card_rate_details_search"};
    private static final String[] TITLES = {"本日打卡人数", "本周打卡人数", "本月打卡人数"};

    private LinearLayout return_linear, card_rate_select;
    private TextView date, capita, card_rate;
    private ListView listView;
    private PopupWindow mPopWindow;
    /**
     * Group id from the "team_id" extra, sent as the only parameter of every request; it is null
     * if the extra is absent.
     */
    private String team_id = "";

    /**
     * Created on the main thread, so it handles replies there and may touch views. A null list is
     * treated as empty, which shows "0人" and an empty list.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            ArrayList<my_challenge_01201B> list = (ArrayList<my_challenge_01201B>) msg.obj;
            LogDetect.send(LogDetect.DataType.specialType, "Card_rate_01201B " + msg.what + ":", list);
            if (list == null) {
                list = new ArrayList<my_challenge_01201B>();
            }
            switch (msg.what) {
                case 0:
                case 2:
                case 4:
                    card_rate.setText(list.size() + "人");
                    // Maps each count code to its details mode: 0 → index 0 (day), 2 → 1 (week), 4
                    // → 2 (month). The details query starts only after the count has arrived.
                    request(DETAILS_MODES[msg.what / 2]);
                    break;
                case 1:
                case 3:
                case 5:
                    // Each details reply builds a new adapter, which replaces the whole list.
                    listView.setAdapter(new Card_rate_Adapter_01201B(Card_rate_01201B.this, listView, Card_rate_01201B.this, list, handler));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_rate_01201);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        card_rate_select = (LinearLayout) findViewById(R.id.card_rate_select);
        card_rate_select.setOnClickListener(this);
        date = (TextView) findViewById(R.id.date);
        capita = (TextView) findViewById(R.id.capita);
        card_rate = (TextView) findViewById(R.id.card_rate);
        listView = (ListView) findViewById(R.id.listView);

        team_id = getIntent().getStringExtra("team_id");
        // Opens on the day view (period 0).
        show(0);
    }

    /**
     * 切换时段：更新日期和标题，然后查询该时段已打卡的成员
     */
    private void show(int period) {
        date.setText(getDate(period));
        capita.setText(TITLES[period]);
        // Clears the previous count so the old number is not shown while the new query runs.
        card_rate.setText("");
        request(RATE_MODES[period]);
    }

    /**
     * Each call starts a fresh thread; replies reach handler in whatever order the requests
     * finish.
     */
    private void request(String mode) {
        UsersThread_01201B usersThread = new UsersThread_01201B(mode, new String[]{team_id}, handler);
        new Thread(usersThread.runnable).start();
    }

    /**
     * 本日 "M月d日"，本周 "周一-周日"，本月 "M月份"
     */
    private String getDate(int period) {
        SimpleDateFormat simdf = new SimpleDateFormat("M月d日");
        Calendar cal = Calendar.getInstance();
        switch (period) {
            case 1:
                // Steps back to Monday. DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so (d
                // + 5) % 7 gives the days since Monday: Wednesday (4) → 9 % 7 = 2 days back,
                // Sunday (1) → 6 days back.
                cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                String monday = simdf.format(cal.getTime());
                // Monday plus 6 days is the Sunday that ends the week; Calendar.add handles
                // crossing into a new month or year.
                cal.add(Calendar.DAY_OF_MONTH, 6);
                return monday + "-" + simdf.format(cal.getTime());
            case 2:
                // Calendar.MONTH counts from zero, hence the + 1.
                return (cal.get(Calendar.MONTH) + 1) + "月份";
            default:
                return simdf.format(cal.getTime());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.card_rate_select:
                showPopupspWindow(card_rate_select);
                break;
        }
    }

    /**
     * 弹出 本日/本周/本月 选择
     */
    private void showPopupspWindow(View parent) {
        View layout = LayoutInflater.from(this).inflate(R.layout.card_rate_select_01201, null);
        // The ids are in period order, so loop index i is the period passed to show.
        int[] ids = {R.id.day_card_rate, R.id.week_card_rate, R.id.month_card_rate};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local because the anonymous listener captures it.
            final int period = i;
            layout.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                    show(period);
                }
            });
        }
        // A new focusable popup is built on each open, and mPopWindow points at the latest one,
        // which the item listeners dismiss.
        mPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity behind the popup; the dismiss listener
        // restores it to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
    }
}
