/*
 * Pairs each file extension, with its leading dot, with its MIME type; JPG and JPEG share
 * "image/jpeg", and TIF and TIFF share "image/tiff".
 */
package com.seldavik.quotationpro.utils

enum class FileType(val ext: String, val mimeType: String) {
    PDF(".pdf", "application/pdf"),
    JPG(".jpg", "image/jpeg"),
    JPEG(".jpeg", "image/jpeg"),
    PNG(".png", "image/png"),
    GIF(".gif", "image/gif"),
    WEBP(".webp", "image/webp"),
    TIF(".tif", "image/tiff"),
    TIFF(".tiff", "image/tiff"),
    MP3(".mp3", "audio/mpeg"),
    MP4(".mp4", "video/mp4"),
    AVI(".avi", "video/x-msvideo")
}
