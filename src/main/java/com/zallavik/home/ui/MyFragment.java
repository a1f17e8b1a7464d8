/*
 * Drives the account tab. It shows either a logged-out layout or the user's profile and earnings,
 * and fetches /user/info again when the view is set up and on every resume. Each tappable entry is
 * throttled and routed through handleItemClick, which opens its target via jumpByType or, when
 * login is required and the session has none, opens login with request code 436 carrying the entry
 * type. A result of 233 for that code replays jumpByType with the stored type. A broadcast
 * receiver registered in initView turns tip dots on, and opening the matching entry turns them
 * off.
 */
package com.zallavik.home.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.zallavik.R;
import com.zallavik.account.entity.UserEntity;
import com.zallavik.account.entity.UserInfo;
import com.zallavik.corelib.base.BaseFragment;
import com.zallavik.corelib.image.ImageLoaderV4;
import com.zallavik.corelib.util.ClipBoardUtil;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.StringUtil;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.zallavik.databinding.FragmentMyBinding;
import com.zallavik.home.contract.MyContract;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.home.presenter.MyPresenter;
import com.zallavik.rxeasyhttp.callback.SimpleCallBack;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.util.ARouterUtil;
import com.zallavik.util.RequestUtil;

import java.util.concurrent.TimeUnit;

public class MyFragment extends BaseFragment<MyPresenter, FragmentMyBinding> implements MyContract.View {

    /**
     * Filled from Session.getInstance in initView. The click handlers call isLoggedIn at tap time,
     * so login state is checked fresh on each tap.
     */
    Session session;

    /**
     * The arguments are an empty Bundle; the fragment takes no parameters.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ItemBroadcastReceiver.MY_TIPS_ACTION);
        // Registered on the host activity with the tips action filter. onDestroy unregisters this
        // same receiver, so the two calls must stay paired.
        activity.registerReceiver(tipsReceiver, filter);
        session = Session.getInstance();
        // When logged in, the user section is shown before the request returns. loadUserInfo then
        // fills it, or falls back to the logged-out layout on error.
        if (session.isLoggedIn()) {
            binding.tvLogin.setVisibility(View.GONE);
            binding.linUser.setVisibility(View.VISIBLE);
            loadUserInfo();
        } else {
            showUserInfo(null);
        }
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Tapping the header only acts when logged out. It opens login with type 11, which has no
        // case in jumpByType, so returning from a successful login through onActivityResult opens
        // nothing further.
        RxView.clicks(binding.rlUserInfo)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((ignored) -> {
                    if (!session.isLoggedIn()) {
                        ProductEntity entity = new ProductEntity();
                        entity.setType(11);
                        ARouterUtil.openLoginWithInfo(activity, entity, 436);
                    }
                });
        // Types 1 to 10 match the cases in jumpByType, and the three earnings views share type 1.
        // The last argument says whether login is required first; problem, kefu, about and copy
        // work without it.
        bindItemClick(binding.linShouyi, 1, true);
        bindItemClick(binding.linTodayProfit, 1, true);
        bindItemClick(binding.linMonthProfit, 1, true);
        bindItemClick(binding.linOrder, 2, true);
        bindItemClick(binding.linFans, 3, true);
        bindItemClick(binding.linInviteItem, 4, true);
        bindItemClick(binding.linProblem, 5, false);
        bindItemClick(binding.linKefu, 6, false);
        bindItemClick(binding.linAbout, 7, false);
        bindItemClick(binding.linIcon, 8, true);
        bindItemClick(binding.tvTiXian, 9, true);
        bindItemClick(binding.tvCopy, 10, false);
    }

    @SuppressLint("CheckResult")
    public void bindItemClick(View view, int type, boolean requireLogin) {
        // throttleFirst passes the first tap and drops further taps for the next 500 ms, so a
        // double tap opens one screen.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((ignored) -> handleItemClick(type, requireLogin));
    }

    /**
     * Example: linOrder binds type 2 with requireLogin true. When logged in this calls
     * jumpByType(2); otherwise it opens login with a ProductEntity of type 2, so onActivityResult
     * can open the order screen afterwards.
     */
    private void handleItemClick(int type, boolean requireLogin) {
        if (!requireLogin) {
            jumpByType(type);
            return;
        }
        if (session.isLoggedIn()) {
            jumpByType(type);
        } else {
            ProductEntity entity = new ProductEntity();
            entity.setType(type);
            ARouterUtil.openLoginWithInfo(activity, entity, 436);
        }
    }

    private void jumpByType(int type) {
        switch (type) {
            // Cases 1 to 3 hide the tip dot that ItemBroadcastReceiver showed before navigating,
            // so the dot clears once the user opens that entry.
            case 1:
                binding.ivShouyTips.setVisibility(View.GONE);
                ARouterUtil.openEarnings();
                break;
            case 2:
                binding.ivOrderTips.setVisibility(View.GONE);
                ARouterUtil.openMyOrder();
                break;
            case 3:
                binding.ivFansTips.setVisibility(View.GONE);
                ARouterUtil.openFans();
                break;
            case 4:
                ARouterUtil.openInvite();
                break;
            case 5:
                ARouterUtil.openQuestion();
                break;
            case 6:
                ARouterUtil.openCustomer();
                break;
            case 7:
                ARouterUtil.openAbout();
                break;
            case 8:
                ARouterUtil.openUserInfo();
                break;
            case 9:
                ARouterUtil.openCash();
                break;
            case 10:
                // Copies whatever invite code showUserInfo last set. When logged out that text is
                // empty, so the tap does nothing and shows no toast.
                String text = binding.tvInviteCode.getText().toString();
                if (TextUtil.isNotEmpty(text)) {
                    ClipBoardUtil.copyText(text, activity);
                    ToastUtil.getInstance(activity).show("复制成功");
                }
                break;
            // Unknown types, such as the 11 sent by the header tap, fall through without action.
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 加载用户的个人信息
     */
    private void loadUserInfo() {
        // Called from initView and from onResume, so the profile is fetched again each time the
        // fragment resumes.
        RequestUtil.getRequest("/user/info")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request shows the logged-out layout even when the session
                        // reports a login.
                        showUserInfo(null);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body goes through StringUtil.decode before JSON parsing. A null
                        // parse result or a code other than 1 leaves the current display
                        // unchanged.
                        s = StringUtil.decode(s);
                        UserInfo info = JsonParserUtil.fromJson(s, UserInfo.class);
                        if (info != null
                                && 1 == info.getCode()) {
                            UserEntity entity = info.getData();
                            showUserInfo(entity);
                        }
                    }
                });
    }

    /**
     * 显示用户的个人信息
     *
     * @param entity 用户的个人信息
     */
    private void showUserInfo(UserEntity entity) {
        // An answer arriving after the fragment left its activity has nothing to draw on.
        if (!isAdded()) {
            return;
        }
        // A non-null entity shows the profile. The avatar is loaded only when its URL is
        // non-empty; otherwise the image view keeps what it had.
        if (entity != null) {
            binding.tvLogin.setVisibility(View.GONE);
            binding.linUser.setVisibility(View.VISIBLE);
            String url = entity.getAvatar_url();
            if (TextUtil.isNotEmpty(url)) {
                ImageLoaderV4.getInstance()
                        .loadImageWithPlaceholder(activity, url, binding.ivIcon, R.drawable.ic_default);
            }
            binding.tvUserNick.setVisibility(View.VISIBLE);
            binding.tvVip.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns each value, numbers included, into text for
            // setText.
            binding.tvVip.setText(entity.getLevel_des() + "");
            binding.tvUserNick.setText(entity.getNick_name() + "");
            binding.tvCash.setText(entity.getAmount() + "");
            // Today's and this month's amounts get a leading plus sign; for example, 12.5 is shown
            // as "+12.5".
            binding.tvProfit.setText("+" + entity.getToday_amount());
            binding.tvYugu.setText("+" + entity.getMonth_amount());
            binding.tvInviteCode.setText(entity.getInvitation_code() + "");
            binding.linInvite.setVisibility(View.VISIBLE);
            binding.ivIcon.setVisibility(View.VISIBLE);
        } else {
            // The logged-out branch resets every field to empty or zero and loads the default
            // icon, so nothing from a previous user stays on screen.
            binding.ivIcon.setVisibility(View.GONE);
            binding.tvLogin.setVisibility(View.VISIBLE);
            binding.linUser.setVisibility(View.GONE);
            binding.tvUserNick.setVisibility(View.GONE);
            binding.tvVip.setVisibility(View.GONE);
            binding.tvUserNick.setText("");
            binding.tvCash.setText("0.0");
            binding.tvProfit.setText("+0.0");
            binding.tvYugu.setText("+0.0");
            binding.tvVip.setText("");
            binding.linInvite.setVisibility(View.GONE);
            binding.tvInviteCode.setText("");
            ImageLoaderV4.getInstance().loadImageById(activity, R.drawable.ic_default, binding.ivIcon);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功后（由 MainActivity 转来）打开登录前点的入口
        if (requestCode == 436 && resultCode == 233) {
            // The "info" extra holds the entry as JSON text. Its type field selects the jumpByType
            // case the user tapped before logging in.
            ProductEntity entity = JsonParserUtil.fromJson((String) data.getSerializableExtra("info"), ProductEntity.class);
            jumpByType(entity.getType());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile each time the fragment returns to the foreground, so a login
        // completed on another screen shows up here.
        loadUserInfo();
    }

    /*接收消息广播*/
    ItemBroadcastReceiver tipsReceiver = new ItemBroadcastReceiver();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView. Leaving it out would keep a receiver on the
        // activity that writes to this fragment's binding.
        activity.unregisterReceiver(tipsReceiver);
    }

    /**
     * A non-static inner class, so it reaches this fragment's binding directly. It only turns dots
     * on.
     */
    class ItemBroadcastReceiver extends BroadcastReceiver {
        /**
         * 提示广播的 action name
         */
        static final String MY_TIPS_ACTION = "com.zallavik.my.tips.action";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is keyed by the action string itself. The values "myShouyi", "myFans" and
            // "myOrder" show the dots that jumpByType cases 1, 3 and 2 hide.
            String key = intent.getStringExtra(MY_TIPS_ACTION);
            if ("myShouyi".equals(key)) {
                binding.ivShouyTips.setVisibility(View.VISIBLE);
            }
            if ("myFans".equals(key)) {
                binding.ivFansTips.setVisibility(View.VISIBLE);
            }
            if ("myOrder".equals(key)) {
                binding.ivOrderTips.setVisibility(View.VISIBLE);
            }
        }

    }
}
