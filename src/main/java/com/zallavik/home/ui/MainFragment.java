/*
 * Hosts three tabs under a bottom bar: the home, circle-container and my fragments share
 * fl_tab_container. Selecting a tab shows its fragment, hides the previous one, logs a Umeng event
 * and clears that tab's red dot. A broadcast receiver, registered in onActivityCreated and
 * unregistered in onDestroy, lets other code set red dots or switch tabs. Back must be pressed
 * twice within two seconds to end the activity and the process.
 */
package com.zallavik.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.zallavik.R;
import com.zallavik.corelib.base.BaseFragment;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.corelib.view.BottomBar;
import com.zallavik.corelib.view.BottomBarTab;
import com.zallavik.databinding.FragmentMainBinding;
import com.zallavik.home.contract.MainFragmentContract;
import com.zallavik.home.presenter.MainFragmentPresenter;

public class MainFragment extends BaseFragment<MainFragmentPresenter, FragmentMainBinding> implements MainFragmentContract.View {
    /**
     * Created together with the fragment, so onDestroy unregisters the same object that
     * onActivityCreated registered.
     */
    TipsBroadcastReceiver tipsReceiver = new TipsBroadcastReceiver();

    /**
     * 使用{@link MainFragment}，通过该方法产生一个实例
     */
    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        // The order of the addItem calls fixes the tab indexes 0, 1 and 2, which onTabSelected,
        // the receiver and the fragments array all rely on.
        binding.bottomBar
                .addItem(new BottomBarTab(activity, R.drawable.ic_home, activity.getString(R.string.home)))
                .addItem(new BottomBarTab(activity, R.drawable.ic_circle_unselect, activity.getString(R.string.info)))
                .addItem(new BottomBarTab(activity, R.drawable.ic_mine_unselect, activity.getString(R.string.mine)));

        binding.bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both indexes read from fragments, so its entries must be set before a tab change
                // is dispatched.
                showHideFragment(fragments[position], fragments[prePosition]);

                if (position==0){
                    UmengUtil.onEvent(activity,UmengUtil.EVENT_TAB_HOME);
                    binding.bottomBar.getItem(0).setTips(false);
                }else if (position==1){
                    UmengUtil.onEvent(activity,UmengUtil.EVENT_TAB_CIRCLE);
                    binding.bottomBar.getItem(1).setTips(false);
                }else if (position==2){
                    UmengUtil.onEvent(activity,UmengUtil.EVENT_TAB_MY);
                    binding.bottomBar.getItem(2).setTips(false);
                }
            }

            @Override
            public void onTabReselected(int index) {

            }
        });

        // 依次选中各tab，最终停在首页
        binding.bottomBar.setCurrentItem(2);
        binding.bottomBar.setCurrentItem(1);
        binding.bottomBar.setCurrentItem(0);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onBackPressedSupport() {
        // Example: a press at 10,000 ms stores that time and shows the toast. A second press at
        // 11,500 ms comes 1,500 ms later, under 2,000, so the activity finishes and the process is
        // killed. The first press after creation always gets the toast, because lastBackPressTime
        // starts at 0.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(activity, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
        }
        // Returning true in both branches means the back press is handled here every time and
        // never passed on.
        return true;
    }

    /**
     * The slots follow tab order: 0 is home, 1 is the circle container and 2 is my.
     */
    BaseFragment[] fragments = new BaseFragment[3];

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();
        // The same string serves as the action to listen for and, in onReceive, as the extra key
        // that holds the command.
        intentFilter.addAction("com.zallavik.tab.tips.action");
        activity.registerReceiver(tipsReceiver, intentFilter);


        // If a HomeFragment already exists, the tabs were loaded before, as after recreation, so
        // all three are looked up rather than added again. Otherwise they are created and loaded
        // with index 0 shown.
        BaseFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            fragments[0] = HomeFragment.newInstance();
            fragments[1] = CircleContainFragment.newInstance();
            fragments[2] = MyFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    fragments[0],
                    fragments[1],
                    fragments[2]);
        } else {
            // 恢复时取回已有的Fragment
            fragments[0] = firstFragment;
            fragments[1] = findFragment(CircleContainFragment.class);
            fragments[2] = findFragment(MyFragment.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here pairs with the registration on the same activity in
        // onActivityCreated.
        if (tipsReceiver != null) {
            activity.unregisterReceiver(tipsReceiver);
        }
    }

    /**
     * 接收通过广播改变 tab ui
     */
    class TipsBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra holds one of four commands: tabCircle and tabMy set red dots on tabs 1 and
            // 2, while selectTabMy and selectTabHome switch tabs. Any other value, including a
            // missing extra, matches no branch and does nothing.
            String action = intent.getStringExtra("com.zallavik.tab.tips.action");
            if ("tabCircle".equals(action)) {
                // 显示小红点
                binding.bottomBar.getItem(1).setTips(true);

            } else if ("tabMy".equals(action)) {
                // 显示小红点
                binding.bottomBar.getItem(2).setTips(true);

            } else if ("selectTabMy".equals(action)) {
                // 切换到我的page
                int currentItemPosition = binding.bottomBar.getCurrentItemPosition();
                // 防止重复切换
                if (currentItemPosition != 2)
                    binding.bottomBar.setCurrentItem(2);

            } else if ("selectTabHome".equals(action)) {
                // 切换到首页
                int currentItemPosition = binding.bottomBar.getCurrentItemPosition();
                // 防止重复切换
                if (currentItemPosition != 0)
                    binding.bottomBar.setCurrentItem(0);

            }
        }


    }
}
