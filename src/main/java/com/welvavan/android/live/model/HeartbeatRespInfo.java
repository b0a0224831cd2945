package com.welvavan.android.live.model;

/** Answer of a /live_show request whose content the app does not read. */
public class HeartbeatRespInfo {
}
