package com.net.feimiaoquan.redirect.resolverA.interface3;

import java.io.Serializable;

/**
 * 动态图片：pict 为图片完整地址，url 为该图片在动态里的序号。
 * Sent to ImagePagerActivity inside an ArrayList extra, so it must stay Serializable.
 */
public class saypicts implements Serializable {
    private String pict;
    private String url;

    public String getPict() {
        return pict;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
