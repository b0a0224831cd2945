/*
 * Holds a scanned store, goods or user code payload; the id fields are nullable, while video, type
 * and activeStartTime are non-null and default to empty strings.
 */
package com.welvavan.universal.entity

data class ScanResultVCR(
    val inviteCode: String? = "",//用户邀请码
    val sjBusinessId: String?= "",//商家id
    val sjBusinessMobile: String?= "",//商家电话
    val entId: String? = "",//商品子体id
    val storeId: String? = "",//店铺id
    val goodsId: String? = "",//商品id
    val cover: String? = "",//封面
    val video: String = "",//视频
    val type: String = "",//是跳详情还是跳短视频
    val activeStartTime: String = "",//抢票活动只用这个
) {
    companion object {
        /**
         * These are candidate values for the type field, which the field's own comment says picks
         * between detail and short video.
         */
        const val type_store: String = "StoreVCR"
        const val type_goods: String = "GoodsVCR"
        const val type_goods_ticket: String = "ticketGoodsVCR"
        const val type_user: String = "UserVCR"
    }
}
