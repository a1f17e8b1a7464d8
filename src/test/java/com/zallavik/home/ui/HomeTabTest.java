package com.zallavik.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.R;
import com.zallavik.browser.ui.BrowserActivity;
import com.zallavik.corelib.http.Api;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.view.BottomBar;
import com.zallavik.home.adapter.NewPagerAdapter;
import com.zallavik.main.ui.MainActivity;
import com.zallavik.main.ui.MainScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import shop.ShopServer;

/** The home tab of the main screen: category pages, banners and their routing, opening a product. */
public class HomeTabTest extends AppTest {

    private MainActivity main;
    private PagerFragment page;
    private NewPagerAdapter adapter;

    /** Opens the main screen, logged in or not, and waits for the first category's first page. */
    private void openHome(boolean loggedIn) {
        Session.getInstance().setSecret(loggedIn ? "secret-xiaomei" : "");
        Session.getInstance().setLogin(loggedIn);
        main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        assertTrue(AppHost.await(() -> (page = page(main.getSupportFragmentManager())) != null
                && page.recyclerView.getAdapter().getItemCount() > 2));
        adapter = (NewPagerAdapter) page.recyclerView.getAdapter();
    }

    /** The category page at position 0, among the fragments nested under the main screen. */
    private static PagerFragment page(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof PagerFragment && fragment.getArguments().getInt("arg_category_position") == 0) {
                return (PagerFragment) fragment;
            }
            PagerFragment found = fragment.getHost() == null ? null : page(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What /log/ad recorded for the ad with the given id, once it arrives. */
    private static Map<String, String> adLog(String id) {
        assertTrue(AppHost.await(() -> ShopServer.records("/log/ad").stream().anyMatch(log -> id.equals(log.get("ids")))));
        return ShopServer.records("/log/ad").stream().filter(log -> id.equals(log.get("ids"))).findFirst().get();
    }

    private void scrollDown() {
        page.recyclerView.scrollBy(0, 100000);
        AppHost.run(300);
    }

    @Test
    public void browseCouponProductsByCategory() {
        int logged = ShopServer.records("/log/coupon").size();
        openHome(false);
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("女装", tabs.getTabAt(1).getText());
        assertEquals(10, adapter.getData().size());

        // 卡片：券、券后价、原价、佣金、月销（第 1 项是 banner 头部）
        View card = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(" 夏季碎花连衣裙女中长款", text(card, R.id.mTvTitle));
        assertEquals("20元券", text(card, R.id.mTvQuanNum));
        assertEquals("券后价￥109.00", text(card, R.id.mTvPriceTitle) + text(card, R.id.mTvPrice));
        assertEquals("￥129.00", text(card, R.id.mTvOriginalPrice));
        assertEquals("佣金12%", text(card, R.id.mTvRate));
        assertEquals("月销3521", text(card, R.id.mTvSale));

        assertTrue(AppHost.await(() -> ShopServer.records("/log/coupon").size() > logged));
        Map<String, String> exposure = ShopServer.records("/log/coupon").get(logged);
        assertEquals("1", exposure.get("action_type"));
        // 屏上只露出第一件商品（banner 头部占了上方）
        assertEquals("5860010001", exposure.get("num_iid"));

        // 滑到底加载第 2 页（最后 2 件），再滑到底则没有更多
        scrollDown();
        assertTrue(AppHost.await(() -> adapter.getData().size() == 12));
        scrollDown();
        assertTrue(AppHost.await(() -> "没有更多数据了".equals(page.footerLayout.getTipsView().getText().toString())));
        // 无券商品：只显示原价
        View plain = page.recyclerView.findViewHolderForAdapterPosition(12).itemView;
        assertEquals(View.GONE, plain.findViewById(R.id.mTvQuanNum).getVisibility());
        assertEquals("￥149.00", text(plain, R.id.mTvPriceTitle) + text(plain, R.id.mTvPrice));

        // 回到顶部，下拉刷新回到第 1 页，分页重新开始
        page.setTopView.performClick();
        AppHost.run(300);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}}) {
            page.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertTrue(AppHost.await(() -> adapter.getData().size() == 10));
        scrollDown();
        assertTrue(AppHost.await(() -> adapter.getData().size() == 12));
    }

    @Test
    public void leavingBeforeTheCategoriesArriveIsNoCrash() {
        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        ShopServer.whileBusy(() -> Robolectric.buildActivity(MainActivity.class,
                new Intent(AppHost.app(), MainActivity.class)).setup().pause().stop().destroy());
        AppHost.run(1000);
        assertNull(crash[0]);
    }

    @Test
    public void bannersRouteTheirTaps() {
        openHome(false);
        ViewGroup header = page.bannerHeader;
        assertEquals(4, header.getChildCount());
        // 拼图 banner 的高度按数据的宽高比：屏宽/张数 × 高/宽
        int screen = main.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (screen / 2 * (180 / 375.0)), header.getChildAt(2).getHeight());
        assertEquals((int) (screen / 3 * (160 / 250.0)), header.getChildAt(3).getHeight());

        AppHost.banner(header, "101").performClick();
        Intent browser = AppHost.nextActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://m.shop.example/invite/inviteIndex", browser.getStringExtra("url"));
        assertEquals(false, browser.getBooleanExtra("isBaicuan", true));
        assertEquals("3", adLog("101").get("style_type"));
        assertEquals("2", adLog("101").get("action_type"));

        // 类型 4：没有手淘时用百川模式的浏览器
        AppHost.banner(header, "104").performClick();
        browser = AppHost.nextActivity();
        assertEquals("http://m.shop.example/product/ProductDetail?productId=5860010003", browser.getStringExtra("url"));
        assertEquals(true, browser.getBooleanExtra("isBaicuan", false));

        // 拼图里的广告
        AppHost.banner(header, "105").performClick();
        assertEquals("4", adLog("105").get("style_type"));

        // 已登录：类型 2 切到“我的”，类型 1 切回首页
        Session.getInstance().setSecret("secret-xiaomei");
        Session.getInstance().setLogin(true);
        BottomBar bottomBar = main.findViewById(R.id.bottomBar);
        AppHost.banner(header, "102").performClick();
        assertTrue(AppHost.await(() -> bottomBar.getCurrentItemPosition() == 2));
        AppHost.banner(header, "107").performClick();
        assertTrue(AppHost.await(() -> bottomBar.getCurrentItemPosition() == 0));
    }

    @Test
    public void openProductFromList() {
        openHome(false);
        // 未登录：登录页（434），登录后 MainActivity 接着打开这件商品
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        MainScreenTest.logIn(main, 434);
        Intent browser = AppHost.nextActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(Api.ModuleM.productDetailUrl + "5860010001", browser.getStringExtra("url"));
    }
}
