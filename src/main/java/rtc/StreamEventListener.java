/*
 * Notified with each stream when it joins or leaves the room.
 */
package rtc;

import com.welvavan.android.live.sdk.model.ZegoStream;

public interface StreamEventListener {
    void onStreamAdded(ZegoStream stream);

    void onStreamRemoved(ZegoStream stream);
}
