/*
 * Shows a store's name, address and logo, lets the user type an amount, and sends a created order
 * to PayWayActivity for payment. onCreate injects the route extras and stops with a dialog if any
 * store parameter is empty; otherwise it wires the amount field and loads the store. The view
 * model's two live data streams, observed in loadingProvider, fill storeDetail and start the
 * payment screen. A successful payment clears the amount, which resets the button and total
 * through the same text watcher.
 */
package com.welvavan.android.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels

import app.base.LoadingViewModel
import app.datetime.DialogBuilder
import app.log.Logger
import app.util.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.welvavan.android.view_model.StorePayViewModel
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.universal.databinding.ActivityStorePayBinding
import com.welvavan.universal.entity.RequestCreateStorePayID
import com.welvavan.universal.entity.StoreDetail
import com.welvavan.pay.activity.PayWayActivity

@Route(path = "/main/store_pay_the_bill_activity")
class StorePayTheBillActivity : BaseActivity() {

    /**
     * 门店id
     */
    @Autowired
    @JvmField
    var storeId: String? = null

    /**
     * 商家业务ID
     */
    @Autowired
    @JvmField
    var sjBusinessId: String? = null

    /**
     * 商家业务手机号
     */
    @Autowired
    @JvmField
    var sjBusinessMobile: String? = null

    /**
     * Picks which view model call loads the store: getStoreDetail when true, queryStoreDetail
     * otherwise.
     */
    @Autowired
    @JvmField
    var bindUser: Boolean = false

    /**
     * Set only by the store detail observer, so it stays null until loading succeeds; while it is
     * null, submitOrder reloads instead of ordering.
     */
    private var storeDetail: StoreDetail? = null

    private var orderNumber: String? = null

    private fun fillStoreDetail() {
        storeDetail?.also {
            binding.tvStoreName.text = it.name
            binding.tvStoreAddress.text = it.address
            Glide.with(mContext)
                .load(it.logo)
                .apply(GlideOptions.roundedPlaceholderOptions)
                .into(binding.ivStoreLogo)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePayMoney(it: String) {
        //拿到小数点
        if (it.contains(".")) {
            val decimals = it.split(".")[1]
            if (decimals.length > 2) {
                //超出了限制
                val newString = it.substring(0, it.length - (decimals.length - 2))
                binding.etPayMoney.apply {
                    setText(newString)
                    setSelection(newString.length)
                }
                return
            }

        }
        val money = it.toDoubleOrNull() ?: 0.00
        Logger.log("我支付的金额：$money")
        binding.btnPay.isEnabled = money != 0.00
        binding.tvMoney.text = "%.2f".format(money)
    }

    private fun loadStoreDetail() {
        // The !! calls hold because onCreate returns before loading when any of these three values
        // is null or empty.
        if (bindUser) {
            viewModel.getStoreDetail(storeId!!, sjBusinessId!!, sjBusinessMobile!!)
        } else {
            viewModel.queryStoreDetail(storeId!!, sjBusinessId!!, sjBusinessMobile!!)
        }
    }

    private fun initView() {
        initLoadSir(binding.layoutContent)
        binding.toolBar.initTitle("门店买单")
        binding.btnPay.setOnClickListener { submitOrder() }
        binding.etPayMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updatePayMoney(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


    }

    private fun submitOrder() {
        // The text is parsed again here, and unparsable input shows an error toast. The request
        // sends the Double's string form, so "12.50" goes out as "12.5".
        binding.etPayMoney.text.toString().toDoubleOrNull()?.also {
            storeDetail?.also { store ->
                val request = RequestCreateStorePayID(
                    amount = "$it",
                    sjBusinessId = store.sjBusinessId,
                    sjBusinessMobile = store.sjBusinessMobile,
                    storeId = store.id,
                    storeName = store.name
                )
                viewModel.createOrder(request)
            } ?: onReloadData()
        } ?: ToastUtils.showError("输入金额错误")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful payment clears the amount.
        if (resultCode == RESULT_OK && requestCode == PayWayActivity.REQUEST_CODE_PAY) {
            // Clearing the field fires the watcher, which disables the pay button and resets the
            // total to 0.00.
            binding.etPayMoney.setText("")
            ToastUtils.showSuccess("感谢惠顾")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the check below so that the route extras are already in the fields.
        ARouter.getInstance().inject(this)
        // Returning here skips initView and loadStoreDetail, so the screen shows only the dialog,
        // whose button closes the activity.
        if (storeId.isNullOrEmpty() || sjBusinessId.isNullOrEmpty() || sjBusinessMobile.isNullOrEmpty()) {
            DialogBuilder(mContext).builder().setCancelable(false).setMessage("暂无该店铺").setPositiveButton("知道了") {
                finish()
            }.show()
            return
        }
        initView()
        loadStoreDetail()
    }

    /**
     * Each read of this property registers both observers before returning the view model.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.storeDetailLiveData.observe(this) {
            storeDetail = it
            fillStoreDetail()
        }
        viewModel.createOrderLiveData.observe(this) {
            orderNumber = it
            val intent = Intent(mContext, PayWayActivity::class.java)
            intent.putExtra("orderNo", it)
            // Passes the total from tvMoney, always formatted to two decimals, rather than the raw
            // input.
            intent.putExtra("money", binding.tvMoney.text.toString())
            intent.putExtra("goodsType", "门店买单")
            intent.putExtra("OrderType", OrderType.OFFLINE.type)
            startActivityForResult(intent, PayWayActivity.REQUEST_CODE_PAY)
        }
        return viewModel
    }


    private val binding by ViewBindingPropertyDelegate(this, ActivityStorePayBinding::inflate)

    private val viewModel: StorePayViewModel by viewModels()

    override fun onReloadData() {
        super.onReloadData()
        loadStoreDetail()
    }
}
