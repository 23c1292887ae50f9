package com.renratix.outings.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked content Uri into a real file, so it can be decoded and compressed by path.
 */
public class FileUtil {

    private static final int EOF = -1;
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * Copies the Uri's content into a file of the same name in the app's cache folder. A file of
     * that name left by an earlier pick is overwritten.
     */
    public static File from(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("Cannot open " + uri);
        }
        File file;
        OutputStream out = null;
        try {
            file = new File(context.getCacheDir(), getFileName(context, uri));
            out = new FileOutputStream(file);
            copy(inputStream, out);
        } finally {
            inputStream.close();
            if (out != null) {
                out.close();
            }
        }
        return file;
    }

    private static String getFileName(Context context, Uri uri) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        if (result == null || result.isEmpty()) {
            result = "picked_image";
        }
        // Only the last path part is kept, so the copy stays inside the cache folder.
        int cut = result.lastIndexOf(File.separatorChar);
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
        return result;
    }

    private static long copy(InputStream input, OutputStream output) throws IOException {
        long count = 0;
        int n;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
