/*
 * Shows every saved receipt header from the database, newest first. Each line carries the name,
 * the creation time, and the count, volume and price totals. A tap opens CalculatorDetailActivity
 * with the receipt's history id. A long press asks for confirmation and then deletes the receipt
 * together with its detail rows and its title- and cost-config values, all matched by that id. The
 * list is reloaded in onResume and after each delete.
 */
package com.bririvan.woodcalculator.activitys.calculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.greendao.bean.CalculatorHistoryNew;
import com.bririvan.woodcalculator.greendao.gen.CalculatorHistoryDetailNewDao;
import com.bririvan.woodcalculator.greendao.gen.CalculatorHistoryNewDao;
import com.bririvan.woodcalculator.greendao.gen.CostConfigHistoryValuesDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigHistoryValuesDao;
import com.bririvan.woodcalculator.util.BigUtil;
import com.bririvan.woodcalculator.util.CaiJiUtil;
import com.bririvan.woodcalculator.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved log receipts, newest first: a tap opens one, a long press deletes it with its rows.
 */
public class HistoryListActivity extends BaseTitleActivity {
    /**
     * The adapter holds this list object, and initData refills it in place.
     */
    private final List<CalculatorHistoryNew> datas = new ArrayList<>();
    private ListCommAdapter<CalculatorHistoryNew> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_history_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("历史记录");
        ListView lv_list = findViewById(R.id.lv_list);
        adapter = new ListCommAdapter<CalculatorHistoryNew>(this, datas, R.layout.item_history) {
            @Override
            public void convert(ListViewHolder holder, CalculatorHistoryNew h) {
                ((TextView) holder.getView(R.id.tv_name)).setText(h.getName());
                ((TextView) holder.getView(R.id.tv_time)).setText(DateUtil.getDateStr(h.getCreate_time(), "yyyy-MM-dd HH:mm"));
                ((TextView) holder.getView(R.id.tv_total)).setText(String.format("%d根 %sm³ %s元", h.getTotal_count(),
                        CaiJiUtil.valueOf(BigDecimal.valueOf(h.getTotal_volume())), BigUtil.valueOf(h.getTotal_price())));
            }
        };
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the history id is passed, so the detail screen must load the receipt
                // itself.
                startActivity(new Intent(HistoryListActivity.this, CalculatorDetailActivity.class)
                        .putExtra(CalculatorDetailActivity.HISTORY_ID_EXTRA, datas.get(position).getHistory_id()));
            }
        });
        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(HistoryListActivity.this)
                        .setTitle("提示")
                        .setMessage("是否要删除选中的记录？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The rows are removed first, then the whole list is reloaded, so
                                // positions in datas match the database again.
                                delete(datas.get(position));
                                initData();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });
    }

    /**
     * The child tables are cleared before the header row, all keyed by the same history_id string.
     * executeDeleteWithoutDetachingEntities is a bulk SQL delete that leaves any entities already
     * loaded into the session's cache in place.
     */
    private void delete(CalculatorHistoryNew history) {
        String historyId = history.getHistory_id();
        App.getDaoSession().getCalculatorHistoryDetailNewDao().queryBuilder().where(CalculatorHistoryDetailNewDao.Properties.History_id.eq(historyId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        App.getDaoSession().getTitleConfigHistoryValuesDao().queryBuilder().where(TitleConfigHistoryValuesDao.Properties.History_id.eq(historyId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        App.getDaoSession().getCostConfigHistoryValuesDao().queryBuilder().where(CostConfigHistoryValuesDao.Properties.History_id.eq(historyId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        App.getDaoSession().getCalculatorHistoryNewDao().delete(history);
    }

    /**
     * Loading here, rather than in initView, means returning from the detail screen shows the
     * current table.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        datas.clear();
        // Descending create_time puts the newest receipt first.
        datas.addAll(App.getDaoSession().getCalculatorHistoryNewDao().queryBuilder()
                .orderDesc(CalculatorHistoryNewDao.Properties.Create_time).list());
        adapter.notifyDataSetChanged();
    }
}
