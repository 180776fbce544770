/*
 * Lists the standing-tree volume tables by name, from both the one-entry and the two-entry table.
 * Each name is shown once, with a four-character suffix that tells the kind. Adding parses the
 * pasted text into rows of two or three numbers. A name already stored under either suffix is
 * refused. Every line is checked before any row is inserted. Deleting strips the suffix and
 * removes all rows with that name from both tables.
 */
package com.bririvan.woodcalculator.activitys.calculator.limucaiji;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.base.SimpleListActivity;
import com.bririvan.woodcalculator.greendao.bean.OneParameterCaijiInfo;
import com.bririvan.woodcalculator.greendao.bean.TwoParameterCaijiInfo;
import com.bririvan.woodcalculator.greendao.gen.OneParameterCaijiInfoDao;
import com.bririvan.woodcalculator.greendao.gen.TwoParameterCaijiInfoDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The standing-tree volume table sets: one-entry tables (diameter → volume) and two-entry tables
 * (diameter and height → volume), one row a line.
 */
public class LimuBiaozhunjiActivity extends SimpleListActivity<String> {
    @Override
    protected String getScreenTitle() {
        return "立木材积表";
    }

    @Override
    protected List<String> loadData() {
        List<String> names = new ArrayList<>();
        for (OneParameterCaijiInfo info : App.getDaoSession().getOneParameterCaijiInfoDao().loadAll()) {
            // The tables store one row per diameter (or diameter and height), so many rows share a
            // name. contains() keeps the first occurrence only.
            if (!names.contains(info.getBiaozhunji_name() + "（一元）")) names.add(info.getBiaozhunji_name() + "（一元）");
        }
        for (TwoParameterCaijiInfo info : App.getDaoSession().getTwoParameterCaijiInfoDao().loadAll()) {
            if (!names.contains(info.getBiaozhunji_name() + "（二元）")) names.add(info.getBiaozhunji_name() + "（二元）");
        }
        return names;
    }

    @Override
    protected String getName(String item) {
        return item;
    }

    @Override
    protected void onAdd() {
        showFieldsDialog("添加立木材积表", new String[]{"材积表名称", "每行一项：径级,材积 或 径级,树高,材积"}, null, new FieldsCallBack() {
            @Override
            public void onDone(String[] texts) {
                if (texts[0].isEmpty()) {
                    toastShort("名称不能为空");
                } else if (loadData().contains(texts[0] + "（一元）") || loadData().contains(texts[0] + "（二元）")) {
                    toastShort("此材积表已存在");
                } else if (!save(texts[0], texts[1])) {
                    toastShort("材积表格式有误");
                } else {
                    changed();
                }
            }
        });
    }

    /** Rows all of one kind: 2 numbers a line for a one-entry table, 3 for a two-entry table. */
    private boolean save(String name, String content) {
        // All lines are validated into rows before anything is written, so a bad line leaves the
        // database untouched.
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : content.split("\n")) {
                if (!line.trim().isEmpty()) {
                    // Cells split on ASCII commas, full-width commas or whitespace. "20,0.35"
                    // gives 2 cells, and "20 15 0.42" gives 3.
                    String[] cells = line.trim().split("[,，\\s]+");
                    // The first valid row fixes the width. A later row with a different count
                    // fails the whole table.
                    if ((cells.length != 2 && cells.length != 3) || (!rows.isEmpty() && rows.get(0).length != cells.length)) {
                        return false;
                    }
                    Integer.parseInt(cells[0]);
                    // For 2 cells this re-checks the diameter. For 3 cells it checks the height.
                    Integer.parseInt(cells[cells.length - 2]);
                    // The volume must parse as a decimal, but it is stored as the original string.
                    new BigDecimal(cells[cells.length - 1]);
                    rows.add(cells);
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        for (String[] c : rows) {
            if (c.length == 2) {
                App.getDaoSession().getOneParameterCaijiInfoDao().insert(new OneParameterCaijiInfo(null, name, "", "", "", Integer.parseInt(c[0]), c[1]));
            } else {
                App.getDaoSession().getTwoParameterCaijiInfoDao().insert(new TwoParameterCaijiInfo(null, name, "", "", "", Integer.parseInt(c[0]), Integer.parseInt(c[1]), c[2]));
            }
        }
        // Text with no non-blank lines inserts nothing and returns false, so the caller shows the
        // format error.
        return !rows.isEmpty();
    }

    @Override
    protected void delete(String item) {
        // Both suffixes are four characters, full-width bracket, two characters, full-width
        // bracket. So "ABC（一元）" gives "ABC".
        String name = item.substring(0, item.length() - 4);
        App.getDaoSession().getOneParameterCaijiInfoDao().queryBuilder().where(OneParameterCaijiInfoDao.Properties.Biaozhunji_name.eq(name))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        App.getDaoSession().getTwoParameterCaijiInfoDao().queryBuilder().where(TwoParameterCaijiInfoDao.Properties.Biaozhunji_name.eq(name))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
