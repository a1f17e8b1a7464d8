/*
 * Creates the WeChat entry activity under its manifest alias name and feeds it two callbacks. A
 * message request must start SplashActivity, and a show request whose media object is a
 * WXAppExtendObject must toast the refusal text.
 */
package com.zallavik.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallavik.AppHost;
import com.zallavik.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

/** A29: WeChat calls back into wxapi.WXEntryActivity (the manifest's alias of AbsWXEntryActivity). */
@RunWith(RobolectricTestRunner.class)
public class AbsWXEntryActivityTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void messageRelaunchesTheAppAndRefusalIsShown() {
        // The intent names the alias component; only create() runs, so the callbacks are called on
        // an activity that was never resumed.
        AbsWXEntryActivity wx = Robolectric.buildActivity(AbsWXEntryActivity.class,
                new Intent().setClassName(AppHost.app(), "com.zallavik.wxapi.WXEntryActivity")).create().get();
        WXMediaMessage msg = new WXMediaMessage();
        wx.onGetMessageFromWXReq(msg);
        assertEquals(SplashActivity.class.getName(), AppHost.nextActivity().getComponent().getClassName());
        // The same message is reused; only its media object differs between the two calls.
        msg.mediaObject = new WXAppExtendObject();
        wx.onShowMessageFromWXReq(msg);
        assertEquals("微信授权被拒绝", ShadowToast.getTextOfLatestToast());
    }
}
