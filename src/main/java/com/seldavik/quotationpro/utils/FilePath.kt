package com.seldavik.quotationpro.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object FilePath {

    /**
     * The file-system path behind [uri]: the path of a file URI, or the data column a content
     * provider reports. Null when neither gives one.
     */
    fun getPath(context: Context, uri: Uri): String? {
        // A file URI already holds its path.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        // Providers are not required to fill DATA, so the column can be null.
        @Suppress("DEPRECATION")
        val column = MediaStore.MediaColumns.DATA
        return try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
