/*
 * Login screen that drives a third-party login through LoginPresenter. A tap on loginLayout or
 * recIcon shows the authorization dialog and asks the presenter for third-party data. The
 * presenter then calls back in this order: showThirdPartyInfo asks it to sign the params,
 * showSignedParams asks it to log in, and showLoginSuccess or showLoginError follows. On success,
 * the invitation flag either stores the secret and finishes with result 233, or routes to the
 * invite or bind-phone screen. When one of those screens returns 233, this activity finishes with
 * the same result. Session holds the login state that is shared across these steps.
 */
package com.zallavik.account.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zallavik.R;
import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.entity.LoginEntity;
import com.zallavik.account.presenter.LoginPresenter;
import com.zallavik.corelib.base.BaseActivity;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.corelib.util.glide.BaseGlideUtil;
import com.zallavik.databinding.ActivityLoginBinding;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.service.PushIntentService;
import com.zallavik.statusbar.StatusNavUtils;
import com.zallavik.util.DialogUtil;

import java.util.Map;

@Route(path = "/ui/login")
public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.View {
    private String logTag = "LoginActivity";
    private Dialog authorDialog;
    private Dialog loadingDialog;
    LoginActivity activity;

    /**
     * Filled from the "info" extra in initView. Forwarded unchanged, as JSON, to the invite and
     * bind-phone screens so they get the same product.
     */
    @Autowired
    public ProductEntity info;
    /**
     * Serves both as the request code used when starting the follow-up screens and as the extra
     * passed on to them.
     */
    @Autowired
    public int requestCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;

    }

    @Override
    protected boolean enableSlideBack() {
        return false;
    }

    Session session;

    @Override
    protected void initView() {
        // Must run before anything reads info or requestCode; otherwise they stay null and 0 when
        // forwarded.
        ARouter.getInstance().inject(this);

        session = Session.getInstance();
        activity = this;
        StatusNavUtils.setStatusBarColor(this, 0x33000000);
        // Both views start the same flow. The authorization dialog is shown first, and
        // showThirdPartyError or onPause later hides it.
        bind.loginLayout.setOnClickListener(view -> {
            showAuthorDialog();
            presenter.loginWithThirdParty();
        });
        bind.recIcon.setOnClickListener(view -> {
            showAuthorDialog();
            presenter.loginWithThirdParty();
        });
        bind.closeIcon.setOnClickListener(v -> finish());
        // Both dialogs are created here, after the listeners are set but before any click can be
        // handled. The show and hide helpers still check for null in case onDestroy has already
        // cleared them.
        loadingDialog = DialogUtil.createProgressDialog(this, getResources().getString(R.string.login_loading), true);
        authorDialog = DialogUtil.createProgressDialog(this, getResources().getString(R.string.login_author), true);
        /**设置登录页图标**/
        String url = session.getLoginAdUrl();
        // The recommendation icon only appears, and so can only start a login, when Session holds
        // a non-empty login ad URL.
        if (TextUtil.isNotEmpty(url)) {
            bind.recIcon.setVisibility(View.VISIBLE);
            BaseGlideUtil.loadImage(activity, url, bind.recIcon, R.drawable.ic_default);
        } else {
            bind.recIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showLoginSuccess(LoginEntity loginEntity) {
        hideLoading();
        // A null entity only hides the loading dialog, with no toast and no state change.
        if (loginEntity != null) {
            //登录成功
            String qemsSecret = loginEntity.getQiems_secret();
            int invitation = loginEntity.getIs_invitation();
            // 0 is the only value that marks the user as logged in here. For the 1 and 2 branches,
            // login is completed by the next screen and reported back through onActivityResult.
            if (invitation == 0) {//绑定成功
                session.setSecret(qemsSecret);
                session.setLogin(true);
                showToast(getResources().getString(R.string.login_success));
                setResult(233, getIntent());
                finish();
            } else {
                if (invitation == 1) {//获取邀请码
                    // A missing key means the next screen cannot continue, so the user only gets
                    // the login_fail toast and stays on this screen.
                    if (TextUtil.isNotEmpty(loginEntity.getKey())) {
                        ARouter.getInstance().build("/ui/invite")
                                .withString("key", loginEntity.getKey())
                                .withSerializable("info", new Gson().toJson(info))
                                .withInt("requestCode", requestCode)
                                .navigation(activity, requestCode);
                    } else {//数据异常
                        showToast(getResources().getString(R.string.login_fail));
                    }
                } else if (invitation == 2) {//绑定手机号
                    if (TextUtil.isNotEmpty(loginEntity.getKey())) {
                        ARouter.getInstance().build("/ui/bindphone")
                                .withString("bindKey", loginEntity.getKey())
                                .withSerializable("info", new Gson().toJson(info))
                                .withInt("requestCode", requestCode)
                                .navigation(activity, requestCode);
                    } else {//数据异常
                        showToast(getResources().getString(R.string.login_fail));
                    }
                }
            }
            // Only a mask "***" or null is logged, so the secret's value never reaches the log.
            LogUtil.logDebugTagged(logTag, "secret:" + (qemsSecret != null ? "***" : null));
        }
    }


    @Override
    public void showLoginError(ApiException e) {
        // Hides the loading dialog, which showThirdPartyInfo opened.
        hideLoading();
    }

    @Override
    public void showThirdPartyInfo(Map<String, String> params) {
        // The loading dialog stays up until showLoginSuccess or showLoginError hides it.
        showLoading();
        presenter.signWithTimestamp(params);
    }

    @Override
    public void showThirdPartyError(String errorMsg, Throwable throwable, int flag) {
        hideAuthorDialog();
        showToast(errorMsg);
    }

    @Override
    public void showSignedParams(HttpParams params, String sign) {
        // The last step of the chain: the signed params go back to the presenter for the actual
        // login request.
        presenter.login(params, sign);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 333 is matched but gets no handling. Only 233 from the invite or bind-phone screen
        // finishes this activity.
        if (resultCode == 333) {

        } else if (resultCode == 233) {
            // The push service is started only on this path; the direct success path with
            // invitation 0 does not start it.
            startService(new Intent(LoginActivity.this, PushIntentService.class));
            showToast(getResources().getString(R.string.login_success));
            // Passes the child screen's Intent up, not this activity's own.
            setResult(233, data);
            activity.finish();
        }
    }

    /**
     * 显示正在登陆框
     **/
    private void showLoading() {
        // The checks stop a dialog from being shown on a finishing activity or after onDestroy has
        // nulled it.
        if (activity == null || isFinishing() || loadingDialog == null)
            return;
        loadingDialog.show();
    }

    /**
     * 隐藏正在登陆框
     **/
    private void hideLoading() {
        // Checking isShowing first makes repeated hide calls harmless.
        if (activity == null || isFinishing() || loadingDialog == null || !loadingDialog.isShowing())
            return;
        loadingDialog.dismiss();
    }

    /**
     * 显示获取授权框
     **/
    private void showAuthorDialog() {
        if (activity == null || isFinishing() || authorDialog == null)
            return;
        authorDialog.show();
    }

    /**
     * 隐藏获取授权框
     **/
    private void hideAuthorDialog() {
        if (activity == null || isFinishing() || authorDialog == null || !authorDialog.isShowing())
            return;
        authorDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authorDialog != null) {
            // Dismissing before nulling keeps a showing dialog from outliving the activity window.
            // After nulling, later show and hide calls return early.
            if (authorDialog.isShowing()) authorDialog.dismiss();
            authorDialog = null;
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 显示提示框
     **/
    private void showToast(String content) {
        ToastUtil.getInstance(activity).show(content);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengUtil.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtil.onPause(activity);
        // Only the authorization dialog is hidden on pause; the loading dialog stays as it was.
        hideAuthorDialog();
    }
}
