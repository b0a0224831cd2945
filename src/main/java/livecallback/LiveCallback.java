/*
 * Called while a connection is being made and once it is made.
 */
package livecallback;

public interface LiveCallback {
    void onConnected();

    void onConnecting();
}
