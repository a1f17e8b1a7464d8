package com.zallavik.corelib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zallavik.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void startKeepsTheVersionNameApartFromTheUserAgent() {
        // a fresh process (AppHost): the session is made at the app's start
        Session.getInstance();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());
        assertEquals("1.0", prefs.getString("app_version_name", null));
        assertTrue(prefs.getString("user_agent", "").startsWith("sample/1.0(Android;"));
    }
}
