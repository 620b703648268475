/*
 * Stateless static helpers shared across the module. Most parsers and file helpers report failure
 * as 0, null, "" or false rather than throwing. The pace helpers other than peisuFloatStr go
 * through getPeisu. The emoji helpers turn characters beyond the Basic Multilingual Plane into
 * [e]hex[/e] tokens and back. Bitmap saving funnels into writeBitmap, and the file writers create
 * missing parent folders. The byte helpers read unsigned and little-endian values, and the
 * reflection helpers return null on failure.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.net.feimiaoquan.redirect.resolverB.getset.CallMethodResum;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具方法：配速/BMI 计算、emoji 编码、图片与文件读写、蓝牙字节处理、反射调用等。
 */
public class Util {

    /*==================== 数字与文本 ====================*/

    /**
     * 字符串转整数，空或格式错误时为 0
     */
    public static int stringToInt(String s) {
        // A null s throws on trim and lands in the catch like any parse error: " 42 " → 42, "4.2"
        // → 0, null → 0.
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转浮点数，空或格式错误时为 0
     */
    public static float stringToFloat(String s) {
        // Same fallback: " 1.5 " → 1.5, while "abc" or null → 0.
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * 取出字符串中的各段整数，如 5'30" -> {"5","30"}；null 时返回 null
     */
    public static String[] getIntFormString(String s) {
        if (s == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // Matches runs of digits only, so 5'30" gives {"5","30"}; text with no digits gives an
        // empty array, not null.
        Matcher m = Pattern.compile("\\d+").matcher(s);
        while (m.find()) {
            list.add(m.group());
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * 字符串中的第一个数字，如 "175cm" -> 175；没有数字时返回 null
     */
    public static StringNumber getFirstValue(String s) {
        if (s == null) {
            return null;
        }
        // The decimal part is optional: "175.5cm" → "175.5" and "1.75.3" → "1.75". A sign is not
        // part of the match, so "-3" yields "3".
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? new StringNumber(m.group()) : null;
    }

    /**
     * 异常的完整堆栈文本
     */
    public static String getStackInfo(Throwable e) {
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // Closing the PrintWriter flushes it into the StringWriter before the text is read.
        e.printStackTrace(pw);
        pw.close();
        return writer.toString();
    }

    /**
     * 当前时间，用于文件命名，如 20240101123059
     */
    public static String current_time() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /*==================== 配速、距离、BMI ====================*/

    /**
     * 配速：每公里用时（秒）。距离为 0 时为 0
     * @param seconds 用时（秒）
     * @param distance 距离（米）
     */
    public static int getPeisu(int seconds, float distance) {
        // Guards the division: a zero or negative distance gives 0.
        if (distance <= 0) {
            return 0;
        }
        // Seconds per kilometre, rounded: 1650 s over 5000 m → 1650000 / 5000 = 330.
        return Math.round(seconds * 1000f / distance);
    }

    /**
     * 一段距离的配速（秒/公里）
     */
    public static int peisuSeconds(int seconds, float distance) {
        return getPeisu(seconds, distance);
    }

    /**
     * 配速显示文本，如 05'30"
     */
    public static String peisuString(int seconds, float distance) {
        int peisu = getPeisu(seconds, distance);
        // 330 → 5 minutes 30 seconds → "05'30\"". From 6000 upward the minutes widen to three
        // digits, and a 0 pace prints "00'00\"".
        return String.format(Locale.US, "%02d'%02d\"", peisu / 60, peisu % 60);
    }

    /**
     * 配速（分钟/公里，两位小数），如 5'30" -> "5.50"；上传和分享页按分钟小数读取
     */
    public static String peisuFloatStr(int seconds, float distance) {
        if (distance <= 0) {
            return "0.00";
        }
        // Decimal minutes, not minutes.seconds: 1650 s over 5000 m → 27.5 / 5 = "5.50" for a pace
        // of 5'30".
        return String.format(Locale.US, "%.2f", (seconds / 60f) / (distance / 1000f));
    }

    /**
     * 米转公里文本，最多两位小数，如 5500 -> "5.5"
     */
    public static String distanceValue(int meters) {
        // Up to two decimals with trailing zeros dropped: 5000 → "5", 1234 → "1.23".
        return new DecimalFormat("0.##").format(meters / 1000.0);
    }

    /**
     * BMI = 体重(kg) / 身高(m)²
     */
    public static float BMI(float height, float weight) {
        // Height is in metres; a zero or negative height returns 0 instead of dividing.
        if (height <= 0) {
            return 0;
        }
        // For example, 70 kg at 1.75 m → 70 / 3.0625 ≈ 22.86.
        return weight / (height * height);
    }

    /**
     * BMI 评价（中国成人标准）
     */
    public static String BMIToDescript(float bmi) {
        // Each bound belongs to the higher band: 18.5 → 正常, 24 → 偏胖, 28 → 肥胖. The 0 that BMI
        // returns for a bad height lands in 偏瘦.
        if (bmi < 18.5f) {
            return "偏瘦";
        } else if (bmi < 24f) {
            return "正常";
        } else if (bmi < 28f) {
            return "偏胖";
        }
        return "肥胖";
    }

    /*==================== emoji ====================*/
    // 服务器不能保存四字节字符，提交前把 emoji（基本平面以外的字符）编码成 [e]1f600[/e]，显示前再还原

    private static final Pattern EMOJI_CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]{5,6})\\[/e\\]");

    /**
     * Walks by code point, so a surrogate pair is read as one character. U+1F600 becomes
     * "[e]1f600[/e]" in lowercase hex of 5 or 6 digits, which is what EMOJI_CODE matches; other
     * characters pass through unchanged, and null text throws.
     */
    public static String replaceEmoji(CharSequence text) {
        String s = text.toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                sb.append("[e]").append(Integer.toHexString(cp)).append("[/e]");
            } else {
                // A code point that is not supplementary fits in one char, so the cast loses
                // nothing; an unpaired surrogate is copied as it is.
                sb.append((char) cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * True as soon as one well-formed token exists; null gives false.
     */
    public static boolean canDecodeEmoji(CharSequence text) {
        return text != null && EMOJI_CODE.matcher(text).find();
    }

    public static String decodeEmoji(CharSequence text) {
        if (text == null) {
            return "";
        }
        Matcher m = EMOJI_CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int cp = Integer.parseInt(m.group(1), 16);
            // Hex above 10FFFF is not a code point, so that token stays in the text unchanged.
            String rep = Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : m.group();
            // quoteReplacement stops '$' or '\' in the replacement from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 还原 emoji 后最多保留 limit 个字符（emoji 算一个字符）
     */
    public static String decodeEmojiAndLimi(String text, int limit) {
        // Counts code points, so a decoded emoji counts as 1: with limit 3, "a", an emoji, "b",
        // "c" keeps "a", the emoji and "b", and the cut never splits a surrogate pair.
        String s = decodeEmoji(text);
        if (s.codePointCount(0, s.length()) <= limit) {
            return s;
        }
        return s.substring(0, s.offsetByCodePoints(0, limit));
    }

    /*==================== 界面与图片 ====================*/

    /**
     * 全屏（隐藏状态栏）
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 播放资源中的 gif
     */
    public static void setGif(ImageView view, int resId) {
        // Glide is given the application context, so the load follows the application's lifetime
        // rather than the activity's, and SOURCE caches the original data on disk.
        Glide.with(view.getContext().getApplicationContext()).load(resId).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

    /**
     * 播放网络 gif
     */
    public static void setGif(ImageView view, String url) {
        Glide.with(view.getContext().getApplicationContext()).load(url).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

    /**
     * 加载网络图片；只有文件名时加上头像地址前缀
     */
    public static void downloadImage(ImageView view, String url) {
        // A null or empty url leaves the view unchanged.
        if (url == null || url.equals("")) {
            return;
        }
        // Anything not starting with "http", which also covers https, is treated as a file name
        // under HeadImgUrl: "a.jpg" → HeadImgUrl + "a.jpg".
        if (!url.startsWith("http")) {
            url = com.net.feimiaoquan.classroot.util.Util.HeadImgUrl + url;
        }
        Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }

    /**
     * 把没有显示过的 view（如刚 inflate 的地图标记）测量、布局后画成图片
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take the size it asks for, and layout must follow measure so
        // that draw has bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return drawView(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 截取已显示的 view
     */
    public static Bitmap view2Bitmap(View view) {
        // A zero size means the view was never laid out, so it is measured first instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return convertViewToBitmap(view);
        }
        return drawView(view, view.getWidth(), view.getHeight());
    }

    private static Bitmap drawView(View view, int width, int height) {
        // createBitmap rejects a zero width or height, hence the minimum of 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 截取 view 保存为图片文件，成功返回 "OK"，否则返回错误信息
     */
    public static String view2Picture(View view, String path) {
        try {
            Bitmap bitmap = view2Bitmap(view);
            // Quality 100; the format follows the path's extension.
            if (!writeBitmap(bitmap, path, 100)) {
                return "保存图片失败 " + path;
            }
            // Recycled only after a successful write; the caller gets a status text, not the
            // bitmap.
            bitmap.recycle();
            return "OK";
        } catch (Exception e) {
            return e.toString();
        }
    }

    /**
     * 把 src 画到 dst 的 rect 区域（dst 需可修改）
     */
    public static Bitmap mergeBitmap(Bitmap dst, Bitmap src, Rect rect, Paint paint) {
        // A null source rect draws the whole src scaled into rect; a Canvas on an immutable dst
        // throws, and that exception reaches the caller.
        new Canvas(dst).drawBitmap(src, null, rect, paint);
        return dst;
    }

    /**
     * 按质量压缩保存（.png 存 PNG，其余存 JPEG）
     */
    public static boolean compressPic(Bitmap bitmap, int quality, String path) {
        // Quality runs from 0 to 100; for a .png path it has no effect, since PNG is lossless.
        return writeBitmap(bitmap, path, quality);
    }

    public static boolean saveBitMap(Bitmap bitmap, String path) {
        return writeBitmap(bitmap, path, 100);
    }

    private static boolean writeBitmap(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        // Missing folders are created first; mkdirs returns false when they already exist, and
        // that result is ignored.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The extension test ignores case, so ".PNG" is saved as PNG; every other path, with or
        // without an extension, is saved as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try {
            OutputStream out = new FileOutputStream(file);
            // compress's own result is returned, and I/O errors give false.
            boolean ok = bitmap.compress(format, quality, out);
            out.close();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*==================== 文件与资源 ====================*/

    public static String loadTextAsset(Context context, String path) throws IOException {
        // Unlike the other loaders, this one lets IOException reach the caller; the stream is
        // closed either way.
        InputStream in = context.getAssets().open(path);
        try {
            return new String(readAll(in), "UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * 读取 assets 中的图片，失败时为 null
     */
    public static Bitmap loadAssetsBitmap(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            // decodeStream gives null for data that is not an image, so null means either a
            // missing asset or undecodable data.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 按行读取文本文件，文件不存在或读取失败时为 null
     */
    public static List<String> loadTextFileLines(String path) {
        File file = new File(path);
        // A missing file → null and an empty file → an empty list; line terminators are stripped.
        if (!file.exists()) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            } finally {
                reader.close();
            }
            return lines;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 写文本文件（自动创建目录）
     * @param append true 追加，false 覆盖
     */
    public static boolean writeTextFile(String path, String text, boolean append) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            // UTF-8 whatever the platform default is; append false truncates the file first.
            Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
            try {
                writer.write(text);
            } finally {
                writer.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        try {
            // Reads the whole source into memory before opening the target, so a large file needs
            // matching heap.
            InputStream in = new FileInputStream(from);
            byte[] data;
            try {
                data = readAll(in);
            } finally {
                in.close();
            }
            File out = new File(to);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            OutputStream os = new FileOutputStream(out);
            try {
                os.write(data);
            } finally {
                os.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 相册目录（DCIM/Camera）下的文件
     */
    public static File getDCIMFile(String name) {
        // The directory is created if needed, but the returned file itself is not.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * 通知媒体库扫描新文件，使其出现在相册中
     */
    public static void broadcastFileUpdate(Context context, File file) {
        // Asks the media scanner to index the file so the gallery can list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 数据表导出为 CSV 文本（第一行为列名）
     */
    public static String dbTableToText(SQLiteDatabase db, String table) {
        StringBuilder sb = new StringBuilder();
        // Every column and row, with no selection or sort.
        Cursor cursor = db.query(table, null, null, null, null, null, null);
        try {
            String[] columns = cursor.getColumnNames();
            appendCsvLine(sb, columns);
            // One array is reused for every row; each row is written out before the next one
            // overwrites it.
            String[] values = new String[columns.length];
            while (cursor.moveToNext()) {
                for (int i = 0; i < columns.length; i++) {
                    // Blob columns print as "[blob]"; SQL NULL comes back as null and is written
                    // as an empty field.
                    values[i] = cursor.getType(i) == Cursor.FIELD_TYPE_BLOB ? "[blob]" : cursor.getString(i);
                }
                appendCsvLine(sb, values);
            }
        } finally {
            cursor.close();
        }
        return sb.toString();
    }

    private static void appendCsvLine(StringBuilder sb, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            String v = values[i] == null ? "" : values[i];
            // Quotes only when needed: a,"b" → "a,""b""", with inner quotes doubled.
            if (v.contains(",") || v.contains("\"") || v.contains("\n")) {
                v = "\"" + v.replace("\"", "\"\"") + "\"";
            }
            sb.append(v);
        }
        sb.append("\n");
    }

    /**
     * 读取 manifest 中 application 的 meta-data，没有时为 ""
     */
    public static String getApplicationMetaData(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // getString returns null for meta-data that is not a string, such as a plain number,
            // so that case also yields "".
            String value = appInfo.metaData == null ? null : appInfo.metaData.getString(name);
            return value == null ? "" : value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        // Reads 4096 bytes at a time until the end of the stream.
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    /*==================== 蓝牙数据字节 ====================*/

    public static int byteToInt(byte b) {
        // Unsigned value: (byte)0xF0 → 240 rather than −16.
        return b & 0xff;
    }

    public static boolean isByteIntEquals(byte b, int value) {
        return (b & 0xff) == value;
    }

    /**
     * 小端序多字节转整数，如 {0x3c,0x01} -> 316
     */
    public static int byteArrayToInt(byte[] data, int start, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            // Builds the value from the last byte down: {0x3c,0x01} → 0x01, then 0x01 << 8 | 0x3c
            // = 316. Up to 4 bytes fit; with 4 bytes and the top bit set, the result is negative.
            value = (value << 8) | (data[start + i] & 0xff);
        }
        return value;
    }

    /**
     * 取低 8 位（校验和）
     */
    public static byte getLastByte(int value) {
        // For example, a running sum of 0x1FF → 0xFF, which is −1 as a signed byte.
        return (byte) (value & 0xff);
    }

    /*==================== 反射 ====================*/

    /**
     * 类名转类，找不到时为 null
     */
    public static Class<?> parseClass(String className) {
        try {
            // Uses the caller's class loader and runs the class's static initialisers.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 无参的 public 方法，没有时为 null
     */
    public static Method getMethod(Class<?> clazz, String name) {
        try {
            // Public methods only, inherited ones included, taking no parameters.
            return clazz.getMethod(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 调用无参方法（静态方法 target 传 null）
     */
    public static CallMethodResum callMethod(Method method, Object target) {
        try {
            // A call that returns null and a call that fails both produce CallMethodResum(null),
            // so the result cannot tell them apart. Exceptions thrown inside the method arrive
            // wrapped and are caught here.
            return new CallMethodResum(method.invoke(target));
        } catch (Exception e) {
            e.printStackTrace();
            return new CallMethodResum(null);
        }
    }
}
