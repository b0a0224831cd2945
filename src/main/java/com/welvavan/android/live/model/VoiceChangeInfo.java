/*
 * Holds one voice-change option: its name plus two icon resource ids, one for the selected state
 * and one for the unselected state, all fixed at construction.
 */
package com.welvavan.android.live.model;

/** 变声 */
public class VoiceChangeInfo {
    private String voiceName;
    private int voiceIconSelect;
    private int voiceIconUnSelect;

    public VoiceChangeInfo(String voiceName, int voiceIconSelect, int voiceIconUnSelect) {
        this.voiceName = voiceName; this.voiceIconSelect = voiceIconSelect; this.voiceIconUnSelect = voiceIconUnSelect;
    }
    public String getVoiceName() { return voiceName; }
    public int getVoiceIconSelect() { return voiceIconSelect; }
    public int getVoiceIconUnSelect() { return voiceIconUnSelect; }
}
