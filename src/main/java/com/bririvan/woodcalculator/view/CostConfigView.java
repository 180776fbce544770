/*
 * A single cost row: the label shows the setting's name and operator, the field holds the amount,
 * and every edit runs the caller's callback so totals can be recomputed.
 */
package com.bririvan.woodcalculator.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.greendao.bean.CostConfigs;

/**
 * One cost of a receipt (e.g. 运费 -): its amount is added to or subtracted from the total price.
 */
public class CostConfigView extends LinearLayout {
    private final CostConfigs costConfig;
    private final EditText et_cost;

    public CostConfigView(Context context, CostConfigs costConfig, double cost, final Runnable onChange) {
        super(context);
        this.costConfig = costConfig;
        View.inflate(context, R.layout.view_cost_config, this);
        ((TextView) findViewById(R.id.tv_name)).setText(costConfig.getName() + "（" + costConfig.getOperator() + "）：");
        et_cost = findViewById(R.id.et_cost);
        // A cost of zero leaves the field blank instead of showing "0.0".
        if (cost != 0) {
            et_cost.setText(String.valueOf(cost));
        }
        // The watcher is attached after the initial setText, so filling in a saved amount does not
        // fire the callback; every later edit does.
        et_cost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChange.run();
            }
        });
    }

    public CostConfigs getCostConfig() {
        return costConfig;
    }

    public double getCost() {
        try {
            // Blank or partial input such as "." or "-" fails to parse and counts as 0.
            return Double.parseDouble(et_cost.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setEditable(boolean editable) {
        et_cost.setEnabled(editable);
    }
}
