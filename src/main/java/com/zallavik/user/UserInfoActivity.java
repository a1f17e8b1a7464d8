/*
 * Profile screen that loads the user's avatar, nickname and phone number from the server, and lets
 * the user log out. onCreate binds views, builds a progress dialog for logout, and starts the info
 * request. A logout click shows that dialog and sends the logout request. Each callback dismisses
 * the dialog, and only a success code of 1 clears the login state and closes the screen.
 */
package com.zallavik.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zallavik.R;
import com.zallavik.account.entity.UserEntity;
import com.zallavik.account.entity.UserInfo;
import com.zallavik.corelib.entity.BaseEntity;
import com.zallavik.corelib.image.ImageLoaderV4;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.service.PushIntentService;
import com.zallavik.statusbar.StatusNavUtils;
import com.zallavik.util.DialogUtil;
import com.zallavik.util.RequestUtil;

@Route(path = "/ui/userinfo")
public class UserInfoActivity extends AppCompatActivity {

    /**
     * Set in onCreate; the click handler and the dialog guards use it.
     */
    AppCompatActivity activity;
    @BindView(R.id.mLinLogout)
    LinearLayout mLinLogout;
    Dialog logoutDialog;
    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mTvPhoneNo)
    TextView mTvPhoneNo;
    @BindView(R.id.mIvIcon)
    ImageView mIvIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        StatusNavUtils.setStatusBarColor(this, 0);
        activity = this;
        ButterKnife.bind(this);
        // Built once and reused for every logout attempt, then released in onDestroy.
        logoutDialog = DialogUtil.createProgressDialog(this, "退出登录...", true);
        loadUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UmengUtil.onResume and onPause are paired so the analytics library sees each visible
        // period of this screen.
        UmengUtil.onResume(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause(activity);
    }

    @OnClick({R.id.mIvClose, R.id.mLinLogout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mIvClose:
                activity.finish();
                break;
            case R.id.mLinLogout:
                // The dialog is shown before the request starts, and each logout callback
                // dismisses it.
                showLogoutDialog();
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        RequestUtil.postRequest("/login/out")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the screen stays open, and a toast tells the user the logout
                        // failed.
                        dismissLogoutDialog();
                        ToastUtil.getInstance(activity).show("退出登录失败");
                        UmengUtil.reportError(activity, e.getCause());
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLogoutDialog();
                        if (TextUtil.isNotEmpty(response)) {
                            BaseEntity baseEntity = JsonParserUtil.fromJson(StringUtil.decode(response), BaseEntity.class);
                            // Only code 1 clears the login flag and the secret and finishes the
                            // screen. An empty, unparsable or other-code reply only dismisses the
                            // dialog and leaves the screen open with no message.
                            if (baseEntity != null && baseEntity.getCode() == 1) {
                                Session.getInstance().setLogin(false);
                                Session.getInstance().setSecret("");
                                finish();
                            }
                        }
                    }
                });
    }

    private void loadUserInfo() {
        RequestUtil.getRequest("/user/info_detail")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        UserInfo userInfo = JsonParserUtil.fromJson(StringUtil.decode(response), UserInfo.class);
                        // The response is decoded and parsed; the views are filled only when code
                        // is 1 and data is present.
                        if (userInfo != null && userInfo.getCode() == 1 && userInfo.getData() != null) {
                            UserEntity userEntity = userInfo.getData();
                            ImageLoaderV4.getInstance().loadImageWithPlaceholder(UserInfoActivity.this,
                                    userEntity.getAvatar_url(), mIvIcon, R.drawable.ic_default);
                            // Appending "" shows "null" for a missing nickname or mobile instead
                            // of passing null to setText.
                            mTvUserName.setText(userEntity.getNick_name() + "");
                            mTvPhoneNo.setText(userEntity.getMobile() + "");

                            Intent intent = new Intent(UserInfoActivity.this, PushIntentService.class);
                            // PushIntentService is started only after a successful info load, with
                            // no extras.
                            startService(intent);
                        }
                    }
                });
    }

    private void showLogoutDialog() {
        // Does nothing once the activity is finishing or the dialog was released in onDestroy.
        if (activity != null && !activity.isFinishing() && logoutDialog != null) {
            logoutDialog.show();
        }
    }

    private void dismissLogoutDialog() {
        // Also covers callbacks that arrive after onDestroy, when logoutDialog is already null.
        if (activity != null && !activity.isFinishing() && logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed and released here, because dismissLogoutDialog skips dismissing
        // once the activity is finishing.
        if (logoutDialog != null) {
            if (logoutDialog.isShowing()) {
                logoutDialog.dismiss();
            }
            logoutDialog = null;
        }

    }
}
