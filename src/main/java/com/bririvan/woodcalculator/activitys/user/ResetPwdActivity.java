/*
 * Collects a phone number, an SMS code and a repeated new password, then posts them to one of two
 * endpoints chosen by login state. When logged in, the phone field is filled from the stored
 * encrypted mobile and locked, and the request omits the phone. Otherwise the typed phone is
 * encrypted and sent. The code sender is tied to the phone field and released in onDestroy.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.chen.okhttputils.builder.PostFormBuilder;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.VertifyCodeManage;
import com.bririvan.woodcalculator.util.aes.AES;

/**
 * Sets a new password with an SMS code: for the logged-in user (reset_pwd), or for a user who
 * forgot it (forget_pwd).
 */
public class ResetPwdActivity extends BaseTitleActivity {
    private EditText et_mobile;
    private EditText et_code;
    private EditText et_pwd;
    private EditText et_pwd2;
    private VertifyCodeManage codeManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(NewLoginUtils.isLogin() ? "修改密码" : "重置密码");
        et_mobile = findViewById(R.id.et_mobile);
        et_code = findViewById(R.id.et_code);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd2 = findViewById(R.id.et_pwd2);
        if (NewLoginUtils.isLogin()) {
            et_mobile.setText(AES.decrypt(NewLoginUtils.getUserMobileEncrypt()));
            et_mobile.setEnabled(false);
        }
        // Hooked to the phone field and the send-code view, and held so that onDestroy can release
        // it.
        codeManager = new VertifyCodeManage(this, et_mobile, findViewById(R.id.tv_send_code), 60);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String mobile = et_mobile.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // The new password is not trimmed, and the repeat must match it exactly.
        final String pwd = et_pwd.getText().toString();
        // Checks run in order and only the first failure is shown; for example, an empty code
        // together with mismatched passwords toasts only the code message.
        if (TextUtils.isEmpty(mobile)) {
            toastShort("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            toastShort("请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            toastShort("请输入新密码");
        } else if (!pwd.equals(et_pwd2.getText().toString())) {
            toastShort("两次输入的密码不一致");
        } else {
            // Captured once so the response handler uses the same branch the request was built
            // for.
            final boolean loggedIn = NewLoginUtils.isLogin();
            PostFormBuilder builder = loggedIn ? OkHttpUtils.post().url(API.reset_pwd)
                    : OkHttpUtils.post().url(API.forget_pwd).addParams("mobile", AES.encrypt(mobile));
            // Both the code and the AES-encrypted new password go to either endpoint.
            builder.addParams("code", code).addParams("pwd", AES.encrypt(pwd)).build().execute(new ObjCallBack(this) {
                @Override
                public void onResponse(Object data, int status, String message) {
                    if (loggedIn) {
                        // Auto-login logs in again with the stored password.
                        NewLoginUtils.setUserPwdEncrypt(AES.encrypt(pwd));
                    }
                    // On success the screen closes; on error it stays open with the entries
                    // intact.
                    toastShort(loggedIn ? "密码已修改" : "密码已重置，请登录");
                    finish();
                }

                @Override
                public void onError(HttpError e) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy runs.
        codeManager.onDestroy();
        super.onDestroy();
    }
}
