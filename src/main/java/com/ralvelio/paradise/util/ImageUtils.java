package com.ralvelio.paradise.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves pictures to the album. */
public class ImageUtils {
    /** Writes the bitmap as a new PNG file in dir and has the media store scan it. */
    public static File saveBitmapPNG(Context context, Bitmap bitmap, String dir) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File file = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".png", folder);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return file;
    }
}
