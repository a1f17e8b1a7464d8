/*
 * Drives login in steps. loginWithThirdParty collects the social account fields for the view;
 * signWithTimestamp adds a timestamp and builds a salted sign string over the sorted params,
 * handing both to the view; login hashes a sign string into the params and posts them. The
 * presenter holds no state between steps, so the caller carries the data from one to the next.
 */
package com.zallavik.account.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallavik.QemsApplication;
import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.entity.LoginEntity;
import com.zallavik.account.entity.LoginResult;
import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.corelib.util.encrypt.MD5Util;
import com.zallavik.rxeasyhttp.callback.CallBack;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.share.ShareSdkUtil;
import com.zallavik.share.model.PlatFormInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter  extends BasePresenter<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View rootView, LoginContract.Model model) {
        super(rootView, model);
    }

    public void login(HttpParams params, final String signContent) {
        // 对拼接好的签名串做 md5 加密后，再转换成大写，得到 sign
        params.put("sign", MD5Util.md5(signContent).toUpperCase());
        model.requestLoginInfo(params).execute(new CallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(ApiException e) {
                if (view != null) {
                    view.showLoginError(e);
                }
                UmengUtil.reportError(QemsApplication.getInstance(), e);
            }

            @Override
            public void onSuccess(String response) {
                // 解析登录结果，取出登录数据
                LoginResult loginResult = JsonParserUtil.fromJson(response, LoginResult.class);
                // If fromJson returns null, no view method is called, so the view gets neither a
                // success nor an error.
                if (loginResult != null) {
                    LoginEntity loginData = loginResult.getData();
                    if (view != null) {
                        view.showLoginSuccess(loginData);
                    }
                }
            }
        });
    }

    public void loginWithThirdParty(){
        // Each account field is copied into the map exactly as its getter returns it, together
        // with a fixed source value.
        ShareSdkUtil.getInstance(QemsApplication.getInstance()).login(3, new ShareSdkUtil.ISocialLoginCallBack() {
            @Override
            public void onLoginSuccess(PlatFormInfo platFormInfo) {
                Map<String,String> params = new HashMap<>();
                params.put("openid",platFormInfo.getOpenId());
                params.put("nickname",platFormInfo.getUserName());
                params.put("province",platFormInfo.getProvince());
                params.put("sex",platFormInfo.getSex());
                params.put("city",platFormInfo.getCity());
                params.put("country",platFormInfo.getCountry());
                params.put("headimgurl",platFormInfo.getUserIcon());
                params.put("unionid",platFormInfo.getUnionId());
                params.put("source", "2");
                if (view != null) {
                    view.showThirdPartyInfo(params);
                }
            }

            @Override
            public void onLoginFailure(String msg, Throwable throwable, int flag) {
                if (view != null) {
                    view.showThirdPartyError(msg, throwable,flag);
                }
                // The failure is reported whether or not a view is still attached.
                UmengUtil.reportError(QemsApplication.getInstance(), throwable);
            }
        });
    }

    public void signWithTimestamp(final Map<String,String> params) {
        // A failed request and a successful one both go on to signParams; on error the timestamp
        // argument is 0, which makes signParams use the device clock.
        model.requestTimeStamp().execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                signParams(params, 0);
            }
            @Override
            public void onSuccess(String response) {
                JsonObject jsonObject = (JsonObject) new JsonParser().parse(response);
                if (jsonObject != null) {
                    // The response must be a JSON object with a numeric timestamp member; for
                    // example {"timestamp":1500} signs with 1500.
                    long timestamp = jsonObject.get("timestamp").getAsLong();
                    signParams(params, timestamp);
                } else {
                    signParams(params, 0L);
                }
            }
        });
    }

    private void signParams(Map<String,String> params, long serverTimestamp) {
        // 默认增加一个时间戳参数
        params.put("timestamp", String.valueOf(serverTimestamp > 0? serverTimestamp:System.currentTimeMillis()));

        // 把参数名称进行排序
        List<Map.Entry<String, String>> infos = new ArrayList<Map.Entry<String, String>>(params.entrySet());
        // String.compareTo compares UTF-16 code units, so uppercase keys sort before lowercase
        // ones: "Z" comes before "a".
        Collections.sort(infos, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder sb = new StringBuilder();
        // The same salt opens and closes the sign string.
        String salt =  "YOUR_SIGN_SALT";
        String key;
        String value;
        sb.append(salt);
        HttpParams signedParams = new HttpParams();
        // 按排序后的顺序拼接签名串
        for (Map.Entry<String,String> info:infos) {
            if (info.getKey() == null && info.getKey() == "") {
                continue;
            }
            key = info.getKey();
            value = info.getValue();

            // 值非空的参数以 key+value 的形式拼接到签名串中
            if (value != null && !value.isEmpty()) {
                sb.append(key).append(value);
            }

            // Every entry goes into signedParams, even one whose value is empty or null. For
            // example, {openid=a, nickname="", timestamp=100} gives salt + "openida" +
            // "timestamp100" + salt, yet nickname is still sent.
            signedParams.put(key, value);
            LogUtil.logDebugTagged("Login", "key:" + key + ",val:" + value);
        }
        sb.append(salt);

        if (view != null) {
            // The view receives the plain sign content; hashing and uppercasing happen only in
            // login.
            view.showSignedParams(signedParams, sb.toString());
        }
    }
}
