/*
 * Binds the register screen's seven input and text views into the activity and routes the back and
 * register views to its ll_back and register methods. The two clickable views are kept in fields
 * so that unbind can detach their listeners as well as null every bound field. The one-argument
 * constructor binds against the window's decor view.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;
import com.luseen.autolinklibrary.AutoLinkTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View llBackView;
  private View registerView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The checkbox field is bound from id checkbox1, not from an id of the same name.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox'", CheckBox.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", AutoLinkTextView.class);
    target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    // Debounced so a quick double tap runs ll_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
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
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.et_code = null;
    target.checkbox = null;
    target.tv_xieyi = null;
    target.tv_send_code = null;

    // Removing the listeners stops taps made after unbind from reaching the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
