/*
 * Requests a refund for the order whose id arrives in the "id" extra, and closes once the view
 * model reports success.
 */
package com.welvavan.android.hotel.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.hotel.HotelOrderViewModel
import com.welvavan.android.hotel.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 酒店订单申请退款：extra "id" 为订单 id；申请成功后以 RESULT_OK 返回，订单列表随之刷新
 */
class HotelOrderApplyRefundActivity : BaseActivity() {
    private val viewModel by viewModels<HotelOrderViewModel>()

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.successResultData.observe(this) {
                if (it == true) {
                    // Hands the launching intent back with RESULT_OK, so the caller gets its own
                    // extras again. A false or null value keeps the screen open.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            return viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_order_apply)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("申请退款")
        findViewById<View>(R.id.btn_commit).setOnClickListener {
            // If the extra is missing, null is passed to cancelOrder.
            viewModel.cancelOrder(intent.getStringExtra("id"))
        }
    }
}
