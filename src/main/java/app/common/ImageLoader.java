/*
 * Static helpers that load images into an ImageView with Glide. Resources and URLs are
 * center-cropped without animation and cached on disk, circle resources get the bordered
 * CircleCropTransformation, and the rounded variants apply a blur transformation. The uid helpers
 * parse the uid as an int and ask UserManager for a string for that id. They fall back to id 0
 * when parsing or the lookup throws.
 */
package app.common;

import androidx.core.content.res.ResourcesCompat;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.welvavan.android.live.R;
import com.welvavan.android.live.manager.UserManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {

    /**
     * 加载资源
     */
    public static void loadResource(int resId, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(resId)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载网络图片
     */
    public static void loadUrl(String url, ImageView imageView) {
        // The load is skipped when the host Activity is destroyed or finishing, because Glide
        // rejects loads for a destroyed Activity.
        Activity activity = ActivityFinder.findActivity(imageView);
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .dontAnimate()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载网络图片，通过用户UID 获取ICON url
     */
    public static void loadUrlOrDefault(String uid, ImageView imageView) {
        // The broad catch means a non-numeric or null uid, e.g. "abc", loads the string for id 0.
        // So does any exception thrown by the lookup or by loadUrl.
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
        // The circle gets a 2 dp border in this colour resource.
        int borderColor = ResourcesCompat.getColor(context.getResources(), R.color.liveshow_ffa653ff, null);
        Glide.with(imageView.getContext())
                .load(resId)
                .transform(new CircleCropTransformation(context, 2, borderColor))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadRoundedUrl(String url, ImageView imageView) {
        // The blur transformation replaces the default transform. No disk cache strategy is set,
        // so Glide's default applies here.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 2)))
                .into(imageView);
    }

    public static void loadRoundedUrlOrDefault(String uid, ImageView imageView) {
        // A null or empty uid loads nothing, while loadUrlOrDefault falls back to id 0.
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
