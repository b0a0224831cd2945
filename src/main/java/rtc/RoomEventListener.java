/*
 * Each room event has its own method with a parsed model: advertising, user state and list
 * updates, purchases, mic applications and their cancellation or refusal, the viewer count, gifts
 * and the room closing.
 */
package rtc;

import com.welvavan.android.live.model.rtc.LiveRoomAdvertising;
import com.welvavan.android.live.model.rtc.LiveRoomGiftInfo;
import com.welvavan.android.live.model.rtc.LiveRoomUserBuyGoodsMsg;
import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo;
import com.welvavan.android.live.model.rtc.NotifyRefuseApplyMicInfo;
import com.welvavan.android.live.model.rtc.NotifyUserListUpdateInfo;
import com.welvavan.android.live.model.rtc.NotifyUserStateUpdateInfo;
import java.util.List;

/**
 * Room broadcasts and commands, parsed from the live SDK's messages.
 */
public interface RoomEventListener {
    void onAdvertising(List<LiveRoomAdvertising> advertisingList);

    void onUserStateUpdate(NotifyUserStateUpdateInfo info);

    void onBuyGoods(LiveRoomUserBuyGoodsMsg msg);

    /**
     * Applying and cancelling share the NotifyApplyMicStateInfo model, so only the method called
     * tells them apart.
     */
    void onApplyMic(NotifyApplyMicStateInfo info);

    void onApplyMicCancel(NotifyApplyMicStateInfo info);

    void onViewerCount(int count);

    void onRoomClosed();

    void onGift(LiveRoomGiftInfo giftInfo);

    void onApplyRefused(NotifyRefuseApplyMicInfo info);

    void onUserListUpdate(NotifyUserListUpdateInfo info);
}
