/*
 * Fetches the latest version info from the backend and shows UpgradeDialog when its code is higher
 * than VERSION_CODE. The automatic check stays quiet. The manual one passes true for both
 * ObjCallBack flags and toasts when nothing newer exists. callBack.onFinish runs once the dialog
 * is dismissed, or right away when no dialog is shown, including after an error.
 */
package com.bririvan.woodcalculator.util;

import android.content.DialogInterface;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.dialog.UpgradeDialog;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.FCVersionInfo;

/** Asks the backend for the latest version and offers a newer one in UpgradeDialog. */
public class UpdateManager {
    /**
     * Only VERSION_CODE takes part in the comparison below.
     */
    public static final int VERSION_CODE = 58;
    public static final String VERSION_NAME = "1.7.9";

    public static void autoUpdate(BaseActivity activity, DialogCallBack callBack) {
        check(activity, false, callBack);
    }

    /** The manual check says so when this version is the latest. */
    public static void checkUpdate(BaseActivity activity) {
        check(activity, true, null);
    }

    private static void check(final BaseActivity activity, final boolean manual, final DialogCallBack callBack) {
        OkHttpUtils.get().url(API.ca_latest_version).build().execute(new ObjCallBack<FCVersionInfo>(activity, manual, manual) {
            @Override
            public void onResponse(FCVersionInfo info, int code, String message) {
                // A server code equal to ours counts as up to date; an activity that is finishing
                // gets no dialog and takes the else branch.
                if (info != null && info.getVersion_code() > VERSION_CODE && !activity.isFinishing()) {
                    UpgradeDialog dialog = new UpgradeDialog(activity, info);
                    // The callback waits for the dialog to go away, so the caller continues only
                    // after the user has dealt with the offer.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            finish(callBack);
                        }
                    });
                    dialog.show();
                } else {
                    if (manual) {
                        activity.toastShort("已是最新版本");
                    }
                    finish(callBack);
                }
            }

            @Override
            public void onError(HttpError e) {
                // Errors also finish, so a failed check never leaves the caller waiting.
                finish(callBack);
            }
        });
    }

    private static void finish(DialogCallBack callBack) {
        if (callBack != null) {
            callBack.onFinish();
        }
    }

    public interface DialogCallBack {
        void onFinish();
    }
}
