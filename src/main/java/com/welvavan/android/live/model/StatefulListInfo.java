/*
 * Gson target for the audience-state answer: the attendees, the invited users, and two sequence
 * numbers that come with them. Both lists hold AttendeeListDTO, a UserInfo that can copy itself
 * into a plain UserInfo.
 */
package com.welvavan.android.live.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众席状态列表 (/live_show/get_stateful_list).
 */
public class StatefulListInfo {
    /**
     * Both lists start empty rather than null, so callers can iterate over them even when the
     * answer leaves them out.
     */
    private List<AttendeeListDTO> attendeeList = new ArrayList<>();
    private List<AttendeeListDTO> invitedList = new ArrayList<>();
    private int attendeeListSeq;
    private int gbPersonalStateSeq;

    public List<AttendeeListDTO> getAttendeeList() { return attendeeList; }
    public void setAttendeeList(List<AttendeeListDTO> attendeeList) { this.attendeeList = attendeeList; }
    public List<AttendeeListDTO> getInvitedList() { return invitedList; }
    public void setInvitedList(List<AttendeeListDTO> invitedList) { this.invitedList = invitedList; }
    public int getAttendeeListSeq() { return attendeeListSeq; }
    public void setAttendeeListSeq(int attendeeListSeq) { this.attendeeListSeq = attendeeListSeq; }
    public int getGbPersonalStateSeq() { return gbPersonalStateSeq; }
    public void setGbPersonalStateSeq(int gbPersonalStateSeq) { this.gbPersonalStateSeq = gbPersonalStateSeq; }

    public static class AttendeeListDTO extends UserInfo {
        public UserInfo getUserInfo() {
            // Builds a new UserInfo from every field, so the result is a separate object of the
            // base type, and changes to it do not reach the DTO.
            return new UserInfo(getUid(), getAvatar(), getNickName(), getRole(), getLoginTimestamp(),
                    getOnstageTimestamp(), getMic(), getCamera(), getOnstageState());
        }

        @Override
        public String toString() {
            return "AttendeeListDTO{uid=" + getUid() + ", nickName=" + getNickName() + ", role=" + getRole() + "}";
        }
    }
}
