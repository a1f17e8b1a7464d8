/*
 * Wraps ShareSDK to share content to, and sign in through, four platforms numbered 1 QQ, 2 QZone,
 * 3 Wechat and 4 WechatMoments. share and login hand their work to a one-thread executor. There a
 * Share is normalised, turned into Platform.ShareParams and sent, or an authorization is started.
 * ShareSDK listener results are packed into Messages and posted to handler, which calls the stored
 * ISendCallBack or ISocialLoginCallBack. Message codes 1 to 3 carry login success, error and
 * cancel, and code 4 carries every share result. Before each share, all four platforms are
 * reconfigured, because the BypassApproval flag depends on the share type.
 */
package com.zallavik.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zallavik.corelib.util.TextUtil;
import com.zallavik.share.model.PlatFormInfo;
import com.zallavik.share.model.Share;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述:第三方Sdk分享、登录工具类(QQ、QQ空间、微信、微信朋友圈)
 */

public class ShareSdkUtil {

    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static ShareSdkUtil instance;

    /**
     * Overwritten by each SendShareRun constructor, that is, at the moment share is called. When
     * shares are queued back to back, results from earlier ones also reach the latest caller's
     * callback.
     */
    private ISendCallBack sendCallBack;
    /**
     * Set by login and read by handler for messages 1 to 3. The callBack argument of authorize is
     * not what receives the result.
     */
    private ISocialLoginCallBack socialLoginCallBack;
    private Context context;
    private ThreadPoolExecutor executor;

    private ShareSdkUtil(Context context) {
        this.context = context.getApplicationContext();
        // One core and one maximum thread with an unbounded queue, so share and login tasks run
        // one after another in the order they were submitted, never two at once on this executor.
        executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * 获取平台Sdk分享工具实例
     */
    public static ShareSdkUtil getInstance(Context context) {
        // Only the application context of the first call's context is kept, so an activity passed
        // in is not held; contexts passed to later calls are ignored.
        if (instance == null) {
            instance = new ShareSdkUtil(context);
        }
        return instance;
    }

    /**
     * 发送分享
     *
     * @param platform 分享平台 如微信，微信朋友圈，QQ空间
     * @param share    分享内容实体，包括文本，链接，图片以及对应点击暗示
     * @param callBack 返回数据处理回调
     */
    public void share(int platform, Share share, ISendCallBack callBack) {
        if (share != null) {
            // Type 4 is the multi-image share that uses setImageArray in buildShareParams, and
            // only it turns BypassApproval on. Every other case, including a null share,
            // reconfigures with the flag off, so an earlier type-4 share cannot leave it enabled.
            if (share.getShareType() == 4) {
                //需要使用bypassApproval参数
                configureAll(true);
            } else
                //不需要额外的参数
                configureAll(false);
        } else
            configureAll(false);

        // Configuration runs on the caller's thread before queuing; building and sending the share
        // happen later on the executor thread.
        executor.execute(new SendShareRun(context, share, platform, callBack));

    }

    /**
     * 填充默认参数
     */
    private Share fillDefaults(Share share) {
        // Creates an empty Share for null input, then always blanks the title and content, even
        // ones the caller set. The URL and image URL are kept when non-empty and otherwise set to
        // "". Example: title "a", content "", url "u" becomes title "", content "", url "u".
        if (share == null) {
            share = new Share();
        }
        share.shareTitle = "";
        share.shareContent = "";
        if (!TextUtil.isNotEmpty(share.shareUrl)) {
            share.shareUrl = "";
        }
        if (!TextUtil.isNotEmpty(share.shareImageUrl)) {
            share.shareImageUrl = "";
        }
        return share;
    }

    /**
     * 构建应用分享内容对应各个平台的ShareParam
     *
     * @param platform 平台类型
     * @param share    实体内容和图片 链接,参数
     * @return 单个平台的分享参数
     */
    private Platform.ShareParams buildShareParams(int platform, Share share) {
        // Stays null for a null share or a platform outside 1 to 4. SendShareRun then skips
        // platform.share, so no result message is ever posted.
        Platform.ShareParams shareParams = null;
        if (share != null) {
            switch (platform) {
                case 1: // QQ
                    shareParams = new Platform.ShareParams();
                    // QQ has no text-only branch. Type 1, like every type other than 2 and 4,
                    // falls into the final branch with title, link, text and image and no explicit
                    // share type.
                    if (share.getShareType() == 2) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImageUrl(share.getShareImageUrl());
                    } else if (share.getShareType() == 4) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImageArray(share.getShareImgList());
                    } else {
                        shareParams.setTitle(share.getShareTitle());
                        shareParams.setTitleUrl(share.getShareUrl()); // 标题的超链接
                        shareParams.setText(share.getShareContent());
                        shareParams.setImageUrl(share.getShareImageUrl());
                    }
                    break;
                case 2: // QQ空间
                    shareParams = new Platform.ShareParams();
                    // QZone uses the title as the text of a type 1 share and the content, when
                    // present, as its title. The web-page branch uses the share URL both as the
                    // page URL and as the title link.
                    if (share.getShareType() == 1) {
                        shareParams.setText(share.getShareTitle());
                        if (TextUtil.isNotEmpty(share.getShareContent()))
                            shareParams.setTitle(share.getShareContent());
                        shareParams.setShareType(Platform.SHARE_TEXT);
                    } else if (share.getShareType() == 2) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        if (TextUtil.isNotEmpty(share.getShareTitle()))
                            shareParams.setTitle(share.getShareTitle());
                        shareParams.setImageUrl(share.getShareImageUrl());
                    } else if (share.getShareType() == 4) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        if (TextUtil.isNotEmpty(share.getShareTitle()))
                            shareParams.setText(share.getShareTitle());
                        shareParams.setImageArray(share.getShareImgList());
                    } else {
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(share.getShareTitle());
                        shareParams.setText(share.getShareContent());
                        shareParams.setUrl(share.getShareUrl());
                        // 标题的超链接
                        shareParams.setTitleUrl(share.getShareUrl());
                        // The image is attached only when present, whereas the Wechat branches
                        // always set it.
                        if (TextUtil.isNotEmpty(share.getShareImageUrl())) {
                            shareParams.setImageUrl(share.getShareImageUrl());
                        }
                    }
                    break;
                case 3: // 微信
                    shareParams = new Platform.ShareParams();
                    // Type 2 sends a single image URL and type 4 the image list. Example: type 2
                    // with an image URL gives SHARE_IMAGE plus that URL, with no title or text.
                    if (share.getShareType() == 1) {
                        shareParams.setShareType(Platform.SHARE_TEXT);
                        shareParams.setText(share.getShareTitle());
                    } else if (share.getShareType() == 2) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImageUrl(share.getShareImageUrl());
                    } else if (share.getShareType() == 4) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImageArray(share.getShareImgList());
                    } else {
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(share.getShareTitle());
                        shareParams.setText(share.getShareContent());
                        shareParams.setUrl(share.getShareUrl());
                        shareParams.setImageUrl(share.getShareImageUrl());
                    }
                    break;
                case 4: // 微信朋友圈
                    shareParams = new Platform.ShareParams();
                    if (share.getShareType() == 1) {
                        shareParams.setShareType(Platform.SHARE_TEXT);
                        shareParams.setText(share.getShareTitle());
                    } else if (share.getShareType() == 2) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImageUrl(share.getShareImageUrl());
                    } else if (share.getShareType() == 4) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        if (TextUtil.isNotEmpty(share.getShareTitle()))
                            shareParams.setText(share.getShareTitle());
                        shareParams.setImageArray(share.getShareImgList());
                    } else {
                        // The Moments web-page branch sets no text, only title, URL and image.
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(share.getShareTitle());
                        shareParams.setUrl(share.getShareUrl());
                        shareParams.setImageUrl(share.getShareImageUrl());
                    }
                    break;
            }
        }
        return shareParams;
    }

    /**
     * 启动授权
     *
     * @param platform      平台类型
     * @param callBack 授权结果回调
     */
    public void login(final int platform, final ISocialLoginCallBack callBack) {
        // Stored before queuing, so handler can find it when the listener posts the result.
        socialLoginCallBack = callBack;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                authorize(platform, callBack);
            }
        });
    }

    /**
     * 授权和登录公用方法
     */
    public void authorize(final int platform, final ISocialLoginCallBack callBack) {
        String forPlatForm = getPlatformName(platform);
        Platform currentPlatform = ShareSDK.getPlatform(forPlatForm);
        // Any existing authorization is removed first, so every call goes through authorization
        // again before showUser fetches the profile.
        if (currentPlatform.isAuthValid()) {// Platform是否已经授权
            currentPlatform.removeAccount(true);
        }
        // The listener only packs results into Messages. handler delivers them, which moves the
        // callback onto the thread of the handler's looper.
        currentPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform authPlatform, int i, HashMap<String, Object> hashMap) {
                String unionid = null;
                String sex = "0";
                String openid = "";
                String country = "";
                // Only Wechat reads unionid, openid, country and sex from the returned map. Other
                // platforms take the id from the platform db and keep openid "", country "" and
                // sex "0". Example: a QQ login reports the db user id as both userId and unionId.
                if (platform == 3) {//微信
                    if (hashMap != null) {
                        if (hashMap.get("unionid") != null) {
                            unionid = hashMap.get("unionid").toString();
                        }
                        if (hashMap.get("country") != null) {
                            country = hashMap.get("country").toString();
                        }
                        if (hashMap.get("openid") != null) {
                            openid = hashMap.get("openid").toString();
                        }
                        if (hashMap.get("sex") != null) {
                            sex = hashMap.get("sex").toString();
                        }
                    }
                } else {
                    unionid = authPlatform.getDb().getUserId();
                }
                String nickName = authPlatform.getDb().getUserName();
                String headUrl = authPlatform.getDb().getUserIcon();
                String province = "";
                String city = "";
                boolean isQQ = platform == 1;
                // Province and city come from the map for every platform except QQ, so a QQ login
                // always reports them as "".
                if (!isQQ && hashMap != null) {
                    if (hashMap.get("province") != null) {
                        province = hashMap.get("province").toString();
                    }
                    if (hashMap.get("city") != null) {
                        city = hashMap.get("city").toString();
                    }
                }

                PlatFormInfo platFormInfo = new PlatFormInfo();
                platFormInfo.setPlatform(String.valueOf(platform));
                platFormInfo.setUserName(nickName);
                platFormInfo.setUserId(unionid);
                platFormInfo.setUserIcon(headUrl);
                platFormInfo.setSex(sex);
                platFormInfo.setOpenId(openid);
                platFormInfo.setUnionId(unionid);
                platFormInfo.setProvince(province);
                platFormInfo.setCity(city);
                platFormInfo.setCountry(country);

                Message message = new Message();
                message.what = 1;
                message.obj = platFormInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The message is chosen by the exception's simple class name: a missing client or
                // an outdated Wechat gets a specific text, anything else the generic authorization
                // error. The throwable itself travels in message.obj.
                String className = throwable.getClass().getSimpleName();
                String desc;
                if ("WechatClientNotExistException".equals(className)) {
                    desc = "未安装微信";
                } else if ("WechatTimelineNotSupportedException".equals(className)) {
                    desc = "目前你的微信版本过低，需要升级才能使用";
                } else if ("QQClientNotExistException".equals(className)) {
                    desc = "未安装QQ";
                } else {
                    desc = "授权出错";
                }
                Message message = new Message();
                Bundle data = new Bundle();
                message.what = 2;
                message.obj = throwable;
                data.putString("error", desc);
                message.setData(data);
                handler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel carries no throwable, so handler forwards null with flag 3.
                Message message = new Message();
                Bundle data = new Bundle();
                message.what = 3;
                String error = "取消授权";
                data.putString("error", error);
                message.setData(data);
                handler.sendMessage(message);
            }
        });
        // true不使用SSO授权，false使用SSO授权
        currentPlatform.SSOSetting(false);
        //获取用户资料
        currentPlatform.showUser(null);
    }

    /**
     * 获取Platform名称
     */
    private String getPlatformName(int platform) {
        // Maps the platform numbers 1 to 4 to ShareSDK platform names and returns null for any
        // other value.
        String forPlatForm = null;
        switch (platform) {
            case 1:
                forPlatForm = QQ.NAME;
                break;
            case 2:
                forPlatForm = QZone.NAME;
                break;
            case 3:
                forPlatForm = Wechat.NAME;
                break;
            case 4:
                forPlatForm = WechatMoments.NAME;
                break;
        }
        return forPlatForm;
    }

    /**
     * 获取分享到的平台名称
     */
    private String getPlatformDisplayName(int platform) {
        // Used only to build the share success text. Unknown numbers give "", so the text then
        // names no platform.
        String displayName = "";
        switch (platform) {
            case 1:
                displayName = "QQ";
                break;
            case 2:
                displayName = "QQ空间";
                break;
            case 3:
                displayName = "微信";
                break;
            case 4:
                displayName = "朋友圈";
                break;
        }
        return displayName;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1://授权信息
                    if (socialLoginCallBack != null) {
                        PlatFormInfo platFormInfo = (PlatFormInfo) msg.obj;
                        socialLoginCallBack.onLoginSuccess(platFormInfo);
                    }
                    break;
                case 2://授权错误
                    if (socialLoginCallBack != null) {
                        String error = msg.getData().getString("error");
                        Throwable throwable = (Throwable) msg.obj;
                        socialLoginCallBack.onLoginFailure(error, throwable, 2);
                    }
                    break;
                case 3://取消授权
                    if (socialLoginCallBack != null) {
                        String error = msg.getData().getString("error");
                        socialLoginCallBack.onLoginFailure(error, null, 3);
                    }
                    break;
                case 4://分享结果
                    if (sendCallBack != null) {
                        Bundle bundle = msg.getData();
                        String str = bundle.getString("message");
                        int status = bundle.getInt("status", 2);//默认错误
                        Throwable throwable = (Throwable) msg.obj;
                        sendCallBack.onResult(str, status, throwable);
                    }
                    break;
            }
        }
    };

    /**
     * Task queued by share. It normalises the Share, builds parameters for the chosen platform,
     * attaches a listener that reports through message 4, and sends.
     */
    private class SendShareRun implements Runnable {
        private Context context;
        private int type;
        private Share share;

        public SendShareRun(Context context, Share share, int type, ISendCallBack callBack) {
            this.context = context;
            this.type = type;
            this.share = share;
            // Runs on the caller's thread inside share, not when the task later runs on the
            // executor.
            sendCallBack = callBack;
        }

        @Override
        public void run() {
            //检测填充默认参数
            if (share == null) {
                // A null share is replaced by a blank Share, so buildShareParams receives an
                // object.
                share = fillDefaults(share);
            } else {
                // Only type 0 is normalised here. With both title and content present, a missing
                // image or URL becomes ""; otherwise fillDefaults blanks title and content as
                // well. Example: title "t", content "" ends with both empty. Other types are sent
                // exactly as given.
                if (share.getShareType() == 0) {
                    if (TextUtil.isNotEmpty(share.getShareTitle())
                            && TextUtil.isNotEmpty(share.getShareContent())) {
                        if (!TextUtil.isNotEmpty(share.getShareImageUrl())) {
                            share.shareImageUrl = "";
                        }
                        if (!TextUtil.isNotEmpty(share.getShareUrl())) {
                            share.shareUrl = "";
                        }
                    } else {
                        share = fillDefaults(share);
                    }
                }
            }
            Platform.ShareParams shareParams = buildShareParams(type, share);
            Platform platform = ShareSDK.getPlatform(getPlatformName(type));
            // Each share sets the platform's listener again, so the listener of the most recent
            // task receives that platform's results.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Message message = new Message();
                    message.what = 4;
                    message.obj = null;
                    Bundle bundle = new Bundle();
                    String ms = "成功分享到" + getPlatformDisplayName(type);
                    bundle.putString("message", ms);
                    int status = 1;//成功
                    bundle.putInt("status", status);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    String className = throwable.getClass().getSimpleName();
                    String desc;
                    if ("WechatClientNotExistException".equals(className)) {
                        desc = "未安装微信";
                    } else if ("WechatTimelineNotSupportedException".equals(className)) {
                        desc = "目前你的微信版本过低，需要升级才能使用";
                    } else if ("QQClientNotExistException".equals(className)) {
                        desc = "未安装QQ";
                    } else {
                        desc = "分享失败";
                    }
                    Message message = new Message();
                    message.what = 4;
                    message.obj = throwable;
                    Bundle data = new Bundle();
                    data.putString("message", desc);
                    int status = 2;//错误
                    data.putInt("status", status);
                    message.setData(data);
                    handler.sendMessage(message);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Message message = new Message();
                    message.what = 4;
                    message.obj = null;
                    Bundle bundle = new Bundle();
                    String ms = "分享取消";
                    bundle.putString("message", ms);
                    int status = 3;//取消
                    bundle.putInt("status", status);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            });
            if (shareParams != null) {
                platform.share(shareParams);
            }
        }
    }

    /**
     * 获取qq空间参数
     */

    public void configureQZone(boolean bypassApproval) {
        // Registers QZone's settings with ShareSDK under its platform name. Id and SortId follow
        // the same 1 to 4 numbering as the platform ints, BypassApproval is stored as a Boolean,
        // and the other flags as strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", "2");
        map.put("SortId", "2");
        map.put("AppId", "YOUR_QQ_APP_ID");
        map.put("AppSecret", "YOUR_QQ_APP_SECRET");
        map.put("ShareByAppClient", "true");
        map.put("BypassApproval", bypassApproval);
        map.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(QZone.NAME, map);
    }

    /**
     * 获取QQ参数
     */
    public void configureQQ(boolean bypassApproval) {
        // Same keys as configureQZone, including ShareByAppClient, which the Wechat configurations
        // do not set.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", "1");
        map.put("SortId", "1");
        map.put("AppId", "YOUR_QQ_APP_ID");
        map.put("AppSecret", "YOUR_QQ_APP_SECRET");
        map.put("ShareByAppClient", "true");
        map.put("BypassApproval", bypassApproval);
        map.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(QQ.NAME, map);
    }

    /**
     * 获取微信参数
     */
    public void configureWechat(boolean bypassApproval) {
        // share calls this before every share, so the BypassApproval value from the latest share
        // is the one registered for Wechat.
        HashMap<String, Object> map = new HashMap<>();
        //ID标记
        map.put("Id", "3");
        //SortId标记
        map.put("SortId", "3");
        //AppId由微信开发者平台提供 唯一
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        //AppSecret由微信开发者平台提供 唯一
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        map.put("BypassApproval", bypassApproval);
        //分享开关
        map.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
    }

    /**
     * 获取微信朋友圈信息
     */
    public void configureWechatMoments(boolean bypassApproval) {
        // Moments is registered under its own platform name with the same key set as Wechat, so it
        // needs its own call.
        HashMap<String, Object> map = new HashMap<>();
        //ID标记
        map.put("Id", "4");
        //SortId标记
        map.put("SortId", "4");
        //AppId由微信开发者平台提供 唯一
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        //AppSecret由微信开发者平台提供 唯一
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        map.put("BypassApproval", bypassApproval);
        //分享开关
        map.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, map);
    }

    /**
     * 配置所有平台参数
     */
    public void configureAll(boolean bypassApproval) {
        // Configures all four platforms with one flag, so after each share call they all carry the
        // same BypassApproval value.
        configureQQ(bypassApproval);
        configureQZone(bypassApproval);
        configureWechat(bypassApproval);
        configureWechatMoments(bypassApproval);
    }

    /**
     * 分享处理回调接口
     */
    public interface ISendCallBack {
        /**
         * @param message     错误或则成功信息
         * @param status      1 成功,2 错误,3 取消
         * @param throwable
         */
        void onResult(String message, int status, Throwable throwable);
    }

    /**
     * 授权登录处理回调接口
     */
    public interface ISocialLoginCallBack {
        /**
         * 登录成功返回基本数据
         *
         * @param data 登录基本数据信息
         */
        void onLoginSuccess(PlatFormInfo data);

        /**
         * @param message   错误或则取消提示信息
         * @param throwable 错误信息,取消时为null
         * @param flag      2：出错 3：取消
         */
        void onLoginFailure(String message, Throwable throwable, int flag);

    }
}
