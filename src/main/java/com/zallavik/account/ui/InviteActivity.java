/*
 * Collects an invite code, shows who the inviter is, and submits the code before handing off to
 * phone binding. initView injects the routed fields and pre-fills the code from the clipboard.
 * Each edit of six or more characters enables submit and asks the presenter for inviter details,
 * which return through showInviterInfo. Submitting calls presenter.submitInvite with key; on
 * success, showInviteResult opens the bind-phone route for a result, passing the returned bind key
 * and info as JSON. Result codes 333 and 233 from that screen are copied into this activity's
 * result before it finishes.
 */
package com.zallavik.account.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zallavik.R;
import com.zallavik.account.contract.InviteContract;
import com.zallavik.account.entity.InviteCode;
import com.zallavik.account.entity.InviteInfo;
import com.zallavik.account.entity.InviteUser;
import com.zallavik.account.presenter.InvitePresenter;
import com.zallavik.corelib.base.BaseActivity;
import com.zallavik.corelib.image.ImageLoaderV4;
import com.zallavik.corelib.util.ClipBoardUtil;
import com.zallavik.corelib.util.JsonParserUtil;
import com.zallavik.corelib.util.LogUtil;
import com.zallavik.corelib.util.RegexUtil;
import com.zallavik.corelib.util.Session;
import com.zallavik.corelib.util.SoftInputUtils;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.corelib.util.ToastUtil;
import com.zallavik.corelib.util.UmengUtil;
import com.zallavik.databinding.ActivityInviteBinding;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.rxeasyhttp.exception.ApiException;
import com.zallavik.statusbar.StatusNavUtils;
import com.zallavik.util.ARouterUtil;

/**
 * 邀请码
 */
@Route(path = "/ui/invite")
public class InviteActivity extends BaseActivity<InvitePresenter, ActivityInviteBinding>
        implements TextWatcher, TextView.OnEditorActionListener, InviteContract.View {

    private Session session;
    private InviteActivity activity;
    @Autowired
    public String key;
    @Autowired
    public ProductEntity info;
    /**
     * Key returned by a successful submit; passed on as "bindKey" to the bind-phone screen.
     */
    String bindKey;
    private String tag = "InviteActivity";
    /**
     * Used as the navigation request code and also sent as an extra, so the bind screen's result
     * arrives in onActivityResult.
     */
    @Autowired
    public int requestCode;
    /**
     * Checked in onTextChanged to skip inviter lookups; cleared in showInviterInfo.
     */
    boolean requesting = false; //是否正在请求

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected boolean enableSlideBack() {
        return false;
    }

    @Override
    protected void initView() {
        // Injection runs first so key, info and requestCode are set before any listener can use
        // them.
        ARouter.getInstance().inject(this);
        session = Session.getInstance();
        activity = this;
        // INVISIBLE keeps the inviter block's space in the layout until showInviterInfo fills it.
        bind.inviteInfoLayout.setVisibility(View.INVISIBLE);
        bind.commitButton.setEnabled(false);
        bind.inviteCodeEdit.addTextChangedListener(this);
        bind.inviteCodeEdit.setOnEditorActionListener(this);

        StatusNavUtils.setStatusBarColor(this, 0x33000000);
        // Uses the same 333 result and "name" extra as BindPhoneActivity's close path, so the
        // caller sees one code for a dismissal from either screen.
        bind.closeIcon.setOnClickListener(view -> {
            Intent intent = getIntent();
            intent.putExtra("name", "ForResult返回的数据");
            setResult(333, intent);
            activity.finish();
        });

        //剪切板的内容
        fillClipboardCode();
        bind.inviteCodeEdit.postDelayed(() -> {
            bind.inviteCodeEdit.setFocusable(true);
            bind.inviteCodeEdit.setFocusableInTouchMode(true);
            bind.inviteCodeEdit.requestFocus();
            SoftInputUtils.showSoftInput(activity, bind.inviteCodeEdit);
        }, 500);
    }

    /**
     * 邀请码预填充
     */
    private void fillClipboardCode() {
        String clipCode = ClipBoardUtil.getClipboardText(activity);
        // Clipboard text is used only when it is non-empty and RegexUtil.isValidCode accepts it.
        // The text listener is already attached, so setting the text fires onTextChanged, which
        // may enable submit and fetch the inviter right away.
        if (TextUtil.isNotEmpty(clipCode) && RegexUtil.isValidCode(clipCode)) {
            bind.inviteCodeEdit.setText(clipCode);
        }
    }

    @Override
    protected void initData() {
        bind.otherInviteCodeText.setOnClickListener(view -> ARouterUtil.openInvite());

        bind.commitButton.setOnClickListener(view -> {
            String inviteCode = bind.inviteCodeEdit.getText().toString();
            presenter.submitInvite(inviteCode, key);
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Keeps the cursor at the end of the text after every change.
        bind.inviteCodeEdit.setSelection(charSequence.length());
        // Six characters is the threshold: "12345" disables submit, while "123456" enables it and
        // requests the inviter. Every further change at six or more characters requests again.
        if (charSequence.length() >= 6) {
            bind.commitButton.setEnabled(true);
            bind.commitButton.setBackgroundResource(R.drawable.bg_btn_invite_selected);
            bind.commitButton.setTextColor(getResources().getColor(R.color.white));

            String inviteCode = charSequence.toString();
            if (requesting) return;
            presenter.fetchInviterInfo(inviteCode);
        } else {
            bind.commitButton.setEnabled(false);
            bind.commitButton.setBackgroundResource(R.drawable.bg_btn_invite_unselect);
            bind.commitButton.setTextColor(getResources().getColor(R.color.bg_confirm));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void showInviterInfo(String result) {
        // The flag is cleared before parsing, so a reply that fails to parse still allows the next
        // lookup.
        requesting = false;
        InviteCode code = JsonParserUtil.fromJson(result, InviteCode.class);
        if (code != null) {
            // Only code 1 with non-null data shows the inviter; any other reply leaves the block
            // as it was.
            if (1 == code.getCode()) {
                InviteUser data = code.getData();
                if (data != null) {
                    bind.inviterName.setVisibility(View.VISIBLE);
                    bind.inviteInfoLayout.setVisibility(View.VISIBLE);  //显示邀请人信息
                    String nickName = data.getNick_name();
                    String avatarUrl = data.getAvatar_url();
                    LogUtil.logDebugTagged(tag, "nickName:" + nickName + ";avatarUrl:" + avatarUrl);
                    bind.nickName.setText(nickName + "");
                    ImageLoaderV4.getInstance().loadImageByUrl(activity, avatarUrl, bind.inviterIcon);
                    //  提交按钮
                    bind.commitButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_invite_selected));
                }
            }
        }

    }

    @Override
    public void showInviterInfoError(ApiException e) {

    }

    @Override
    public void showInviteResult(String s) {
        InviteInfo info = JsonParserUtil.fromJson(s, InviteInfo.class);
        if (info != null) {
            if (1 == info.getCode()) {
                bindKey = info.getData().getKey();
                // info goes out as a Gson JSON string, which the bind screen's injector parses
                // back through SerializationService. Navigating with requestCode routes that
                // screen's result to onActivityResult here.
                ARouter.getInstance().build("/ui/bindphone")
                        .withString("bindKey", bindKey)
                        .withSerializable("info", new Gson().toJson(this.info))
                        .withInt("requestCode", requestCode)
                        .navigation(activity, requestCode);
            } else {
                ToastUtil.getInstance(this).show("" + info.getMsg());
            }
            // Logged for any reply that parses, success or not; a reply that fails to parse skips
            // both branches and the log.
            LogUtil.logDebugTagged(tag, "onSuccess:" + s);
        }
    }

    @Override
    public void showInviteError(ApiException e) {
        // Every submit failure is reported to the user as an incorrect code.
        showIncorrectCodeToast();
    }

    /**
     * 邀请码错误
     */
    private void showIncorrectCodeToast() {
        ToastUtil.getInstance(this).show(getResources().getString(R.string.invite_code_incorrect));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 333) {
            setResult(333, data);
            activity.finish();
        } else if (resultCode == 233) {
            setResult(233, data);
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengUtil.onPageResume(activity);
        // Focus and keyboard are requested on every resume, not only by the delayed call in
        // initView, so they come back each time the screen returns to the foreground.
        bind.inviteCodeEdit.setFocusable(true);
        bind.inviteCodeEdit.setFocusableInTouchMode(true);
        bind.inviteCodeEdit.requestFocus();
        SoftInputUtils.showSoftInput(activity, bind.inviteCodeEdit);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtil.onPagePause(activity);
    }
}
