package com.bririvan.woodcalculator.util;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.model.GlideUrl;

public class MyGlideUrl extends GlideUrl {

    public MyGlideUrl(String url) {
        super(url);
    }

    @Override
    public String getCacheKey() {
        String old=super.getCacheKey();
        Log.d("getCacheKey","getCacheKey  old = "+old);
        if(!TextUtils.isEmpty(old)&&old.contains("?")){
            String[] temp=old.split("\\?");
            if(temp!=null&&temp.length!=0){
                old=temp[0];
            }
        }
        Log.d("getCacheKey","getCacheKey  new = "+old);
        return old;
    }
}
