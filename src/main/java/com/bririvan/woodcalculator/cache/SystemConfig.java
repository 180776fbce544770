/*
 * Keeps the calculator's settings in SpTools key/value storage and seeds first-run data into the
 * greenDAO tables reached through App.getDaoSession(). Each setting has a get/set pair over one
 * key, with the getter supplying a default when the key is absent. The list of ZhanBiConf entries
 * is stored as one JSON string, so every change reads the whole list, edits it in memory and
 * writes it all back. initConfig fills each empty table with starter rows, moves legacy default
 * company names from preferences into the CompanyInfo table, and runs several one-time steps
 * guarded by boolean flags.
 */
package com.bririvan.woodcalculator.cache;

import android.text.TextUtils;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.bean.ZhanBiConf;
import com.bririvan.woodcalculator.common.Constants;
import com.bririvan.woodcalculator.greendao.bean.CompanyInfo;
import com.bririvan.woodcalculator.greendao.bean.Diameter;
import com.bririvan.woodcalculator.greendao.bean.JucaiDengji;
import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;
import com.bririvan.woodcalculator.greendao.bean.Length;
import com.bririvan.woodcalculator.greendao.bean.TitleConfigLimu;
import com.bririvan.woodcalculator.greendao.bean.TitleConfigs;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.greendao.bean.YuanMuDengji;
import com.bririvan.woodcalculator.greendao.gen.CompanyInfoDao;
import com.bririvan.woodcalculator.util.CompanyUtils;
import com.bririvan.woodcalculator.util.HistoryDetailUtils;
import com.bririvan.woodcalculator.util.JsonUtil;
import com.bririvan.woodcalculator.util.SpTools;
import com.bririvan.woodcalculator.util.UUIDUtil;
import com.bririvan.woodcalculator.util.Utils;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunUtils;
import com.bririvan.woodcalculator.view.LengthSelectView;

import java.util.ArrayList;
import java.util.List;

public class SystemConfig {
    /** 初始原木和原条的种类 */
    public static final String[] initTypes = Constants.initTypes;
    
    private static final String SHOW_LATEST_KEY = "show_latest_key";
    private static final String DEF_CALCULATOR_START_KEY = "def_calculator_start_key";
    private static final String DEF_CALCULATOR_END_KEY = "def_calculator_end_key";
    private static final String ZHANBICONF_KEY = "zhanbi_conf_key";
    private static final String SETTNGS_CHANGED_KEY = "settngs_changed_key";
    private static final String IS_INITED_ANMU_SPECIAL_PRICE = "is_inited_anmu_special_price";
    
    private static final String DEF_PROVIDE_KEY = "def_provide_key";
    private static final String DEF_RECEIVE_KEY = "def_receive_key";
    
    private static final String ASSISTANT_VOICESTATUS_KEY = "assistant_voicestatus_key";
    private static final String ASSISTANT_VIBRATE_STATUS_KEY = "assistant_vibrate_status_key";
    private static final String ASSISTANT_DIAMETER_STATUS_KEY = "assistant_diameter_status_key";
    private static final String ASSISTANT_BAIFENBIPRICE_STATUS_KEY = "assistant_baifenbiprice_status_key";
    
    /**
     * Defaults to true when the flag was never written, so a fresh install treats diameters as
     * even-only.
     */
    public static boolean isDiameterMustEven() {
        return SpTools.getBoolean(ASSISTANT_DIAMETER_STATUS_KEY, true);
    }
    
    /**
     * Enabling the rule deletes every stored Diameter whose value Utils.isOdd reports as odd;
     * disabling it only flips the flag and restores nothing. Any exception during the cleanup is
     * swallowed, and the flag is still saved afterwards.
     */
    public static void setDiameterMustEven(boolean diameterMustEven) {
        if (diameterMustEven) {
            try {
                List<Diameter> diameterList = App.getDaoSession().getDiameterDao().loadAll();
                if (null != diameterList && 0 != diameterList.size()) {
                    for (int i = 0; i < diameterList.size(); i++) {
                        Diameter diameter = diameterList.get(i);
                        if (Utils.isOdd(diameter.getDiameter())) {
                            App.getDaoSession().getDiameterDao().delete(diameter);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        SpTools.setBoolean(ASSISTANT_DIAMETER_STATUS_KEY, diameterMustEven);
    }
    
    public static boolean isAssistantVoice() {
        return SpTools.getBoolean(ASSISTANT_VOICESTATUS_KEY, true);
    }
    
    public static void setAssistantVoice(boolean assistantVoice) {
        SpTools.setBoolean(ASSISTANT_VOICESTATUS_KEY, assistantVoice);
    }
    
    public static boolean isAssistantVibrate() {
        return SpTools.getBoolean(ASSISTANT_VIBRATE_STATUS_KEY, true);
    }
    
    public static void setAssistantVibrate(boolean assistantVibrate) {
        SpTools.setBoolean(ASSISTANT_VIBRATE_STATUS_KEY, assistantVibrate);
    }
    
    /**
     * All the assistant toggles in this group default to true until the user turns them off.
     */
    public static boolean useBaifenbiPrice() {
        return SpTools.getBoolean(ASSISTANT_BAIFENBIPRICE_STATUS_KEY, true);
    }
    
    public static void setUseBaifenbiPrice(boolean useBaifenbiPrice) {
        SpTools.setBoolean(ASSISTANT_BAIFENBIPRICE_STATUS_KEY, useBaifenbiPrice);
    }
    
    /**
     * Each seeding block below runs only when its table loads as null or empty, so calling this on
     * every start does not insert duplicates, and rows the user has added or kept are left alone.
     */
    public static void initConfig() {
        List<TreeType> list = App.getDaoSession().getTreeTypeDao().loadAll();
        if (null == list || 0 == list.size()) {
            for (String initTypeName : initTypes) {
                App.getDaoSession().getTreeTypeDao().insert(new TreeType(null, initTypeName));
            }
        }

        List<Length> lengthList = App.getDaoSession().getLengthDao().loadAll();
        if (null == lengthList || 0 == lengthList.size()) {
            for (Double length : LengthSelectView.initLengths) {
                App.getDaoSession().getLengthDao().insert(new Length(null, length));
            }
        }
        
        List<Diameter> diameterList = App.getDaoSession().getDiameterDao().loadAll();
        if (null == diameterList || 0 == diameterList.size()) {
            // Seeds MAX_LENGTH (20) rows of 10 + 2 * i, i.e. 10, 12, ... 48, so the starting set
            // is all even and passes the even-only diameter rule.
            for (int i = 0; i < MAX_LENGTH; i++) {
                App.getDaoSession().getDiameterDao().insert(new Diameter(null, 10 + 2 * i));
            }
        }
        
        List<ZhanBiConf> zhanbiList = getZhanbiConf();
        
        // getZhanbiConf returns null both when nothing is stored and when the stored JSON fails to
        // parse, so an unreadable value also leads to these two entries being appended to a fresh
        // list.
        if (null == zhanbiList || 0 == zhanbiList.size()) {
            addZhanbiConf("除8及以下材积百分比", 10, 1000);
            addZhanbiConf("不计算百分比", 1, 1000);
        }
        
        // A non-empty legacy default supplier name is turned into a type 1 CompanyInfo row. The
        // preference is then cleared so the move happens only once, and the new row is marked as
        // the default by name.
        String defualtProvideName = getDefProvide();
        if (!TextUtils.isEmpty(defualtProvideName)) {
            CompanyInfo defualProvideCompanyInfo = new CompanyInfo(null, 1, defualtProvideName, "", "", "");
            App.getDaoSession().getCompanyInfoDao().insert(defualProvideCompanyInfo);
            setDefProvide("");
            CompanyUtils.setDefaultProvideIdByName(defualtProvideName);
        }
        
        String defualReceiveName = getDefReceive();
        if (!TextUtils.isEmpty(defualReceiveName)) {
            CompanyInfo defualReceiveCompanyInfo = new CompanyInfo(null, 2, defualReceiveName, "", "", "");
            App.getDaoSession().getCompanyInfoDao().insert(defualReceiveCompanyInfo);
            setDefReceive("");
            CompanyUtils.setDefaultReceiveIdByName(defualReceiveName);
        }
        
        // Runs after the migration, so a supplier created from the legacy name counts here and
        // stops the placeholder supplier from being added.
        long companyProvideCount = App.getDaoSession().getCompanyInfoDao().queryBuilder().where(CompanyInfoDao.Properties.Type.eq(1)).count();
        if (0 == companyProvideCount) {
            CompanyInfo provideCompanyInfo = new CompanyInfo(null, 1, "默认供货", "默认供货地址", "默认联系人", "");
            App.getDaoSession().getCompanyInfoDao().insert(provideCompanyInfo);
            CompanyUtils.setDefaultProvideIdByName("默认供货");
        }
        
        // Same check for type 2 companies; the receiver migration above likewise stops the
        // placeholder receiver from being added.
        long companyReceiveCount = App.getDaoSession().getCompanyInfoDao().queryBuilder().where(CompanyInfoDao.Properties.Type.eq(2)).count();
        if (0 == companyReceiveCount) {
            CompanyInfo receiveCompanyInfo = new CompanyInfo(null, 2, "默认收料", "默认收料地址", "默认联系人", "");
            App.getDaoSession().getCompanyInfoDao().insert(receiveCompanyInfo);
            CompanyUtils.setDefaultReceiveIdByName("默认收料");
        }
        
        //jucai
        List<JucaiGuige> guigeList = App.getDaoSession().getJucaiGuigeDao().loadAll();
        if (null == guigeList || 0 == guigeList.size()) {
            App.getDaoSession().getJucaiGuigeDao().insert(new JucaiGuige(null, "规格1", 50.0, 10.0, 2.5, 30));
            App.getDaoSession().getJucaiGuigeDao().insert(new JucaiGuige(null, "规格2", 60.0, 10.0, 2.5, 30));
            App.getDaoSession().getJucaiGuigeDao().insert(new JucaiGuige(null, "规格3", 70.0, 10.0, 2.5, 30));
            App.getDaoSession().getJucaiGuigeDao().insert(new JucaiGuige(null, "规格4", 80.0, 10.0, 2.5, 30));
        }
        List<JucaiDengji> dengjiList = App.getDaoSession().getJucaiDengjiDao().loadAll();
        if (null == dengjiList || 0 == dengjiList.size()) {
            App.getDaoSession().getJucaiDengjiDao().insert(new JucaiDengji(null, "A级"));
            App.getDaoSession().getJucaiDengjiDao().insert(new JucaiDengji(null, "B级"));
            App.getDaoSession().getJucaiDengjiDao().insert(new JucaiDengji(null, "C级"));
        }
        
        List<YuanMuDengji> ymdjList = App.getDaoSession().getYuanMuDengjiDao().loadAll();
        if (null == ymdjList || 0 == ymdjList.size()) {
            App.getDaoSession().getYuanMuDengjiDao().insert(new YuanMuDengji(null, "一级"));
            App.getDaoSession().getYuanMuDengjiDao().insert(new YuanMuDengji(null, "二级"));
            App.getDaoSession().getYuanMuDengjiDao().insert(new YuanMuDengji(null, "三级"));
        }
        
        // Only marks the flag as done; nothing else depends on it in this method.
        if (!SpTools.getBoolean(IS_INITED_ANMU_SPECIAL_PRICE, false)) {
            SpTools.setBoolean(IS_INITED_ANMU_SPECIAL_PRICE, true);
        }
        
        HistoryDetailUtils.moveOldData();
        
        // Guarded by a preference flag instead of by table emptiness, so the title rows are
        // inserted once per install even if the user later deletes them all. The flag is cleared
        // before the inserts, so an insert that throws is not retried on the next start.
        if (SpTools.getBoolean("need_init_title_config", true)) {
            SpTools.setBoolean("need_init_title_config", false);
            TitleConfigs shoulishanwei = new TitleConfigs(null, "收料单位");
            TitleConfigs gongzhuodanwei = new TitleConfigs(null, "供货单位");
            TitleConfigs jiashiyuan = new TitleConfigs(null, "驾驶员");
            TitleConfigs chepaihao = new TitleConfigs(null, "车牌号");
            TitleConfigs caozuoyuan = new TitleConfigs(null, "操作员");
            App.getDaoSession().getTitleConfigsDao().insert(shoulishanwei);
            App.getDaoSession().getTitleConfigsDao().insert(gongzhuodanwei);
            App.getDaoSession().getTitleConfigsDao().insert(jiashiyuan);
            App.getDaoSession().getTitleConfigsDao().insert(chepaihao);
            App.getDaoSession().getTitleConfigsDao().insert(caozuoyuan);
        }
        if (SpTools.getBoolean("need_init_limu_title_config", true)) {
            SpTools.setBoolean("need_init_limu_title_config", false);
            TitleConfigLimu linchang = new TitleConfigLimu(null, "林场");
            TitleConfigLimu linban = new TitleConfigLimu(null, "林班");
            TitleConfigLimu xiaoban = new TitleConfigLimu(null, "小班");
            App.getDaoSession().getTitleConfigLimuDao().insert(linchang);
            App.getDaoSession().getTitleConfigLimuDao().insert(linban);
            App.getDaoSession().getTitleConfigLimuDao().insert(xiaoban);
        }
        
        // Rewrites one stored standard name to its replacement so a selection saved under the
        // earlier name still matches.
        if ("\u0413OCT 2708-75(俄罗斯)".equals(BiaozhunUtils.getCurrentSelectBiaozhunName())) {
            BiaozhunUtils.setCurrentSelectBiaozhunName("\u0413OCT 2708-75-(1-9.5m 俄罗斯)");
        }
    }
    
    public static void setDefProvide(String defProvide) {
        SpTools.setString(DEF_PROVIDE_KEY, defProvide);
    }
    
    public static String getDefProvide() {
        // An empty string means no legacy name is waiting to be migrated, which is how initConfig
        // tells whether to act.
        return SpTools.getString(DEF_PROVIDE_KEY, "");
    }
    
    public static void setDefReceive(String defReceive) {
        SpTools.setString(DEF_RECEIVE_KEY, defReceive);
    }
    
    public static String getDefReceive() {
        return SpTools.getString(DEF_RECEIVE_KEY, "");
    }
    
    /**
     * Fallbacks returned by the two getters below until the user stores other values.
     */
    private static final int DEF_CALCULATOR_START = 4;
    private static final int DEF_CALCULATOR_END = 80;

    public static void setDefCalculatorStart(int defValue) {
        SpTools.setInt(DEF_CALCULATOR_START_KEY, defValue);
    }

    public static int getDefCalculatorStart() {
        return SpTools.getInt(DEF_CALCULATOR_START_KEY, DEF_CALCULATOR_START);
    }

    public static void setDefCalculatorEnd(int defValue) {
        SpTools.setInt(DEF_CALCULATOR_END_KEY, defValue);
    }

    public static int getDefCalculatorEnd() {
        return SpTools.getInt(DEF_CALCULATOR_END_KEY, DEF_CALCULATOR_END);
    }
    
    /**
     * Returns null, never an empty list, when the key is missing or empty or when JsonUtil.toList
     * throws. Callers must therefore check for null as well as for size 0.
     */
    public static List<ZhanBiConf> getZhanbiConf() {
        String zhanbiInfo = SpTools.getString(ZHANBICONF_KEY, "");
        try {
            if (!TextUtils.isEmpty(zhanbiInfo)) {
                return JsonUtil.toList(zhanbiInfo, ZhanBiConf.class);
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * Appends with a freshly generated UUID on every call, so adding the same name and range twice
     * creates two entries that differ only by id.
     */
    public static void addZhanbiConf(String name, int start, int end) {
        List<ZhanBiConf> zhanbiList = getZhanbiConf();
        if (null == zhanbiList) {
            zhanbiList = new ArrayList<>();
        }
        zhanbiList.add(new ZhanBiConf(UUIDUtil.getUUIDStr(), name, start, end));
        SpTools.setString(ZHANBICONF_KEY, JsonUtil.toJson(zhanbiList));
    }
    
    /**
     * Linear search that skips null elements and returns the first entry whose uuid matches;
     * returns null for an empty id or an empty store.
     */
    public static ZhanBiConf selectZhanbiConfById(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        List<ZhanBiConf> zhanbiList = getZhanbiConf();
        if (null == zhanbiList || 0 == zhanbiList.size()) {
            return null;
        } else {
            for (ZhanBiConf config : zhanbiList) {
                if (null != config) {
                    if (uuid.equals(config.getUuid())) {
                        return config;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Edits the first matching entry in place and saves the whole list only when a match is found.
     * An unknown uuid writes nothing.
     */
    public static void updateZhanbiConf(String uuid, String name, int start, int end) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        List<ZhanBiConf> zhanbiList = getZhanbiConf();
        if (null == zhanbiList || 0 == zhanbiList.size()) {
            return;
        } else {
            for (ZhanBiConf config : zhanbiList) {
                if (null != config) {
                    if (uuid.equals(config.getUuid())) {
                        config.setName(name);
                        config.setStart(start);
                        config.setEnd(end);
                        SpTools.setString(ZHANBICONF_KEY, JsonUtil.toJson(zhanbiList));
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Finds the first entry with the given uuid, removes it from the loaded list and writes the
     * rest back. An empty store or no match leaves storage unchanged.
     */
    public static void removeZhanbiConfById(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        List<ZhanBiConf> zhanbiList = getZhanbiConf();
        if (null == zhanbiList || 0 == zhanbiList.size()) {
        } else {
            ZhanBiConf removeObj = null;
            for (ZhanBiConf config : zhanbiList) {
                if (null != config) {
                    if (uuid.equals(config.getUuid())) {
                        removeObj = config;
                        break;
                    }
                }
            }
            if (null != removeObj) {
                zhanbiList.remove(removeObj);
                SpTools.setString(ZHANBICONF_KEY, JsonUtil.toJson(zhanbiList));
            }
        }
    }
    
    public static void setSettingsChanged(boolean changed) {
        SpTools.setBoolean(SETTNGS_CHANGED_KEY, changed);
    }
    
    /**
     * Defaults to false, so settings count as unchanged until setSettingsChanged(true) is called.
     */
    public static boolean isSettingsChanged() {
        return SpTools.getBoolean(SETTNGS_CHANGED_KEY, false);
    }
    
    /**
     * The stored precision value is the display name itself, so getZJJD results are compared
     * against these constants. The sample in each name shows the effect on 1219.35.
     */
    public static final String ZONGJIA_JINDU_DIALOG_TITLE = "修改收料单总价精度";
    public static final String ZONGJIA_JINDU_SP_KEY = "zongjia_jindu_sp_key";
    public static final String ZONGJIA_JINDU_DEF_NAME = "默认保留小数(1219.35=1219.35)";
    public static final String ZONGJIA_JINDU_XS_NAME = "舍去小数(1219.35=1219)";
    public static final String ZONGJIA_JINDU_SW_NAME = "舍去十位(1219.35=1200)";
    public static final String ZONGJIA_JINDU_GW_NAME = "舍去个位(1219.35=1210)";
    
    /**
     * Returns ZONGJIA_JINDU_DEF_NAME when no choice has been saved.
     */
    public static String getZJJD() {
        return SpTools.getString(ZONGJIA_JINDU_SP_KEY, ZONGJIA_JINDU_DEF_NAME);
    }
    
    public static void setZJJD(String type) {
        SpTools.setString(ZONGJIA_JINDU_SP_KEY, type);
    }
    
    /**
     * True only when the stored subtotal precision equals XIAOJI_JINDU_XS_NAME. The default
     * XIAOJI_JINDU_DEF_NAME and any other string give false.
     */
    public static boolean isXiaojiShequ() {
        String type = getXJJD();
        return XIAOJI_JINDU_XS_NAME.equals(type);
    }
    
    public static final String XIAOJI_JINDU_DIALOG_TITLE = "修改收料单小计金额精度";
    public static final String XIAOJI_JINDU_SP_KEY = "xiaoji_jindu_sp_key";
    public static final String XIAOJI_JINDU_DEF_NAME = "保留小数";
    public static final String XIAOJI_JINDU_XS_NAME = "舍去小数";
    
    public static String getXJJD() {
        return SpTools.getString(XIAOJI_JINDU_SP_KEY, XIAOJI_JINDU_DEF_NAME);
    }
    
    public static void setXJJD(String type) {
        SpTools.setString(XIAOJI_JINDU_SP_KEY, type);
    }
    
    /**
     * Exact, case-sensitive comparison against three fixed strings; a null account matches none of
     * them and returns false.
     */
    public static boolean isSystemAccount(String account) {
        if ("8888".equals(account)) {
            return true;
        }
        if ("1234".equals(account)) {
            return true;
        }
        if ("acct0001".equals(account)) {
            return true;
        }
        return false;
    }
    
    /**
     * MAX_LENGTH also sets how many starter diameter rows initConfig inserts.
     */
    public static final int MAX_LENGTH = 20;
    public static final int MAX_DIAMETER = 200;
    
    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isLoadLatest() {
        return SpTools.getBoolean(SHOW_LATEST_KEY, true);
    }
    
    public static void setLoadLatest(boolean loadLatest) {
        SpTools.setBoolean(SHOW_LATEST_KEY, loadLatest);
    }
}
