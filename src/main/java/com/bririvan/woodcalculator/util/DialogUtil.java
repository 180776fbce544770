package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    /**
     * Asks the user to accept the agreements; agreeing ticks the box and goes on.
     */
    public static void showLoginXieyiMsgDialog(Activity activity, final CheckBox checkBox, final LoginXieyiMsgCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("服务协议及隐私保护")
                .setMessage("请阅读并同意《用户服务协议》和《隐私政策》")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.disagree();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        callBack.agreeCheck();
                    }
                })
                .show();
    }

    public interface LoginXieyiMsgCallBack {
        void disagree();

        void agreeCheck();
    }
}
