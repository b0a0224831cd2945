package app.pay;

/**
 * The outcome of a payment started by AlipayHelper or WeChatPayHelper, with the status or message
 * the payment SDK gave.
 */
public interface PayCallback {
    void onSuccess(String result);

    void onFailure(String result);
}
