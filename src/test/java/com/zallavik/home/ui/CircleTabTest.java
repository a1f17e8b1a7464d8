package com.zallavik.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.R;
import com.zallavik.corelib.view.BottomBar;
import com.zallavik.main.ui.MainActivity;

import org.junit.Test;

/** A18: the main screen's second tab shows the circle page (QieCircleFragment, with its bridge). */
public class CircleTabTest extends AppTest {

    @Test
    public void secondTabShowsTheCirclePage() {
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        AppHost.run(500);
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(1).performClick();
        AppHost.run(100);
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tabs.fragments[1].getChildFragmentManager().getFragments().get(0) instanceof QieCircleFragment);
        WebView web = main.findViewById(R.id.mCircleWebView);
        assertTrue(web.isShown());
        assertEquals("http://m.shop.example/main/MScircle", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("AndroidApi") instanceof com.zallavik.browser.JsInterface);
        assertTrue(AppHost.texts(main).contains("企鹅圈"));

        // 加载失败（失败的加载也会结束）时错误页留着；点“刷新”重新加载，页面加载完不再转圈
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", "http://m.shop.example/main/MScircle");
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://m.shop.example/main/MScircle");
        View loading = main.findViewById(R.id.loadingView);
        assertTrue(AppHost.texts(main).contains("加载失败"));
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        loading.findViewById(R.id.mBtnRefresh).performClick();
        assertTrue(AppHost.await(() -> loading.getVisibility() == View.GONE));
    }
}
