/*
 * Receives the list of ZIM user infos that a lookup returns.
 */
package service;

import im.zego.zim.entity.ZIMUserInfo;
import java.util.ArrayList;

public interface UsersInfoCallback {
    void onResult(ArrayList<ZIMUserInfo> userList);
}
