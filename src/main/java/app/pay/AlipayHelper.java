/*
 * Starts an Alipay payment on a background thread and reports its outcome through one static
 * PayCallback. pay stores the callback and runs PayTask.payV2 against the current top activity on
 * a new thread. The result map is posted as a message to the static handler, which wraps it in
 * PayResult2 and sends the status string to onSuccess or onFailure. Because the callback is
 * static, a second payment started before the first finishes sends both results to the newer
 * callback.
 */
package app.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.log.AppManager;

public class AlipayHelper {
    public static final int SDK_PAY_FLAG = 17453;
    public static PayCallback callback;

    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult2 payResult = new PayResult2((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 counts as success; any other status, including a null one,
                    // goes to onFailure with the raw status string.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getCallback().onSuccess(resultStatus);
                    } else {
                        getCallback().onFailure(resultStatus);
                    }
                    break;
                }
            }
        }
    };

    public static void pay(final String payInfo, PayCallback callback) {
        AlipayHelper.callback = callback;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AppManager.getInstance().getTopActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                getHandler().sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static PayCallback getCallback() {
        return callback;
    }

    public static Handler getHandler() {
        return handler;
    }
}
