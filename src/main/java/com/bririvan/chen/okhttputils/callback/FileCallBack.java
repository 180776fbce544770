/*
 * Streams a response body to destFileDir/destFileName in 8 KB chunks on the network thread,
 * creating the directory when it is missing. After each chunk it posts the fraction done to
 * inProgress through OkHttpUtils' main-thread Handler. The written File is the parsed result, so
 * onResponse receives it.
 */
package com.bririvan.chen.okhttputils.callback;

import com.bririvan.chen.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Saves the response body as destFileDir/destFileName, reporting progress on the main thread.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If the directory still cannot be used, the
            // FileOutputStream below throws and the request ends in onError.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length; the progress guard below handles
        // that case.
        final long total = response.body().contentLength();
        byte[] buf = new byte[8192];
        long sum = 0;
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // For example, 16384 of 65536 bytes gives 0.25. With an unknown or zero total,
                // progress stays 0 for every chunk.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                // progress is a fresh final value for each chunk, so every posted Runnable reports
                // its own chunk even if it runs later.
                OkHttpUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
            fos.flush();
        } finally {
            // Both streams are closed even when a read or write throws.
            is.close();
            fos.close();
        }
        return file;
    }
}
