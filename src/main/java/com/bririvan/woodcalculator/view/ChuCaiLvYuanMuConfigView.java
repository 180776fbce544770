/*
 * A yield-rate panel. The user picks saved log-calculator receipts from the database as consumed
 * material and types volumes of returned material; both are held in lists in memory. Every change
 * runs refresh, which rebuilds the rows, recomputes consumed volume and yield, and notifies the
 * listener. The sawn volume comes in through setJucaiTotal_volume, which updates the text but does
 * not notify. BigUtil does the sums and the division.
 */
package com.bririvan.woodcalculator.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.greendao.bean.CalculatorHistoryNew;
import com.bririvan.woodcalculator.greendao.gen.CalculatorHistoryNewDao;
import com.bririvan.woodcalculator.util.BigUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The yield rate of a sawn-timber receipt: the log receipts consumed and the material returned;
 * consumed volume = logs − returned, yield = sawn volume / consumed volume × 100. A tap on a row
 * removes it.
 */
public class ChuCaiLvYuanMuConfigView extends LinearLayout {
    /** Page type of a receipt from the log calculator; returned material has none (0). */
    private static final int PAGE_TYPE_YUANMU = 1;

    /**
     * The getters hand out these lists themselves, so callers see later picks, additions and
     * removals.
     */
    private final List<YuanmuInfo> raw_list = new ArrayList<>();
    private final List<YuanmuInfo> return_list = new ArrayList<>();
    private final LinearLayout ll_items;
    private final TextView tv_result;
    /**
     * The sawn volume of the receipt. It is 0 until setJucaiTotal_volume is called, so yield shows
     * 0 until then.
     */
    private double jucaiTotal_volume;
    private DataChangeListener dataChangeListener;

    public ChuCaiLvYuanMuConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_chucailv_config, this);
        ll_items = findViewById(R.id.ll_items);
        tv_result = findViewById(R.id.tv_result);
        findViewById(R.id.tv_pick_raw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRaw();
            }
        });
        findViewById(R.id.tv_add_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReturn();
            }
        });
        // Runs before any listener can be attached, so only the rows and text are filled.
        refresh();
    }

    private void pickRaw() {
        // Newest receipt first. The dialog's which index maps straight into this list, so both
        // must keep the same order.
        final List<CalculatorHistoryNew> histories = App.getDaoSession().getCalculatorHistoryNewDao().queryBuilder()
                .orderDesc(CalculatorHistoryNewDao.Properties.Create_time).list();
        String[] names = new String[histories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = histories.get(i).getName() + "  " + BigUtil.valueOf(histories.get(i).getTotal_volume()) + "m³";
        }
        new AlertDialog.Builder(getContext()).setTitle("选择原木收料单").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CalculatorHistoryNew h = histories.get(which);
                // The same receipt can be picked again; it is then added and counted again.
                raw_list.add(new YuanmuInfo(h.getName(), h.getHistory_id(), h.getTotal_volume(), PAGE_TYPE_YUANMU));
                refresh();
            }
        }).show();
    }

    private void addReturn() {
        final EditText et = new EditText(getContext());
        et.setHint("收回材积(m³)");
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(getContext()).setTitle("添加收回品").setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Empty or non-numeric input makes Double.parseDouble throw. The user only
                    // sees a toast, and the list is unchanged.
                    return_list.add(new YuanmuInfo("收回品", "", Double.parseDouble(et.getText().toString()), 0));
                    refresh();
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "请输入收回材积", Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    private void refresh() {
        // Rows are rebuilt from scratch: log receipts first, then returns.
        ll_items.removeAllViews();
        addRows(raw_list, "原木：");
        addRows(return_list, "收回：");
        tv_result.setText("消耗原木：" + BigUtil.valueOf(getYuanLiao_volume()) + "m³  出材率：" + BigUtil.valueOf(getChucailv100()) + "%");
        if (dataChangeListener != null) {
            dataChangeListener.onConfigChange();
        }
    }

    private void addRows(final List<YuanmuInfo> list, String label) {
        for (final YuanmuInfo info : list) {
            TextView tv = new TextView(getContext());
            tv.setPadding(0, 8, 0, 8);
            tv.setText(label + info.getName() + "  " + BigUtil.valueOf(info.getTotal_volume()) + "m³");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // YuanmuInfo does not override equals, so this removes this exact entry even
                    // if another row has the same name and volume.
                    list.remove(info);
                    refresh();
                }
            });
            ll_items.addView(tv);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setJucaiTotal_volume(double jucaiTotal_volume) {
        this.jucaiTotal_volume = jucaiTotal_volume;
        // Same text as refresh, without rebuilding the rows or calling the listener.
        tv_result.setText("消耗原木：" + BigUtil.valueOf(getYuanLiao_volume()) + "m³  出材率：" + BigUtil.valueOf(getChucailv100()) + "%");
    }

    public double getYuanLiao_volume() {
        BigDecimal v = BigDecimal.ZERO;
        for (YuanmuInfo info : raw_list) {
            v = BigUtil.add(v, info.getTotal_volume());
        }
        for (YuanmuInfo info : return_list) {
            v = BigUtil.sub(v, info.getTotal_volume());
        }
        // For example, receipts of 6 and 4 m³ with a 2 m³ return give 6 + 4 − 2 = 8.
        return v.doubleValue();
    }

    public double getChucailv100() {
        double raw = getYuanLiao_volume();
        // A consumed volume of zero or less (no logs, or returns at least equal to the logs) gives
        // 0 and avoids dividing. For example, sawn 5 over consumed 8 is 0.625 to four places, ×
        // 100 = 62.5.
        return raw <= 0 ? 0 : BigUtil.mul(BigUtil.div(jucaiTotal_volume, raw, 4), 100).doubleValue();
    }

    public List<YuanmuInfo> getRaw_list() {
        return raw_list;
    }

    public List<YuanmuInfo> getReturn_list() {
        return return_list;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onConfigChange();
    }

    /** A consumed log receipt or returned material. */
    public static class YuanmuInfo {
        private final String name;
        private final String history_id;
        private final double total_volume;
        private final int type;

        /**
         * Package-private, so only this view creates entries; returned material gets an empty
         * history_id.
         */
        YuanmuInfo(String name, String history_id, double total_volume, int type) {
            this.name = name;
            this.history_id = history_id;
            this.total_volume = total_volume;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getHistory_id() {
            return history_id;
        }

        public double getTotal_volume() {
            return total_volume;
        }

        public int getType() {
            return type;
        }
    }
}
