/*
 * Gson fills name and city by field name, so the fields must match the JSON keys. A missing key
 * leaves the field null, and getCityList or getArea then returns null.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 三级联动选择器的一级数据（省份 / 运动目标类型），由 assets 中的 json 经 Gson 解析：
 * {"name":"..","city":[{"name":"..","area":["..",..]},..]}
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    // 选择器显示的文字
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static so Gson can create it without an enclosing JsonBean.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
