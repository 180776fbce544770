/*
 * Reuses the spec editor's load, parse and save flow for grades. It swaps in the grade DAO and a
 * line format of a single word, the grade name.
 */
package com.bririvan.woodcalculator.activitys.jucai;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.JucaiDengji;

import org.greenrobot.greendao.AbstractDao;

/**
 * Sawn-timber grades, one name a line.
 */
public class EditJuCaiDengjiActivity extends EditJuCaiGuigeActivity {

    @Override
    protected String getKind() {
        return "等级";
    }

    @Override
    protected String getFormat() {
        return "等级名称，如：A级";
    }

    @Override
    protected AbstractDao<?, ?> getDao() {
        return App.getDaoSession().getJucaiDengjiDao();
    }

    @Override
    protected String toLine(Object data) {
        return ((JucaiDengji) data).getDengji_name();
    }

    @Override
    protected Object fromLine(String[] v) {
        // A line that splits into more than one word, such as "A 级", gives null. save then stops
        // and shows the format hint.
        return v.length == 1 ? new JucaiDengji(null, v[0]) : null;
    }
}
