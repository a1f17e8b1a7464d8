/*
 * Handles WeChat callbacks delivered through ShareSDK's handler activity. A message request with
 * content relaunches this app through its own launch intent. A show request carrying an app-extend
 * object shows a toast saying WeChat authorization was refused.
 */
package com.zallavik.base;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.zallavik.corelib.util.ToastUtil;

/**
 * 封装共享库的微信回调处理类相关的代码
 */
public class AbsWXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // Uses the launch intent of this app's own package, so the app's entry screen is
            // opened rather than a specific page.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            ToastUtil.getInstance(this).show("微信授权被拒绝");
        }
    }

}
