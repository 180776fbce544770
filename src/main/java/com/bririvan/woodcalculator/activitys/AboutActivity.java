/*
 * About screen with a share button, a version line and rows that each open something: pages in
 * WebViewActivity, the dialer, AppShopUtils, FeedbackActivity, or a clipboard copy of a contact
 * id. AboutActivity_ViewBinding wires the row clicks, while initView sets up the toolbar
 * navigation and the share button. The share dialog is built on first use and kept in shareDialog.
 * onActivityResult hands results on to that dialog, so it receives any result delivered to this
 * activity.
 */
package com.bririvan.woodcalculator.activitys;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.bean.ShareMsg;
import com.bririvan.woodcalculator.dialog.ShareDialog;
import com.bririvan.woodcalculator.util.AdUtils;
import com.bririvan.woodcalculator.util.AppShopUtils;
import com.bririvan.woodcalculator.util.ShareUtil;
import com.bririvan.woodcalculator.util.UpdateManager;

public class AboutActivity extends BaseTitleActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Null until the first share tap, then reused for every later tap.
     */
    private ShareDialog shareDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("关于我们");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addImageButtonRight(R.drawable.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built only once, and the message fields are fixed, so later taps show the same
                // dialog again.
                if (shareDialog == null) {
                    ShareMsg shareMsg = new ShareMsg();
                    shareMsg.share_image_url = "https://cdn.woodcalc.example/icon/jisuanqi_red_256_2.png";
                    shareMsg.share_url = "http://fir.woodcalc.example/cjjsq";
                    shareMsg.share_title = "材积计算器收料快人一步,方便快捷,计算精准，快来下载吧。";
                    shareMsg.share_desc = "操作简单，计算精确，支持各种自定义设置，简单好用的材积计算器";
                    shareDialog = new ShareDialog(AboutActivity.this, R.style.dialog_bottom_full);
                    shareDialog.setShareMsg(shareMsg);
                }
                // The isShowing check keeps a repeated tap from calling show on a dialog that is
                // already on screen.
                if (shareDialog != null && !shareDialog.isShowing()) {
                    shareDialog.show();
                }
            }
        });
        // Joins UpdateManager.VERSION_NAME and the channel from AdUtils, giving "Version <name>
        // <channel>".
        tv_version.setText(String.format("Version %s %s", UpdateManager.VERSION_NAME, AdUtils.getUmengChannel()));
    }

    @OnClick(R.id.ll_web)
    void ll_web() {
        String umengChannel = AdUtils.getUmengChannel();
        // On the channel equal to AdUtils.UMENG_CHANNEL_HUAWEI the tap does nothing, and every
        // other channel opens the site.
        if (!AdUtils.UMENG_CHANNEL_HUAWEI.equals(umengChannel)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.woodcalc.example/");
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_icp)
    void icp() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://beian.miit.gov.cn/#/home");
        startActivity(intent);
    }

    @OnClick(R.id.ll_phone)
    void ll_phone() {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.ll_wx)
    void ll_wx() {
        // The copy happens before the branch, so the text is on the clipboard whether or not the
        // dialog appears.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", "service_wechat_id");
        clipboard.setPrimaryClip(clip);
        // When ShareUtil.isWeixinAvilible returns true, the user is asked whether to launch the
        // messaging app by its package name and paste the id there. Otherwise a toast only
        // confirms the copy.
        if (ShareUtil.isWeixinAvilible(AboutActivity.this)) {
            new AlertDialog.Builder(AboutActivity.this)
                    .setTitle("提示")
                    .setMessage("已复制客服微信号到剪切板，是否跳转到微信搜索粘贴并添加客服微信？")
                    .setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Nothing to do here, because AlertDialog buttons dismiss the dialog by
                        // default.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else {
            toastShort("复制成功，粘贴到微信搜索并添加客服");
        }
    }

    @OnClick(R.id.tv_fwxy)
    void tv_fwxy() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://www.woodcalc.example/yszc/wc_yhfwxy.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_yszc)
    void tv_yszc() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://www.woodcalc.example/yszc/wc_yszc2.html");
        startActivity(intent);
    }

    @OnClick(R.id.ll_haoping)
    void ll_haoping() {
        AppShopUtils.goAppShop(this, "com.bririvan.woodcalculator");
    }

    @OnClick(R.id.ll_chaping)
    void ll_chaping() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the dialog exists. Before the first share tap there is
        // nothing to forward to.
        if (shareDialog != null) {
            shareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
