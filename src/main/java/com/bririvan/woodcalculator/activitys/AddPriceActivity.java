/*
 * Edits one price table chosen by three spinners: tree type, length and grade. The rows show that
 * selection's stored diameter and price points and its unit; the user can add or remove rows, and
 * on save the rows are validated and written in place of the stored points. Spinner data is read
 * from the DAOs once, when the view is built, with lengths sorted ascending. Each spinner change
 * calls loadPoints, which uses loadedKey to skip a reload for the same selection.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.greendao.bean.Length;
import com.bririvan.woodcalculator.greendao.bean.Price;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.greendao.bean.YuanMuDengji;
import com.bririvan.woodcalculator.greendao.gen.LengthDao;
import com.bririvan.woodcalculator.hint.AddPriceHint;
import com.bririvan.woodcalculator.util.BigUtil;
import com.bririvan.woodcalculator.util.PriceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds or edits the price points (diameter, price) of one tree type, length and grade. Saving
 * replaces that selection's stored points with the rows. Extras tree_type_name and length preselect.
 */
public class AddPriceActivity extends BaseTitleActivity {
    private Spinner sp_tree;
    private Spinner sp_length;
    private Spinner sp_dengji;
    private RadioGroup rg_unit;
    private LinearLayout ll_points;

    private List<TreeType> trees;
    private List<Length> lengths;
    private List<YuanMuDengji> dengjis;
    /** The selection whose points fill the rows; selecting it again keeps what was typed. */
    private String loadedKey;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_price;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("添加价格");
        addTextButtonRight("单价设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddPriceActivity.this, PriceSettingActivity.class));
            }
        });
        sp_tree = findViewById(R.id.sp_tree);
        sp_length = findViewById(R.id.sp_length);
        sp_dengji = findViewById(R.id.sp_dengji);
        rg_unit = findViewById(R.id.rg_unit);
        ll_points = findViewById(R.id.ll_points);

        // Loaded once. These lists back the spinners, so a spinner's selected position indexes
        // straight into its list.
        trees = App.getDaoSession().getTreeTypeDao().loadAll();
        lengths = App.getDaoSession().getLengthDao().queryBuilder().orderAsc(LengthDao.Properties.Length).list();
        dengjis = App.getDaoSession().getYuanMuDengjiDao().loadAll();
        List<String> treeNames = new ArrayList<>();
        for (TreeType treeType : trees) {
            treeNames.add(treeType.getTree_name());
        }
        List<String> lengthNames = new ArrayList<>();
        int lengthSelection = 0;
        for (Length length : lengths) {
            // Exact double comparison with the extra. When the extra is absent, the default -1 is
            // compared, and the first length stays selected unless a stored length equals it.
            if (length.getLength() == getIntent().getDoubleExtra("length", -1)) {
                // Uses the size before the add below, which is the index this name is about to
                // take.
                lengthSelection = lengthNames.size();
            }
            // A length of 2.0 displays as "2.0m".
            lengthNames.add(length.getLength() + "m");
        }
        List<String> dengjiNames = new ArrayList<>();
        for (YuanMuDengji dengji : dengjis) {
            dengjiNames.add(dengji.getDengji_name());
        }
        // indexOf gives -1 for an absent or unknown name; that is clamped to 0, so the first tree
        // is selected.
        fill(sp_tree, treeNames, Math.max(0, treeNames.indexOf(getIntent().getStringExtra("tree_type_name"))));
        fill(sp_length, lengthNames, lengthSelection);
        fill(sp_dengji, dengjiNames, 0);
        // Loads rows for the initial selection now. If the spinners later report that same
        // selection, loadedKey turns those calls into no-ops.
        loadPoints();

        findViewById(R.id.tv_add_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRow("", "");
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        new AddPriceHint(this, sp_tree).checkAndShowHint();
    }

    private void fill(Spinner spinner, List<String> names, int selection) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The selection is skipped for an empty list, where no position exists.
        if (names.size() > 0) {
            spinner.setSelection(selection);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadPoints();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private boolean hasSelection() {
        // All three lists must be non-empty before treeName, length and dengjiName can index into
        // them. With any list empty, no rows load and save is refused.
        return trees.size() > 0 && lengths.size() > 0 && dengjis.size() > 0;
    }

    private String treeName() {
        return trees.get(sp_tree.getSelectedItemPosition()).getTree_name();
    }

    private double length() {
        return lengths.get(sp_length.getSelectedItemPosition()).getLength();
    }

    private String dengjiName() {
        return dengjis.get(sp_dengji.getSelectedItemPosition()).getDengji_name();
    }

    private void loadPoints() {
        // The key joins tree name, length and grade with no separator, so a tree name, 4.0 and a
        // grade form one string.
        if (!hasSelection() || (treeName() + length() + dengjiName()).equals(loadedKey)) {
            return;
        }
        loadedKey = treeName() + length() + dengjiName();
        // Rows from the previous selection are discarded here, including any unsaved edits to
        // them.
        ll_points.removeAllViews();
        for (Price price : PriceUtils.getPrices(treeName(), length(), dengjiName())) {
            // The diameter is shown as integer text and the price as formatted by BigUtil.valueOf.
            addRow(String.valueOf(price.getDiameter()), BigUtil.valueOf(price.getPrice()));
        }
        // The stored unit for this selection picks the radio button. Any value other than 元/根,
        // including none, checks rb_fang.
        rg_unit.check("元/根".equals(PriceUtils.getPriceUnit(treeName(), length(), dengjiName())) ? R.id.rb_gen : R.id.rb_fang);
    }

    private void addRow(String diameter, String price) {
        // Each row is freshly inflated, and its delete listener removes exactly that row, so rows
        // can be removed in any order.
        final View row = View.inflate(this, R.layout.item_add_price_point, null);
        ((EditText) row.findViewById(R.id.et_diameter)).setText(diameter);
        ((EditText) row.findViewById(R.id.et_price)).setText(price);
        row.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_points.removeView(row);
            }
        });
        ll_points.addView(row);
    }

    private void save() {
        if (!hasSelection()) {
            toastShort("请先添加树种、长度和等级");
            return;
        }
        // rb_gen saves 元/根 and any other checked state saves 元/m³, matching how loadPoints reads
        // the unit back.
        String unit = rg_unit.getCheckedRadioButtonId() == R.id.rb_gen ? "元/根" : "元/m³";
        List<Price> prices = new ArrayList<>();
        Set<Integer> diameters = new HashSet<>();
        // Rows are checked in screen order. The first bad row stops the save with nothing written.
        for (int i = 0; i < ll_points.getChildCount(); i++) {
            View row = ll_points.getChildAt(i);
            String diameter = ((EditText) row.findViewById(R.id.et_diameter)).getText().toString().trim();
            String price = ((EditText) row.findViewById(R.id.et_price)).getText().toString().trim();
            if (TextUtils.isEmpty(diameter) || TextUtils.isEmpty(price)) {
                toastShort("请输入径级和单价");
                return;
            }
            Price p;
            try {
                // The diameter must parse as an int and the price as a double. A diameter of 12.5,
                // for example, throws NumberFormatException and the save is refused.
                p = new Price(null, treeName(), length(), Integer.parseInt(diameter), Double.parseDouble(price), dengjiName(), unit);
            } catch (NumberFormatException e) {
                toastShort("请输入正确的径级和单价");
                return;
            }
            // Set.add returns false for a diameter already seen, so two rows with diameter 20
            // reject the save.
            if (!diameters.add(p.getDiameter())) {
                toastShort("径级" + p.getDiameter() + "cm重复");
                return;
            }
            prices.add(p);
        }
        if (prices.isEmpty()) {
            toastShort("请添加价格点");
            return;
        }
        // The currently selected combination's stored points are deleted and the rows inserted, so
        // removed rows also disappear from storage. The delete and the insert are separate
        // transactions.
        App.getDaoSession().getPriceDao().deleteInTx(PriceUtils.getPrices(treeName(), length(), dengjiName()));
        App.getDaoSession().getPriceDao().insertInTx(prices);
        toastShort("保存成功");
        finish();
    }
}
