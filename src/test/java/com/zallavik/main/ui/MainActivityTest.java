/*
 * Checks, with Robolectric, that leaving the main screen takes two back presses. The first press
 * only shows a toast and keeps the activity running; the second finishes it. The screen is first
 * driven through setup and its two banners must be drawn, and the controller then takes it down to
 * destroy.
 */
package com.zallavik.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * A banner counts only when it was found and its ImageView already holds a drawable. A view
     * that is still empty fails the await instead of passing early. The cast assumes banner views
     * are ImageViews.
     */
    private static boolean shown(View banner) {
        return banner != null && ((ImageView) banner).getDrawable() != null;
    }

    @Test
    public void backTwiceExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(AppHost.app(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // the banners' pictures (a rolling one and one of a row) are shown when the user leaves
        View root = main.getWindow().getDecorView();
        assertTrue(AppHost.await(() -> shown(AppHost.banner(root, "101")) && shown(AppHost.banner(root, "105"))));
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Runs the rest of the lifecycle so the activity does not stay alive into later tests.
        controller.pause().stop().destroy();
    }
}
