/*
 * Stand-in for Banner 1.4.x com.youth.banner.listener.OnBannerListener (library not served), written from the
 * app's calls: told which page (0-based, in the order of setImages) was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
