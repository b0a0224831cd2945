/*
 * Static wrappers that send the live room's HTTP requests through ApiClient and report results to
 * the caller's callback interfaces. Each method builds its parameters with MixedParams or
 * StringParams, posts to one endpoint path and receives a parsed model. Eight of the room-scoped
 * replies are delivered only while RoomManager still holds a RoomFullInfo whose room id equals the
 * id the request was made for. Login, switch, quit and stream replies skip that check. The last
 * two methods use requestData and unwrap BaseDataResponse themselves.
 */
package com.welvavan.android.live.protocol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welvavan.android.live.entity.RoomInfo;
import com.welvavan.android.live.manager.RoomManager;
import com.welvavan.android.live.manager.UserManager;
import com.welvavan.android.live.model.HeartbeatRespInfo;
import com.welvavan.android.live.model.NoInfo;
import com.welvavan.android.live.model.OnlineInfo;
import com.welvavan.android.live.model.OnstageListInfo;
import com.welvavan.android.live.model.RoomFullInfo;
import com.welvavan.android.live.model.StatefulListInfo;
import com.welvavan.base.http.mode.BaseDataResponse;
import params.MixedParams;
import params.StringParams;

/**
 * 直播间相关接口
 */

public class LiveRoomApi {
    public static final String roomApiTag = "RoomAPI";

    /**
     * 同意邀请上台/拒绝上台申请
     */
    @SuppressWarnings("all")
    public static void inviteOnstage(long uid, String nickName, long targetUid, String roomId, int action, String reason,
                                     @NonNull ResultCallback apiCallback) {
        // The reason text travels under the "extra" key, and action is passed through untouched,
        // so whether this accepts or rejects is decided by the server from that number.
        ApiClient.requestInfo("/live_show/onstage_invite_action",
                new MixedParams().put("uid", uid).put("nick_name", nickName).put("target_uid", targetUid)
                        .put("room_id", roomId).put("action", action).put("extra", reason).build(),
                NoInfo.class, new InfoCallback<NoInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, NoInfo info) {
                        // This guard drops late replies: if the request was sent for room "A" and
                        // the user has since moved to "B" or left, the ids differ and the callback
                        // is never called. When RoomManager holds no room at all, the caller also
                        // gets no result, not even an error code.
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onResult(code);
                        }
                    }
                });
    }

    /**
     * 用户http登录直播间
     */
    @SuppressWarnings("all")
    public static void loginRoom(String roomId, String nickName, String avatarUri, RoomLoginCallback apiCallback) {
        // The builder is kept as a StringParams so the uid can still be added conditionally before
        // build() is called.
        StringParams params = new MixedParams()
                .put("room_id", roomId)
                .put("nick_name", nickName)
                .put("avatar", avatarUri);
        // A uid of 0 leaves the "uid" key out of the request entirely instead of sending 0.
        if (UserManager.getInstance().getUid() != 0L) {
            params.put("uid", UserManager.getInstance().getUid());
        }

        ApiClient.requestInfo("/live_show/login_room",
                params.build(),
                RoomFullInfo.class,
                new InfoCallback<RoomFullInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, RoomFullInfo info) {
                        // No room-id guard here: the RoomFullInfo from the server is handed over
                        // whatever RoomManager holds, so a login reply still arrives while the
                        // manager has no room or an older one.
                        apiCallback.onLogin(code, info);
                    }
                });
    }

    /**
     * 退出直播间
     */
    @SuppressWarnings("all")
    public static void quitRoom(long uid, String roomId, @Nullable ResultCallback apiCallback) {
        // The callback may be null, and there is no room check, so the quit result is still
        // reported after RoomManager has dropped or changed the current room.
        ApiClient.requestInfo("/live_show/quit_room",
                new MixedParams().put("uid", uid).put("room_id", roomId).build(),
                NoInfo.class, new InfoCallback<NoInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, NoInfo info) {
                        if (apiCallback != null)
                            apiCallback.onResult(code);
                    }
                });
    }

    /**
     * 用户申请上台/取消申请
     */
    @SuppressWarnings("all")
    public static void requestOnstage(long uid, String nickName, long targetUid, String roomId,
                                      int action, @NonNull ResultCallback apiCallback) {
        // Same parameter set as inviteOnstage but without "extra"; action again picks apply or
        // cancel on the server side.
        ApiClient.requestInfo("/live_show/onstage_request_action",
                new MixedParams().put("uid", uid).put("nick_name", nickName).put("target_uid", targetUid)
                        .put("room_id", roomId).put("action", action).build(),
                NoInfo.class, new InfoCallback<NoInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, NoInfo info) {
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onResult(code);
                        }
                    }
                });
    }

    /**
     * 设置麦克风/摄像头状态
     */
    @SuppressWarnings("all")
    public static void setStatus(long uid, String roomId, String nickName, long targetUid,
                                 int mic, int camera, int micCallback, @NonNull ResultCallback apiCallback) {
        // The micCallback argument is sent under the key "type", next to the mic and camera values
        // as plain ints.
        ApiClient.requestInfo("/live_show/set_status",
                new MixedParams().put("uid", uid).put("room_id", roomId).put("nick_name", nickName).put("target_uid", targetUid)
                        .put("mic", mic).put("camera", camera).put("type", micCallback).build(),
                NoInfo.class, new InfoCallback<NoInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, NoInfo info) {
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onResult(code);
                        }
                    }
                });
    }

    /**
     * 请求上台申请列表
     */
    @SuppressWarnings("all")
    public static void getOnstageRequestList(long uid, String roomId, @NonNull OnstageListCallback apiCallback) {
        // The parsed list is passed together with the code without looking at either, so the
        // callback receives the info for every code once the room check passes.
        ApiClient.requestInfo("/live_show/get_onstage_req_list",
                new MixedParams().put("uid", uid).put("room_id", roomId).build(),
                OnstageListInfo.class, new InfoCallback<OnstageListInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, OnstageListInfo info) {
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onResult(code, info);
                        }
                    }
                });
    }

    /**
     * 发送心跳
     */
    @SuppressWarnings("all")
    public static void sendHeartbeat(long uid, String roomId, @NonNull HeartbeatCallback apiCallback) {
        // A heartbeat reply for a room the user has already left is discarded by the room check
        // below, so it cannot affect the state of the room now held.
        ApiClient.requestInfo("/live_show/heartbeat",
                new MixedParams().put("uid", uid).put("room_id", roomId).build(),
                HeartbeatRespInfo.class, new InfoCallback<HeartbeatRespInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, HeartbeatRespInfo info) {
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onResult(code, info);
                        }
                    }
                });
    }

    /**
     * 请求直播间在线信息
     */
    @SuppressWarnings("all")
    public static void getOnlineInfo(String roomId, long uid, @NonNull OnlineInfoCallback apiCallback) {
        // Note the argument order here is roomId first, then uid, the reverse of most methods
        // above; the request keys are the same.
        ApiClient.requestInfo("/live_show/get_online_info",
                new MixedParams().put("room_id", roomId).put("uid", uid).build(),
                OnlineInfo.class, new InfoCallback<OnlineInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, OnlineInfo info) {
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onOnlineInfo(code, info);
                        }
                    }
                });
    }

    /**
     * 观众登陆直播间（由聊天管理器在就绪后执行）
     */
    public static void loginRoomWhenReady(String roomId, String nickName, String avatarUri,
                                          @NonNull RoomLoginCallback apiCallback) {
        // The login request is not sent at once; it is queued on the chat manager and runs
        // loginRoom with the captured arguments only when that manager calls the runnable.
        RoomManager.getInstance().getChatManager().runWhenReady(() -> {
            loginRoom(roomId, nickName, avatarUri, apiCallback);
        });
    }

    /**
     * 请求登录直播间列表
     */
    @SuppressWarnings("all")
    public static void getAttendeeList(String roomId, long uid, @NonNull StatefulListCallback2 apiCallback) {
        // Parses into the same StatefulListInfo as getStatefulList and uses the same room guard;
        // only the endpoint path differs.
        ApiClient.requestInfo("/live_show/get_attendee_list",
                new MixedParams().put("room_id", roomId).put("uid", uid).build(),
                StatefulListInfo.class, new InfoCallback<StatefulListInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, StatefulListInfo info) {
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onResult(code, info);
                        }
                    }
                });
    }

    /**
     * 请求直播间状态列表
     */
    @SuppressWarnings("all")
    public static void getStatefulList(String roomId, long uid, @NonNull StatefulListCallback2 apiCallback) {
        // Same request shape as getAttendeeList, sent to the stateful-list endpoint instead.
        ApiClient.requestInfo("/live_show/get_stateful_list",
                new MixedParams().put("room_id", roomId).put("uid", uid).build(),
                StatefulListInfo.class, new InfoCallback<StatefulListInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, StatefulListInfo info) {
                        RoomFullInfo roomFullInfo = RoomManager.getInstance().getRoomFullInfo();
                        if (roomFullInfo != null && roomFullInfo.getRoomInfo().getRoomId().equals(roomId)) {
                            if (apiCallback != null)
                                apiCallback.onResult(code, info);
                        }
                    }
                });
    }

    /**
     * 切换直播间
     */
    @SuppressWarnings("all")
    public static void switchRoom(long uid, String from, String target, String nickName, String avatarUri,
                                  @NonNull RoomLoginCallback apiCallback) {
        // "from" carries the room being left and "room_id" the target, so the reply is a full
        // RoomFullInfo for the target and is reported as a login.
        ApiClient.requestInfo("/live_show/switch_room",
                new MixedParams().put("uid", uid).put("from", from).put("room_id", target)
                        .put("nick_name", nickName).put("avatar", avatarUri).build(),
                RoomFullInfo.class, new InfoCallback<RoomFullInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, RoomFullInfo info) {
                        // No room guard: RoomManager may still hold the "from" room at this point,
                        // and a check against the target id would drop this reply.
                        apiCallback.onLogin(code, info);
                    }
                });
    }

    /**
     * 设置直播间推流id
     */
    @SuppressWarnings("all")
    public static void setRoomStream(long uid, String roomId, String streamId, @NonNull ResultCallback apiCallback) {
        // The stream id is reported without a room check, so the result arrives even if the
        // current room changed while the request was in flight.
        ApiClient.requestInfo("/live_show/set_room_stream",
                new MixedParams().put("uid", uid).put("room_id", roomId).put("stream_id", streamId).build(),
                NoInfo.class,
                new InfoCallback<NoInfo>() {
                    @Override
                    public void onResponse(int code, @NonNull String msg, NoInfo info) {
                        apiCallback.onResult(code);
                    }
                });
    }

    // 获取音视频Token
    public static void getZegoRtcToken(String roomId, TokenCallback listener) {
        // Unlike the calls above this goes through requestData, whose reply is a BaseDataResponse
        // wrapper and whose path has no leading slash.
        ApiClient.requestData("app_api/live/get/zego/rtc/room/token",
                new StringParams().put("roomId", roomId).build(),
                String.class,
                new DataResponseCallback<String>() {
                    @Override
                    public void onResponse(String tag, @NonNull String msg, BaseDataResponse<String> response) {
                        if (listener != null) {
                            // A null response turns into a null token for the listener, so onToken
                            // must cope with null; the tag and message are not passed on.
                            listener.onToken(response == null ? null : response.getData());
                        }
                    }
                });
    }

    /**
     * The roomName argument is sent under the key "sjUserId", and both category fields are fixed
     * values, so every room created here gets the same category.
     */
    public static void addRoom(String roomName, AddRoomCallback listener) {
        ApiClient.requestData("user_api/user/live/room/addLiveRoom",
                new StringParams().put("sjUserId", roomName).put("categoryId", "1684803069998448641").put("categoryName", "电商1").build(),
                RoomInfo.class,
                new DataResponseCallback<RoomInfo>() {
                    @Override
                    public void onResponse(String tag, @NonNull String msg, BaseDataResponse<RoomInfo> response) {
                        if (listener != null) {
                            // The response tag is forwarded alongside the unwrapped RoomInfo,
                            // which is null whenever the response itself is null.
                            listener.onAddRoom(tag, response == null ? null : response.getData());
                        }
                    }
                });
    }
}
