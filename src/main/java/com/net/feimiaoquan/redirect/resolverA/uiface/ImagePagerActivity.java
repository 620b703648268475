/*
 * Full-screen activity that pages through pictures passed in the intent, with one
 * ImageDetailFragment per picture URL, and keeps a position counter in step with the pager.
 * onCreate reads the list and the start index, builds the adapter, and then positions the pager.
 * onSaveInstanceState stores the current page, so a recreated activity reopens there instead of at
 * the intent's index. The counter is repainted by the page listener, and once by hand after the
 * initial positioning.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.HackyViewPager_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.ImageDetailFragment;
import com.net.feimiaoquan.redirect.resolverA.interface3.saypicts;

import java.util.ArrayList;

/**
 * 动态图片浏览：左右翻看 "image_urls"（ArrayList&lt;saypicts&gt;）里的图片，从 "image_index" 那张开始，
 * 顶部显示 当前/总数。只看不删（带删除的是 BJImagePagerActivity），用同一个布局并隐藏删除按钮。
 */
public class ImagePagerActivity extends FragmentActivity {
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String STATE_POSITION = "STATE_POSITION";

    private HackyViewPager_01196 mPager;
    private TextView indicator;
    private ArrayList<saypicts> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_detail_pagerbj_01196);

        int pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = (ArrayList<saypicts>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        // A missing extra becomes an empty list, so getCount and showIndicator can call size()
        // without a null check; the pager then has no pages.
        if (urls == null) {
            urls = new ArrayList<>();
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The layout is shared with the deletable viewer, so its delete control is hidden here.
        findViewById(R.id.shanchuing).setVisibility(View.GONE);

        mPager = (HackyViewPager_01196) findViewById(R.id.pager);
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), urls));
        indicator = (TextView) findViewById(R.id.indicator);
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // A saved position overrides the intent index. For example, intent index 0 with a saved 3
        // reopens on the fourth picture.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
        // Reads back getCurrentItem rather than pagerPosition, because ViewPager clamps an
        // out-of-range index to the available pages.
        showIndicator(mPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Passes a 1-based position and the total to the format resource. For example, position 2
        // of 5 pictures gives the arguments 3 and 5.
        indicator.setText(getString(R.string.viewpager_indicator, position + 1, urls.size()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * State-saving adapter. Pages outside the offscreen range are destroyed and later rebuilt
     * through getItem, which creates a fresh fragment from that picture's URL each time.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<saypicts> list;

        ImagePagerAdapter(FragmentManager fm, ArrayList<saypicts> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(list.get(position).getPict());
        }
    }
}
