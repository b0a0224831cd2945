/*
 * Collects route path strings for pages, each shaped "/group/name", where the first segment groups
 * pages by module such as home, cart, mine, hotel, food, goods, ticket, consume, live, main or
 * video. The nested objects only namespace constants; the group segment comes from each string
 * alone, so for example every StoreRoutes path starts with "/main/". A caller navigating by these
 * values must match them exactly.
 */
package app.config

object RoutePaths {
    const val SEARCH_ACTIVITY = "/home/search_activity"
    /**
     * The path uses the "/cart" group, not "/goods"; the object or name it sits under does not
     * change the group that the string carries.
     */
    const val GOODS_DETAIL_ACTIVITY = "/cart/goods_detail_activity"
    const val NOTIFICATION_ACTIVITY = "/home/notification_activity"
    const val CART_ACTIVITY = "/cart/cart_activity"
    /**
     * This path shares its last segment with FoodOrderRoutes.FOOD_CONFIRM_ORDER_ACTIVITY and
     * MineRoutes.MINE_CONFIRM_ORDER_ACTIVITY; only the "/cart", "/food" and "/mine" groups keep
     * the three paths distinct.
     */
    const val CONFIRM_ORDER_ACTIVITY = "/cart/confirm_order_activity"
    const val ADDRESS_ACTIVITY = "/mine/address_activity"
    const val ORDER_LIST_ACTIVITY = "/mine/order_list_activity"
    const val SETTING_PWD_ACTIVITY = "/mine/setting_pwd_activity"
    const val INVOICE_ACTIVITY = "/mine/invoice_activity"
    const val MINE_CLOUD_WAREHOUSE_ACTIVITY = "/mine/mine_cloud_warehouse_act"
    /**
     * This path differs from the one above only by its "_2" suffix, so the two name separate
     * routes.
     */
    const val MINE_CLOUD_WAREHOUSE_ACTIVITY_2 = "/mine/mine_cloud_warehouse_act_2"
    const val SUPER_CODE_ACTIVITY = "/mine/super_code_activity"
    const val RED_ENVELOP_RECHARGE_ACTIVITY = "/mine/red_envelop_recharge_activity"
    const val MY_VIDEO_LIST_ACTIVITY = "/mine/issue_my_video_list_activity"
    const val OFFLINE_GOODS_ACTIVITY = "/goods/offline_activity"
    const val ONLINE_GOODS_ACTIVITY = "/goods/online_activity"

    // 酒店服务模块
    const val HOTEL_MAIN_ACTIVITY = "/hotel/hotel_main_activity"
    const val HOTEL_HOME_PAGE_ACTIVITY = "/hotel/hotel_home_page_activity"
    const val HOTEL_ORDERS_ACTIVITY = "/hotel/hotel_orders_activity"

    // 外卖服务模块
    const val FOOD_MAIN_ACTIVITY = "/food/food_main_activity"
    const val FOOD_STORE_HOME_PAGE_ACTIVITY = "/food/store_home_page_activity"
    const val FOOD_ORDERS_ACTIVITY = "/food/food_orders_activity"

    const val VCR_SCAN_SHARE_PICTURE_RESULT_ACTIVITY = "/mine/mine_vcr_scan_share_picture_result"

    object HotelOrderRoutes {
        const val CONFIRM_HOTEL_ORDER_ACTIVITY = "/hotel/confirm_hotel_order_activity"
        const val ROOM_DETAIL_ACTIVITY = "/hotel/room_detail_activity"
    }

    object FoodOrderRoutes {
        const val FOOD_CONFIRM_ORDER_ACTIVITY = "/food/confirm_order_activity"
    }

    object LiveRoomRoutes {
        const val LIVE_ROOM_GOODS_ACTIVITY = "/goods/live_room_goods_activity"
    }

    //地图定位
    object LocationRoutes {
        const val CHOICE_LOCATION_ACTIVITY = "/home/choice_location_activity"
    }

    object TicketRoutes {
        const val TICKET_HOME_ACTIVITY = "/ticket/ticket_home_activity"
        const val TICKET_DETAIL = "/ticket/ticket_ticket_detail"//票详情
        const val TICKET_WALLET = "/ticket/ticket_wallet"

        /**
         * These four constants sit in TicketRoutes but use the "/consume" group, so their paths
         * start with "/consume/", not "/ticket/".
         */
        const val CONSUME_TICKET_HOME = "/consume/ticket_home"
        const val CONSUME_TICKET_ORDER = "/consume/ticket_order"
        const val GROUP_LOTTERY_ACTIVITY = "/consume/group_lottery_activity"
        const val CONSUME_ORDER_EXPRESS = "/consume/order_express"//物流信息
    }
    object MineRoutes {
        /**
         * This path shares the "order_express" segment with TicketRoutes.CONSUME_ORDER_EXPRESS;
         * the "/mine" and "/consume" groups keep the two apart.
         */
        const val ORDER_EXPRESS = "/mine/order_express"
        const val CUSHION_MERCHANT_ACTIVITY = "/mine/cushion_merchant_activity"
        const val CUSHION_MERCHANT_TEAM_ACTIVITY = "/mine/cushion_merchant_team_activity"
        /**
         * The explicit String type matches the type every other constant here gets by inference.
         */
        const val MINE_CONFIRM_ORDER_ACTIVITY: String = "/mine/confirm_order_activity"
    }

    object LiveRoutes {
        const val DIALOG_AUTHENTICATION = "/live/dialog_authentication"
        const val ROOM_LIST_ACTIVITY = "/live/room_list_activity"
        const val LIVE_AUTHENTICATION_ACTIVITY = "/live/live_authentication_activity"
    }

    object StoreRoutes {
        const val STAR_AUDITIONS_ACTIVITY = "/main/star_auditions_activity"
        const val STAR_AUDITIONS_HOME_ACTIVITY = "/main/star_auditions_home_activity"
        const val STORE_LIST_NEARBY_ACTIVITY = "/main/store_list_nearby_activity"
        const val STORE_HOME_PAGE_ACTIVITY = "/main/store_home_page_activity"
        const val STORE_PAY_THE_BILL_ACTIVITY = "/main/store_pay_the_bill_activity"
        const val STORE_XIAO_FEI_BAO_ACTIVITY = "/main/store_xiao_fei_bao_activity"
        const val STORE_INTRO_ACTIVITY = "/main/store_intro_activity" //关于门店
        /**
         * This is the only path here with three segments; its group is still "main", with
         * "clutter" inside the name part.
         */
        const val MUST_TRY_APP_ACTIVITY = "/main/clutter/must_try_app_activity"
    }

    object VideoRoutes {
        const val VIDEO_SPLASH_ACTIVITY = "/video/video_splash_activity"
        const val PLAY_USER_ISSUE_VIDEO_ACTIVITY = "/video/play_user_issue_video_activity" //播放用户发布的视频
        const val HANG_GOODS_LIST_ACTIVITY = "/video/activity_video_hang_goods_list" //已挂商品/已加橱窗列表
        const val HANG_GOODS_ADD_ACTIVITY = "/video/activity_video_hang_goods_add" //添加挂商品/加橱窗
    }
}
