/*
 * Drives three login routes that share one finish step: account and password through
 * NewLoginUtils, a WeChat code posted to the server, and the operator one-click request. Server
 * responses pass through onLoginSuccess, which runs NewLoginUtils.onLoginFinish before finishWith;
 * the password route goes straight to finishWith. finishWith hands the user to the static callBack
 * once, clears it and closes the screen. For WeChat, this activity registers itself as
 * WXEntryActivity's static listener and removes itself in onDestroy.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.WebViewActivity;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.callback.WXLoginCallBack;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.FcUserInfo;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.WXUtil;
import com.bririvan.woodcalculator.util.aes.AES;
import com.bririvan.woodcalculator.wxapi.WXEntryActivity;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

/**
 * Log in with account and password, or with WeChat. The caller's callBack hears of the result.
 */
public class LoginActivity extends BaseActivity implements WXLoginCallBack {
    /**
     * Set by whoever opens this screen and fired at most once per successful login, then cleared,
     * so it must be set again before each opening.
     */
    public static NewLoginUtils.LoginCallBack callBack;

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.checkbox1)
    CheckBox checkbox;
    @BindView(R.id.tv_xieyi)
    AutoLinkTextView tv_xieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        tv_xieyi.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        // The match is non-greedy, so each 《…》 pair becomes its own link with its brackets
        // included, and the agreement text yields two links.
        tv_xieyi.setCustomRegex("《(.*?)》");
        tv_xieyi.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        tv_xieyi.setCustomModeColor(ContextCompat.getColor(this, R.color.color_zhuti_light));
        tv_xieyi.setAutoLinkText("登录即同意《用户服务协议》和《隐私政策》");
        tv_xieyi.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                // The matched text includes the brackets; any link other than the service
                // agreement opens the privacy page.
                intent.putExtra("url", "《用户服务协议》".equals(matchedText) ? API.wc_yhfwxy : API.wc_yszc2);
                startActivity(intent);
            }
        });
    }

    void ll_back() {
        finish();
    }

    /**
     * One-click login by the phone's number: the operator's service is not available here, and the
     * backend says so.
     */
    void tv_login_by_cmicsso() {
        OkHttpUtils.post().url(API.cmic_sso_login2).build().execute(new ObjCallBack<FcUserInfo>(this) {
            @Override
            public void onResponse(FcUserInfo info, int code, String message) {
                onLoginSuccess(info);
            }

            @Override
            public void onError(HttpError e) {
            }
        });
    }

    void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    void tv_reset_pwd() {
        startActivity(new Intent(this, ResetPwdActivity.class));
    }

    void login() {
        final String account = et_user_name.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toastShort("请输入手机号");
            return;
        }
        // The password is taken untrimmed, so spaces count.
        final String pwd = et_pwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            toastShort("请输入密码");
            return;
        }
        // An unchecked agreement shows a dialog; only its agree action continues the login, while
        // disagree leaves the screen as it is.
        if (!checkbox.isChecked()) {
            DialogUtil.showLoginXieyiMsgDialog(this, checkbox, new DialogUtil.LoginXieyiMsgCallBack() {
                @Override
                public void disagree() {
                }

                @Override
                public void agreeCheck() {
                    goLogin(account, pwd);
                }
            });
        } else {
            goLogin(account, pwd);
        }
    }

    private void goLogin(String account, String pwd) {
        // Both values are AES-encrypted before leaving this screen; on error nothing happens here
        // and the screen stays open for another try.
        NewLoginUtils.loginByPwd(AES.encrypt(account), AES.encrypt(pwd), true, true, new NewLoginUtils.LoginCallBack() {
            @Override
            public void onSuccess(FcUserInfo info) {
                finishWith(info);
            }

            @Override
            public void onError(HttpError e) {
            }
        });
    }

    void iv_wx_login() {
        // Registered before WeChat login starts, so WXEntryActivity has this screen as its
        // listener while the WeChat step runs.
        WXEntryActivity.wXLoginCallBack = this;
        WXUtil.wxLogin(this);
    }

    @Override
    public void handleWXLoginIntent(String wxCode) {
        OkHttpUtils.post().url(API.login_by_wx).addParams("code", wxCode).build().execute(new ObjCallBack<FcUserInfo>(this) {
            @Override
            public void onResponse(FcUserInfo info, int code, String message) {
                onLoginSuccess(info);
            }

            @Override
            public void onError(HttpError e) {
            }
        });
    }

    private void onLoginSuccess(FcUserInfo info) {
        // A null user leaves the screen open and the callback unfired.
        if (info != null) {
            NewLoginUtils.onLoginFinish(info);
            finishWith(info);
        }
    }

    private void finishWith(FcUserInfo info) {
        // callBack is nulled after use so a later login does not notify a stale caller.
        if (callBack != null) {
            callBack.onSuccess(info);
            callBack = null;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it is still this instance, so a newer login screen's registration
        // survives.
        if (WXEntryActivity.wXLoginCallBack == this) {
            WXEntryActivity.wXLoginCallBack = null;
        }
    }
}
