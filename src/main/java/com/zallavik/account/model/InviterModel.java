/*
 * Builds the two invite requests through RequestUtil without sending them. Both use the same path,
 * so the lookup and the submission differ only in HTTP method, GET or POST, and in the params they
 * carry.
 */
package com.zallavik.account.model;

import com.zallavik.account.contract.InviteContract;
import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.rxeasyhttp.request.GetRequest;
import com.zallavik.rxeasyhttp.request.PostRequest;
import com.zallavik.util.RequestUtil;

public class InviterModel extends BaseModel<ServiceManager> implements InviteContract.Model {

    /**
     * The service manager goes only to BaseModel; the request methods here use RequestUtil
     * instead.
     */
    public InviterModel(ServiceManager httpManager) {
        super(httpManager);
    }

    /**
     * 邀请人信息查询请求参数
     *
     */
    @Override
    public GetRequest requestInviterInfo(HttpParams params) {
        return RequestUtil.getRequest("/login/invitation_code",params);
    }

    /**
     * 提交邀请参数
     *
     */
    @Override
    public PostRequest requestInvite(HttpParams params) {
        return RequestUtil.postRequest("/login/invitation_code",params);
    }
}
