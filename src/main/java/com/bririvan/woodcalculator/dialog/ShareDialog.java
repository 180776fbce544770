/*
 * Shows a bottom share panel whose buttons send shareMsg to two WXUtil targets or to QQ, so
 * setShareMsg must be called before a share button is tapped. Every branch of onClick reads fields
 * of shareMsg. Both WXUtil buttons load the remote image asynchronously and fall back to a bundled
 * drawable when that load yields null. Only the scene constant differs between them. The QQ button
 * hands the Tencent instance and iUiListener to QQUtil.share2QQ. The QQ result arrives only after
 * the host activity forwards its activity result to onActivityResult.
 */
package com.bririvan.woodcalculator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.bean.ShareMsg;
import com.bririvan.woodcalculator.util.ImageUtils;
import com.bririvan.woodcalculator.util.QQUtil;
import com.bririvan.woodcalculator.util.WXUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for image loading, the share utilities and the toasts.
     */
    private Context context;
    /**
     * Created once per dialog in init; returned by getTencent and checked before results are
     * forwarded.
     */
    private Tencent mTencent;
    /**
     * Stays null until setShareMsg is called.
     */
    private ShareMsg shareMsg;

    /**
     * Every constructor ends in init, so each variant gets the same window, listeners and Tencent
     * instance.
     */
    public ShareDialog(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // The app id passed to Tencent comes from QQUtil.
        mTencent = Tencent.createInstance(QQUtil.getQQAppId(), context);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置布局动画
        window.setWindowAnimations(R.style.share_animation);

        // All four buttons route to onClick, which tells them apart by view id.
        View rootView = View.inflate(context, R.layout.dialog_share, null);
        rootView.findViewById(R.id.iv_share_wechat_moments).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share_qq).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        window.setContentView(rootView);

        // Full width and wrapped height, so the panel spans the screen at the bottom with its
        // natural height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Tencent getTencent() {
        return mTencent;
    }
    /**
     * Shared by share2QQ and onActivityResult. Every outcome shows a toast and closes the dialog,
     * and a cancel shows the same failure text as an error.
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            toastShort("分享成功");
            dismiss();
        }

        @Override
        public void onError(UiError uiError) {
            toastShort("分享失败");
            dismiss();
        }

        @Override
        public void onCancel() {
            toastShort("分享失败");
            dismiss();
        }
    };

    @Override
    public void onClick(View v) {
        // The WXUtil branches never dismiss, so the panel stays open after the share is handed
        // off.
        if(v.getId() == R.id.iv_share_wechat) {
            ImageUtils.loadShareImage(context, shareMsg.share_image_url, new ImageUtils.Callback() {
                @Override
                public void onResult(Bitmap bitmap) {
                    // A null bitmap means the remote image could not be loaded. The jisuanqi_red
                    // drawable is used instead, so the share still has an image.
                    if(bitmap == null) {
                        ImageUtils.localShareImage(context, R.drawable.jisuanqi_red, new ImageUtils.Callback() {
                            @Override
                            public void onResult(Bitmap bitmap) {
                                WXUtil.share2WX(context, shareMsg.share_title, shareMsg.share_desc, shareMsg.share_url, bitmap, SendMessageToWX.Req.WXSceneSession);
                            }
                        });
                    } else {
                        WXUtil.share2WX(context, shareMsg.share_title, shareMsg.share_desc, shareMsg.share_url, bitmap, SendMessageToWX.Req.WXSceneSession);
                    }
                }
            });
        } else if(v.getId() == R.id.iv_share_wechat_moments) {
            // Same flow as the branch above, but it passes the timeline scene instead of the
            // session scene.
            ImageUtils.loadShareImage(context, shareMsg.share_image_url, new ImageUtils.Callback() {
                @Override
                public void onResult(Bitmap bitmap) {
                    if(bitmap == null) {
                        ImageUtils.localShareImage(context, R.drawable.jisuanqi_red, new ImageUtils.Callback() {
                            @Override
                            public void onResult(Bitmap bitmap) {
                                WXUtil.share2WX(context, shareMsg.share_title, shareMsg.share_desc, shareMsg.share_url, bitmap, SendMessageToWX.Req.WXSceneTimeline);
                            }
                        });
                    } else {
                        WXUtil.share2WX(context, shareMsg.share_title, shareMsg.share_desc, shareMsg.share_url, bitmap, SendMessageToWX.Req.WXSceneTimeline);
                    }
                }
            });
        } else if(v.getId() == R.id.iv_share_qq) {
            // The dialog stays open until iUiListener reports an outcome.
            QQUtil.share2QQ(context, mTencent,shareMsg, iUiListener);
        } else if(v.getId() == R.id.tv_cancel) {
            dismiss();
        }


    }

    private void toastShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Must run before any share button is tapped.
     */
    public void setShareMsg(ShareMsg shareMsg) {
        this.shareMsg = shareMsg;
    }

    /**
     * Passes the activity result to Tencent with the same iUiListener, which is how the QQ outcome
     * reaches the toast and the dismiss.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }
}
