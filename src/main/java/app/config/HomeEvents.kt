/*
 * Holds string constants: event names prefixed "home_" for switching home tabs, updating the cart
 * count and passing camera scan results, plus a key prefix and an empty JSON array literal.
 */
package app.config

object HomeEvents {
    /**
     * 切换至首页
     */
    const val SWITCH_TO_HOME = "home_switch_home"

    /**
     * 切换至分类
     */
    const val SWITCH_TO_CATEGORY = "home_switch_category"

    /**
     * 切换至视频
     */
    const val SWITCH_TO_VIDEO = "home_switch_video"

    /**
     * 切换至购物车
     */
    const val SWITCH_TO_CART = "home_switch_cart"

    /**
     * 切换至个人中心
     */
    const val SWITCH_TO_MINE = "home_switch_mine"

    /**
     * 更新购物车数字
     */
    const val UPDATE_CART_NUMBER = "home_update_cart_number"

    const val HANDLE_CAMERA_SCAN_RESULT = "home_handle_camera_scan_result"

    const val CART_SELECTED_PRODUCT_IDS_KEY_PREFIX = "sp_key_cart_select_product_ids_"

    const val EMPTY_JSON_ARRAY = "[]"
}
