/*
 * Connects UserSimpleDetailActivity to its layout with ButterKnife: the constructor finds each
 * required view under the source view, assigns it to the activity's fields and wires the
 * send-message row to ll_send_msg; unbind clears all of these again. unbind works once, and a
 * second call throws.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class UserSimpleDetailActivity_ViewBinding implements Unbinder {
  private UserSimpleDetailActivity target;

  private View llSendMsgView;

  public UserSimpleDetailActivity_ViewBinding(UserSimpleDetailActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserSimpleDetailActivity_ViewBinding(final UserSimpleDetailActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_send_msg, "method 'll_send_msg'");
    llSendMsgView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after the first, so the chat
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_send_msg();
      }
    });
  }

  @Override
  public void unbind() {
    UserSimpleDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_username = null;
    target.tv_desc = null;

    // Removing the listener drops the listener's reference to the activity.
    llSendMsgView.setOnClickListener(null);
    llSendMsgView = null;
  }
}
