package com.net.feimiaoquan.classroot.cache;

public class BuildConfig {

    /**
     * debug模式，默认true,在释放版本时，务必修改此处
     */
    public static boolean DEBUG = true;

}
