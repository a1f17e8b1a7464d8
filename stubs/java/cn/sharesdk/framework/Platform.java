// Stand-in for ShareSDK's Platform (QQ, QZone, Wechat, WechatMoments): no outside client is
// reached. showUser signs in with an account made from the platform name and an id kept for this
// install, and reports its profile; share reports completion. Both call the listener on the
// calling thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * SSO only decides whether the platform's own app or a web page asks the user; neither exists here.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        Context context = ShareSDK.getContext();
        String installId = installId(context);
        db.userId = name + "_" + installId;
        db.userName = name + "用户" + installId.substring(0, 6);
        db.userIcon = "android.resource://" + context.getPackageName() + "/" + context.getApplicationInfo().icon;
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.userId);
        res.put("unionid", db.userId);
        res.put("nickname", db.userName);
        res.put("headimgurl", db.userIcon);
        res.put("sex", "0");
        res.put("province", "");
        res.put("city", "");
        res.put("country", "");
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    private static synchronized String installId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("stub_sharesdk", Context.MODE_PRIVATE);
        String id = sp.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("install_id", id).commit();
        }
        return id;
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String[] imageArray;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageArray(String[] imageArray) {
            this.imageArray = imageArray;
        }
    }
}
