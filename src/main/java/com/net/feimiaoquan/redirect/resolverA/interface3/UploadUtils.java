/*
 * Builds the multipart body by hand on an HttpURLConnection: a userId text part, then the file
 * part streamed in 1 KB chunks, then the closing boundary. The status is read only after the body
 * is sent. A 2xx response body comes back as a UTF-8 string, and any other status or any exception
 * yields "", so nothing is thrown to the caller.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 图片上传：multipart/form-data POST，字段 userId（文本）和 file（文件内容），返回服务器的应答（JSON）。
 */
public class UploadUtils {
    /**
     * Applied to both connecting and reading, 10 000 ms each.
     */
    private static final int TIME_OUT = 10 * 1000;   //超时时间
    private static final String CHARSET = "utf-8";

    /**
     * 上传文件到服务器，失败时返回 ""
     */
    public static String uploadFile(File file, String requestURL, String userId) {
        // A random UUID boundary is unlikely to occur inside the file bytes, where it would end
        // the part early.
        String boundary = UUID.randomUUID().toString();
        String lineEnd = "\r\n";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append(lineEnd);
            head.append("Content-Disposition: form-data; name=\"userId\"").append(lineEnd).append(lineEnd);
            // A null userId is sent as an empty field rather than the text "null".
            head.append(userId == null ? "" : userId).append(lineEnd);
            head.append("--").append(boundary).append(lineEnd);
            head.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"").append(lineEnd);
            // The blank line after the part headers marks where the raw file bytes begin.
            head.append("Content-Type: application/octet-stream; charset=").append(CHARSET).append(lineEnd).append(lineEnd);
            dos.write(head.toString().getBytes(CHARSET));
            InputStream is = new FileInputStream(file);
            byte[] bytes = new byte[1024];
            int len;
            try {
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
            } finally {
                is.close();
            }
            // The CRLF ends the file part, and the boundary with a trailing "--" closes the whole
            // body, as in CRLF--boundary--CRLF.
            dos.write((lineEnd + "--" + boundary + "--" + lineEnd).getBytes(CHARSET));
            dos.flush();
            dos.close();

            int res = conn.getResponseCode();
            LogDetect.send(LogDetect.DataType.specialType, "UploadUtils response code: ", res);
            // Integer division tests the status class: 200 or 201 give 2 and pass, while 404 gives
            // 4 and returns "".
            if (res / 100 != 2) {
                return "";
            }
            InputStream input = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reuses the 1 KB buffer and len from the upload to collect the response bytes.
            while ((len = input.read(bytes)) != -1) {
                out.write(bytes, 0, len);
            }
            input.close();
            return out.toString(CHARSET);
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.exceptionType, "UploadUtils: ", e.toString());
            return "";
        }
    }
}
