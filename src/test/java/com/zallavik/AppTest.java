/*
 * Starts one shared server before a subclass's tests and stops it after them all, while the
 * AppHost rule wraps each single test.
 */
package com.zallavik;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.ShopServer;

/** Base of the tests that run the app under Robolectric against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void serve() {
        AppHost.serve();
    }

    @AfterClass
    public static void stop() {
        ShopServer.stop();
    }
}
