/*
 * About screen that shows the app version and an upgrade status line, and offers a close button
 * and a row that starts a manual upgrade check through Bugly's Beta.
 */
package com.zallavik.user;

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
import com.zallavik.corelib.util.AppUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.statusbar.StatusNavUtils;
import com.tencent.bugly.beta.Beta;

@Route(path = "/ui/about")
public class AboutActivity extends AppCompatActivity {

    private AppCompatActivity activity;
    @BindView(R.id.mTvVersionName)
    TextView mTvVersionName;
    @BindView(R.id.mTvCheckVersion)
    TextView mTvCheckVersion;
    @BindView(R.id.mLinCheckVersion)
    LinearLayout mLinCheckVersion;
    @BindView(R.id.mIvAboutClose)
    ImageView mIvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        StatusNavUtils.setStatusBarColor(this, 0);

        // Kept so the click handler can finish this screen.
        activity = this;

        // Must follow setContentView, since binding looks up the bound views in the content just
        // set.
        ButterKnife.bind(this);

        // Appending "" turns a null version name into the text "null" rather than passing null.
        mTvVersionName.setText(AppUtil.getVersionName(AboutActivity.this) + "");

        updateUpgradeStatus();
    }

    private void updateUpgradeStatus() {
        // The label reflects only the upgrade info Beta holds when the screen is created; it is
        // not updated after a later check.
        if (Beta.getUpgradeInfo() == null) {
            mTvCheckVersion.setText("暂无更新");
        } else {
            mTvCheckVersion.setText("发现新版本");
        }
    }

    @OnClick({R.id.mIvAboutClose, R.id.mLinCheckVersion})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mIvAboutClose:
                activity.finish();
                break;
            case R.id.mLinCheckVersion:
                // Clicking the row starts a check through Beta; the status text here is left
                // unchanged.
                Beta.checkUpgrade(true, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause(this);
    }
}
