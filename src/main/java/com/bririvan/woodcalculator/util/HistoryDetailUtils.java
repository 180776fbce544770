/*
 * Copies every row of the old receipt and receipt-detail tables into the new tables in one
 * transaction, then empties the old ones. It records in SpTools that the move is done, so later
 * calls return at once.
 */
package com.bririvan.woodcalculator.util;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.CalculatorHistory;
import com.bririvan.woodcalculator.greendao.bean.CalculatorHistoryDetail;
import com.bririvan.woodcalculator.greendao.bean.CalculatorHistoryDetailNew;
import com.bririvan.woodcalculator.greendao.bean.CalculatorHistoryNew;
import com.bririvan.woodcalculator.greendao.gen.DaoSession;

public class HistoryDetailUtils {
    private static final String MOVED_OLD_DATA_KEY = "history_moved_old_data";

    /**
     * Moves the receipts of the old history tables into the new ones, once.
     */
    public static void moveOldData() {
        if (SpTools.getBoolean(MOVED_OLD_DATA_KEY, false)) {
            return;
        }
        final DaoSession session = App.getDaoSession();
        // runInTx commits all inserts and deletes together. An exception rolls everything back and
        // is thrown on, so the flag below stays unset and the next call tries again.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                for (CalculatorHistory h : session.getCalculatorHistoryDao().loadAll()) {
                    // A null key lets the new table assign its own id; history_id is copied so the
                    // details still find their receipt.
                    session.getCalculatorHistoryNewDao().insert(new CalculatorHistoryNew(null, h.getHistory_id(), h.getName(),
                            h.getCreate_time(), h.getTree_name(), h.getTotal_count(), h.getTotal_volume(), h.getTotal_price(),
                            h.getSave_pics(), h.getJisuan_biaozhun(), h.getProvide_address(), h.getProvide_contact(),
                            h.getProvide_contact_phone(), h.getReceive_address(), h.getReceive_contact(), h.getReceive_contact_phone()));
                }
                for (CalculatorHistoryDetail d : session.getCalculatorHistoryDetailDao().loadAll()) {
                    // The two fields after history_id have no counterpart in the old detail table
                    // and stay null.
                    session.getCalculatorHistoryDetailNewDao().insert(new CalculatorHistoryDetailNew(null, d.getHistory_id(),
                            null, null, d.getDiameter(), d.getCount(), d.getVolume(), d.getPrice(), d.getLength()));
                }
                session.getCalculatorHistoryDao().deleteAll();
                session.getCalculatorHistoryDetailDao().deleteAll();
            }
        });
        // Set only after the transaction has finished.
        SpTools.setBoolean(MOVED_OLD_DATA_KEY, true);
    }
}
