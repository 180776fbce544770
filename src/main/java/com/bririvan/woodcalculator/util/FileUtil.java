/*
 * Provides the app's storage folders, created on demand. It turns files into content URIs through
 * a FileProvider so other apps can open them, as openExcelFile does for an Excel viewer.
 */
package com.bririvan.woodcalculator.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bririvan.woodcalculator.App;

import java.io.File;

public class FileUtil {
    /**
     * Must equal the authority given to the FileProvider in the app's manifest, or getUriForFile
     * fails.
     */
    public static final String FILE_PROVIDER = "com.bririvan.woodcalculator.fileprovider";

    /** Where exported Excel files are kept; the export history lists this folder. */
    public static String getExcelCachePath() {
        // Kept under filesDir, which the system does not clear, unlike the cache folders below.
        // mkdirs returns false when the folder already exists, and that result is ignored.
        File dir = new File(App.app.getFilesDir(), "excel");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Where receipt images and other pictures the app makes are kept. */
    public static String getImageCachePath() {
        File dir = new File(App.app.getCacheDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Where downloaded files (the new version's installer) go. */
    public static String getFileCachePath() {
        File dir = new File(App.app.getCacheDir(), "files");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Throws IllegalArgumentException when the file lies outside the paths configured for this
     * provider.
     */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, FILE_PROVIDER, file);
    }

    public static void openExcelFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, new File(path)), "application/vnd.ms-excel");
        // The read grant lets the viewer open the content URI; NEW_TASK is needed when context is
        // not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开Excel文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
