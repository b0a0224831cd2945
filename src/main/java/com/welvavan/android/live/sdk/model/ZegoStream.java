package com.welvavan.android.live.sdk.model;

/**
 * A stream in the live room: its id and the user who publishes it.
 */
public class ZegoStream {
    public String mStreamID;
    public String mUserID;
    public String mUserName;

    public ZegoStream(String userID, String userName, String streamID) {
        this.mUserID = userID;
        this.mUserName = userName;
        this.mStreamID = streamID;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZegoStream && String.valueOf(mStreamID).equals(((ZegoStream) o).mStreamID);
    }

    @Override
    public int hashCode() {
        return String.valueOf(mStreamID).hashCode();
    }
}
