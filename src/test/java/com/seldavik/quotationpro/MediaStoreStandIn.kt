// Stand-in for Android's media provider (MediaStore, authority "media"), which Robolectric does not serve: a row per
// inserted file, its bytes in a file (written and read through Robolectric's stream hooks) under the app's files dir, queries by display name (LIKE) or by id for DATA.
package com.seldavik.quotationpro

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class MediaStoreStandIn : ContentProvider() {
    private class Row(val id: Long, val name: String, val file: File)

    private val rows = mutableListOf<Row>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "file"
        val dir = File(context!!.filesDir, "media/${rows.size + 1}").apply { mkdirs() }
        val row = Row(rows.size + 1L, name, File(dir, name))
        rows.add(row)
        // Streams go straight to the file: a ParcelFileDescriptor cannot be closed on this JVM without opening java.io.
        return ContentUris.withAppendedId(uri, row.id).also {
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(row.file) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(it) { FileInputStream(row.file) }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
        if (rows.remove(row(uri))) 1 else 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)
        val found = if (selectionArgs.isNullOrEmpty()) listOf(row(uri))
        else Regex(selectionArgs[0].split("%").joinToString(".*") { Regex.escape(it) }).let { like -> rows.filter { like.matches(it.name) } }
        return MatrixCursor(columns).apply {
            found.forEach { row ->
                addRow(columns.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> row.id
                        MediaStore.MediaColumns.DISPLAY_NAME -> row.name
                        MediaStore.MediaColumns.DATA -> row.file.path
                        else -> null
                    }
                })
            }
        }
    }

    override fun getType(uri: Uri) = "application/pdf"

    private fun row(uri: Uri) = rows.first { it.id == ContentUris.parseId(uri) }

    companion object {
        fun install() {
            Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        }
    }
}
