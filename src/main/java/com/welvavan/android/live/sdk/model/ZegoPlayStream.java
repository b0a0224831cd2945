/*
 * Plays another user's stream into a TextureView, passing only the stream id; LiveStreamManager
 * does the work and reports through the PlayCallback.
 */
package com.welvavan.android.live.sdk.model;

import android.view.TextureView;
import rtc.PlayCallback;
import stream.LiveStreamManager;

/**
 * A stream this device plays.
 */
public class ZegoPlayStream extends ZegoStream {
    public ZegoPlayStream(String userID, String userName, String streamID) {
        super(userID, userName, streamID);
    }

    public void activeStream(TextureView view, PlayCallback callback) {
        LiveStreamManager.getInstance().startPlaying(mStreamID, view, callback);
    }
}
