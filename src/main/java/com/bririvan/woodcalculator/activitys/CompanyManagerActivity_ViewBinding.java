/*
 * Binds CompanyManagerActivity.lv_list to R.id.lv_list for ButterKnife. The one-argument
 * constructor searches the activity's decor view, and unbind clears the field.
 */
package com.bririvan.woodcalculator.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
  private CompanyManagerActivity target;

  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  public void unbind() {
    CompanyManagerActivity target = this.target;
    // Nulling target after the first call makes a second unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
  }
}
