/*
 * Reports a sent message's result: success, or failure with a description.
 */
package message;

public interface SendMessageCallback {
    void onSuccess();

    void onFail(String failInfo);
}
