// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
// One client per process; a room message sent is handed back to the sender's event handler as the
// cloud would deliver it to every member of the room. Logins and rooms are accepted as asked.
package im.zego.zim;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class ZIM {
    private static ZIM instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ZIMEventHandler handler;
    private ZIMUserInfo user;
    private long nextMessageID = 1;

    public static String getVersion() {
        // Returns a fixed text in this stub, while the real SDK returns its own version string.
        return "stand-in";
    }

    /**
     * The stub ignores config and application and never checks the app ID or sign, while the real
     * SDK starts up with them.
     */
    public static ZIM create(ZIMAppConfig config, Application application) {
        if (instance == null) {
            instance = new ZIM();
        }
        return instance;
    }

    public static ZIM getInstance() {
        return instance;
    }

    /**
     * The stub only clears the shared instance, so the handler, user and message counter stay on
     * the old object.
     */
    public void destroy() {
        instance = null;
    }

    public void setEventHandler(ZIMEventHandler handler) {
        this.handler = handler;
    }

    private static ZIMError ok() {
        ZIMError error = new ZIMError();
        error.code = ZIMErrorCode.SUCCESS;
        error.message = "";
        return error;
    }

    /**
     * The stub ignores the token, and every call here reports SUCCESS without reaching a server,
     * while the real SDK logs in to its cloud service and can report errors through these
     * callbacks.
     */
    public void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback) {
        user = userInfo;
        main.post(() -> {
            if (handler != null) handler.onConnectionStateChanged(this, ZIMConnectionState.CONNECTED, ZIMConnectionEvent.SUCCESS, new JSONObject());
            if (callback != null) callback.onLoggedIn(ok());
        });
    }

    public void logout() {
        user = null;
    }

    private ZIMRoomFullInfo fullInfo(ZIMRoomInfo roomInfo) {
        ZIMRoomFullInfo info = new ZIMRoomFullInfo();
        info.baseInfo = roomInfo;
        return info;
    }

    private void roomConnected(String roomID) {
        if (handler != null) handler.onRoomStateChanged(this, ZIMRoomState.CONNECTED, ZIMRoomEvent.SUCCESS, new JSONObject(), roomID);
    }

    public void createRoom(ZIMRoomInfo roomInfo, ZIMRoomCreatedCallback callback) {
        main.post(() -> {
            roomConnected(roomInfo.roomID);
            if (callback != null) callback.onRoomCreated(fullInfo(roomInfo), ok());
        });
    }

    public void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback) {
        main.post(() -> {
            roomConnected(roomInfo.roomID);
            if (callback != null) callback.onRoomEntered(fullInfo(roomInfo), ok());
        });
    }

    public void joinRoom(String roomID, ZIMRoomJoinedCallback callback) {
        ZIMRoomInfo roomInfo = new ZIMRoomInfo();
        roomInfo.roomID = roomID;
        main.post(() -> {
            roomConnected(roomID);
            if (callback != null) callback.onRoomJoined(fullInfo(roomInfo), ok());
        });
    }

    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        main.post(() -> {
            if (callback != null) callback.onRoomLeft(roomID, ok());
        });
    }

    public void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback) {
        ArrayList<ZIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDs) {
            ZIMUserFullInfo full = new ZIMUserFullInfo();
            full.baseInfo = new ZIMUserInfo();
            full.baseInfo.userID = id;
            // The stub sets the name to the ID itself, while the real SDK returns the user's
            // stored name.
            full.baseInfo.userName = id;
            list.add(full);
        }
        main.post(() -> callback.onUsersInfoQueried(list, new ArrayList<ZIMErrorUserInfo>(), ok()));
    }

    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType,
                            ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        message.messageID = nextMessageID++;
        message.conversationID = toConversationID;
        message.conversationType = conversationType;
        message.senderUserID = user != null ? user.userID : "";
        message.timestamp = System.currentTimeMillis();
        message.sentStatus = ZIMMessageSentStatus.SUCCESS;
        main.post(() -> {
            if (callback != null) callback.onMessageSent(message, ok());
            if (handler != null && conversationType == ZIMConversationType.ROOM) {
                ArrayList<ZIMMessage> list = new ArrayList<>();
                list.add(message);
                handler.onReceiveRoomMessage(this, list, toConversationID);
            }
        });
    }
}
