/*
 * Shows text toasts from any thread by posting to the main-thread handler. showToast picks either
 * a plain system toast or the custom centered layout built by showCenterToast. The resource and
 * text helpers all end in showToast with ToastType.NORMAL.
 */
package app.common;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavan.android.live.R;
import com.welvavan.base.BaseApplication;
import app.log.AppManager;

public class ToastUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public enum ToastType {
        NORMAL,
    }


    /**
     * 显示居中位置的Toast方法
     */
    public static void showCenterToast(ToastType type, String msg) {
        // Must run on a thread with a Looper, as Toast requires; showToast ensures this by posting
        // to mainHandler. The type argument is not read here.
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getSApplication());
        View toastLayouView = inflater.inflate(R.layout.liveshow_view_center_toast, null);
        TextView tvMessage = toastLayouView.findViewById(R.id.tv_toast_message);
        tvMessage.setText(msg);

        Toast toast = new Toast(BaseApplication.getSApplication());
        // FILL_HORIZONTAL stretches the toast across the screen width, and the zero offsets and
        // margins keep it centered.
        toast.setGravity(
                Gravity.CENTER_VERTICAL
                        | Gravity.CENTER_HORIZONTAL
                        | Gravity.FILL_HORIZONTAL,
                0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayouView);
        toast.setMargin(0, 0);
        toast.show();
    }

    public static void showToast(ToastType type, String message) {
        // On Android 11 and later the platform does not show custom-view toasts while the app is
        // in the background. So when AppManager counts no activity, the plain text toast is used
        // instead.
        if (AppManager.getInstance().getActivityCount() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getSApplication(), message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    // NORMAL is the only ToastType, so this branch covers every call.
                    if (type == ToastType.NORMAL) {
                        showCenterToastDirect(ToastType.NORMAL, message);
                    }
                }
            });
        }
    }

    public static void showCenterToastDirect(ToastType type, String message) {
        showCenterToast(type, message);
    }

    public static void showResToast(int id) {
        showToast(ToastType.NORMAL, BaseApplication.getSApplication().getString(id));
    }

    public static void showTextToast(String text) {
        showToast(ToastType.NORMAL, text);
    }

    public static void showResCompat(int id) {
        showResToast(id);
    }

    public static void showTextCompat(String text) {
        showTextToast(text);
    }
}
