/*
 * Resolves a picked or cropped image Uri to a File in three tries. A file Uri or one with no
 * scheme is used as a path directly. A content Uri is looked up for a MediaStore DATA path. If
 * both fail, the Uri's bytes are streamed into a new cache file. Returns null if that content
 * cannot be opened or copied.
 */
package com.quarora.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked or cropped image Uri into a File that can be uploaded.
 */
public class FilePath {

    public static File getPath(Context context, Uri uri) {
        // There is no existence check here: a file Uri is returned as a File even when nothing
        // exists at that path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A missing column (index -1), an empty cursor or a null path all fall through to
                // the copy step. The finally block closes the cursor on every path, including the
                // early return.
                if (index >= 0 && cursor.moveToFirst() && cursor.getString(index) != null) {
                    return new File(cursor.getString(index));
                }
            } finally {
                cursor.close();
            }
        }
        // No file path behind this Uri: copy its content into the cache.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Any read or write failure yields null, so callers must handle a null File as well as
            // a valid one.
            return null;
        }
        return file;
    }
}
