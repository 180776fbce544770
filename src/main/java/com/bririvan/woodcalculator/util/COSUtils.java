/*
 * Loads avatars into image views and uploads a new avatar picture to cloud storage. An upload
 * first recompresses the file as a JPEG on the calling thread, then hands it to a transfer task
 * that runs asynchronously. The callback hears the steps in order: program start, compression
 * start, compression progress, and the task itself, followed later by upload progress and then
 * either success with the stored URL or an error message. A compression failure reports an error
 * and stops before any upload begins.
 */
package com.bririvan.woodcalculator.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.qcloud.MySessionCredentialProvider;
import com.bumptech.glide.Glide;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Users' avatars, kept in cloud storage behind signed URLs.
 */
public class COSUtils {
    /** The signature query is left out of the cache key, so a re-signed URL hits the cache. */
    public static void loadSignAvatar(Context context, String url, ImageView imageView) {
        // An empty or null URL skips the image loader and shows the default avatar immediately.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.avatar_default);
            return;
        }
        Glide.with(context).load(new MyGlideUrl(url)).placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default).into(imageView);
    }

    /** Uploads the picture as a JPEG with the backend's temporary keys; callbacks run on the main thread. */
    public static void uploadHead(File file, final UploadCallBack callBack) {
        callBack.onProgramStart();
        callBack.onStartCompression();
        // The caller's thread does the decode and the compression, so calling this from the main
        // thread blocks it for that time.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The user name plus the current time in milliseconds gives each upload its own file name,
        // and so its own object key under head/.
        File jpg = new File(App.app.getCacheDir(), NewLoginUtils.getUserName() + "_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(jpg);
            // A file that cannot be decoded gives a null bitmap. The short circuit turns that into
            // a failure, and the thrown IOException routes it into the same error callback as a
            // write failure.
            boolean done = bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            if (!done) throw new IOException();
        } catch (IOException e) {
            callBack.onError("图片压缩失败");
            return;
        }
        // Compression is reported only once, as already complete, with the file size as both
        // progress and total.
        callBack.CompressionProgress(jpg.length(), jpg.length());
        // A new service and transfer manager are built for every upload, with nothing shared
        // between calls.
        CosXmlSimpleService service = new CosXmlSimpleService(App.app,
                new CosXmlServiceConfig.Builder().setRegion("ap-guangzhou").builder(), new MySessionCredentialProvider());
        COSXMLUploadTask task = new TransferManager(service, new TransferConfig.Builder().build())
                .upload("fc-app-1250000000", "head/" + jpg.getName(), jpg.getAbsolutePath(), null);
        // The task goes to the caller before the listeners are attached.
        callBack.onStartUpload(task);
        task.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                App.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onUploadProgress(complete, target);
                    }
                });
            }
        });
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                onResult(result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                onResult(null);
            }

            // A null URL marks failure, so client and service exceptions both end as the same
            // single error message.
            private void onResult(final String url) {
                App.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url == null) callBack.onError("头像上传失败");
                        else callBack.onUploadSuccess(url);
                    }
                });
            }
        });
    }

    public interface UploadCallBack {
        void onProgramStart();

        void onStartCompression();

        void CompressionProgress(long progress, long total);

        void onStartUpload(COSXMLUploadTask cosxmlUploadTask);

        void onError(String message);

        void onUploadProgress(long progress, long total);

        void onUploadSuccess(String headUrl);
    }
}
