/*
 * Wraps the Zego Express engine's audio effect player and voice settings behind one lazily created
 * instance for the whole process. The constructor takes the engine that already exists and creates
 * an effect player only when getEngine returns non-null, so the engine must be created before
 * getInstance is first called. prepareEffects builds one AudioEffectInfo for each entry of the
 * background_music array and copies each mp3 from assets on a new thread, then reports the result
 * on the main thread. getBackgroundMusicPaths gives the matching paths in the files directory,
 * which playEffect can play. The int fields only hold UI state; the apply methods and preset
 * setters push values to the engine, and reset restores both to their defaults.
 */
package app.audio;

import android.content.Context;

import com.welvavan.android.live.R;
import com.welvavan.android.live.model.AudioEffectInfo;

import app.common.AssetCopier;
import app.common.ThreadUtil;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音效管理器
 */
public class AudioEffectManager {
    public ZegoExpressEngine engine;
    public ZegoAudioEffectPlayer effectPlayer;
    /**
     * reset restores -1, and the field keeps that value until setPlayingEffectId records an id.
     */
    public int playingEffectId = -1;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager.
     * release sets it back to null, so the next getInstance builds a new manager with a new effect
     * player.
     */
    public volatile static AudioEffectManager instance;
    // 变声
    public int voiceChangerValue = 0;
    // 混响
    public int reverbValue = 0;
    /**
     * Both volumes are kept on the UI's scale. applyEffectVolume and applyCaptureVolume double
     * them before they reach the engine, so the default 50 becomes 100.
     */
    public int effectVolume = 50;
    public int captureVolume = 50;
    // 内存缓存背景音乐路径，避免重复计算
    public final ArrayList<String> backgroundMusicPaths = new ArrayList<>();

    public AudioEffectManager() {
        // 初始化 ZegoAudioEffectPlayer 对象
        engine = ZegoExpressEngine.getEngine();
        if (engine != null) {
            effectPlayer = engine.createAudioEffectPlayer();
        }
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each building a manager.
     */
    public static AudioEffectManager getInstance() {
        if (instance == null) {
            synchronized (AudioEffectManager.class) {
                if (instance == null) {
                    instance = new AudioEffectManager();
                }
            }
        }
        return instance;
    }

    /**
     * 验证音效资源
     */
    public static void verifyEffectFiles(List<AudioEffectInfo> audioEffectList,
                                         Context context,
                                         AudioLoadCallback callback) {
        // Runs on the calling thread; prepareEffects calls it from a worker because each copy is
        // blocking I/O. It stops at the first asset that fails to copy and posts onFailure. It
        // posts onSuccess only after every copy succeeds, so each call delivers exactly one
        // callback. An empty list goes straight to onSuccess.
        for (AudioEffectInfo effect : audioEffectList) {
            String localPath = AssetCopier.copyAssetToFiles(context, effect.getFileAssetsPath());
            if (localPath == null || localPath.isEmpty()) {
                ThreadUtil.runOnMainThread(callback::onFailure);
                return;
            }
        }
        ThreadUtil.runOnMainThread(callback::onSuccess);
    }

    /**
     * 播放音效
     *
     * @param effectId 音效ID
     * @param path     音效路径
     */
    public void playEffect(int effectId, String path) {
        ZegoAudioEffectPlayConfig config = new ZegoAudioEffectPlayConfig();
        // 0表示循环播放，其他为播放次数
        config.playCount = 0;
        // 推流
        config.isPublishOut = true;
        // Needs effectPlayer to be non-null, which holds only if the engine existed when this
        // manager was built. stopEffect later stops this playback by the same effectId.
        effectPlayer.start(effectId, path, config);
    }

    /**
     * 恢复默认值
     */
    public void reset() {
        // The player is reset only if it exists. The volume goes back to 50 (engine value 100)
        // before all effects are stopped. The fields below are reset in every case.
        if (effectPlayer != null) {
            applyEffectVolume(50);
            effectPlayer.stopAll();
        }

        playingEffectId = -1;
        voiceChangerValue = 0;
        reverbValue = 0;
        effectVolume = 50;
        captureVolume = 50;

        if (engine != null) {
            applyCaptureVolume(50);
            engine.setReverbPreset(ZegoReverbPreset.NONE);
            engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.NONE);
        }
    }

    /**
     * Destroys the player and drops the shared instance. A caller still holding this object keeps
     * references to the destroyed player, so it should fetch a new manager through getInstance.
     */
    public void release() {
        if (engine != null) {
            engine.destroyAudioEffectPlayer(effectPlayer);
        }
        instance = null;
    }

    /**
     * Fills the cache on the first call only and returns the cached list itself, not a copy. An
     * entry "song" becomes <filesDir>/song.mp3, the same path AssetCopier writes for the asset
     * "song.mp3".
     */
    public List<String> getBackgroundMusicPaths(Context context) {
        if (backgroundMusicPaths.isEmpty()) {
            String[] assetPaths = context.getResources().getStringArray(R.array.background_music);
            for (String path : assetPaths) {
                String localPath = context.getFilesDir().getAbsolutePath() + File.separator + path + ".mp3";
                backgroundMusicPaths.add(localPath);
            }
        }

        return backgroundMusicPaths;
    }

    /**
     * 准备音效资源，资源复制在子线程中进行
     */
    public void prepareEffects(Context context, AudioLoadCallback callback) {
        List<AudioEffectInfo> audioEffectList = new ArrayList<>();
        String[] audioFileArray = context.getResources().getStringArray(R.array.background_music);
        // The array index becomes the effect id, so ids run from 0 to n-1 in array order.
        for (int index = 0; index < audioFileArray.length; ++index) {
            String fileAssetName = audioFileArray[index] + ".mp3";
            AudioEffectInfo audioEffectInfo = new AudioEffectInfo()
                    .setAudioEffectId(index)
                    .setFileAssetsPath(fileAssetName);
            audioEffectList.add(audioEffectInfo);
        }

        // The copy runs on a new thread because AssetCopier reads and writes files.
        new Thread(() -> verifyEffectFiles(audioEffectList, context, callback)).start();
    }

    /**
     * A name outside the five cases is ignored and changes nothing. A null name throws
     * NullPointerException from the string switch.
     */
    public void setReverbPreset(String preset) {
        switch (preset) {
            case "NONE":
                engine.setReverbPreset(ZegoReverbPreset.NONE);
                break;
            case "KTV":
                engine.setReverbPreset(ZegoReverbPreset.KTV);
                break;
            case "CONCERT_HALL":
                engine.setReverbPreset(ZegoReverbPreset.CONCERT_HALL);
                break;
            case "VOCAL_CONCERT":
                engine.setReverbPreset(ZegoReverbPreset.VOCAL_CONCERT);
                break;
            case "ROCK":
                engine.setReverbPreset(ZegoReverbPreset.ROCK);
                break;
        }
    }

    /**
     * Same mapping rule as setReverbPreset: unknown names do nothing and null throws.
     */
    public void setVoiceChangerPreset(String preset) {
        switch (preset) {
            case "NONE":
                engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.NONE);
                break;
            case "ETHEREAL":
                engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.ETHEREAL);
                break;
            case "FOREIGNER":
                engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.FOREIGNER);
                break;
            case "ANDROID":
                engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.ANDROID);
                break;
            case "WOMEN_TO_CHILD":
                engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.WOMEN_TO_CHILD);
                break;
        }
    }

    public void stopEffect(int effectId) {
        effectPlayer.stop(effectId);
    }

    public int getPlayingEffectId() {
        return playingEffectId;
    }

    public int getEffectVolume() {
        return effectVolume;
    }

    public int getReverbValue() {
        return reverbValue;
    }

    public int getCaptureVolume() {
        return captureVolume;
    }

    public int getVoiceChangerValue() {
        return voiceChangerValue;
    }

    public void setPlayingEffectId(int playingEffectId) {
        this.playingEffectId = playingEffectId;
    }

    public void applyCaptureVolume(int value) {
        // Converts the UI value to the engine value by doubling, e.g. 30 becomes 60.
        engine.setCaptureVolume(value * 2);
    }

    public void setEffectVolume(int effectVolume) {
        this.effectVolume = effectVolume;
    }

    public void setReverbValue(int reverbValue) {
        this.reverbValue = reverbValue;
    }

    public void setCaptureVolume(int captureVolume) {
        this.captureVolume = captureVolume;
    }

    public void setVoiceChangerValue(int voiceChangerValue) {
        this.voiceChangerValue = voiceChangerValue;
    }

    public void applyEffectVolume(int value) {
        // Applies one volume to every effect the player is playing, again doubled: 50 becomes 100.
        effectPlayer.setVolumeAll(value * 2);
    }
}
