/*
 * Runs the account screens end to end. Each test starts from MainActivity or a route and clicks
 * real views. Every started intent is taken from AppHost.nextActivity and launched with
 * AppHost.launch, and results are passed back by hand with AppHost.returnResult. Asynchronous
 * outcomes are waited for with AppHost.await, and invite codes, nicknames and SMS codes come from
 * ShopServer. Session is a singleton, so login state set in a test is what the screens it opens
 * see.
 */
package com.zallavik.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.R;
import com.zallavik.account.ui.BindPhoneActivity;
import com.zallavik.account.ui.InviteActivity;
import com.zallavik.account.ui.LoginActivity;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.view.BottomBar;
import com.zallavik.main.ui.MainActivity;
import com.zallavik.user.AboutActivity;
import com.zallavik.user.UserInfoActivity;
import com.zallavik.util.ARouterUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import shop.ShopServer;

/** 账号相关的任务：微信登录、邀请码、绑定手机、用户信息与退出、关于页 */
public class AccountJobsTest extends AppTest {

    /**
     * The one-element array lets the lambda store the intent, since a lambda may only capture
     * effectively final locals. The test fails if no activity is started before await gives up.
     */
    private static Intent next() {
        Intent[] next = new Intent[1];
        assertTrue(AppHost.await(() -> (next[0] = AppHost.nextActivity()) != null));
        return next[0];
    }

    /** A10–A12: a new WeChat account from the My tab: invite code, phone, then logged in. */
    @Test
    public void newAccountLogsInThroughInviteAndBindPhone() {
        // setup() takes the activity through create, start and resume, so the tabs and their views
        // exist before the clicks.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.run(500);
        ((BottomBar) main.get().findViewById(R.id.bottomBar)).getItem(2).performClick();
        main.get().findViewById(R.id.mRlUserInfo).performClick();
        // With no one logged in, tapping the user card leads to the login screen; the cast to
        // LoginActivity checks that.
        Intent toLogin = next();
        LoginActivity login = AppHost.launch(toLogin);
        login.findViewById(R.id.mLinLogin).performClick();

        // 新账号先到邀请码页：错误的码提示服务器的话，正确的码显示邀请人
        Intent toInvite = next();
        // The invite screen needs the key passed on from the login answer; without it the later
        // commit could not tie the code to this account.
        assertNotNull(toInvite.getStringExtra("key"));
        InviteActivity invite = AppHost.launch(toInvite);
        EditText code = invite.findViewById(R.id.mEdInviteCode);
        code.setText("ZZZZZZ");
        invite.findViewById(R.id.mBtnCommit).performClick();
        // A wrong code is only reported by a toast, and the screen stays open for another try.
        assertTrue(AppHost.await(() -> "邀请码不正确".equals(ShadowToast.getTextOfLatestToast())));
        // The inviter's nickname appears before commit is pressed, so the code is checked as the
        // text changes.
        code.setText("QM8K2A");
        TextView inviter = invite.findViewById(R.id.mTvNick);
        assertTrue(AppHost.await(() -> "小美".equals(inviter.getText().toString())));
        invite.findViewById(R.id.mBtnCommit).performClick();

        // 绑定手机：号码不对只提示；号码对了发短信、开始倒计时
        Intent toBind = next();
        assertNotNull(toBind.getStringExtra("bindKey"));
        BindPhoneActivity bind = AppHost.launch(toBind);
        EditText phone = bind.findViewById(R.id.mEdtPhone);
        TextView getCode = bind.findViewById(R.id.mTvVerifyCode);
        // Seven digits are rejected locally: the toast is checked at once, with no await, so no
        // request is made.
        phone.setText("1391234");
        getCode.performClick();
        assertEquals(bind.getString(R.string.input_phone_num), ShadowToast.getTextOfLatestToast());
        AppHost.run(1000);
        phone.setText("13912345678");
        getCode.performClick();
        // A sent code disables the button, and its text becomes a countdown ending in the seconds
        // unit.
        assertTrue(AppHost.await(() -> !getCode.isEnabled() && getCode.getText().toString().endsWith("秒")));
        ((EditText) bind.findViewById(R.id.mEdtCode)).setText(ShopServer.smsCode("13912345678"));
        bind.findViewById(R.id.mTvCommit).performClick();
        assertTrue(AppHost.await(bind::isFinishing));

        // 233 经邀请页、登录页一路传回
        AppHost.returnResult(invite, bind);
        AppHost.returnResult(login, invite);
        assertEquals(233, shadowOf(login).getResultCode());
        AppHost.returnResult(main.get(), login);
        // The session counts as logged in only once main has received the whole chain of results.
        assertTrue(Session.getInstance().isLoggedIn());

        // 存下的 secret 随下一个请求发出：回到我的页，/user/info 答出这个用户
        main.pause().resume();
        TextView nick = main.get().findViewById(R.id.mTvUserNick);
        // The expected nick is the user name held in the WeChat platform's local store.
        String name = ShareSDK.getPlatform(Wechat.NAME).getDb().getUserName();
        assertTrue(AppHost.await(() -> name.equals(nick.getText().toString())));
    }

    /** A10: an empty profile field made at run time (as a platform's parsed answer gives it) is left out of the sign. */
    @Test
    public void profileWithAnEmptyFieldLogsIn() {
        LoginActivity login = AppHost.launch(new Intent(AppHost.app(), LoginActivity.class));
        Map<String, String> account = new HashMap<>();
        account.put("unionid", "union_inviter");
        account.put("source", "2");
        // new String gives an empty string that is not the interned literal, so only a content
        // check treats it as empty.
        account.put("province", new String(""));
        login.showThirdPartyInfo(account);
        assertTrue(AppHost.await(login::isFinishing));
    }

    /** A15: the profile, from the My tab, shows the user's nick name and mobile; logout closes it and the tab is logged out. */
    @Test
    public void userInfoShowsTheUserAndLogsOut() {
        // Setting the secret and the login flag up front lets the server answer as this user
        // without going through the login screens.
        Session.getInstance().setSecret("secret-xiaomei");
        Session.getInstance().setLogin(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.run(500);
        ((BottomBar) main.get().findViewById(R.id.bottomBar)).getItem(2).performClick();
        // The invite code QM8K2A appears on the My tab only for a logged-in user.
        assertTrue(AppHost.await(() -> AppHost.texts(main.get()).contains("QM8K2A")));
        main.get().findViewById(R.id.mLinIcon).performClick();
        UserInfoActivity screen = AppHost.launch(next());
        assertTrue(AppHost.await(() -> AppHost.texts(screen).containsAll(Arrays.asList("小美", "13800000001"))));
        screen.findViewById(R.id.mLinLogout).performClick();
        assertTrue(AppHost.await(screen::isFinishing));
        assertFalse(Session.getInstance().isLoggedIn());

        main.pause().resume();
        // After logout the tab shows the login prompt again, and the invite code is gone.
        assertTrue(AppHost.await(() -> AppHost.texts(main.get()).contains("点击登录")));
        assertFalse(AppHost.texts(main.get()).contains("QM8K2A"));
    }

    /** A16: the about screen shows the version and, with no upgrade info from Bugly, "no update". */
    @Test
    public void aboutShowsVersionAndNoUpdate() {
        ARouterUtil.openAbout();
        // openAbout only starts the activity; nextActivity must return its intent, or launch gets
        // null.
        AboutActivity screen = AppHost.launch(AppHost.nextActivity());
        // "1.0" is the version name the test build reports.
        assertEquals("1.0", ((TextView) screen.findViewById(R.id.mTvVersionName)).getText().toString());
        assertEquals("暂无更新", ((TextView) screen.findViewById(R.id.mTvCheckVersion)).getText().toString());
    }
}
