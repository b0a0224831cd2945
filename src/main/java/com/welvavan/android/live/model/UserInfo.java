/*
 * Mutable record of a room user as the live-show answers describe it, read and written through
 * plain getters and setters. The no-argument constructor lets Gson create an instance and then
 * fill in its fields, and AttendeeListDTO.getUserInfo uses the full constructor to make a copy.
 */
package com.welvavan.android.live.model;

/**
 * 直播间用户: role 1 audience, 3 host; mic/camera 1 off, 2 on; avatar is an avatar index or URL.
 */
public class UserInfo {
    private long uid;
    private String avatar;
    private String nickName;
    private int role;
    private long loginTimestamp;
    private long onstageTimestamp;
    private int mic;
    private int camera;
    private int onstageState;

    /**
     * Leaves every field at zero or null, so a user built this way has role 0 and mic and camera
     * 0, which match none of the listed codes.
     */
    public UserInfo() {
    }

    /**
     * The parameters follow field order, but the two timestamps are both long and mic, camera and
     * onstageState are all int, so swapped arguments still compile.
     */
    public UserInfo(long uid, String avatar, String nickName, int role, long loginTimestamp,
                    long onstageTimestamp, int mic, int camera, int onstageState) {
        this.uid = uid;
        this.avatar = avatar;
        this.nickName = nickName;
        this.role = role;
        this.loginTimestamp = loginTimestamp;
        this.onstageTimestamp = onstageTimestamp;
        this.mic = mic;
        this.camera = camera;
        this.onstageState = onstageState;
    }

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public long getLoginTimestamp() { return loginTimestamp; }
    public void setLoginTimestamp(long loginTimestamp) { this.loginTimestamp = loginTimestamp; }
    public long getOnstageTimestamp() { return onstageTimestamp; }
    public void setOnstageTimestamp(long onstageTimestamp) { this.onstageTimestamp = onstageTimestamp; }
    public int getMic() { return mic; }
    public void setMic(int mic) { this.mic = mic; }
    public int getCamera() { return camera; }
    public void setCamera(int camera) { this.camera = camera; }
    public int getOnstageState() { return onstageState; }
    public void setOnstageState(int onstageState) { this.onstageState = onstageState; }
}
