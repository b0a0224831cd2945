/*
 * Shows delivery tracking for one order: the courier name, the tracking number and a list of
 * tracking entries fetched through OrderViewModel. The order id, status name and express type come
 * from ARouter injection, and plain intent extras read afterwards can replace them. The
 * loadingProvider getter observes expressData into bindExpress and returns the view model.
 * queryExpress runs at the end of onCreate and again from onReloadData. Tapping an entry pulls
 * phone numbers out of its text and offers a popup that opens the dialer for the chosen one.
 */
package com.welvavan.android.mine.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ToastUtils
import app.util2.getClipboardManager
import app.base.LoadingViewModel
import app.log.Logger
import app.log.PhoneUtils
import app.mine.OrderViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.mine.databinding.ActivityMineOrderExpressBinding
import com.welvavan.android.mine.entity.ResponseExpress
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.PopupItem
import com.welvavan.common.widget.PopupListView
import mine.adapter.ExpressAdapter
import user2.UserSession
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/mine/order_express")
class OrderExpressActivity : BaseActivity(), OnItemClickListener {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMineOrderExpressBinding::inflate)
    private val viewModel by viewModels<OrderViewModel>()
    private val expressAdapter = ExpressAdapter()

    /**
     * Filled by ARouter from the "orderId" route parameter, and replaced in onCreate when a
     * KEY_ORDER_ID extra is present.
     */
    @Autowired(name = "orderId")
    @JvmField
    var orderId: String? = null

    @Autowired(name = "orderStatusName")
    @JvmField
    var orderStatusName: String? = null

    /**
     * Stays 0 when neither the route parameter nor KEY_EXPRESS_TYPE supplies a value, and is
     * passed unchanged to queryExpress.
     */
    @Autowired(name = "expressType")
    @JvmField
    var expressType: Int = 0

    /**
     * setList replaces the whole list, so an empty data list shows the empty view set up in
     * onCreate.
     */
    private fun bindExpress(express: ResponseExpress) {
        binding.tvExpressName.text = express.name
        binding.tvExpressNo.text = express.nu
        expressAdapter.setList(express.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the extras checks so that extras present under the KEY_
        // constants override the injected values.
        ARouter.getInstance().inject(this)
        binding.toolBar.initTitle("订单跟踪")

        // The hasExtra guard keeps the injected value when the key is missing, so without
        // KEY_ORDER_ID the ARouter orderId remains.
        if (intent.hasExtra(KEY_ORDER_ID)) {
            orderId = intent.getStringExtra(KEY_ORDER_ID)
        }
        if (intent.hasExtra(KEY_ORDER_STATUS_NAME)) {
            orderStatusName = intent.getStringExtra(KEY_ORDER_STATUS_NAME)
        }
        if (intent.hasExtra(KEY_EXPRESS_TYPE)) {
            expressType = intent.getIntExtra(KEY_EXPRESS_TYPE, 0)
        }

        binding.tvOrderStatus.text = orderStatusName
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = expressAdapter
        val emptyView = LayoutInflater.from(mContext).inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
        emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无物流信息"
        expressAdapter.setEmptyView(emptyView)
        expressAdapter.setOnItemClickListener(this)
        binding.btnCopy.setOnClickListener {
            val clipboardManager = mContext.getClipboardManager()
            // Copies whatever text tvExpressNo holds at the moment of the tap, which is the
            // layout's text until bindExpress has run.
            val clipData = ClipData.newPlainText("express", binding.tvExpressNo.text.toString())
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.show("复制成功")
        }
        initLoadSir(binding.contentLayout)

        // A null order id or a missing user becomes an empty string, and the request is still
        // sent.
        viewModel.queryExpress(expressType, orderId ?: "", UserSession.getInstance().user?.id ?: "")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = expressAdapter.getItem(position)
        val content = item.logContent

        // The list is declared as a read-only List but built as an ArrayList; the cast allows
        // appending. Mobile-number matches are added first.
        val list: List<String> = ArrayList()
        (list as java.util.ArrayList<String>).addAll(
            PhoneUtils.matchAll(
                "((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[5-9])|(17[0-8])|(18[0-9])|(19[0-9]))\\d{8}",
                content
            )
        )
        // Landline-style matches come next: a 0, two or three digits, an optional dash or space,
        // then seven or eight digits, as in "010-12345678". The two result sets are concatenated
        // without removing duplicates.
        list.addAll(PhoneUtils.matchAll("0\\d{2,3}[- ]?\\d{7,8}", content))
        // When no number is found, the tap does nothing.
        if (list.isNotEmpty()) {
            val phones = ArrayList<PopupItem>()
            for (phone in list) {
                phones.add(PopupItem(phone, false))
            }
            PopupListView(mContext, "拨打电话", phones) { position, item ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and
                // leaves placing the call to the user.
                intent.data = Uri.parse("tel:" + item)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If no app handles the dial intent, the failure is only logged and the user
                    // sees nothing.
                    Logger.e("OrderExpressActivity", e)
                }
            }.showPopupWindow()
        }
    }

    override val loadingProvider: LoadingViewModel? get() {
        // Each read of this getter adds one more observer on expressData, tied to this activity's
        // lifecycle.
        viewModel.expressData.observe(this, ::bindExpress)
        return viewModel
    }

    override fun onReloadData() {
        // Repeats the onCreate request with the same fallbacks for the order id and the user id.
        viewModel.queryExpress(expressType, orderId ?: "", UserSession.getInstance().user?.id ?: "")
    }

    companion object {
        const val KEY_ORDER_ID = "order_id"
        const val KEY_ORDER_STATUS_NAME = "order_status_name"
        const val KEY_EXPRESS_TYPE = "express_type"
    }
}
