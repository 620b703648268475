package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopDetails_01196;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;

import java.util.ArrayList;

/**
 * 商城搜索：按关键字 "search_shopping"（参数：用户 id、关键字）查询商品，回 230 的列表显示商品名，
 * 点一件进入商品详情。
 */
public class FaxianShop_sousuoActity196 extends Activity implements View.OnClickListener {

    private LinearLayout return_linear;
    private EditText edit_search;
    private TextView search, no_result;
    private ListView listView;
    private ArrayList<Member_01152> list = new ArrayList<Member_01152>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 230:
                    ArrayList<Member_01152> result = (ArrayList<Member_01152>) msg.obj;
                    list = result == null ? new ArrayList<Member_01152>() : result;
                    ArrayList<String> names = new ArrayList<String>();
                    for (Member_01152 shop : list) {
                        names.add(shop.getShop_name());
                    }
                    listView.setAdapter(new ArrayAdapter<String>(FaxianShop_sousuoActity196.this,
                            android.R.layout.simple_list_item_1, names));
                    no_result.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faxianshop_sousuo196);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        edit_search = (EditText) findViewById(R.id.edit_search);
        search = (TextView) findViewById(R.id.search);
        no_result = (TextView) findViewById(R.id.no_result);
        listView = (ListView) findViewById(R.id.listView);
        return_linear.setOnClickListener(this);
        search.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FaxianShop_sousuoActity196.this, HzShopDetails_01196.class);
                intent.putExtra("shop_id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.search:
                String keyword = edit_search.getText().toString().trim();
                if (keyword.equals("")) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                String[] params = {Util.userid, keyword};
                new Thread(new UsersThread_01152("search_shopping", params, handler).runnable).start();
                break;
        }
    }
}
