/*
 * Computes the volume of one log from its length and diameter. The public lookup first checks
 * stored special values for an exact diameter and length pair. Otherwise it applies the current
 * standard. A standard is either a user formula, a user table, or one of the named built-in rules,
 * and any name not matched falls back to the GB4814 rules. Volumes are rounded half up, mostly to
 * three places.
 */
package com.bririvan.woodcalculator.util;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.SpecialCaijiConfigInfo;
import com.bririvan.woodcalculator.greendao.gen.SpecialCaijiConfigInfoDao;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunInfo;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunUtils;

import org.mariuszgromada.math.mxparser.Expression;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The volume (m³) of one log of diameter D (cm) and length L (m) under a standard.
 */
public class CaiJiUtil {

    /** Under the standard in use, unless a special volume is set for that diameter and length. */
    public static BigDecimal getVolume(double length, int diameter) {
        // Only the diameter is filtered in the query; the length is then compared exactly, so 4.0
        // matches 4 but 4.01 does not.
        for (SpecialCaijiConfigInfo special : App.getDaoSession().getSpecialCaijiConfigInfoDao().queryBuilder()
                .where(SpecialCaijiConfigInfoDao.Properties.Diameter.eq(diameter)).list()) {
            if (Double.compare(special.getLength(), length) == 0) {
                return new BigDecimal(special.getVolume());
            }
        }
        return getVolume(BiaozhunUtils.getCurrentBiaozhun(), length, diameter);
    }

    public static BigDecimal getVolume(BiaozhunInfo info, double L, int D) {
        if (info.getType() == BiaozhunInfo.TYPE_FORMULA) {
            // The formula's D and L letters are replaced with the values as text. An expression
            // the parser cannot evaluate gives NaN, which is returned as 0.
            String input = info.getValue().replaceAll("D", String.valueOf(D)).replaceAll("L", String.valueOf(L));
            double v = new Expression(input).calculate();
            return Double.isNaN(v) ? BigDecimal.ZERO : round(v, 3);
        }
        if (info.getType() == BiaozhunInfo.TYPE_TABLE) {
            return fromTable(info.getValue(), L, D);
        }
        String name = info.getBiaozhun_name();
        if (BiaozhunUtils.JAS.equals(name)) {
            // At 14 cm and above an odd diameter is lowered to the even one below. For D 15 and L
            // 6.5, d is 14 and the volume is (14 + 1)² × 6.5 / 10000 = 0.14625, rounded to 0.146.
            int d = D < 14 ? D : D - D % 2;
            double v = L < 6 ? d * d * L : Math.pow(d + (Math.floor(L) - 4) / 2, 2) * L;
            return round(v / 10000, 3);
        }
        if (BiaozhunUtils.ATIBT.equals(name) || BiaozhunUtils.YUANTIAO_1963.equals(name)) {
            // For D 30 and L 4: 0.7854 × 900 × 4 / 10000 = 0.282744, rounded to 0.283.
            return round(0.7854 * D * D * L / 10000, 3);
        }
        if (BiaozhunUtils.SHAN_YUANTIAO_1984.equals(name)) {
            double v = D >= 10 ? 0.39 * Math.pow(3.5 + D, 2) * (0.48 + L) / 10000 : 0.4902 * L / 100;
            return round(v, 3);
        }
        return gb4814(L, D);
    }

    /** GB/T4814-2013 and GB4814-1984: 2-10 m by the two formulas, other lengths by 0.8L(D+0.5L)². */
    private static BigDecimal gb4814(double L, int D) {
        double v;
        if (L < 2 || L > 10) {
            v = 0.8 * L * Math.pow(D + 0.5 * L, 2);
        } else if (D <= 13) {
            v = 0.7854 * L * Math.pow(D + 0.45 * L + 0.2, 2);
        } else {
            // For D 20 and L 4 the bracket is 20 + 2 + 0.08 + 0.5 = 22.58, which gives 0.7854 × 4
            // × 509.86 / 10000, rounded to 0.160.
            v = 0.7854 * L * Math.pow(D + 0.5 * L + 0.005 * L * L + 0.000125 * L * Math.pow(14 - L, 2) * (D - 10), 2);
        }
        // Diameters under 8 keep four decimal places; all others keep three.
        return round(v / 10000, D < 8 ? 4 : 3);
    }

    /** A cell the table does not have gives 0. */
    private static BigDecimal fromTable(String content, double L, int D) {
        for (String line : content.split("\n")) {
            // Each line is expected to read diameter, length, volume, separated by ASCII or
            // full-width commas or by whitespace. Any other line is skipped. The length is
            // compared numerically, so a "4" cell matches L 4.0.
            String[] cells = line.trim().split("[,，\\s]+");
            try {
                if (cells.length == 3 && Integer.parseInt(cells[0]) == D
                        && new BigDecimal(cells[1]).compareTo(BigDecimal.valueOf(L)) == 0) {
                    return new BigDecimal(cells[2]);
                }
            } catch (NumberFormatException e) {
                // not a cell line
            }
        }
        return BigDecimal.ZERO;
    }

    private static BigDecimal round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP);
    }

    /** The volume as the calculators show it, without trailing zeros. */
    public static String valueOf(BigDecimal volume) {
        if (volume == null || volume.signum() == 0) {
            return "0";
        }
        return volume.stripTrailingZeros().toPlainString();
    }
}
