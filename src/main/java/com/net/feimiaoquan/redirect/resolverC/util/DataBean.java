/*
 * A plain holder for the one index-letter string, read and written only through its getter and
 * setter.
 */
package com.net.feimiaoquan.redirect.resolverC.util;

/**
 * 按字母排序的列表项：item_en 是该项的首字母（"@" 排最前，"#" 排最后，见 PinyinComparator）。
 */
public class DataBean {
    private String item_en;

    public String getItem_en() {
        return item_en;
    }

    public void setItem_en(String item_en) {
        this.item_en = item_en;
    }
}
