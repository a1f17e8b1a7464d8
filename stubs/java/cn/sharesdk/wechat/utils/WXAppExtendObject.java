// Stand-in for the WeChat SDK's WXAppExtendObject: the app-extend kind of WXMediaMessage.mediaObject.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
}
