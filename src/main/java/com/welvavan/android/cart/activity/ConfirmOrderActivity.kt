/*
 * Shows the goods chosen from one or more stores, lets the user change quantities and pick a
 * delivery address, and submits the order. onCreate injects the router extras, then initViews
 * wires the list and buttons, then loadGoods fills the list and asks for the default address. Any
 * change to a quantity, the address or the checkbox calls refreshCheckout, and the priced result
 * comes back through checkoutLiveData. The commit button checks the address, then builds one order
 * per store for createOrder. The order number arrives on messageLiveData, which opens the payment
 * screen; these observers are attached only when loadingProvider is read.
 */
package com.welvavan.android.cart.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.cart.R
import app.util2.setEmptyView
import app.cushion.spec.CushionConfirmGoodsAdapter as ConfirmGoodsAdapter
import com.welvavan.android.cart.databinding.ActivityCartConfirmOrderBinding
import decoration.CartItemDecoration
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckout
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckoutCartItem
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.widget.PopupEditTextView
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.entity.PostCreateOrder
import com.welvavan.pay.entity.PostOrder
import com.welvavan.pay.entity.PostOrderItem
import com.welvavan.pay.entity.PostShipping
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.GoodsActionType
import com.welvavan.universal.entity.GoodsDetailParams
import com.welvavan.universal.entity.GoodsType
import com.welvavan.universal.entity.StoreType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.checkout.CheckoutViewModel
import app.datetime.DialogBuilder
import app.base.LoadingViewModel
import app.log.Logger
import app.util2.hide
import app.util2.setVisible
import app.util2.show
import kotlin.jvm.JvmField

@Route(path = "/cart/confirm_order_activity")
class ConfirmOrderActivity : BaseActivity(), OnItemChildClickListener, View.OnClickListener {
    private val binding by ViewBindingPropertyDelegate(this, ActivityCartConfirmOrderBinding::inflate)
    private val viewModel: CheckoutViewModel by viewModels()

    /**
     * Injected in onCreate. It is passed to the adapter and compared against the
     * Cushion_Merchant_Goods title in submitOrder. For XIAO_FEI_BAO goods it is overwritten before
     * being forwarded to the payment screen.
     */
    @Autowired
    @JvmField
    var goodsTypeName: String? = null

    /**
     * Injected under the router key "list". When it is null the list stays empty and submitOrder
     * builds nothing.
     */
    @Autowired(name = "list")
    @JvmField
    var confirmStores: ArrayList<ConfirmStore>? = null
    /**
     * Set either by the default-address load or by the address picker result. Its id goes into the
     * checkout request and its fields into the shipping block.
     */
    var address: Address? = null
    /**
     * Assigned in initViews, which must run before loadGoods or any list callback, because reading
     * it earlier throws.
     */
    private lateinit var cartAdapter: ConfirmGoodsAdapter

    /**
     * Keeps each row's count between 1 and its inventory. A tap of less at count 1 does nothing,
     * and a tap of add at count 5 with inventory 5 does nothing. Every accepted change repaints
     * the row with payload 901 and prices the order again.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = cartAdapter.getItem(position) as ConfirmGoods
        when (view.id) {
            R.id.stv_less -> {
                if (item.count == 1) {
                    return
                }
                item.count -= 1
                cartAdapter.notifyItemChanged(position, 901)
                refreshCheckout()
            }

            R.id.stv_add -> {
                if (item.count >= item.inventory) {
                    return
                }
                item.count += 1
                cartAdapter.notifyItemChanged(position, 901)
                refreshCheckout()
            }

            R.id.stv_number -> {
                PopupEditTextView(
                    mContext,
                    "数量",
                    item.count.toString(),
                    InputType.TYPE_CLASS_NUMBER,
                    object : PopupEditTextView.OnConfirmListener {
                        override fun onConfirm(content: String) {
                            // Input that is not a number is dropped by toIntOrNull. Values out of
                            // range are dropped too: with inventory 8, typing "0" or "9" leaves
                            // the count as it was.
                            val number = content.toIntOrNull() ?: return
                            if (number < 1 || number > item.inventory) {
                                return
                            }
                            item.count = number
                            cartAdapter.notifyItemChanged(position, 901)
                            refreshCheckout()
                        }
                    }).showPopupWindow()
            }
        }
    }

    /**
     * A null address shows the add-address prompt. Otherwise it fills the address block, and the
     * default tag is visible only for the default address.
     */
    private fun showAddress(address: Address?) {
        if (address == null) {
            binding.tvAddAddress.show()
            binding.layoutAddress.hide()
        } else {
            binding.tvAddAddress.hide()
            binding.layoutAddress.show()
            binding.tvDefault.setVisible(address.defaulted)
            binding.tvArea.text = address.area
            binding.tvAddress.text = address.address
            binding.tvConsignee.text = address.consignee
            binding.tvMobile.text = address.mobile
        }
    }

    /**
     * 检查支付金额
     */
    private fun refreshCheckout() {
        // Sums the counts of every row (counts 2 and 3 give 5) and sends one checkout item per
        // row. An empty list resets the totals on screen without calling the view model. When
        // there is no address, an empty id is sent.
        val list = cartAdapter.data
        if (list.isEmpty()) {
            binding.tvPrice.text = "0.00"
            binding.tvAmountPayable.text = "0.00"
            binding.tvFreight.text = "0.00"
            binding.tvTotalPiece.text = "共0件"
            return
        }
        val goodsList = mutableListOf<PostCheckoutCartItem>()
        var totalCount = 0
        for (v in list) {
            val item = PostCheckoutCartItem(
                v.storeBusinessId, v.storeBusinessMobile, v.goodsId, v.count, v.skuID, v.storeId
            )
            totalCount += v.count
            goodsList.add(item)
        }
        val data = PostCheckout(0, goodsList, address?.id ?: "")
        viewModel.submitCheckout(data, totalCount)
    }

    /**
     * 检查地址是否有效，添加或补充地址
     */
    private fun isAddressValid(): Boolean {
        // Shared by the commit button and the default-address observer. For a missing or
        // incomplete address it shows a dialog and returns false. The dialog's button taps the
        // address row, which opens the picker through onClick.
        if (address == null) {
            DialogBuilder(mContext).builder()
                .setMessage("添加收货地址")
                .setPositiveButton("去添加") {
                    binding.constraintSelectAddress.performClick()
                }.show()
            return false
        }
        // This check is reached only when address is non-null, so the comparison amounts to not
        // isEffective().
        if (address?.isEffective() == false) {
            DialogBuilder(mContext).builder()
                .setMessage("收货地址未完善")
                .setPositiveButton("去完善") {
                    binding.constraintSelectAddress.performClick()
                }.show()
            return false
        }
        return true
    }

    /**
     * 提交订单
     */
    private fun submitOrder() {
        // Creates one PostOrder per store and one PostOrderItem per selected goods. If address is
        // null the shipping block stays a default PostShipping. The commit button only gets here
        // after isAddressValid returns true.
        val gson = GsonBuilder().create()
        var postShipping = PostShipping()
        address?.let {
            postShipping = PostShipping(
                it.id,
                it.address,
                it.area,
                it.consignee,
                it.mobile,
                it.provinceName,
                it.cityName,
                it.districtName,
            )
        }
        confirmStores?.let { stores ->
            val orderList = mutableListOf<PostOrder>()
            for (v in stores) {
                val itemBeans = mutableListOf<PostOrderItem>()
                for (goods in v.selectedGoods) {
                    // Both buy types map to "10", and the three SuperPower types map to "20". Any
                    // other action maps to "30" when shareSourceId starts with "8", and to "10"
                    // otherwise.
                    val actionType = when (goods.actionType) {
                        GoodsActionType.BUY_PROFIT.type, GoodsActionType.BUY_FREE_PRESENTS.type -> "10"
                        GoodsActionType.SuperPower_SuperFree.type, GoodsActionType.SuperPower_SuperBargains.type, GoodsActionType.SuperPower_SuperGroupPurchase.type -> "20"
                        else -> if (goods.shareSourceId.startsWith("8")) {
                            "30"
                        } else {
                            "10"
                        }
                    }
                    // Only goods with a cushionOrderId take the computed code; the rest stay at
                    // "10". A goodsTypeName equal to the Cushion_Merchant_Goods title forces "31"
                    // in either case. The raw goods.actionType is still sent separately as
                    // actionType.
                    var orderAction = "10"
                    if (goods.cushionOrderId.isNotEmpty()) { //关怀单订单
                        orderAction = actionType
                    }
                    if (goodsTypeName != null && goodsTypeName == ShareType.Cushion_Merchant_Goods.title) {
                        //代理合伙人
                        orderAction = "31"
                    }

                    // These params belong to the store, so every goods item in that store gets the
                    // same live ids. Type 1 and type 2 decode a nested JSON payload and clear
                    // shareSourceId. Any other type keeps shareSourceId and leaves the live fields
                    // empty.
                    var shareSourceId = goods.shareSourceId
                    var liveId = ""
                    var videoId = ""
                    var roomId = ""
                    v.params?.let {
                        val detailParams =
                            gson.fromJson<GoodsDetailParams>(
                                it,
                                object : TypeToken<GoodsDetailParams>() {}.type
                            )
                        val data = detailParams.data
                        when (detailParams.type) {
                            1 -> { //直播
                                val liveRoom =
                                    gson.fromJson<GoodsDetailParams.LiveRoom>(
                                        data,
                                        object : TypeToken<GoodsDetailParams.LiveRoom>() {}.type
                                    )
                                liveId = liveRoom.liveId
                                roomId = liveRoom.roomId
                                videoId = liveRoom.anchorId
                                shareSourceId = ""
                            }
                            2 -> { //視頻
                                val video =
                                    gson.fromJson<GoodsDetailParams.Video>(
                                        data,
                                        object : TypeToken<GoodsDetailParams.Video>() {}.type
                                    )
                                // For a video, the video id goes into liveId and the user id into
                                // anchorId, and roomId stays empty.
                                liveId = video.videoId
                                roomId = ""
                                videoId = video.userId
                                shareSourceId = ""
                            }
                        }
                    }

                    itemBeans.add(
                        PostOrderItem(
                            v.businessId,
                            v.businessMobile,
                            goods.count,
                            goods.skuID,
                            goods.goodsId,
                            goods.goodsType,
                            actionType = goods.actionType,
                            shareSourceId = shareSourceId,
                            cushionOrderId = goods.cushionOrderId,
                            shareSourceType = orderAction,
                            liveId = liveId,//直播或视频id
                            roomId = roomId,//直播room id
                            anchorId = videoId//直播或视频主播id
                        )
                    )
                }
                orderList.add(
                    PostOrder(
                        v.businessId,
                        v.businessMobile,
                        true,
                        itemBeans,
                        123,
                        postShipping,
                        v.id
                    )
                )
            }
            // The outer request carries only the first store's business id and mobile; each
            // store's own ids are inside its PostOrder. The full JSON is logged before it is sent.
            val data = PostCreateOrder(stores[0].businessId, stores[0].businessMobile, orderList)
            Logger.log(tag, "创建订单提交参数：${gson.toJson(data)}")
            viewModel.createOrder(data)
        }
    }

    private fun loadGoods() {
        viewModel.loadDefaultAddress()
        // Joins every store's selected goods in store order without removing duplicates. The rows
        // are the same ConfirmGoods objects held in confirmStores, so count edits in the list are
        // the counts submitOrder sends.
        val distinctList = mutableListOf<ConfirmGoods>()
        confirmStores?.let { stores ->
            for (v in stores) {
                distinctList.addAll(v.selectedGoods)
            }
            cartAdapter.setList(distinctList)
        }
    }

    private fun initViews() {
        binding.toolBar.initTitle("提交订单")
        binding.constraintSelectAddress.setOnClickListener(this)
        // The adapter is built from goodsTypeName, so the injection in onCreate has to happen
        // before this.
        cartAdapter = ConfirmGoodsAdapter(goodsTypeName)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = cartAdapter
        binding.recyclerView.addItemDecoration(CartItemDecoration(mContext, cartAdapter))
        cartAdapter.setOnItemChildClickListener(this)
        cartAdapter.setEmptyView(mContext)
        // The checked state is not read here; any toggle just prices the order again.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            refreshCheckout()
        }
        // lastClickTime belongs to this listener alone. A click at 1000 ms goes through, a click
        // at 1300 ms is ignored, and a click at 1600 ms goes through. The time is stamped even
        // when the address check fails, so fast retries after the dialog are throttled too.
        binding.btnCommit.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    if (isAddressValid()) {
                        submitOrder()
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
    }

    /**
     * Request 100 comes from onClick. The chosen address returns as JSON under key_address_str,
     * and if that extra is missing the method returns with nothing changed. A cancelled or empty
     * result reloads the default address, which reaches the screen through addressLiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                100 -> { //地址返回
                    val gson = GsonBuilder().create()
                    val addressS = data.getStringExtra("key_address_str")
                    addressS ?: return
                    address = gson.fromJson<Address>(
                        addressS,
                        object : TypeToken<Address>() {}.type
                    )
                    showAddress(address)
                    refreshCheckout()
                    Logger.log("onActivityResult---mSelectAddress===>$address")
                }
            }
        } else {
            viewModel.loadDefaultAddress()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.constraint_select_address -> {
                // The current address is passed as JSON so the picker can receive the present
                // choice. key_select is set to true, and request code 100 matches the branch in
                // onActivityResult.
                val postcard = ARouter.getInstance().build("/mine/address_activity")
                address?.let {
                    val gson = GsonBuilder().create()
                    val addressS = gson.toJson(it)
                    postcard.withString("key_address_str", addressS)
                }
                postcard.withBoolean("key_select", true)
                    .navigation(this, 100)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because initViews reads goodsTypeName and loadGoods reads
        // confirmStores.
        ARouter.getInstance().inject(this)
        initViews()
        loadGoods()
    }

    /**
     * Reading this property attaches the three observers and then hands back the view model.
     */
    override val loadingProvider: LoadingViewModel? get() {
        //地址
        viewModel.addressLiveData.observe(this) { stringResponse ->
            address = stringResponse
            showAddress(address)
            // A missing or incomplete default address pops the address dialog instead of pricing
            // the order.
            if (isAddressValid()) {
                refreshCheckout()
            }
        }
        // 提交订单
        viewModel.messageLiveData.observe(this) { stringResponse ->
            var orderType: Int
            // The amount sent on is the payable text on screen, which holds the last checkout
            // result, or "0.00" when the list was empty.
            val intent = Intent(mContext, PayWayActivity::class.java)
            intent.putExtra("orderNo", stringResponse)
            intent.putExtra("money", binding.tvAmountPayable.text.toString())

            // The order type comes from the first row's goods type alone. For XIAO_FEI_BAO it is
            // decided by the first store's storeType, which defaults to OFFLINE: ONLINE becomes
            // OrderType.ONLINE and anything else becomes OrderType.OFFLINE. Every other goods type
            // is passed through unchanged.
            val type = (cartAdapter.getItem(0) as ConfirmGoods).goodsType
            if (type == GoodsType.XIAO_FEI_BAO.type) {
                var targetStoreType = confirmStores?.getOrNull(0)?.storeType
                targetStoreType = targetStoreType ?: StoreType.OFFLINE.type
                orderType = if (targetStoreType == StoreType.ONLINE.type) {
                    OrderType.ONLINE.type
                } else {
                    OrderType.OFFLINE.type
                }
                goodsTypeName = GoodsType.XIAO_FEI_BAO.typeName
            } else {
                orderType = type
            }

            intent.putExtra("OrderType", orderType)
            intent.putExtra("goodsType", goodsTypeName)

            startActivity(intent)
            // Closing this screen keeps the back button from returning to an order already
            // submitted.
            finish()
        }
        // 检查订单
        viewModel.checkoutLiveData.observe(this) { res ->
            if (res != null) {
                // Amounts are shown with two decimals, so 12.5 displays as "12.50". A null result
                // hides the summary block.
                binding.layoutCheckout.show()
                val price = res.amount.toDouble()
                val freight = res.freight
                binding.tvPrice.text = String.format("%.2f", res.price)
                binding.tvFreight.text = String.format("%.2f", freight)
                binding.tvAmountPayable.text = String.format("%.2f", res.amountPayable)
                binding.tvTotalPiece.text = String.format("共%d件", res.totalPiece)

                // Copies the first checkout store's storeType onto the first confirmed store,
                // falling back to OrderType.OFFLINE.type. The messageLiveData observer later reads
                // this value to pick the order type.
                confirmStores?.getOrNull(0)?.let {
                    val targetStoreType =
                        res.list.getOrNull(0)?.store?.storeType ?: OrderType.OFFLINE.type
                    it.storeType = targetStoreType
                }

            } else {
                binding.layoutCheckout.hide()
            }
        }
        return viewModel
    }

}
