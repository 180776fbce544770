/*
 * The three calls run in order. createImageTempUri makes the output file and its URI,
 * startCropForResult sends the crop request writing to that URI, and onImageCropActivityResult
 * turns the answer into the file's path. The static cropFile links them, so only one crop can be
 * in progress at a time.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Crops a picture with the device's crop action into a temp file of the app's cache; the answer
 * comes under request code 69.
 */
public class ImageCropUtil {
    /**
     * Set by createImageTempUri and read by onImageCropActivityResult; a later createImageTempUri
     * replaces it.
     */
    private static File cropFile;

    public static Uri createImageTempUri(Context context) {
        // The millisecond time keeps the names of successive crops apart.
        cropFile = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, FileUtil.FILE_PROVIDER, cropFile);
    }

    public static void startCropForResult(Activity activity, Uri source, Uri output, int outputX, int outputY, int aspectX, int aspectY) {
        // outputX and outputY set the result size, and aspectX and aspectY the frame. return-data
        // false asks the crop app to write to output rather than return a bitmap in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY)
                .putExtra("outputX", outputX)
                .putExtra("outputY", outputY)
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Grant flags also reach URIs in the clip data, so this gives the crop app write access to
        // output.
        intent.setClipData(ClipData.newRawUri("output", output));
        try {
            // 69 is fixed, so callers must not use it for another request.
            activity.startActivityForResult(intent, 69);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以裁剪图片的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** The cropped file's path, or null when the answer is no finished crop. */
    public static String onImageCropActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and result are checked; data is not read, and the path comes from
        // cropFile.
        return requestCode == 69 && resultCode == Activity.RESULT_OK && cropFile != null ? cropFile.getAbsolutePath() : null;
    }
}
