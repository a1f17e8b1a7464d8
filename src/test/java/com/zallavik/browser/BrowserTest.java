/*
 * Tests BrowserActivity as opened through ARouterUtil's route. open() takes the started intent and
 * launches it. The tests then call the WebView shadow's clients directly, for page finished, error
 * and file chooser, instead of loading anything. Login, clipboard guesses and dialogs go through
 * AppHost and ShopServer as in the account tests.
 */
package com.zallavik.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.QemsApplication;
import com.zallavik.R;
import com.zallavik.account.ui.LoginActivity;
import com.zallavik.browser.ui.BrowserActivity;
import com.zallavik.corelib.util.Session;
import com.zallavik.util.ARouterUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.ShopServer;

/** A17 in-app browser, A9 clipboard guess, A13 login resumed in the browser, A27 picture for an H5 upload. */
public class BrowserTest extends AppTest {
    /**
     * Most tests open this URL and compare the WebView's last loaded URL against it.
     */
    static final String PAGE = "http://m.shop.example/basefun/question";

    /** Opens the browser through the program's route and launches what it started. */
    static BrowserActivity open(String url, String title, boolean isSearchResult) {
        // isSearchResult switches the top bar between title mode and search-box mode, which the
        // tests check.
        ARouterUtil.openBrowserWithTitle(url, title, isSearchResult, false);
        return AppHost.launch(AppHost.nextActivity());
    }

    private static int shown(Activity activity, int id) {
        // Returns View.VISIBLE, INVISIBLE or GONE for the view with that id.
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void routeLoadsThePageUnderItsTitleAndBackGoesBackThenCloses() {
        BrowserActivity browser = open(PAGE, "常见问题", false);
        WebView web = browser.findViewById(R.id.mWebView);
        // getLastLoadedUrl records what was passed to loadUrl, proving the route's URL reached the
        // WebView.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        TextView title = browser.findViewById(R.id.mTvTitle);
        assertEquals("常见问题", title.getText().toString());
        // a page with a title of its own shows it once loaded
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        // The title view follows whatever title the WebView reports once the page is finished.
        assertEquals(web.getTitle(), title.getText().toString());
        assertEquals(View.GONE, shown(browser, R.id.loadingView));
        assertEquals(View.VISIBLE, shown(browser, R.id.mFlClose));
        assertEquals(View.VISIBLE, shown(browser, R.id.mTvRefresh));
        assertEquals(View.GONE, shown(browser, R.id.mLinSearch));

        // Back goes back in history while canGoBack is true and does not finish; once it is false,
        // the same click closes the screen.
        shadowOf(web).setCanGoBack(true);
        browser.findViewById(R.id.mFlBack).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(web).setCanGoBack(false);
        browser.findViewById(R.id.mFlBack).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void refreshAfterAFailedLoadLoadsThePageAgain() {
        BrowserActivity browser = open(PAGE, "常见问题", false);
        WebView web = browser.findViewById(R.id.mWebView);
        // An error callback makes the loading view show its failure text.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", PAGE);
        assertTrue(AppHost.texts(browser).contains("加载失败"));
        browser.findViewById(R.id.mBtnRefresh).performClick();
        // Refresh reloads the WebView rather than finishing or opening anything new.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void searchResultShowsTheWordInASearchBoxThatOpensSearch() {
        // In search-result mode the word shows in a search box that replaces the title, close and
        // refresh views.
        BrowserActivity browser = open("http://m.shop.example/search/search?word=连衣裙", "连衣裙", true);
        assertEquals(View.VISIBLE, shown(browser, R.id.mLinSearch));
        assertEquals("连衣裙", ((TextView) browser.findViewById(R.id.mTvSearchContent)).getText().toString());
        assertEquals(View.GONE, shown(browser, R.id.mTvTitle));
        assertEquals(View.GONE, shown(browser, R.id.mFlClose));
        assertEquals(View.GONE, shown(browser, R.id.mTvRefresh));
        browser.findViewById(R.id.mLinSearch).performClick();
        // Clicking the box opens the search screen with the word as keyWord.
        assertEquals("连衣裙", AppHost.nextActivity().getStringExtra("keyWord"));
    }

    @Test
    public void urlsTheAppSetLoadAfterThePageFinishes() {
        // URLs queued on the application are loaded only after the page finishes, and here only
        // after run(1100), not at onPageFinished itself.
        QemsApplication.getInstance().setItems(new ArrayList<>(Collections.singletonList("javascript:ready()")));
        WebView web = open(PAGE, "常见问题", false).findViewById(R.id.mWebView);
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        AppHost.run(1100);
        assertEquals("javascript:ready()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void clipboardProductIsGuessedAndMoreSearchesIt() {
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text holds a product title; the guess dialog shows the server's answer for
        // it.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "【淘宝】夏季碎花连衣裙女中长款 点击链接"));
        BrowserActivity browser = open(PAGE, "常见问题", false);
        assertTrue(AppHost.await(() -> AppHost.dialog() != null));
        // The title is expected with its leading space, exactly as the dialog shows it.
        assertTrue(AppHost.texts(browser).containsAll(Arrays.asList(" 夏季碎花连衣裙女中长款", "花间小铺", "20元券", "￥109.00")));
        // The clipboard is emptied once it has been read for the guess.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppHost.dialog().findViewById(R.id.tv_more).performClick();
        assertEquals("夏季碎花连衣裙女中长款", AppHost.nextActivity().getStringExtra("keyWord"));
    }

    @Test
    public void noGuessDialogOnceTheUserHasLeftThePage() {
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "【淘宝】夏季碎花连衣裙女中长款 点击链接"));
        BrowserActivity[] browser = new BrowserActivity[1];
        // the server answers the guess only after the user has gone back
        ShopServer.whileBusy(() -> {
            browser[0] = open(PAGE, "常见问题", false);
            browser[0].findViewById(R.id.mFlBack).performClick();
        });
        assertTrue(browser[0].isFinishing());
        // run(2000) gives the late answer time to arrive; a page already finished must not show
        // the guess dialog.
        AppHost.run(2000);
        assertNull(AppHost.dialog());
    }

    @Test
    public void pageNeedingLoginOpensAfterLogin() {
        Session.getInstance().setLogin(false);
        Session.getInstance().setSecret("");
        BrowserActivity browser = open(PAGE, "常见问题", false);
        // The page reaches the app through the object registered under "AndroidApi".
        JsInterface js = (JsInterface) shadowOf((WebView) browser.findViewById(R.id.mWebView)).getJavascriptInterface("AndroidApi");
        // needLogin 1 with an empty session sends the user to login instead of opening the link.
        js.aboutblank("{\"link\":\"http://m.shop.example/my/earnings\",\"title\":\"收益\",\"needLogin\":1,\"urltype\":0}", "cb");
        Intent toLogin = AppHost.nextActivity();
        // 435 travels as an Intent extra named requestCode.
        assertEquals(435, toLogin.getIntExtra("requestCode", 0));

        // WeChat answers with the complete account of 小美: the server logs it in at once
        LoginActivity login = AppHost.launch(toLogin);
        Map<String, String> account = new HashMap<>();
        account.put("unionid", "union_inviter");
        account.put("nickname", "小美");
        account.put("source", "2");
        login.showThirdPartyInfo(account);
        assertTrue(AppHost.await(login::isFinishing));
        // The login result returned to the browser opens the link and title it held from the JSON.
        AppHost.returnResult(browser, login);
        Intent page = AppHost.nextActivity();
        assertEquals("http://m.shop.example/my/earnings", page.getStringExtra("url"));
        assertEquals("收益", page.getStringExtra("title"));
    }

    @Test
    public void galleryPictureIsHandedToThePage() {
        // External storage is set as mounted before the chooser opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BrowserActivity browser = open(PAGE, "常见问题", false);
        WebView web = browser.findViewById(R.id.mWebView);
        Uri[][] chosen = new Uri[1][];
        // The lambda is the ValueCallback for the page; FileChooserParams is passed as null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        assertTrue(AppHost.texts(browser).containsAll(Arrays.asList("拍照", "从相册选择", "取消")));
        AppHost.dialog().findViewById(R.id.tv_album).performClick();
        Intent[] pick = new Intent[1];
        assertTrue(AppHost.await(() -> (pick[0] = AppHost.nextActivity()) != null));
        assertEquals(Intent.ACTION_PICK, pick[0].getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // receiveResult delivers the picked image to the browser's onActivityResult.
        shadowOf(browser).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(photo));
        // The page receives exactly the picked URI.
        assertArrayEquals(new Uri[]{photo}, chosen[0]);
    }

    @Test
    public void pickerClosedOrCameraRefusedAnswersThePageWithNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BrowserActivity browser = open(PAGE, "常见问题", false);
        WebView web = browser.findViewById(R.id.mWebView);
        List<Uri[]> answers = new ArrayList<>();
        // 返回键关掉选择框
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        // Closing the choice dialog with back must still answer the page.
        AppHost.dialog().onBackPressed();
        // run(100) lets the dismissal be handled before the second chooser opens.
        AppHost.run(100);
        // 拍照，系统提示里拒绝相机权限
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        AppHost.dialog().findViewById(R.id.tv_photo).performClick();
        // Refusing the camera permission at the system prompt must also answer the page.
        AppHost.answerPermissions(browser, false);
        // Two null entries show that each chooser was answered exactly once, with nothing.
        assertEquals(Arrays.asList(null, null), answers);
    }
}
