// Stand-in for ZEGO Express (im.zego.zegoexpress), a native cloud live-video SDK no registry here serves:
// one engine per process; rooms, streams and messages live in this process, and what the app sends comes
// back to its own event handler as the cloud would echo it. No media is captured or played.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler handler;
    private String roomID;
    private ZegoUser user;
    private String publishingStreamID;
    private final Map<String, ZegoStream> roomStreams = new LinkedHashMap<>();
    public ZegoReverbPreset reverbPreset = ZegoReverbPreset.NONE;
    public ZegoVoiceChangerPreset voiceChangerPreset = ZegoVoiceChangerPreset.NONE;
    public int captureVolume = 100;
    public boolean cameraEnabled = true;
    public boolean microphoneMuted = false;
    public boolean speakerMuted = false;
    public ZegoCanvas previewCanvas;

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
        engine.handler = eventHandler;
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(Object callback) {
        // The callback is never called here, unlike the SDK, which reports on it once the engine
        // has been destroyed.
        engine = null;
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        handler = eventHandler;
    }

    public void loginRoom(String roomID, ZegoUser user, Object config, IZegoRoomLoginCallback callback) {
        this.roomID = roomID;
        this.user = user;
        main.post(() -> {
            if (handler != null) {
                // The room goes straight to CONNECTED here, whereas the SDK first reports
                // CONNECTING.
                handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject());
                if (!roomStreams.isEmpty()) {
                    // The streams listed here include one this engine itself published, which the
                    // SDK does not report back to its own publisher.
                    handler.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, new ArrayList<>(roomStreams.values()), new JSONObject());
                }
            }
            if (callback != null) {
                callback.onRoomLoginResult(0, new JSONObject());
            }
        });
    }

    public void logoutRoom() {
        String left = roomID;
        stopPublishingStream();
        roomID = null;
        if (left != null && handler != null) {
            main.post(() -> handler.onRoomStateUpdate(left, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
        }
    }

    public void startPreview(ZegoCanvas canvas) {
        previewCanvas = canvas;
    }

    public void stopPreview() {
        previewCanvas = null;
    }

    public void startPublishingStream(String streamID) {
        publishingStreamID = streamID;
        ZegoStream stream = new ZegoStream();
        stream.streamID = streamID;
        stream.user = user;
        roomStreams.put(streamID, stream);
        String room = roomID;
        main.post(() -> {
            if (handler == null) return;
            // Publishing goes straight to PUBLISHING with no PUBLISH_REQUESTING step, and the
            // quality below is reported just once, where the SDK keeps reporting it at intervals
            // while publishing.
            handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
            ZegoPublishStreamQuality quality = new ZegoPublishStreamQuality();
            handler.onPublisherQualityUpdate(streamID, quality);
        });
    }

    public void stopPublishingStream() {
        if (publishingStreamID != null) {
            roomStreams.remove(publishingStreamID);
            String id = publishingStreamID;
            publishingStreamID = null;
            main.post(() -> {
                if (handler != null) handler.onPublisherStateUpdate(id, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject());
            });
        }
    }

    public String getPublishingStreamID() {
        return publishingStreamID;
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        main.post(() -> {
            // Any stream ID reaches PLAYING at once, with no PLAY_REQUESTING step and no check
            // that anyone publishes it, unlike the SDK.
            if (handler != null) handler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject());
        });
    }

    public void stopPlayingStream(String streamID) {
        main.post(() -> {
            if (handler != null) handler.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject());
        });
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
    }

    public Object videoConfig;

    public void setVideoConfig(Object config) {
        videoConfig = config;
    }

    /** Room-wide message: every member gets it, the sender included (the cloud echoes it). */
    public void sendBroadcastMessage(String roomID, String message, Object callback) {
        // The callback is ignored and messageID stays 0, whereas the SDK reports the send result
        // and message ID through the callback.
        ZegoBroadcastMessageInfo info = new ZegoBroadcastMessageInfo();
        info.message = message;
        info.fromUser = user != null ? user : new ZegoUser("", "");
        info.sendTime = System.currentTimeMillis();
        ArrayList<ZegoBroadcastMessageInfo> list = new ArrayList<>();
        list.add(info);
        main.post(() -> {
            if (handler != null) handler.onIMRecvBroadcastMessage(roomID, list);
        });
    }

    /** Command to some members; in this single process it reaches this engine's own handler. */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, Object callback) {
        // The target list and callback are ignored: the command reaches only this engine's
        // handler, whoever it was addressed to.
        ZegoUser from = user != null ? user : new ZegoUser("", "");
        main.post(() -> {
            if (handler != null) handler.onIMRecvCustomCommand(roomID, from, command);
        });
    }

    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return new ZegoAudioEffectPlayer();
    }

    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer player) {
    }

    public void setReverbPreset(ZegoReverbPreset preset) {
        reverbPreset = preset;
    }

    public void setVoiceChangerPreset(ZegoVoiceChangerPreset preset) {
        voiceChangerPreset = preset;
    }

    public void setCaptureVolume(int volume) {
        captureVolume = volume;
    }
}
