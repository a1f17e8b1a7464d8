/*
 * Posts status-bar notifications and decides for each one whether it may vibrate. One instance,
 * created on the first getInstance call, keeps the NotificationManager, the quiet-period bounds
 * and the time of the last vibrating notification across calls. showNotification works out the
 * current minute of the day and checks it against the quiet period and the 1.5 second spacing. It
 * then builds a notification that opens the given intent when tapped.
 */
package com.zallavik.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zallavik.R;
import com.zallavik.corelib.util.AppUtil;

import java.util.Calendar;

/**
 * 功能：信息通知管理
 */

public class NotificationUtil {
    private final String TAG = "NotificationUtil";
    private static NotificationUtil instance;
    private Context context;
    private long lastNotifyTime = 0;
    private NotificationManager notificationManager;

    int quietStartHour = 22;
    int quietStartMinute = 0;
    int quietEndHour = 8;
    int quietEndMinute = 0;


    /**
     * Quiet-period bounds, in minutes since midnight. They start at 0, so the first
     * showNotification sets them to the default 22:00 to 08:00, that is 1320 and 480.
     */
    long quietStart;
    long quietEnd;

    private NotificationUtil(Context context){
        this.context = context;
        //获得支持通知管理功能的管理类
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 获取通知工具类单例
     */
    public static NotificationUtil getInstance(Context context){
        // Created once; later calls return the same instance and ignore their context argument.
        if(instance == null){
            instance = new NotificationUtil(context);
        }
        return instance;
    }

    /**
     * 显示一个标准的通知
     * @param ticker：状态栏提示文字,
     * @param contentTitle:内容标题,
     * @param notificationId：通知ID,
     * @param intent：点击通知对应跳转的界面
     */
    public void showNotification(String ticker, String contentTitle, int notificationId, Intent intent){
        try {
            boolean needVibrate = true;
            PendingIntent pi;
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);

            // Minute of the day, from 0 to 1439; 23:30 gives 23 * 60 + 30 = 1410. With the default
            // bounds, 1410 is quiet because 1410 >= 1320, and 07:00 (420) is quiet because 420 <
            // 480. Noon (720) is not quiet.
            int currentTime = currentHour * 60 + currentMinute;

            //如果没有设置免打扰时间，那么设置一个默认时间段为－－22点-次日8点为免打扰时间段
            if ((quietStart == 0 && quietEnd == 0)||(quietStart == quietEnd)) {
                quietStartHour = 22;
                quietStartMinute = 0;
                quietEndHour = 8;
                quietEndMinute = 0;
                quietStart = quietStartHour * 60 + quietStartMinute;
                quietEnd = quietEndHour * 60 + quietEndMinute;
            }

            //免打扰时间段内不振动，时间段可跨零点(如22点-次日8点)
            boolean quiet = quietStart > quietEnd
                    ? currentTime >= quietStart || currentTime < quietEnd
                    : currentTime >= quietStart && currentTime < quietEnd;
            //两次通知间隔不超过1.5秒时不振动
            if (quiet || (lastNotifyTime != 0
                    && System.currentTimeMillis() - lastNotifyTime <= 1500)) {
                // In the quiet period, or within 1.5 s of the last vibrating notification, the new
                // one does not vibrate. lastNotifyTime changes only when vibration happens, so in
                // a burst the 1.5 s count starts from the first notification.
                needVibrate = false;
            } else {
                lastNotifyTime = System.currentTimeMillis();
            }

            //点击通知跳转
            pi = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            //判断系统版本不同，设置不同的样式
            if (Build.VERSION.SDK_INT >= 21) {//适配
                // On API 21 and above, the small icon is the launcher icon tinted with
                // common_main_color, and a large icon is added. Below API 21 the icon resource is
                // used instead.
                builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(context.getResources().getColor(R.color.common_main_color));//API 21以上设置状态栏图标
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon));//API 21以上设置大图标
            } else if (Build.VERSION.SDK_INT >= 14) {//适配
                if(AppUtil.getSmallerScreenSide(context) == 720){
                    builder.setSmallIcon(R.mipmap.icon);
                }else{
                    builder.setSmallIcon(R.mipmap.icon);
                }
            } else {//低版本的手机设置小图标
                builder.setSmallIcon(R.mipmap.icon);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon));
            }

            // 设置悬浮灯颜色和闪烁时间
            builder.setLights(Color.BLUE, 100, 300)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(contentTitle)
                    .setTicker(ticker)
                    .setContentText(ticker);

            // Tapping opens pi, and auto-cancel removes the notification once it is tapped.
            builder.setContentIntent(pi);
            builder.setAutoCancel(true);

            //振动
            if (needVibrate) {
                // Vibration timings in milliseconds, alternating off and on: wait 100, vibrate
                // 300, pause 500, vibrate 300.
                long[] pattern = new long[]{100, 300, 500, 300};
                builder.setVibrate(pattern);
            }

            Notification notification = builder.build();
            // Posting with an id that is already on screen replaces that notification instead of
            // adding another. The same id is the PendingIntent request code, so with
            // FLAG_UPDATE_CURRENT a tap opens the newest intent.
            notificationManager.notify(notificationId, notification);

        } catch (Exception e) {
        }
    }
}
