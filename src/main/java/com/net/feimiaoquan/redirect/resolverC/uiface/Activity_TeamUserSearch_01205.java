/*
 * Searches for a user by id in the context of a running team and shows the matches in a list
 * driven by DataListMoudle. toSearch starts it with a search id and team id; initData fills the
 * search box with the id and runs the first search, and the search button runs later ones. The
 * module calls back into this activity for the request code, the data request, footer views and
 * the row adapter, so these callbacks supply everything the list shows.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.interface3.Members_Adapter_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01201C;

import java.util.List;

public class Activity_TeamUserSearch_01205 extends BaseActivity implements DataListMoudle.IMoudleDataListener{

    private RelativeLayout list_root;
    private EditText edit_number;

    /**
     * searchId holds the last submitted query and is what onRequestData sends; teamId comes only
     * from the starting Intent and is also passed to every row adapter.
     */
    private String searchId, teamId;

    private DataListMoudle listMoudle = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_user_search_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
    }

    @Override
    protected void initUI() {
        list_root = (RelativeLayout) findViewById(R.id.list_root);
        edit_number = (EditText) findViewById(R.id.edit_number);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        searchId = intent.getStringExtra("searchId");
        teamId = intent.getStringExtra("teamId");
        edit_number.setText(searchId);
        startSearch(searchId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.return_linear).setOnClickListener(this);
        findViewById(R.id.sousuo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.return_linear:
                onBackPressed();
                break;
            case R.id.sousuo:
                startSearch(edit_number.getText().toString().trim());
                break;
        }
    }

    /**
     * The field is updated before validation, so null, "" or "0" for either id shows a toast and
     * stops without touching the list.
     */
    private void startSearch(String searchId){
        this.searchId = searchId;
        if(searchId == null || searchId.equals("") || searchId.equals("0")){
            showShort("请输入有效的用户ID");
            return;
        }

        if(teamId == null || teamId.equals("") || teamId.equals("0")){
            showShort("无效的跑团ID：" + teamId);
            return;
        }
        // The first valid search builds and shows the module with paging off; later searches only
        // reload it, and the reload picks up the new searchId.
        if(listMoudle == null) {
            listMoudle = new DataListMoudle(this, this.list_root, this);
            listMoudle.setLoadNewPageEnable(false);
            listMoudle.show();
        }
        else{
            listMoudle.reload();
        }
    }


    public static void toSearch(Context context, String searchId, String teamId){
        Intent intent = new Intent(context, Activity_TeamUserSearch_01205.class);
        intent.putExtra("searchId", searchId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public int getRequestCode() {
        return 201;
    }

    @Override
    public void onRequestData(int pageIdx, Handler handler) {
        Uri uri = Uri.parse("https://www.baidu.com");
        String url = uri.toString();
        String mode = "sousuo";
        String paramMap[] = {searchId, teamId};
        UsersThread_01201C b = new UsersThread_01201C(mode, paramMap, handler);
        Thread th = new Thread(b.runnable);
        th.start();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView(int status) {
        View view = null;
        TextView tip_text;
        switch(status){
            case 0: // empty list
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list_01205, null);
                tip_text = (TextView)view.findViewById(R.id.tip_text);
                tip_text.setText("未搜索到用户");
                break;
            case 1: // loading
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_jiazaizhong, null);
                break;
            case 2: // end of list
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_end, null);
                break;
        }
        return view;
    }

    @Override
    public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List beans, Handler handler) {
        // Rows get the handler passed in here and the team id.
        return new Members_Adapter_01201C(context, beans, handler, teamId);
    }

    @Override
    public void onHandleOtherMessage(Message msg) {

    }
}
