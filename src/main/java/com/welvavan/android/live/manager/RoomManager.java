/*
 * Runs one live-streaming room session. It joins or creates a room through LiveRoomApi, logs into
 * the RTC room service of LiveStreamManager, and publishes or plays streams on TextureViews.
 * setRoomInfo stores the current RoomFullInfo and installs listeners. Those listeners parse JSON
 * custom and broadcast commands into roomEventListener, which passes them on to the registered
 * RoomProtocolListener. Connection, stream and quality events go to the other callbacks. Mic,
 * stage and status actions read the stored room and user info, so a login or create call must have
 * set it first. logout leaves the RTC room, clears room state, resets publish flags, stops streams
 * and drops the listeners.
 */
package com.welvavan.android.live.manager;

import android.view.TextureView;

import app.common.NetworkSpeedUtil;
import app.common.ToastUtil;
import app.log.Logger;
import app.util.ToastUtils;

import stream.LiveStreamManager;

import com.welvavan.android.live.R;
import com.welvavan.android.live.entity.RoomInfo;
import com.welvavan.android.live.model.OnlineInfo;
import com.welvavan.android.live.model.RoomFullInfo;
import com.welvavan.android.live.model.StatefulListInfo;
import com.welvavan.android.live.model.UserInfo;
import com.welvavan.android.live.model.rtc.LiveRoomAdvertising;
import com.welvavan.android.live.model.rtc.LiveRoomGiftInfo;
import com.welvavan.android.live.model.rtc.LiveRoomUserBuyGoodsMsg;
import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo;
import com.welvavan.android.live.model.rtc.NotifyRefuseApplyMicInfo;
import com.welvavan.android.live.model.rtc.NotifyUserListUpdateInfo;
import com.welvavan.android.live.model.rtc.NotifyUserStateUpdateInfo;
import com.welvavan.android.live.protocol.AddRoomCallback;
import com.welvavan.android.live.protocol.LiveRoomApi;
import com.welvavan.android.live.protocol.OnlineInfoCallback;
import com.welvavan.android.live.protocol.RoomProtocolListener;
import com.welvavan.android.live.protocol.ResultCallback;
import com.welvavan.android.live.protocol.RoomLoginCallback;
import com.welvavan.android.live.protocol.StatefulListCallback;
import com.welvavan.android.live.protocol.TokenCallback;
import com.welvavan.android.live.sdk.model.ZegoPlayStream;
import com.welvavan.android.live.sdk.model.ZegoPublishStream;
import com.welvavan.android.live.sdk.model.ZegoStream;
import com.welvavan.android.user.entity.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rtc.ConnectionListener;
import rtc.CustomCommandListener;
import rtc.LiveStateListener;
import rtc.PlayCallback;
import rtc.QualityCallback;
import rtc.RoomEventListener;
import rtc.RtcCallback;
import rtc.StreamEventListener;

import androidx.annotation.NonNull;

import mic.MicController;

import room.AttendeeCallback;
import room.RoomCallback;

import app.log.Logger;

import user2.UserSession;

import livecallback.GiftListener;
import livecallback.LiveCallback;
import livecallback.OnlineCallback;
import livecallback.RoomStateListener;
import livecallback.StreamPlayer;

import chat.ChatManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Lazily created singleton. Every piece of session state lives in its instance fields, which the
 * backend and RTC callbacks read and write.
 */
public class RoomManager {
    private final static String TAG = "RoomManager";
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile RoomManager instance;
    private MicController micController;
    private Gson gson = new Gson();
    private static final int ROOM_CODE = 888;
    /**
     * Rebuilt by handleStatefulList from attendees with role 1 and emptied by clearRoom.
     * getAudienceList hands out this same list, so callers see later rebuilds.
     */
    private List<StatefulListInfo.AttendeeListDTO> audienceList = new ArrayList<>();
    /**
     * Attendee with role 3 from the last successful stateful list. It is null when that list had
     * none and after clearRoom.
     */
    private StatefulListInfo.AttendeeListDTO hostAttendee;
    /**
     * resetPublishState restores this default of true and the videoEnabled default of false.
     */
    private boolean audioEnabled = true;
    /**
     * Only a stored flag: setVideoEnabled, unlike setAudioEnabled, sends nothing to the publisher.
     */
    private boolean videoEnabled = false;
    private boolean publishing = false;
    /**
     * Makes startPublish run once per session. loginRoom, createRoom, createRoomByUser and
     * clearRoom set it back to false.
     */
    private boolean joining = false;
    private StatefulListInfo.AttendeeListDTO selectedAttendee = null;
    private AttendeeCallback attendeeCallback = null;
    private RoomCallback roomCallback = null;
    private HashMap<String, StreamPlayer> streamMap = new HashMap<>();
    /**
     * Play streams tracked locally. playStream adds to it, and failed playback or removeStreamById
     * removes from it. addStream skips entries that are already present by equals.
     */
    private List<ZegoStream> streams = new ArrayList<>();// 观众直播流列表

    /**
     * Target of the commands decoded in setRoomInfo. Each handler passes the event to
     * protocolListener when one is set. onUserStateUpdate and onApplyRefused also show toasts, and
     * onRoomClosed also logs out of the RTC room.
     */
    private RoomEventListener roomEventListener = new RoomEventListener() {
        @Override
        public void onAdvertising(@NonNull List<LiveRoomAdvertising> advertisingList) {
            if (protocolListener != null) {
                protocolListener.onAdvertisingUpdate(advertisingList);
            }
        }

        @Override
        public void onUserStateUpdate(@NonNull NotifyUserStateUpdateInfo notifyUserStateUpdateInfo) {
            if (notifyUserStateUpdateInfo == null) {
                return;
            }
            // An empty user list forwards nothing at all, not even to onInviteMicNotify.
            if (notifyUserStateUpdateInfo.getUsers().size() > 0) {
                // Type 3 reports each user to onUserOnstageUpdate, may toast per user, then calls
                // onInviteMicNotify once for the whole notice.
                if (notifyUserStateUpdateInfo.getType() == 3) {
                    List<NotifyUserStateUpdateInfo.UsersDTO> users = notifyUserStateUpdateInfo.getUsers();
                    for (int i = 0; i < users.size(); i++) {
                        NotifyUserStateUpdateInfo.UsersDTO userInfo = users.get(i);
                        if (protocolListener != null) {
                            protocolListener.onUserOnstageUpdate(userInfo);
                        }
                        // Local uid from the stored room. The command listener drops messages when
                        // roomFullInfo is null, so it is set here.
                        long uid = roomFullInfo.getUserInfo().getUid();
                        // Another user's change: the toast only shows when the local user is the
                        // host and that user's onstage state is 1. Example: local uid 100 and host
                        // 100, notice for uid 200 with state 1, so the operator-name toast
                        // appears.
                        if (uid != userInfo.getUid()) {
                            if (roomFullInfo.getRoomInfo().getHostId() == uid && userInfo.getOnstageState() == 1) {
                                ToastUtil.showTextCompat(notifyUserStateUpdateInfo.getOperatorName() + "已结束连麦");
                            }
                        } else {//说明是本人才处理
                            // The local user's own change: the toast only shows when the host was
                            // the operator and the state is 1.
                            if (notifyUserStateUpdateInfo.getOperatorUid() == roomFullInfo.getRoomInfo().getHostId() && userInfo.getOnstageState() == 1) {
                                ToastUtil.showTextCompat("你已被主播移下麦");
                            }
                        }
                    }
                    if (protocolListener != null) {
                        protocolListener.onInviteMicNotify(notifyUserStateUpdateInfo);
                    }
                } else if (notifyUserStateUpdateInfo.getType() == 2 || notifyUserStateUpdateInfo.getType() == 1) {
                    if (protocolListener != null) {
                        protocolListener.onOnstageListUpdate(notifyUserStateUpdateInfo);
                    }
                } else {
                    if (protocolListener != null) {
                        protocolListener.onInviteMicNotify(notifyUserStateUpdateInfo);
                    }
                }
            }

        }

        @Override
        public void onBuyGoods(@NonNull LiveRoomUserBuyGoodsMsg liveRoomUserBuyGoodsMsg) {
            if (protocolListener != null) {
                protocolListener.onUserBuyGoods(liveRoomUserBuyGoodsMsg);
            }
        }

        @Override
        public void onApplyMic(@NonNull NotifyApplyMicStateInfo notifyApplyMicStateInfo) {
            if (protocolListener != null) {
                // Action code 1 marks an application. onApplyMicCancel below sends 2 through the
                // same listener method.
                protocolListener.onMicActionResult(1, notifyApplyMicStateInfo);
            }
        }

        @Override
        public void onApplyMicCancel(@NonNull NotifyApplyMicStateInfo notifyApplyMicStateInfo) {
            if (protocolListener != null) {
                protocolListener.onMicActionResult(2, notifyApplyMicStateInfo);
            }
        }

        @Override
        public void onViewerCount(int count) {
            if (protocolListener != null) {
                protocolListener.onOnlineCountUpdate(count);
            }
        }

        @Override
        public void onRoomClosed() {
            // Only the listener is told and the RTC room is left. roomFullInfo, roomId and the
            // other fields stay set until clearRoom or logout.
            if (protocolListener != null) {
                protocolListener.onRoomClosed();
            }
            LiveStreamManager.getInstance().getRoomService().logout();

        }

        @Override
        public void onGift(@NonNull LiveRoomGiftInfo liveRoomGiftInfo) {
            if (protocolListener != null) {
                protocolListener.onGiftReceived(liveRoomGiftInfo);
            }
        }

        @Override
        public void onApplyRefused(@NonNull NotifyRefuseApplyMicInfo notifyRefuseApplyMicInfo) {
            // Reasons 1 and 2 pick a toast. Any other reason shows none, but the listener is still
            // notified.
            if (notifyRefuseApplyMicInfo.getReason() == 1) {
                ToastUtil.showResCompat(R.string.liveshow_connect_mic_refuse);
            } else if (notifyRefuseApplyMicInfo.getReason() == 2) {
                ToastUtil.showResCompat(R.string.liveshow_connect_mic_full);
            }
            if (protocolListener != null) {
                protocolListener.onRefuseApplyMic(notifyRefuseApplyMicInfo);
            }
        }

        @Override
        public void onUserListUpdate(@NonNull NotifyUserListUpdateInfo notifyUserListUpdateInfo) {
            if (protocolListener != null) {
                protocolListener.onUserListUpdate(notifyUserListUpdateInfo);
            }
        }

    };

    /**
     * Installed by setRoomInfo. It passes stream add and remove to giftListener without the stream
     * itself.
     */
    StreamEventListener micEventListener = new StreamEventListener() {
        @Override
        public void onStreamAdded(ZegoStream stream) {
            if (giftListener != null) {
                giftListener.onStreamAdded();
            }
        }

        @Override
        public void onStreamRemoved(ZegoStream stream) {
            if (giftListener != null) {
                giftListener.onStreamRemoved();
            }
        }
    };

    /**
     * Cleared by release. Every forwarding site checks it for null.
     */
    private RoomProtocolListener protocolListener;

    /**
     * Reused across startPublishing calls. The login and create methods and stopAllStreams null
     * it, so the next publish builds a stream with the current room's stream id.
     */
    ZegoPublishStream publishStream = null;

    private ChatManager chatManager = null;

    /**
     * Set by setRoomInfo and nulled by clearRoom. sendCommand, inviteUser, setMicState, kickOff,
     * agreeMicApply and startPublishing dereference it, so they need an active room.
     */
    private RoomFullInfo roomFullInfo;
    private String roomId;
    LiveCallback liveCallback;
    OnlineCallback onlineCallback;
    GiftListener giftListener;
    RoomStateListener roomStateListener;

    /**
     * Double-checked locking: the unsynchronized first check avoids locking once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static RoomManager getInstance() {
        if (instance == null) {
            synchronized (RoomManager.class) {
                if (instance == null) {
                    instance = new RoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * Lazy and unsynchronized. handleStatefulList passes the host's uid to the controller it
     * returns.
     */
    public MicController getMicController() {
        if (micController == null) {
            micController = new MicController();
        }
        return micController;
    }

    public ChatManager getChatManager() {
        if (chatManager == null) {
            chatManager = new ChatManager();
        }
        return chatManager;
    }

    /**
     * Queries with the singleton's current roomId and UserManager's uid. The code and info are
     * passed through unchanged, and nothing is delivered when callback is null.
     */
    public void queryOnlineInfo(OnlineInfoCallback callback) {
        LiveRoomApi.getOnlineInfo(RoomManager.getInstance().getRoomID(), UserManager.getInstance().getUid(), new OnlineInfoCallback() {
            @Override
            public void onOnlineInfo(int code, OnlineInfo onlineInfo) {
                if (callback != null) {
                    callback.onOnlineInfo(code, onlineInfo);
                }
            }
        });
    }

    /**
     * Linear search by mStreamID. Returns null when no tracked stream matches.
     */
    public ZegoStream findStream(String streamId) {
        for (ZegoStream playStream : streams) {
            if (playStream.mStreamID.equals(streamId)) {
                return playStream;
            }
        }
        return null;
    }


    public void sendCommand(int cmd, String data, ResultCallback callback) {
        RoomFullInfo.RoomInfoDTO roomInfo = RoomManager.getInstance().getRoomFullInfo().getRoomInfo();
        UserInfo userInfo = RoomManager.getInstance().getRoomFullInfo().getUserInfo();
        // Sends cmd and data from the local user to the host through inviteOnstage. The result
        // goes through callbackSimpleResult, which shows no toast.
        LiveRoomApi.inviteOnstage(userInfo.getUid(), userInfo.getNickName(), roomInfo.getHostId(), roomInfo.getRoomId(), cmd, data, errorCode -> {
            callbackSimpleResult(callback, errorCode);
        });

    }

    /**
     * Two stages: the backend login returns the room and user info, then the RTC room login uses
     * that uid and the given token. Failures from either stage reach the same onRTCCallback, so
     * only the code tells them apart.
     */
    public void loginRoom(String roomId, String token, RtcCallback callback) {
        Logger.e(TAG, "loginRoom:roomId:" + roomId + ":time:" + System.currentTimeMillis());
        // Resetting these lets the new room publish once, with its own stream id.
        joining = false;
        publishStream = null;
        UserInfo user = UserManager.getInstance().getUserInfo();
        LiveRoomApi.loginRoomWhenReady(roomId, user.getNickName(), user.getAvatar(), new RoomLoginCallback() {
            @Override
            public void onLogin(int errorCode, RoomFullInfo info) {
                if (errorCode == 0) {
                    // setRoomInfo must come before the RTC login so the command and connection
                    // listeners already match this room id when events arrive.
                    setRoomInfo(info);
                    UserInfo roomUser = info.getUserInfo();
                    // The backend's user replaces UserManager's, so later getUid calls return the
                    // room uid.
                    UserManager.getInstance().setUserInfo(roomUser);
                    listenRtcEvents();
                    LiveStreamManager.getInstance().getRoomService().loginRoom(String.valueOf(roomUser.getUid()), roomUser.getNickName(), info.getRoomInfo().getRoomId(), token, new RtcCallback() {
                        @Override
                        public void onRTCCallback(int errorCode) {
                            Logger.e("ZegoRoomService", "errorCode:" + errorCode);

                            if (callback != null) {
                                callback.onRTCCallback(errorCode);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onRTCCallback(errorCode);
                    }
                }
            }
        });
    }

    /**
     * Builds the room and user info locally with role 1 and states 1, with no backend call. It
     * then logs into RTC with the given user id, room id and token. Unlike createRoom it leaves
     * joining and publishStream as they were.
     */
    public void createRoomLocal(RoomInfo roomInfo, String roomId, User user, String rtcToken, RtcCallback callback) {
        RoomFullInfo roomFullInfo = new RoomFullInfo();
        RoomFullInfo.RoomInfoDTO roomInfoDTO = new RoomFullInfo.RoomInfoDTO();
        roomInfoDTO.setId(roomInfo.getId());
        roomInfoDTO.setRoomId(roomInfo.getRoomId());
        roomInfoDTO.setStreamId(roomInfo.getStreamId());
        roomInfoDTO.setNo(roomInfo.getNo());
        roomInfoDTO.setCreateTime(System.currentTimeMillis());
        roomInfoDTO.setSubject(roomInfo.getSubject());
        roomInfoDTO.setCoverImg("0");
        // Long.parseLong throws NumberFormatException for a non-numeric sjUserId. That happens
        // before any state is stored.
        roomInfoDTO.setHostId(Long.parseLong(roomInfo.getSjUserId()));
        roomFullInfo.setRoomInfo(roomInfoDTO);

        RoomFullInfo.UserInfoDTO userInfo = new RoomFullInfo.UserInfoDTO();
        userInfo.setUid(Long.parseLong(roomInfo.getSjUserId()));
        userInfo.setAvatar(roomInfo.getAvatar());
        userInfo.setNickName(roomInfo.getSjUserId());
        userInfo.setRole(1);
        userInfo.setLoginTimestamp(System.currentTimeMillis());
        userInfo.setOnstageTimestamp(1);
        userInfo.setMic(1);
        userInfo.setCamera(1);
        userInfo.setOnstageState(1);
        roomFullInfo.setUserInfo(userInfo);
        setRoomInfo(roomFullInfo);
        UserInfo roomUser = roomFullInfo.getUserInfo();
        UserManager.getInstance().setUserInfo(roomUser);
        listenRtcEvents();
        LiveStreamManager.getInstance().getRoomService().loginRoom(user.getId(), user.getMyNickName(), roomId, rtcToken, new RtcCallback() {
            @Override
            public void onRTCCallback(int errorCode) {
                Logger.e("ZegoRoomService", "errorCode:" + errorCode);

                if (callback != null) {
                    callback.onRTCCallback(errorCode);
                }

            }
        });
    }

    /**
     * A null roomInfo gives a toast and returns without calling back. Otherwise it builds host
     * info locally (role 3, states 2), stores it, then fetches an RTC token and logs in. The
     * callback is reached only from the RTC login.
     */
    public void createRoom(RoomInfo roomInfo, RtcCallback callback) {
        if (roomInfo == null) {
            ToastUtils.show("创建房间失败");
            return;
        }
        joining = false;
        publishStream = null;
        // The RTC login uses the session user's id and nickname, not the uid parsed from sjUserId.
        User user = UserSession.getInstance().getUser();
        RoomFullInfo roomFullInfo = new RoomFullInfo();
        RoomFullInfo.RoomInfoDTO roomInfoDTO = new RoomFullInfo.RoomInfoDTO();
        roomInfoDTO.setId(roomInfo.getId());
        roomInfoDTO.setRoomId(roomInfo.getRoomId());
        roomInfoDTO.setStreamId(roomInfo.getStreamId());
        roomInfoDTO.setNo(roomInfo.getNo());
        roomInfoDTO.setCreateTime(System.currentTimeMillis());
        roomInfoDTO.setSubject(roomInfo.getSubject());
        roomInfoDTO.setCoverImg("0");
        roomInfoDTO.setHostId(Long.parseLong(roomInfo.getSjUserId()));
        roomFullInfo.setRoomInfo(roomInfoDTO);

        RoomFullInfo.UserInfoDTO userInfo = new RoomFullInfo.UserInfoDTO();
        userInfo.setUid(Long.parseLong(roomInfo.getSjUserId()));
        userInfo.setAvatar(roomInfo.getAvatar());
        userInfo.setNickName(roomInfo.getSjUserId());
        // Role 3 is the role handleStatefulList treats as the host.
        userInfo.setRole(3);
        userInfo.setLoginTimestamp(System.currentTimeMillis());
        userInfo.setOnstageTimestamp(1);
        userInfo.setMic(2);
        userInfo.setCamera(2);
        userInfo.setOnstageState(2);
        roomFullInfo.setUserInfo(userInfo);
        UserInfo roomUser = roomFullInfo.getUserInfo();
        UserManager.getInstance().setUserInfo(roomUser);
        setRoomInfo(roomFullInfo);
        listenRtcEvents();
        // The token callback only triggers the RTC login. A token response that never arrives
        // leaves callback uncalled.
        LiveRoomApi.getZegoRtcToken(roomInfo.getRoomId(), new TokenCallback() {
            @Override
            public void onToken(String token) {
                LiveStreamManager.getInstance().getRoomService().loginRoom(user.getId(), user.getMyNickName(), roomInfo.getRoomId(), token, new RtcCallback() {
                    @Override
                    public void onRTCCallback(int errorCode) {
                        Logger.e("ZegoRoomService", "errorCode:" + errorCode);
                        if (callback != null) {
                            callback.onRTCCallback(errorCode);
                        }
                    }
                });
            }
        });
    }


    /**
     * 开/关 麦克风
     */
    public void setAudioEnabled(boolean enable) {
        // The flag is stored first so isAudioEnabled matches the last request sent to the
        // publisher.
        audioEnabled = enable;
        LiveStreamManager.getInstance().getPublisher().setMicEnabled(audioEnabled);
    }

    public void inviteUser(int originMicSwitch, int originCameraSwitch, int onstageStr, long targetUid, ResultCallback callback) {
        RoomFullInfo.RoomInfoDTO roomInfo = RoomManager.getInstance().getRoomFullInfo().getRoomInfo();
        UserInfo userInfo = RoomManager.getInstance().getRoomFullInfo().getUserInfo();
        // The local user sets the status of targetUid. Failure goes through
        // callbackOperationResult, the only helper that also shows an operation-failed toast.
        LiveRoomApi.setStatus(userInfo.getUid(), roomInfo.getRoomId(), userInfo.getNickName(), targetUid, originMicSwitch, originCameraSwitch, onstageStr, errorCode -> {
            callbackOperationResult(callback, errorCode);
        });
    }

    /**
     * info and its room info must be non-null, because roomId is read from them at once. Each call
     * installs fresh custom-command, stream and connection listeners.
     */
    public void setRoomInfo(RoomFullInfo info) {
        roomFullInfo = info;
        roomId = info.getRoomInfo().getRoomId();
        LiveStreamManager.getInstance().setCustomCommandListener(new CustomCommandListener() {
            @Override
            public void onCustomCommand(String fromUserID, String fromUserName, String content, String roomID) {
                Logger.d(TAG, "onReceiveCustomCommand：" + content);
                // Reads the current room when each message arrives, not the room passed in.
                // Messages for other rooms, or that arrive after clearRoom, are dropped.
                RoomFullInfo currentRoom = getRoomFullInfo();
                if (currentRoom == null || !currentRoom.getRoomInfo().getRoomId().equals(roomID)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // getInt and getString throw JSONException when a key is missing. The catch
                    // below logs it, so malformed content is dropped. Custom commands need "data";
                    // broadcasts check for it.
                    int cmd = jsonObject.getInt("cmd");
                    Logger.d(TAG, "cmd--:" + cmd);
                    String data = jsonObject.getString("data");
                    Logger.d(TAG, "data--:" + data);
                    if (roomEventListener == null) {
                        return;
                    }
                    // 12006 means apply, 12007 cancel and 12008 refused. Any other code is
                    // ignored.
                    if (cmd == 12006) {//申请上麦
                        roomEventListener.onApplyMic(gson.fromJson(data, NotifyApplyMicStateInfo.class));
                    } else if (cmd == 12007) {//撤回申请上麦
                        roomEventListener.onApplyMicCancel(gson.fromJson(data, NotifyApplyMicStateInfo.class));
                    } else if (cmd == 12008) {//拒绝申请上麦
                        roomEventListener.onApplyRefused(gson.fromJson(data, NotifyRefuseApplyMicInfo.class));
                    }
                } catch (Exception e) {
                    Logger.log(TAG, e.getMessage());
                }
            }

            @Override
            public void onBroadcastMessage(String fromUserID, String fromUserName, String content, String roomID) {
                Logger.log(TAG, "onReceiveBroadcastMessage：" + content);
                RoomFullInfo currentRoom = getRoomFullInfo();
                if (currentRoom == null || !currentRoom.getRoomInfo().getRoomId().equals(roomID)) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int cmd = jsonObject.getInt("cmd");
                    Logger.log(TAG, "cmd:" + cmd);
                    if (roomEventListener == null) {
                        return;
                    }
                    // A separate if placed before the data check, so a close command works without
                    // a "data" field.
                    if (cmd == 6006) {
                        roomEventListener.onRoomClosed();
                    }
                    if (jsonObject.has("data")) {
                        String data = jsonObject.getString("data");
                        Logger.log(TAG, "data:" + data);
                        if (cmd == 6001) {
                            roomEventListener.onUserStateUpdate(gson.fromJson(data, NotifyUserStateUpdateInfo.class));
                        } else if (cmd == 6002) {
                            roomEventListener.onUserListUpdate(gson.fromJson(data, NotifyUserListUpdateInfo.class));
                        } else if (cmd == 6003) {
                            // The data is parsed as an Integer and then unboxed into the count.
                            int onlineCount = gson.fromJson(data, Integer.class);
                            roomEventListener.onViewerCount(onlineCount);
                        } else if (cmd == 1001) {//送礼
                            LiveRoomGiftInfo giftInfo = gson.fromJson(data, LiveRoomGiftInfo.class);
                            roomEventListener.onGift(giftInfo);
                        } else if (cmd == 5001) {
                            LiveRoomUserBuyGoodsMsg goods = gson.fromJson(data, LiveRoomUserBuyGoodsMsg.class);
                            roomEventListener.onBuyGoods(goods);
                        } else if (cmd == 5002) {
                            // A TypeToken keeps the element type of List, which erasure would lose
                            // with a plain class literal.
                            Type type = new TypeToken<List<LiveRoomAdvertising>>() {}.getType();
                            List<LiveRoomAdvertising> advertisingList = gson.fromJson(data, type);
                            roomEventListener.onAdvertising(advertisingList);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(TAG, e.getMessage());
                }
            }
        });
        LiveStreamManager.getInstance().setStreamEventListener(micEventListener);
        // Connected and connecting go to liveCallback. Disconnected goes to onlineCallback with
        // the int code.
        LiveStreamManager.getInstance().setConnectionListener(new ConnectionListener() {
            @Override
            public void onConnected(int i, String s) {
                Logger.d(TAG, "RoomConnection-onConnected-roomID" + s);
                if (liveCallback != null) {
                    liveCallback.onConnected();
                }
            }

            @Override
            public void onDisconnected(int i, String s) {
                Logger.d(TAG, "RoomConnection-onDisconnect-roomID" + s);
                if (onlineCallback != null) {
                    onlineCallback.onDisconnected(i);
                }
            }

            @Override
            public void onConnecting(int i, String s) {
                Logger.d(TAG, "RoomConnection-connecting-roomID" + s);
                if (liveCallback != null) {
                    liveCallback.onConnecting();
                }
            }
        });
    }

    /**
     * 设置麦与无麦
     */
    public void setMicState(boolean micState, boolean cameraState, int onStageState, ResultCallback callback) {
        // true maps to 2 and false to 1. Example: micState true and cameraState false send
        // switches 2 and 1.
        int originMicSwitch = micState ? 2 : 1;
        int originCameraSwitch = cameraState ? 2 : 1;
        RoomFullInfo.RoomInfoDTO roomInfo = RoomManager.getInstance().getRoomFullInfo().getRoomInfo();
        UserInfo userInfo = RoomManager.getInstance().getRoomFullInfo().getUserInfo();
        // The target uid is the local user's own.
        LiveRoomApi.setStatus(userInfo.getUid(), roomInfo.getRoomId(), userInfo.getNickName(),
                userInfo.getUid(),
                originMicSwitch, originCameraSwitch, onStageState, errorCode -> {
                    // The local publisher changes only after the backend reports success.
                    callbackMicSwitchResult(onStageState, micState, cameraState, callback, errorCode);
                });

    }


    public void kickOff(int actionType, ResultCallback callback) {
        RoomFullInfo.RoomInfoDTO roomInfo = RoomManager.getInstance().getRoomFullInfo().getRoomInfo();
        UserInfo userInfo = RoomManager.getInstance().getRoomFullInfo().getUserInfo();
        // Sends actionType from the local user, addressed to the host, through requestOnstage. No
        // toast on failure.
        LiveRoomApi.requestOnstage(userInfo.getUid(),
                userInfo.getNickName(),
                roomInfo.getHostId(), roomInfo.getRoomId(), actionType, errorCode -> {
                    callbackPlainResult(callback, errorCode);
                });

    }

    public void startPublish(TextureView textureView, RtcCallback callback) {
        // joining becomes true right after startPublishing returns, whatever the publish result,
        // so a failed publish still blocks later calls until it is reset.
        if (joining) return;
        startPublishing(textureView, callback);
        joining = true;
    }

    public void addStream(ZegoStream playStream) {
        if (streams.contains(playStream)) {
            return;
        }
        streams.add(playStream);
    }

    /**
     * Finds the stream keyed by the attendee's uid. When there is none it returns without calling
     * back. The new play stream is not added to streams, so findStream and removeStreamById's
     * local step never see it.
     */
    public void playAttendeeStream(StatefulListInfo.AttendeeListDTO attendee, TextureView textureView, RtcCallback callback) {
        ZegoStream stream = LiveStreamManager.getInstance().getStreamService().getStream(String.valueOf(attendee.getUid()));
        if (stream == null) {
            return;
        }
        String streamId = stream.mStreamID;
        ZegoPlayStream playStream = new ZegoPlayStream(String.valueOf(attendee.getUid()), attendee.getNickName(), streamId);
        playStream.activeStream(textureView, new PlayCallback() {
            @Override
            public void onResult(int i, String s) {
                if (callback != null) {
                    callback.onRTCCallback(i);
                }
            }
        });
    }

    public StatefulListInfo.AttendeeListDTO getSelectedAttendee() {
        return selectedAttendee;
    }

    public StatefulListInfo.AttendeeListDTO getHostAttendee() {
        return hostAttendee;
    }

    public String getRoomID() {
        return roomId;
    }

    public RoomFullInfo getRoomFullInfo() {
        return roomFullInfo;
    }

    public void loadStatefulList(String roomId, long userStateSeq, StatefulListCallback callback) {
        LiveRoomApi.getStatefulList(roomId, userStateSeq, (errorCode, statefulListInfo) -> {
            handleStatefulList(callback, errorCode, statefulListInfo);
        });
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void agreeMicApply(int status, NotifyApplyMicStateInfo stateInfo, ResultCallback callback) {
        RoomFullInfo.RoomInfoDTO roomInfo = RoomManager.getInstance().getRoomFullInfo().getRoomInfo();
        UserInfo userInfo = RoomManager.getInstance().getRoomFullInfo().getUserInfo();
        // The target is the applicant's uid, and status is passed through as the action.
        LiveRoomApi.requestOnstage(userInfo.getUid(), userInfo.getNickName(),
                stateInfo.getUid(), roomInfo.getRoomId(), status, errorCode -> {
                    callbackResult(callback, errorCode);
                });
    }

    /**
     * A null id returns without calling back. The stream is tracked before activation and
     * untracked on any non-zero result, so streams keeps only playback that did not report
     * failure. User id and name are left empty.
     */
    public void playStream(String streamId, TextureView playView, RtcCallback callback) {
        if (streamId == null) {
            return;
        }
        ZegoPlayStream playStream = new ZegoPlayStream("", "", streamId);
        addStream(playStream);
        playStream.activeStream(playView, new PlayCallback() {
            @Override
            public void onResult(int i, String s) {
                if (i != 0) {
                    removeStream(playStream);
                }
                if (callback != null) {
                    callback.onRTCCallback(i);
                }
            }
        });
    }

    /**
     * Drops six listeners. roomStateListener stays in place.
     */
    public void release() {
        setRoomCallback(null);
        setAttendeeCallback(null);
        setProtocolListener(null);
        setGiftListener(null);
        setOnlineCallback(null);
        setLiveCallback(null);
    }

    /**
     * Routes opened and closed states to roomStateListener. onReset is ignored.
     */
    private void listenRtcEvents() {
        LiveStreamManager.getInstance().setLiveStateListener(new LiveStateListener() {
            @Override
            public void onOpened() {
                if (roomStateListener != null) {
                    roomStateListener.onRoomOpened();
                }
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onClosed() {
                if (roomStateListener != null) {
                    roomStateListener.onRoomClosed();
                }
            }
        });

    }

    public void setAttendeeCallback(AttendeeCallback callback) {
        this.attendeeCallback = callback;
    }

    public void setProtocolListener(RoomProtocolListener protocolListener) {
        this.protocolListener = protocolListener;
    }

    public void setSelectedAttendee(StatefulListInfo.AttendeeListDTO selectedAttendee) {
        this.selectedAttendee = selectedAttendee;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public void setPublishing(boolean publishing) {
        this.publishing = publishing;
    }

    public void setLiveCallback(LiveCallback liveCallback) {
        this.liveCallback = liveCallback;
    }

    public void setOnlineCallback(OnlineCallback onlineCallback) {
        this.onlineCallback = onlineCallback;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomCallback(RoomCallback roomCallback) {
        this.roomCallback = roomCallback;
    }

    public void setRoomStateListener(RoomStateListener liveListener) {
        this.roomStateListener = liveListener;
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * Needs roomFullInfo for the stream id. An existing publishStream is reused. The quality
     * callback is reinstalled on each call and adds NetworkSpeedUtil's receive and send speeds to
     * the RTC quality figures.
     */
    public void startPublishing(TextureView textureView, RtcCallback callback) {
        String streamId = this.roomFullInfo.getRoomInfo().getStreamId();
        if (publishStream == null) {
            publishStream = new ZegoPublishStream(String.valueOf(UserManager.getInstance().getUid()),
                    UserManager.getInstance().getUserInfo().getNickName(), streamId);
        }
        publishStream.activeStream(textureView, (code, msg) -> {
            callbackRtc(callback, code, msg);
        });
        LiveStreamManager.getInstance().setQualityCallback(new QualityCallback() {
            @Override
            public void onQuality(double rate, double audioLoss, int quality, double videoLoss) {
                if (roomCallback != null) {
                    roomCallback.onStreamQuality(rate, audioLoss, quality, videoLoss, NetworkSpeedUtil.getRxSpeed(), NetworkSpeedUtil.getTxSpeed());
                }
            }
        });
    }

    public List<StatefulListInfo.AttendeeListDTO> getAudienceList() {
        return audienceList;
    }

    /**
     * Goes through setAudioEnabled, so the publisher's mic is switched on as well. Video only
     * changes the flag.
     */
    public void resetPublishState() {
        setAudioEnabled(true);
        setVideoEnabled(false);
    }

    public void removeStream(ZegoStream playStream) {
        streams.remove(playStream);
    }

    /**
     * Removes the stream from the stream service only. The local streams list is not touched.
     */
    public void stopPlayAttendee(StatefulListInfo.AttendeeListDTO attendee) {
        ZegoStream stream = LiveStreamManager.getInstance().getStreamService().getStream(String.valueOf(attendee.getUid()));
        if (stream == null) {
            return;
        }
        LiveStreamManager.getInstance().getStreamService().removeStream(stream.mStreamID);
    }

    /**
     * Clears room identity and attendee state. publishStream, streams and the listeners stay;
     * logout handles those through its other steps.
     */
    public void clearRoom() {
        roomFullInfo = null;
        roomId = null;
        hostAttendee = null;
        joining = false;
        audienceList.clear();
        setSelectedAttendee(null);
    }

    /**
     * The local streams list is not cleared here.
     */
    public void stopAllStreams() {
        LiveStreamManager.getInstance().getPublisher().stopPublish();
        LiveStreamManager.getInstance().getStreamService().clearStreams();
        publishStream = null;
    }

    /**
     * 80004, 80011, 80012 and any unlisted code share the common failure string. -2 shows the
     * network string and 80005 the mic-full string.
     */
    public void showJoinError(int errorCode) {
        switch (errorCode) {
            case 80003:
                ToastUtil.showResCompat(R.string.room_list_join_fail);
                break;
            case 80004:
                ToastUtil.showResCompat(R.string.room_list_join_fail_common);
                break;
            case 80012:
                ToastUtil.showResCompat(R.string.room_list_join_fail_common);
                break;
            case 80011:
                ToastUtil.showResCompat(R.string.room_list_join_fail_common);
                break;
            case -2:
                ToastUtil.showResCompat(R.string.fail_network);
                break;
            case 80005:
                ToastUtil.showResCompat(R.string.liveshow_connect_mic_full);
                break;
            default:
                ToastUtil.showResCompat(R.string.room_list_join_fail_common);
                break;

        }
    }

    /**
     * Untracks the local entry if there is one, and always asks the stream service to remove the
     * id.
     */
    public void removeStreamById(String streamId) {
        if (streamId == null) {
            return;
        }
        ZegoPlayStream playStream = (ZegoPlayStream) findStream(streamId);
        if (playStream != null) {
            removeStream(playStream);
        }
        LiveStreamManager.getInstance().getStreamService().removeStream(streamId);
    }

    public void createRoomByUser(String roomTitle, RtcCallback callback) {
        joining = false;
        publishStream = null;
        User user = UserSession.getInstance().getUser();
        // An empty id is sent when there is no session user.
        LiveRoomApi.addRoom(user != null ? user.getId() : "", new AddRoomCallback() {
            @Override
            public void onAddRoom(String code, RoomInfo roomInfo) {
                // Only "00000" counts as success. Any other code shows a toast and never calls the
                // callback.
                if (code.equals("00000")) {
                    RoomFullInfo roomFullInfo = new RoomFullInfo();
                    RoomFullInfo.RoomInfoDTO roomInfoDTO = new RoomFullInfo.RoomInfoDTO();
                    roomInfoDTO.setId(roomInfo.getId());
                    roomInfoDTO.setRoomId(roomInfo.getRoomId());
                    roomInfoDTO.setStreamId(roomInfo.getStreamId());
                    roomInfoDTO.setNo(roomInfo.getNo());
                    roomInfoDTO.setCreateTime(System.currentTimeMillis());
                    roomInfoDTO.setSubject(roomInfo.getSubject());
                    roomInfoDTO.setCoverImg("0");
                    roomInfoDTO.setHostId(Long.parseLong(roomInfo.getSjUserId()));
                    roomFullInfo.setRoomInfo(roomInfoDTO);

                    RoomFullInfo.UserInfoDTO userInfo = new RoomFullInfo.UserInfoDTO();
                    userInfo.setUid(Long.parseLong(roomInfo.getSjUserId()));
                    userInfo.setAvatar(roomInfo.getAvatar());
                    userInfo.setNickName(roomInfo.getSjUserId());
                    userInfo.setRole(3);
                    userInfo.setLoginTimestamp(System.currentTimeMillis());
                    userInfo.setOnstageTimestamp(1);
                    userInfo.setMic(2);
                    userInfo.setCamera(2);
                    userInfo.setOnstageState(2);
                    roomFullInfo.setUserInfo(userInfo);
                    UserInfo roomUser = roomFullInfo.getUserInfo();
                    UserManager.getInstance().setUserInfo(roomUser);
                    setRoomInfo(roomFullInfo);
                    listenRtcEvents();
                    LiveRoomApi.getZegoRtcToken(roomInfo.getRoomId(), new TokenCallback() {
                        @Override
                        public void onToken(String token) {
                            LiveStreamManager.getInstance().getRoomService().loginRoom(user.getId(), user.getMyNickName(), roomInfo.getRoomId(), token, new RtcCallback() {
                                @Override
                                public void onRTCCallback(int errorCode) {
                                    Logger.e("ZegoRoomService", "errorCode:" + errorCode);

                                    if (callback != null) {
                                        callback.onRTCCallback(errorCode);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    ToastUtils.show("创建房间失败");
                }
            }
        });
    }

    /**
     * Order: leave RTC, restore the default user, clear the room, reset publish flags (the mic is
     * re-enabled on the publisher), stop streams, then drop the listeners.
     */
    public void logout() {
        LiveStreamManager.getInstance().getRoomService().logout();
        UserManager.getInstance().initDefaultUser();
        clearRoom();
        resetPublishState();
        stopAllStreams();
        release();
    }

    /**
     * Failure shows a toast even when callback is null.
     */
    static void callbackOperationResult(ResultCallback callback, int errorCode) {
        if (errorCode == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            ToastUtil.showResCompat(R.string.liveshow_operation_fail);
            if (callback != null) {
                callback.onFailure(errorCode);
            }
        }
    }

    static void callbackRtc(RtcCallback callback, int errorCode, String msg) {
        if (callback != null) {
            callback.onRTCCallback(errorCode);
        }
    }

    /**
     * Success calls onSuccess and failure calls onFailure with the code. No toast.
     * callbackPlainResult and callbackResult behave the same.
     */
    static void callbackSimpleResult(ResultCallback callback, int errorCode) {
        if (errorCode == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure(errorCode);
        }
    }

    /**
     * Only after success: state 1 sets publisher audio from micState, 2 sets video from
     * cameraState, 3 turns the speaker off, and other states only call back. Example:
     * setMicState(false, true, 2, cb) sends switches 1 and 2, then on success enables video.
     */
    static void callbackMicSwitchResult(int onStageState, boolean micState, boolean cameraState, ResultCallback callback, int errorCode) {
        if (errorCode == 0) {
            if (onStageState == 1) {
                LiveStreamManager.getInstance().getPublisher().setAudioEnabled(micState);
            } else if (onStageState == 2) {
                LiveStreamManager.getInstance().getPublisher().setVideoEnabled(cameraState);
            } else if (onStageState == 3) {
                LiveStreamManager.getInstance().getPublisher().setSpeakerEnabled(false);
            }

            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure(errorCode);
        }

    }

    static void callbackPlainResult(ResultCallback callback, int errorCode) {
        if (errorCode == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure(errorCode);
        }
    }

    static void callbackResult(ResultCallback callback, int errorCode) {
        if (errorCode == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure(errorCode);
        }
    }

    /**
     * Acts only on errorCode 0; otherwise the callback is never called. Host and audience are
     * rebuilt from scratch. With several role-3 entries the last one wins, but attendeeCallback
     * fires for each. Roles other than 1 and 3 are skipped.
     */
    private void handleStatefulList(StatefulListCallback callback, int errorCode, StatefulListInfo statefulListInfo) {
        if (errorCode == 0) {
            audienceList.clear();
            hostAttendee = null;
            List<StatefulListInfo.AttendeeListDTO> attendeeList = statefulListInfo.getAttendeeList();
            for (int i = 0; i < attendeeList.size(); i++) {
                StatefulListInfo.AttendeeListDTO attendeeListDTO = attendeeList.get(i);
                Logger.i("RoomManager", "getStatefulList attendeeListDTO " + attendeeListDTO.toString());
                if (attendeeListDTO.getRole() == 3) {
                    hostAttendee = attendeeListDTO;
                    String hostId = String.valueOf(attendeeListDTO.getUid());
                    getMicController().setAttendeeId(hostId);
                    if (attendeeCallback != null) {
                        attendeeCallback.onAttendee(hostAttendee.getUserInfo());
                    }
                } else if (attendeeListDTO.getRole() == 1) {
                    if (audienceList != null) {
                        audienceList.add(attendeeListDTO);
                    }
                }
            }
            if (callback != null) {
                // Passes the live audienceList, so the caller sees later rebuilds unless it copies
                // the list.
                callback.onResult(errorCode, hostAttendee, audienceList, statefulListInfo, statefulListInfo.getAttendeeListSeq(), statefulListInfo.getGbPersonalStateSeq());
            }
        }
    }
}
