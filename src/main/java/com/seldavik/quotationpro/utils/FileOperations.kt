/*
 * Saves content into shared MediaStore collections, copies and reads files in app-private and
 * cache storage, and builds renamed PDF copies. Both writeToFileSystem overloads build the row's
 * ContentValues, pick the target collection through getFileProperties from the file name's
 * extension, insert the row, stream bytes into it and, on Android Q and later, clear IS_PENDING so
 * the file becomes visible. checkFileAlreadyExist looks up an earlier saved file by display name
 * off the main thread through getExistingFileCursor. The cache helpers write into
 * context.cacheDir, and createFileFromContentUri first deletes PDF files left there.
 */
package com.seldavik.quotationpro.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Holds no fields; every member takes its Context as an argument.
 */
object FileOperations {

    /**
     * Decodes base64String fully in memory and writes it as a new MediaStore row. Returns the
     * row's content Uri, or null when the name has no known extension or an IOException occurs
     * while writing.
     */
    fun writeToFileSystem(
        context: Context,
        base64String: String,
        fileName: String,
        mime: String
    ): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            // On Q and later the row is inserted as pending so other apps do not see a
            // half-written file; it is cleared after the write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            // Before Q the absolute path goes into DATA, but only for the MP3, MP4 and PDF mime
            // values; other mime values insert without a DATA path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                when (mime) {
                    FileType.MP3.mimeType -> put(
                        MediaStore.MediaColumns.DATA,
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)}/$fileName"
                    )
                    FileType.MP4.mimeType -> put(
                        MediaStore.MediaColumns.DATA,
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/$fileName"
                    )
                    FileType.PDF.mimeType -> put(
                        MediaStore.MediaColumns.DATA,
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$fileName"
                    )
                }
            }
        }

        val resolver = context.contentResolver
        // The collection is chosen from the file name's extension, not from the mime argument.
        val (mediaType, contentUri) = getFileProperties(fileName)

        val decodedBase64 = Base64.decode(base64String, Base64.NO_WRAP)
        // An unknown extension gives an empty Uri from getFileProperties, so no row is inserted
        // and the null check below throws the caught IOException, making the method return null.
        val completeFileUri = if (contentUri.toString().isEmpty()) null else resolver.insert(contentUri, contentValues)
        try {
            completeFileUri.let { content ->
                if (content == null || content.path == null)
                    throw IOException("Failed to create new MediaStore record.")
                resolver.openOutputStream(content).use { out ->
                    val inputStream = ByteArrayInputStream(decodedBase64)
                    var len: Int = 0
                    // Reads into the same array it wraps: the first read copies the whole array
                    // onto itself and returns its length, and the next returns -1, so the payload
                    // is written once; an empty payload returns 0 and writes nothing.
                    while (inputStream.read(decodedBase64).also { len = it } > 0) {
                        out?.write(decodedBase64, 0, len)
                    }
                    inputStream.close()
                    out?.flush()
                    out?.close()
                    Log.i("FileOperations", "File saved")

                    // Clearing IS_PENDING after the bytes are flushed publishes the finished file;
                    // a throw earlier in the block skips this step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(content, contentValues, null, null)
                    }
                    return completeFileUri
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.i("FileOperations", "File IOException ${e.message}")
        }
        return null
    }

    /**
     * Same flow as the base64 overload but streams the HTTP body in 1 KiB chunks, so the whole
     * download is never held in memory; the body's stream is closed after the copy.
     */
    fun writeToFileSystem(
        context: Context,
        responseBody: ResponseBody,
        fileName: String,
        mime: String
    ): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                when (mime) {
                    FileType.MP3.mimeType -> put(
                        MediaStore.MediaColumns.DATA,
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)}/$fileName"
                    )
                    FileType.MP4.mimeType -> put(
                        MediaStore.MediaColumns.DATA,
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/$fileName"
                    )
                    FileType.PDF.mimeType -> put(
                        MediaStore.MediaColumns.DATA,
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$fileName"
                    )
                }
            }
        }

        val resolver = context.contentResolver
        val (mediaType, contentUri) = getFileProperties(fileName)

        val completeFileUri = if (contentUri.toString().isEmpty()) null else resolver.insert(contentUri, contentValues)
        try {
            completeFileUri.let { content ->
                if (content == null || content.path == null)
                    throw IOException("Failed to create new MediaStore record.")
                resolver.openOutputStream(content).use { out ->
                    val inputStream: InputStream = responseBody.byteStream()
                    val buf = ByteArray(1024)
                    var len: Int = 0
                    // Each write uses len, so a short final chunk is written without the stale
                    // tail of buf; a 2500-byte body read in full chunks is written as 1024, 1024
                    // and 452 bytes.
                    while (inputStream.read(buf).also { len = it } != -1) {
                        out?.write(buf, 0, len)
                    }
                    inputStream.close()
                    out?.flush()
                    out?.close()
                    Log.i("FileOperations", "File saved")

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(content, contentValues, null, null)
                    }
                    return completeFileUri
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.i("FileOperations", "File IOException ${e.message}")
        }
        return null
    }

    /**
     * Maps a file name to a mime and a collection Uri by substring match, checked in the order
     * images, video, audio, PDF, with the first match winning. Because contains is used, an
     * extension anywhere in the name counts, so "clip.mp4.png" is treated as video.
     */
    private fun getFileProperties(filename: String): Pair<String, Uri> {
        when {
            filename.contains(FileType.JPG.ext) ||
                    filename.contains(FileType.JPEG.ext) ||
                    filename.contains(FileType.PNG.ext) ||
                    filename.contains(FileType.WEBP.ext) ||
                    filename.contains(FileType.TIFF.ext) ||
                    filename.contains(FileType.TIF.ext) ||
                    filename.contains(FileType.GIF.ext) -> {
                val contentUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    else
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                // Every image extension reports the JPG mime, whatever its actual type.
                return Pair<String, Uri>(FileType.JPG.mimeType, contentUri)
            }
            filename.contains(FileType.MP4.ext) || filename.contains(FileType.AVI.ext) -> {
                val contentUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    else
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                return Pair(FileType.MP4.mimeType, contentUri)
            }
            filename.contains(FileType.MP3.ext) -> {
                val contentUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    else
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                return Pair(FileType.MP3.mimeType, contentUri)
            }
            // PDF goes to Downloads on Q and later and to the generic external Files table before
            // that.
            filename.contains(FileType.PDF.ext) -> {
                val contentUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    else
                        MediaStore.Files.getContentUri("external")

                return Pair(FileType.PDF.mimeType, contentUri)
            }
            else -> {
                // Both writers detect this empty Uri through toString().isEmpty() and skip the
                // insert.
                return Pair("", Uri.parse(""))
            }
        }
    }

    /**
     * Returns the absolute path of the first MediaStore file whose display name contains fileName,
     * or null when nothing matches or no path comes back. With the default empty name the pattern
     * is "%%", so the first row of any file matches. The Uri is built under Downloads on Q and
     * later, whichever collection the row came from.
     */
    suspend fun checkFileAlreadyExist(context: Context, fileName: String = ""): String? {
        var id: Long = 0
        val cursor: Cursor? = getExistingFileCursor(context, fileName)

        // A null cursor and an empty one both end in null.
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            id = cursor.getLong(columnIndex)
            val contentUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                else
                    MediaStore.Files.getContentUri("external")

            val uri = ContentUris.withAppendedId(contentUri, id)
            val filePath: String? = FilePath.getPath(
                context,
                uri
            )

            return if (!filePath.isNullOrBlank()) File(filePath).absolutePath else null
        }
        return null
    }

    /**
     * Runs the MediaStore query on Dispatchers.IO; the caller receives the open cursor.
     */
    private suspend fun getExistingFileCursor(context: Context, fileName: String): Cursor? =
        withContext(Dispatchers.IO) {
            var cursor: Cursor? = null

            val contentUri = MediaStore.Files.getContentUri("external")

            val projection: Array<String> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                    )
                } else {
                    arrayOf(
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                    )
                }

            // The name is wrapped in % for LIKE, so partial names match and any % or _ inside
            // fileName act as wildcards.
            val selection: String = "${MediaStore.Files.FileColumns.DISPLAY_NAME} like ? "

            val selectionArgs: Array<String> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(
                        "%$fileName%"
                    )
                } else {
                    arrayOf(
                        "%$fileName%"
                    )
                }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cursor =
                    context.contentResolver.query(
                        contentUri,
                        projection,
                        selection,
                        selectionArgs,
                        null
                    )
            } else {
                cursor =
                    context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)

            }
            cursor
        }

    /**
     * Moves the copy onto Dispatchers.IO and returns the internal writer's result unchanged.
     */
    suspend fun saveFileToLocalFolder(context: Context, fileName: String, file: File): String {
        return withContext(Dispatchers.IO) {
            saveFileContentToInternalStorage(context, fileName, file)
        }
    }

    /**
     * Copies file into app-private storage under fileName with MODE_PRIVATE, replacing an earlier
     * file of that name, in 1 KiB chunks. Returns an empty string both on success and on any
     * caught exception, so the result carries no status.
     */
    private fun saveFileContentToInternalStorage(
        context: Context,
        fileName: String,
        file: File
    ): String {
        return try {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                file.chunkedSequence(1024).forEach { chunk ->
                    it.write(chunk)
                }
            }
            ""
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads the whole private file as UTF-8 text; a missing file or any exception yields an empty
     * string, the same as an empty file.
     */
    suspend fun getFileFromLocalStorage(context: Context, fileName: String): String {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                context.openFileInput(fileName).use { stream ->
                    stream.bufferedReader().use { it.readText() }
                }
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * When external storage is mounted, returns the path of fileName inside the app's external
     * files dir, which need not exist yet; otherwise returns the internal filesDir path itself,
     * without fileName appended.
     */
    fun getInternalStorageFilePath(context: Context, fileName: String): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val myCacheDir = File(context.getExternalFilesDir(null), fileName)
            myCacheDir.absolutePath
        } else
            context.filesDir.absolutePath
    }

    /**
     * Deletes the app's external files dir and everything under it on Dispatchers.IO. The result
     * is the Boolean from deleteRecursively, null when the dir is unavailable, or the Int from
     * Log.i after a caught exception.
     */
    suspend fun deleteFilesFromLocalStorage(context: Context): Any? {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                context.getExternalFilesDir(null).let {
                    it?.deleteRecursively()
                }
            } catch (e: Exception) {
                Log.i("deleteFilesFromLocalStorage", "E ${e.message}")
            }
        }
    }

    /**
     * Lazily reads the file in chunks of up to chunk bytes; a 2500-byte file with chunk 1024
     * typically yields 1024, 1024 and 452 bytes. Each element is a fresh copy because arr is
     * reused between reads. The stream closes only when the sequence is read to its end, and chunk
     * must be positive, since zero-length reads return 0 and the sequence would never end.
     */
    fun File.chunkedSequence(chunk: Int): Sequence<ByteArray> {
        val buffer = BufferedInputStream(inputStream())
        val arr = ByteArray(chunk)
        return generateSequence {
            val readBytes = buffer.read(arr)
            when {
                readBytes >= 0 -> arr.copyOf(readBytes)
                else -> {
                    buffer.close()
                    null
                }
            }
        }
    }

    /**
     * Copies file into the cache dir under a name built from the plan's PDF template and returns
     * the copy. It first deletes cached files whose path contains the PDF extension, so file must
     * not be such a file, or it is gone before being opened.
     */
    fun createFileFromContentUri(context: Context, file: File, number: String, customerCompanyName: String, customerName: String, date: Long?, planFeature: String): File {

        // The !! throws when the cache dir cannot be listed.
        val filesDirectory = context.cacheDir?.listFiles()!!
        //Clearing previously saved PDF files in cache directory
        filesDirectory.forEach {
            if (it.absolutePath.contains(FileType.PDF.ext))
                it.delete()
        }

        var fileUri = file

        val dummyInpStream: InputStream =
            context.contentResolver.openInputStream(Uri.fromFile(fileUri))!!

        val downloadedPdfFile: File

        // A null date leaves the {date} placeholder empty.
        val formattedDate = date?.let { DateTimeUtils.formatWithPattern(it) } ?: ""

        // Prefers the company name, then the person's name, else an empty string.
        val nullSafeCompanyNm = when {
            customerCompanyName.isNotEmpty() -> customerCompanyName
            customerName.isNotEmpty() -> customerName
            else -> ""
        }
        // Any other planFeature value falls back to the quotation template.
        val pdfName = when(planFeature) {
            "quotation" -> QuotationUtils.getPdfTemplateName()
            "invoice" -> InvoiceUtils.getPdfTemplateName()
            "purchase_order" -> PurchaseOrderUtils.getPdfTemplateName()
            "proforma_invoice" -> ProformaInvoiceUtils.getPdfTemplateName()
            else -> QuotationUtils.getPdfTemplateName()
        }
        // Sanitising runs after substitution, replacing / \ ? * < > | : " and ' with underscores,
        // so number "Q/12" and customer "A:B" become "Q_12" and "A_B".
        val formattedPdfName = pdfName
            .replace("{number}", number)
            .replace("{customerName}", nullSafeCompanyNm)
            .replace("{date}", formattedDate)
            .replace("[/\\\\?*<>|:\"\']".toRegex(), "_")

        // An existing cache file with this name is overwritten by the copy.
        downloadedPdfFile = File(context.cacheDir!!, formattedPdfName)
        copyStreamToFile(dummyInpStream, downloadedPdfFile)
        dummyInpStream.close()

        return downloadedPdfFile
    }

    /**
     * Copies in 4 KiB chunks until read returns -1, overwriting outputFile; use closes both
     * streams even when a read or write throws.
     */
    fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
        inputStream.use { input ->
            val outputStream = FileOutputStream(outputFile)
            outputStream.use { output ->
                val buffer = ByteArray(4 * 1024) // buffer size
                while (true) {
                    val byteCount = input.read(buffer)
                    if (byteCount < 0) break
                    output.write(buffer, 0, byteCount)
                }
                output.flush()
            }
        }
    }

    /**
     * Compresses the bitmap in memory to JPEG at quality 0, the strongest compression, then writes
     * it to fileName in the cache dir. If the file cannot be opened or written, the exception is
     * printed and the File is still returned, possibly empty.
     */
    fun convertBitmapToFile(context: Context, fileName: String, bitmap: Bitmap): File {
        var filesDir: File = context.cacheDir
        val imageFile = File(filesDir, fileName)

        // The result is not checked; an existing file is truncated when FileOutputStream opens it
        // below.
        imageFile.createNewFile()

        val bos = ByteArrayOutputStream()
        var quality = 0    // quality range from 0-100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos) // convert bitmap to byte array bos
        val bitmapdata = bos.toByteArray()   //byte arrray converted

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(imageFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            //writing the byte array to the file
            fos?.write(bitmapdata)
            fos?.flush()
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imageFile
    }


}
