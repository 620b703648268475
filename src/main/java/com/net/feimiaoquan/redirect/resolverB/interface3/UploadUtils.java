package com.net.feimiaoquan.redirect.resolverB.interface3;

/**
 * 图片上传：与 resolverA.interface3.UploadUtils 同一个实现（multipart/form-data，字段 userId 和 file），
 * 这里只是 resolverB/resolverC 上传任务引用的名字。
 */
public class UploadUtils extends com.net.feimiaoquan.redirect.resolverA.interface3.UploadUtils {
}
