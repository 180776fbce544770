/*
 * Binds AboutActivity's version TextView and eight clickable rows, then releases them. The
 * constructor fills target.tv_version. For each row it stores the view in its own field and sets a
 * debouncing listener that calls the matching handler on the activity, and that listener is the
 * only link from a tap to its handler. unbind nulls tv_version, removes every listener, drops each
 * view and may be called once only.
 */
package com.bririvan.woodcalculator.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f08056c;

  private View view7f080528;

  private View view7f080545;

  private View view7f08056d;

  private View view7f08076c;

  private View view7f0807ea;

  private View view7f080524;

  private View view7f080512;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The search starts from the window's decor view, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not a
    // TextView. A layout mismatch therefore fails when the activity binds rather than on a later
    // tap.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_web, "method 'll_web'");
    view7f08056c = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_web();
      }
    });
    // The id and the handler name differ here: ll_icp calls icp.
    view = Utils.findRequiredView(source, R.id.ll_icp, "method 'icp'");
    view7f080528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'll_phone'");
    view7f080545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'll_wx'");
    view7f08056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fwxy, "method 'tv_fwxy'");
    view7f08076c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_fwxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'tv_yszc'");
    view7f0807ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haoping, "method 'll_haoping'");
    view7f080524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_haoping();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chaping, "method 'll_chaping'");
    view7f080512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chaping();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the target's views are
    // nulled.
    AboutActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    // Removing each listener drops the reference that its anonymous class holds back to the
    // activity.
    view7f08056c.setOnClickListener(null);
    view7f08056c = null;
    view7f080528.setOnClickListener(null);
    view7f080528 = null;
    view7f080545.setOnClickListener(null);
    view7f080545 = null;
    view7f08056d.setOnClickListener(null);
    view7f08056d = null;
    view7f08076c.setOnClickListener(null);
    view7f08076c = null;
    view7f0807ea.setOnClickListener(null);
    view7f0807ea = null;
    view7f080524.setOnClickListener(null);
    view7f080524 = null;
    view7f080512.setOnClickListener(null);
    view7f080512 = null;
  }
}
