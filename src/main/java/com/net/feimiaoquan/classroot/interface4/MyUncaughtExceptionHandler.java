/*
 * Handles a thread's uncaught exception by turning it into a crash report, recording that report
 * in three places and then ending the process. The stack trace is rendered to text and appended
 * with a timestamp to a file on external storage. It is then sent through LogDetect and printed to
 * logcat, each with a header naming the thread, the running process info and the device model and
 * OS versions. No earlier default handler is called, so the report path ends with the process
 * being killed.
 */
package com.net.feimiaoquan.classroot.interface4;

import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 功能：捕获程序的异常
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 得到程序崩溃的详细信息
     */
    private String getStackInfo(Throwable e) {
        // Prints the stack trace into an in-memory writer so the whole trace, with causes, comes
        // back as one string.
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        String result = writer.toString();
        pw.close();
        try {
            writer.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Synchronized so that two threads crashing together do not interleave their changes to
     * LogDetect's data type and its close.
     */
    private synchronized void sendToLog(Thread thread, Throwable ex) {
        // Keeps the previous data type so it can be put back after the crash entry is sent.
        LogDetect.DataType originType = LogDetect.setDataType(LogDetect.DataType.exceptionType);
        LogDetect.send("CrashLog(" + thread.getName() + "|" + LogDetect.getRunningAppProcessInfo() + " - " + Build.MODEL + "|" + Build.VERSION.SDK + "|" + Build.VERSION.RELEASE + "): ",
                getStackInfo(ex));
        Log.e("TT", "CrashLog(" + thread.getName() + "|" + LogDetect.getRunningAppProcessInfo() + " - " + Build.MODEL + "|" + Build.VERSION.SDK + "|" + Build.VERSION.RELEASE + "): "
                + getStackInfo(ex));
        // Restores the saved type before closing, so LogDetect's type is left as it was before the
        // crash entry.
        LogDetect.setDataType(originType);
        LogDetect.close();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The file is opened in append mode, so each crash adds an entry of the form
        // timestamp-trace- to the same log.txt.
        String path = Environment.getExternalStorageDirectory() + "/FmErrLog/log.txt";
        Util.writeTextFile(path, DateFormatUtils.long2Str(System.currentTimeMillis(), true) + "-" + getStackInfo(ex) + "-" + "\n\r", true);

        //上传日志
        sendToLog(thread, ex);
        try {
            // Pauses one second after the report is sent and before the process is ended.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Ends the app's own process directly, so nothing after this line runs.
        Process.killProcess(Process.myPid());    //结束进程
    }

}
