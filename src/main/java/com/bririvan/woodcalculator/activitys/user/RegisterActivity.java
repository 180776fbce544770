/*
 * Registers an account by phone number. The user fills in the phone, the password twice and a
 * verification code, agrees to the terms, and the form is posted to the registration endpoint.
 * register checks the fields in order and stops at the first problem with a toast, and goRegister
 * sends the request and closes the screen on success. The agreement line makes each 《…》 title a
 * link that opens a page in WebViewActivity. A VertifyCodeManage tied to the phone field and the
 * send-code button lives from onCreate until onDestroy.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.WebViewActivity;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.UIUtil;
import com.bririvan.woodcalculator.util.VertifyCodeManage;
import com.bririvan.woodcalculator.util.aes.AES;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

public class RegisterActivity extends BaseActivity {

  @BindView(R.id.et_user_name)
  EditText et_user_name;
  @BindView(R.id.et_pwd)
  EditText et_pwd;
  @BindView(R.id.et_pwd2)
  EditText et_pwd2;
  @BindView(R.id.et_code)
  EditText et_code;
  @BindView(R.id.checkbox1)
  CheckBox checkbox;
  @BindView(R.id.tv_xieyi)
  AutoLinkTextView tv_xieyi;
  @BindView(R.id.tv_send_code)
  TextView tv_send_code;

  private VertifyCodeManage codeManager;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setNavigationBarColor(Color.WHITE);
    setContentView(R.layout.activity_register);
    ButterKnife.bind(this);

    // Created after binding because it needs the bound phone field and send-code button.
    codeManager = new VertifyCodeManage(this, et_user_name, tv_send_code, 300);


    // Custom mode makes matches of the regex set below clickable, and they are colored with the
    // custom mode color.
    tv_xieyi.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
    tv_xieyi.setLineSpacing(UIUtil.dip2px(0), 1.2f);
    // The match is non-greedy, so the two bracketed titles in the text become two separate links
    // instead of one span covering both.
    tv_xieyi.setCustomRegex("《(.*?)》");
    tv_xieyi.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
    tv_xieyi.setTextSize(13);
    tv_xieyi.setCustomModeColor(getResources().getColor(R.color.color_zhuti_light));
    tv_xieyi.setAutoLinkText("注册即同意《用户服务协议》和《隐私政策》");
    tv_xieyi.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
      @Override
      public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
        if (autoLinkMode == AutoLinkMode.MODE_CUSTOM) {
          // Only the exact service-agreement title opens the first page. Any other custom match,
          // which here is the privacy-policy title, opens the second page.
          if ("《用户服务协议》".equals(matchedText)) {
            Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
            intent.putExtra("url", "https://www.service.example/yszc/wc_yhfwxy.html");
            startActivity(intent);
          } else {
            Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
            intent.putExtra("url", "https://www.service.example/yszc/wc_yszc2.html");
            startActivity(intent);
          }
        }
      }
    });
  }

  @OnClick(R.id.ll_back)
  void ll_back() {
    finish();
  }

  @OnClick(R.id.tv_register)
  void register() {
    // Fields are read and checked from top to bottom. The first empty one, or a password mismatch,
    // shows a toast and ends the method.
    String mobile = et_user_name.getText().toString();
    if (TextUtils.isEmpty(mobile)) {
      toastShort("请输入手机号");
      return;
    }

    String pwd = et_pwd.getText().toString();
    if (TextUtils.isEmpty(pwd)) {
      toastShort("请输入密码");
      return;
    }

    String pwd2 = et_pwd2.getText().toString();
    if (TextUtils.isEmpty(pwd2)) {
      toastShort("请输入确认密码");
      return;
    }

    // The comparison is exact with no trimming, so a trailing space in one field counts as a
    // mismatch.
    if (!pwd.equals(pwd2)) {
      toastShort("两次输入的密码不一致");
      return;
    }

    String code = et_code.getText().toString();
    if (TextUtils.isEmpty(code)) {
      toastShort("请输入验证码");
      return;
    }

    // An unchecked or missing checkbox opens the agreement dialog. Only agreeing there registers,
    // using the values already read above.
    if (checkbox == null || !checkbox.isChecked()) {
      DialogUtil.showLoginXieyiMsgDialog(this, checkbox, new DialogUtil.LoginXieyiMsgCallBack() {
        @Override
        public void disagree() {
        }

        @Override
        public void agreeCheck() {
          goRegister(mobile, pwd, code);
        }
      });
    } else {
      goRegister(mobile, pwd, code);
    }
  }

  private void goRegister(String mobile, String pwd, String code) {
    // The phone and password are AES-encrypted before sending, while the code is sent as typed. On
    // success, a toast prompts the user to log in and the activity finishes.
    OkHttpUtils
      .post()
      .url("https://app.service.example/fc_app/user/register_by_phone")
      .addParams("mobile", AES.encrypt(mobile))
      .addParams("pwd", AES.encrypt(pwd))
      .addParams("code", code)
      .build()
      .execute(new ObjCallBack(this) {
        @Override
        public void onError(HttpError httpError) {
        }

        @Override
        public void onResponse(Object data, int code, String message) {
          toastShort("注册成功，去登录");
          finish();
        }
      });
  }

  @Override
  protected void onDestroy() {
    // The manager's own cleanup runs and its reference is dropped before the activity's
    // super.onDestroy.
    codeManager.onDestroy();
    codeManager = null;
    super.onDestroy();
  }
}
