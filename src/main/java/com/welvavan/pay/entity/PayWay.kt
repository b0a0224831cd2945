/*
 * Fixed set of singleton payment methods, so a `when` over PayWay needs no else branch.
 */
package com.welvavan.pay.entity

sealed class PayWay{
    object ALI_WEB: PayWay()
    object Union_WEB: PayWay()
    object WEI_XIN_MINI_PAY: PayWay()
    object RED_PACK_PAY: PayWay()

    object Friend_Pay: PayWay()

    //盈生支付宝
    object ALI_YinSheng: PayWay()
}
