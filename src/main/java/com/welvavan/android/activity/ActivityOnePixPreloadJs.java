/*
 * Shows a one-pixel, unfocusable, untouchable window in the top-left corner that hosts a
 * WebViewFragment loading a page in the background. onCreate shrinks the window, schedules a
 * delayed message and attaches the fragment; the handler finishes the activity when that message
 * arrives, and onDestroy drops it if still pending.
 */
package com.welvavan.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvavan.web_view.WebViewFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 一像素、不可触摸的窗口，承载WebViewFragment预加载js，10秒后自动关闭
 */
@Route(path = "/app/one_pix_activity")
public class ActivityOnePixPreloadJs extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String DEFAULT_URL = "https://cdn.cloudpnr.com/adapayresource/adapaydemo/amountInput.html?payType=alipay_wap";
    /**
     * Finishes on any message; the what value is ignored.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            finish();
            return true;
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        // 位置与宽高设置
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = 1;
        attributes.width = 1;
        window.setAttributes(attributes);
        // The page gets ten seconds to load before the activity finishes.
        handler.sendEmptyMessageDelayed(1, 10000);
        // An extra that is present but null is passed through, not replaced by DEFAULT_URL.
        WebViewFragment fragment = WebViewFragment.newInstance(getIntent()
                .hasExtra(EXTRA_URL) ? getIntent()
                .getStringExtra(EXTRA_URL) : DEFAULT_URL, false);
        // Added without a container, so its view never enters the layout.
        getSupportFragmentManager().beginTransaction().add(fragment, "webViewFragment").commit();
    }

    @Override
    public void onDestroy() {
        Log.d("ActivityOnePix", "ActivityOnePix--onDestroy()");
        // Prevents the delayed finish from running after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
