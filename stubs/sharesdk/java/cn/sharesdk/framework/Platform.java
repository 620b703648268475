// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// a share and sign-in platform. Without any network or platform client: share() reports a
// completed share (ACTION_SHARE) to the listener; showUser() is a sign-in service stand-in that
// signs in one platform user, whose id and name come from the system properties
// sharesdk.user.id and sharesdk.user.name (defaults "100001" and "跑友"), and reports its profile
// (ACTION_USER_INFOR) in the platform's own keys. Listeners are called on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        mainHandler.post(new Runnable() {
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        String id = System.getProperty("sharesdk.user.id", "100001");
        String name = System.getProperty("sharesdk.user.name", "跑友");
        db.signIn(id, name);
        final HashMap<String, Object> profile = profile(id, name);
        mainHandler.post(new Runnable() {
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, profile);
                }
            }
        });
    }

    /** The signed-in user's profile as this platform reports it. */
    protected HashMap<String, Object> profile(String id, String name) {
        HashMap<String, Object> profile = new HashMap<String, Object>();
        profile.put("nickname", name);
        return profile;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** the content of one share */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<String, Object>();

        public void setShareType(int type) {
            params.put("shareType", type);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }
    }
}
