/*
 * Binds the activity's lv_listview field to its view and clears it again: construction looks the
 * view up once, and unbind nulls both the field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.bririvan.woodcalculator.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

/**
 * Binds lv_listview from the layout. findRequiredViewAsType fails if the id is missing or is not a
 * ListView.
 */
public class PriceSettingActivity_ViewBinding implements Unbinder {
  private PriceSettingActivity target;

  public PriceSettingActivity_ViewBinding(PriceSettingActivity target) {
    // The window's decor view is the root of the whole window, so the lookup searches the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public PriceSettingActivity_ViewBinding(PriceSettingActivity target, View source) {
    this.target = target;

    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", ListView.class);
  }

  @Override
  public void unbind() {
    PriceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_listview = null;
  }
}
