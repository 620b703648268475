/*
 * Reports crashes: when a thread dies from an uncaught throwable, its full stack trace is sent
 * through LogDetect as a crash log labelled with running-process info, and then LogDetect is
 * closed.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Prints the trace into a PrintWriter wrapping a StringWriter and returns the collected text.
     */
    private String getStackInfo(Throwable ex) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        String stacktrace = writer.toString();
        printWriter.close();
        try {
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stacktrace;
    }

    /**
     * Synchronized so two crashing threads cannot interleave the data-type switch; the previous
     * type is restored after the send.
     */
    private synchronized void sendToLog(Thread thread, Throwable ex) {
        LogDetect.DataType oldDataType = LogDetect.setDataType(LogDetect.DataType.exceptionType);
        LogDetect.send("CrashLog(" + LogDetect.getRunningAppProcessInfo() + "): ", getStackInfo(ex));
        LogDetect.setDataType(oldDataType);
        LogDetect.close();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        sendToLog(thread, ex);
    }

}
