/*
 * A confirm-order screen for a food cart. It reaches the store data in one of two ways: from the
 * launch intent, or by asking the view model with the routed data and receiving the result back
 * through storeDetailLiveData. Once that data is present, showStoreData fills the goods list, the
 * total and the cart view. The people counter multiplies the per-person table fee, which arrives
 * through confirmOrderResultLiveData, and adds it to the cart total. Committing creates an order,
 * and the created order number opens the payment screen.
 */
package com.welvavan.android.food.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.LoadingViewModel
import app.log.Logger
import app.util2.buildSizedText
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.databinding.ActivityFoodConfirmOrderBinding
import com.welvavan.android.food.entity.CartGoods
import com.welvavan.android.food.entity.StoreData
import com.welvavan.android.food.widget.CartView
import com.welvavan.android.food.widget.GoodsTypeView
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.universal.entity.FoodConfirmArouterData
import food.order.OrderViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

@Route(path = "/food/confirm_order_activity")
class FoodConfirmOrderActivity : BaseActivity(), CartView.CartListener {
    /**
     * Filled by the ARouter inject call in onCreate, so it is still null if read before that call.
     */
    @JvmField
    @Autowired(name = "data")
    var arouterData: FoodConfirmArouterData? = null

    private val binding by ViewBindingPropertyDelegate(this, ActivityFoodConfirmOrderBinding::inflate)

    private val viewModel by viewModels<OrderViewModel>()

    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
    private var storeData: StoreData? = null
    private val goodsAdapter = GoodsAdapter()
    /**
     * Stays 0.0 until confirmOrderResultLiveData delivers a table fee, so the displayed totals add
     * no table fee before then.
     */
    private var perPesonPrice: Double = 0.0

    companion object {
        const val START_DATA_KEY = "start_key_data"
    }

    fun onIncreaseClick(view: View) {
        // The counter text must parse as an integer, or toInt throws NumberFormatException.
        val number = binding.tvPeopleNumber.text.toString().toInt()
        binding.tvPeopleNumber.setText((number + 1).toString())
        updatePrice()
    }

    fun onDecreaseClick(view: View) {
        val number = binding.tvPeopleNumber.text.toString().toInt()
        // Clamped at zero, so pressing decrease at 0 computes max(0, -1) and leaves 0.
        binding.tvPeopleNumber.setText(max(0, number - 1).toString())
        updatePrice()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePrice() {
        // Without store data the counter text still changes, but no price is recomputed.
        val data = storeData ?: return
        val number = binding.tvPeopleNumber.text.toString().toInt()
        // BigDecimal keeps the multiply and add free of binary rounding. For example, a fee of 5.0
        // per person with 3 people gives 15.0, and a cart total of 42.5 then shows ￥57.5.
        val tableFee = BigDecimal.valueOf(perPesonPrice).multiply(BigDecimal(number)).toDouble()

        val sum = BigDecimal.valueOf(data.cartData.totalPrice).add(BigDecimal.valueOf(tableFee))
        binding.tvTotalPrice.text = "￥" + sum.toDouble()
        // The cart view receives the same sum, and the payment intent later reads its amount back
        // through getPayMoney.
        binding.cartView.setNewPrice(sum.toDouble())
    }

    private class GoodsAdapter :
        BaseQuickAdapter<CartGoods, BaseViewHolder>(R.layout.item_food_confirm_order_goods) {
        override fun convert(holder: BaseViewHolder, item: CartGoods) {
            Glide.with(context).load(item.resource).apply(GlideOptions.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.iv_goods_logo))

            holder.getView<GoodsTypeView>(R.id.goods_type).bindGoodsType(
                actionType = item.actionType,
                actionName = item.actionName,
                redPacket = item.redEnvelope,
                redPacketStr = item.redEnvelope,
                detail = false
            )

            holder
                .setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_desc, item.memo?.ifEmpty {
                    return@ifEmpty item.goodsName
                } ?: "")
                .setText(R.id.tv_price, "%.2f".format(item.goodsPrice).buildSizedText(18, 12))
                .setText(R.id.tv_number, "x${item.goodsNumber}")
        }

        override fun convert(holder: BaseViewHolder, item: CartGoods, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            for (p in payloads) {
                // Each payload must be an Int, or the cast throws ClassCastException.
                when (p as Int) {
                    // Updates only the number text for a partial rebind, and writes the bare count
                    // without the x prefix used in the full bind.
                    PAYLOAD_NUMBER_CHANGED -> holder.setText(R.id.tv_number, item.goodsNumber.toString())
                    else -> {}
                }
            }
        }

        companion object {
            const val PAYLOAD_NUMBER_CHANGED = 0x66
        }
    }


    /**
     * 显示商户数据
     */
    @SuppressLint("SetTextI18n")
    private fun showStoreData() {
        val data = storeData
        // With no store data, the screen shows a loading state and requests the data. The reply
        // arrives through storeDetailLiveData, which stores it and calls this method again.
        if (data == null) {
            initLoadSir(binding.layoutContent)
            val arouterData = this.arouterData
            if (arouterData != null) {
                viewModel.confirmOrder(arouterData)
            } else {
                Logger.log(tag, "mFoodConfirmArouterData 为 null")
            }
            return
        }
        binding.tvStoreName.text = data.top.name
        goodsAdapter.setList(data.cartData.goodsList)
        binding.tvTotalPrice.text = "￥" + data.cartData.totalPrice
        // The order time is the moment the data is shown, formatted with the device locale.
        binding.tvOrderTime.text = dateFormat.format(Date())

        val cartData = data.cartData
        binding.cartView.updateCart(cartData)
        // Asks the view model to delete the stored cart once its contents are on screen.
        viewModel.deleteFoodOrderShoppingCart(cartData.id)
    }

    override fun onCommitClicked() {
        val data = storeData ?: return
        // The people count read here is passed to createOrder together with the cart id.
        val number = binding.tvPeopleNumber.text.toString().toInt()

        viewModel.createOrder(data.cartData.id, number)
    }

    /*-------------------------------------------------------------购物车回调-----------------------------------------------------------*/
    override fun onCartClicked() {

    }

    private fun initView() {
        binding.toolBar.initTitle("确认订单")

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = goodsAdapter
        }
        binding.cartView.run {
            setListener(this@FoodConfirmOrderActivity)
            refreshBadge()
        }
        // Both buttons also call updatePrice, so the total follows every counter change.
        binding.btnAdd.setOnClickListener(this::onIncreaseClick)
        binding.btnReduce.setOnClickListener(this::onDecreaseClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before showStoreData, which reads arouterData when no intent extra
        // was supplied.
        ARouter.getInstance().inject(this)
        storeData = intent.getParcelableExtra(START_DATA_KEY)
        // The adapter and cart view have to be set up before showStoreData pushes data into them.
        initView()
        showStoreData()
    }

    /**
     * The observers are registered on each read of this getter and are bound to this activity's
     * lifecycle.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel.apply {

        confirmOrderResultLiveData.observe(this@FoodConfirmOrderActivity) {
            perPesonPrice = it.tableFee
            binding.tvTableFee.text = perPesonPrice.toString() + "元/人"
        }

        createOrderLiveData.observe(this@FoodConfirmOrderActivity) {
            val orderNo = it
            val intent = Intent(mContext, PayWayActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("money", binding.cartView.getPayMoney())
            intent.putExtra("OrderType", OrderType.FOOD.type)
            intent.putExtra("path", "/food/food_orders_activity")
            startActivity(intent)

            // Finishing removes this screen, so going back from payment does not return to a cart
            // that has already been deleted.
            finish()
        }

        storeDetailLiveData.observe(this@FoodConfirmOrderActivity) {
            // A null store result shows a toast and closes the screen instead of leaving it empty.
            if (it != null) {
                storeData = it
                showStoreData()
            } else {
                ToastUtils.showToast("未找到该商品")
                finish()
            }
        }
    }
}
