package com.welvavan.android.entity

/**
 * Every field has a default, so an instance can be built with no arguments; the default 0 in sex,
 * maritalStatus and confidence is outside their listed codes. The var fields count in the
 * generated equals and hashCode, so changing one alters the hash.
 */
data class PostStarAuditions(
    val sjUserId  : String = "",//用户ID
    val name : String = "",//姓名
    val mobile : String = "",//手机号
    val email : String = "",//邮箱
    val sex : Int = 0,//性别  1 男  2 女
    val height : Int = 0,//身高
    val age : Int = 0,//年龄
    val nativePlace : String = "",//籍贯
    val health : String = "",//身体状况
    val maritalStatus : Int = 0,//婚姻状况 1 未婚 2 已婚
    val nation : String = "",//国籍
    val job : String = "",//职业
    val address : String = "",//家庭邮寄地址
    var picture : String = "",//照片
    var video : String = "",//视频
    val confidence : Int = 0,//自信度 1:100% 2:80% 3:60% 4:40%以下
    val confidenceText : String = "",//其他
    val signUpStatus : Int = 0,//是否已报名过 注:0 是没有参与过,1是已经参与过 2取消报名
    val authStatus : Int = 0,//0：提交未核查,1：核查正常,2：核查封号,3：已复制上片
    var reason : String = "",//回绝理由
    var participationNumber : String = "",//参赛编号
    val answer1 : String = "",//微商行业代表性上市产品
    val answer2 : String = "",//年业绩
    val answer3 : String = "",//代理公司,时间
    val answer4 : String = "",//个人简历

    var areaId : String = "",//城市id
    var areaName : String = "",//城市
    var fullAreaId : String = "",//区域Id
    var fullName : String = "",//区域名字
    var contestId : String = "",//比赛Id
    var contestName : String = "",//比赛名字
    var id : String = ""//id
)
