/*
 * Builds the two login requests through RequestUtil without sending them: a GET with no params for
 * the server timestamp, and a POST carrying the signed login params.
 */
package com.zallavik.account.model;

import com.zallavik.account.contract.LoginContract;
import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.request.GetRequest;
import com.zallavik.rxeasyhttp.request.PostRequest;
import com.zallavik.util.RequestUtil;

public class LoginModel extends BaseModel<ServiceManager> implements LoginContract.Model {

    public LoginModel(ServiceManager httpManager) {
        super(httpManager);
    }

    /**
     * 登录请求参数
     *
     */
    @Override
    public PostRequest requestLoginInfo(HttpParams params) {
        return RequestUtil.postRequest("/login/app", params);
    }

    /**
     * 登录时获取服务器时间戳
     *
     */
    @Override
    public GetRequest requestTimeStamp() {
        // Takes no params, so this request is built the same way on every call.
        return RequestUtil.getRequest("/sys/timestamp");
    }
}
