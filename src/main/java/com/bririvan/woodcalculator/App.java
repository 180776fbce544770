package com.bririvan.woodcalculator;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.bririvan.woodcalculator.cache.SystemConfig;
import com.bririvan.woodcalculator.greendao.dbupdate.UpgradeHelper;
import com.bririvan.woodcalculator.greendao.gen.DaoMaster;
import com.bririvan.woodcalculator.greendao.gen.DaoSession;
import com.bririvan.woodcalculator.util.SpTools;

public class App extends Application {
    private static final String START_COUNT_KEY = "app_start_count";
    private static final String FIRST_START_TIME_KEY = "app_first_start_time";
    private static final String DB_NAME = "wood_calculator.db";

    public static App app;
    public static Handler handler;

    private static int screenWidth;
    private static int screenHeight;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        handler = new Handler(Looper.getMainLooper());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        if (getFirstStartTime() == 0) {
            SpTools.setLong(FIRST_START_TIME_KEY, System.currentTimeMillis());
        }
        SpTools.setInt(START_COUNT_KEY, getStartCount() + 1);
        UpgradeHelper helper = new UpgradeHelper(this, DB_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        SystemConfig.initConfig();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Initialises the SDKs that may only start after the user accepted the agreement.
     */
    public static void initApp() {
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getStartCount() {
        return SpTools.getInt(START_COUNT_KEY, 0);
    }

    public static long getFirstStartTime() {
        return SpTools.getLong(FIRST_START_TIME_KEY, 0);
    }
}
