/*
 * Builds the receipt-1 block for one tree type and grade. It writes a title, then handles each
 * entry in turn: it works out the volume and unit price, adds a row with an editable price through
 * the base class, and records the same figures as a history detail for saving. addTotal runs once,
 * after every row is in.
 */
package com.bririvan.woodcalculator.activitys.jucai.view;

import android.content.Context;

import com.bririvan.woodcalculator.activitys.jucai.utils.JucaiPriceUtils;
import com.bririvan.woodcalculator.bean.JuCaiCalculatorDetailData;
import com.bririvan.woodcalculator.bean.JuCaiCalculatorDetailKeyData;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail;
import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The block of one tree type and grade on receipt 1, a row per spec; a tap on a unit price edits it.
 */
public class JucaiDetailItem extends BaseJucaiItem {
    private final JuCaiCalculatorDetailKeyData key;
    /**
     * One record per row, in the order of datas, handed out by
     * getJucaiCalculatorHistoryDetailList.
     */
    private final List<JucaiCalculatorHistoryDetail> history_details = new ArrayList<>();

    public JucaiDetailItem(Context context, JuCaiCalculatorDetailKeyData key, List<JuCaiCalculatorDetailData> datas) {
        super(context, null, 0);
        this.key = key;
        addTitle(key.getTreeType() + " " + key.getDengji());
        for (JuCaiCalculatorDetailData d : datas) {
            JucaiGuige g = d.getGuige();
            BigDecimal volume = volume(g.getChang(), g.getKuan(), g.getHou(), d.getCount());
            // The price is looked up from tree type, grade and spec, and the same value is both
            // shown in the row and stored in the record.
            double unit_price = JucaiPriceUtils.getPrice(d.getTreeType(), d.getDengji(), g);
            BigDecimal xiaoji = addGuige(g.getName(), d.getCount(), volume, unit_price, editPrice(d.getTreeType(), d.getDengji(), g));
            history_details.add(new JucaiCalculatorHistoryDetail(null, null, g.getName(), key.getDengji(), g.getChang(), g.getKuan(),
                    g.getHou(), d.getCount(), unit_price, volume.doubleValue(), xiaoji.doubleValue()));
        }
        // Called after the loop so the total covers every row added above.
        addTotal();
    }

    public int getTotal_guige_count() {
        return getTotal_count();
    }

    public String getTree_type() {
        return key.getTreeType();
    }

    public String getDengji() {
        return key.getDengji();
    }

    public List<JucaiCalculatorHistoryDetail> getJucaiCalculatorHistoryDetailList() {
        return history_details;
    }
}
