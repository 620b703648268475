/*
 * Orders DataBean items by their getItem_en text. "@" sorts before everything, "#" sorts after
 * everything, and all other values use String.compareTo, so "@" < "A" < "B" < "#".
 */
package com.net.feimiaoquan.redirect.resolverC.util;

import java.util.Comparator;

public class PinyinComparator implements Comparator<DataBean> {
    public int compare(DataBean o1, DataBean o2) {
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getItem_en().equals(o2.getItem_en())) {
            return 0;
        } else if (o1.getItem_en().equals("@")
                || o2.getItem_en().equals("#")) {
            return -1;
        } else if (o1.getItem_en().equals("#")
                || o2.getItem_en().equals("@")) {
            return 1;
        } else {
            return o1.getItem_en().compareTo(o2.getItem_en());
        }
    }

}
