/*
 * Shows one image full screen. newInstance stores the url in the fragment arguments and onCreate
 * reads it back. onCreateView builds a black FrameLayout holding an ImageView and a hidden
 * ProgressBar, and onActivityCreated starts Universal Image Loader on that ImageView. The loader's
 * callbacks toggle the spinner and report failure, and a tap on the image finishes the host
 * activity.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 单张大图：黑底居中显示 url 指向的图片，加载时显示进度圈，加载失败提示。点图片关闭所在页面。
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Key for the url in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    private static final String ARG_URL = "url";

    private String mImageUrl;
    private ImageView mImageView;
    private ProgressBar progressBar;

    public static Fragment newInstance(String imageUrl) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave mImageUrl null, and it is passed to the loader as is.
        mImageUrl = getArguments() != null ? getArguments().getString(ARG_URL) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        mImageView = new ImageView(inflater.getContext());
        // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(mImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(inflater.getContext());
        // Hidden until the loader reports that loading started.
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Memory and disk caching let a return to this image reuse the bitmap. RGB_565 uses two
        // bytes per pixel instead of four and drops alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Runs here because mImageView and progressBar are created in onCreateView, which precedes
        // this callback.
        ImageLoader.getInstance().displayImage(mImageUrl, mImageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
                // Callbacks can arrive after the fragment is detached; getActivity then returns
                // null and no toast is shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "图片加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
