/*
 * Declares the login flow. The model builds a server timestamp request and a login post, and the
 * view receives, in turn, third-party account fields, the signed param set with its sign string,
 * and then login success or failure.
 */
package com.zallavik.account.contract;

import com.zallavik.account.entity.LoginEntity;
import com.zallavik.corelib.base.IModel;
import com.zallavik.corelib.base.IPresenter;
import com.zallavik.corelib.base.IView;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.request.GetRequest;
import com.zallavik.rxeasyhttp.request.PostRequest;

import java.util.Map;

public interface LoginContract {
    /**
     * Model层定义接口, 外部只需关心model返回的数据，无需关心内部细节
     *
     */
    interface Model extends IModel {
        GetRequest requestTimeStamp();
        PostRequest requestLoginInfo(HttpParams params);
    }

    /**
     * View层接口
     *
     */
    interface View extends IView {
        void showThirdPartyInfo(Map<String,String> params);
        /**
         * flag is passed on unchanged from the social login failure callback.
         */
        void showThirdPartyError(String msg, Throwable e, int flag);
        void showSignedParams(HttpParams params, String sign);
        void showLoginSuccess(LoginEntity loginData);
        void showLoginError(ApiException e);
    }

    /**
     * Presenter抽象
     *
     */
    interface Presenter extends IPresenter {
    }
}
