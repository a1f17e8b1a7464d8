/*
 * Drives MainActivity through AppHost's helpers. Each test first fixes the shared Session state,
 * then launches through main(), which waits for the home tab's content. Tests that click something
 * needing login call logIn next, with the request code the app should have used. The login result
 * is handed back to the main screen, which must then open the pending target. ShopServer's records
 * show what the app posted, and Robolectric shadows show notifications and view state after a push
 * is delivered.
 */
package com.zallavik.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.R;
import com.zallavik.account.ui.LoginActivity;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.view.BottomBar;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import shop.ShopServer;

/** The main screen's parts: config and pop-up ad services, login resumed, the My tab, push. */
public class MainScreenTest extends AppTest {

    private static MainActivity main(boolean loggedIn) {
        // Secret and login flag are both written before launch so the activity starts in the
        // chosen state; the logged-out case clears the secret rather than leaving one from an
        // earlier test.
        Session.getInstance().setSecret(loggedIn ? "secret-xiaomei" : "");
        Session.getInstance().setLogin(loggedIn);
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        // "精选" appearing is taken as the sign that the home tab has loaded; every test builds on
        // it.
        assertTrue(AppHost.await(() -> AppHost.texts(main).contains("精选")));
        return main;
    }

    private static void myTab(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        AppHost.run(100);
    }

    /** Logs in on the login screen the app opened (小美's complete account) and hands its result back. */
    public static void logIn(MainActivity main, int requestCode) {
        Intent toLogin = AppHost.nextActivity();
        // The login screen must have been asked for with the caller's code. Here that is 433 for a
        // banner and 436 for My items, so a wrong route fails here.
        assertEquals(requestCode, toLogin.getIntExtra("requestCode", 0));
        LoginActivity login = AppHost.launch(toLogin);
        Map<String, String> account = new HashMap<>();
        account.put("unionid", "union_inviter");
        account.put("source", "2");
        // Feeds a third-party sign-in result directly; the unionid given here is the one later
        // expected in the push registration post.
        login.showThirdPartyInfo(account);
        assertTrue(AppHost.await(login::isFinishing));
        // Only after login has finished is its result returned to main, which is what makes it
        // resume the target.
        AppHost.returnResult(main, login);
    }

    @Test
    public void serverConfigIsStoredFromTheMainScreen() {
        // Emptied first, so the await below can only pass once the config fetch has stored a fresh
        // URL.
        Session.getInstance().setLoginAdUrl("");
        main(false);
        assertTrue(AppHost.await(() -> !Session.getInstance().getLoginAdUrl().isEmpty()));
        // The expected URL is built from the qems.api.url system property, the base of the test
        // server.
        assertEquals(System.getProperty("qems.api.url") + "/img/login.png", Session.getInstance().getLoginAdUrl());
    }

    @Test
    public void popUpAdIsShownAndItsImageOpensItsTarget() {
        main(false);
        // The pop-up arrives asynchronously, so the test waits until a dialog exists and carries
        // the ad image view.
        assertTrue(AppHost.await(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.img_dialog_ad) != null));
        AppHost.dialog().findViewById(R.id.img_dialog_ad).performClick();
        assertEquals("http://m.shop.example/invite/inviteIndex", AppHost.nextActivity().getStringExtra("url"));
    }

    @Test
    public void bannerNeedingLoginOpensItsTargetAfterLogin() {
        MainActivity main = main(false);
        // Banner "108" needs login: clicking it while logged out goes to login (code 433) and then
        // to the earnings page.
        assertTrue(AppHost.await(() -> AppHost.banner(main.getWindow().getDecorView(), "108") != null));
        AppHost.banner(main.getWindow().getDecorView(), "108").performClick();
        logIn(main, 433);
        assertEquals("http://m.shop.example/my/earnings", AppHost.nextActivity().getStringExtra("url"));
    }

    @Test
    public void myTabShowsTheAccountSummary() {
        MainActivity main = main(true);
        myTab(main);
        // Every value must appear on the My tab: name, membership, balance, the two increments and
        // the code.
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("小美", "超级会员", "128.00", "+1.20", "+35.60", "QM8K2A"))));
    }

    @Test
    public void myItemNeedingLoginOpensItsPageAfterLogin() {
        MainActivity main = main(false);
        myTab(main);
        // the user block carries no page: login leads nowhere further
        main.findViewById(R.id.mRlUserInfo).performClick();
        logIn(main, 436);
        assertNull(AppHost.nextActivity());
        // Logging out again makes the next click ask for login once more.
        Session.getInstance().setLogin(false);
        main.findViewById(R.id.mLinOrder).performClick();
        logIn(main, 436);
        assertEquals("http://m.shop.example/my/myorder", AppHost.nextActivity().getStringExtra("url"));
    }

    @Test
    public void pushRegistrationIsPostedForTheLoggedInUser() {
        MainActivity main = main(true);
        myTab(main);
        main.findViewById(R.id.mLinIcon).performClick();
        // Launching the screen that mLinIcon opened is what leads to the /sys/push post awaited
        // below.
        AppHost.launch(AppHost.nextActivity());
        assertTrue(AppHost.await(() -> !ShopServer.records("/sys/push").isEmpty()));
        Map<String, String> posted = ShopServer.records("/sys/push").get(0);
        // The registration id must be the one the push client holds, and the unionid is the
        // logged-in account's.
        assertEquals(MiPushClient.getRegId(AppHost.app()), posted.get("registered_id"));
        assertEquals("union_inviter", posted.get("unionid"));
    }

    @Test
    public void pushMessageNotifiesAndShowsTheRedDots() {
        MainActivity main = main(false);
        MiPushMessage message = new MiPushMessage();
        message.setTitle("收益到账");
        message.setDescription("你有一笔新的收益");
        // These extras name the dots to light: "tabMy" shows the dot on bottom item 2 (its child
        // 1), and "myShouyi" shows mIvShouyTips.
        message.getExtra().put("com.zallavik.tab.tips.action", "tabMy");
        message.getExtra().put("com.zallavik.my.tips.action", "myShouyi");
        PushMessageReceiver.deliver(AppHost.app(), message);
        AppHost.run(100);
        // get(0) relies on this delivery being the only notification posted so far.
        Notification notification = shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("收益到账", shadowOf(notification).getContentTitle());
        assertEquals(View.VISIBLE, ((ViewGroup) ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mIvShouyTips).getVisibility());
    }

    @Test
    public void pushMessageInTheQuietHoursDoesNotVibrate() {
        // 当地时间 23:30，在免打扰时段(22点-次日8点)内
        TimeZone zone = TimeZone.getDefault();
        // Finds the offset that makes local time 23:30 now. For example, at 10:00 UTC the
        // difference is 84,600,000 − 36,000,000 = 48,600,000 ms. The floorMod reduces the whole
        // epoch time to time of day, because days are whole multiples of 86,400,000.
        long offset = Math.floorMod((23 * 60 + 30) * 60000L - System.currentTimeMillis(), 86400000L);
        // Offsets over 12 hours are moved back a day to keep them within ±12h. In the example,
        // 48,600,000 becomes −37,800,000, which is UTC−10:30, and 10:00 − 10:30 is 23:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 43200000L ? offset - 86400000L : offset), "夜间"));
        try {
            MiPushMessage message = new MiPushMessage();
            message.setDescription("你有一笔新的收益");
            PushMessageReceiver.deliver(AppHost.app(), message);
            AppHost.run(100);
        } finally {
            // Restored in finally so other tests keep the real zone; the notification was already
            // built, so the checks after this still see it.
            TimeZone.setDefault(zone);
        }
        Notification notification = shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertNull(notification.vibrate);
    }
}
