// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.SupportActivity: an AppCompatActivity
// whose back press goes to the top visible ISupportFragment (its children first) before the
// activity's own back handling, and which loads and finds root fragments in its manager.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // 没有 Fragment 处理返回键时：弹出回退栈，没有则结束 Activity
        if (!SupportHelper.dispatchBackPressed(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadMultipleRootFragment(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
