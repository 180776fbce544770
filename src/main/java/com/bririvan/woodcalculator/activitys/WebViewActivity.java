/*
 * Shows the page named by the "url" intent extra in a WebView, with the page title as the screen
 * title and a progress bar while pages load. An overflow menu acts on the page currently shown: it
 * can share it, open it in an outside app, or copy its link. Links keep navigating inside the
 * WebView, except tel: links, which go to the system. Downloads are handed off through an
 * ACTION_VIEW intent. Back moves through the WebView's history before it closes the screen.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.base.menu.TitleMenu;
import com.bririvan.woodcalculator.base.menu.TitleMenuItem;
import com.bririvan.woodcalculator.bean.ShareMsg;
import com.bririvan.woodcalculator.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseTitleActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Read once from the intent in initView and used only for the first load.
     */
    private String url;
    /**
     * Created on the first share and reused after that; each share updates its message before
     * showing it.
     */
    private ShareDialog shareDialog;

    @Override
    protected void initView() {
        super.initView();
        setNavigationIcon(R.drawable.ic_close);

        TitleMenu moreMenu = new TitleMenu(this);
        moreMenu.setImageResource(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha);
        List<TitleMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new TitleMenuItem(R.id.menu_send_friend, R.drawable.ic_share, "发送给好友"));
        menuItems.add(new TitleMenuItem(R.id.menu_open_liulanqi, R.drawable.ic_share, "浏览器打开"));
        menuItems.add(new TitleMenuItem(R.id.menu_copy, R.drawable.ic_edit, "复制链接"));
        moreMenu.setMenus(menuItems);
        addMenuButtonRight(moreMenu, new TitleMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(TitleMenuItem item) {
                // Every action reads webview.getUrl() instead of the starting url, so it follows
                // the page the user has navigated to.
                switch (item.menu_id) {
                    case R.id.menu_send_friend:
                        ShareMsg shareMsg = new ShareMsg();
                        shareMsg.share_image_url = "https://cdn.backend.example/icon/jisuanqi_red_256_2.png";
                        shareMsg.share_url = webview.getUrl();
                        shareMsg.share_title = webview.getTitle();
                        shareMsg.share_desc = webview.getUrl();
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(WebViewActivity.this, R.style.dialog_bottom_full);
                        }
                        shareDialog.setShareMsg(shareMsg);
                        // Skips show() if the dialog is already visible, for example after a
                        // repeated tap.
                        if (shareDialog != null && !shareDialog.isShowing()) {
                            shareDialog.show();
                        }
                        break;
                    case R.id.menu_open_liulanqi:
                        // Hands the current page to whatever app handles ACTION_VIEW for its URI,
                        // usually a browser.
                        Uri uri = Uri.parse(webview.getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        break;
                    case R.id.menu_copy:
                        // Puts the current page URL on the clipboard as plain text.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", webview.getUrl());
                        clipboard.setPrimaryClip(clip);
                        toastShort("已复制到剪切板");
                        break;
                }
            }
        });

        url = getIntent().getStringExtra("url");
        WebSettings settings = webview.getSettings();
        // setUseWideViewPort(true) further down runs later, and that later value is the one in
        // effect.
        settings.setUseWideViewPort(false);//将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // LOAD_NO_CACHE makes pages load from the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持JS打开新窗口
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webview.setDownloadListener(new MyWebViewDownLoadListener());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are passed to the system through ACTION_VIEW. Returning true stops
                // the WebView from trying to load them itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Every other link loads in this same WebView, so navigation stays inside the
                // screen and the back history builds up.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("TITLE", "TITLE=" + title);
                // Each page title received replaces the activity title, so the title follows
                // navigation.
                WebViewActivity.this.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at 100%. Any lower value, including the start of a later
                // page load, shows it again with that progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webview.loadUrl(url);
    }

    /**
     * Logs the download details and passes the download URL to an outside app through ACTION_VIEW;
     * nothing is downloaded inside the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in the WebView and closes the activity only when
        // there is no history left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
