package com.welvavan.android.home.entity

//首页台 倒计时
data class LotteryVO(
    val id:Long=0L,//项目ID
    val sequence:Int=0,//期数
    val sequenceDesc:String="",//期数
    val currentNum:Int=0,//本期抢购数量
    val status:Int=0,//状态
    val maxAmount:String="0",//商品价格
    val countDown:Long=0L,//剩余时间
)
