// Stand-in for the WeChat SDK's WXMediaMessage as ShareSDK passes it to WechatHandlerActivity.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
