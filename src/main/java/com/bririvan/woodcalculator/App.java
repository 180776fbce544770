/*
 * Starts the app process: it records the first-launch time and a launch counter, initialises MMKV,
 * installs the shared HTTP client, opens the greenDAO session and then calls
 * SystemConfig.initConfig. The HTTP client keeps cookies as one name=value string in SpTools. A
 * system property can point backend paths at a different base URL. Static getters expose the
 * database session, screen size and launch statistics. initApp starts the ad and analytics SDKs
 * separately, from outside onCreate.
 */
package com.bririvan.woodcalculator;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.ad.toutiao.TTAdManagerHolder;

import com.bririvan.woodcalculator.cache.SystemConfig;
import com.bririvan.woodcalculator.greendao.dbupdate.UpgradeHelper;
import com.bririvan.woodcalculator.greendao.gen.DaoMaster;
import com.bririvan.woodcalculator.greendao.gen.DaoSession;
import com.bririvan.woodcalculator.util.SpTools;
import com.bririvan.woodcalculator.util.Utils;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class App extends Application {
    private static final String START_COUNT_KEY = "app_start_count";
    private static final String FIRST_START_TIME_KEY = "app_first_start_time";
    private static final String DB_NAME = "wood_calculator.db";
    private static final String COOKIES_KEY = "fc_cookies_key";
    private static final String UMENG_APP_KEY = "umeng_app_key";
    /** System property: the base URL (e.g. http://127.0.0.1:8090) that takes every /fc_app/ request instead of its host. */
    private static final String FC_SERVER_PROPERTY = "fc.server";

    /**
     * Set in onCreate and null before it, like handler below.
     */
    public static App app;
    public static Handler handler;

    private static int screenWidth;
    private static int screenHeight;
    /**
     * Null until onCreate opens the database, so any DAO access must happen after application
     * start.
     */
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        handler = new Handler(Looper.getMainLooper());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Only the very first launch stores a time. Afterwards getFirstStartTime is nonzero and
        // the value never changes.
        if (getFirstStartTime() == 0) {
            SpTools.setLong(FIRST_START_TIME_KEY, System.currentTimeMillis());
        }
        // Counts launches: the first start stores 1, the second stores 2.
        SpTools.setInt(START_COUNT_KEY, getStartCount() + 1);
        MMKV.initialize(this);
        // Must run before any RequestCall calls getCall. Otherwise getInstance would create a
        // default client without these timeouts, cookies or the backend redirect.
        OkHttpUtils.initClient(createHttpClient());
        UpgradeHelper helper = new UpgradeHelper(this, DB_NAME, null);
        // Opening the writable database here means the session is ready before any screen asks for
        // a DAO.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        SystemConfig.initConfig();
    }

    /**
     * The backend's session cookie is kept in SpTools, so it outlives the process.
     */
    private static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Every request, from either builder, passes through toFcServer before it
                        // goes out.
                        return chain.proceed(toFcServer(chain.request()));
                    }
                })
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Merges by cookie name: a new value replaces the stored one and other
                        // stored cookies are kept. Domain, path and expiry are not kept.
                        Map<String, String> stored = loadCookies();
                        for (Cookie cookie : cookies) {
                            stored.put(cookie.name(), cookie.value());
                        }
                        StringBuilder sb = new StringBuilder();
                        for (Map.Entry<String, String> e : stored.entrySet()) {
                            // For example, stored a=1 plus a response cookie b=2 is written back
                            // as "a=1; b=2".
                            sb.append(sb.length() == 0 ? "" : "; ").append(e.getKey()).append('=').append(e.getValue());
                        }
                        SpTools.setString(COOKIES_KEY, sb.toString());
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = new ArrayList<>();
                        for (Map.Entry<String, String> e : loadCookies().entrySet()) {
                            // Every stored cookie is sent to whichever host is being requested,
                            // because its domain is set to that request's own host.
                            cookies.add(new Cookie.Builder().name(e.getKey()).value(e.getValue()).domain(url.host()).build());
                        }
                        return cookies;
                    }
                })
                .build();
    }

    private static Map<String, String> loadCookies() {
        Map<String, String> cookies = new LinkedHashMap<>();
        // A piece with no '=' or starting with '=' is skipped. Only the first '=' splits, so a
        // value may itself contain '='.
        for (String pair : SpTools.getString(COOKIES_KEY, "").split("; ")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return cookies;
    }

    /**
     * With the fc.server setting, a request to the backend (/fc_app/...) goes to that base instead.
     */
    private static Request toFcServer(Request request) {
        // Read on every request, so setting or clearing the property takes effect without
        // rebuilding the client.
        String server = System.getProperty(FC_SERVER_PROPERTY);
        HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        // A missing or unparsable property, or a path outside /fc_app/, leaves the request as it
        // was.
        if (base == null || !request.url().encodedPath().startsWith("/fc_app/")) {
            return request;
        }
        // Only the scheme, host and port come from the base. The original path, query and headers
        // are kept, and any path in the base is ignored.
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return request.newBuilder().url(url).build();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Initialises the SDKs that may only start after the user accepted the agreement.
     */
    public static void initApp() {
        // Uses the static app field, so this only works after onCreate has run.
        TTAdManagerHolder.init(app);
        UMConfigure.init(app, UMENG_APP_KEY, Utils.getUmengChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Returns 0 until onCreate has stored a count.
     */
    public static int getStartCount() {
        return SpTools.getInt(START_COUNT_KEY, 0);
    }

    public static long getFirstStartTime() {
        return SpTools.getLong(FIRST_START_TIME_KEY, 0);
    }
}
