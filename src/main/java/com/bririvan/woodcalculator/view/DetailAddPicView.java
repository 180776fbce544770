/*
 * Manages the pictures attached to a receipt. The add button opens a picker for up to nine JPEG or
 * PNG images, and the host activity must pass its onActivityResult here. Each picked image is
 * copied into a pics folder in the app's files, and its path is stored instead of the picker's
 * URI. The path list is the only state: every change rebuilds the thumbnails with Glide, and the
 * delete buttons follow the last setDeleteButtonVisibility. The add button does nothing until
 * bindActivity is called, and onDestroy drops the activity.
 */
package com.bririvan.woodcalculator.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.util.UUIDUtil;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a receipt: picked with the picker, copied into the app's files, each with a
 * delete button.
 */
public class DetailAddPicView extends LinearLayout {
    /**
     * The request code given to the picker and checked in onActivityResult, so results for other
     * requests are ignored.
     */
    private static final int REQUEST_PICK = 0x3F1;

    private final LinearLayout ll_pics;
    private final View tv_add;
    private final List<String> pics = new ArrayList<>();
    private Activity activity;
    private int deleteVisibility = VISIBLE;

    public DetailAddPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_detail_add_pic, this);
        ll_pics = findViewById(R.id.ll_pics);
        tv_add = findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    Matisse.from(activity).choose(MimeType.ofJpegPng(), true).maxSelectable(9)
                            .imageEngine(new GlideEngine()).forResult(REQUEST_PICK);
                }
            }
        });
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A copy that fails returns null and is skipped, so only written paths are added.
        for (Uri uri : Matisse.obtainResult(data)) {
            String path = copy(uri);
            if (path != null) {
                pics.add(path);
            }
        }
        refresh();
    }

    private String copy(Uri uri) {
        File dir = new File(getContext().getFilesDir(), "pics");
        dir.mkdirs();
        // The name is random and always ends in .jpg, so picking the same image twice gives two
        // separate files.
        File file = new File(dir, UUIDUtil.getUUIDStr() + ".jpg");
        try {
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, including a null stream from the resolver, gives null.
            return null;
        }
    }

    public void setPics(List<String> paths) {
        pics.clear();
        // The paths are copied into this view's own list, so later changes to the caller's list
        // don't show here.
        pics.addAll(paths);
        refresh();
    }

    public List<String> getPics() {
        // The live list, not a copy.
        return pics;
    }

    private void refresh() {
        ll_pics.removeAllViews();
        for (final String path : pics) {
            View item = View.inflate(getContext(), R.layout.item_detail_pic, null);
            Glide.with(getContext()).load(new File(path)).into((ImageView) item.findViewById(R.id.iv_pic));
            View tv_delete = item.findViewById(R.id.tv_delete);
            tv_delete.setVisibility(deleteVisibility);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pics.remove(path);
                    refresh();
                }
            });
            ll_pics.addView(item);
        }
    }

    public void setAddButtonVisibility(int visibility) {
        tv_add.setVisibility(visibility);
    }

    public void setDeleteButtonVisibility(int visibility) {
        // Rebuilds the rows so existing delete buttons take the new visibility.
        deleteVisibility = visibility;
        refresh();
    }

    public void onDestroy() {
        activity = null;
    }
}
