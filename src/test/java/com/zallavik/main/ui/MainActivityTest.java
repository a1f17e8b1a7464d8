package com.zallavik.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zallavik.AppHost;
import com.zallavik.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void backTwiceExits() {
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        assertTrue(AppHost.await(() -> AppHost.texts(main).contains("精选")));
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
