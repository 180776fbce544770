/*
 * Lists every tree type stored in the database and, under each, one price chart per length that
 * has prices for that tree, with edit and delete actions on each chart. refreshData reloads the
 * tree types into the list the ListCommAdapter holds and runs on every onResume, so changes made
 * in AddPriceActivity show up on return. Each row bind queries all lengths in ascending order,
 * then the prices for that tree and length, and adds a chart only when some exist. The title menu
 * adds a price, adds a tree type through a dialog, or shows the usage hint, which also opens on
 * start until dismissed with its persistent button.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.base.menu.TitleMenu;
import com.bririvan.woodcalculator.base.menu.TitleMenuItem;
import com.bririvan.woodcalculator.greendao.bean.Length;
import com.bririvan.woodcalculator.greendao.bean.Price;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.greendao.gen.LengthDao;
import com.bririvan.woodcalculator.greendao.gen.PriceDao;
import com.bririvan.woodcalculator.util.SpTools;
import com.bririvan.woodcalculator.view.PriceChart;

import java.util.ArrayList;
import java.util.List;

public class PriceSettingActivity extends BaseTitleActivity {
    /**
     * Preference key; once it is true, initView no longer shows the hint automatically.
     */
    private static final String IS_SHOWED_PRICE_SETTING_HINT_KEY = "is_showed_price_setting_hint_key";
    @BindView(R.id.lv_listview)
    ListView lv_listview;

    /**
     * Shared with the adapter by reference; refreshData changes it in place.
     */
    List<TreeType> datas = new ArrayList<>();
    private ListCommAdapter<TreeType> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_price_setting;
    }


    @Override
    protected void initView() {
        super.initView();
        setTitle("单价设置");

        TitleMenu mMenuButtonRight = new TitleMenu(this);
        mMenuButtonRight.setImageResource(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha);
        List<TitleMenuItem> menus = new ArrayList<>();
        menus.add(new TitleMenuItem(R.id.menu_add_price, R.drawable.ic_edit, "添加价格"));
        menus.add(new TitleMenuItem(R.id.menu_add_tree, R.drawable.ic_set, "添加树种"));
        menus.add(new TitleMenuItem(R.id.menu_add_price_help, R.drawable.ic_help, "帮助"));

        mMenuButtonRight.setMenus(menus);
        this.addMenuButtonRight(mMenuButtonRight, new TitleMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(TitleMenuItem titleMenuItem) {
                switch (titleMenuItem.menu_id) {
                    case R.id.menu_add_price:
                        // Opened without extras, unlike the edit action, which passes a tree name
                        // and a length.
                        Intent intent = new Intent(PriceSettingActivity.this, AddPriceActivity.class);
                        startActivity(intent);

                        break;
                    case R.id.menu_add_price_help:
                        showHint();
                        break;
                    case R.id.menu_add_tree:
                        final EditText et = new EditText(PriceSettingActivity.this);
                        et.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
                        et.setHint("请输入新树种名");
                        // Names are capped at 20 characters; the value is trimmed before the empty
                        // and duplicate checks.
                        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                        AlertDialog.Builder builder = new AlertDialog.Builder(PriceSettingActivity.this);
                        builder.setTitle("添加树种")
                                .setView(et)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        final String treeName = et.getText().toString().trim();
                                        if (TextUtils.isEmpty(treeName)) {
                                            toastShort("名称不能为空");
                                        } else if (isAdded(treeName)) {
                                            toastShort("该树种名称已存在");

                                        } else {
                                            // After inserting, refreshData reloads all tree types
                                            // so the new one appears as a row.
                                            App.getDaoSession().getTreeTypeDao().insert(new TreeType(null, treeName));
                                            refreshData();


                                        }


                                    }
                                }).setNegativeButton("取消", null).show();
                        break;
                }

            }
        });
        adapter = new ListCommAdapter<TreeType>(this, datas, R.layout.item_price_setting) {
            @Override
            public void convert(ListViewHolder holder, final TreeType data) {
                ((TextView) holder.getView(R.id.tv_name)).setText(data.getTree_name());

                // The row's price area is rebuilt from the database on every bind, so a recycled
                // row never keeps charts from another tree.
                LinearLayout ll_content = holder.getView(R.id.ll_content);

                addPriceItem(ll_content, data);
            }


        };
        lv_listview.setAdapter(adapter);

        // The flag defaults to false, so the hint shows on a first run and on every start until
        // the user taps the persistent button.
        boolean isShowedSettingHint = SpTools.getBoolean(IS_SHOWED_PRICE_SETTING_HINT_KEY, false);
        if (!isShowedSettingHint) {
            showHint();
        }

    }

    private void showHint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("1、点击右上角可添加树种和价格" +
                        "\n2、图表的点表示当前径级下的价格" +
                        "\n3、两点之间连线表示这两个径级之间的价格" +
                        "\n4、点击价格条目的删除则删除当前树种当前长度的所有价格" +
                        "\n5、点击价格条目的编辑可以编辑当前价格" +
                        "\n6、没有设置过价格的不显示")
                .setPositiveButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SpTools.setBoolean(IS_SHOWED_PRICE_SETTING_HINT_KEY, true);
                    }
                }).show();
    }

    private void addPriceItem(LinearLayout ll_content, TreeType treeType) {
        // Cleared first because list rows are reused; without it, charts would pile up across
        // binds.
        ll_content.removeAllViews();
        // Each bind costs one length query plus one price query per length; with 4 lengths that is
        // 5 queries for every row shown.
        List<Length> lengths = App.getDaoSession().getLengthDao()
                .queryBuilder()
                .orderAsc(LengthDao.Properties.Length)
                .list();
        for (int i = 0; i < lengths.size(); i++) {
            final Length length = lengths.get(i);
            List<Price> priceList = App.getDaoSession().getPriceDao()
                    .queryBuilder()
                    .where(PriceDao.Properties.Tree_name.eq(treeType.getTree_name()),
                            PriceDao.Properties.Length.eq(length.getLength()))
                    .list();
            // Lengths without prices for this tree get no chart, which matches the hint that
            // prices never set are not shown.
            if (priceList != null && priceList.size() > 0) {
                View view = View.inflate(this, R.layout.price_item, null);
                PriceChart chart = view.findViewById(R.id.lp_price);
                TextView tv_name = view.findViewById(R.id.tv_name);

                // The label is the length followed by m, e.g. 4.0m for a stored 4.0.
                tv_name.setText(length.getLength() + "m");

                chart.setPriceDatas(priceList);

                ll_content.addView(view);

                setItemEvent(view, treeType.getTree_name(), length.getLength(), priceList);
            }
        }
    }

    /**
     * Wires the edit and delete labels of one chart item; the tree name, length and price list are
     * captured at bind time.
     */
    private void setItemEvent(View view, final String tree_name, final Double length, final List<Price> priceList) {
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PriceSettingActivity.this, AddPriceActivity.class);
                intent.putExtra("tree_type_name",tree_name );
                // The length is put as a Double extra under "length", next to the tree name under
                // "tree_type_name"; the receiving screen must read them with those keys and types.
                intent.putExtra("length", length);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PriceSettingActivity.this);
                builder.setTitle("提示")
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes each price captured when the row was bound, that is,
                                // every price for this tree and length at that time, then reloads.
                                if (priceList != null) {
                                    for (Price price : priceList) {
                                        App.getDaoSession().getPriceDao().delete(price);
                                    }
                                }
                                refreshData();
                            }
                        }).setNegativeButton("否", null).show();
            }
        });
    }

    /**
     * Returns false on an empty list without looping; otherwise it scans the names in order and
     * stops at the first equal one.
     */
    private boolean isAdded(String newName) {
        if (datas == null || datas.size() == 0) {
            return false;
        } else {
            for (TreeType treeType : datas) {
                if (treeType.getTree_name().equals(newName)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and the return from AddPriceActivity; it
        // needs the adapter created in initView.
        refreshData();

    }

    private void refreshData() {
        datas.clear();
        List<TreeType> treeNameList = App.getDaoSession().getTreeTypeDao().loadAll();
        // Only a non-empty result is copied in; otherwise the list stays cleared and the screen
        // shows no rows.
        if (treeNameList != null && treeNameList.size() > 0) {
            datas.addAll(treeNameList);
        }
        adapter.notifyDataSetChanged();
    }
}
