package com.welvavan.android.live.model.rtc;

/** 拒绝上麦通知 (custom command 12008): reason 1 refused, 2 seats full */
public class NotifyRefuseApplyMicInfo {
    private int reason;

    public int getReason() { return reason; }
    public void setReason(int reason) { this.reason = reason; }
}
