/*
 * Month calendar of the user's runs. loadMonth resets the view to an empty month and asks the
 * server for that month's runs on a background thread. fillMonth groups the returned runs into
 * dayRuns by end day, counts run days and total kilometres, and refreshes DayAdapter. The grid
 * draws one blank cell per weekday before the 1st, then one cell per day, colouring days that have
 * runs; tapping a day lists its runs through showDay. month is the one shared cursor read by the
 * adapter, fillMonth and showDay, and a sequence number drops replies to superseded month
 * requests.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01168;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 飞秒日历（跑步日历）：按月显示日历，有跑步记录的日子标出当天里程；顶部左右切换月份，
 * 底部显示本月跑步天数和总里程，点有记录的日子显示当天每次跑步的里程。
 * 数据："fmcalendar"（参数：用户 id、月份 yyyy-MM），回 201，ArrayList&lt;Member_01168&gt;，
 * 每条一次跑步：getEnd_time() 为结束时间 "yyyy-MM-dd HH:mm:ss"，getMileage() 为公里数。
 */
public class Rili_01165 extends Activity implements View.OnClickListener {

    private LinearLayout return_linear;
    private ImageView last_month, next_month;
    private TextView month_title, run_days, total_mileage, day_detail;
    private GridView calendar_grid;

    /** 当前显示的月份（日为 1 号） */
    private final Calendar month = Calendar.getInstance();
    /** 本月每天的记录，下标 = 日 - 1 */
    private final ArrayList<ArrayList<Member_01168>> dayRuns = new ArrayList<>();
    private final DayAdapter adapter = new DayAdapter();
    /**
     * Always two decimals, for example 5.5 → "5.50" and 0 → "0.00"; shared by the totals, the cell
     * labels and the day details.
     */
    private final DecimalFormat df = new DecimalFormat("0.00");
    /** 最近一次月份请求的序号，只处理该请求的回应 */
    private int requestSeq;

    /**
     * Uses only messages with what 201 that carry an ArrayList and ignores the rest. loadMonth's
     * per-request wrapper calls it directly.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 201 && msg.obj instanceof ArrayList) {
                ArrayList<Member_01168> list = (ArrayList<Member_01168>) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "Rili_01165 fmcalendar: ", list.size());
                fillMonth(list);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
        setContentView(R.layout.rili_01165);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        last_month = (ImageView) findViewById(R.id.last_month);
        next_month = (ImageView) findViewById(R.id.next_month);
        month_title = (TextView) findViewById(R.id.month_title);
        run_days = (TextView) findViewById(R.id.run_days);
        total_mileage = (TextView) findViewById(R.id.total_mileage);
        day_detail = (TextView) findViewById(R.id.day_detail);
        calendar_grid = (GridView) findViewById(R.id.calendar_grid);
        // Seven columns, one per weekday starting with Sunday, to match leadingBlanks.
        calendar_grid.setNumColumns(7);
        calendar_grid.setAdapter(adapter);
        calendar_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blank leading cells map to day 0 and are ignored.
                int day = adapter.dayAt(position);
                if (day > 0) {
                    showDay(day);
                }
            }
        });
        return_linear.setOnClickListener(this);
        last_month.setOnClickListener(this);
        next_month.setOnClickListener(this);

        // Pins the cursor to the 1st, so DAY_OF_WEEK gives the weekday the month starts on and
        // stepping by months keeps it on the 1st.
        month.set(Calendar.DAY_OF_MONTH, 1);
        loadMonth();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.last_month:
                // Calendar.add rolls the year, so January minus one month gives December of the
                // year before.
                month.add(Calendar.MONTH, -1);
                loadMonth();
                break;
            case R.id.next_month:
                month.add(Calendar.MONTH, 1);
                loadMonth();
                break;
        }
    }

    /** 清空并显示新月份，再请求该月的记录。 */
    private void loadMonth() {
        // Month key in yyyy-MM form, a four-digit year and a two-digit month.
        String monthStr = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime());
        month_title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        day_detail.setText("");
        // Clears the previous month at once, so its marks never show under the new title while the
        // request is pending; it also sizes dayRuns for the new month.
        fillMonth(new ArrayList<Member_01168>());
        String[] params = {Util.userid, monthStr};
        // Each load takes a new number. The wrapper below forwards a reply only if no later load
        // has started, so flipping months quickly cannot fill the grid with an older month's runs.
        final int seq = ++requestSeq;
        // Created on the main thread, so replies are handled there and requestSeq is read on the
        // same thread that writes it.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (seq == requestSeq) {
                    requestHandler.handleMessage(msg);
                }
            }
        };
        new Thread(new UsersThread_01168("fmcalendar", params, handler).runnable).start();
    }

    /** 把记录按结束日期归到本月的每一天；不在本月或日期解析不了的记录不计。 */
    void fillMonth(ArrayList<Member_01168> list) {
        dayRuns.clear();
        // Days in the shown month, for example 29 for February in a leap year and 30 for April.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            dayRuns.add(new ArrayList<Member_01168>());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        double total = 0;
        int runDays = 0;
        for (Member_01168 m : list) {
            try {
                // String.valueOf turns a null end time into "null", which fails to parse, so the
                // record is skipped.
                c.setTime(format.parse(String.valueOf(m.getEnd_time())));
            } catch (Exception e) {
                continue;
            }
            // Year and month must both match; records outside the shown month are dropped rather
            // than trusted.
            if (c.get(Calendar.YEAR) != month.get(Calendar.YEAR) || c.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                continue;
            }
            ArrayList<Member_01168> day = dayRuns.get(c.get(Calendar.DAY_OF_MONTH) - 1);
            // A day counts toward runDays only with its first run, so two runs on one day add 1
            // day but both mileages.
            if (day.isEmpty()) {
                runDays++;
            }
            day.add(m);
            // For example, runs of 3.2 and 5.0 km give a total shown as "8.20KM".
            total += mileageOf(m);
        }
        run_days.setText(runDays + "天");
        total_mileage.setText(df.format(total) + "KM");
        adapter.notifyDataSetChanged();
    }

    private void showDay(int day) {
        // day is 1-based and comes from DayAdapter.dayAt, which only returns days inside dayRuns.
        ArrayList<Member_01168> runs = dayRuns.get(day - 1);
        if (runs.isEmpty()) {
            day_detail.setText((month.get(Calendar.MONTH) + 1) + "月" + day + "日 没有跑步记录");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(month.get(Calendar.MONTH) + 1).append("月").append(day).append("日 跑步").append(runs.size()).append("次");
        for (Member_01168 m : runs) {
            // One line per run: the end time text, two spaces, then the mileage, such as "5.00KM".
            sb.append("\n").append(m.getEnd_time()).append("  ").append(df.format(mileageOf(m))).append("KM");
        }
        day_detail.setText(sb.toString());
    }

    /**
     * Mileage that is null or not a number counts as 0, both in the totals and in the labels.
     */
    private static double mileageOf(Member_01168 m) {
        try {
            return Double.parseDouble(String.valueOf(m.getMileage()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sum for one day's cell label, recomputed each time the cell is drawn.
     */
    private double dayMileage(int day) {
        double sum = 0;
        for (Member_01168 m : dayRuns.get(day - 1)) {
            sum += mileageOf(m);
        }
        return sum;
    }

    /** 日历格：前面空出 1 号之前的星期格（周日为第一列），之后每天一格。 */
    private class DayAdapter extends BaseAdapter {

        /**
         * Weekday of the 1st minus Sunday: 0 when the month starts on Sunday and 6 on Saturday; a
         * Wednesday start (4) gives 3 blanks.
         */
        int leadingBlanks() {
            return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        /** 格子对应的日（1 起），空格返回 0 */
        int dayAt(int position) {
            // With 3 blanks, positions 0 to 2 give −2 to 0 and map to 0, while position 3 gives
            // day 1.
            int day = position - leadingBlanks() + 1;
            return day >= 1 && day <= dayRuns.size() ? day : 0;
        }

        @Override
        public int getCount() {
            // For example, 3 blanks + 31 days = 34 cells; no trailing blanks pad out the last
            // week.
            return leadingBlanks() + dayRuns.size();
        }

        @Override
        public Object getItem(int position) {
            return dayAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused as they are, and every branch below resets text and
            // background so old content does not carry over.
            TextView cell = (TextView) convertView;
            if (cell == null) {
                Context ctx = parent.getContext();
                cell = new TextView(ctx);
                cell.setGravity(Gravity.CENTER);
                // 48 dp converted to pixels with the screen density.
                cell.setMinHeight((int) (48 * ctx.getResources().getDisplayMetrics().density));
            }
            int day = dayAt(position);
            if (day == 0) {
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
            } else if (dayRuns.get(day - 1).isEmpty()) {
                cell.setText(String.valueOf(day));
                cell.setTextColor(Color.DKGRAY);
                cell.setBackgroundColor(Color.TRANSPARENT);
            } else {
                cell.setText(day + "\n" + df.format(dayMileage(day)));
                cell.setTextColor(Color.WHITE);
                cell.setBackgroundColor(0xFF4FB4E9);
            }
            return cell;
        }
    }
}
