/*
 * Mirrors an ad SDK's app-download lifecycle onto the label of one button. Each callback only
 * rewrites that button's text, and a null button turns every callback into a no-op.
 */
package com.bririvan.woodcalculator.util;

import android.widget.Button;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 广告文件下载监听<br>
 *
 */
public class AdDownloadListener implements TTAppDownloadListener {
    /**
     * Set once in the constructor and may be null, which is why every callback checks it before
     * use.
     */
    private final Button mCreativeButton;
    public AdDownloadListener(Button button) {
        this.mCreativeButton = button;
    }

    @Override
    public void onIdle() {
        if (mCreativeButton != null) {
            mCreativeButton.setText("开始下载");
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (mCreativeButton != null) {
            // A non-positive total shows 0 so the division below can never divide by zero.
            // Otherwise long arithmetic truncates, e.g. 2,500 of 10,000 bytes gives
            // 2,500*100/10,000 = 25.
            if (totalBytes <= 0L) {
                mCreativeButton.setText("下载中 percent: 0");
            } else {
                mCreativeButton.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
            }
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (mCreativeButton != null) {
            // Same zero guard and percentage formula as the active-download callback, with a
            // paused label.
            if (totalBytes <= 0L) {
                mCreativeButton.setText("下载暂停 percent: 0");
            } else {
                mCreativeButton.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
            }
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (mCreativeButton != null) {
            mCreativeButton.setText("重新下载");
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (mCreativeButton != null) {
            mCreativeButton.setText("点击打开");
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (mCreativeButton != null) {
            mCreativeButton.setText("点击安装");
        }
    }
}
