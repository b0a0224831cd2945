/*
 * Callback that receives two non-null lists with the same element type.
 */
package live.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListPairCallback<T> {
    void onLists(@NonNull List<T> list, @NonNull List<T> list2);
}
