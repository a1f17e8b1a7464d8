/*
 * Sets the upgrade dialog's icons and allowed pages on Beta's static fields, then starts Bugly
 * with the app id and a strategy that carries the channel.
 */
package com.zallavik.bugly;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;

/**
 * 腾讯Bugly：异常上报与应用升级.
 */
public class BuglyUtil {

    /**
     * canShowUpgradeActs为允许弹出升级对话框的页面.
     */
    public static void initBugly(Context context, int largeIconRes, int smallIconRes, int defaultBannerRes,
                                 ArrayList<Class> canShowUpgradeActs, String appId, String channel) {
        Beta.largeIconId = largeIconRes;
        Beta.smallIconId = smallIconRes;
        Beta.defaultBannerId = defaultBannerRes;
        // A null list throws NullPointerException here, before anything is passed to Bugly.init.
        for (Class act : canShowUpgradeActs) {
            Beta.canShowUpgradeActs.add(act);
        }
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(channel);
        // false is passed as Bugly.init's debug flag; appId and channel are passed unchecked.
        Bugly.init(context, appId, false, strategy);
    }
}
