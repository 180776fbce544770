package com.bririvan.woodcalculator.util;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.CompanyInfo;
import com.bririvan.woodcalculator.greendao.gen.CompanyInfoDao;

import java.util.List;

/**
 * The default supplier (type 1) and receiver (type 2) companies.
 */
public class CompanyUtils {
    private static final String DEFAULT_PROVIDE_ID_KEY = "default_provide_company_id";
    private static final String DEFAULT_RECEIVE_ID_KEY = "default_receive_company_id";

    public static long getDefaultProvideId() {
        return SpTools.getLong(DEFAULT_PROVIDE_ID_KEY, -1);
    }

    public static void setDefaultProvideId(long id) {
        SpTools.setLong(DEFAULT_PROVIDE_ID_KEY, id);
    }

    public static long getDefaultReceiveId() {
        return SpTools.getLong(DEFAULT_RECEIVE_ID_KEY, -1);
    }

    public static void setDefaultReceiveId(long id) {
        SpTools.setLong(DEFAULT_RECEIVE_ID_KEY, id);
    }

    public static void setDefaultProvideIdByName(String name) {
        CompanyInfo info = findByName(1, name);
        if (info != null) {
            setDefaultProvideId(info.getId());
        }
    }

    public static void setDefaultReceiveIdByName(String name) {
        CompanyInfo info = findByName(2, name);
        if (info != null) {
            setDefaultReceiveId(info.getId());
        }
    }

    private static CompanyInfo findByName(int type, String name) {
        List<CompanyInfo> list = App.getDaoSession().getCompanyInfoDao().queryBuilder()
                .where(CompanyInfoDao.Properties.Type.eq(type), CompanyInfoDao.Properties.Name.eq(name))
                .orderDesc(CompanyInfoDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
