/*
 * Supplies a bitmap for sharing through a callback. loadShareImage loads a URL with Glide scaled
 * to fit 150 by 150 pixels, and localShareImage decodes a drawable resource at once.
 */
package com.bririvan.woodcalculator.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageUtils {
    /** Loads the share picture; the callback gets null when it cannot be had. */
    public static void loadShareImage(Context context, String url, final Callback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap belongs to Glide, which may reuse it after onLoadCleared.
                callback.onResult(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onResult(null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static void localShareImage(Context context, int resId, Callback callback) {
        // Runs synchronously; decodeResource gives null when the resource cannot be decoded.
        callback.onResult(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    public interface Callback {
        void onResult(Bitmap bitmap);
    }
}
