// Stand-in for ShareSDK's Platform (QQ, QZone, Wechat, WechatMoments): no outside client is
// reached. showUser signs in with an account made from the platform name and an id kept for this
// install, and reports its openid and unionid; share reports completion. Both call the listener
// on the calling thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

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

    /**
     * removeCookie is ignored here; in ShareSDK, true also clears the platform's cookies.
     */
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
        if (listener != null) {
            listener.onComplete(this, 0, res);
        }
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, 0, new HashMap<String, Object>());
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
        /**
         * These setters drop their values, unlike ShareSDK's ShareParams, which keeps them for the
         * share request.
         */
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageArray(String[] imageArray) {
        }
    }
}
