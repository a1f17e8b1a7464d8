/*
 * Process-wide holder of app facts and user state, backed by PreferencesUtils. Creating the single
 * instance reads the stored flags, then package info, then screen size. That order matters because
 * loadAppInfo compares the stored old version code with the current one to set firstLaunch and
 * updateApp, and then overwrites it. Setters update the field and persist the value in the same
 * call. Login state, the secret and the ad and config data exist only in preferences and are read
 * again on each get.
 */
package com.zallavik.corelib.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.zallavik.corelib.base.BaseApplication;

import java.util.LinkedHashSet;

public class Session {
    private static Session instance;

    private PreferencesUtils preferences;


    private Session() {
        synchronized (this) {
            preferences = new PreferencesUtils();
            initialize();
        }
    }

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    private void initialize() {
        loadStoredFlags();
        loadAppInfo();
        loadScreenSize();
    }

    private void loadAppInfo() {
        PackageManager pkgManager = BaseApplication.getInstance().getPackageManager();
        try {
            //版本信息
            PackageInfo pkgInfo = pkgManager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            // appVersionCode has to be set before the comparisons below read it.
            setAppVersionCode(pkgInfo.versionCode);
            // With no stored code (0), this is a first launch. Stored 41 with installed 42 clears
            // firstLaunch and sets updateApp. Equal codes change neither flag, so whatever was
            // stored stays.
            if (oldVersionCode <= 0) {
                setFirstLaunch(true);
            } else if (appVersionCode > oldVersionCode) {
                setFirstLaunch(false);
                setUpdateApp(true);
            }
            // Storing the current code means the next process start sees equal codes and leaves
            // both stored flags as they are.
            setOldVersionCode(appVersionCode);
            setAppVersionName(pkgInfo.versionName);
            // For example, versionName "1.2.0" on Android 9 gives "sample/1.2.0(Android;Android
            // 9;Scale/2.00)". The scale part is fixed text, not the device density.
            setUserAgent("sample/" + pkgInfo.versionName + "(Android;Android " + Build.VERSION.RELEASE + ";Scale/2.00)");

            // AppLabel
            ApplicationInfo applicationInfo;

            applicationInfo = pkgManager.getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);

            appLabel = String.valueOf(applicationInfo.loadLabel(pkgManager));

            // PackageName
            packageName = BaseApplication.getInstance().getPackageName();


        } catch (PackageManager.NameNotFoundException e) {
            // If a lookup throws, every assignment after it is skipped, leaving those fields null
            // or as they were.
            e.printStackTrace();
        }
    }

    private void loadStoredFlags() {
        // Defaults when nothing is stored: old code 0, firstLaunch true and updateApp false.
        oldVersionCode = preferences.getInt(PrefKeys.PREF_APP_OLD_VERSION_CODE, 0);
        firstLaunch = preferences.getBoolean(PrefKeys.PREF_APP_FIRST_LAUNCH, true);
        updateApp = preferences.getBoolean(PrefKeys.PREF_APP_UPDATE_APP, false);
    }

    /**
     * Stores the shorter side as screenWidth and the longer side as screenHeight. A landscape
     * 1920x1080 therefore becomes width 1080 and height 1920, whatever the orientation at startup.
     */
    private void loadScreenSize() {
        try {
            DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            if (screenWidth > screenHeight) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only loadAppInfo advances the stored old version code.
     */
    private void setOldVersionCode(int code) {
        oldVersionCode = code;
        preferences.putInt(PrefKeys.PREF_APP_OLD_VERSION_CODE, code);
    }

    private int screenWidth;
    private int screenHeight;
    private String appVersionName;
    private String appLabel;
    private int appVersionCode;
    private int oldVersionCode;
    private String userAgent;
    private String packageName;
    // 首次启动
    private boolean firstLaunch;
    // 已升级更新版本
    private boolean updateApp;
    /**
     * Refreshed from preferences on every getSearchHistory call.
     */
    private LinkedHashSet<String> searchHistory;


    /**
     * Each setter below persists its value at once through a synchronous commit.
     */
    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        preferences.putInt(PrefKeys.PREF_APP_VERSION_CODE, appVersionCode);
    }

    public void setAppVersionName(String versionName) {
        this.appVersionName = versionName;
        preferences.putString(PrefKeys.PREF_APP_VERSION_NAME, versionName);
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        preferences.putString(PrefKeys.PREF_USER_AGENT, userAgent);
    }

    public String getUserAgent() {
        return userAgent;
    }


    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
        preferences.putBoolean(PrefKeys.PREF_APP_FIRST_LAUNCH, firstLaunch);
    }

    public void setUpdateApp(boolean updateApp) {
        this.updateApp = updateApp;
        preferences.putBoolean(PrefKeys.PREF_APP_UPDATE_APP, updateApp);
    }

    /**
     * Reads from storage each time instead of returning the cached field, so the result matches
     * the last stored value.
     */
    public LinkedHashSet<String> getSearchHistory() {
        searchHistory = preferences.getStringSet(PrefKeys.PREF_SEARCH_HISTORY);
        return searchHistory;
    }

    /**
     * A null set updates the field but leaves the stored history unchanged; an empty set clears
     * it.
     */
    public void setSearchHistory(LinkedHashSet<String> searchHistory) {
        this.searchHistory = searchHistory;
        preferences.putStringSet(PrefKeys.PREF_SEARCH_HISTORY, searchHistory);
    }

    public void setSecret(String secret) {
        preferences.putString(PrefKeys.PREF_SECRET, secret);
    }

    public String getSecret() {
        return preferences.getString(PrefKeys.PREF_SECRET, "");
    }

    public void setLogin(boolean login) {
        preferences.putBoolean(PrefKeys.PREF_IS_LOGIN, login);
    }

    /**
     * Counts as logged in only when the flag is true and a non-empty secret is stored, so
     * setLogin(true) alone is not enough.
     */
    public boolean isLoggedIn() {
        boolean isLogin = preferences.getBoolean(PrefKeys.PREF_IS_LOGIN, false);
        String secret = preferences.getString(PrefKeys.PREF_SECRET, "");
        return isLogin && TextUtil.isNotEmpty(secret);
    }

    public void setFullScreenData(String jsonString) {
        preferences.putString(PrefKeys.PREF_FULL_SCREEN_DATA, jsonString);
    }

    public String getFullScreenData() {
        return preferences.getString(PrefKeys.PREF_FULL_SCREEN_DATA, "");
    }

    public void setPopUpAdData(String jsonString) {
        preferences.putString(PrefKeys.PREF_POP_UP_AD_DATA, jsonString);
    }

    public void setSysConfig(String jsonString) {
        preferences.putString(PrefKeys.PREF_SYS_CONFIG, jsonString);
    }

    public void setLoginAdUrl(String url) {
        preferences.putString(PrefKeys.PREF_LOGIN_AD_URL, url);
    }

    public String getLoginAdUrl() {
        return preferences.getString(PrefKeys.PREF_LOGIN_AD_URL, "");
    }

    public void setSslConfig(boolean isForce) {
        preferences.putBoolean(PrefKeys.PREF_SSL_CONFIG, isForce);
    }

    public boolean isSslConfig() {
        return preferences.getBoolean(PrefKeys.PREF_SSL_CONFIG, false);
    }

    /**
     * Code refers to these constant names, not to the strings. Changing a string leaves values
     * saved under the old key unreadable.
     */
    private static class PrefKeys {
        public static final String PREF_APP_OLD_VERSION_CODE = "pref.app.old.version.code";
        public static final String PREF_APP_VERSION_CODE = "app_version_code";
        public static final String PREF_APP_VERSION_NAME = "app_version_name";
        public static final String PREF_USER_AGENT = "user_agent";
        public static final String PREF_APP_FIRST_LAUNCH = "first_launch";
        public static final String PREF_APP_UPDATE_APP = "update_app";
        public static final String PREF_SEARCH_HISTORY = "search_history";
        public static final String PREF_SECRET = "qems_secret";
        public static final String PREF_IS_LOGIN = "is_login";
        public static final String PREF_FULL_SCREEN_DATA = "full_screen_data";
        public static final String PREF_POP_UP_AD_DATA = "pop_up_ad_data";
        public static final String PREF_SYS_CONFIG = "sys_config";
        public static final String PREF_LOGIN_AD_URL = "login_ad_url";
        public static final String PREF_SSL_CONFIG = "ssl_config";


    }
}
