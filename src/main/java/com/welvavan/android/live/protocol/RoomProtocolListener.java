/*
 * The room screen implements this listener. Each method is one kind of event and gets the decoded
 * message behind it: ads, onstage and invite changes, purchases, mic requests and refusals, online
 * count, gifts, joins and leaves, and the room closing or ending.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.model.rtc.LiveRoomAdvertising;
import com.welvavan.android.live.model.rtc.LiveRoomGiftInfo;
import com.welvavan.android.live.model.rtc.LiveRoomUserBuyGoodsMsg;
import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo;
import com.welvavan.android.live.model.rtc.NotifyRefuseApplyMicInfo;
import com.welvavan.android.live.model.rtc.NotifyUserListUpdateInfo;
import com.welvavan.android.live.model.rtc.NotifyUserStateUpdateInfo;
import java.util.List;

/**
 * What happens in the room, as RoomManager hands it on to the room screen.
 */
public interface RoomProtocolListener {
    void onAdvertisingUpdate(List<LiveRoomAdvertising> advertisingList);

    /**
     * Gets the one user whose onstage state changed, not the whole broadcast.
     */
    void onUserOnstageUpdate(NotifyUserStateUpdateInfo.UsersDTO user);

    void onOnstageListUpdate(NotifyUserStateUpdateInfo info);

    void onInviteMicNotify(NotifyUserStateUpdateInfo info);

    void onUserBuyGoods(LiveRoomUserBuyGoodsMsg msg);

    void onMicActionResult(int action, NotifyApplyMicStateInfo info);

    void onOnlineCountUpdate(int count);

    void onGiftReceived(LiveRoomGiftInfo giftInfo);

    void onRefuseApplyMic(NotifyRefuseApplyMicInfo info);

    void onUserListUpdate(NotifyUserListUpdateInfo info);

    void onRoomClosed();

    /**
     * Carries no data, only the fact that the attendee list changed.
     */
    void onStatefulListChanged();

    void onEnded();
}
