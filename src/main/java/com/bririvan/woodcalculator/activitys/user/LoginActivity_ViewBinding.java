/*
 * Connects LoginActivity to its layout. The constructor looks up four input and text views and
 * stores them in the activity's fields. It then attaches click listeners to six more views, and
 * each listener calls one of the activity's handler methods. The clickable views are kept in
 * fields only so that unbind can detach their listeners later. unbind may run once per binding and
 * clears both the activity's fields and these local references.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;
import com.luseen.autolinklibrary.AutoLinkTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View llBackView;
  private View loginByCmicssoView;
  private View registerView;
  private View resetPwdView;
  private View loginView;
  private View wxLoginView;

  /**
   * Uses the window's decor view as the search root, so every lookup searches the whole activity
   * layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required and throws if its id is missing from source. A layout that lacks
   * any of these ten views therefore fails at binding time rather than on first use.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox'", CheckBox.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", AutoLinkTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous bound click has been
    // handled, so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_cmicsso, "method 'tv_login_by_cmicsso'");
    loginByCmicssoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_login_by_cmicsso();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'tv_reset_pwd'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_reset_pwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'iv_wx_login'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_wx_login();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before any cleanup, so a second call hits the
    // exception instead of touching views that are already cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.et_pwd = null;
    target.checkbox = null;
    target.tv_xieyi = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that reference the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    loginByCmicssoView.setOnClickListener(null);
    loginByCmicssoView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
