package com.bririvan.woodcalculator.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bririvan.woodcalculator.R;
import com.bumptech.glide.Glide;

/**
 * Users' avatars, kept in cloud storage behind signed URLs.
 */
public class COSUtils {

    /** The signature query is left out of the cache key, so a re-signed URL hits the cache. */
    public static void loadSignAvatar(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.avatar_default);
            return;
        }
        Glide.with(context).load(new MyGlideUrl(url)).placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default).into(imageView);
    }
}
