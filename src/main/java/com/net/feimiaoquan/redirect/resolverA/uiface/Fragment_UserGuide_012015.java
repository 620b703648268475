/*
 * Shows one full-screen guide image, chosen by an index of 1 to 3, and reports a tap on it to a
 * confirm callback. newInstance stores the index both in a field and in the argument bundle, so
 * initUI can recover the index from the bundle when the field is empty. The image is looked up in
 * guide_map. A tap on it calls IOnConfirmGuide.onConfirm when a listener is present.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseFragment;

import java.util.HashMap;

/**
 * 用户引导
 */

public class Fragment_UserGuide_012015 extends BaseFragment implements View.OnClickListener{

    private ImageView guide_iv;
    /**
     * These three constants are the only keys of guide_map.
     */
    public static final Integer GUIDE_INDEX_HOME = 1;
    public static final Integer GUIDE_INDEX_RUNNING = 2;
    public static final Integer GUIDE_INDEX_FRIEND = 3;
    /**
     * The map fills itself on the first get() while it is empty. For example, get(2) fills the map
     * and then returns user_guide_002. Any key other than 1, 2 or 3 returns null.
     */
    private static final HashMap<Integer, Integer> guide_map = new HashMap<Integer, Integer>(){
        @Override
        public Integer get(Object key) {
            if(size() == 0) {
                put(GUIDE_INDEX_HOME, R.mipmap.user_guide_001);
                put(GUIDE_INDEX_RUNNING, R.mipmap.user_guide_002);
                put(GUIDE_INDEX_FRIEND, R.mipmap.user_guide_003);
            }
            return super.get(key);
        }
    };

    /**
     * This is the bundle key under which newInstance stores the index.
     */
    private static final String ARG_GUIDE_INDEX = "guide_index";

    /**
     * The index is stored in a field and in the fragment's arguments; the listener only in a field.
     */
    public static Fragment_UserGuide_012015 newInstance(Integer guideIndex, IOnConfirmGuide listener) {
        Fragment_UserGuide_012015 instance = new Fragment_UserGuide_012015();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GUIDE_INDEX, guideIndex);
        instance.setArguments(args);
        instance.guideIndex = guideIndex;
        instance.listener = listener;
        return instance;
    }
    /**
     * This field is null when the fragment is created other than through newInstance; initUI then
     * reads the index from the arguments.
     */
    private Integer guideIndex;
    private IOnConfirmGuide listener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_guide_01205;
    }

    @Override
    protected void initUI(View view) {
        guide_iv = (ImageView) view.findViewById(R.id.guide_iv);
        // The field takes priority, and the argument bundle is only the fallback.
        if (guideIndex == null && getArguments() != null) {
            guideIndex = (Integer) getArguments().getSerializable(ARG_GUIDE_INDEX);
        }
        guide_iv.setImageResource(guide_map.get(guideIndex));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener(View view) {
        guide_iv.setOnClickListener(this);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void destroyViewAndThing() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_iv:
                // A fragment not built by newInstance has no listener, so a tap on the image does
                // nothing.
                if(listener != null)
                    listener.onConfirm();
                break;
        }
    }

    /**
     * The callback the host supplies to learn that the user tapped through the guide.
     */
    public interface IOnConfirmGuide {
        void onConfirm();
    }
}
