/*
 * Lets the user page through a list of image paths, delete the image being shown, and send the
 * remaining paths back. onCreate reads the start index, a shop id and the path list from the
 * intent, or the list and position from saved state. It fills a ViewPager through
 * ImagePagerAdapter and keeps an "n/total" indicator and pos in step with the selected page. The
 * back control, the hardware back key and deleting the last remaining image all end the activity
 * with result code 111 and a "newpath" extra holding the remaining paths joined by commas.
 * Deletion rebuilds the list without the entry at pos and installs a fresh adapter.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.HackyViewPager_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.ImageDetailFragment;

import java.util.ArrayList;

/**
 * 图片浏览界面：可翻页查看多张图片，并可删除当前图片，返回时把剩余图片路径拼接后回传
 */
public class BJImagePagerActivity extends FragmentActivity {
    /**
     * onCreate reads these same keys as string literals, so a renamed constant must also be
     * changed there.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_SHOPID = "shop_id";
    private HackyViewPager_01196 mPager;
    private int pagerPosition;
    private int shop_id;
    private TextView indicator, lianjie;
    /**
     * Index of the selected page, updated by onPageSelected; the delete button removes the entry
     * at this index.
     */
    private int pos = 0;
    private ArrayList<String> urls;
    private static final String STATE_POSITION = "STATE_POSITION";
    private long firstTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 继承FragmentActivity，内部的fragment就可以使用getSupportFragmentManager获得
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_detail_pagerbj_01196);
        pagerPosition = getIntent().getIntExtra("image_index", 0);
        shop_id = getIntent().getIntExtra("shop_id", 0);
        urls = (ArrayList<String>) getIntent().getSerializableExtra("image_urls");
        // A saved list replaces the one from the intent after recreation, so deletions made before
        // a rotation are kept.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_IMAGE_URLS)) {
            urls = savedInstanceState.getStringArrayList(EXTRA_IMAGE_URLS);
        }
        /**
         * 返回按钮的监听事件，对返回的图片进行一个拼接，然后传给上一界面
         */

        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the paths with commas: [a, b, c] gives "a,b,c", and an empty list gives
                // "".
                String newurl = "";
                for (int i = 0; i < urls.size(); i++) {
                    if (i == 0) {
                        newurl = urls.get(i);
                    } else {
                        newurl = newurl + "," + urls.get(i);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("newpath", newurl);
                setResult(111, intent);
                finish();
            }
        });
        /**
         * 删除按钮的监听事件
         */

        TextView shanchuing = (TextView) findViewById(R.id.shanchuing);
        shanchuing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newpath = "";
                ArrayList<String> newurl = new ArrayList<>();
                // When only one image is left, deleting it returns an empty newpath at once
                // without rebuilding the pager.
                if (urls.size() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("newpath", newpath);
                    setResult(111, intent);
                    finish();
                } else {
                    // Copies every path except the one at pos; for example, pos 1 of [a, b, c]
                    // leaves [a, c].
                    for (int i = 0; i < urls.size(); i++) {
                        if (i != pos) {
                            newurl.add(urls.get(i));
                        }
                    }
                    // With pos 1 of [a, b, c], pagerPosition becomes 1, so the pager then shows c,
                    // the image that followed the deleted one.
                    if (pos == urls.size()) {
                        pagerPosition = pos - 1;
                    } else {
                        pagerPosition = pos;
                    }
                    urls.clear();
                    // From here urls refers to the shortened list, so later joins and saved state
                    // see only the remaining paths.
                    urls = newurl;
                    if (urls.size() == 0) {
                        String path = "";
                        for (int i = 0; i < urls.size(); i++) {
                            if (i == 0) {
                                path = urls.get(i);
                            } else {
                                path = path + "," + urls.get(i);
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("newpath", path);
                        setResult(111, intent);
                        finish();
                    } else {

                        // A new adapter is set instead of notifying the old one, so every page
                        // fragment is rebuilt from the shortened list.
                        ImagePagerAdapter mAdapter = new ImagePagerAdapter(
                                getSupportFragmentManager(), urls);
                        mPager.setAdapter(mAdapter);
                        indicator = (TextView) findViewById(R.id.indicator);
                        CharSequence text = getString(R.string.viewpager_indicator,
                                1, mPager.getAdapter().getCount());
                        indicator.setText(text);
                        mPager.setCurrentItem(pagerPosition);
                    }

                }

            }
        });
        // The delete listener above uses mPager, which is assigned here before any click can be
        // delivered.
        mPager = (HackyViewPager_01196) findViewById(R.id.pager);
        // 获得适配器
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(
                getSupportFragmentManager(), urls);
        // 设置适配器
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        CharSequence text = getString(R.string.viewpager_indicator, 1,
                mPager.getAdapter().getCount());
        // 显示内容，这里是 1/总数
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // pos is the index that the delete button removes.
                pos = arg0;
                CharSequence text = getString(R.string.viewpager_indicator,
                        arg0 + 1, mPager.getAdapter().getCount());
                indicator.setText(text);

            }

        });

        // A restored position overrides the intent's image_index.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key-up and returns the same joined result as the back
        // control; returning true consumes the event so default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String newpath = "";
            for (int i = 0; i < urls.size(); i++) {
                if (i == 0) {
                    newpath = urls.get(i);
                } else {
                    newpath = newpath + "," + urls.get(i);
                }
            }

            Intent intent = new Intent();
            intent.putExtra("newpath", newpath);
            setResult(111, intent);

            finish();

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current page and the possibly shortened list so that onCreate can restore
        // both.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
        outState.putStringArrayList(EXTRA_IMAGE_URLS, urls);
    }

    /**
     * Serves one ImageDetailFragment per path; getCount reports 0 for a null list, so the pager
     * then shows nothing.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {


        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }

    }
}
