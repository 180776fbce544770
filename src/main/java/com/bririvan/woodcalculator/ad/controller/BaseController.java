/*
 * Picks which ad type a screen shows, 1 or 2, alternating between them in runs whose lengths are
 * the counts from AdUtils. The current type and how many times it has been shown are stored
 * through AdUtils key-value calls under keys built from the cache key. Each subclass therefore
 * keeps its own rotation between calls. If only one count is positive, that type is always
 * returned. If neither count is positive, type 1 is returned.
 */
package com.bririvan.woodcalculator.ad.controller;

import com.bririvan.woodcalculator.util.AdUtils;

/**
 * 广告营销基类
 */

public class BaseController {

    private final String cache_key;

    public BaseController(String cache_key) {
        this.cache_key = cache_key;
    }


    /**
     * 返回当前窗体所需要显示的广告类型：1头条，2腾讯
     * 头条与腾讯交替显示
     */
    public int getShowAdType() {
        int touTiaoCount = AdUtils.getTouTiaoCount();
        int tencentCount = AdUtils.getTencentCount();


        if (touTiaoCount <= 0 && tencentCount <= 0) {
            return 1;//如果都没有配置,默认就显示头条的
        } else if (touTiaoCount > 0 && tencentCount > 0) {
            // Example with counts 2 and 1, starting from the defaults type 1 and count 0: the
            // calls return 1 (count 1), 1 (count 2), 2 (count 1), then 1 (count 1), and the cycle
            // repeats.
            return getShowAdType(touTiaoCount, tencentCount);
        } else if (touTiaoCount > 0 && tencentCount <= 0) {
            return 1;
        } else if (touTiaoCount <= 0 && tencentCount > 0) {
            return 2;
        }

        return 1;
    }

    private int getShowAdType(int touTiaoCount, int tencentCount) {

        int curuntShowAdType = getCuruntShowAdType();
        int curuntShowAdCount = getCuruntShowAdCount();

        if (curuntShowAdType == 1) {//当前是头条广告,计数用完后切换到腾讯广告

            if (curuntShowAdCount < touTiaoCount) {
                setCuruntShowAdCount(curuntShowAdCount + 1);
                setCuruntShowAdType(1);
                return 1;
            } else {
                // The count restarts at 1, not 0, because this call is already the first show of
                // the new type.
                setCuruntShowAdCount(1);
                setCuruntShowAdType(2);
                return 2;
            }

        } else {
            // Any stored type other than 1 is handled as type 2.
            if (curuntShowAdCount < tencentCount) {
                setCuruntShowAdCount(curuntShowAdCount + 1);
                setCuruntShowAdType(2);
                return 2;
            } else {
                setCuruntShowAdCount(1);
                setCuruntShowAdType(1);
                return 1;
            }
        }
    }

    /**
     * 设置广告显示计数
     */
    private void setCuruntShowAdCount(int count) {
        AdUtils.setKVInt(getCountKey(), count);
    }

    /**
     * 设置当前窗体应该显示的广告类型
     */
    private void setCuruntShowAdType(int type) {
        AdUtils.setKVInt(getTypeKey(), type);
    }


    /**
     * 获取广告显示计数
     */
    private int getCuruntShowAdCount() {
        return AdUtils.getKVInt(getCountKey(), 0);
    }
    /**
     * 获取当前窗体应该显示的广告类型
     */
    private int getCuruntShowAdType() {
        // The defaults (type 1, count 0) make the first call on a fresh key show type 1.
        return AdUtils.getKVInt(getTypeKey(), 1);
    }

    private String getTypeKey() {
        return "controller_" + cache_key + "_type";
    }

    private String getCountKey() {
        return "controller_" + cache_key + "_count";
    }

}
