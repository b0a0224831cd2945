/*
 * Wraps the gift sent in a room gift notice.
 */
package com.welvavan.android.live.model.rtc;

import com.welvavan.android.live.entity.GiftGoods;

/** 送礼通知 (broadcast 1001) */
public class LiveRoomGiftInfo {
    private GiftGoods giftGoods;

    public GiftGoods getGiftGoods() { return giftGoods; }
    public void setGiftGoods(GiftGoods giftGoods) { this.giftGoods = giftGoods; }

    /**
     * GiftGoods is a data class, so this prints all of its fields, including the resource URL and
     * timeOut.
     */
    @Override
    public String toString() { return "LiveRoomGiftInfo{giftGoods=" + giftGoods + "}"; }
}
