/*
 * Static helpers around the Android platform: testing whether a package is installed and launching
 * its entry activity, measuring the shorter screen side, reading this app's version name,
 * inserting a calendar account and producing a device identifier. launchApp depends on
 * isPackageInstalled. getDeviceUniqueId falls back to getDeviceInfoCode when the phone-state
 * permission is missing, when the telephony service is absent, or when anything throws. Several
 * methods catch exceptions and return a default value instead of propagating them.
 */
package com.zallavik.corelib.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.TimeZone;

public class AppUtil {

    /**
     * 查询手机内是否安装了指定包名的应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so the catch
            // below is the normal "not installed" path. Flags 0 asks for no extra data.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {//说明安装了
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }


    /**
     * 打开指定包名的应用
     *
     * @param activity      控制器
     * @param pkgName       要打开的应用包名
     * @param activityName  要打开的应用入口Activity类名
     * @param appNotInstall 没安装时弹吐丝显示的名字
     */
    public static void launchApp(FragmentActivity activity, String pkgName, String activityName, String appNotInstall) {
        // TextUtil.isNotEmpty is negated, so a null activity or an empty package or activity name
        // makes the method return silently.
        if (activity == null || !TextUtil.isNotEmpty(pkgName) || !TextUtil.isNotEmpty(activityName))
            return;
        // Any exception in this block is swallowed, for example ActivityNotFoundException from
        // startActivity when activityName is not a launchable activity of that package, so the
        // call then has no visible effect.
        try {

            // An installed package gets an explicit MAIN/LAUNCHER intent aimed at the exact
            // component. NEW_TASK lets the other app run in its own task rather than in this
            // activity's task.
            if (isPackageInstalled(activity, pkgName)) {
                Intent intent = new Intent();
                ComponentName cn = new ComponentName(pkgName, activityName);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cn);
                activity.startActivity(intent);
            } else {
                // A package that is not installed shows a toast saying so only when appNotInstall
                // is non-empty. For example, appNotInstall "Foo" puts Foo in place of %s.
                if (TextUtil.isNotEmpty(appNotInstall)) {
                    String message = String.format("您未安装%s", appNotInstall);
                    ToastUtil.getInstance(activity).show(message);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The same check as isPackageInstalled, applied to one fixed package name.
     */
    public static boolean isTaobaoInstalled(Activity activity) {
        return isPackageInstalled(activity, "com.taobao.taobao");
    }


    /**
     * Returns min(widthPixels, heightPixels), so the result does not depend on orientation:
     * 1080x1920 and 1920x1080 both give 1080. If anything throws, it returns 0.
     */
    public static int getSmallerScreenSide(Context context) {
        int w = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            if (screenWidth > screenHeight) {
                w = screenHeight;
            } else {
                w = screenWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w;
    }

    /**
     * Builds a 15-character digit string: the prefix "35" followed by one digit for each of the 13
     * Build fields, each digit being that field's length modulo 10. For example, a MODEL of 7
     * characters contributes 7 and a BRAND of 12 characters contributes 2. Two devices whose
     * fields have the same lengths get the same code.
     */
    public static String getDeviceInfoCode() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("35").append(Build.BOARD.length() % 10).append(Build.BRAND.length() % 10)
                .append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10).append(Build.DISPLAY.length() % 10)
                .append(Build.HOST.length() % 10).append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10)
                .append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10).append(Build.TAGS.length() % 10)
                .append(Build.TYPE.length() % 10).append(Build.USER.length() % 10);  //13 位
        return buffer.toString();
    }

    /**
     * Returns this app's own versionName, or "" if the lookup throws.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Inserts one calendar row into the calendar provider on each call; nothing checks for an
     * existing row. The insert is not inside a try, so any exception from the provider reaches the
     * caller.
     */
    public static void addCalendarAccount(Context context) {

        // The calendar's time zone is the device default at the time of the call.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "sample");

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "sample.example");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "sample");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -9206951);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "sample.example");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        // The calendar provider accepts writes to Calendars only from callers marked as a sync
        // adapter. That mark requires CALLER_IS_SYNCADAPTER plus ACCOUNT_NAME and ACCOUNT_TYPE on
        // the URI, which is why these repeat the values in the ContentValues.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "sample.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange")
                .build();
        context.getContentResolver().insert(calendarUri, value);

    }

    /**
     * Returns TelephonyManager.getDeviceId() only when this package holds READ_PHONE_STATE and the
     * service exists. Every other case, including any exception, returns getDeviceInfoCode().
     */
    public static String getDeviceUniqueId(Context context) {
        String uniqueId = null;
        try {
            boolean result = context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Activity.TELEPHONY_SERVICE);
            if (tm != null) {
                if (result)
                    uniqueId = tm.getDeviceId();
                else
                    uniqueId = getDeviceInfoCode();
            } else {
                uniqueId = getDeviceInfoCode();
            }
        } catch (Exception e) {
            uniqueId = getDeviceInfoCode();
        }
        return uniqueId;
    }

}
