/*
 * Called on a disconnect, with its error code.
 */
package livecallback;

public interface OnlineCallback {
    void onDisconnected(int errorCode);
}
