package com.net.feimiaoquan.redirect.resolverA.interface3;

/**
 * 图片上传：与 UploadUtils 同一个实现（multipart/form-data，字段 userId 和 file），
 * 这里只是 UploadFileTask_01196 引用的名字。
 */
public class UploadUtils_01196 extends UploadUtils {
}
