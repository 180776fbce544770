package com.bririvan.woodcalculator.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.List;

/**
 * Yield rate of a sawn-timber receipt; not built yet: hidden, nothing picked.
 */
public class ChuCaiLvYuanMuConfigView extends LinearLayout {
    public ChuCaiLvYuanMuConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setJucaiTotal_volume(double jucaiTotal_volume) {
    }

    public double getYuanLiao_volume() {
        return 0;
    }

    public double getChucailv100() {
        return 0;
    }

    public List<YuanmuInfo> getRaw_list() {
        return Collections.emptyList();
    }

    public List<YuanmuInfo> getReturn_list() {
        return Collections.emptyList();
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
    }

    public interface DataChangeListener {
        void onConfigChange();
    }

    /** A picked log receipt. */
    public interface YuanmuInfo {
        String getName();

        String getHistory_id();

        double getTotal_volume();

        int getType();
    }
}
