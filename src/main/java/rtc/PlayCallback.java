/*
 * Reports a play attempt's result as an error code and a message.
 */
package rtc;

public interface PlayCallback {
    void onResult(int errorCode, String msg);
}
