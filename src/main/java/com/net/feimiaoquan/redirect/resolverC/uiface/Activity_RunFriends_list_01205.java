/*
 * Lets the user pick one or more people from their friend, fans or attention lists and returns
 * them to the caller as UserInfo objects. startSelectList launches it for a result with a
 * "select_count" extra. initData asks for the three counts and the friend list on worker threads,
 * and requestHandler receives their results on the main thread. Each list is cached after its
 * first load, and tab switches are ignored while loadingTask is non-zero. Typing in the search box
 * filters the current tab's cached list. Picking selectCount people calls apply; back calls
 * cancle.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.ContactAdapter_01182C;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.LetterView_01182C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_RunFriends_list_01205 extends BaseActivity implements ContactAdapter_01182C.IOnSelected, TextWatcher {
    private RecyclerView contactList;

    private LetterView_01182C letterView;
    private ContactAdapter_01182C adapter;
    private EditText friends_search;
    private LinearLayoutManager layoutManager;

    /**
     * The three tab headers, keyed "attention", "fans" and "friend"; onClick, initData and the
     * count message all look them up by these exact keys.
     */
    private HashMap<String, SelectableObj> selectableObjs = new HashMap<>();
    private View back;

    /**
     * The list currently shown; apply reads it to turn selected ids back into full members, so
     * only people in the visible list can be returned.
     */
    private List<Member_feimiaoquan_01178> SourceDateList;
    /**
     * Number of requests started but not yet answered; each request method adds one and the
     * matching handler case subtracts one. During initData it goes 0 → 1 (counts) → 2 (friends),
     * then back to 0 once messages 99 and 151 arrive.
     */
    private int loadingTask = 0;
    /**
     * Key of the highlighted tab; it also tells doSearch which cache to filter and tells message
     * 210 which cache to fill.
     */
    private String selected = "";

    /**
     * Per-tab caches; null means that tab has not been loaded yet, which makes the request methods
     * go to the network.
     */
    private List<Member_feimiaoquan_01178> attentionList;
    private List<Member_feimiaoquan_01178> friendList;
    private List<Member_feimiaoquan_01178> fansList;

    /**
     * How many people must be picked before the screen closes; 1 or less gives single-select mode
     * in createAdapter.
     */
    private int selectCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectable_friend_list_01205;
    }

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected void initUI() {
        contactList = (RecyclerView) findViewById(R.id.contact_list);
        letterView = (LetterView_01182C) findViewById(R.id.letter_view);
        friends_search = (EditText)findViewById(R.id.friends_search);
        friends_search.addTextChangedListener(this);
        back = findViewById(R.id.back);

        layoutManager = new LinearLayoutManager(this);
        letterView.setCharacterListener(new LetterView_01182C.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // A letter tapped before any list has arrived has no adapter to map it to a row,
                // so it is ignored.
                if (adapter == null)
                    return;
                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
            }

            @Override
            public void clickArrow() {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        contactList.setLayoutManager(layoutManager);
        contactList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        newSelectObj("attention", R.id.attention);
        newSelectObj("fans", R.id.fans);
        newSelectObj("friend", R.id.friend);
    }

    /**
     * Builds the header wrapper for the layout row with this id and routes its clicks to onClick,
     * where the row id picks the tab.
     */
    SelectableObj newSelectObj(String name, int id){
        SelectableObj obj = new SelectableObj(id);
        obj.bg.setOnClickListener(this);
        selectableObjs.put(name, obj);
        return obj;
    }

    @Override
    protected void initData() {
        // Order matters: the friend tab is highlighted and selected is set to "friend" before
        // sel_friendlist, so later searches and clicks refer to the friend cache.
        selectCount = getIntent().getIntExtra("select_count", 1);
        request_friendCount();
        selectableObjs.get("fans").setSelected(false);
        selectableObjs.get("attention").setSelected(false);
        selectableObjs.get("friend").setSelected(true);
        selected = "friend";
        sel_friendlist();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.attention:
                // A tab click does nothing if that tab is already shown or any request is pending,
                // so a late reply can't be stored under the wrong tab.
                if(!selected.equals("attention") && loadingTask == 0){
                    if(selectableObjs.containsKey(selected))
                        selectableObjs.get(selected).setSelected(false);
                    selectableObjs.get("attention").setSelected(true);
                    selected = "attention";
                    requestGuanzhu();
                }
                break;
            case R.id.fans:
                if(!selected.equals("fans") && loadingTask == 0){
                    if(selectableObjs.containsKey(selected))
                        selectableObjs.get(selected).setSelected(false);
                    selectableObjs.get("fans").setSelected(true);
                    selected = "fans";
                    requestFensi();
                }
                break;
            case R.id.friend:
                if(!selected.equals("friend") && loadingTask == 0){
                    if(selectableObjs.containsKey(selected))
                        selectableObjs.get(selected).setSelected(false);
                    selectableObjs.get("friend").setSelected(true);
                    selected = "friend";
                    sel_friendlist();
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        doSearch(s.toString());
    }

    /**
     * Filters the selected tab's cache. An empty query shows the full cache again; a non-empty
     * query against an unloaded or empty cache leaves the display as it is.
     */
    void doSearch(String content){
        List<Member_feimiaoquan_01178> list = null;
        if(selected.equals("friend")){
            list = friendList;
        }
        else if(selected.equals("fans")){
            list = fansList;
        }
        else if(selected.equals("attention")){
            list = attentionList;
        }
        List<Member_feimiaoquan_01178> temp = null;
        if(content != null && !"".equals(content)){
            if(list != null && list.size() > 0){
                for(Member_feimiaoquan_01178 member : list){
                    // Ids match as case-sensitive substrings and nicknames case-insensitively: the
                    // query "ab" matches nickname "Abby" and id "1ab2", but not id "1AB2".
                    if(member.getId().contains(content) || member.getNickname().toLowerCase().contains(content.toLowerCase())) {
                        if(temp == null)
                            temp = new ArrayList<>();
                        temp.add(member);
                    }
                }
                setDataList(temp);
            }
        }
        else{
            setDataList(list);
        }
    }


    //-- 请求数据
    private void sel_friendlist() {
        // A cached list is shown straight away; otherwise the result comes back as message 151.
        if(friendList == null) {
            String mode = "paoyouliebiao";
            String[] params = new String[]
                    { Util.userid, "1" };
            UsersThread_feimiaoquan_01178 b = new UsersThread_feimiaoquan_01178(mode, params, requestHandler);
            Thread thread8 = new Thread(b.runnable);
            thread8.start();
            loadingTask++;
        }
        else{
            setDataList(friendList);
        }
    }

    private void request_friendCount() {
        String mode = "personal_information";
        String[] paramMap = { Util.userid };
        // Its reply arrives as message 99 and only updates the header counts, yet it still counts
        // in loadingTask, so tab switches wait for it too.
        UsersThread_01198A b = new UsersThread_01198A(mode, paramMap,
                requestHandler);
        Thread th = new Thread(b.runnable);
        th.start();
        loadingTask++;
    }

    private void requestGuanzhu(){
        if(attentionList == null) {
            String mode = "search_guanzhu";
            // The same "search_guanzhu" mode serves both lists; the third parameter is "1" here
            // and "2" in requestFensi, and both replies arrive as message 210.
            String[] paramMap = {Util.userid, "1", "1"};
            UsersThread_01152 b = new UsersThread_01152(mode, paramMap,
                    requestHandler);
            Thread th = new Thread(b.runnable);
            th.start();
            loadingTask++;
        }
        else{
            setDataList(attentionList);
        }
    }

    private void requestFensi() {
        if(fansList == null) {
            String mode = "search_guanzhu";
            String[] paramMap = {Util.userid, "1", "2"};
            UsersThread_01152 b = new UsersThread_01152(mode, paramMap,
                    requestHandler);
            Thread th = new Thread(b.runnable);
            th.start();
            loadingTask++;
        }
        else{
            setDataList(fansList);
        }
    }



    /**
     * Once selectCount users are picked (one in single-select mode), apply returns the result and
     * closes the screen.
     */
    @Override
    public void onSelected(String id) {
        if (adapter.getSelectedList().size() >= selectCount)
            apply();
    }

    @Override
    public void onUnselected(String id) {
    }

    /**
     * Each new list replaces the adapter, so picks made in the old adapter are not kept.
     */
    void setDataList(List<Member_feimiaoquan_01178> list){
        SourceDateList = list;
        createAdapter();
    }

    void createAdapter(){
        // A new adapter is built for every list change, and this activity is registered again as
        // its selection listener each time.
        if(selectCount <= 1) {//单选
            adapter = ContactAdapter_01182C.createSingleSelecte(this, SourceDateList);
        }
        else {//多选
            adapter = ContactAdapter_01182C.createMultiSelecte(this, SourceDateList, selectCount);
        }
        adapter.setOnSelectedListener(this);
        contactList.setAdapter(adapter);
    }

    /**
     * Collects full member data by walking the shown list and keeping those whose id is among the
     * adapter's selected ids, then returns them under "selected" with RESULT_OK. If nothing is
     * selected, an empty list is returned.
     */
    void apply(){
        Intent intent = new Intent();
        ArrayList<UserInfo> userInfos = new ArrayList<UserInfo>();
        ArrayList<String> list = adapter.getSelectedList();
        if(list != null && list.size() != 0){
            for(Member_feimiaoquan_01178 member:SourceDateList){
                if(list.contains(member.getId())){
                    UserInfo info = new UserInfo();
                    info.setUserid(member.getId());
                    info.setNickName(member.getNickname());
                    info.setPhoto(member.getUser_photo());
                    userInfos.add(info);
                }
            }
        }
        intent.putExtra("selected", userInfos);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends back an empty "selected" list with RESULT_CANCELED, so the caller always finds the
     * extra whichever way the screen closed.
     */
    void cancle(){
        Intent intent = new Intent();
        intent.putExtra("selected", new ArrayList<UserInfo>());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancle();
    }


    /**
     * The caller receives the result in its onActivityResult under requestCode; selectCount
     * becomes the number of picks required.
     */
    public static void startSelectList(Activity activity, int selectCount, int requestCode){
        Intent intent = new Intent(activity, Activity_RunFriends_list_01205.class);
        intent.putExtra("select_count", selectCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Created as a field with no Looper argument, so it binds to the main thread that constructs
     * the activity, and the worker threads' replies are handled where views may be touched.
     */
    Handler requestHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Converts the Page of Member_01152 into Member_feimiaoquan_01178 via copyForm and
                // shows it at once. Every message 210 without exception assumes page.getList() is
                // non-null.
                case 210: {
                    Page page = (Page) msg.obj;
                    SourceDateList = new ArrayList<Member_feimiaoquan_01178>();

                    List<Member_01152> list = page.getList();
                    for (Member_01152 m : list) {
                        Member_feimiaoquan_01178 mm = new Member_feimiaoquan_01178();
                        mm.copyForm(m);
                        SourceDateList.add(mm);
                    }
                    createAdapter();
                    // Any reply not for the fans tab is cached as attention; this holds because
                    // tab switches are blocked until the reply arrives, so selected still names
                    // the tab that asked.
                    if(selected.equals("fans"))
                        fansList = SourceDateList;
                    else
                        attentionList = SourceDateList;
                    loadingTask--;
                }
                break;
                // Uses only the first User_01198 in the list to label the three tabs; a bad
                // payload shows a toast, and loadingTask is decremented either way so tabs don't
                // stay locked.
                case 99:
                    try {
                        ArrayList<User_01198> list = (ArrayList<User_01198>) msg.obj;
                        if (list.size() != 0) {
                            selectableObjs.get("fans").setText("粉丝(" + list.get(0).getFansCount() + ")");
                            selectableObjs.get("attention").setText("关注(" + list.get(0).getAttentionCount() + ")");
                            selectableObjs.get("friend").setText("好友(" + list.get(0).getFriendCount() + ")");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showLong("显示数据错误.");
                    }
                    loadingTask--;
                    break;
                // The friend list arrives already typed as Member_feimiaoquan_01178, so no
                // conversion is needed before it is cached and shown.
                case 151:
                    SourceDateList = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    friendList = SourceDateList;
                    LogDetect.send(LogDetect.DataType.specialType, "好友列表", SourceDateList.size());
                    createAdapter();
                    loadingTask--;
                    break;
            }
        }

        ;
    };

    /**
     * Wraps one tab header: a LinearLayout whose first child is the label and whose second child
     * is the underline.
     */
    private class SelectableObj{
        public LinearLayout bg;
        public TextView textView;
        public View line;

        public boolean getSelected(){
            // Selection is not stored separately; it is read back from whether the underline is
            // visible.
            return line.getVisibility() == View.VISIBLE;
        }
        public void setSelected(boolean select){
            line.setVisibility(select ? View.VISIBLE:View.INVISIBLE);
            // Selected tabs get the 0xfffd240a label colour and a visible underline; unselected
            // tabs get white text and an INVISIBLE underline, so the row keeps its height.
            textView.setTextColor(select ? 0xfffd240a : Color.WHITE);
        }
        public void setText(String text){
            textView.setText(text);
        }
        public SelectableObj(int id){
            // Relies on the layout's child order (label at index 0, underline at index 1);
            // reordering the XML children would break the casts.
            bg = (LinearLayout) findViewById(id);
            textView = (TextView) bg.getChildAt(0);
            line = bg.getChildAt(1);
        }
    }

    /**
     * The per-person result handed back to the caller; it is Parcelable so an ArrayList of it can
     * travel in the result Intent.
     */
    public static class UserInfo implements Parcelable {
        String userid;
        String nickName;
        String photo;

        public UserInfo(){}

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order userid, nickName, photo, and the Parcel constructor
            // reads them back in that same order; changing one side alone would shift the values.
            dest.writeString(this.userid);
            dest.writeString(this.nickName);
            dest.writeString(this.photo);
        }

        protected UserInfo(Parcel in) {
            this.userid = in.readString();
            this.nickName = in.readString();
            this.photo = in.readString();
        }

        /**
         * Required by Parcelable so Intent.getParcelableArrayListExtra can rebuild UserInfo
         * objects on the caller's side.
         */
        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };

        @Override
        public String toString() {
            return "UserInfo{" +
                    "userid='" + userid + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", photo='" + photo + '\'' +
                    '}';
        }
    }
}
