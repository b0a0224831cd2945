/*
 * Result callback for preparing effects; AudioEffectManager invokes exactly one of its methods on
 * the main thread.
 */
package app.audio;

public interface AudioLoadCallback {
    void onSuccess();
    void onFailure();
}
