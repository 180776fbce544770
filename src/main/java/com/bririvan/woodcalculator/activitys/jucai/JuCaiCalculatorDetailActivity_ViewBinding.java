/*
 * Binds JuCaiCalculatorDetailActivity's view fields and two save-button handlers from a view tree
 * using ButterKnife helpers, and unbind nulls those fields again. The one-argument constructor
 * binds against the activity's window decor view, so the content layout must already be set. Each
 * lookup is required: a missing id or a view of the wrong type fails the bind.
 */
package com.bririvan.woodcalculator.activitys.jucai;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.view.ChuCaiLvYuanMuConfigView;
import com.bririvan.woodcalculator.view.DetailAddPicView;
import com.bririvan.woodcalculator.view.DetailCostConfigView;
import com.bririvan.woodcalculator.view.DetailTableTitleView;

public class JuCaiCalculatorDetailActivity_ViewBinding implements Unbinder {
  private JuCaiCalculatorDetailActivity target;

  public JuCaiCalculatorDetailActivity_ViewBinding(JuCaiCalculatorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JuCaiCalculatorDetailActivity_ViewBinding(final JuCaiCalculatorDetailActivity target, View source) {
    this.target = target;

    // The quoted field or method text appears in the error raised when that view cannot be bound.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.detail_title_view = Utils.findRequiredViewAsType(source, R.id.detail_title_view, "field 'detail_title_view'", DetailTableTitleView.class);
    target.detail_cost_config = Utils.findRequiredViewAsType(source, R.id.detail_cost_config, "field 'detail_cost_config'", DetailCostConfigView.class);
    target.yuanmu_config = Utils.findRequiredViewAsType(source, R.id.yuanmu_config, "field 'yuanmu_config'", ChuCaiLvYuanMuConfigView.class);
    target.detail_pic_view = Utils.findRequiredViewAsType(source, R.id.detail_pic_view, "field 'detail_pic_view'", DetailAddPicView.class);
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.ll_via = Utils.findRequiredViewAsType(source, R.id.ll_via, "field 'll_via'", LinearLayout.class);
    // The save-and-print button calls buttonsaveDataPrint. The plain save button below calls
    // buttonsaveData.
    View view_print = Utils.findRequiredView(source, R.id.btn_savePrint, "method 'buttonsaveDataPrint'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs, so a
    // quick double tap triggers the handler once.
    view_print.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonsaveDataPrint();
      }
    });
    View view_save = Utils.findRequiredView(source, R.id.btn_saveData, "method 'buttonsaveData'");
    view_save.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonsaveData();
      }
    });
  }

  @Override
  public void unbind() {
    JuCaiCalculatorDetailActivity target = this.target;
    // unbind may run only once. Because target is nulled just below, a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled here; the click listeners stay set on their views.
    target.ll_content = null;
    target.scroll_view = null;
    target.detail_title_view = null;
    target.detail_cost_config = null;
    target.yuanmu_config = null;
    target.detail_pic_view = null;
    target.ll_total = null;
    target.ll_save = null;
    target.ll_via = null;
  }
}
