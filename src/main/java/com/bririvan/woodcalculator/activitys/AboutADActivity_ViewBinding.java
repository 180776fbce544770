/*
 * Connects the two clickable rows of AboutADActivity to its handlers and later disconnects them.
 * The constructor looks up each view, keeps it in a field and sets a debouncing listener that
 * forwards to the matching handler. unbind clears those listeners and fields, and may run only
 * once.
 */
package com.bririvan.woodcalculator.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class AboutADActivity_ViewBinding implements Unbinder {
  private AboutADActivity target;

  private View view7f080521;

  private View view7f080522;

  public AboutADActivity_ViewBinding(AboutADActivity target) {
    // The window's decor view is the search root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutADActivity_ViewBinding(final AboutADActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_go_to_pay, "method 'll_go_to_pay'");
    view7f080521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_go_to_pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_to_video, "method 'll_go_to_video'");
    view7f080522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_go_to_video();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080521.setOnClickListener(null);
    view7f080521 = null;
    view7f080522.setOnClickListener(null);
    view7f080522 = null;
  }
}
