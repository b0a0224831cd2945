/*
 * Receives the outcome of a payment as a string, on success or failure.
 */
package app.pay;

/**
 * 支付结果回调
 */
public interface PayCallback {
    void onSuccess(String result);

    void onFailure(String result);
}
