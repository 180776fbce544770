package com.bririvan.woodcalculator.util;

import android.text.TextUtils;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.AnmuSpecialPrice;
import com.bririvan.woodcalculator.greendao.bean.Price;
import com.bririvan.woodcalculator.greendao.gen.AnmuSpecialPriceDao;
import com.bririvan.woodcalculator.greendao.gen.PriceDao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Log prices: a special price for one tree/length/diameter wins; else the price points of the
 * tree/length/grade give it, a diameter between two points taking the straight line between them.
 */
public class PriceUtils {

    /** The price points of one tree type, length and grade, by diameter ascending. */
    public static List<Price> getPrices(String treeName, double length, String dengjiName) {
        return App.getDaoSession().getPriceDao().queryBuilder()
                .where(PriceDao.Properties.Tree_name.eq(treeName), PriceDao.Properties.Length.eq(length),
                        PriceDao.Properties.Dengji_name.eq(dengjiName))
                .orderAsc(PriceDao.Properties.Diameter)
                .list();
    }

    /** The unit price rounded to 2 decimals; 0 outside the points' range or when there are none. */
    public static double getUnitPrice(String treeName, double length, String dengjiName, int diameter) {
        List<AnmuSpecialPrice> specials = App.getDaoSession().getAnmuSpecialPriceDao().queryBuilder()
                .where(AnmuSpecialPriceDao.Properties.Tree_name.eq(treeName), AnmuSpecialPriceDao.Properties.Length.eq(length),
                        AnmuSpecialPriceDao.Properties.Diameter.eq(diameter))
                .list();
        if (specials.size() > 0) {
            return round(BigUtil.getBigDecimal(specials.get(0).getPrice()));
        }
        Price lower = null;
        Price higher = null;
        for (Price p : getPrices(treeName, length, dengjiName)) {
            if (p.getDiameter() == diameter) {
                return round(BigUtil.getBigDecimal(p.getPrice()));
            } else if (p.getDiameter() < diameter) {
                lower = p;
            } else if (higher == null) {
                higher = p;
            }
        }
        if (lower == null || higher == null) {
            return 0;
        }
        // lower + (higher - lower) * (diameter - lower's diameter) / (higher's diameter - lower's diameter)
        BigDecimal rise = BigUtil.mul(BigUtil.sub(higher.getPrice(), lower.getPrice()), diameter - lower.getDiameter());
        return round(BigUtil.add(lower.getPrice(), BigUtil.div(rise, higher.getDiameter() - lower.getDiameter(), 10)));
    }

    /** The stored unit of those price points, "元/m³" when there are none. */
    public static String getPriceUnit(String treeName, double length, String dengjiName) {
        List<Price> prices = getPrices(treeName, length, dengjiName);
        if (prices.size() > 0 && !TextUtils.isEmpty(prices.get(0).getPrice_unit())) {
            return prices.get(0).getPrice_unit();
        }
        return "元/m³";
    }

    private static double round(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
