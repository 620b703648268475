/*
 * Static logging front end. Every message goes through send(type, tag, obj), which joins the tag
 * and the object's text and writes the result with android.util.Log. exceptionType is written at
 * error level; the other types are written at debug level with a "[type]" prefix. The only shared
 * state is the default type used by send(tag, obj).
 */
package com.net.feimiaoquan.classroot.interface4;

import android.os.Process;
import android.util.Log;

import java.util.Arrays;

/**
 * 调试信息输出：每条信息带一个数据类型，写到 android.util.Log（标签 "LogDetect"）。
 * send(tag, obj) 使用当前的默认类型，setDataType 切换默认类型并返回原来的类型，便于用完后恢复。
 */
public class LogDetect {

    public enum DataType {
        basicType,      //基本信息
        specialType,    //调试信息
        exceptionType,  //异常、崩溃信息
        nonbasicType    //其他信息
    }

    private static final String TAG = "LogDetect";

    /**
     * The field is volatile so that a change made by setDataType on one thread is seen by send on
     * other threads without locking.
     */
    private static volatile DataType dataType = DataType.specialType;

    protected LogDetect() {
    }

    /**
     * 设置默认数据类型
     * @return 设置之前的类型
     */
    public static synchronized DataType setDataType(DataType type) {
        // synchronized makes reading the old value and writing the new one a single step, so two
        // concurrent callers each get back a distinct previous type.
        DataType old = dataType;
        dataType = type;
        return old;
    }

    public static void send(String tag, Object obj) {
        send(dataType, tag, obj);
    }

    public static void send(DataType type, String tag, Object obj) {
        // A null tag or object appears as the text "null".
        String text = tag + toText(obj);
        if (type == DataType.exceptionType) {
            Log.e(TAG, text);
        } else {
            Log.d(TAG, "[" + type + "] " + text);
        }
    }

    /**
     * 当前进程信息，如 "pid:1234 tid:5678"
     */
    public static String getRunningAppProcessInfo() {
        return "pid:" + Process.myPid() + " tid:" + Process.myTid();
    }

    /**
     * 信息直接写入系统日志，没有需要释放的连接或缓冲
     */
    public static void close() {
    }

    //数组按元素输出，其他对象用 toString
    private static String toText(Object obj) {
        // Object arrays, nested ones included, are printed element by element; for example, {"a",
        // 1} prints as "[a, 1]". Primitive arrays are not Object[] and fall through to
        // String.valueOf.
        if (obj instanceof Object[]) {
            return Arrays.deepToString((Object[]) obj);
        }
        return String.valueOf(obj);
    }
}
