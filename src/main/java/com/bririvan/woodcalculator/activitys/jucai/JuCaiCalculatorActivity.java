/*
 * Builds the sawn-timber calculator screen at runtime. Two spinners pick a tree type and a grade.
 * Below them is one row per stored spec, showing its size and the unit price stored for that tree,
 * grade and spec, plus a count box. Changing either spinner or editing a price rebuilds the rows
 * in showGuiges, which keeps the counts already typed by row position. generate gathers the rows
 * with a positive count, puts them into the static JuCaiCalculatorDetailActivity.datas map and
 * only then starts that activity. getCountVisibility lets a subclass hide the count boxes.
 */
package com.bririvan.woodcalculator.activitys.jucai;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.jucai.utils.JucaiPriceUtils;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.bean.JuCaiCalculatorDetailData;
import com.bririvan.woodcalculator.bean.JuCaiCalculatorDetailKeyData;
import com.bririvan.woodcalculator.greendao.bean.JucaiDengji;
import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.util.BigUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Sawn-timber calculator 1: a tree type and grade, then per spec its price (a tap edits it) and a
 * count (its usual count to start with); 生成 opens the receipt.
 */
public class JuCaiCalculatorActivity extends BaseTitleActivity {
    private Spinner sp_tree;
    private Spinner sp_dengji;
    /**
     * trees and dengjis are loaded once, in the same order as the spinner names, so a selected
     * position indexes them directly.
     */
    private List<TreeType> trees;
    private List<JucaiDengji> dengjis;
    private LinearLayout ll_list;
    /**
     * guiges and et_counts are parallel: index i of each belongs to the same row.
     */
    private final List<JucaiGuige> guiges = new ArrayList<>();
    private final List<EditText> et_counts = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jucai_calculator;
    }

    /** GONE: prices alone (EditJuCaiPriceActivity). */
    protected int getCountVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("锯材计算器");
        trees = App.getDaoSession().getTreeTypeDao().loadAll();
        dengjis = App.getDaoSession().getJucaiDengjiDao().loadAll();
        List<String> tree_names = new ArrayList<>();
        for (TreeType tree : trees) {
            tree_names.add(tree.getTree_name());
        }
        List<String> dengji_names = new ArrayList<>();
        for (JucaiDengji dengji : dengjis) {
            dengji_names.add(dengji.getDengji_name());
        }
        // The adapter names follow the order of the entity lists, which is what tree() and
        // dengji() rely on.
        sp_tree = addSpinner(tree_names);
        sp_dengji = addSpinner(dengji_names);
        ll_list = findViewById(R.id.ll_list);
        findViewById(R.id.btn_generate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generate();
            }
        });
        // This is the first build. A spinner's first selection, reported after layout, can rebuild
        // the rows again, and the counts survive because showGuiges keeps them by position.
        showGuiges();
    }

    private Spinner addSpinner(List<String> names) {
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showGuiges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ((LinearLayout) findViewById(R.id.ll_top)).addView(spinner, new LinearLayout.LayoutParams(0, dip2px(48), 1));
        return spinner;
    }

    private TreeType tree() {
        // Returns null when no tree types exist; otherwise the spinner position picks the entity.
        return trees.isEmpty() ? null : trees.get(sp_tree.getSelectedItemPosition());
    }

    private JucaiDengji dengji() {
        return dengjis.isEmpty() ? null : dengjis.get(sp_dengji.getSelectedItemPosition());
    }

    /** Spec rows priced for the picked tree type and grade; typed counts stay. */
    private void showGuiges() {
        // Typed counts are read out before the views are cleared, so they can be put back below.
        List<String> counts = new ArrayList<>();
        for (EditText et_count : et_counts) {
            counts.add(et_count.getText().toString());
        }
        ll_list.removeAllViews();
        et_counts.clear();
        guiges.clear();
        // Specs are reloaded from the database on every rebuild.
        guiges.addAll(App.getDaoSession().getJucaiGuigeDao().loadAll());
        for (final JucaiGuige guige : guiges) {
            LinearLayout row = new LinearLayout(this);
            TextView tv_name = new TextView(this);
            // The price key uses the current tree and grade. If either list is empty, its part is
            // left out of the key.
            tv_name.setText(guige.getName() + "  " + JucaiPriceUtils.guigeText(guige) + "cm  " + BigUtil.valueOf(JucaiPriceUtils.getPrice(tree(), dengji(), guige)) + "元/m³");
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JucaiPriceUtils.showEditPriceDialog(JuCaiCalculatorActivity.this, tree(), dengji(), guige, new JucaiPriceUtils.EditPriceDialogCallBack() {
                        @Override
                        public void onEdited() {
                            // Rebuilding after an edit shows the new price and keeps the counts
                            // already typed.
                            showGuiges();
                        }
                    });
                }
            });
            row.addView(tv_name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            EditText et_count = new EditText(this);
            et_count.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Row i gets the i-th count from before the rebuild if one exists, otherwise the
            // spec's usual count. On the first build counts is empty, so every row starts at
            // getCount(). Counts follow position, not spec, if the number of specs changes.
            et_count.setText(et_counts.size() < counts.size() ? counts.get(et_counts.size()) : String.valueOf(guige.getCount()));
            et_count.setVisibility(getCountVisibility());
            row.addView(et_count, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            et_counts.add(et_count);
            ll_list.addView(row);
        }
    }

    private void generate() {
        // Both a tree type and a grade must exist, because the rows and the map key need them.
        if (tree() == null || dengji() == null) {
            toastShort("请先添加树种和等级");
            return;
        }
        List<JuCaiCalculatorDetailData> rows = new ArrayList<>();
        for (int i = 0; i < guiges.size(); i++) {
            String count = et_counts.get(i).getText().toString();
            // Only counts from 1 upward with at most nine significant digits pass. For example,
            // "007" becomes 7, while "0", a blank box or ten digits are skipped, which keeps
            // parseInt within int range.
            if (count.matches("0*[1-9]\\d{0,8}")) {
                rows.add(new JuCaiCalculatorDetailData(tree(), dengji(), guiges.get(i), Integer.parseInt(count)));
            }
        }
        if (rows.isEmpty()) {
            toastShort("请输入数量");
            return;
        }
        // A fresh map replaces any earlier receipt. The detail screen reads this static field, so
        // it must be filled before startActivity.
        JuCaiCalculatorDetailActivity.datas = new TreeMap<>();
        JuCaiCalculatorDetailActivity.datas.put(new JuCaiCalculatorDetailKeyData(tree().getTree_name(), dengji().getDengji_name()), rows);
        startActivity(new Intent(this, JuCaiCalculatorDetailActivity.class));
    }
}
