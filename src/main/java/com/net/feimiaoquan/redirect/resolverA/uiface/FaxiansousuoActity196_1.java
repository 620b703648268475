package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.ListViewAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;

/**
 * 发现页搜索：先显示热门搜索词（"keyWordTop10"，回 201），输入或点热门词后按关键字搜索动态
 * （"faxiansousuo"，参数：用户 id、关键字、页码 "1"，回 1962），结果用发现页同一个动态列表显示，
 * 点一条进入动态详情。
 */
public class FaxiansousuoActity196_1 extends Activity implements View.OnClickListener {

    private LinearLayout return_linear;
    private EditText edit_search;
    private TextView search, no_result;
    private GridView hot_grid;
    private ListView listView;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201: {
                    ArrayList<Member_01196A> words = (ArrayList<Member_01196A>) msg.obj;
                    ArrayList<String> texts = new ArrayList<>();
                    if (words != null) {
                        for (Member_01196A w : words) {
                            texts.add(w.getWord());
                        }
                    }
                    hot_grid.setAdapter(new ArrayAdapter<>(FaxiansousuoActity196_1.this,
                            android.R.layout.simple_list_item_1, texts));
                    break;
                }
                case 1962: {
                    ArrayList<ShouyeFaxian_Lvdate_01206> list = (ArrayList<ShouyeFaxian_Lvdate_01206>) msg.obj;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    hot_grid.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listView.setAdapter(new ListViewAdapter_01196(FaxiansousuoActity196_1.this, list));
                    no_result.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faxiansousuo196_1);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        edit_search = (EditText) findViewById(R.id.edit_search);
        search = (TextView) findViewById(R.id.search);
        no_result = (TextView) findViewById(R.id.no_result);
        hot_grid = (GridView) findViewById(R.id.hot_grid);
        listView = (ListView) findViewById(R.id.listView);
        return_linear.setOnClickListener(this);
        search.setOnClickListener(this);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(edit_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        hot_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String word = (String) parent.getItemAtPosition(position);
                edit_search.setText(word);
                search(word);
            }
        });
        new Thread(new UsersThread_01206_1("keyWordTop10", new String[]{Util.userid}, handler).runnable).start();
    }

    private void search(String word) {
        if (word.equals("")) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new UsersThread_01206_1("faxiansousuo", new String[]{Util.userid, word, "1"}, handler).runnable).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.search:
                search(edit_search.getText().toString().trim());
                break;
        }
    }
}
