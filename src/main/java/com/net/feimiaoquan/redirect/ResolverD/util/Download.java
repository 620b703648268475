/*
 * Streams the constructor's address into a file under the external storage root. down2sd connects
 * with 10-second timeouts and rejects any status outside 200–299. It then creates missing folders,
 * copies the body in 4 KiB chunks and hands the running byte total to the optional handler. Any
 * exception is logged, open streams are closed and the file is deleted, and finally disconnects on
 * every return.
 */
package com.net.feimiaoquan.redirect.ResolverD.util;

import android.os.Environment;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把一个网址下载到外部存储：new Download(url).down2sd(目录, 文件名, 进度回调)。
 * 目录相对存储根目录，文件即 根目录/dir + filename。
 */
public class Download {
    private String urlstr;

    public Download(String urlstr) {
        this.urlstr = urlstr;
    }

    /**
     * 下载过程中每读一块就把已下载的字节数交给 handler。
     */
    public abstract class downhandler {
        /**
         * downhandler is a non-static inner class, so an implementation needs an enclosing
         * instance, e.g. download.new downhandler() {...}. setSize runs on the thread that called
         * down2sd.
         */
        public abstract void setSize(int size);
    }

    /**
     * 成功返回 1，失败（网络错误、非 2xx 应答、写文件出错）返回 -1，失败时不留下半个文件。
     */
    public int down2sd(String dir, String filename, downhandler handler) {
        // The path is plain concatenation, so dir needs its own trailing slash: dir "app/" with
        // "a.apk" gives root/app/a.apk, while "app" gives root/appa.apk.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + dir + filename);
        HttpURLConnection conn = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            conn = (HttpURLConnection) new URL(urlstr).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            // Integer division keeps exactly the 2xx range: 206/100 is 2, 404/100 is 4, and -1 (no
            // valid HTTP response) gives 0.
            if (conn.getResponseCode() / 100 != 2) {
                closeQuietly(conn.getErrorStream());
                return -1;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            input = conn.getInputStream();
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4 * 1024];
            int size = 0;
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                size += len;
                if (handler != null) {
                    handler.setSize(size);
                }
            }
            // Closing here rather than in finally sends a failing close into the catch, so the
            // result becomes -1 and the file is removed.
            output.close();
            input.close();
            return 1;
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.exceptionType, "Download: ", e.toString());
            closeQuietly(output);
            closeQuietly(input);
            file.delete();
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
