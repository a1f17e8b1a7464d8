/*
 * Checks login signing against a local JDK HttpServer on a free port. Every request gets the same
 * JSON answer with a fixed timestamp, and the form body sent to /login/app is recorded. The view
 * is a dynamic proxy that captures only the two arguments of showSignedParams. signWithTimestamp
 * must report those arguments before login can be called with them.
 */
package com.zallavik.account.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zallavik.AppHost;
import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.model.LoginModel;
import com.zallavik.rxeasyhttp.EasyHttp;
import com.zallavik.rxeasyhttp.model.HttpParams;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public final AppHost host = new AppHost();

    private HttpServer server;
    /**
     * Slot 0 receives the HttpParams to send and slot 1 the string that was signed; the arrays let
     * the lambdas write into them.
     */
    private final Object[] signed = new Object[2];
    private final String[] loginForm = new String[1];

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void signIsUpperMd5OfSaltedSortedNonEmptyParams() throws Exception {
        // 本地服务：/sys/timestamp 给出固定时间戳，/login/app 记下收到的表单
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request body is read; only the login path is kept.
            String form = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
            if (exchange.getRequestURI().getPath().equals("/login/app")) {
                loginForm[0] = form;
            }
            byte[] body = "{\"code\":1,\"msg\":\"\",\"timestamp\":1700000000000}".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the body's byte count for the client to read the
            // whole answer.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());

        LoginContract.View view = (LoginContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{LoginContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showSignedParams")) {
                        signed[0] = args[0];
                        signed[1] = args[1];
                    }
                    // Every other view callback is ignored.
                    return null;
                });
        LoginPresenter presenter = new LoginPresenter(view, new LoginModel(null));
        Map<String, String> params = new HashMap<>();
        params.put("openid", "oA1");
        params.put("nickname", "Tom");
        params.put("province", "");
        params.put("sex", "1");
        params.put("city", "SZ");
        params.put("country", "CN");
        params.put("headimgurl", "http://h/1.png");
        params.put("unionid", "oU1");
        params.put("source", "2");
        presenter.signWithTimestamp(params);
        assertTrue(AppHost.await(() -> signed[0] != null));
        // Empty province is dropped. The remaining keys, plus the server's timestamp, are in
        // ascending order, each key followed by its value, e.g. city then SZ first. The salt wraps
        // both ends.
        assertEquals("YOUR_SIGN_SALTcitySZcountryCNheadimgurlhttp://h/1.pngnicknameTomopenidoA1sex1source2"
                + "timestamp1700000000000unionidoU1YOUR_SIGN_SALT", signed[1]);

        presenter.login((HttpParams) signed[0], (String) signed[1]);
        assertTrue(AppHost.await(() -> loginForm[0] != null));
        // The form must carry the digest of the signed string; the test's name says it is the
        // upper-case MD5.
        assertTrue(loginForm[0], loginForm[0].contains("sign=F6C964819DAFEFD9BA13BD713152E0B3"));
    }
}
