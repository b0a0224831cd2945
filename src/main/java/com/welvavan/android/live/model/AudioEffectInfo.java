package com.welvavan.android.live.model;

/** 音效: a sound copied from the assets, played by the ZEGO audio effect player. */
public class AudioEffectInfo {
    private int audioEffectId;
    private String fileAssetsPath;

    public int getAudioEffectId() { return audioEffectId; }
    public AudioEffectInfo setAudioEffectId(int audioEffectId) { this.audioEffectId = audioEffectId; return this; }
    public String getFileAssetsPath() { return fileAssetsPath; }
    public AudioEffectInfo setFileAssetsPath(String fileAssetsPath) { this.fileAssetsPath = fileAssetsPath; return this; }
}
