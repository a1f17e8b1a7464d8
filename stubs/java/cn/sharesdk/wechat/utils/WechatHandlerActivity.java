// Stand-in for ShareSDK's WechatHandlerActivity, the activity WeChat calls back into
// (wxapi.WXEntryActivity). No WeChat client is here to send it a request, so it only closes
// itself; subclasses override the two request hooks.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
