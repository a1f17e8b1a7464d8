package com.zallavik.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zallavik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityBrowserBindingTest {

    @Test
    public void setContentViewBindsViewsAndInclude() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityBrowserBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_browser);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.mWebView), binding.webView);
        assertSame(root.findViewById(R.id.mRefreshLayout), binding.refreshLayout);
        assertSame(root.findViewById(R.id.mTvTitle), binding.commonTopbar.tvTitle);
        assertSame(binding.commonTopbar, DataBindingUtil.getBinding(binding.commonTopbar.getRoot()));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
