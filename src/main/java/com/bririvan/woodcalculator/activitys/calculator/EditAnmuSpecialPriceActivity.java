/*
 * Lists the special prices stored in the database, sorted by tree name, then length, then
 * diameter. A long press on a row deletes it, and the title-bar button opens an add dialog that is
 * built in code. Every change is written straight to the DAO. refreshData then reloads the whole
 * table into datas, the list the adapter shares. Adding first deletes any stored rows with the
 * same tree name, length and diameter, so this screen keeps at most one price for each such key.
 */
package com.bririvan.woodcalculator.activitys.calculator;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.greendao.bean.AnmuSpecialPrice;
import com.bririvan.woodcalculator.greendao.bean.Length;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.greendao.gen.AnmuSpecialPriceDao;
import com.bririvan.woodcalculator.greendao.gen.LengthDao;
import com.bririvan.woodcalculator.util.BigUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Special prices: one price for one tree type, length and diameter that wins over the price
 * points. Added through a dialog (one per tree/length/diameter: a new one replaces the old), deleted
 * on long press.
 */
public class EditAnmuSpecialPriceActivity extends BaseTitleActivity {
    /**
     * The adapter holds this same list object, so refreshData clears and refills it in place
     * rather than replacing it.
     */
    private final List<AnmuSpecialPrice> datas = new ArrayList<>();
    private ListCommAdapter<AnmuSpecialPrice> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_anmu_special_price;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("特殊价格");
        addTextButtonRight("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        ListView lv_listview = findViewById(R.id.lv_listview);
        // Each row reads as tree name, length in m, diameter in cm and the price formatted by
        // BigUtil, separated by two spaces.
        adapter = new ListCommAdapter<AnmuSpecialPrice>(this, datas, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ListViewHolder holder, AnmuSpecialPrice data) {
                ((TextView) holder.getView(android.R.id.text1)).setText(data.getTree_name() + "  " + data.getLength() + "m  "
                        + data.getDiameter() + "cm  " + BigUtil.valueOf(data.getPrice()) + "元");
            }
        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(EditAnmuSpecialPriceActivity.this).setTitle("提示").setMessage("确定要删除吗？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position was captured at long-press time, and datas only
                                // changes in refreshData, so it still points at the pressed row.
                                App.getDaoSession().getAnmuSpecialPriceDao().delete(datas.get(position));
                                refreshData();
                            }
                        }).setNegativeButton("否", null).show();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
        // This runs after setAdapter because refreshData calls notifyDataSetChanged on the
        // adapter, which must already exist.
        refreshData();
    }

    private void refreshData() {
        datas.clear();
        datas.addAll(App.getDaoSession().getAnmuSpecialPriceDao().queryBuilder()
                .orderAsc(AnmuSpecialPriceDao.Properties.Tree_name, AnmuSpecialPriceDao.Properties.Length,
                        AnmuSpecialPriceDao.Properties.Diameter).list());
        adapter.notifyDataSetChanged();
    }

    private void showAddDialog() {
        // Both lists are loaded once, when the dialog opens. The spinner positions later index
        // straight into them, so the name lists below are built in the same order.
        final List<TreeType> trees = App.getDaoSession().getTreeTypeDao().loadAll();
        final List<Length> lengths = App.getDaoSession().getLengthDao().queryBuilder().orderAsc(LengthDao.Properties.Length).list();
        List<String> treeNames = new ArrayList<>();
        for (TreeType treeType : trees) {
            treeNames.add(treeType.getTree_name());
        }
        List<String> lengthNames = new ArrayList<>();
        for (Length length : lengths) {
            lengthNames.add(length.getLength() + "m");
        }
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        // dip2px is inherited. The bottom padding is zero because the dialog's buttons follow.
        ll.setPadding(dip2px(15), dip2px(10), dip2px(15), 0);
        final Spinner sp_tree = new Spinner(this);
        sp_tree.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, treeNames));
        ll.addView(sp_tree);
        final Spinner sp_length = new Spinner(this);
        sp_length.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lengthNames));
        ll.addView(sp_length);
        final EditText et_diameter = new EditText(this);
        et_diameter.setHint("径级(cm)");
        // There is no decimal or signed flag here, so the keyboard offers whole numbers, matching
        // the Integer.parseInt below.
        et_diameter.setInputType(InputType.TYPE_CLASS_NUMBER);
        ll.addView(et_diameter);
        final EditText et_price = new EditText(this);
        et_price.setHint("单价");
        // The price may have a fraction, and it is parsed with Double.parseDouble.
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ll.addView(et_price);
        new AlertDialog.Builder(this).setTitle("添加特殊价格").setView(ll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String diameter = et_diameter.getText().toString().trim();
                        String price = et_price.getText().toString().trim();
                        // With an empty tree or length table the spinners have no selection and
                        // getSelectedItemPosition returns -1, so this check must come before the
                        // list lookups.
                        if (trees.isEmpty() || lengths.isEmpty() || TextUtils.isEmpty(diameter) || TextUtils.isEmpty(price)) {
                            toastShort("请选择树种、长度并输入径级和单价");
                            return;
                        }
                        AnmuSpecialPrice special;
                        try {
                            // Parsing can still fail even with digit-only keyboards: a diameter
                            // beyond int range such as "99999999999", or a price of ".", throws
                            // NumberFormatException.
                            special = new AnmuSpecialPrice(null, trees.get(sp_tree.getSelectedItemPosition()).getTree_name(),
                                    lengths.get(sp_length.getSelectedItemPosition()).getLength(),
                                    Integer.parseInt(diameter), Double.parseDouble(price));
                        } catch (NumberFormatException e) {
                            toastShort("请输入正确的径级和单价");
                            return;
                        }
                        AnmuSpecialPriceDao dao = App.getDaoSession().getAnmuSpecialPriceDao();
                        // Any existing row for this tree, length and diameter is removed in one
                        // transaction, so the insert below replaces it rather than adding a second
                        // price.
                        dao.deleteInTx(dao.queryBuilder().where(AnmuSpecialPriceDao.Properties.Tree_name.eq(special.getTree_name()),
                                AnmuSpecialPriceDao.Properties.Length.eq(special.getLength()),
                                AnmuSpecialPriceDao.Properties.Diameter.eq(special.getDiameter())).list());
                        // The id was passed as null, so the database assigns the key on insert.
                        dao.insert(special);
                        refreshData();
                    }
                }).setNegativeButton("取消", null).show();
    }
}
