/*
 * Holds one Express engine for the process and exposes it through four inner helpers. Publisher
 * handles the local camera, microphone and outgoing stream; Player mutes played streams;
 * RoomService does the chat login followed by the room login; StreamService keeps the room's
 * streams by user. The engine reports to eventHandler, which passes each event to the listener
 * last set and settles the one-shot callbacks stored by startPlaying and startPublishing. Play
 * callbacks are kept per stream id and the publish callback in a single slot, and each stored
 * callback is called at most once, on the first success or error.
 */
package stream;

import android.app.Application;
import android.view.TextureView;
import app.chat.ZIMSDKManager;
import com.welvavan.android.live.sdk.model.ZegoStream;
import com.welvavan.base.BaseApplication;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import rtc.ConnectionListener;
import rtc.CustomCommandListener;
import rtc.LiveStateListener;
import rtc.PlayCallback;
import rtc.QualityCallback;
import rtc.RtcCallback;
import rtc.StreamEventListener;

/**
 * The layer over the live SDKs: ZEGO Express (room login, publishing, playing, room messages) and ZIM (chat),
 * both set up here once.
 */
public class LiveStreamManager {
    /** The app's ZEGO project keys are not part of the repository. */
    private static final long APP_ID = 0L;
    private static final String APP_SIGN = "";

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile LiveStreamManager instance;

    /**
     * Assigned once in the constructor; every inner helper calls through it.
     */
    private final ZegoExpressEngine engine;
    private final Publisher publisher = new Publisher();
    private final Player player = new Player();
    private final RoomService roomService = new RoomService();
    private final StreamService streamService = new StreamService();
    /**
     * Play callbacks waiting for their stream's first PLAYING state or error, keyed by stream id;
     * a second startPlaying with the same id replaces the waiting callback.
     */
    private final Map<String, PlayCallback> playCallbacks = new HashMap<>();
    /**
     * The single pending publish callback. startPublishing overwrites it, and
     * onPublisherStateUpdate clears it once it has been called.
     */
    private PlayCallback publishCallback;
    /**
     * Each listener field holds one value; setting it replaces the previous one, and null stops
     * delivery of that kind of event.
     */
    private CustomCommandListener customCommandListener;
    private StreamEventListener streamEventListener;
    private ConnectionListener connectionListener;
    private LiveStateListener liveStateListener;
    private QualityCallback qualityCallback;

    /**
     * The first call creates the engine and initialises the chat SDK, using the application held
     * by BaseApplication.
     */
    public static LiveStreamManager getInstance() {
        if (instance == null) {
            // Checked again under the lock so that two threads racing here build only one
            // instance.
            synchronized (LiveStreamManager.class) {
                if (instance == null) {
                    instance = new LiveStreamManager();
                }
            }
        }
        return instance;
    }

    private LiveStreamManager() {
        // Instance field initializers run before this body, so eventHandler and the inner helpers
        // already exist when the engine is created.
        Application application = BaseApplication.getSApplication();
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = APP_ID;
        profile.appSign = APP_SIGN;
        profile.application = application;
        engine = ZegoExpressEngine.createEngine(profile, eventHandler);
        // The chat SDK gets the same project keys and the same application.
        ZIMSDKManager.getInstance().init(APP_ID, APP_SIGN, application);
    }

    public boolean isReady() {
        // True only while the engine made here is still the one the SDK returns from getEngine.
        return engine != null && ZegoExpressEngine.getEngine() == engine;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public Player getPlayer() {
        return player;
    }

    public RoomService getRoomService() {
        return roomService;
    }

    public StreamService getStreamService() {
        return streamService;
    }

    public void setCustomCommandListener(CustomCommandListener listener) {
        customCommandListener = listener;
    }

    public void setStreamEventListener(StreamEventListener listener) {
        streamEventListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void setLiveStateListener(LiveStateListener listener) {
        liveStateListener = listener;
    }

    public void setQualityCallback(QualityCallback callback) {
        qualityCallback = callback;
    }

    /**
     * The callback is stored only when one is given; passing null leaves any earlier callback for
     * this stream id in place.
     */
    public void startPlaying(String streamId, TextureView view, PlayCallback callback) {
        if (callback != null) {
            playCallbacks.put(streamId, callback);
        }
        // The play result arrives later through onPlayerStateUpdate, not from this call.
        engine.startPlayingStream(streamId, new ZegoCanvas(view));
    }

    public void startPublishing(String streamId, TextureView view, PlayCallback callback) {
        // Set even when null, which drops a callback still pending from an earlier publish.
        publishCallback = callback;
        // Without a view there is no preview, but the stream is still published.
        if (view != null) {
            engine.startPreview(new ZegoCanvas(view));
        }
        engine.startPublishingStream(streamId);
    }

    private final IZegoEventHandler eventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // CONNECTED tells both listeners; only connectionListener also gets the error code and
            // the room id.
            if (state == ZegoRoomState.CONNECTED) {
                if (connectionListener != null) connectionListener.onConnected(errorCode, roomID);
                if (liveStateListener != null) liveStateListener.onOpened();
            } else if (state == ZegoRoomState.CONNECTING) {
                if (connectionListener != null) connectionListener.onConnecting(errorCode, roomID);
            } else {
                // Every state other than CONNECTED and CONNECTING reaches onDisconnected with its
                // error code.
                if (connectionListener != null) connectionListener.onDisconnected(errorCode, roomID);
                // Leaving on purpose is not the live closing; a lost or refused room is.
                if (errorCode != 0 && liveStateListener != null) liveStateListener.onClosed();
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType,
                                       ArrayList<im.zego.zegoexpress.entity.ZegoStream> streamList, JSONObject extendedData) {
            // One update may carry several streams; each is turned into the app's ZegoStream model
            // and handled separately.
            for (im.zego.zegoexpress.entity.ZegoStream s : streamList) {
                // A stream without user info is filed under an empty user id, with an empty name.
                String userID = s.user != null ? s.user.userID : "";
                ZegoStream stream = new ZegoStream(userID, s.user != null ? s.user.userName : "", s.streamID);
                if (updateType == ZegoUpdateType.ADD) {
                    // Keyed by user id, so a second stream from the same user replaces the first
                    // one in the map.
                    streamService.streams.put(userID, stream);
                    if (streamEventListener != null) streamEventListener.onStreamAdded(stream);
                } else {
                    // Any update type other than ADD removes the user's entry, whatever stream id
                    // that entry had.
                    streamService.streams.remove(userID);
                    if (streamEventListener != null) streamEventListener.onStreamRemoved(stream);
                }
            }
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            // Fires on PUBLISHING or on the first non-zero error code, whichever comes first;
            // other states leave the callback waiting.
            if (publishCallback != null && (state == ZegoPublisherState.PUBLISHING || errorCode != 0)) {
                // Cleared before the call, so a callback that starts another publish can store a
                // new one without it being wiped.
                PlayCallback callback = publishCallback;
                publishCallback = null;
                callback.onResult(errorCode, streamID);
            }
        }

        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            if (qualityCallback != null) {
                // The loss rate is scaled by 100, so 0.025 is passed as 2.5.
                qualityCallback.onQuality(quality.videoKBPS, quality.videoSendFPS, quality.rtt, quality.packetLostRate * 100);
            }
        }

        @Override
        public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
            // The same one-shot rule as publishing, but per stream id.
            if (state == ZegoPlayerState.PLAYING || errorCode != 0) {
                // remove both fetches and drops the callback, so each stored callback runs at most
                // once.
                PlayCallback callback = playCallbacks.remove(streamID);
                if (callback != null) callback.onResult(errorCode, streamID);
            }
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            // Each message in the batch is passed on separately, with its sender and its room.
            for (ZegoBroadcastMessageInfo info : messageList) {
                if (customCommandListener != null) {
                    customCommandListener.onBroadcastMessage(info.fromUser.userID, info.fromUser.userName, info.message, roomID);
                }
            }
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            if (customCommandListener != null) {
                customCommandListener.onCustomCommand(fromUser.userID, fromUser.userName, command, roomID);
            }
        }
    };

    /** Camera, microphone and speaker of this device, and its published stream. */
    public class Publisher {
        /**
         * The view that startPreview draws into and that setPreviewView swaps.
         */
        private TextureView previewView;
        /**
         * Remembers that preview should be on, so a newly set view starts showing at once.
         */
        private boolean previewing;

        public void startPreview(boolean start) {
            previewing = start;
            if (start) {
                // Uses the stored view, which stays null until setPreviewView has been called.
                engine.startPreview(new ZegoCanvas(previewView));
            } else {
                engine.stopPreview();
            }
        }

        public void setPreviewView(TextureView view) {
            previewView = view;
            // When preview is off, the view is only stored for the next startPreview(true).
            if (previewing) {
                engine.startPreview(new ZegoCanvas(view));
            }
        }

        public void enableCamera(boolean enable) {
            engine.enableCamera(enable);
        }

        /**
         * enableMic, setMicEnabled and setAudioEnabled make the same call: enabled means the
         * microphone is not muted.
         */
        public void enableMic(boolean enable) {
            engine.muteMicrophone(!enable);
        }

        public void setMicEnabled(boolean enable) {
            engine.muteMicrophone(!enable);
        }

        public void setAudioEnabled(boolean enable) {
            engine.muteMicrophone(!enable);
        }

        /**
         * Makes the same call as enableCamera.
         */
        public void setVideoEnabled(boolean enable) {
            engine.enableCamera(enable);
        }

        /**
         * Enabled means the speaker is not muted.
         */
        public void setSpeakerEnabled(boolean enable) {
            engine.muteSpeaker(!enable);
        }

        public void setVideoConfig(int width, int height, int bitrate, int fps) {
            engine.setVideoConfig(new int[]{width, height, bitrate, fps});
        }

        /**
         * Preview is not touched here; startPreview(false) controls it.
         */
        public void stopPublish() {
            engine.stopPublishingStream();
        }
    }

    /** Streams played on this device. */
    public class Player {
        public void setStreamEnabled(String streamId, boolean enable) {
            // Audio and video are muted or unmuted together, and the stream itself keeps playing.
            engine.mutePlayStreamAudio(streamId, !enable);
            engine.mutePlayStreamVideo(streamId, !enable);
        }
    }

    /** The RTC room, with the chat login that goes with it. */
    public class RoomService {
        /**
         * Chat login comes first, and the room login starts only from its callback. The room login
         * runs whatever zimError that callback carries, so callback hears only the room result.
         */
        public void loginRoom(String userId, String userName, String roomId, String token, RtcCallback callback) {
            ZIMSDKManager.getInstance().login(userId, userName, token, zimError ->
                    engine.loginRoom(roomId, new ZegoUser(userId, userName), null, (errorCode, extendedData) -> {
                        if (callback != null) {
                            callback.onRTCCallback(errorCode);
                        }
                    }));
        }

        /**
         * Leaves only the room; the chat login made by loginRoom is not undone here.
         */
        public void logout() {
            engine.logoutRoom();
        }
    }

    /** Streams others publish in the room, by the publishing user's id. */
    public class StreamService {
        /**
         * Written by onRoomStreamUpdate as streams join and leave; the inner methods read it.
         */
        final Map<String, ZegoStream> streams = new HashMap<>();

        /**
         * Null when the user has no stream in the map.
         */
        public ZegoStream getStream(String userId) {
            return streams.get(userId);
        }

        /**
         * Stops playing and drops a pending play callback, but leaves the streams map as it is,
         * since only room updates change the map.
         */
        public void removeStream(String streamId) {
            engine.stopPlayingStream(streamId);
            playCallbacks.remove(streamId);
        }

        /**
         * Stops every mapped stream, then empties the map and every waiting play callback,
         * including callbacks for streams not in the map.
         */
        public void clearStreams() {
            for (ZegoStream stream : streams.values()) {
                engine.stopPlayingStream(stream.mStreamID);
            }
            streams.clear();
            playCallbacks.clear();
        }
    }
}
