/*
 * Called when a live session opens, resets or closes.
 */
package rtc;

public interface LiveStateListener {
    void onOpened();

    void onReset();

    void onClosed();
}
