package com.zallavik.main.ui;

import com.zallavik.R;
import com.zallavik.corelib.base.BaseActivity;
import com.zallavik.databinding.ActivityMainBinding;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.home.ui.MainFragment;
import com.zallavik.main.contract.MainContract;
import com.zallavik.main.presenter.MainPresenter;
import com.zallavik.util.JumpUtil;

/**
 * 主界面：承载底部三个 tab 的 MainFragment
 */
public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainContract.View {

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
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.contentFrame, MainFragment.newInstance());
        }
    }

    @Override
    protected void initData() {
        // 全屏广告点击进入时，按广告的跳转方式打开
        if ("full_screen".equals(getIntent().getStringExtra("intent_type"))) {
            JumpUtil.jumpToProduct(this, (ProductEntity) getIntent().getSerializableExtra("full_screen_data"));
        }
    }
}
