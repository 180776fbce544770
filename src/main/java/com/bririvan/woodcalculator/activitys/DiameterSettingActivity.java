/*
 * Maintains the stored diameters, shown in ascending order with a cm suffix, and adds whole ranges
 * entered in a dialog. With the even-diameter setting on, both ends must be even and every second
 * value is added; otherwise every integer from start to end is added. Values already stored are
 * skipped, so overlapping ranges add only new diameters.
 */
package com.bririvan.woodcalculator.activitys;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.base.SimpleListActivity;
import com.bririvan.woodcalculator.cache.SystemConfig;
import com.bririvan.woodcalculator.greendao.bean.Diameter;
import com.bririvan.woodcalculator.greendao.gen.DiameterDao;
import com.bririvan.woodcalculator.util.DiameterUtils;
import com.bririvan.woodcalculator.util.Utils;

import java.util.List;

/** The stored diameters; a range adds every diameter in it (even ones only under the even rule). */
public class DiameterSettingActivity extends SimpleListActivity<Diameter> {
    @Override
    protected String getScreenTitle() {
        return "径级设置";
    }

    @Override
    protected List<Diameter> loadData() {
        return App.getDaoSession().getDiameterDao().queryBuilder().orderAsc(DiameterDao.Properties.Diameter).list();
    }

    @Override
    protected String getName(Diameter item) {
        return item.getDiameter() + "cm";
    }

    @Override
    protected void onAdd() {
        DiameterUtils.showAddDiameterRange(this, new DiameterUtils.AddAddDiameterRangeCallBack() {
            @Override
            public void onAdded(int start, int end) {
                boolean even = SystemConfig.isDiameterMustEven();
                // Rejects a start of zero or less and any reversed range. A start equal to the end
                // is allowed and adds one diameter.
                if (start <= 0 || start > end) {
                    toastShort("起始径级必须小于结束径级");
                } else if (even && (Utils.isOdd(start) || Utils.isOdd(end))) {
                    toastLong("径级必须是偶数，请在设置中修改");
                } else {
                    DiameterDao dao = App.getDaoSession().getDiameterDao();
                    // For example, 10 to 16 adds 10, 12, 14 and 16 under the even rule, or all
                    // seven values from 10 to 16 without it.
                    for (int d = start; d <= end; d += even ? 2 : 1) {
                        // One count query per value keeps a diameter from being stored twice.
                        if (dao.queryBuilder().where(DiameterDao.Properties.Diameter.eq(d)).count() == 0) {
                            dao.insert(new Diameter(null, d));
                        }
                    }
                    changed();
                }
            }
        });
    }

    @Override
    protected void delete(Diameter item) {
        App.getDaoSession().getDiameterDao().delete(item);
    }
}
