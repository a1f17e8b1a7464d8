/*
 * Runs RequestUtil's GET and POST builders against a local JDK HttpServer. The server echoes the
 * method, the URI with its query, the qiemssecret header and the form body. The assertions
 * therefore show where the session secret and the parameters end up and which thread the callback
 * runs on. setUp binds the server, points EasyHttp's base URL at its port and sets secret "s1";
 * tearDown stops the server.
 */
package com.zallavik.util;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zallavik.AppHost;
import com.zallavik.corelib.util.Session;
import com.zallavik.rxeasyhttp.EasyHttp;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.request.BaseRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class RequestUtilTest {

    @Rule
    public final AppHost host = new AppHost();

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // 本地服务把收到的方法、路径、查询串、请求头里的 qiemssecret 和表单原样返回
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String form = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("qiemssecret") + " " + form).getBytes(StandardCharsets.UTF_8);
            // The length is set to the exact byte count, so the client reads the whole echoed
            // body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        Session.getInstance().setSecret("s1");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** 等回调：成功时返回 "main|body"（回调在主线程时），失败时返回 "error" */
    private String send(BaseRequest<?> request) {
        // The array lets the callback hand its result out. The await's outcome is not checked, so
        // a callback that never comes leaves null, and the test fails on the comparison.
        final String[] result = new String[1];
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                result[0] = "error";
            }

            @Override
            public void onSuccess(String s) {
                result[0] = (Looper.myLooper() == Looper.getMainLooper() ? "main|" : "other|") + s;
            }
        });
        AppHost.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void getAndPostDeliverTheWholeBodyOnTheMainThread() throws Exception {
        HttpParams params = new HttpParams();
        params.put("q", "kw");
        // GET puts the secret first in the query before the params. No header is sent ("null"),
        // and the form is empty.
        assertEquals("main|GET /product/guess?qiemssecret=s1&q=kw null ", send(RequestUtil.getRequest("/product/guess", params)));
        // POST sends the secret first in the form body, with no query string and no header.
        assertEquals("main|POST /login/app null qiemssecret=s1&q=kw", send(RequestUtil.postRequest("/login/app", params)));
    }

    @Test
    public void refusedConnectionReachesOnError() throws Exception {
        // Stopping the server first makes the connection fail, which must reach onError.
        server.stop(0);
        assertEquals("error", send(RequestUtil.getRequest("/sys/config")));
    }
}
