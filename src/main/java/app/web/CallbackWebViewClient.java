/*
 * Relays page start, page finish and load-error events from a WebView to a WebViewCallback, and
 * logs instead when no callback is set. It also logs every resource request. Links with certain
 * app schemes and tel: links go to other apps through an ACTION_VIEW intent instead of loading in
 * the page.
 */
package app.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.log.Logger;

import app.web.callback.WebViewCallback;

public class CallbackWebViewClient extends WebViewClient {
    public WebViewCallback callback;
    public static final String TAG = "XxWebViewClient";
    public Context context;

    public CallbackWebViewClient(WebViewCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (callback != null) {
            callback.onPageFinished(url);
        } else {
            Log.e(TAG, "WebViewCallBack is null.");
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (callback != null) {
            callback.onPageStarted(url);
        } else {
            Log.e(TAG, "WebViewCallBack is null.");
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The base handler runs first, then the callback is told only that an error happened. The
        // request and error details are not passed on.
        super.onReceivedError(view, request, error);
        if (this.callback != null) {
            this.callback.onError();
        } else {
            Log.e(TAG, "WebViewCallBack is null.");
        }
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Logs each request URL and leaves loading to the default behaviour.
        Logger.debug("测试url", request.getUrl().toString());
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url=request.getUrl().toString();

        Logger.info( TAG,"url==>" + url);
        //微信、支付宝、云闪付链接交给对应客户端处理
        if (url.startsWith("weixin://") || url.contains("alipays://platformapi") || url.startsWith("upwrp://")) {
            try {
                // 拉起相应的客户端
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Launching throws when no app handles the scheme; the exception is caught and
                // reported with a long toast.
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "未安装相应的客户端", Toast.LENGTH_LONG).show();
            }
            // Returning true stops the WebView from loading the URL itself, whether or not an app
            // was launched.
            return true;
        }
        //拨打电话
        else if(url.startsWith("tel:")){
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "Unable to open tel: link.", e);
            }
            return true;
        } else {
            // Any other URL keeps the default handling.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
