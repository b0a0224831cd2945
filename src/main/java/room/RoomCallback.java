/*
 * Reports stream quality: bitrate, frame rate, delay, packet loss and network quality.
 */
package room;

public interface RoomCallback {
    void onStreamQuality(double bitrateKbps, double fps, int delayMs, double packetLossRate, String downlinkNetwork, String uplinkNetwork);
}
