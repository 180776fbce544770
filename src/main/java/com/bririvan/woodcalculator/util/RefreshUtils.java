package com.bririvan.woodcalculator.util;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class RefreshUtils {
    public static void stopRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** A page shorter than the 20 items asked for is the last one. */
    public static void setEnableLoadMore(RefreshLayout refreshLayout, List<?> page) {
        refreshLayout.setEnableLoadMore(page != null && page.size() >= 20);
    }
}
