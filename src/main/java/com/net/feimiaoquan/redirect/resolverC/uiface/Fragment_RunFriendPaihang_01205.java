/*
 * One tab of the friends' running ranking, built on DataListMoudle. The fragment passes itself as
 * the module's listener, so the module calls back here to fetch data, build the adapter and pick
 * footer views. The period comes from the arguments set by newInstance() and chooses both the
 * query mode and its parameter. Each request runs on a new thread that replies to the handler it
 * is given, under the friend_rank code.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverC.interface3.Adapter_RunFriendPaihang_01205;

import java.util.List;

/**
 * 好友跑步排行榜的一页，period 为 "今天" / "本周" / "本月"。
 * 本周用 "friendrankbenzhou"，其它用 "friendrank"（参数：用户 id、period），都回 205006（一页的 Page）。
 */
public class Fragment_RunFriendPaihang_01205 extends Fragment implements DataListMoudle.IMoudleDataListener {

    private static final String ARG_PERIOD = "period";

    private String period;
    private DataListMoudle listMoudle;

    /**
     * The period is stored in the arguments so it survives the system recreating the fragment.
     */
    public static Fragment_RunFriendPaihang_01205 newInstance(String period) {
        Fragment_RunFriendPaihang_01205 f = new Fragment_RunFriendPaihang_01205();
        Bundle args = new Bundle();
        args.putString(ARG_PERIOD, period);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the tab falls back to the weekly ranking.
        period = getArguments() == null ? "本周" : getArguments().getString(ARG_PERIOD);
        View view = inflater.inflate(R.layout.fragment_run_paihang_01205, container, false);
        LinearLayout list_root = (LinearLayout) view.findViewById(R.id.list_root);
        listMoudle = new DataListMoudle(getContext(), list_root, this);
        // The rank query ignores the page number, so this flag is set to false before show().
        listMoudle.setLoadNewPageEnable(false);
        listMoudle.show();
        return view;
    }

    @Override
    public int getRequestCode() {
        // Code that identifies the replies to this fragment's rank query.
        return UsersThread_Run_01205.friend_rank;
    }

    @Override
    public void onRequestData(int page, Handler handler) {
        // The page number is not used. The weekly tab has its own mode, while today and month
        // share "friendrank" and differ only in the period passed as the second parameter.
        String mode = "本周".equals(period) ? "friendrankbenzhou" : "friendrank";
        new Thread(new UsersThread_Run_01205(mode, new String[]{Util.userid, period}, handler).runnable).start();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView(int state) {
        // The loading state, and any other state, gets no footer because null is returned.
        switch (state) {
            case DataListMoudle.FOOTER_EMPTY:
                return LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list_01205, null);
            case DataListMoudle.FOOTER_END:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_end, null);
        }
        return null;
    }

    @Override
    public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List list, Handler handler) {
        return new Adapter_RunFriendPaihang_01205(context, list, handler);
    }

    /**
     * The fragment handles no messages besides the rank reply.
     */
    @Override
    public void onHandleOtherMessage(Message msg) {
    }
}
