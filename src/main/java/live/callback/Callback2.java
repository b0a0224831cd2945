/*
 * Callback whose result is a ListPairCallback, which consumes two lists of the same type.
 */
package live.callback;

import androidx.annotation.NonNull;

public interface Callback2<T> {
    void onResult(@NonNull ListPairCallback<T> listPairCallback);
}
