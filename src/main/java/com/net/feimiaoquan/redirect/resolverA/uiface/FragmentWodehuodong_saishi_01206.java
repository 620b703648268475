package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_saishi;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Wodehuodong_saishi;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import java.util.List;

/**
 * 我的活动---比赛：查询 "wodehuodong_saishi_runtearm"（参数：用户 id、"wodehuodong_saishi"），回 200 后列表显示。
 */
public class FragmentWodehuodong_saishi_01206 extends Fragment {

    private List<Bean_Wodehuodong_saishi> list;
    private ListView listView_Wodehuodong_saishi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saishi, null);
        listView_Wodehuodong_saishi = (ListView) view.findViewById(R.id.listView_Wodehuodong_saishi);
        getData();
        return view;
    }

    private void getData() {
        String mode = "wodehuodong_saishi_runtearm";
        String[] params = {Util.userid, "wodehuodong_saishi"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, handler);
        new Thread(usersThread.runnable).start();
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    list = (List<Bean_Wodehuodong_saishi>) msg.obj;
                    if (list != null && getActivity() != null) {
                        listView_Wodehuodong_saishi.setAdapter(new Adapter_Wodehuodong_saishi(getActivity(), list));
                    }
                    break;
            }
            return false;
        }
    });
}
