/*
 * Lists saved sawn-timber receipts newest first and lets the user view or delete them. getType
 * selects the tables of calculator 1 or calculator 2. initData runs on every onResume and after
 * each delete; it refills the shared datas list, copying type-2 headers into
 * JucaiCalculatorHistory objects so one adapter shows both kinds. A tap opens a dialog of detail
 * rows grouped under headings, followed by the totals. A long press asks for confirmation, then
 * removes the receipt from five tables by HISTORY_ID with raw SQL.
 */
package com.bririvan.woodcalculator.activitys.jucai;

import android.content.DialogInterface;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.jucai2.view.JucaiHistoryGuigeItem2;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistory;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistory2;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail2;
import com.bririvan.woodcalculator.greendao.gen.CostConfigHistoryValuesDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistory2Dao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistoryDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistoryDetail2Dao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistoryDetailDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiYuanliaoDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigHistoryValuesDao;
import com.bririvan.woodcalculator.util.BigUtil;
import com.bririvan.woodcalculator.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved receipts of sawn-timber calculator 1 (2 in JucaiHistoryListActivity2), newest first:
 * a tap shows one (its rows and totals).
 */
public class JucaiHistoryListActivity extends BaseTitleActivity {
    /**
     * This is the adapter's backing list. It is cleared and refilled in place, and list positions
     * index it directly.
     */
    private final List<JucaiCalculatorHistory> datas = new ArrayList<>();
    private ListCommAdapter<JucaiCalculatorHistory> adapter;

    /** 1 or 2: whose receipts. */
    protected int getType() {
        return 1;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_history_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("锯材历史记录");
        ListView lv_list = findViewById(R.id.lv_list);
        // initData calls notifyDataSetChanged on this adapter, so it must exist before initData
        // runs.
        adapter = new ListCommAdapter<JucaiCalculatorHistory>(this, datas, R.layout.item_history) {
            @Override
            public void convert(ListViewHolder holder, JucaiCalculatorHistory h) {
                ((TextView) holder.getView(R.id.tv_name)).setText(h.getName());
                ((TextView) holder.getView(R.id.tv_time)).setText(DateUtil.getDateStr(h.getCreate_time(), "yyyy-MM-dd HH:mm"));
                ((TextView) holder.getView(R.id.tv_total)).setText(total(h));
            }
        };
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap shows the receipt from the list as it was last loaded.
                show(datas.get(position));
            }
        });
        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Deletion needs the user to confirm.
                new AlertDialog.Builder(JucaiHistoryListActivity.this).setTitle("提示").setMessage("是否要删除选中的记录？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The long-pressed position is captured. The list is reloaded
                                // straight after the delete, so later positions refer to fresh
                                // data.
                                delete(datas.get(position).getHistory_id());
                                initData();
                            }
                        })
                        .setNegativeButton("取消", null).show();
                return true;
            }
        });
    }

    /** A saved receipt with its rows, picked logs, title values and costs. */
    private void delete(String historyId) {
        // These are the type-1 or type-2 header and detail tables, plus the picked-log,
        // title-value and cost tables. All are keyed by the HISTORY_ID column, and the id is bound
        // as a parameter.
        for (String table : new String[]{getType() == 1 ? JucaiCalculatorHistoryDao.TABLENAME : JucaiCalculatorHistory2Dao.TABLENAME,
                getType() == 1 ? JucaiCalculatorHistoryDetailDao.TABLENAME : JucaiCalculatorHistoryDetail2Dao.TABLENAME,
                JucaiYuanliaoDao.TABLENAME, TitleConfigHistoryValuesDao.TABLENAME, CostConfigHistoryValuesDao.TABLENAME}) {
            App.getDaoSession().getDatabase().execSQL("DELETE FROM " + table + " WHERE HISTORY_ID=?", new Object[]{historyId});
        }
        // Raw SQL goes around greenDAO's entity cache, so the session cache is cleared to keep
        // deleted rows from being served again.
        App.getDaoSession().clear();
    }

    private static String total(JucaiCalculatorHistory h) {
        // Shows the count with 件, then the volume in m³ and the price in 元, each formatted through
        // BigUtil.valueOf.
        return String.format("%d件 %sm³ %s元", h.getTotal_count(), BigUtil.valueOf(h.getTotal_volume()), BigUtil.valueOf(h.getTotal_price()));
    }

    /** Rows as JucaiHistoryGuigeItem2 under grade and spec (1) or length (2), then totals. */
    private void show(JucaiCalculatorHistory h) {
        LinearLayout ll_content = new LinearLayout(this);
        ll_content.setOrientation(LinearLayout.VERTICAL);
        // Type-1 details are copied into JucaiCalculatorHistoryDetail2 so both kinds render
        // through the same item view. titles.get(i) is the heading for details.get(i).
        List<JucaiCalculatorHistoryDetail2> details = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (getType() == 1) {
            for (JucaiCalculatorHistoryDetail d : App.getDaoSession().getJucaiCalculatorHistoryDetailDao().queryBuilder()
                    .where(JucaiCalculatorHistoryDetailDao.Properties.History_id.eq(h.getHistory_id())).list()) {
                titles.add(d.getDengji_name() + "  " + d.getGuige_name() + "  长" + BigUtil.valueOf(d.getChang()) + "cm");
                details.add(new JucaiCalculatorHistoryDetail2(null, null, d.getChang(), d.getKuan(), d.getHou(), d.getTotal_count(),
                        d.getUnit_price(), d.getTotal_volume(), d.getTotal_price()));
            }
        } else {
            for (JucaiCalculatorHistoryDetail2 d : App.getDaoSession().getJucaiCalculatorHistoryDetail2Dao().queryBuilder()
                    .where(JucaiCalculatorHistoryDetail2Dao.Properties.History_id.eq(h.getHistory_id()))
                    .orderAsc(JucaiCalculatorHistoryDetail2Dao.Properties.Chang).list()) {
                titles.add("长度：" + BigUtil.valueOf(d.getChang()) + "cm");
                details.add(d);
            }
        }
        // The totals line has no matching detail, so titles ends up one entry longer than details.
        titles.add("合计：" + total(h));
        for (int i = 0; i < titles.size(); i++) {
            // A heading is added only when it differs from the one before. For example, two rows
            // at length 200 appear under a single "长度：200cm".
            if (i == 0 || !titles.get(i).equals(titles.get(i - 1))) {
                TextView tv_title = new TextView(this);
                tv_title.setText(titles.get(i));
                ll_content.addView(tv_title);
            }
            // The last index is the totals line, which has no detail row.
            if (i < details.size()) {
                ll_content.addView(new JucaiHistoryGuigeItem2(this, details.get(i)));
            }
        }
        // The content is wrapped in a ScrollView so long receipts fit inside the dialog.
        ScrollView scroll_view = new ScrollView(this);
        scroll_view.addView(ll_content);
        new AlertDialog.Builder(this).setTitle(h.getName()).setView(scroll_view).setPositiveButton("确定", null).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every return shows receipts saved on other screens.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        datas.clear();
        if (getType() == 1) {
            datas.addAll(App.getDaoSession().getJucaiCalculatorHistoryDao().queryBuilder()
                    .orderDesc(JucaiCalculatorHistoryDao.Properties.Create_time).list());
        } else {
            for (JucaiCalculatorHistory2 h : App.getDaoSession().getJucaiCalculatorHistory2Dao().queryBuilder()
                    .orderDesc(JucaiCalculatorHistory2Dao.Properties.Create_time).list()) {
                // Each header field is copied into the type-1 class. show later looks up the
                // details by history_id alone.
                datas.add(new JucaiCalculatorHistory(null, h.getHistory_id(), h.getName(), h.getCreate_time(), h.getTotal_count(),
                        h.getTotal_volume(), h.getTotal_price(), h.getSave_pics()));
            }
        }
        // The adapter is notified after the refill so the ListView redraws from datas.
        adapter.notifyDataSetChanged();
    }
}
