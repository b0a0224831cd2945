/*
 * Handles WebView browser-chrome events. It logs load progress, console messages and JavaScript
 * alerts, forwards page titles to the WebViewCallback, grants geolocation requests and claims
 * file-chooser requests. The callback may be null; only title delivery uses it.
 */
package app.webview;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.web.callback.WebViewCallback;

/**
 * 描述： 兼容WebChromeClient
 *
 */
public class WebViewChromeClient extends WebChromeClient {

    public static final String TAG = "XxWebChromeClient";

    public WebViewCallback callback; // 回调都在这里

    public Context context;

    public WebViewChromeClient(WebViewCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {


        // Returning true tells WebView the chooser request is handled here, so it shows no chooser
        // of its own.
        return true;
    }

    /**
     * 获取网页加载进度
     *
     * @param view        WebView
     * @param newProgress 加载的进度 0-100
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);
        Log.d(TAG, "加载网页进度:" + newProgress);
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Every console message is logged at error level, whatever its own level.
        Log.e(TAG, "onConsoleMessage---->>>>" + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * 接收网页的标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (callback != null) {
            callback.onReceivedTitle(title);
        } else {
            Log.e(TAG, "WebViewCallBack is null.");
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants geolocation to every origin; passing true as the retain flag asks WebView to
        // remember the grant.
        callback.invoke(origin, true, true);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.e(TAG, "onJsAlert---->>>>" + message);

        result.cancel();  // 取消Alert弹窗，JS直接返回

        // Returning true tells WebView not to show its own alert dialog.
        return true;
    }
}
