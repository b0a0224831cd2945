/*
 * Gson target for the login-room answer, holding the room under the room_info key and the user
 * under user_info. RoomInfoDTO carries the room's ids, stream id, number, subject, cover, creation
 * time and host id, while UserInfoDTO is a UserInfo under its own name. The setters let the object
 * be filled or changed after parsing.
 */
package com.welvavan.android.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * 直播间信息: the room and the logged-in user's place in it (answer of /live_show/login_room).
 */
public class RoomFullInfo {
    /**
     * The JSON keys are snake_case, so these annotations, not the field names, are what must match
     * the answer.
     */
    @SerializedName("room_info")
    private RoomInfoDTO roomInfo;
    @SerializedName("user_info")
    private UserInfoDTO userInfo;

    public RoomInfoDTO getRoomInfo() { return roomInfo; }
    public void setRoomInfo(RoomInfoDTO roomInfo) { this.roomInfo = roomInfo; }
    public UserInfoDTO getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfoDTO userInfo) { this.userInfo = userInfo; }

    public static class RoomInfoDTO {
        private String id;
        private String roomId;
        private String streamId;
        private String no;
        private long createTime;
        private String subject;
        private String coverImg;
        private long hostId;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getRoomId() { return roomId; }
        public void setRoomId(String roomId) { this.roomId = roomId; }
        public String getStreamId() { return streamId; }
        public void setStreamId(String streamId) { this.streamId = streamId; }
        public String getNo() { return no; }
        public void setNo(String no) { this.no = no; }
        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
        public String getSubject() { return subject; }
        public void setSubject(String subject) { this.subject = subject; }
        public String getCoverImg() { return coverImg; }
        public void setCoverImg(String coverImg) { this.coverImg = coverImg; }
        public long getHostId() { return hostId; }
        public void setHostId(long hostId) { this.hostId = hostId; }
    }

    /**
     * Declares no members of its own; Gson fills in the fields it inherits from UserInfo.
     */
    public static class UserInfoDTO extends UserInfo {
    }
}
