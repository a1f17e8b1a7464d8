/*
 * Runs the two invite calls. Each public method packs the invitation code, plus the key for a
 * submission, into HttpParams, has the model build the request, executes it, and routes the
 * response string or ApiException to the matching view method. Errors are also reported through
 * UmengUtil even when no view is attached.
 */
package com.zallavik.account.presenter;

import com.zallavik.QemsApplication;
import com.zallavik.account.contract.InviteContract;
import com.zallavik.corelib.base.BasePresenter;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;

public class InvitePresenter extends BasePresenter<InviteContract.View,InviteContract.Model> implements InviteContract.Presenter {

    /**
     * The lookup and the submission both send the code under this same param name.
     */
    private String invitationCodeKey = "invitation_code";
    private String keyParamName = "key";

    public InvitePresenter(InviteContract.View rootView, InviteContract.Model model) {
        super(rootView, model);
    }

    public void fetchInviterInfo(String invitationCode) {
        HttpParams params = new HttpParams();
        params.put(invitationCodeKey, invitationCode);
        model.requestInviterInfo(params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The view can be null by the time the callback arrives, so each callback checks
                // it; the error report below runs either way.
                if (view != null) {
                    view.showInviterInfoError(e);
                }
                UmengUtil.reportError(QemsApplication.getInstance(),e);
            }

            @Override
            public void onSuccess(String baseMessage) {
                if (view != null) {
                    view.showInviterInfo(baseMessage);
                }
            }
        });
    }

    public void submitInvite(String invitationCode, String key) {
        HttpParams params = new HttpParams();
        params.put(invitationCodeKey, invitationCode);
        // Only the submission carries the key; the lookup sends the code alone.
        params.put(keyParamName, key);
        model.requestInvite(params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (view != null) {
                    view.showInviteError(e);
                }
                UmengUtil.reportError(QemsApplication.getInstance(),e);
            }

            @Override
            public void onSuccess(String response) {
                if(view != null) {
                    view.showInviteResult(response);
                }
            }
        });
    }
}
