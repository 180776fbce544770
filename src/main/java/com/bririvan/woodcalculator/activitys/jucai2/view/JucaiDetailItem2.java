/*
 * Builds the receipt-2 block for one length. It adds a title with the length, then one row per
 * width and thickness carrying its volume, a size-based editable price and a matching history
 * record. addTotal closes the block after all rows.
 */
package com.bririvan.woodcalculator.activitys.jucai2.view;

import android.content.Context;

import com.bririvan.woodcalculator.activitys.jucai.utils.JucaiPriceUtils;
import com.bririvan.woodcalculator.activitys.jucai.view.BaseJucaiItem;
import com.bririvan.woodcalculator.activitys.jucai2.bean.JucaiDetailData2;
import com.bririvan.woodcalculator.activitys.jucai2.bean.JucaiDetailKeyData2;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail2;
import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;
import com.bririvan.woodcalculator.util.BigUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The block of one length on receipt 2, a row per width × thickness priced by its size.
 */
public class JucaiDetailItem2 extends BaseJucaiItem {
    private final List<JucaiCalculatorHistoryDetail2> history_details = new ArrayList<>();

    public JucaiDetailItem2(Context context, JucaiDetailKeyData2 key, List<JucaiDetailData2> datas) {
        super(context, null, 0);
        double chang = key.getChang();
        addTitle("长度：" + BigUtil.valueOf(chang) + "cm");
        for (JucaiDetailData2 d : datas) {
            // A spec built from the sizes alone, with its first two arguments null and a trailing
            // 0, lets the shared price lookup run with tree type and grade both null.
            JucaiGuige g = new JucaiGuige(null, null, chang, d.getKuan(), d.getHou(), 0);
            BigDecimal volume = volume(chang, d.getKuan(), d.getHou(), d.getCount());
            double unit_price = JucaiPriceUtils.getPrice(null, null, g);
            // The row label joins width and thickness with ×.
            BigDecimal xiaoji = addGuige(BigUtil.valueOf(d.getKuan()) + "×" + BigUtil.valueOf(d.getHou()), d.getCount(), volume, unit_price, editPrice(null, null, g));
            history_details.add(new JucaiCalculatorHistoryDetail2(null, null, chang, d.getKuan(), d.getHou(), d.getCount(), unit_price,
                    volume.doubleValue(), xiaoji.doubleValue()));
        }
        addTotal();
    }

    public List<JucaiCalculatorHistoryDetail2> getJucaiCalculatorHistoryDetailList() {
        return history_details;
    }
}
