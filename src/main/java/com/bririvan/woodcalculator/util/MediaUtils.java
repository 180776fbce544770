package com.bririvan.woodcalculator.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.bririvan.woodcalculator.App;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class MediaUtils {
    public static void getVideoThumb(final String path, final VideoThumbCallBack callBack) {
        getVideoThumb(path, "up_video_thumb1.png", callBack);
    }

    public static void getVideoThumb(final String path, final String fileName, final VideoThumbCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(path);
                    Bitmap bitmap = mmr.getFrameAtTime();
                    mmr.release();
                    final String save_path = BitmapUtil.saveBitmapToCachePNG(App.app, bitmap, fileName);
                    if(TextUtils.isEmpty(save_path)){
                        getVideoThumbByFFmpeg(path, fileName, callBack);
                    }else {
                        App.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onResult(save_path);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    getVideoThumbByFFmpeg(path, fileName, callBack);
                }
            }
        }.start();
    }

    private static void getVideoThumbByFFmpeg(final String path, final String fileName, final VideoThumbCallBack callBack) {
        try {
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(path);
            Bitmap bitmap = retriever.getFrameAtTime();
            retriever.release();
            final String save_path = BitmapUtil.saveBitmapToCachePNG(App.app, bitmap, fileName);
            App.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onResult(save_path);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("FFmpeg_edit", "getVideoThumb   Exception   = " + e.getMessage());
            App.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onResult(null);
                    }
                }
            });
        }
    }

    public interface VideoThumbCallBack {
        void onResult(String path);
    }
}
