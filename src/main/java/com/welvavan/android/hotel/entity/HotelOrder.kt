package com.welvavan.android.hotel.entity

//申请信息
data class HotelOrder(
    val amount: Double = 0.00, //总金额
    val createTime: String = "",//创建时间
    val itemList: List<HotelOrderGoodsItem> = listOf(),
    val numberDiners: Int = 0,//就餐人数
    val orderId: String = "",//订单id
    val quantity: Int = 0,//商品数量
    val redAmount: Double = 0.00,//红包金额
    val remainderTime: Int = 0,//剩余时间s
    val sjBusinessId: String = "",//商家
    val sjBusinessMobile: String = "",//商家电话
    val sjUserId: String = "",
    var status: Int = 0,//('订单状态:-1:已关闭 0:待支付,1:已支付/已预定 10:已核销 11:已完成 ')
    var statusName: String = "",//订单状态名称
    val storeId: String = "",//商家编号
    val storeName: String = "",//商家名称
    val reservationDays:Int? = 0,
    val reservationQuantity:Int ? = 0,//预约间数
    val writeOffCode:String = ""//核销码
) {
    /**
     * Moves the order to status 1 (paid/reserved) and sets the matching display name, so status
     * and statusName change together rather than drifting apart.
     */
    fun changeStatus(status: Int) {
        this.status=1
        this.statusName="已付款"
    }


}
