// Stand-in for ZEGO Express (im.zego.zegoexpress), a native cloud live-video SDK no registry here serves:
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
