/*
 * Shows the user's best results for one year in a list and lets the user step back through earlier
 * years or forward up to the current one. The selected year is held in nian, starts at the current
 * calendar year and is shown in year2. Each change starts a background request with the user id,
 * "1" and the year, and code 210 replies replace the list's adapter. Both year buttons pass
 * through the static isFastClick gate, so rapid taps do nothing.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.BestchengjiAdapter196;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyOrderAdpter_196;

import java.util.Calendar;
import java.util.List;

public class Mychengji_jianzou_fragment196 extends Fragment {
    ListView listView_jianzou;
    private BestchengjiAdapter196 adapter196;
    private TextView year2;
    private LinearLayout last2;
    private LinearLayout next2;
    private MyOrderAdpter_196 adapter;
    /**
     * The selected year. It never goes above the current year and has no lower bound.
     */
    private int nian;
    /**
     * Static, so the click gate is shared by both buttons and by every instance of this fragment.
     */
    private static long lastClickTime;

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 210:
                    // Each reply builds a new adapter from the List<Member_01196A> in msg.obj,
                    // replacing the rows of the previously shown year.
                    List<Member_01196A> arrayList = (List<Member_01196A>) msg.obj;
                    adapter196 = new BestchengjiAdapter196(getActivity(), arrayList, handler);
                    listView_jianzou.setAdapter(adapter196);
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mybestchengji_jianzou196, null);
        listView_jianzou = (ListView) view.findViewById(R.id.listView_jianzou);
        year2 = (TextView) view.findViewById(R.id.year2);
        nian = getYear();
        year2.setText(nian + "");
        last2 = (LinearLayout) view.findViewById(R.id.last2);
        //去上一年
        last2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back has no lower limit. Each accepted tap moves one year earlier and
                // reloads.
                if (isFastClick()) {
                    nian = nian - 1;
                    year2.setText(nian + "");
                    String mode = "mybestgrade";
                    String[] vaalues = {Util.userid, "1", "" + nian};
                    UsersThread_01196A usersThread = new UsersThread_01196A(mode, vaalues, handler);
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();

                }
            }
        });
        //去下一年
        next2 = (LinearLayout) view.findViewById(R.id.next2);
        next2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    // At the current year the tap is ignored. With current year Y and nian at Y-2,
                    // two accepted taps reach Y, and further taps do nothing.
                    if (nian == getYear()) {

                    } else {
                        nian = nian + 1;
                        year2.setText(nian + "");
                        String mode = "mybestgrade";
                        String[] vaalues = {Util.userid, "1", "" + nian};
                        UsersThread_01196A usersThread = new UsersThread_01196A(mode, vaalues, handler);
                        Thread thread = new Thread(usersThread.runnable);
                        thread.start();
                    }
                }
            }
        });
        String mode = "mybestgrade";
        // Uses getYear() rather than nian. Both hold the current year here, because nian was just
        // set from it.
        String[] vaalues = {Util.userid, "1", "" + getYear()};
        UsersThread_01196A usersThread = new UsersThread_01196A(mode, vaalues, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
        return view;
    }

    /**
     * Returns true only when at least 1000 ms have passed since the previous call, and it records
     * the time on every call, rejected ones included. After an accepted tap at t, taps at t+600
     * and t+1200 are both rejected, because the second one is measured from t+600. The first call
     * passes because lastClickTime starts at 0.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    protected static int getYear() {
        // Reads the device clock on each call, so the forward limit follows the device's current
        // year.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This requests the selected year. Together with the request sent in
        // onCreateView, first display sends two requests for that year.
        String mode = "mybestgrade";
        // nian lasts as long as this fragment instance, so a resume after stepping years reloads
        // the stepped-to year, not the current one.
        String[] vaalues = {Util.userid, "1", "" + nian};
        UsersThread_01196A usersThread = new UsersThread_01196A(mode, vaalues, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }


}
