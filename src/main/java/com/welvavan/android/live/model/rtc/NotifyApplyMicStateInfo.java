/*
 * Identifies, by uid and nickname, the user who applied to go on mic or withdrew that request.
 */
package com.welvavan.android.live.model.rtc;

/** 申请/撤回上麦通知 (custom command 12006 / 12007) */
public class NotifyApplyMicStateInfo {
    private long uid;
    private String nickName;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
}
