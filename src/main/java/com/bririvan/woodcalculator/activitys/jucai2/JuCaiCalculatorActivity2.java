/*
 * Parses typed timber entries into length groups and opens receipt 2. Every line must pass the
 * check before anything opens; the first bad line shows a toast with its 1-based line number and
 * stops. The groups reach the detail activity through its static field, which is set just before
 * that activity starts.
 */
package com.bririvan.woodcalculator.activitys.jucai2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.jucai2.bean.JucaiDetailData2;
import com.bririvan.woodcalculator.activitys.jucai2.bean.JucaiDetailKeyData2;
import com.bririvan.woodcalculator.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sawn-timber calculator 2: one entry a line, "length width thickness count" (cm, pieces);
 * 生成 opens receipt 2 with the entries grouped by length.
 */
public class JuCaiCalculatorActivity2 extends BaseTitleActivity {
    private EditText et_datas;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jucai_calculator;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("锯材计算器2");
        et_datas = new EditText(this);
        et_datas.setHint("每行一项：长 宽 厚(cm) 数量\n如：200 10 2.5 30");
        ((LinearLayout) findViewById(R.id.ll_list)).addView(et_datas);
        findViewById(R.id.btn_generate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generate();
            }
        });
    }

    private void generate() {
        Map<JucaiDetailKeyData2, List<JucaiDetailData2>> datas = new TreeMap<>();
        String[] lines = et_datas.getText().toString().trim().split("\\s*\n\\s*");
        for (int i = 0; i < lines.length; i++) {
            String[] v = lines[i].split("[\\s×*xX]+");
            // Runs of spaces, ×, *, x or X split the values, so "200×10×2.5 30" rejoins as "200 10
            // 2.5 30" and passes; the count must be a whole number from 1 to 999999999 with no
            // leading zero.
            if (!TextUtils.join(" ", v).matches("(\\d+(\\.\\d+)? ){3}[1-9]\\d{0,8}")) {
                toastShort("第" + (i + 1) + "行应为：长 宽 厚 数量");
                return;
            }
            // The TreeMap sorts groups by ascending length through compareTo, so equal lengths
            // share one list and keep their input order.
            JucaiDetailKeyData2 key = new JucaiDetailKeyData2(Double.parseDouble(v[0]));
            if (!datas.containsKey(key)) {
                datas.put(key, new ArrayList<JucaiDetailData2>());
            }
            datas.get(key).add(new JucaiDetailData2(Double.parseDouble(v[1]), Double.parseDouble(v[2]), Integer.parseInt(v[3])));
        }
        JuCaiCalculatorDetailActivity2.datas = datas;
        startActivity(new Intent(this, JuCaiCalculatorDetailActivity2.class));
    }
}
