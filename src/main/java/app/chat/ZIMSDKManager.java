/*
 * Wraps the ZIM chat SDK behind the ChatService interface as one shared instance. init creates the
 * SDK object and installs eventHandler. login, createRoom, enterRoom, joinRoom and logoutRoom
 * report ZIMError results through OperationCallback, and answer with a cached FAILED error instead
 * when zim is null. The roomId field is the shared state: the three room-entry methods set it,
 * sendMessage and logoutRoom read it, and a completed leave clears it. eventHandler turns SDK
 * events into connection state, room state and message callbacks for whichever listeners are set
 * at that moment, and uninit destroys the SDK object so init can build a new one.
 */
package app.chat;

import android.app.Application;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.util.ArrayList;
import java.util.List;

import service.ChatService;
import service.ConnectionStateListener;
import service.OperationCallback;
import service.RoomListener;
import service.UsersInfoCallback;

import listener.ChatRoomStateListener;
import listener.ChatServiceListener;

import org.json.JSONObject;

import app.log.Logger;

// 这个类负责封装下层 ZIM Chat SDK
public class ZIMSDKManager implements ChatService {
    public static final String TAG = "ZIMSDKManager";
    /**
     * Created lazily by getInstance; it is public and not final, so other code can also replace or
     * clear it.
     */
    public static ZIMSDKManager instance;

    /**
     * SDK handle created by init and destroyed and nulled by uninit; login and every room method
     * check it for null first, while queryUsersInfo and the send methods go through
     * ZIM.getInstance() instead.
     */
    public ZIM zim;
    /**
     * Written only by login's callback (set on code value 0, null otherwise) and cleared by
     * uninit.
     */
    public String userId = null;

    /**
     * Makes a second init call return early; only uninit clears it, and only when zim was non-null
     * at that time.
     */
    public boolean initialized = false;
    /**
     * Last state passed to setConnectionState; starting at DISCONNECTED makes isConnected false
     * before any SDK event arrives.
     */
    public ZIMConnectionState connectionState = ZIMConnectionState.DISCONNECTED;
    public ChatRoomStateListener roomStateListener = null;
    /**
     * Receives room messages and member joins and leaves from eventHandler; a null value means
     * those events are dropped.
     */
    public ChatServiceListener chatServiceListener = null;
    /**
     * Receives every state passed to setConnectionState; uninit sets it to null after sending it
     * the final DISCONNECTED.
     */
    public ConnectionStateListener connectionStateListener;
    public RoomListener roomListener;

    /**
     * Room that sendMessage and logoutRoom act on; null or empty makes logoutRoom answer with the
     * not-in-room error.
     */
    public String roomId;

    /**
     * Built on first use by their getters and shared across calls, so every caller receives the
     * same object and changing its fields would affect later callers.
     */
    public ZIMError zimNotCreatedError = null;
    public ZIMError successError = null;
    public ZIMError notInRoomError = null;


    /**
     * The outer check skips locking once the instance exists; the inner check under the class lock
     * stops two threads that both saw null from creating two managers.
     */
    public static ZIMSDKManager getInstance() {
        if (instance == null) {
            synchronized (ZIMSDKManager.class) {
                if (instance == null) {
                    instance = new ZIMSDKManager();
                }
            }
        }
        return instance;
    }

    /**
     * DISCONNECTED is sent to the current connection listener before it is dropped, so that
     * listener hears the final state. initialized is cleared only together with destroying a
     * non-null zim, which lets a later init create a fresh SDK object; the user ID is cleared in
     * either case.
     */
    public void uninit() {
        Logger.i(TAG, "uninit");
        setConnectionState(ZIMConnectionState.DISCONNECTED);
        this.connectionStateListener = null;

        if (zim != null) {
            zim.destroy();
            this.initialized = false;
            zim = null;
        }

        this.userId = null;
    }

    /**
     * Records the state and calls the connection listener synchronously on the caller's thread;
     * used by SDK events, logout and uninit.
     */
    public final void setConnectionState(ZIMConnectionState state) {
        this.connectionState = state;
        if (connectionStateListener != null) {
            connectionStateListener.onConnectionStateChanged(state);
        }

    }

    @Override
    public void setChatServiceListener(ChatServiceListener chatServiceListener) {
        this.chatServiceListener = chatServiceListener;
        Logger.i(TAG, "setChatServiceListener:" + chatServiceListener);
    }

    /**
     * With zim null the callback gets the not-created error and roomId is left unchanged;
     * otherwise the SDK's error object is passed to the callback unchanged, success included.
     */
    public void createRoom(final String roomId, String roomName, final OperationCallback callback) {
        Logger.i(TAG, "createRoom");

        if (zim == null) {
            Logger.i(TAG, "createRoom zim is NULL");

            if (callback != null) {
                callback.onResult(getNotCreatedError());
            }
            return;
        }

        // The room ID is stored before the SDK answers, so it stays set even if creation fails;
        // logoutRoom and sendMessage read this field.
        this.roomId = roomId;
        ZIMRoomInfo roomInfo = new ZIMRoomInfo();
        roomInfo.roomID = roomId;
        roomInfo.roomName = roomName;

        zim.createRoom(roomInfo, new ZIMRoomCreatedCallback() {
            @Override
            public void onRoomCreated(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                if (callback != null) {
                    callback.onResult(errorInfo);
                }
                Logger.i(TAG, "createRoom, roomID:%s, error:%s, message:%s", roomId, errorInfo.code.name(), errorInfo.message);
            }
        });
    }

    /**
     * Works like createRoom but calls the SDK's enterRoom with null as its second argument; roomId
     * is likewise stored before the answer arrives.
     */
    public void enterRoom(final String roomId, String roomName, final OperationCallback callback) {
        Logger.i(TAG, "enterRoom, roomID:%s", roomId);
        if (zim == null) {
            Logger.i(TAG, "enterRoom zim is NULL");

            if (callback != null) {
                callback.onResult(getNotCreatedError());
            }
            return;
        }

        this.roomId = roomId;
        ZIMRoomInfo roomInfo = new ZIMRoomInfo();
        roomInfo.roomID = roomId;
        roomInfo.roomName = roomName;

        zim.enterRoom(roomInfo, null, new ZIMRoomEnteredCallback() {
            @Override
            public void onRoomEntered(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                if (callback != null) {
                    callback.onResult(errorInfo);
                }
                Logger.i(TAG, "onRoomEntered, roomID:%s, error:%s, message:%s", roomId, errorInfo.code.name(), errorInfo.message);
            }
        });
    }


    /**
     * Code FAILED; returned to callbacks by login and the room methods whenever zim is null.
     */
    public final ZIMError getNotCreatedError() {
        if (zimNotCreatedError == null) {
            zimNotCreatedError = new ZIMError();
            zimNotCreatedError.code = ZIMErrorCode.FAILED;
            zimNotCreatedError.message = "zim not create, or zim is NULL";
        }
        return zimNotCreatedError;
    }

    /**
     * Code SUCCESS with an empty message, built once and then reused.
     */
    public ZIMError getSuccessError() {
        if (successError == null) {
            successError = new ZIMError();
            successError.code = ZIMErrorCode.SUCCESS;
            successError.message = "";
        }
        return successError;
    }

    /**
     * Code USER_IS_NOT_IN_THE_ROOM; logoutRoom returns it when no room ID is stored.
     */
    public final ZIMError getNotInRoomError() {
        if (notInRoomError == null) {
            notInRoomError = new ZIMError();
            notInRoomError.code = ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM;
            notInRoomError.message = "user is not in the room";
        }
        return notInRoomError;
    }


    /**
     * Returns at once if already initialized. The SDK object is created only while zim is null; if
     * ZIM.create yields null, initialized stays false and a later init call tries again.
     */
    public void init(long appID, String appSign, Application application) {
        Logger.i(TAG, "init, ZIM version: " + ZIM.getVersion());

        if (initialized) {
            return;
        }

        if (zim == null) {
            ZIMAppConfig appConfig = new ZIMAppConfig();
            appConfig.appID = appID;
            appConfig.appSign = appSign;

            zim = ZIM.create(appConfig, application);
            Logger.i(TAG, "init zim:" + zim);
        }


        if (zim == null) {
            Logger.e(TAG, "zim 创建失败");
            return;
        }
        initialized = true;
        // No SDK events reach eventHandler before this line, so connection and room listeners hear
        // nothing until init succeeds.
        zim.setEventHandler(eventHandler);

    }

    /**
     * Joins by room ID alone, with no room name; on null zim the callback gets the not-created
     * error and roomId is not changed.
     */
    public void joinRoom(final String roomId, final OperationCallback callback) {
        Logger.i(TAG, "joinRoom");
        if (zim == null) {
            Logger.i(TAG, "joinRoom zim is NULL");
            if (callback != null) {
                callback.onResult(getNotCreatedError());
            }
            return;
        }

        // Stored before the result arrives, so logoutRoom will try to leave this room even if the
        // join failed.
        this.roomId = roomId;

        zim.joinRoom(roomId, new ZIMRoomJoinedCallback() {
            @Override
            public void onRoomJoined(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                if (callback != null) {
                    callback.onResult(errorInfo);
                }
                Logger.i(TAG, "loginRoom, roomID:%s, error:%s, message:%s", roomId, errorInfo.code.name(), errorInfo.message);
            }
        });
    }

    /**
     * The userId field is not touched here; only the asynchronous result writes it, so until the
     * callback runs it keeps its earlier value.
     */
    public void login(final String userId, String userName, String token, final OperationCallback callback) {
        Logger.i(TAG, "login");

        if (zim == null) {
            Logger.i(TAG, "login fail, zim is NULL");
            if (callback != null) {
                callback.onResult(getNotCreatedError());
            }
            return;
        }

        ZIMUserInfo userInfo = new ZIMUserInfo();
        userInfo.userID = userId;
        userInfo.userName = userName;
        zim.login(userInfo, token, new ZIMLoggedInCallback() {
            @Override
            public void onLoggedIn(ZIMError errorInfo) {
                // Code value 0 counts as success; any other code clears the stored user ID, even
                // one kept from an earlier successful login.
                if (errorInfo.code.value() == 0) {
                    ZIMSDKManager.this.userId = userId;
                } else {
                    ZIMSDKManager.this.userId = null;
                }

                if (callback != null) {
                    callback.onResult(errorInfo);
                }
                Logger.i(TAG, "onLoggedIn, error:%s, message:%s", errorInfo.code.name(), errorInfo.message);
            }
        });
    }

    /**
     * The local state becomes DISCONNECTED and listeners are told before the SDK call, even when
     * zim is null; userId and roomId are not cleared here.
     */
    public void logout() {
        Logger.i(TAG, "logout");
        setConnectionState(ZIMConnectionState.DISCONNECTED);

        if (zim != null) {
            zim.logout();
        }
    }

    /**
     * The null-zim check comes first, so with no SDK object the caller gets the not-created error
     * even when no room is stored.
     */
    public void logoutRoom(final OperationCallback callback) {
        if (zim == null) {
            ZIMError errorInfo = getNotCreatedError();
            Logger.w(TAG, "logoutRoom, %s", errorInfo.message);
            if (callback != null) {
                callback.onResult(errorInfo);
            }
            return;
        }

        if (roomId == null || roomId.isEmpty()) {
            ZIMError errorInfo = getNotInRoomError();
            Logger.w(TAG, "logoutRoom, %s", errorInfo.message);
            if (callback != null) {
                callback.onResult(errorInfo);
            }
            return;
        }

        Logger.i(TAG, "logoutRoom(zim.leaveRoom)");
        zim.leaveRoom(roomId, new ZIMRoomLeftCallback() {
            @Override
            public void onRoomLeft(String roomID, ZIMError errorInfo) {
                // Cleared whatever the error code, so after a failed leave a second logoutRoom
                // call returns the not-in-room error instead of retrying.
                roomId = null;
                Logger.i(TAG, "onRoomLeft, roomID:%s, error:%s, message:%s", roomID, errorInfo.code.name(), errorInfo.message);
                if (callback != null) {
                    callback.onResult(errorInfo);
                }
            }
        });
    }

    /**
     * No null check on zim, since the SDK's global instance is used. On SUCCESS each full info is
     * reduced to its baseInfo in the same order, so three results give a three-element list; on
     * any other code the callback is not called. callback must be non-null because it is called
     * without a check.
     */
    public void queryUsersInfo(List<String> userIDList, final UsersInfoCallback callback) {
        ZIMUsersInfoQueryConfig config = new ZIMUsersInfoQueryConfig();
        ZIM.getInstance().queryUsersInfo(userIDList, config, new ZIMUsersInfoQueriedCallback() {
            @Override
            public void onUsersInfoQueried(final ArrayList<ZIMUserFullInfo> userInfoList, final ArrayList<ZIMErrorUserInfo> errorUserList, final ZIMError errorInfo) {

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    ArrayList<ZIMUserInfo> simpleUserList = new ArrayList<>();
                    for (ZIMUserFullInfo userFullInfo : userInfoList) {
                        simpleUserList.add(userFullInfo.baseInfo);
                    }
                    callback.onResult(simpleUserList);
                }
            }
        });

    }

    public void setRoomStateListener(ChatRoomStateListener listener) {
        Logger.i(TAG, "setChatRoomStateListener:" + listener);
        this.roomStateListener = listener;
    }

    /**
     * Sends the current state at once, so a listener registered before any SDK event immediately
     * receives DISCONNECTED.
     */
    public void setConnectionStateListener(ConnectionStateListener listener) {
        this.connectionStateListener = listener;
        if (listener != null) {
            listener.onConnectionStateChanged(connectionState);
        }
    }

    /**
     * Every state except DISCONNECTED counts, so CONNECTING and RECONNECTING also return true.
     */
    public boolean isConnected() {
        return this.connectionState != ZIMConnectionState.DISCONNECTED;
    }

    /**
     * True for every state other than RECONNECTING, DISCONNECTED included.
     */
    public boolean isNotReconnecting() {
        return this.connectionState != ZIMConnectionState.RECONNECTING;
    }


    /**
     * Sends to the given room as a ROOM conversation with a new default send config; the SDK
     * result goes straight to the caller's callback.
     */
    public void sendBarrageMessage(ZIMBarrageMessage message, final String roomId, final ZIMMessageSentCallback callback) {
        ZIM.getInstance().sendMessage(message, roomId, ZIMConversationType.ROOM, new ZIMMessageSendConfig(), callback);
    }

    /**
     * Uses the stored roomId, which is null before any room call and again after a leave
     * completes.
     */
    public void sendMessage(ZIMMessage message, final ZIMMessageSentCallback callback) {
        sendMessageToConversation(message, this.roomId, callback);
    }

    /**
     * The conversation type is fixed to ROOM, so conversationId is always treated as a room ID.
     */
    public void sendMessageToConversation(ZIMMessage message, final String conversationId, final ZIMMessageSentCallback callback) {
        ZIM.getInstance().sendMessage(message, conversationId, ZIMConversationType.ROOM, new ZIMMessageSendConfig(), callback);
    }

    public void setRoomListener(RoomListener listener) {
        roomListener = listener;
    }

    /**
     * Installed by init. Each override calls the base handler first, then reads the listener
     * fields at event time, so listeners can be swapped or cleared at any point without
     * reinstalling the handler.
     */
    public final ZIMEventHandler eventHandler = new ZIMEventHandler() {

        @Override
        public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
            super.onConnectionStateChanged(zim, state, event, extendedData);
            // Mirrors the SDK state into connectionState, which isConnected, isNotReconnecting and
            // newly registered connection listeners read.
            setConnectionState(state);
            Logger.i(TAG, "onConnectionStateChanged:" + state.name());
        }

        @Override
        public void onError(ZIM zim, ZIMError errorInfo) {
            super.onError(zim, errorInfo);
            Logger.e(TAG, "onError: code :" + errorInfo.code + " : message : " + errorInfo.message);
        }

        @Override
        public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
            super.onReceivePeerMessage(zim, messageList, fromUserID);
            // Peer messages are only logged, and only text messages; other message types are
            // skipped and no listener is called.
            for (ZIMMessage message : messageList) {
                if (message instanceof ZIMTextMessage) {
                    String text = ((ZIMTextMessage) message).message;
                    Logger.i(TAG, "onReceivePeerMessage:" + text);
                }
            }
        }

        @Override
        public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromConversationID) {
            super.onReceiveRoomMessage(zim, messageList, fromConversationID);
            // The list is forwarded whole; the conversation ID is not passed on.
            if (chatServiceListener != null) {
                chatServiceListener.onReceiveRoomMessage(messageList);
            }
        }


        @Override
        public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
            super.onRoomMemberJoined(zim, memberList, roomID);
            // The room ID is not passed on, so the listener cannot tell which room the members
            // joined.
            if (chatServiceListener != null) {
                chatServiceListener.onRoomMemberJoined(memberList);
            }

        }

        @Override
        public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
            super.onRoomMemberLeft(zim, memberList, roomID);
            Logger.i(TAG, "onRoomMemberLeft," + memberList.size());
            if (chatServiceListener != null) {
                chatServiceListener.onRoomMemberLeft(memberList);
            }

        }

        @Override
        public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedData, String roomID) {
            super.onRoomStateChanged(zim, state, event, extendedData, roomID);

            Logger.i(TAG, "onRoomStateChanged, state:%s, event:%s, listener:%s", state.name(), event.name(), roomStateListener);
            // Event and state are handled independently: a KICKED_OUT event with state
            // DISCONNECTED calls onKickedOut and then onDisconnected. UNKNOWN is reported as
            // connecting, and nothing is called while roomStateListener is null.
            if (roomStateListener != null) {
                if (event.equals(ZIMRoomEvent.KICKED_OUT)) {
                    roomStateListener.onKickedOut();
                } else if (event.equals(ZIMRoomEvent.ROOM_NOT_EXIST)) {
                    roomStateListener.onRoomNotExist();
                }

                switch (state) {
                    case CONNECTING:
                    case UNKNOWN:
                        roomStateListener.onConnecting();
                        break;
                    case CONNECTED:
                        roomStateListener.onConnected();
                        break;
                    case DISCONNECTED:
                        roomStateListener.onDisconnected();
                        break;
                }
            }
        }

        // Call invitation, room attribute and token-expiry events run only the base handler and
        // reach none of this manager's listeners.
        @Override
        public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo callInvitationAcceptedInfo, String callID) {
            super.onCallInvitationAccepted(zim, callInvitationAcceptedInfo, callID);
        }

        @Override
        public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo callInvitationCancelledInfo, String callID) {
            super.onCallInvitationCancelled(zim, callInvitationCancelledInfo, callID);
        }

        @Override
        public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo callInvitationReceivedInfo, String callID) {
            super.onCallInvitationReceived(zim, callInvitationReceivedInfo, callID);
        }

        @Override
        public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo callInvitationRejectedInfo, String callID) {
            super.onCallInvitationRejected(zim, callInvitationRejectedInfo, callID);
        }

        @Override
        public void onCallInvitationTimeout(ZIM zim, String callID) {
            super.onCallInvitationTimeout(zim, callID);
        }

        @Override
        public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
            super.onCallInviteesAnsweredTimeout(zim, invitees, callID);
        }

        @Override
        public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> infos, String roomID) {
            super.onRoomAttributesBatchUpdated(zim, infos, roomID);
        }

        @Override
        public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) {
            super.onRoomAttributesUpdated(zim, info, roomID);
        }

        @Override
        public void onTokenWillExpire(ZIM zim, int second) {
            super.onTokenWillExpire(zim, second);
        }
    };

}
