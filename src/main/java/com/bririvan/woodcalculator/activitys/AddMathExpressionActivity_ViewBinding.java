/*
 * Fills AddMathExpressionActivity's three view fields from the layout and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup throws if
 * its id is missing or the view has the wrong type.
 */
package com.bririvan.woodcalculator.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class AddMathExpressionActivity_ViewBinding implements Unbinder {
  private AddMathExpressionActivity target;

  public AddMathExpressionActivity_ViewBinding(AddMathExpressionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMathExpressionActivity_ViewBinding(AddMathExpressionActivity target, View source) {
    this.target = target;

    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_v_expression = Utils.findRequiredViewAsType(source, R.id.tv_v_expression, "field 'tv_v_expression'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMathExpressionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the null check
    // above.
    this.target = null;

    target.et_input = null;
    target.tv_hint = null;
    target.tv_v_expression = null;
  }
}
