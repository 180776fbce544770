package com.bririvan.woodcalculator.activitys.jucai;

import android.view.View;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.EditJucaiPriceHint;

/**
 * Sawn-timber prices: the calculator without counts (a tap on a spec edits its price).
 */
public class EditJuCaiPriceActivity extends JuCaiCalculatorActivity {

    @Override
    protected int getCountVisibility() {
        return View.GONE;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("锯材价格");
        findViewById(R.id.btn_generate).setVisibility(View.GONE);
        new EditJucaiPriceHint(this, findViewById(R.id.ll_list)).checkAndShowHint();
    }
}
