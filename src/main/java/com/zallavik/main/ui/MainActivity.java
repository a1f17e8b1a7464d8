/*
 * Hosts the main screen: it loads MainFragment into the content frame once, handles entry from the
 * full-screen ad, starts the config and pop-up ad services, and shows an ad dialog when the ad
 * service's broadcast arrives. After a successful login it resumes the step the user began before
 * logging in, chosen by request code. The receiver is registered in initData and unregistered in
 * onDestroy, so those two calls must stay paired.
 */
package com.zallavik.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zallavik.R;
import com.zallavik.corelib.base.BaseActivity;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.databinding.ActivityMainBinding;
import com.zallavik.home.entity.BannerInfo;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.home.ui.MainFragment;
import com.zallavik.home.ui.MyFragment;
import com.zallavik.main.contract.MainContract;
import com.zallavik.main.presenter.MainPresenter;
import com.zallavik.service.AdIntentService;
import com.zallavik.service.ConfigIntentService;
import com.zallavik.util.DialogUtil;
import com.zallavik.util.JumpUtil;

/**
 * 主界面：承载底部三个 tab 的 MainFragment
 */
public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainContract.View {

    /**
     * 弹窗广告：AdIntentService 取到广告后广播，收到即弹出
     */
    BroadcastReceiver popUpAdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra carries the ad as JSON; its parsed data is both the dialog's content and
            // the target opened on click.
            BannerInfo bannerInfo = JsonParserUtil.fromJson(intent.getStringExtra("pop_up_ad_data"), BannerInfo.class);
            ProductEntity entity = bannerInfo.getData();
            DialogUtil.createAdDialog(MainActivity.this, entity, () -> JumpUtil.jumpToProduct(MainActivity.this, entity)).show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean enableSlideBack() {
        return false;
    }

    @Override
    protected void initView() {
        // Loads only when no MainFragment is found, so only one is placed in the content frame.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.contentFrame, MainFragment.newInstance());
        }
    }

    @Override
    protected void initData() {
        // 全屏广告点击进入时，按广告的跳转方式打开（点击已由 FullScreenActivity 记录）
        if ("full_screen".equals(getIntent().getStringExtra("intent_type"))) {
            JumpUtil.jumpToProduct(this, (ProductEntity) getIntent().getSerializableExtra("full_screen_data"), false);
        }
        // 服务端配置；弹窗广告的广播只送达已注册的接收者，先注册再取
        startService(new Intent(this, ConfigIntentService.class));
        registerReceiver(popUpAdReceiver, new IntentFilter("com.zallavik.popup.ad.action"));
        startService(new Intent(this, AdIntentService.class).putExtra("intent_service_type", "pop_up_ad"));
    }

    /**
     * 登录成功（233）后继续登录前的操作：433 广告（点击登录前已记录），434 商品，436 我的页面的入口
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 233 && data != null) {
            // The login screen returns the pending product as a JSON string under "info", read
            // through getSerializableExtra and cast to String.
            ProductEntity product = JsonParserUtil.fromJson((String) data.getSerializableExtra("info"), ProductEntity.class);
            if (requestCode == 433) {
                JumpUtil.jumpToProduct(this, product, false);
            } else if (requestCode == 434) {
                JumpUtil.jumpToTaobaoItem(this, product);
            } else if (requestCode == 436) {
                // 436 is passed on unchanged through MainFragment to MyFragment, which handles the
                // result of its own entry.
                findFragment(MainFragment.class).findChildFragment(MyFragment.class).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(popUpAdReceiver);
    }
}
