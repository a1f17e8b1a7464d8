/*
 * Groups the three roles of the invite flow: the model builds the inviter lookup request and the
 * invite submission request from HTTP params, the presenter runs them, and the view receives each
 * result string or ApiException.
 */
package com.zallavik.account.contract;

import com.zallavik.corelib.base.IModel;
import com.zallavik.corelib.base.IPresenter;
import com.zallavik.corelib.base.IView;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.request.GetRequest;
import com.zallavik.rxeasyhttp.request.PostRequest;

public interface InviteContract {
    /**
     * Model层定义接口, 外部只需关心model返回的数据，无需关心内部细节
     *
     */
    interface Model extends IModel {
        /**
         * The model only builds each request from params the caller has filled in; running it is
         * left to the caller.
         */
        GetRequest requestInviterInfo(HttpParams params);
        PostRequest requestInvite(HttpParams params);
    }

    /**
     * View层接口
     *
     */
    interface View extends IView {
        void showInviterInfo(String msg);
        void showInviterInfoError(ApiException e);
        void showInviteResult(String msg);
        void showInviteError(ApiException e);
    }

    /**
     * Presenter抽象
     *
     */
    interface Presenter extends IPresenter {
    }
}
