/*
 * Stores and resolves the volume standard used in calculations: six built-ins in a fixed list,
 * user-added ones kept as one JSON list under a single SpTools key, and the selection kept under
 * another key by name only. getAllBiaozhun puts built-ins first, then customs, and re-reads
 * storage on every call, so each lookup, addition and removal goes through the JSON string.
 * Because selection is by name, getCurrentBiaozhun takes the first standard with that name, and a
 * built-in wins over a custom of the same name. Removing the selected standard resets the
 * selection to the 2013 standard.
 */
package com.bririvan.woodcalculator.util.biaozhun;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.util.JsonUtil;
import com.bririvan.woodcalculator.util.SpTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The volume standards: the built-ins, the user's own (kept in SpTools as JSON) and the one in use,
 * kept by name.
 */
public class BiaozhunUtils {
    /**
     * Keys into SpTools. RANGE_HINT_SHOWN_KEY is only a prefix: checkIsNeedShowRangeHint appends
     * the standard's name, so each standard has its own shown flag.
     */
    private static final String CURRENT_BIAOZHUN_KEY = "current_select_biaozhun_name";
    private static final String CUSTOM_BIAOZHUN_KEY = "custom_biaozhun_list";
    private static final String RANGE_HINT_SHOWN_KEY = "biaozhun_range_hint_shown_";
    /**
     * Used when nothing is stored and after the selected standard is removed. GB_2013 is the same
     * string, so the default and BUILT_INS.get(0), the fallback in getCurrentBiaozhun, are the
     * same standard.
     */
    private static final String DEF_BIAOZHUN_NAME = "GB/T4814-2013(新)";

    public static final String GB_2013 = DEF_BIAOZHUN_NAME;
    public static final String GB_1984 = "GB4814-1984(旧)";
    public static final String JAS = "日本 JAS";
    public static final String ATIBT = "ATIBT标准";
    public static final String SHAN_YUANTIAO_1984 = "杉原条（旧）GB4815-1984";
    public static final String YUANTIAO_1963 = "原条(中央直径)GB 198-1963";

    /**
     * Arrays.asList gives a fixed-size list, so getAllBiaozhun copies it into a new ArrayList
     * before appending the customs.
     */
    private static final List<BiaozhunInfo> BUILT_INS = Arrays.asList(
            new BiaozhunInfo(GB_2013, "检尺长2-10m：V=0.7854L(D+0.45L+0.2)²÷10000（检尺径4-13cm）；V=0.7854L[D+0.5L+0.005L²+0.000125L(14-L)²(D-10)]²÷10000（检尺径≥14cm）；短原木与超长原木：V=0.8L(D+0.5L)²÷10000",
                    BiaozhunInfo.TYPE_BUILT_IN, "检尺长0.5-20m，量小头直径"),
            new BiaozhunInfo(GB_1984, "检尺长2-10m：V=0.7854L(D+0.45L+0.2)²÷10000（检尺径4-13cm）；V=0.7854L[D+0.5L+0.005L²+0.000125L(14-L)²(D-10)]²÷10000（检尺径≥14cm）；其他长度：V=0.8L(D+0.5L)²÷10000",
                    BiaozhunInfo.TYPE_BUILT_IN, "检尺长2-10m，量小头直径"),
            new BiaozhunInfo(JAS, "L<6m：V=D²L÷10000；L≥6m：V=(D+(L'-4)/2)²L÷10000，L'为去掉小数的长度",
                    BiaozhunInfo.TYPE_BUILT_IN, "量小头直径，14cm以上取偶数"),
            new BiaozhunInfo(ATIBT, "V=0.7854D²L÷10000", BiaozhunInfo.TYPE_BUILT_IN, "D为平均直径"),
            new BiaozhunInfo(SHAN_YUANTIAO_1984, "D≥10cm：V=0.39(3.5+D)²(0.48+L)÷10000；D=8cm：V=0.4902L÷100",
                    BiaozhunInfo.TYPE_BUILT_IN, "检尺径量距大头2.5m处直径"),
            new BiaozhunInfo(YUANTIAO_1963, "V=0.7854D²L÷10000", BiaozhunInfo.TYPE_BUILT_IN, "检尺径量原条中央直径"));

    /**
     * Returns the stored name even if no standard has it any more; only getCurrentBiaozhun falls
     * back.
     */
    public static String getCurrentSelectBiaozhunName() {
        return SpTools.getString(CURRENT_BIAOZHUN_KEY, DEF_BIAOZHUN_NAME);
    }

    public static void setCurrentSelectBiaozhunName(String name) {
        SpTools.setString(CURRENT_BIAOZHUN_KEY, name);
    }

    /** The standard in use; a stored name that no offered standard has gives the default. */
    public static BiaozhunInfo getCurrentBiaozhun() {
        // Each call rebuilds the full list, which re-parses the custom JSON.
        String name = getCurrentSelectBiaozhunName();
        for (BiaozhunInfo info : getAllBiaozhun()) {
            if (info.getBiaozhun_name().equals(name)) {
                return info;
            }
        }
        return BUILT_INS.get(0);
    }

    public static List<BiaozhunInfo> getAllBiaozhun() {
        // A new list on every call, so a caller that changes it does not change BUILT_INS or the
        // stored customs.
        List<BiaozhunInfo> all = new ArrayList<>(BUILT_INS);
        all.addAll(getCustomBiaozhun());
        return all;
    }

    private static List<BiaozhunInfo> getCustomBiaozhun() {
        String json = SpTools.getString(CUSTOM_BIAOZHUN_KEY, "");
        // An empty string means nothing has been stored yet, so parsing is skipped; a null result
        // from JsonUtil.toList is also turned into an empty list.
        List<BiaozhunInfo> list = json.isEmpty() ? null : JsonUtil.toList(json, BiaozhunInfo.class);
        return list == null ? new ArrayList<BiaozhunInfo>() : list;
    }

    /**
     * Read, append, write: the whole custom list is serialized again. Names are not checked, so a
     * duplicate is stored as a second entry, and lookups by name find the earlier one.
     */
    private static void addCustom(BiaozhunInfo info) {
        List<BiaozhunInfo> list = getCustomBiaozhun();
        list.add(info);
        SpTools.setString(CUSTOM_BIAOZHUN_KEY, JsonUtil.toJson(list));
    }

    /** A custom formula in L (m) and D (cm). */
    public static void addBiaozhun(String name, String expression) {
        // The description gets a "V=" prefix for display, and the raw expression is stored as a
        // separate argument. For example, "0.8*L*D*D" is shown as "V=0.8*L*D*D".
        addCustom(new BiaozhunInfo(name, "V=" + expression, BiaozhunInfo.TYPE_FORMULA, expression));
    }

    /** A custom volume table: one cell a line, "diameter,length,volume". */
    public static void addBiaozhunChat(String name, String content) {
        // The table text is stored as given; the description is a fixed label.
        addCustom(new BiaozhunInfo(name, "自定义材积表", BiaozhunInfo.TYPE_TABLE, content));
    }

    public static void removeBiaozhun(String name) {
        List<BiaozhunInfo> list = getCustomBiaozhun();
        // Stops at the first match, so one call removes only one of several entries that share a
        // name. Built-ins are not in this list, so their names match nothing here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBiaozhun_name().equals(name)) {
                list.remove(i);
                break;
            }
        }
        // Written back even when nothing matched.
        SpTools.setString(CUSTOM_BIAOZHUN_KEY, JsonUtil.toJson(list));
        // If the selected name was removed, the selection goes back to the default. This also
        // happens for a selected built-in name, even though nothing was deleted.
        if (name.equals(getCurrentSelectBiaozhunName())) {
            setCurrentSelectBiaozhunName(DEF_BIAOZHUN_NAME);
        }
    }

    /**
     * Tells the user which lengths and which diameter the current built-in standard measures: once
     * per standard, or every time with force.
     */
    public static void checkIsNeedShowRangeHint(Activity activity, boolean force) {
        BiaozhunInfo info = getCurrentBiaozhun();
        String key = RANGE_HINT_SHOWN_KEY + info.getBiaozhun_name();
        // Custom formula and table standards never get the hint.
        if (info.getType() != BiaozhunInfo.TYPE_BUILT_IN || (!force && SpTools.getBoolean(key, false))) {
            return;
        }
        // The flag is set before the dialog is built, so dismissing it still counts as shown.
        SpTools.setBoolean(key, true);
        new AlertDialog.Builder(activity)
                .setTitle(info.getBiaozhun_name())
                .setMessage("此标准" + info.getValue() + "，请按此测量检尺径")
                .setPositiveButton("知道了", null)
                .show();
    }
}
