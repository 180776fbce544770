/*
 * Lists a receipt's cost rows in two modes chosen by historyId. A new receipt gets one editable
 * row per stored cost setting, starting at 0; a saved receipt gets read-only rows rebuilt from the
 * values saved under that id. Edits in any row go to one shared listener, and saveHistory writes
 * each row's name, operator and current amount under a history id.
 */
package com.bririvan.woodcalculator.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.CostConfigHistoryValues;
import com.bririvan.woodcalculator.greendao.bean.CostConfigs;
import com.bririvan.woodcalculator.greendao.gen.CostConfigHistoryValuesDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The costs of a receipt, one CostConfigView per stored cost setting (or per saved cost of a saved
 * receipt); hidden when there are none.
 */
public class DetailCostConfigView extends LinearLayout {
    private final List<CostConfigView> costConfigViews = new ArrayList<>();
    private OnDataChangeListner onDataChangeListner;

    public DetailCostConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Starts in new-receipt mode.
        resetData("");
    }

    public void setOnDataChangeListner(OnDataChangeListner listener) {
        this.onDataChangeListner = listener;
    }

    /** The cost settings, or with historyId the costs saved with that receipt. */
    public void resetData(String historyId) {
        removeAllViews();
        costConfigViews.clear();
        // Both null and empty mean a new receipt.
        boolean saved = !TextUtils.isEmpty(historyId);
        if (saved) {
            for (CostConfigHistoryValues v : App.getDaoSession().getCostConfigHistoryValuesDao().queryBuilder()
                    .where(CostConfigHistoryValuesDao.Properties.History_id.eq(historyId)).list()) {
                // A CostConfigs with a null id is built here only to carry the name and operator
                // for the label; it is not inserted.
                add(new CostConfigs(null, v.getName(), v.getOperator()), v.getCost()).setEditable(false);
            }
        } else {
            for (CostConfigs config : App.getDaoSession().getCostConfigsDao().loadAll()) {
                add(config, 0);
            }
        }
        // Hidden when the chosen mode produced no rows.
        setVisibility(costConfigViews.isEmpty() ? GONE : VISIBLE);
    }

    private CostConfigView add(CostConfigs config, double cost) {
        CostConfigView view = new CostConfigView(getContext(), config, cost, new Runnable() {
            @Override
            public void run() {
                if (onDataChangeListner != null) {
                    onDataChangeListner.onDataChange();
                }
            }
        });
        costConfigViews.add(view);
        addView(view);
        return view;
    }

    public List<CostConfigView> getCostConfigViews() {
        return costConfigViews;
    }

    public void saveHistory(String historyId) {
        for (CostConfigView view : costConfigViews) {
            // Only inserts; rows already stored for this id stay, so calling it twice stores each
            // cost twice.
            App.getDaoSession().getCostConfigHistoryValuesDao().insert(new CostConfigHistoryValues(null, historyId,
                    view.getCostConfig().getName(), view.getCostConfig().getOperator(), view.getCost()));
        }
    }

    public interface OnDataChangeListner {
        void onDataChange();
    }
}
