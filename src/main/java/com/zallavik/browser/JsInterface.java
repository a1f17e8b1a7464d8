/*
 * Bridge object exposed to page JavaScript: each @JavascriptInterface method receives JSON text
 * and the name of a JS function to call back. Work runs on WebView's background bridge thread, so
 * replies are posted to the WebView and delivered by loading a "javascript:callback(json)" URL.
 * Methods cover sharing through ShareSdkUtil, launching other apps, in-app navigation with a login
 * gate, clipboard access, calendar events behind a runtime permission, notification settings, and
 * handing the login secret only to pages on the app's own origins. The host must call setWebView
 * and the listener setters before replies or close and share notices can reach anyone.
 */
package com.zallavik.browser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zallavik.browser.entity.JsEntity;
import com.zallavik.browser.entity.JsUserEntity;
import com.zallavik.browser.entity.PasteEntity;
import com.zallavik.corelib.entity.BaseH5Entity;
import com.zallavik.corelib.entity.JsBridgeEntity;
import com.zallavik.corelib.http.Api;
import com.zallavik.corelib.util.AppUtil;
import com.zallavik.corelib.util.ClipBoardUtil;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.NotificationsUtils;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.rxeasyhttp.EasyHttp;
import com.zallavik.share.ShareSdkUtil;
import com.zallavik.share.model.Share;
import com.zallavik.util.ARouterUtil;
import com.zallavik.util.OpenThirdAppUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;

public class JsInterface {
    private FragmentActivity activity;
    /**
     * Overwritten on every getInstance call, so it only ever refers to the most recently created
     * bridge.
     */
    private static volatile JsInterface instance = null;
    /**
     * Keeps the last calendar id found and is reused across schedule calls; it starts empty and is
     * only replaced when a query returns a row.
     */
    private String calendarId = "";
    private WebView webView;
    private ViewCloseListener viewCloseListener;
    private ShareListener shareListener;


    private JsInterface(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a fresh bridge bound to the given activity each time rather than reusing the stored
     * one.
     */
    public static JsInterface getInstance(FragmentActivity activity) {
        instance = new JsInterface(activity);
        return instance;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Keep
    @JavascriptInterface
    public void sharetothird(String jsonObject, String jsCallback) {
        // Empty input means no share and no callback reply at all.
        if (TextUtil.isNotEmpty(jsonObject)) {
            JsBridgeEntity jsBridgeEntity = JsonParserUtil.fromJson(jsonObject, JsBridgeEntity.class);
            share(jsBridgeEntity, jsCallback);
        }
    }

    @Keep
    @JavascriptInterface
    public void openthirdapp(String params, String jsCallback) {
        if (TextUtil.isNotEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                String packageName = json.optString("package");
                String route = json.optString("route");
                String name = json.optString("name");
                // optString yields empty text for absent keys, so the launch happens only when
                // package, route and name are all present.
                if (activity != null && TextUtil.isNotEmpty(packageName) && TextUtil.isNotEmpty(route) && TextUtil.isNotEmpty(name)) {
                    AppUtil.launchApp(activity, packageName, route, name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Keep
    @JavascriptInterface
    public void opentaobao(String params, String jsCallback) {
        if (TextUtil.isNotEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                String id = json.optString("id");
                String pid = json.optString("pid");
                String tblink = json.optString("Tblink");
                // A missing "opentype" reads as 0, and the same value is passed to both the app
                // and the browser path.
                int openType = json.optInt("opentype");
                if (activity != null) {
                    // Without the Taobao app installed, the same id, pid and link open in the
                    // in-app browser instead.
                    if (AppUtil.isTaobaoInstalled(activity)) {
                        OpenThirdAppUtil.openTaobao(activity, openType, id, pid, tblink);
                    } else {
                        ARouterUtil.openBrowserWithProduct(tblink, id, pid, openType, true);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Keep
    @JavascriptInterface
    public void aboutblank(String params, String jsCallback) {
        //跳转
        if (TextUtil.isNotEmpty(params)) {
            JsEntity jsEntity = JsonParserUtil.fromJson(params, JsEntity.class);
            if (jsEntity != null) {
                Session session = Session.getInstance();
                int needLogin = jsEntity.getNeedLogin();
                int urltype = jsEntity.getUrltype();

                // The close request goes to the host before navigation starts, using callback id
                // "2" and the page's callback name.
                if (jsEntity.isCloseCurrPage()) {
                    //关闭当前页面
                    viewClose("2", jsCallback);
                }

                // Only needLogin equal to 1 triggers the login gate; any other value opens the
                // link directly, and a nonzero urltype sets the browser's search flag.
                if (needLogin == 1) {
                    if (session.isLoggedIn()) {
                        //已登录
                        ARouterUtil.openBrowserWithTitleAndSearch(jsEntity.getLink(), jsEntity.getTitle(), urltype != 0);
                    } else {
                        //未登录，需要登陆
                        ProductEntity productEntity = new ProductEntity();
                        // Link, type and title are carried into the login screen so it has the
                        // destination available once login finishes.
                        productEntity.setRedirect_url(jsEntity.getLink());
                        productEntity.setUrlType(jsEntity.getUrltype());
                        productEntity.setTitle(jsEntity.getTitle());
                        ARouterUtil.openLoginWithInfo(activity, productEntity, 435);
                    }

                } else {
                    //不需要登录的直接跳转
                    ARouterUtil.openBrowserWithTitleAndSearch(jsEntity.getLink(), jsEntity.getTitle(), urltype != 0);
                }
            }
        }
    }

    @Keep
    @JavascriptInterface
    public void clipboardpaste(String jscallback) {
        // The clipboard text is read on the bridge thread; only the JavaScript reply is moved to
        // the UI thread.
        if (activity != null) {
            PasteEntity entity = new PasteEntity();
            entity.setText(ClipBoardUtil.getClipboardText(activity));
            if (webView != null) {
                // The callback name is spliced in as a function name, so a callback "onPaste"
                // yields "javascript:onPaste(<json>)".
                webView.post(() -> webView.loadUrl("javascript:" + jscallback + "(" + new Gson().toJson(entity) + ")"));
            }
        }
    }

    @Keep
    @JavascriptInterface
    public void clipboardcopy(String params, String jsCallback) {
        if (activity != null) {
            try {
                // A JSON parse failure replies rt 2 with a failure message; a successful copy
                // replies rt 1.
                JSONObject json = new JSONObject(params);
                String text = json.optString("text");
                ClipBoardUtil.copyText(text, activity);
                BaseH5Entity entity = new BaseH5Entity();
                entity.setRt(1);
                entity.setMsg("复制成功");
                postResult(entity, jsCallback);
            } catch (JSONException e) {
                e.printStackTrace();
                BaseH5Entity entity = new BaseH5Entity();
                entity.setRt(2);
                entity.setMsg("复制失败");
                postResult(entity, jsCallback);
            }
        }
    }


    /**
     * Shared reply path for clipboard copy; with no WebView set the result is dropped.
     */
    private void postResult(BaseH5Entity entity, String jsCallback) {
        if (webView != null) {
            webView.post(() -> webView.loadUrl("javascript:" + jsCallback + "(" + new Gson().toJson(entity) + ")"));
        }
    }


    private void share(JsBridgeEntity jsBridgeEntity, String jsCallback) {
        //朋友圈，微信好友，QQ空间，QQ好友
        int type = 0;
        // Channel strings map to share types 4, 3, 2 and 1; an unknown channel leaves type 0, and
        // a null Share is then passed to ShareSdkUtil.
        if ("WxList".equals(jsBridgeEntity.getChannel())) {
            //朋友圈
            type = 4;
        } else if ("Wxfriend".equals(jsBridgeEntity.getChannel())) {
            //微信好友
            type = 3;
        } else if ("QQList".equals(jsBridgeEntity.getChannel())) {
            //QQ空间
            type = 2;
        } else if ("QQfriend".equals(jsBridgeEntity.getChannel())) {
            //QQ好友
            type = 1;
        }
        Share share = new Share();


        String shareLink = jsBridgeEntity.getShareLink();

        // A non-empty link forces share type 0; otherwise the page's shareType string is parsed,
        // and a non-numeric value makes Integer.valueOf throw here.
        if (TextUtil.isNotEmpty(shareLink)) {
            share.setShareType(0);
        } else {
            share.setShareType(Integer.valueOf(jsBridgeEntity.getShareType()));
        }
        share.setShareContent(jsBridgeEntity.getShareContent());
        share.setShareUrl(shareLink);
        share.setShareTitle(jsBridgeEntity.getShareTitle());


        ArrayList<String> shareImgList = jsBridgeEntity.getShareImage();
        // More than one image replaces the type with 4 and passes the whole list, so a link with
        // three images ends as type 4; exactly one image is sent as a single URL, none sends no
        // image.
        if (shareImgList != null) {
            if (shareImgList.size() > 1) {
                share.setShareImgList(shareImgList.toArray(new String[shareImgList.size()]));
                share.setShareType(4);
            } else if (!shareImgList.isEmpty()) {
                share.setShareImageUrl(shareImgList.get(0));
            }
        }
        // The listener hears the final share type before the share starts, not after it completes.
        notifyShareResult(share.getShareType(), jsCallback);
        // ShareSdkUtil reports message and rt, which are wrapped in a BaseH5Entity and returned to
        // the page's callback.
        ShareSdkUtil.getInstance(activity).share(type, type == 0 ? null : share, (message, rt, throwable) -> {
            if (webView != null) {
                webView.post(() -> {
                    BaseH5Entity baseh5Entity = new BaseH5Entity();
                    baseh5Entity.setRt(rt);
                    baseh5Entity.setMsg(message);
                    webView.loadUrl("javascript:" + jsCallback + "(" + new Gson().toJson(baseh5Entity) + ")");
                });
            }
        });


    }


    @Keep
    @JavascriptInterface
    public void schedule(String params, String jsCallback) {
        // Empty params give no reply; only a parse error replies with rt 0.
        if (TextUtil.isNotEmpty(params)) {
            JSONObject json = null;
            try {
                json = new JSONObject(params);
                if (json != null) {
                    // Missing numbers read as 0, which later makes addCalendarEvent reply that
                    // parameters are empty.
                    long startMillis = json.optLong("beginTime");
                    long endMillis = json.optLong("endTime");
                    String title = json.optString("title");
                    String calendarContent = json.optString("content");
                    int reMinute = json.optInt("warmTime");
                    addCalendarEvent(startMillis, endMillis, title, calendarContent, reMinute, jsCallback);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                postCalendarResult("参数错误", 0, jsCallback);
            }
        }
    }


    @Keep
    @JavascriptInterface
    public void checksystermpush(String params, String jsCallback) {
        try {
            // rt is 1 when notifications are enabled and 0 when not, with the same message; any
            // exception is only printed and no reply is sent.
            boolean isOpen = NotificationsUtils.isNotificationEnabled(activity);
            BaseH5Entity baseH5Entity = new BaseH5Entity();
            if (isOpen) {
                baseH5Entity.setRt(1);
                baseH5Entity.setMsg("成功");
            } else {
                baseH5Entity.setRt(0);
                baseH5Entity.setMsg("成功");
            }
            String result = new Gson().toJson(baseH5Entity);
            if (webView != null) {
                webView.post(() -> {
                    webView.loadUrl("javascript:" + jsCallback + "(" + result + ")");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Keep
    @JavascriptInterface
    public void opensystermpush(String params, String jsCallback) {
        // 系统消息推送
        if (activity != null) {
            // Opens the system settings without replying to the page.
            NotificationsUtils.openNotificationSettings(activity);
        }
    }

    @SuppressLint("CheckResult")
    private void addCalendarEvent(long startMillis, long endMillis, String title, String calendarContent, int reMinute, String jsCallback) {
        // RxPermissions is built from the FragmentActivity before the request is scheduled onto
        // the UI thread.
        RxPermissions rxPermissions = new RxPermissions(activity);
        // 权限申请要在主线程添加 fragment，而页面在 JavaScript 桥的线程上调用
        activity.runOnUiThread(() -> rxPermissions
                .request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .subscribe(permissionGranted -> {
                    // RxPermissions emits true only when both calendar permissions are granted.
                    if (permissionGranted) {
                        ContentResolver cr = this.activity.getContentResolver();
                        // The first calendar returned by the provider receives the event.
                        Cursor cursor = cr.query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            calendarId = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                        } else {
                            // With no calendar present, an account is added and the provider is
                            // queried once more; a second empty result leaves calendarId
                            // unchanged.
                            AppUtil.addCalendarAccount(activity);
                            cursor.close();
                            cursor = cr.query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                calendarId = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                            }
                        }
                        cursor.close();
                        // A zero reminder time counts as missing, so an event with a 0-minute
                        // reminder is rejected with the empty-parameters reply.
                        if (startMillis != 0 && endMillis != 0 && title != null && calendarContent != null && reMinute != 0) {
                            ContentValues event = new ContentValues();
                            event.put("calendar_id", calendarId);
                            event.put(CalendarContract.Events.TITLE, title);
                            event.put(CalendarContract.Events.DESCRIPTION, calendarContent);
                            event.put(CalendarContract.Events.DTSTART, startMillis);
                            event.put(CalendarContract.Events.DTEND, endMillis);
                            event.put("hasAlarm", 1); // 设置有闹钟提醒
                            // Stores the device's default time zone id with the event.
                            event.put("eventTimezone", TimeZone.getDefault().getID()); //时区
                            Uri newEvent = this.activity.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event); //添加事件
                            // A null insert result means the provider refused the event, and no
                            // reminder is attempted.
                            if (newEvent == null) {
                                postCalendarResult("添加失败", 0, jsCallback);
                                return;
                            }
                            // 事件提醒的设定
                            long id = Long.parseLong(newEvent.getLastPathSegment());
                            ContentValues values = new ContentValues();
                            values.put("event_id", id);
                            // 提前 reMinute 分钟提醒
                            values.put("minutes", reMinute);
                            cr.insert(Uri.parse("content://com.android.calendar/reminders"), values);
                            postCalendarResult("添加成功", 1, jsCallback);
                        } else {
                            postCalendarResult("参数为空", 0, jsCallback);
                        }
                    } else {
                        postCalendarResult("用户未授权", 0, jsCallback);
                    }
                }));
    }

    /**
     * Builds and sends the calendar reply on the UI thread; rt 1 means added, 0 covers every
     * failure message.
     */
    private void postCalendarResult(String message, int rt, String jsCallback) {
        if (webView != null) {
            webView.post(() -> {
                BaseH5Entity baseH5Entity = new BaseH5Entity();
                baseH5Entity.setMsg(message);
                baseH5Entity.setRt(rt);
                String json = new Gson().toJson(baseH5Entity);
                String url = "javascript:" + jsCallback + "(" + json + ")";
                webView.loadUrl(url);
            });
        }
    }


    public void setViewCloseListener(ViewCloseListener viewCloseListener) {
        this.viewCloseListener = viewCloseListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Notifies the host of the share type chosen for the page's callback, if a listener is set.
     */
    private void notifyShareResult(int shareType, String jsCallback) {
        if (shareListener != null) {
            shareListener.onShareResult(shareType, jsCallback);
        }
    }

    /**
     * callbackId must be numeric text; a parse failure or listener exception is caught and only
     * logged.
     */
    public void viewClose(String callbackId, String callbackName) {
        try {
            if (viewCloseListener != null) {
                viewCloseListener.onViewClose(Integer.valueOf(callbackId), callbackName);
                LogUtil.logDebug("viewCloseListener:viewClose");
            }
        } catch (Exception e) {
            LogUtil.logDebug("viewCloseListener:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public interface ViewCloseListener {
        void onViewClose(int callbackId, String callbackName);
    }

    public interface ShareListener {
        void onShareResult(int shareType, String jsCallback);
    }

    @Keep
    @JavascriptInterface
    public void getuserdata(String params, String jsCallback) {
        //获取当前用户信息
        Session session = Session.getInstance();
        // The reply is filled from the session on the bridge thread and may be downgraded on the
        // UI thread before sending.
        JsUserEntity entity = new JsUserEntity();
        //已登录
        if (session.isLoggedIn()) {
            entity.setRt(1);
            entity.setMsg("已登录");
            entity.setQiemssecret(session.getSecret());
        } else {
            entity.setRt(-1);
            entity.setMsg("用户未登录");
            entity.setQiemssecret("");
        }
        if (webView != null) {
            webView.post(() -> {
                // 登录密钥只交给应用自己的页面，其它来源的页面按未登录回复
                if (!isAppPage(webView.getUrl())) {
                    entity.setRt(-1);
                    entity.setMsg("用户未登录");
                    entity.setQiemssecret("");
                }
                String json = new Gson().toJson(entity);
                webView.loadUrl("javascript:" + jsCallback + "(" + json + ")");
            });
        }
    }

    /**
     * 页面是否与应用的H5地址或接口地址同源（协议、主机、端口都相同）
     */
    private static boolean isAppPage(String url) {
        // A null or unparseable URL counts as foreign; a page matches if it shares the origin of
        // either the API base URL or EasyHttp's base URL.
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        return page != null && (isSameOrigin(page, Api.BASE_URL) || isSameOrigin(page, EasyHttp.getInstance().getBaseUrl()));
    }

    private static boolean isSameOrigin(HttpUrl page, String appUrl) {
        HttpUrl app = appUrl == null ? null : HttpUrl.parse(appUrl);
        return app != null && page.scheme().equals(app.scheme()) && page.host().equals(app.host()) && page.port() == app.port();
    }
}
