/*
 * Holds the list of users asking to go on stage, each with a uid and a nickname.
 */
package com.welvavan.android.live.model;

import java.util.ArrayList;
import java.util.List;

/** 上麦申请列表 (/live_show/get_onstage_req_list) */
public class OnstageListInfo {
    /**
     * Starts as an empty list, not null, so an answer without the list still yields an empty list.
     */
    private List<ReqListDTO> reqList = new ArrayList<>();

    public List<ReqListDTO> getReqListDTOList() { return reqList; }

    public static class ReqListDTO {
        private long uid;
        private String nickName;

        public long getUid() { return uid; }
        public String getNickName() { return nickName; }
    }
}
