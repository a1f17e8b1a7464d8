/*
 * Starts the app from its launcher entry and checks the splash paths to the home tab. When
 * READ_PHONE_STATE is already granted, no dialog appears. A dialog may instead ask, and the system
 * prompt is granted or refused, or the refuse button skips the prompt. A cached full-screen ad can
 * come first. follow() launches each screen the program opens in turn, so the ad screen, if any,
 * is passed through on the way to MainActivity. ShopServer's /log/ad records show the ad
 * impression and click reports.
 */
package com.zallavik.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallavik.AppHost;
import com.zallavik.R;
import com.zallavik.AppTest;
import com.zallavik.corelib.util.Session;
import com.zallavik.fullscreen.FullScreenActivity;
import com.zallavik.main.ui.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import shop.ShopServer;

public class SplashActivityTest extends AppTest {

    private static Activity launcher() {
        // The package manager's launch intent is used, so the manifest's launcher entry is what
        // gets tested.
        return AppHost.launch(AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName()));
    }

    /** Follows the screens the program opens until one of the given class. */
    private static Activity follow(Class<?> until) {
        // One-element array so the await's lambda can hand back the intent it found.
        Intent[] next = new Intent[1];
        Activity screen;
        do {
            assertTrue(AppHost.await(() -> (next[0] = AppHost.nextActivity()) != null));
            screen = AppHost.launch(next[0]);
        } while (!until.isInstance(screen));
        return screen;
    }

    private static MaterialDialog permissionDialog() {
        assertTrue(AppHost.await(() -> AppHost.dialog() instanceof MaterialDialog));
        return (MaterialDialog) AppHost.dialog();
    }

    private static void showsTheHomeTab(Activity main) {
        assertTrue(AppHost.await(() -> AppHost.texts(main).containsAll(Arrays.asList("首页", "圈子", "我的", "精选", "女装"))));
    }

    @Test
    public void withThePhoneStatePermissionTheSplashGoesOnToTheMainScreen() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launcher();
        assertNull(AppHost.dialog());
        showsTheHomeTab(follow(MainActivity.class));
        // The splash also stores the ad for the next launch; ad 201 from the server must end up
        // cached.
        assertTrue(AppHost.await(() -> Session.getInstance().getFullScreenData().contains("\"id\":201")));
    }

    @Test
    public void withoutItTheDialogAsksAndAGrantGoesOn() {
        Activity splash = launcher();
        assertTrue(AppHost.texts(splash).contains("权限管理"));
        permissionDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Answers the system permission prompt as the user would; a grant leads on to the main
        // screen.
        AppHost.answerPermissions(splash, true);
        showsTheHomeTab(follow(MainActivity.class));
    }

    @Test
    public void aRefusedPromptGoesOnAndTheRefuseButtonGoesOnWithoutAsking() {
        Activity splash = launcher();
        permissionDialog().getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.answerPermissions(splash, false);
        showsTheHomeTab(follow(MainActivity.class));

        Activity again = launcher();
        permissionDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        // The refuse button goes on without any system permission prompt being made.
        assertNull(shadowOf(again).getLastRequestedPermission());
        showsTheHomeTab(follow(MainActivity.class));
    }

    /** Launches the splash with an ad already cached; the next screen is the full-screen ad. */
    private static FullScreenActivity cachedAd(String redirect) {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Cached ad 999 with style_type 5. The redirect fragment is spliced in before image_url,
        // so it must end with a comma, and an empty string gives an ad with no redirect.
        Session.getInstance().setFullScreenData("{\"code\":1,\"msg\":\"\",\"data\":{\"id\":999,\"style_type\":5,"
                + redirect + "\"image_url\":\"" + System.getProperty("qems.api.url") + "/img/ad.png\"}}");
        launcher();
        // The splash's second passes before this launch's own ad fetch could answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cast fails the test if the splash opened anything but the ad screen.
        return (FullScreenActivity) AppHost.launch(AppHost.nextActivity());
    }

    @Test
    public void aCachedFullScreenAdIsShownBeforeTheMainScreen() {
        FullScreenActivity ad = cachedAd("");
        // Showing the ad reports an impression for id 999.
        assertTrue(AppHost.await(() -> ShopServer.records("/log/ad").stream().anyMatch(r -> "999".equals(r.get("ids")))));
        // The first text is the skip button, which starts with "跳过".
        assertTrue(AppHost.texts(ad).get(0).startsWith("跳过"));
        showsTheHomeTab(follow(MainActivity.class));
    }

    @Test
    public void tappingTheAdOpensItsTargetFromTheMainScreen() {
        FullScreenActivity ad = cachedAd("\"redirect_type\":3,\"redirect_url\":\"http://m.shop.example/ad/999\",");
        ad.findViewById(R.id.mIvScreen).performClick();
        AppHost.launch(AppHost.nextActivity());
        // The tap opens the main screen first, and that screen opens the ad's target URL.
        assertEquals("http://m.shop.example/ad/999", AppHost.nextActivity().getStringExtra("url"));
        // one tap, one click record
        assertTrue(AppHost.await(() -> adClicks() > 0));
        // Extra time lets any duplicate report arrive before the count is checked for exactly one.
        AppHost.run(500);
        assertEquals(1, adClicks());
    }

    @Test
    public void theAdScreenWithoutAdDataOpensTheMainScreen() {
        // Started with no extras, so the screen has no ad data; a tap goes straight to the main
        // screen.
        FullScreenActivity ad = AppHost.launch(new Intent(AppHost.app(), FullScreenActivity.class));
        ad.findViewById(R.id.mIvScreen).performClick();
        assertEquals(MainActivity.class.getName(), AppHost.nextActivity().getComponent().getClassName());
    }

    private static long adClicks() {
        // Counts reports for ad 999 with action_type "2", the ones this test treats as clicks.
        return ShopServer.records("/log/ad").stream().filter(r -> "999".equals(r.get("ids")) && "2".equals(r.get("action_type"))).count();
    }
}
