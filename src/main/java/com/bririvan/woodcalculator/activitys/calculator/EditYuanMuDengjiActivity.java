/*
 * Keeps the list of log grades: every stored row is shown by its name. A new grade is added
 * through a one-field dialog, and it is inserted only when the name is non-empty and not already
 * stored.
 */
package com.bririvan.woodcalculator.activitys.calculator;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.base.SimpleListActivity;
import com.bririvan.woodcalculator.greendao.bean.YuanMuDengji;
import com.bririvan.woodcalculator.greendao.gen.YuanMuDengjiDao;

import java.util.List;

public class EditYuanMuDengjiActivity extends SimpleListActivity<YuanMuDengji> {
    @Override
    protected String getScreenTitle() {
        return "原木等级设置";
    }

    @Override
    protected List<YuanMuDengji> loadData() {
        return App.getDaoSession().getYuanMuDengjiDao().loadAll();
    }

    @Override
    protected String getName(YuanMuDengji item) {
        return item.getDengji_name();
    }

    @Override
    protected void onAdd() {
        showFieldsDialog("添加原木等级", new String[]{"请输入等级名称"}, null, new FieldsCallBack() {
            @Override
            public void onDone(String[] texts) {
                YuanMuDengjiDao dao = App.getDaoSession().getYuanMuDengjiDao();
                // The empty check comes first, so no query is run for a blank name.
                if (texts[0].isEmpty()) {
                    toastShort("名称不能为空");
                } else if (dao.queryBuilder().where(YuanMuDengjiDao.Properties.Dengji_name.eq(texts[0])).count() > 0) {
                    toastShort("该等级已存在");
                } else {
                    dao.insert(new YuanMuDengji(null, texts[0]));
                    // changed() is called only after a successful insert; neither rejected branch
                    // calls it.
                    changed();
                }
            }
        });
    }

    @Override
    protected boolean keepsLastItem() {
        return true;
    }

    @Override
    protected void delete(YuanMuDengji item) {
        // Removes just this one row by its entity; the base class decides when this is called.
        App.getDaoSession().getYuanMuDengjiDao().delete(item);
    }
}
