package com.welvavan.android.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank card of the user. The add screen builds one positionally with id, headImg and typeName
 * empty, and posts it as JSON, so the property names are the keys sent to addUserBank. It travels
 * between screens as the "card" extra.
 */
@Parcelize
data class BankCard(
    val id: String? = "",
    val headImg: String = "",// 银行图标
    val typeName: String = "",// 卡类型
    val name: String = "",// 开户银行
    val number: String = "",// 卡号
    val cardHolderName: String = "",// 户名
    val bankCode: String = "",// 银行编号
    val mobilePhone: String = "",// 手机号码
    val idNumber: String = "",// 身份证号
    val bankBranchName: String = ""// 开户支行
) : Parcelable
