/*
 * Records who bought what in a room purchase notice: a buyer nickname and a goods name.
 */
package com.welvavan.android.live.model.rtc;

/** 用户购买商品通知 (broadcast 5001) */
public class LiveRoomUserBuyGoodsMsg {
    private String nickName;
    private String goodsName;

    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    /**
     * Prints both values separated by a comma without labels, for example
     * LiveRoomUserBuyGoodsMsg{a,b}.
     */
    @Override
    public String toString() { return "LiveRoomUserBuyGoodsMsg{" + nickName + "," + goodsName + "}"; }
}
