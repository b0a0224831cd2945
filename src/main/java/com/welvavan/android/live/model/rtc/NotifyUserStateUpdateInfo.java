/*
 * Holds a room state broadcast: the kind of change (type), the user who made it, a free-form extra
 * string and the users it affects. toString gives a short log line.
 */
package com.welvavan.android.live.model.rtc;

import com.welvavan.android.live.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户状态通知 (broadcast 6001): type 1 mic, 2 camera, 3 onstage, 4 invite, 6 invite reply.
 */
public class NotifyUserStateUpdateInfo {
    private Integer type;
    private long operatorUid;
    private String operatorName;
    /**
     * Kept as the raw string the message carries; nothing here parses it.
     */
    private String extra;
    private List<UsersDTO> users = new ArrayList<>();

    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public long getOperatorUid() { return operatorUid; }
    public void setOperatorUid(long operatorUid) { this.operatorUid = operatorUid; }
    public String getOperatorName() { return operatorName; }
    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public List<UsersDTO> getUsers() { return users; }
    public void setUsers(List<UsersDTO> users) { this.users = users; }

    /**
     * Adds no fields, so each affected user has exactly UserInfo's shape.
     */
    public static class UsersDTO extends UserInfo {
    }

    @Override
    public String toString() {
        // Logs how many users there are, not their details, to keep the line short.
        return "NotifyUserStateUpdateInfo{type=" + type + ", operatorUid=" + operatorUid + ", users=" + users.size() + "}";
    }
}
