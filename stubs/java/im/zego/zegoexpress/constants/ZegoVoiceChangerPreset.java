// Stand-in for ZEGO Express (im.zego.zegoexpress), a native cloud live-video SDK no registry here serves:
package im.zego.zegoexpress.constants;

public enum ZegoVoiceChangerPreset {
    NONE, ETHEREAL, FOREIGNER, ANDROID, WOMEN_TO_CHILD
}
