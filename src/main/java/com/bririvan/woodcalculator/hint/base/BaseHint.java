/*
 * Base for hint popups: a subclass inflates a view and passes it to showPopupWindow. That method
 * shows the view in a focusable PopupWindow below the anchor, sized to the screen width and the
 * screen height minus the status bar. When the window is dismissed, PopupWindowListener.onNext
 * runs, and subclasses use it to call the HintListener set through setHintListener.
 */
package com.bririvan.woodcalculator.hint.base;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.bririvan.woodcalculator.App;

public class BaseHint {
    public final Activity mContext;
    public final View anchor;//气泡出现的地方

    /**
     * May stay null when no listener is set; subclasses check it before use.
     */
    protected HintListener hintListener;

    public BaseHint(Activity context, View anchor) {
        mContext = context;
        this.anchor = anchor;
    }

    public void setHintListener(HintListener hintListener) {
        this.hintListener = hintListener;
    }

    public PopupWindow showPopupWindow(View v, View tvDone, final PopupWindowListener listener) {
        // Example: a screen height of 1920 px with a 63 px status bar gives a window 1857 px high.
        int height = App.getScreenHeight() - getStatusBarHeight();
        final PopupWindow popupWindow = new PopupWindow(v,
                App.getScreenWidth(), height, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        if (tvDone != null) {
            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exception thrown while dismissing is caught and ignored, so the click
                    // handler never propagates it.
                    try {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    } catch (Exception e) {

                    }

                }
            });
        }

        // Each dismissal path (the Done view, the back key or a programmatic dismiss) comes here,
        // so onNext runs once for each dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.onNext();
            }
        });

        // With a null anchor or a destroyed activity, the window is returned without being shown,
        // and onNext does not run then.
        if (anchor != null && mContext != null && !mContext.isDestroyed())
            popupWindow.showAsDropDown(anchor);

        return popupWindow;
    }

    //状态栏高度
    private int getStatusBarHeight() {
        // Looks up the platform dimension by name; a result of 0 means it is missing, and the
        // height then stays 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public interface PopupWindowListener {
        void onNext();
    }

    public interface HintListener {
        void onFinish();
    }
}
