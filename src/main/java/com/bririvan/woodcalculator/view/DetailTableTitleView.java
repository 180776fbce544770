/*
 * Builds and stores a receipt's header. resetData fills the field rows either read-only from the
 * values saved under a history id, or, for a new receipt, from each TitleConfigs setting with its
 * last cached value, falling back to a default company for supplier or receiver fields.
 * saveHistory writes each field twice: as a per-setting cache that replaces the previous one, and
 * as a history row under the receipt id, which resetData reads back. The standard label is set
 * once, in the constructor, so a later change of standard shows only in a new instance.
 */
package com.bririvan.woodcalculator.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.greendao.bean.CompanyInfo;
import com.bririvan.woodcalculator.greendao.bean.TitleConfigCacheValues;
import com.bririvan.woodcalculator.greendao.bean.TitleConfigHistoryValues;
import com.bririvan.woodcalculator.greendao.bean.TitleConfigs;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigCacheValuesDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigHistoryValuesDao;
import com.bririvan.woodcalculator.util.CompanyUtils;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A receipt's header: title, receipt name, date, volume standard and the title fields
 * (TitleConfigs), whose last values are kept for the next receipt.
 */
public class DetailTableTitleView extends LinearLayout {
    private final TextView tv_table_title;
    private final EditText et_name;
    private final TextView tv_date;
    private final View ll_biaozhun;
    private final LinearLayout ll_configs;
    private final List<TitleConfigView> configViews = new ArrayList<>();

    public DetailTableTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_detail_table_title, this);
        tv_table_title = findViewById(R.id.tv_table_title);
        et_name = findViewById(R.id.et_name);
        tv_date = findViewById(R.id.tv_date);
        ll_biaozhun = findViewById(R.id.ll_biaozhun);
        ll_configs = findViewById(R.id.ll_configs);
        ((TextView) findViewById(R.id.tv_biaozhun)).setText(BiaozhunUtils.getCurrentBiaozhun().getBiaozhun_name());
    }

    public void setTitle(String title) {
        tv_table_title.setText(title);
    }

    public void setName(String name) {
        et_name.setText(name);
    }

    public String getName() {
        return et_name.getText().toString();
    }

    public void setDate(String date) {
        tv_date.setText(date);
    }

    public String getDateStr() {
        return tv_date.getText().toString();
    }

    public void setBiaozhunVisibility(int visibility) {
        ll_biaozhun.setVisibility(visibility);
    }

    /**
     * Fills the title fields: a saved receipt's values for historyId, else the last values typed
     * (the supplier and receiver fields start at the default companies).
     */
    public void resetData(String historyId) {
        ll_configs.removeAllViews();
        configViews.clear();
        // Both null and empty mean a new receipt.
        boolean saved = !TextUtils.isEmpty(historyId);
        if (saved) {
            List<TitleConfigHistoryValues> values = App.getDaoSession().getTitleConfigHistoryValuesDao().queryBuilder()
                    .where(TitleConfigHistoryValuesDao.Properties.History_id.eq(historyId)).list();
            for (TitleConfigHistoryValues value : values) {
                // The rows come from the saved names, so a field later renamed or removed in the
                // settings still shows its saved value.
                addConfig(value.getName(), value.getValue());
            }
        } else {
            for (TitleConfigs config : App.getDaoSession().getTitleConfigsDao().loadAll()) {
                addConfig(config.getName(), cachedValue(config));
            }
        }
        // Saved receipts are read-only: the name field and every field row are disabled.
        et_name.setEnabled(!saved);
        for (TitleConfigView view : configViews) {
            view.setEditable(!saved);
        }
    }

    private String cachedValue(TitleConfigs config) {
        // unique() expects at most one cache row per setting; saveHistory keeps it that way by
        // deleting before inserting.
        TitleConfigCacheValues cache = App.getDaoSession().getTitleConfigCacheValuesDao().queryBuilder()
                .where(TitleConfigCacheValuesDao.Properties.Title_config_id.eq(config.getId())).unique();
        if (cache != null) {
            return cache.getValue();
        }
        // Type 1 uses the default provider id, any other non-zero type uses the default receiver
        // id, and type 0 loads no company.
        int type = TitleConfigView.companyType(config.getName());
        long id = type == 1 ? CompanyUtils.getDefaultProvideId() : CompanyUtils.getDefaultReceiveId();
        CompanyInfo company = type == 0 ? null : App.getDaoSession().getCompanyInfoDao().load(id);
        // No cache and no company gives an empty field.
        return company == null ? "" : company.getName();
    }

    private void addConfig(String name, String value) {
        // The context is cast to Activity because TitleConfigView takes one, so this view must be
        // inflated with an Activity.
        TitleConfigView view = new TitleConfigView((Activity) getContext(), name, value);
        configViews.add(view);
        ll_configs.addView(view);
    }

    public List<TitleConfigView> getConfigViewCaches() {
        return configViews;
    }

    /** Stores the field values under historyId and keeps them for the next receipt. */
    public void saveHistory(String historyId) {
        // Only fields whose name matches a current setting update the cache, and each match
        // deletes the old cache row for that setting's id first.
        for (TitleConfigs config : App.getDaoSession().getTitleConfigsDao().loadAll()) {
            for (TitleConfigView view : configViews) {
                if (view.getName().equals(config.getName())) {
                    TitleConfigCacheValuesDao dao = App.getDaoSession().getTitleConfigCacheValuesDao();
                    dao.queryBuilder().where(TitleConfigCacheValuesDao.Properties.Title_config_id.eq(config.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    dao.insert(new TitleConfigCacheValues(null, config.getId(), view.getValue()));
                }
            }
        }
        // Every field shown is stored under historyId, including fields no longer in the settings.
        for (TitleConfigView view : configViews) {
            App.getDaoSession().getTitleConfigHistoryValuesDao()
                    .insert(new TitleConfigHistoryValues(null, historyId, view.getName(), view.getValue()));
        }
    }
}
