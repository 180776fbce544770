/*
 * Connects PayForVipActivity to its layout. The constructor fills six view fields on the activity,
 * then wires four clickable views to the activity's user-row, agreement-link, back and pay
 * handlers. Those four views are held only so that unbind can detach their listeners. unbind may
 * run once, and a second call throws.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class PayForVipActivity_ViewBinding implements Unbinder {
  private PayForVipActivity target;

  private View userView;
  private View vipXieyiView;
  private View backView;
  private View payView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PayForVipActivity_ViewBinding(PayForVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and throws if its id is absent, so the layout must contain all ten
   * ids, including checkbox1 for the agreement checkbox.
   */
  public PayForVipActivity_ViewBinding(final PayForVipActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.ll_vip_plans = Utils.findRequiredViewAsType(source, R.id.ll_vip_plans, "field 'll_vip_plans'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'll_user'");
    userView = view;
    // Debounced, so a tap that arrives before the previous bound click has been handled is ignored
    // instead of running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_user();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_xieyi, "method 'tv_vip_xieyi'");
    vipXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_vip_xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'll_pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_pay();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before cleanup, so any later call fails at once with the exception.
    PayForVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_desc = null;
    target.iv_avatar = null;
    target.iv_vip = null;
    target.ll_vip_plans = null;
    target.checkbox = null;

    // Listeners are detached before the references are cleared, so the views no longer point at
    // handlers that call into the activity.
    userView.setOnClickListener(null);
    userView = null;
    vipXieyiView.setOnClickListener(null);
    vipXieyiView = null;
    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
