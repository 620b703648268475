/*
 * Runs the download on a new thread and reports to the main thread through handler with three
 * codes. 0 carries the bytes so far in arg1, 1 means done and -1 means failed. The worker only
 * posts messages. Views, install and finish are all handled in handleMessage, which sees the
 * progress updates and then exactly one final message. install opens the file at the external
 * storage root plus APK_DIR plus name, so it depends on down2sd saving under that same relative
 * path.
 */
package com.net.feimiaoquan.redirect.ResolverD.uiface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.util.Download;

import java.io.File;

/**
 * 下载新版本安装包：Bundle 里 "url" 是安装包地址，"name" 是保存的文件名；
 * 下载到存储根目录的 feimiao/apk/ 下，显示已下载的大小，完成后打开系统安装界面。
 */
public class DownloadActivityApk extends Activity {
    /**
     * Relative to the external storage root. It is used both for saving and for finding the file
     * at install time.
     */
    public static final String APK_DIR = "feimiao/apk/";

    private ProgressBar progress;
    private TextView tv_progress;
    private String url, name;

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://已下载的字节数
                    // arg1 is in bytes, and integer division shows whole KB: 1536000 gives 1500KB.
                    tv_progress.setText("已下载 " + (msg.arg1 / 1024) + "KB");
                    break;
                case 1://下载完成
                    progress.setIndeterminate(false);
                    progress.setProgress(100);
                    // The installer is started before finish, so it opens while this screen
                    // closes.
                    install();
                    finish();
                    break;
                case -1://下载失败
                    Toast.makeText(DownloadActivityApk.this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_activity_apk);
        progress = (ProgressBar) findViewById(R.id.progress);
        tv_progress = (TextView) findViewById(R.id.tv_progress);

        Bundle bundle = getIntent().getExtras();
        url = bundle == null ? null : bundle.getString("url");
        name = bundle == null ? null : bundle.getString("name");
        // Both extras are required. A missing or empty one ends the screen before any thread
        // starts.
        if (url == null || url.equals("") || name == null || name.equals("")) {
            Toast.makeText(this, "未找到安装包地址", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Download download = new Download(url);
                // Each time down2sd calls setSize, a what-0 message is queued ahead of the final
                // one.
                int result = download.down2sd(APK_DIR, name, download.new downhandler() {
                    @Override
                    public void setSize(int size) {
                        handler.sendMessage(handler.obtainMessage(0, size, 0));
                    }
                });
                // Only a return of 1 counts as success. Any other value takes the failure branch.
                handler.sendEmptyMessage(result == 1 ? 1 : -1);
            }
        }).start();
    }

    private void install() {
        // Must match where down2sd wrote the file, because the path is rebuilt here rather than
        // returned by the download.
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APK_DIR + name);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starts the installer in its own task, separate from this activity, which finishes right
        // after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
