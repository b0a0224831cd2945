/*
 * Maps each route path to its destination class, and register hands these to ARouter. It first
 * adds the route group from ARouter's own package, then one IRouteGroup per first path segment.
 * Each group's loadInto fills ARouter's route map with a RouteMeta for every path in that group.
 * Last, it calls _ARouter's private afterInit by reflection. register uses ARouter.getInstance, so
 * ARouter.init must already have run.
 */
package com.welvavan.android

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The app's @Route table. ARouter finds the tables its compiler generates by scanning the app's
 * dex, which a JVM host has not; this registers ARouter's own services and the app's routes at
 * start-up instead, one group per first path segment, then has ARouter fetch its interceptor
 * service again, as it does at the end of init.
 */
object RouteTable {

    /**
     * A path's group is the text between its first and second slash: "/mine/address_activity"
     * falls in "mine", and "/main/clutter/must_try_app_activity" in "main". A path with no slash
     * at all makes split return a single element, and register then fails at index 1. With mapOf,
     * a repeated path keeps only its last class.
     */
    private val routes: Map<String, Class<*>> = mapOf(
        "/video/video_splash_activity" to com.welvavan.android.video.VideoSplashActivity::class.java,
        "/mine/setting_pwd_activity" to com.welvavan.android.mine.activity.SettingPwdActivity::class.java,
        "/mine/address_activity" to com.welvavan.android.mine.activity.AddressListActivity::class.java,
        "/mine/order_list_activity" to com.welvavan.android.mine.activity.MineOrderListActivity::class.java,
        "/mine/order_express" to com.welvavan.android.mine.activity.OrderExpressActivity::class.java,
        "/mine/mine_cloud_warehouse_act" to com.welvavan.android.mine.activity.MineCloudWarehouseActivity::class.java,
        "/mine/mine_cloud_warehouse_act_2" to com.welvavan.android.mine.cushion_merchant.MineCloudWarehouse2Activity::class.java,
        "/mine/cushion_merchant_team_activity" to com.welvavan.android.mine.cushion_merchant_team.CushionMerchantTeamActivity::class.java,
        "/home/choice_location_activity" to com.welvavan.android.home.activity.ChoiceLocationActivity::class.java,
        "/home/notification_activity" to com.welvavan.android.home.activity.NotificationActivity::class.java,
        "/home/search_activity" to com.welvavan.android.home.activity.SearchActivity::class.java,
        "/goods/online_activity" to com.welvavan.android.goods.activity.OnlineActivity::class.java,
        "/goods/offline_activity" to com.welvavan.android.goods.activity.OfflineActivity::class.java,
        "/main/store_home_page_activity" to com.welvavan.android.activity.StoreHomePageActivity::class.java,
        "/main/store_pay_the_bill_activity" to com.welvavan.android.activity.StorePayTheBillActivity::class.java,
        "/main/store_intro_activity" to com.welvavan.android.store.StoreIntroActivity::class.java,
        "/food/food_main_activity" to com.welvavan.android.food.FoodMainActivity::class.java,
        "/food/store_home_page_activity" to com.welvavan.android.food.activity.FoodStoreHomePageActivity::class.java,
        "/food/confirm_order_activity" to com.welvavan.android.food.activity.FoodConfirmOrderActivity::class.java,
        "/food/food_orders_activity" to com.welvavan.android.food.activity.FoodOrdersActivity::class.java,
        "/hotel/hotel_main_activity" to com.welvavan.android.hotel.HotelMainActivity::class.java,
        "/hotel/hotel_home_page_activity" to com.welvavan.android.hotel.activity.HotelHomePageActivity::class.java,
        "/hotel/room_detail_activity" to com.welvavan.android.hotel.activity.HotelRoomDetailActivity::class.java,
        "/hotel/confirm_hotel_order_activity" to com.welvavan.android.hotel.activity.ConfirmHotelOrderActivity::class.java,
        "/hotel/hotel_orders_activity" to com.welvavan.android.hotel.activity.HotelOrdersActivity::class.java,
        "/mine/invoice_activity" to com.welvavan.android.mine.activity.InvoiceActivity::class.java,
        "/mine/red_envelop_recharge_activity" to com.welvavan.android.mine.activity.RedEnvelopRechargeActivity::class.java,
        "/cart/cart_activity" to com.welvavan.android.cart.CartActivity::class.java,
        "/cart/goods_detail_activity" to com.welvavan.android.cart.activity.GoodsDetailActivity::class.java,
        "/cart/confirm_order_activity" to com.welvavan.android.cart.activity.ConfirmOrderActivity::class.java,
        "/live/room_list_activity" to com.welvavan.android.live.liveroom.RoomListActivity::class.java,
        "/live/dialog_authentication" to com.welvavan.android.live.view.AuthenticationDialog::class.java,
        "/live/live_authentication_activity" to com.welvavan.android.live.activity.LiveAuthenticationActivity::class.java,
        "/live/apply_open_live_activity" to com.welvavan.android.live.activity.ApplyOpenLiveActivity::class.java,
        "/main/clutter/must_try_app_activity" to com.welvavan.android.clutter.MustTryAppActivity::class.java,
        "/app/one_pix_activity" to com.welvavan.android.activity.ActivityOnePixPreloadJs::class.java,
        "/main/store_list_nearby_activity" to com.welvavan.android.activity.StoreNearbyActivity::class.java,
        "/ticket/ticket_home_activity" to com.welvavan.android.ticket.home.TicketHomeActivity::class.java,
        "/ticket/ticket_ticket_detail" to com.welvavan.android.ticket.detail.TicketDetailActivity::class.java,
        "/ticket/ticket_wallet" to com.welvavan.android.ticket.wallet.WalletActivity::class.java,
        "/consume/ticket_home" to com.welvavan.consume.ticket.TicketConsumeActivity::class.java,
        "/consume/ticket_order" to com.welvavan.consume.order.TicketOrderActivity::class.java,
        "/consume/order_express" to com.welvavan.consume.order.OrderExpressActivity::class.java,
        "/consume/group_lottery_activity" to com.welvavan.consume.group.GroupLotteryActivity::class.java,
        "/mine/super_code_activity" to com.welvavan.android.mine.activity.MyDirectPushCodeActivity::class.java,
        "/video/activity_video_hang_goods_list" to com.welvavan.android.video.activity.VideoHangGoodsListActivity::class.java,
        "/video/activity_video_hang_goods_add" to com.welvavan.android.video.activity.VideoHangGoodsAddActivity::class.java,
        "/video/my_follower_activity" to com.welvavan.android.video.activity.MyFollowerActivity::class.java,
        "/mine/issue_my_video_list_activity" to com.welvavan.android.video.activity.UserVideoListActivity::class.java,
        "/main/star_auditions_home_activity" to com.welvavan.android.star_auditions.StarAuditionsHomeActivity::class.java,
        "/main/star_auditions_activity" to com.welvavan.android.star_auditions.StarAuditionsActivity::class.java,
        "/mine/cushion_merchant_activity" to com.welvavan.android.mine.cushion_merchant.CushionMerchantActivity::class.java,
        "/mine/confirm_order_activity" to com.welvavan.android.mine.cushion_merchant.ConfirmOrderActivity::class.java,
    )

    /**
     * JvmStatic lets Java call RouteTable.register() directly, without going through INSTANCE.
     */
    @JvmStatic
    fun register() {
        val router = ARouter.getInstance()
        // The arouter group carries ARouter's own service routes, and afterInit, called last,
        // needs them to find the interceptor service.
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        // groupBy keeps the listed order of groups and paths. Each group's loadInto writes one
        // RouteMeta per path: FRAGMENT when the destination extends androidx Fragment and ACTIVITY
        // for every other class, with no parameter types, priority -1 and extra Int.MIN_VALUE.
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            router.addRouteGroup(IRouteGroup { atlas ->
                entries.forEach { (path, destination) ->
                    atlas[path] = RouteMeta.build(if (androidx.fragment.app.Fragment::class.java.isAssignableFrom(destination)) RouteType.FRAGMENT else RouteType.ACTIVITY, destination, path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
        // afterInit is not public, so it is looked up on _ARouter by name, made accessible and
        // invoked with a null receiver as a static method. A missing class or method throws here,
        // after every route has already been added.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
