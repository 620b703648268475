/*
 * Loads a native library when the class is first initialized and declares four native methods,
 * implemented there, that take levels or on/off flags.
 */
package com.net.feimiaoquan.classroot.preprocessing;

public class VideoPreProcessing {
    static {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }

    public native void setSmoothLevel(int level);

    public native void setSkinWhiteLevel(int level);

    public native void enableSkinWhite(boolean enable);

    public native void enablePreProcessing(boolean enable);
}
