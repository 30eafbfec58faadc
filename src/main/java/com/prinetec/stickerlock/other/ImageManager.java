package com.prinetec.stickerlock.other;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns image Uris into file paths.
 */
public class ImageManager {

    private static volatile ImageManager instance;

    private Context con;

    private ImageManager(Context con) {
        this.con = con.getApplicationContext();
    }

    public static ImageManager getInstance(Context con) {
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager(con);
                }
            }
        }
        return instance;
    }

    /**
     * A content Uri gives the file path the media store holds for it; a file Uri, or a bare path
     * parsed as a Uri, gives its path.
     */
    public String getRealPathFromURI(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = con.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }
}
