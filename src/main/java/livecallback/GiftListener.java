/*
 * Callbacks run when a stream is added or removed.
 */
package livecallback;

public interface GiftListener {
    void onStreamAdded();

    void onStreamRemoved();
}
