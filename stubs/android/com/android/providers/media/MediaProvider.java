// Plain stand-in for the platform's media provider (the MediaStore content provider, authority "media"), a
// system app that Robolectric does not have: inserted items become files in the public directory of their
// collection (Download for downloads and files, Pictures, Movies, Music), named by DISPLAY_NAME with " (n)"
// added when the name is taken; openFile opens that file; query answers _id, _display_name, mime_type,
// _data and is_pending of the items (all collections share one id space, pending items are left out of
// collection queries, a "_display_name like ?" selection is honoured); update sets is_pending; delete
// removes the file. Tests register it: Robolectric.setupContentProvider(MediaProvider.class, "media").
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private static final class Item {
        long id;
        String name, mime;
        File file;
        boolean pending;
    }

    private final Map<Long, Item> items = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static String directory(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.contains("images")) return Environment.DIRECTORY_PICTURES;
        if (segments.contains("video")) return Environment.DIRECTORY_MOVIES;
        if (segments.contains("audio")) return Environment.DIRECTORY_MUSIC;
        return Environment.DIRECTORY_DOWNLOADS;
    }

    private static boolean isId(String segment) {
        return segment.matches("\\d+");
    }

    private Item item(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && isId(last) ? items.get(Long.parseLong(last)) : null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The collection alone picks the folder: RELATIVE_PATH in the values is ignored, while the
        // real provider places the file under that path.
        File dir = Environment.getExternalStoragePublicDirectory(directory(uri));
        dir.mkdirs();
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name, ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(dir, name);
        for (int n = 1; file.exists(); n++) file = new File(dir, base + " (" + n + ")" + ext);
        try {
            if (!file.createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        Item item = new Item();
        item.id = nextId++;
        item.name = file.getName();
        item.mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        item.file = file;
        Integer pending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        item.pending = pending != null && pending == 1;
        items.put(item.id, item);
        return ContentUris.withAppendedId(uri, item.id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Item item = item(uri);
        if (item == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(item.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA};
        List<Item> found = new ArrayList<>();
        Item one = item(uri);
        if (one != null) found.add(one);
        else if (!isId(String.valueOf(uri.getLastPathSegment()))) {
            // Only a selection containing "like" filters, on its first argument, and always by
            // display name; any other selection, and sortOrder, are ignored, so every non-pending
            // item comes back, while the real provider applies both.
            String like = selection != null && selection.toLowerCase(Locale.ROOT).contains("like") && selectionArgs != null
                    && selectionArgs.length > 0 ? selectionArgs[0] : null;
            for (Item item : items.values())
                if (!item.pending && item.file.exists() && (like == null || matches(item.name, like))) found.add(item);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Item item : found) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = item.id; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = item.name; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = item.mime; break;
                    case MediaStore.MediaColumns.DATA: row[i] = item.file.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.IS_PENDING: row[i] = item.pending ? 1 : 0; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** SQL LIKE, case-insensitive: % any run, _ one character. */
    private static boolean matches(String text, String like) {
        StringBuilder regex = new StringBuilder();
        for (char c : like.toLowerCase(Locale.ROOT).toCharArray())
            regex.append(c == '%' ? ".*" : c == '_' ? "." : java.util.regex.Pattern.quote(String.valueOf(c)));
        return text.toLowerCase(Locale.ROOT).matches(regex.toString());
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Item item = item(uri);
        if (item == null) return 0;
        // IS_PENDING is the only value applied, and the update still reports one row; the real
        // provider also updates other columns such as DISPLAY_NAME.
        Integer pending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        if (pending != null) item.pending = pending == 1;
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // A collection URI deletes nothing and the selection is ignored, while the real provider
        // deletes the rows the selection matches.
        Item item = item(uri);
        if (item == null) return 0;
        items.remove(item.id);
        item.file.delete();
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        Item item = item(uri);
        return item == null ? null : item.mime;
    }
}
