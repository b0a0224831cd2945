// Stand-in for ZEGO Express (im.zego.zegoexpress), a native cloud live-video SDK no registry here serves:
// the quality reported is a steady, good one.
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
    public double videoCaptureFPS = 15;
    public double videoSendFPS = 15;
    public double videoKBPS = 1200;
    public double audioKBPS = 48;
    public int rtt = 40;
    public double packetLostRate = 0;
    public int level = 0;
}
