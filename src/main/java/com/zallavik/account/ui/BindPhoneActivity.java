/*
 * Lets a user bind a phone number to a pending account: the screen requests an SMS verification
 * code, then submits it along with the bindKey passed in by the caller. onCreate injects the
 * routed fields first, then wires the views. The code button validates the number and calls
 * requestVerifyCode; a successful reply starts a countdown whose finish listener re-enables the
 * button. The commit button calls bindPhone. A successful bind stores the login state and secret
 * in Session and finishes with result 233, while closing or pressing back finishes with 333;
 * InviteActivity forwards both codes to its own caller.
 */
package com.zallavik.account.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.zallavik.QemsApplication;
import com.zallavik.R;
import com.zallavik.account.entity.LoginResult;
import com.zallavik.corelib.entity.BaseEntity;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.RegexUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.SoftInputUtils;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.corelib.util.encrypt.MD5Util;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.rxeasyhttp.model.HttpParams;
import com.zallavik.util.CountDownHelper;
import com.zallavik.util.RequestUtil;

import java.util.concurrent.TimeUnit;

@Route(path = "/ui/bindphone")
public class BindPhoneActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    AppCompatEditText phoneEdit;
    ImageView closeView;
    AppCompatEditText codeEdit;
    TextView verifyCodeView;
    TextView commitView;
    private AppCompatActivity activity;
    CountDownHelper countDownHelper;

    /**
     * Parsed from a JSON string extra by the injector; stays null when no SerializationService is
     * available.
     */
    @Autowired
    public ProductEntity info;

    /**
     * Key of the pending account, sent as "key" by bindPhone; null if the launcher passed no
     * "bindKey" extra.
     */
    @Autowired
    public String bindKey;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Injection has to run before anything reads bindKey or info, so it comes before the click
        // handlers can fire.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_bind_phone);
        phoneEdit = findViewById(R.id.mEdtPhone);
        closeView = findViewById(R.id.mIvClose);
        codeEdit = findViewById(R.id.mEdtCode);
        verifyCodeView = findViewById(R.id.mTvVerifyCode);
        commitView = findViewById(R.id.mTvCommit);
        commitView.setClickable(false);
        verifyCodeView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        codeEdit.addTextChangedListener(this);

        // Built once and reused for every code request; onDestroy cancels it.
        countDownHelper = new CountDownHelper(verifyCodeView, 60, 1);
        // Undoes what requestVerifyCode did when the countdown began: re-enables the button and
        // restores its normal background.
        countDownHelper.setOnFinishListener(() -> {
            verifyCodeView.setEnabled(true);
            verifyCodeView.setBackground(getResources().getDrawable(R.drawable.bg_btn_code));
        });

        // throttleFirst passes the first click in each 1000 ms window and drops the rest, e.g.
        // taps at 0 ms and 400 ms send one request, and a tap at 1200 ms sends another.
        RxView.clicks(verifyCodeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    String phone = phoneEdit.getText().toString();
                    // A number rejected by RegexUtil only shows a toast, so no request is sent.
                    if (!RegexUtil.isValidPhone(phone)) {
                        ToastUtil.getInstance(this).show(getResources().getString(R.string.input_phone_num));
                    } else {
                        requestVerifyCode(phone);
                    }
                });

        RxView.clicks(commitView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    String inputCode = codeEdit.getText().toString();
                    // Requires at least 4 characters, the same threshold onTextChanged uses to
                    // style the commit button; empty or shorter input shows an incorrect-code
                    // toast.
                    if (TextUtil.isNotEmpty(inputCode) && inputCode.length() >= 4) {
                        bindPhone();
                    } else {
                        ToastUtil.getInstance(activity).show("验证码不正确");
                    }
                });

        phoneEdit.postDelayed(() -> {
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.requestFocus();
            SoftInputUtils.showSoftInput(activity, phoneEdit);
        }, 500);
    }

    /**
     * Reads both fields at submit time. The reply is passed through StringUtil.decode before JSON
     * parsing. Code 1 means success; any other code shows the server message, and an empty or
     * unparseable reply does nothing at all.
     */
    private void bindPhone() {
        String phoneNumber = phoneEdit.getText().toString();
        String verifyCode = codeEdit.getText().toString();
        HttpParams params = new HttpParams();
        params.put("key", bindKey);
        params.put("mobile", phoneNumber);
        params.put("code", verifyCode);
        RequestUtil.postRequest("/login/bind_mobile", params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                UmengUtil.reportError(QemsApplication.getInstance(), e);
                ToastUtil.getInstance(activity).show("绑定手机失败");
            }

            @Override
            public void onSuccess(String response) {
                if (TextUtil.isNotEmpty(response)) {
                    LoginResult result = JsonParserUtil.fromJson(StringUtil.decode(response), LoginResult.class);
                    if (result != null) {
                        if (1 == result.getCode()) {
                            // The session is marked logged in and given the returned secret before
                            // the result is set, so the caller sees a logged-in Session when it
                            // receives 233.
                            String token = result.getData().getQiems_secret();
                            Session.getInstance().setLogin(true);
                            Session.getInstance().setSecret(token);
                            // Result 233 reports a completed bind; InviteActivity copies it into
                            // its own result and finishes.
                            setResult(233, getIntent());
                            finish();
                        } else {
                            ToastUtil.getInstance(BindPhoneActivity.this).show(result.getMsg());
                        }
                    }
                }
            }
        });
    }

    private void requestVerifyCode(String phone) {
        HttpParams params = new HttpParams();
        // The sign is MD5Util.md5 of the number wrapped in the same string on both sides,
        // upper-cased, so it changes with every number.
        params.put("sign", MD5Util.md5("YOUR_SIGN_SALT" + phone + "YOUR_SIGN_SALT").toUpperCase());
        params.put("mobile", phone);
        RequestUtil.postRequest("/login/verification_code", params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.getInstance(activity).show("获取验证码失败");
                UmengUtil.reportError(QemsApplication.getInstance(), e);
            }

            @Override
            public void onSuccess(String response) {
                BaseEntity result = JsonParserUtil.fromJson(StringUtil.decode(response), BaseEntity.class);
                if (result != null) {
                    if (1 == result.getCode()) {
                        // On success the button is disabled and restyled until the countdown's
                        // finish listener restores it, and focus moves to the code field.
                        verifyCodeView.setBackground(getResources().getDrawable(R.drawable.bg_btn_count_down));
                        countDownHelper.start();
                        codeEdit.requestFocus();
                        verifyCodeView.setEnabled(false);
                    } else {
                        ToastUtil.getInstance(activity).show("" + result.getMsg());
                    }
                } else {
                    // A reply that fails to parse shows the same generic failure toast as a
                    // network error, unlike a non-1 code, which shows the server message.
                    ToastUtil.getInstance(activity).show("获取验证码失败");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close icon is handled here; the code button is driven by the throttled
            // click stream instead.
            case R.id.mIvClose:
                returnResult();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Watches only the code field. The threshold of 4 toggles clickability and styling
        // together, e.g. "123" leaves the button unselected and "1234" selects it.
        if (s.length() >= 4) {
            commitView.setClickable(true);
            commitView.setBackgroundResource(R.drawable.bg_btn_invite_selected);
            commitView.setTextColor(getResources().getColor(R.color.white));
        } else {
            commitView.setClickable(false);
            commitView.setTextColor(getResources().getColor(R.color.bg_confirm));
            commitView.setBackgroundResource(R.drawable.bg_btn_invite_unselect);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves every editor action to default handling.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that requestVerifyCode started.
        countDownHelper.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.onPageResume(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPagePause(activity);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before the activity finishes, or it is lost
        returnResult();
        super.onBackPressed();
    }

    /**
     * Result 333 with a "name" extra means the user left without binding; both the close icon and
     * back use it, and InviteActivity forwards 333 to its caller.
     */
    private void returnResult() {
        Intent intent = getIntent();
        intent.putExtra("name", "ForResult返回的数据");
        setResult(333, intent);
        activity.finish();
    }
}
