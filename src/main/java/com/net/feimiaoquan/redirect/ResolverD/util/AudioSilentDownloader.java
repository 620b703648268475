/*
 * Downloads every entry of a key-to-URL map on one background thread and reports which succeeded
 * and which failed to a listener. startDownload ignores calls while a run is active. When the run
 * ends, the thread, the map and the busy flag are reset together under the object lock, so a later
 * start on the same object finds no map and only resets again.
 */
package com.net.feimiaoquan.redirect.ResolverD.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AudioSilentDownloader {
    private Map<String, String> urls;
    private Thread childThread;
    /**
     * Volatile so that isDownloading, called from any thread, sees the worker's final reset.
     */
    private volatile boolean downLoading = false;
    private IOnDownloadFinished onDownloadFinished;
    public static AudioSilentDownloader instance;

    public AudioSilentDownloader(Map<String, String> urls) {
        this.urls = urls;
    }

    public synchronized void startDownload() {
        if(downLoading) {
            return;
        }
        if(childThread == null) {
            childThread = new Thread(runnable);
        }
        downLoading = true;
        childThread.start();
    }

    public static boolean isDownloading() {
        // Reports on whatever object is stored in the static instance field; false while that
        // field is null.
        return instance != null && instance.downLoading;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AudioSilentDownloader.this.run();
        }
    };

    public void setOnDownloadFinishedListener(IOnDownloadFinished onDownloadFinished) {
        this.onDownloadFinished = onDownloadFinished;
    }
    private void run() {
        if(urls != null) {
            Set<String> keySet = urls.keySet();
            Map<String, String> downlaoded = null;
            Map<String, String> failed = null;
            for(String key : keySet) {
                Download download = new Download(key);
                // A return value of 1 from down2sd counts as success; anything else files the key
                // under failed.
                if(Objects.requireNonNull(download).down2sd(urls.get(key), "", download.new downhandler() {
                    @Override
                    public void setSize(int i) {

                    }
                }) == 1) {
                    if(downlaoded == null) {
                        downlaoded = new HashMap<>();
                    }
                    downlaoded.put(key, urls.get(key));
                } else {
                    if(failed == null) {
                        failed = new HashMap<>();
                    }
                    failed.put(key, urls.get(key));
                }
            }
            // Either result map stays null when no key fell into it, so a listener must check for
            // null.
            if (onDownloadFinished != null) {
                onDownloadFinished.onDownloaded(urls, downlaoded, failed);
            }
        }
        synchronized (this) {
            childThread = null;
            urls = null;
            downLoading = false;
        }
    }

    public interface IOnDownloadFinished {
        void onDownloaded(Map<String, String> urls, Map<String, String> downloaded, Map<String, String> failed);
    }
}
