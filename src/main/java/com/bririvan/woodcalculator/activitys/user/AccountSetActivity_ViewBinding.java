/*
 * Connects AccountSetActivity's two click handlers to its views. The one-argument constructor uses
 * the window's decor view as the root. The other constructor finds ll_reset_pwd and
 * ll_delete_account with findRequiredView, which fails if either is absent. It attaches debouncing
 * listeners that call back into the activity. unbind detaches those listeners.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class AccountSetActivity_ViewBinding implements Unbinder {
  private AccountSetActivity target;

  /**
   * View references are held only so unbind can remove their listeners later.
   */
  private View view2131232077;

  private View view2131232026;

  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_reset_pwd, "method 'll_reset_pwd'");
    view2131232077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_reset_pwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_account, "method 'll_delete_account'");
    view2131232026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_delete_account();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws. The listeners are then
    // cleared so the views stop reaching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131232077.setOnClickListener(null);
    view2131232077 = null;
    view2131232026.setOnClickListener(null);
    view2131232026 = null;
  }
}
