package app.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.welvavan.android.live.R;
import com.welvavan.android.live.manager.UserManager;

import s7.j_2;

public class ImageLoader {

    /**
     * 加载资源
     */
    public static void loadResource(int resId, ImageView imageView) {
        com.bumptech.glide.b_2.E(imageView.getContext())
                .q(resId)
                .t()
                .k()
                .r(j_2.a)
                .o1(imageView);
    }

    /**
     * 加载网络图片
     */
    public static void loadUrl(String url, ImageView imageView) {
        // Skips loading once the activity is finishing or destroyed, since the view is going away.
        Activity activity = ActivityFinder.findActivity(imageView);
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            com.bumptech.glide.b_2.E(imageView.getContext())
                    .s(url)
                    .t()
                    .k()
                    .r(j_2.a)
                    .o1(imageView);
        }
    }

    /**
     * 加载网络图片，通过用户UID 获取ICON url
     */
    public static void loadUrlOrDefault(String uid, ImageView imageView) {
        // A null or non-numeric uid throws and falls back to id 0. Any exception thrown by the
        // first loadUrl also lands in the fallback.
        try {
            int id = Integer.parseInt(uid);
            loadUrl(UserManager.getInstance().getDisplayName(id), imageView);
        } catch (Exception e) {
            loadUrl(UserManager.getInstance().getDisplayName(0), imageView);
        }
    }

    /**
     * 加载资源中的圆形图片
     */
    public static void loadCircleResource(int resId, ImageView imageView, Context context) {
        // The circle gets a 2 dp ring in this color.
        int borderColor = g1.i_2.e(context.getResources(), R.color.liveshow_ffa653ff, null);
        com.bumptech.glide.b_2.E(imageView.getContext())
                .q(resId)
                .N0(new CircleCropTransformation(context, 2, borderColor))
                .r(j_2.a)
                .o1(imageView);
    }

    public static void loadRoundedUrl(String url, ImageView imageView) {
        com.bumptech.glide.b_2.E(imageView.getContext())
                .s(url)
                .g(g8.i_2.U0(new nm.b_2(15, 2)))
                .o1(imageView);
    }

    public static void loadRoundedUrlOrDefault(String uid, ImageView imageView) {
        // Unlike loadUrlOrDefault, an empty or null uid loads nothing and does not fall back to id
        // 0.
        if (uid == null || uid.isEmpty()) {
            return;
        }
        try {
            int id = Integer.parseInt(uid);
            loadRoundedUrl(UserManager.getInstance().getDescription(id), imageView);
        } catch (Exception e) {
            loadRoundedUrl(UserManager.getInstance().getDescription(0), imageView);
        }
    }
}
