package com.zallavik.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.R;
import com.zallavik.browser.ui.BrowserActivity;
import com.zallavik.corelib.util.Session;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A19–A26: a page in the browser calls window.AndroidApi; replies come back as javascript:cb(...). */
public class JsBridgeTest extends AppTest {

    private BrowserActivity browser;
    private WebView web;
    private JsInterface js;

    @Before
    public void open() {
        browser = BrowserTest.open(BrowserTest.PAGE, "常见问题", false);
        web = browser.findViewById(R.id.mWebView);
        js = (JsInterface) shadowOf(web).getJavascriptInterface("AndroidApi");
    }

    private void assertReply(String json) {
        AppHost.await(() -> ("javascript:cb(" + json + ")").equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("javascript:cb(" + json + ")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void getuserdataGivesTheSecretOnlyWhenLoggedIn() {
        // logged in first: under Robolectric each javascript: reply becomes the web view's url
        Session.getInstance().setSecret("secret-xiaomei");
        Session.getInstance().setLogin(true);
        js.getuserdata("", "cb");
        assertReply("{\"qiemssecret\":\"secret-xiaomei\",\"rt\":1,\"msg\":\"已登录\"}");
        Session.getInstance().setLogin(false);
        js.getuserdata("", "cb");
        assertReply("{\"qiemssecret\":\"\",\"rt\":-1,\"msg\":\"用户未登录\"}");
    }

    @Test
    public void getuserdataGivesNoSecretToAPageOfAnotherSite() {
        Session.getInstance().setSecret("secret-xiaomei");
        Session.getInstance().setLogin(true);
        // the app's page opens a Taobao page, which asks for the user too
        js.aboutblank("{\"link\":\"https://uland.taobao.com/coupon/edetail\",\"title\":\"领券\",\"needLogin\":0,\"urltype\":0}", "cb");
        web = AppHost.<BrowserActivity>launch(AppHost.nextActivity()).findViewById(R.id.mWebView);
        ((JsInterface) shadowOf(web).getJavascriptInterface("AndroidApi")).getuserdata("", "cb");
        assertReply("{\"qiemssecret\":\"\",\"rt\":-1,\"msg\":\"用户未登录\"}");
    }

    /** needLogin → login 435 → the page: BrowserTest.pageNeedingLoginOpensAfterLogin. */
    @Test
    public void aboutblankOpensTheLinkAndClosesThisPage() {
        js.aboutblank("{\"link\":\"http://m.shop.example/my/fans\",\"title\":\"粉丝\",\"needLogin\":0,\"urltype\":0,\"closeCurrPage\":true}", "cb");
        Intent next = AppHost.nextActivity();
        assertEquals("http://m.shop.example/my/fans", next.getStringExtra("url"));
        assertEquals("粉丝", next.getStringExtra("title"));
        assertTrue(AppHost.await(browser::isFinishing));
    }

    @Test
    public void sharetothirdRepliesWithThePlatformOfTheChannel() {
        String share = "{\"ShareTitle\":\"t\",\"ShareContent\":\"c\",\"ShareLink\":\"http://m.shop.example/invite/inviteIndex\",\"Channel\":\"%s\"}";
        js.sharetothird(String.format(share, "Wxfriend"), "cb");
        assertReply("{\"rt\":1,\"msg\":\"成功分享到微信\"}");
        js.sharetothird(String.format(share, "QQList"), "cb");
        assertReply("{\"rt\":1,\"msg\":\"成功分享到QQ空间\"}");
    }

    @Test
    public void opentaobaoWithoutTaobaoOpensTheItemInTheBrowser() {
        js.opentaobao("{\"id\":\"5860010001\",\"pid\":\"mm_1_2_3\",\"Tblink\":\"https://s.click.taobao.com/t\",\"opentype\":1}", "cb");
        Intent next = AppHost.nextActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5860010001 mm_1_2_3 1 true", next.getStringExtra("tbId") + " " + next.getStringExtra("pid")
                + " " + next.getIntExtra("openType", 0) + " " + next.getBooleanExtra("isBaicuan", false));
    }

    @Test
    public void openthirdappNotInstalledSaysSo() {
        js.openthirdapp("{\"package\":\"com.tencent.mm\",\"route\":\"com.tencent.mm.ui.LauncherUI\",\"name\":\"微信\"}", "cb");
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clipboardCopyThenPaste() {
        js.clipboardcopy("{\"text\":\" QM8K2A%20邀请码 \"}", "cb");
        assertReply("{\"rt\":1,\"msg\":\"复制成功\"}");
        js.clipboardpaste("cb");
        assertReply("{\"text\":\"QM8K2A 邀请码\"}");
    }

    @Test
    public void scheduleAsksForTheCalendarAndRepliesWhenRefused() throws InterruptedException {
        // a page calls the bridge on a thread of its own
        Thread page = new Thread(() -> js.schedule("{\"beginTime\":1700000000000,\"endTime\":1700003600000,\"title\":\"抢券\",\"content\":\"c\",\"warmTime\":10}", "cb"));
        page.start();
        page.join();
        AppHost.run(100);
        AppHost.answerPermissions(browser, false);
        assertReply("{\"rt\":0,\"msg\":\"用户未授权\"}");
    }

    @Test
    public void checksystermpushRepliesWhetherNotificationsAreOn() {
        js.checksystermpush("", "cb");
        assertReply("{\"rt\":1,\"msg\":\"成功\"}");
    }
}
