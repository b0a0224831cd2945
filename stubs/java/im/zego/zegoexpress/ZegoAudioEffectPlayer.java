// Stand-in for ZEGO Express (im.zego.zegoexpress), a native cloud live-video SDK no registry here serves:
// the player only keeps what it was asked to play.
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZegoAudioEffectPlayer {
    public final Map<Integer, String> playing = new LinkedHashMap<>();
    public int volume = 100;

    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
        playing.put(audioEffectID, path);
    }

    public void stop(int audioEffectID) {
        playing.remove(audioEffectID);
    }

    public void stopAll() {
        playing.clear();
    }

    public void setVolumeAll(int volume) {
        this.volume = volume;
    }
}
