/*
 * Shows a running-friends screen in a fragment: a header with recommended users and a link to
 * friend requests, followed by an alphabetical friend list with a letter index. onCreateView
 * starts a background request for recommendations. When its result arrives as message 110, the
 * handler builds the header and only then asks for the friend list. Message 151 fills the list
 * with that header attached. Message 199 starts an add-friend request, and message 112 is read as
 * that request's JSON reply. All requests run on new threads, post back to the same
 * requestHandler, and overwrite the shared mode field before they start.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.Chart;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.ContactAdapter_01182C;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.LetterView_01182C;
import com.net.feimiaoquan.redirect.resolverC.interface4.Newfriends_Adapter_01182;
import com.net.feimiaoquan.redirect.resolverC.uiface.Friends_requests_01201C;
import com.yalantis.ucrop.view.OverlayView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RunFriends_list_01198 extends Fragment implements View.OnClickListener{

    private Context mContext;
    /**
     * Holds the request name of whichever call started last; each request sets it before building
     * its worker.
     */
    String mode = "";
    private List<Member_feimiaoquan_01178> tuijian_list;
    private List<Member_feimiaoquan_01178> tuijian_list1;
    private List<Member_feimiaoquan_01178> shousuo_list;
    /**
     * Sent as the page argument of the friend list request; nothing in this class changes it, so
     * only page 1 is fetched.
     */
    private int pageno = 1;
    private int totlepage = 0;
    private int totle = 1;
    private int lastcount = 1;
    private int current = 0;

    private Newfriends_Adapter_01182 newfriends_adapter;
    MyDialog_01206 myDialog_01206;
    /**
     * Built when message 110 arrives and attached as the list header when message 151 arrives.
     */
    private View headview = null;

    private View mBaseView;
    private List<Member_feimiaoquan_01178> SourceDateList;
    private ContactAdapter_01182C adapter;
    private RecyclerView contactList;
    private LinearLayoutManager layoutManager;
    private LetterView_01182C letterView;
    private OverlayView overlay;
    private String[] contactNames;
    private Chart chartd;
    int is_message_source;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.paoyou_01206, container, false);
        mContext = getActivity();

        contactList = (RecyclerView) mBaseView.findViewById(R.id.contact_list);
        letterView = (LetterView_01182C) mBaseView.findViewById(R.id.letter_view);
        layoutManager = new LinearLayoutManager(getContext());

        // Starts the request chain; the friend list is requested only once the recommendations
        // have come back.
        new_friends();


        return mBaseView;
    }

    private void new_friends() {
        mode = "recommend_friends";
        // These values are passed to the worker by position, exactly as written.
        String[] params1 = {"2", "1"};
        UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode,params1,requestHandler);
        // The request runs off the main thread, and its result comes back only as a message to
        // requestHandler.
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    @SuppressLint("HandlerLeak")
    private  Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 110://推荐跑友列表
                    tuijian_list = (ArrayList<Member_feimiaoquan_01178>)msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "推荐跑友110", tuijian_list.size());

                    // Inflated with no parent, so it stays detached until the contact adapter
                    // attaches it as its header.
                    headview = LayoutInflater.from(mContext).inflate(R.layout.haoyouqingqiu_01182, null);
                    LinearLayout haoyouqingqiu = (LinearLayout) headview.findViewById(R.id.haoyouqingqiu);
                    RecyclerView hor_recyview = (RecyclerView)headview.findViewById(R.id.hor_recyview);

                    // Tapping the friend-request row opens the friend requests screen.
                    haoyouqingqiu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, Friends_requests_01201C.class);
                            startActivity(intent);
                        }
                    });


                    LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
                    linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                    hor_recyview.setLayoutManager(linearLayoutManager3);

                    // The recommendation adapter gets the same handler, which handles message 199
                    // when it carries a user id to add.
                    newfriends_adapter = new Newfriends_Adapter_01182(mContext, tuijian_list, requestHandler);
                    newfriends_adapter.setHasStableIds(true);

                    hor_recyview.setAdapter(newfriends_adapter);

                    // Requested here and not in onCreateView, so the header is always built before
                    // message 151 uses it on this path.
                    sel_friendlist();
                    break;
                case 112://添加好友回复
                    String json = (String)msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "---json--01178--", json);
                    String jsonmod = "";
                    try {
                        JSONObject jsonobject = new JSONObject(json);
                        jsonmod = jsonobject.getString("success"); 				           // 这个是获取json数据包中的success值
                        LogDetect.send(LogDetect.DataType.specialType, "---jsonmod--01178--", jsonmod);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Any success value other than "0" shows the toast. For example, "1" shows it
                    // and "0" does not. If the reply fails to parse, jsonmod stays "" and the
                    // toast is shown as well.
                    if (!jsonmod.equals("0")) {
                        Toast.makeText(mContext, "添加好友,待验证", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 151://跑友列表
                    SourceDateList = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "好友列表", SourceDateList == null ? 0 : SourceDateList.size());
                    // A null list and an empty list are handled alike: no adapter is set and the
                    // "no friends" toast is shown.
                    if (SourceDateList != null && SourceDateList.size() != 0) {
                        adapter = new ContactAdapter_01182C(getContext(), SourceDateList, is_message_source);


                        //调用headView
                        adapter.setHeaderView(headview);


                        contactList.setLayoutManager(layoutManager);
                        contactList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                        contactList.setAdapter(adapter);

                        letterView.setCharacterListener(new LetterView_01182C.CharacterClickListener() {
                            @Override
                            public void clickCharacter(String character) {
                                // Jumps to the first row for the tapped letter, as given by the
                                // adapter, with that row aligned to the top.
                                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
                            }

                            @Override
                            public void clickArrow() {
                                // The arrow scrolls back to position 0, the header row.
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        });
                    } else {
                        Toast.makeText(getContext(), "您目前没有好友", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 199://点击添加好友
                    String add_id = (String)msg.obj;
                    mode = "add_running_friends";
                    LogDetect.send(LogDetect.DataType.specialType, "添加好友", mode);
                    // Sends the current user's id and the id carried by message 199.
                    String[] params3 = {Util.userid, add_id};
                    UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode,params3,requestHandler);
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();

                    break;
            }
        }
    };

    private void sel_friendlist() {
        mode = "paoyouliebiao";
        LogDetect.send(LogDetect.DataType.specialType, "跑友列表", mode);
        String[] params = {Util.userid, pageno+""};
        UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode,params,requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent(mContext, Other_details196.class);

    }

    /**
     * Sets a ListView's height to the full height of all its rows, so that it needs no scrolling
     * of its own. It returns without change when the list has no adapter.
     */
    public void setListViewHeight(ListView list ){
        //适配器
        ListAdapter listAdapter = list.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, list);
            // A measure spec value of 1 has UNSPECIFIED mode bits, so each row reports the height
            // it wants rather than a height forced on it.
            listItem.measure(1, 1);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Example: three rows of 100 px, a 2 px divider and 10 px of padding at top and bottom
        // give 300 + 2×2 + 20 = 324 px. With no rows, max(-1, 0) keeps the divider term at 0,
        // leaving only the padding.
        params.height = totalHeight + (list.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))+list.getPaddingTop()+list.getPaddingBottom();;
        list.setLayoutParams(params);
    }


}
