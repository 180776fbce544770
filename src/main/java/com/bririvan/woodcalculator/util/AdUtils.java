/*
 * Decides whether and which ads are shown, from a server ad configuration cached in one MMKV
 * store. refreshAdConfig fetches that configuration and writes the hidden channel-version list,
 * the two per-network counts, and the current channel's launch-count and install-hours thresholds.
 * It writes defaults on error or on a null body. The other checks only read these cached values,
 * so they reflect the last completed refresh, or the defaults before any. isShowAd, jumpSplash and
 * isThisChannelNeedShowChannelAd each combine VIP status, the review list, App's launch count and
 * App's first-start time, each in its own order. The ad-hint dialog flag is kept separately in
 * SpTools.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.activitys.WelcomeActivity;
import com.bririvan.woodcalculator.activitys.adsplash.HuaweiAdSplashActivity;
import com.bririvan.woodcalculator.activitys.adsplash.ToutiaoSplashActivity;
import com.bririvan.woodcalculator.activitys.calculator.utils.CalculatorVersionUtils;
import com.bririvan.woodcalculator.ad.hw.HWBannerAd;
import com.bririvan.woodcalculator.ad.hw.HWInteractionAd;
import com.bririvan.woodcalculator.bean.AdConf;
import com.bririvan.woodcalculator.bean.AppChannel;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.tencent.mmkv.MMKV;

/**
 * 广告帮助类
 */
public class AdUtils {
    private static final String AD_CONFIGFILE = "ad_configfile_mmkv";
    /**
     * Opened once at class load and shared by every get/set helper below, so all keys live in this
     * single store.
     */
    private static final MMKV kv = MMKV.mmkvWithID(AD_CONFIGFILE);
    private static final String TAG = "AdUtils";
    // 当前渠道启动多少次后展示广告
    private static final String CURRENT_CHANNEL_SHOW_COUNT_KEY = "current_channel_show_count_key";

    // 当前渠道在安装后多少小时展示广告
    private static final String CURRENT_CHANNEL_SHOW_HOURS_KEY = "current_channel_show_hours_key";
    // 在哪些渠道的哪些版本需要隐藏广告
    private static final String HIDE_AD_CHANNEL_VERSIONS_KEY = "hide_ad_channel_versions_key";
    private static final String TOUTIAO_COUNT_KEY = "toutiao_count_key"; //投放量 头条广告
    private static final String TENCENT_COUNT_KEY = "tencent_count_key"; //投放量 腾讯广告


    public static String UMENG_CHANNEL_HUAWEI = "huawei";
    /**
     * Public and not final, so other code can change the value that jumpSplash and
     * isThisChannelNeedShowChannelAd compare the channel against.
     */
    public static String CHANNEL_HUAWEI = "huawei";

    /**
     * With both thresholds at 0, the launch-count check does not block a non-negative count. The
     * hours check then blocks only while no time at all has passed since first start.
     */
    private static final int DEF_SHOWCOUNT_COUNT = 0;// 默认启动几次后展示
    private static final int DEF_SHOWCOUNT_HOURS = 0;// 默认启动后多少小时
    private static final int DEF_TOUTIAO_COUNT = 1;// 默认头条投放量
    private static final int DEF_TENCENT_COUNT = 0;// 默认腾讯投放量
    public static final int AD_TYPE_TOUTIAO = 1; //广告类型 头条广告
    public static final int AD_TYPE_TENCENT = 2; //广告类型 腾讯广告

    public static String getUmengChannel(){
        return Utils.getUmengChannel();
    }

    public interface RefreshAdConfigCallBack{
        void done();
    }

    /**
     * 刷新广告配置 并保存
     */
    public static void refreshAdConfig(RefreshAdConfigCallBack callBack){
        // Asynchronous. callBack.done runs only after the cached values are written, on the error
        // path and the response path alike, so callers that need fresh settings must wait for it.
        OkHttpUtils.get()
                .addParams("app_name", "woodcalculator")
                .url("https://app.backend.example/fc_app/common/is_show_ad_fc")
                .build()
                .execute(new ObjCallBack<AdConf>(App.app,false,false) {

                    @Override
                    public void onError(HttpError e) {
                        // On error the previously cached values are overwritten with defaults, not
                        // kept. The empty hide list makes isThisVersionUnderReview return false.
                        setKVString(HIDE_AD_CHANNEL_VERSIONS_KEY,"");
                        setTouTiaoCount(DEF_TOUTIAO_COUNT);
                        setTencentCount(DEF_TENCENT_COUNT);
                        setCurrentChannelShowCount(DEF_SHOWCOUNT_COUNT);
                        setCurrentChannelShowHours(DEF_SHOWCOUNT_HOURS);
                        if (callBack != null){
                            callBack.done();
                        }
                    }
                    @Override
                    public void onResponse(AdConf adConf, int status, String msg) {
                        //保存广告配置到本地
                        if (adConf != null){
                            setKVString(HIDE_AD_CHANNEL_VERSIONS_KEY,adConf.hide_ad_channel_versions);
                            setTouTiaoCount(adConf.ad_toutiao_count);
                            setTencentCount(adConf.ad_tencent_count);
                            // Thresholds come only from the entry whose name equals the current
                            // channel. With no match, both are reset to their defaults.
                            AppChannel channel = getCurrentChannelInfo(adConf);
                            if (channel != null){
                                setCurrentChannelShowCount(channel.getShow_count());
                                setCurrentChannelShowHours(channel.getShow_hour());
                            }else{
                                setCurrentChannelShowCount(DEF_SHOWCOUNT_COUNT);
                                setCurrentChannelShowHours(DEF_SHOWCOUNT_HOURS);
                            }
                        }else{
                            setKVString(HIDE_AD_CHANNEL_VERSIONS_KEY,"");
                            setTouTiaoCount(DEF_TOUTIAO_COUNT);
                            setTencentCount(DEF_TENCENT_COUNT);
                            setCurrentChannelShowCount(DEF_SHOWCOUNT_COUNT);
                            setCurrentChannelShowHours(DEF_SHOWCOUNT_HOURS);
                        }
                        if (callBack != null){
                            callBack.done();
                        }
                    }
                });
    }

    /**
     * Scans hide_ad_channels in order and returns the first entry whose channel name equals the
     * current channel, skipping null entries. A null config, or a null or empty list, gives null.
     * E.g. with current channel "huawei" and entries [null, "abc", "huawei"], the third entry is
     * returned.
     */
    private static AppChannel getCurrentChannelInfo(AdConf adConf) {
        if (adConf != null){
            if (adConf.hide_ad_channels != null && adConf.hide_ad_channels.size() != 0){
                String currentChannel = getUmengChannel();
                for (int i = 0; i < adConf.hide_ad_channels.size(); i++) {
                    AppChannel appChannel = adConf.hide_ad_channels.get(i);
                    if (appChannel != null){
                        if (currentChannel.equals(appChannel.getChannel_name())){
                            Log.d(TAG,"currentchannel = " +currentChannel);
                            Log.d(TAG,"appchannel = " +appChannel.getChannel_name());
                            Log.d(TAG,"show_count = " +appChannel.getShow_count());
                            return appChannel;
                        }
                    }
                }
                return null;
            }else{
                return null;
            }
        }
        return null;
    }

    /**
     * Falls back to 1 for this count and 0 for the other when nothing has been stored yet.
     */
    public static int getTouTiaoCount(){
        return getKVInt(TOUTIAO_COUNT_KEY, DEF_TOUTIAO_COUNT);
    }

    public static int getTencentCount(){
        return getKVInt(TENCENT_COUNT_KEY, DEF_TENCENT_COUNT);
    }

    private static void setTouTiaoCount(int count){
        setKVInt(TOUTIAO_COUNT_KEY,count);
    }
    private static void setTencentCount(int count){
        setKVInt(TENCENT_COUNT_KEY,count);
    }

    private static void setCurrentChannelShowCount(int count){
        setKVInt(CURRENT_CHANNEL_SHOW_COUNT_KEY,count);
    }
    private static int getCurrentChannelShowCount(){
        return getKVInt(CURRENT_CHANNEL_SHOW_COUNT_KEY, DEF_SHOWCOUNT_COUNT);
    }

    private static void setCurrentChannelShowHours(int count){
        setKVInt(CURRENT_CHANNEL_SHOW_HOURS_KEY,count);
    }
    private static int getCurrentChannelShowHours(){
        return getKVInt(CURRENT_CHANNEL_SHOW_HOURS_KEY, DEF_SHOWCOUNT_HOURS);
    }


    /**
     * Checks in order: a VIP user, then the launch count, then install age, then the review list.
     * Any failing check returns false before the later ones run.
     */
    public static boolean isShowAd() {
        if (NewLoginUtils.isLogin() && NewLoginUtils.isVip()){
            return false; //登录用户 并且是会员 不需要显示广告
        }
        Log.d(TAG,"isShowAd 配置次数 = " + getCurrentChannelShowCount());
        Log.d(TAG,"isShowAd 启动次数 = " + App.getStartCount());
        if (App.getStartCount() < getCurrentChannelShowCount()){
            return false;
        }
        long time = System.currentTimeMillis() - App.getFirstStartTime();
        // E.g. a 2-hour threshold gives 7,200,000 ms. Exactly two hours after first start, time <=
        // show_ad_time still holds, so no ad is shown.
        long show_ad_time = 60 * 60 * 1000L * getCurrentChannelShowHours();
        Log.d(TAG,"isShowAd 小时数 = " + getCurrentChannelShowHours());
        Log.d(TAG,"isShowAd 第一次启动时间 = " + App.getFirstStartTime());
        Log.d(TAG,"isShowAd 小时时间 show_ad_time = " + show_ad_time);
        Log.d(TAG,"isShowAd 距离第一次启动时间 time = " + time);
        if (time <= show_ad_time){ //安装时间对限制
            return false;
        }

        Log.d(TAG,"isShowAd isThisVersionUnderReview ====");
        boolean underReview = isThisVersionUnderReview();
        //渠道版本审核中 不需要显示广告
        return !underReview;
    }

    /**
     * Returns true when the stored list contains "##<channel>V1.7.9##", for example
     * "##huaweiV1.7.9##". The version part is UpdateManager.VERSION_NAME. An empty or absent list
     * means not under review.
     */
    public static boolean isThisVersionUnderReview(){
        String hide_ad_channel_versions_conf = getKVString(HIDE_AD_CHANNEL_VERSIONS_KEY,"");
        Log.d(TAG,"isShowAd hide_ad_channel_versions_conf = " + hide_ad_channel_versions_conf);
        if (TextUtils.isEmpty(hide_ad_channel_versions_conf)){
            return false;
        }
        String currentChannel = getUmengChannel();
        // Builds e.g. "##abcV2.0##" for channel "abc" and version 2.0. Because contains is a
        // substring match, the trailing "##" keeps this from matching inside "##abcV2.0.1##".
        String current_channel_versions = String.format("##%sV%s##",currentChannel,UpdateManager.VERSION_NAME);
        Log.d(TAG,"isShowAd current_channel_versions = " + current_channel_versions);
        if (hide_ad_channel_versions_conf.contains(current_channel_versions)){
            //当前渠道的版本属于不需要显示广告的版本
            Log.d(TAG,"isShowAd contains true");
            return true;
        }
        Log.d(TAG,"isShowAd !!!!contains false");
        return false;
    }

    /**
     * 保存K-V
     *
     * @param key
     * @param value
     */
    public static void setKVString(String key, String value) {
        kv.encode(key, value);
    }



    /**
     * Returns defaultValue when the key has no stored value.
     */
    public static String getKVString(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    /**
     * 保存K-V
     *
     * @param key
     * @param value
     */
    public static void setKVInt(String key, int value) {
        kv.encode(key, value);
    }

    /**
     * 获取value int值
     *
     * @param key
     * @param defaultValue
     */
    public static int getKVInt(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    /**
     * 根据渠道和版本以及广告配置判断跳转开屏广告页或者主页
     */
    public static void jumpSplash(WelcomeActivity activity) {
        Log.d("guanggao","checkCreateAd start ....");
        if (NewLoginUtils.isLogin() && NewLoginUtils.isVip()) {
            jumpToMain(activity); //登录用户 并且是会员 不需要显示广告
            return;
        }

        boolean underReview = isThisVersionUnderReview();
        //渠道版本审核中 不需要显示广告
        if (underReview) {
            jumpToMain(activity);
            return;
        }

        //根据启动次数判断是否需要广告
        if (App.getStartCount() < getCurrentChannelShowCount()){//启动次数对限制
            if (CHANNEL_HUAWEI.equals(getUmengChannel())){
                jumpToHuaweiSplash(activity);
            }else{
                jumpToMain(activity);
            }
            return;
        }
        long time = System.currentTimeMillis() - App.getFirstStartTime();
        long show_ad_time = 60 * 60 * 1000L * getCurrentChannelShowHours();

        Log.d(TAG,"isShowAd 小时数 = " + getCurrentChannelShowHours());
        Log.d(TAG,"isShowAd 第一次启动时间 = " + App.getFirstStartTime());
        Log.d(TAG,"isShowAd 小时时间 show_ad_time = " + show_ad_time);
        Log.d(TAG,"isShowAd 距离第一次启动时间 time = " + time);

        // Uses the same millisecond conversion as isShowAd. Equality counts as not yet old enough.
        if (time <= show_ad_time){ //安装时间对限制
            if (CHANNEL_HUAWEI.equals(getUmengChannel())){
                jumpToHuaweiSplash(activity);
            }else{
                jumpToMain(activity); //不显示广告 直接跳过
            }
        }else{
            jumpToTTSplash(activity); //需要广告 则进入广告页
        }
    }

    /**
     * Finishing after startActivity removes the welcome screen from the back stack, so Back does
     * not return to it.
     */
    private static void jumpToTTSplash(WelcomeActivity activity) {
        Intent intent = new Intent(activity, ToutiaoSplashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
    private static void jumpToHuaweiSplash(WelcomeActivity activity) {
        Intent intent = new Intent(activity, HuaweiAdSplashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Hands off to CalculatorVersionUtils for the home screen, then finishes the welcome activity
     * like the splash jumps.
     */
    public static void jumpToMain(WelcomeActivity activity){
        CalculatorVersionUtils.startHomeCalculator(activity);
        activity.finish();
    }

    public interface JumpAndCheckAdCallBack{
        void done();
    }

    /**
     * 跳转并检查当前渠道 是否展示广告提示
     * @param activity
     * @param callBack
     */
    private static void jumpAndCheckAd(WelcomeActivity activity,JumpAndCheckAdCallBack callBack) {

        // callBack.done runs either after the hint dialog reports done or immediately. The dialog
        // appears while the SpTools flag is true, which is its default until
        // setShowAdHintDialog(false) is called.
        if (needShowAdHintDialog()){
            DialogUtil.showAdHintMsgDialog(activity, new DialogUtil.AdMsgDialogCallback() {
                @Override
                public void done() {
                    if (callBack != null){
                        callBack.done();
                    }
                }
            });
        }else{
            if (callBack != null){
                callBack.done();
            }
        }
    }

    public interface ChannelAdCallback {
        void needShowAd();
    }

    /**
     * 检查当前渠道创建主界面互动广告
     */
    public static void checkCreateMainInteractionAd(final Activity activity) {
        // The Huawei interstitial is built and loaded only if isThisChannelNeedShowChannelAd
        // invokes the callback.
        isThisChannelNeedShowChannelAd(new ChannelAdCallback() {
            @Override
            public void needShowAd() {
                HWInteractionAd huaweiAd = new HWInteractionAd(activity,"f47uss85bc");
                huaweiAd.loadAdAndShow();
            }
        });
    }

    /**
     * 检查当前渠道创建主界面横幅贴片广告
     */
    public static void checkCreateMainBannerAd(final Activity activity, final FrameLayout fl_ad_content) {
        isThisChannelNeedShowChannelAd(new ChannelAdCallback() {
            @Override
            public void needShowAd() {
                HWBannerAd hwBannerAd = new HWBannerAd(activity,"p9odxdvqbk",fl_ad_content);
                hwBannerAd.loadBannerAd();
            }
        });
    }

    /**
     * Synchronous. The callback either runs on the caller's thread or not at all. VIP users,
     * versions under review and any channel other than huawei return before the timing checks.
     */
    private static void isThisChannelNeedShowChannelAd(final ChannelAdCallback callback) {
        Log.d(TAG,"checkCreateAd start ....");
        if (NewLoginUtils.isLogin() && NewLoginUtils.isVip()) {
            Log.d(TAG,"checkCreateAd vip return null ....");
            return; //登录用户 并且是会员 不需要显示广告
        }
        boolean underReview = isThisVersionUnderReview();
        if (underReview) { //渠道版本审核中 不需要显示广告
            Log.d(TAG,"checkCreateAd UnderReview return null ....");
            return;
        }

        if (!CHANNEL_HUAWEI.equals(getUmengChannel())){
            Log.d(TAG,"checkCreateAd 不是是华为渠道 return！");
            return;
        }
        Log.d(TAG,"checkCreateAd 是华为渠道");
        long currentTime = System.currentTimeMillis();
        long space_time = currentTime - App.getFirstStartTime();
        long show_ad_time = 60 * 60 * 1000L * getCurrentChannelShowHours();
        Log.d(TAG,"checkCreateAd 小时数 = " + getCurrentChannelShowHours());
        Log.d(TAG,"checkCreateAd 当前时间 = " + currentTime);
        Log.d(TAG,"checkCreateAd 第一次启动时间 = " + App.getFirstStartTime());
        Log.d(TAG,"checkCreateAd 配置限制的小时时间 show_ad_time = " + show_ad_time);
        Log.d(TAG,"checkCreateAd 距离第一次启动时间 space_time = " + space_time);
        int startCount = App.getStartCount();
        int configCount = getCurrentChannelShowCount();
        Log.d(TAG,"checkCreateAd 启动次数 startCount = " + startCount);
        Log.d(TAG,"checkCreateAd 配置次数 configCount = " + configCount);
        // When the launch count is below the configured count, the callback fires regardless of
        // elapsed time. Otherwise it fires only while elapsed time is at most the hours threshold.
        // E.g. with count 5, 7 launches and 24 hours, it fires at 10 hours elapsed but not at 30.
        if (startCount < configCount) { //启动次数对限制
            if (callback != null) {
                callback.needShowAd();
            }
        } else {
            if (space_time > show_ad_time) { //安装时间对限制
                return;
            }
            if (callback != null) {
                callback.needShowAd();
            }
        }
    }

    /**
     * 获取是否需要显示广告提示文案的dialog
     * @return
     */
    public static boolean needShowAdHintDialog() {
        // Defaults to true when the flag has never been stored, so the hint dialog shows until it
        // is turned off.
        return SpTools.getBoolean("needShowAdHintDialog", true);
    }

    /**
     * 设置是否需要显示广告提示文案的dialog
     */
    public static void setShowAdHintDialog(boolean show) {
        SpTools.setBoolean("needShowAdHintDialog", show);
    }
}
