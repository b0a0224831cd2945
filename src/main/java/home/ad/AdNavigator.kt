/*
 * Opens the screen for a store ad chosen by its adType, passing the ad's ids as ARouter string
 * extras; it does nothing without a top activity and, when no user is logged in, sends a broadcast
 * instead of navigating.
 */
@file:JvmName("AdNavigator")

package home.ad

import android.content.Intent
import app.log.AppManager
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.home.entity.StoreSixTop
import user2.UserSession

fun StoreSixTop.navigateToAd() {
    val activity = AppManager.getInstance().topActivity ?: return
    UserSession.getInstance().user ?: run {
        activity.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
        return
    }
    // Only types 2, 4, 6 and 8 navigate; any other adType falls through without effect.
    if (adType == 2) { // 跳转商品详情
        ARouter.getInstance().build("/cart/goods_detail_activity")
                .withString("goodsId", targetId)
                .withString("businessMobile", businessMobile)
                .withString("storeId", storeId)
                .navigation()
    } else if (adType == 4) {//跳转商家首页
        ARouter.getInstance().build("/main/store_home_page_activity")
                .withString("storeId", storeId).withString("sjBusinessId", businessId)
                .withString("sjBusinessMobile", businessMobile).navigation()
    } else if (adType == 6) { //跳转团购券页面
        // Type 6 takes the business mobile from entGoodsSjBusinessMobile and the entId from
        // entGoodsEtId rather than from the store's businessMobile.
        ARouter.getInstance().build("/consume/ticket_home").withString("entId", entGoodsEtId)
                .withString("storeId", storeId)
                .withString("businessMobile", entGoodsSjBusinessMobile)
                .withString("goodsId", targetId)
                .navigation()
    } else if (adType == 8) { //跳转消费宝页面
        ARouter.getInstance().build("/main/store_xiao_fei_bao_activity").withString("storeId", storeId)
                .withString("sjBusinessMobile", businessMobile).navigation()
    }
}
