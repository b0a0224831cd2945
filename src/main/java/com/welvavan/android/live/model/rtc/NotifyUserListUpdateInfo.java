/*
 * Carries a room join/leave broadcast: the online count plus each user who moved, with a delta.
 * Setters fill it and getters hand it to listeners.
 */
package com.welvavan.android.live.model.rtc;

import java.util.ArrayList;
import java.util.List;

/** 用户进出通知 (broadcast 6002): delta 1 joined, -1 left */
public class NotifyUserListUpdateInfo {
    private int onlineNum;
    /**
     * Starts empty, so a message without users gives an empty list, not null, unless setUsers is
     * passed null.
     */
    private List<UsersDTO> users = new ArrayList<>();

    public int getOnlineNum() { return onlineNum; }
    public void setOnlineNum(int onlineNum) { this.onlineNum = onlineNum; }
    public List<UsersDTO> getUsers() { return users; }
    public void setUsers(List<UsersDTO> users) { this.users = users; }

    public static class UsersDTO {
        private long uid;
        private String nickName;
        /**
         * Boxed, so it is null when the message leaves it out.
         */
        private Integer delta;

        public long getUid() { return uid; }
        public void setUid(long uid) { this.uid = uid; }
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public Integer getDelta() { return delta; }
        public void setDelta(Integer delta) { this.delta = delta; }
    }
}
