/*
 * Publishes this device's stream under its id and previews it in the TextureView;
 * LiveStreamManager starts the publish and reports through the PlayCallback, as it does for
 * playing.
 */
package com.welvavan.android.live.sdk.model;

import android.view.TextureView;
import rtc.PlayCallback;
import stream.LiveStreamManager;

/**
 * The stream this device publishes (camera and microphone).
 */
public class ZegoPublishStream extends ZegoStream {
    public ZegoPublishStream(String userID, String userName, String streamID) {
        super(userID, userName, streamID);
    }

    public void activeStream(TextureView view, PlayCallback callback) {
        LiveStreamManager.getInstance().startPublishing(mStreamID, view, callback);
    }
}
