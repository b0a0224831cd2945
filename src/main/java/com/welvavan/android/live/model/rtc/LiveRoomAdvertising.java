/*
 * Carries only the text content of a room advertisement message.
 */
package com.welvavan.android.live.model.rtc;

/** 直播间广告 (broadcast 5002) */
public class LiveRoomAdvertising {
    private String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
