/*
 * Sends WeChat Pay requests built from a parameter JSON and passes the later result to a
 * PayCallback. init must run first: it creates the single shared instance and registers the app id
 * with the WeChat API. pay then checks the installed WeChat app, parses and validates the
 * parameters, and hands a PayReq to WeChat. The outcome does not come back from pay; whoever
 * receives the WeChat response must call onPayResult, which reports to the callback stored by pay
 * and then clears it.
 */
package app.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatPayHelper {
    public static WeChatPayHelper instance;
    public IWXAPI mWxApi;
    public static final int TYPE_PAY = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_LOGIN = 3;
    public String payParams;
    public PayCallback callback;

    public WeChatPayHelper(Context context, String appid) {
        mWxApi = WXAPIFactory.createWXAPI(context, null);
        mWxApi.registerApp(appid);
    }

    public static void init(Context context, String appId) {
        // Later calls are ignored, so the first context and app id passed stay in use.
        if (WeChatPayHelper.instance == null) {
            WeChatPayHelper.instance = new WeChatPayHelper(context, appId);
        }
    }

    public final boolean isWxAvailable() {
        return mWxApi.isWXAppInstalled() && mWxApi.getWXAppSupportAPI() >= 570425345;
    }

    public IWXAPI getApi() {
        return mWxApi;
    }

    public void pay(String payParams, PayCallback callback) {
        this.payParams = payParams;
        this.callback = callback;
        // Every check reports failure synchronously, and pay returns before anything is sent.
        if (!isWxAvailable()) {
            if (this.callback != null) {
                this.callback.onFailure("未安装微信或微信版本过低");
            }
            return;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(payParams);
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure("支付参数错误");
            }
            return;
        }
        // optString yields an empty string for a missing key, so an absent field fails here the
        // same as a blank one; for example, params lacking sign are rejected.
        if (TextUtils.isEmpty(json.optString("partnerid"))
                || TextUtils.isEmpty(json.optString("prepayid"))
                || TextUtils.isEmpty(json.optString("noncestr"))
                || TextUtils.isEmpty(json.optString("timestamp"))
                || TextUtils.isEmpty(json.optString("sign"))
                || TextUtils.isEmpty(json.optString("appid"))) {
            if (this.callback != null) {
                this.callback.onFailure("支付参数错误");
            }
            return;
        } else {
            PayReq request = new PayReq();
            request.appId = json.optString("appid");
            request.partnerId = json.optString("partnerid");
            request.prepayId = json.optString("prepayid");
            request.packageValue = "Sign=WXPay";
            request.nonceStr = json.optString("noncestr");
            request.timeStamp = json.optString("timestamp");
            request.sign = json.optString("sign");
            mWxApi.sendReq(request);
        }
    }

    public void onPayResult(int errCode) {
        if (instance != null && callback != null) {
            if (errCode == 0) {
                callback.onSuccess("支付成功");
            } else if (errCode == -1) {
                callback.onFailure("支付失败");
            } else if (errCode == -2) {
                callback.onFailure("支付取消");
            }
            // The callback is cleared after any code, so a result reaches it at most once; codes
            // other than 0, -1 and -2 clear it without calling it.
            callback = null;
        }
    }

    public static WeChatPayHelper getInstance() {
        return WeChatPayHelper.instance;
    }
}
