/*
 * Shows a bottom-anchored SKU picker for one goods item and acts on the chosen SKU. It reads
 * launch extras, asks CartViewModel for the goods detail, and when that detail is observed,
 * bindGoodsDetail parses the spec JSON into SpecGroups, builds a combination id for each SKU and
 * hands both to SpecController. SpecController reports the picked SKU through skuSelectListener,
 * which updates price, stock, image and the quantity limit. The buttons then add to cart, change a
 * cart line, or route to a confirm-order screen chosen by goods type. mGoodsDetail, selectedSku
 * and the integer text in stvNumber are shared by all handlers; selectedSku is only set after
 * mGoodsDetail is assigned, so the null checks on selectedSku also keep mGoodsDetail from being
 * read too early.
 */
package com.welvavan.android.cart.activity

import org.greenrobot.eventbus.EventBus

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.CenterCrop

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.annotation.SuppressLint
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import app.base.LoadingViewModel
import app.checkout.CartViewModel
import app.goods2.getGoodsTypeLabel
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.log.TextUtils2
import app.util.SpaceItemDecoration
import app.util.ToastUtils
import app.util2.dpToPx
import app.util2.hide
import app.util2.makeInvisible
import app.util2.setVisible
import app.util2.show
import app.util2.buildSizedText
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvavan.android.cart.databinding.ActivityCartSkuBinding
import com.welvavan.android.cart.entity.CartProduct
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.GoodsSku
import com.welvavan.android.mine.cushion_merchant.entity.SingleSpec
import com.welvavan.android.mine.cushion_merchant.entity.SpecGroup
import com.welvavan.android.food.entity.SpecificationClassification
import com.welvavan.universal.entity.SpecificationValue
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.widget.PopupEditTextView
import com.welvavan.pay.entity.PostAddToCart
import com.welvavan.pay.entity.PostGetGoodsDetail
import com.welvavan.pay.entity.PostModifyCartProductSku
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.FoodConfirmArouterData
import com.welvavan.universal.entity.GoodsDetailParams
import com.welvavan.universal.entity.GoodsType
import com.welvavan.universal.entity.HotelConfirmArouterData
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import spec.SpecController
import sku.SkuInfo
import adapter.SpecAdapter
import android.os.Bundle

/**
 * Activity that lets the user pick a spec combination and quantity, then add to cart, modify a
 * cart line or buy directly.
 */
class SkuActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityCartSkuBinding::inflate)
    /**
     * Single source of the goods detail request and of the add-to-cart and modify-SKU results
     * observed in loadingProvider.
     */
    private val viewModelLazy by viewModels<CartViewModel>()
    /**
     * Raw JSON from EXTRA_PARAMS; parsed into GoodsDetailParams for restaurant and hotel orders,
     * and passed on unparsed inside ConfirmStore for other goods.
     */
    var extraParams: String? = null
    /**
     * Non-null means a special entry mode: the SKU list is narrowed to skuId and add-to-cart is
     * hidden. bindGoodsDetail also overwrites it for XIAO_FEI_BAO goods, and it is sent as
     * goodsTypeName to the confirm-order screen.
     */
    var superPower: String? = null
    /**
     * Stays 0 when the extra is absent; used for the type label and copied into ConfirmGoods.
     */
    var actionType: Int = 0
    var shareUserId: String = ""
    var cushionOrderId: String = ""
    /**
     * Assigned only in bindGoodsDetail when a non-null detail arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGoodsDetail: GoodsDetail;
    /**
     * Null until the goods has exactly one SKU or SpecController reports a full selection; the
     * buy, add and quantity handlers check it before acting.
     */
    private var selectedSku: GoodsSku? = null
    /**
     * Preferred SKU id from the intent; empty means no preference.
     */
    private var skuId: String = ""
    private val specAdapter = SpecAdapter()

    /**
     * Extras are read before initViews and fetchGoodsDetail, because the label, share id and
     * action type are used there; hasExtra checks keep the field defaults when an extra is
     * missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        if (intent.hasExtra(EXTRA_SUPER_POWER)) {
            superPower = intent.getStringExtra(EXTRA_SUPER_POWER)
        }
        // getStringExtra gives null for a missing key, which becomes an empty id here.
        skuId = intent.getStringExtra(EXTRA_SKU_ID) ?: ""
        if (intent.hasExtra(EXTRA_ACTION_TYPE)) {
            actionType = intent.getIntExtra(EXTRA_ACTION_TYPE, 0)
        }
        if (intent.hasExtra(EXTRA_SHARE_USER_ID)) {
            shareUserId = intent.getStringExtra(EXTRA_SHARE_USER_ID) ?: ""
        }
        if (intent.hasExtra(EXTRA_CUSHION_ORDER_ID)) {
            cushionOrderId = intent.getStringExtra(EXTRA_CUSHION_ORDER_ID) ?: ""
        }
        if (intent.hasExtra(EXTRA_PARAMS)) {
            extraParams = intent.getStringExtra(EXTRA_PARAMS)
        }
        // The load-state container must be set up before the request starts so loading and retry
        // can drive it.
        initLoadSir(binding.loadContent)
        initViews()
        fetchGoodsDetail()
    }

    /**
     * Pins the window to the bottom at full width and height; writing attributes back is what
     * applies the changed layout params.
     */
    private fun configureWindow() {
        window.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
    }

    override fun finish() {
        super.finish();
        // Called after super.finish so the slide animation replaces the default exit transition.
        overridePendingTransition(com.welvavan.base.R.anim.activity_slide_in_up, com.welvavan.base.R.anim.activity_slide_out_up);
    }


    /**
     * Without a PostGetGoodsDetail under EXTRA_KEY no request is made; also reused by onReloadData
     * for retries.
     */
    private fun fetchGoodsDetail() {
        intent.getParcelableExtra<PostGetGoodsDetail>(EXTRA_KEY)?.let {
            viewModelLazy.fetchGoodsDetail(it);
        }

    }


    /**
     * Called by SpecController with the matched SKU. Only GoodsSku values are taken; the SKU's
     * position in mGoodsDetail.skus is posted as a select_sku event, for example skus with ids a,
     * b, c and b picked posts 1. An unmatched id gives -1 and posts nothing.
     */
    @SuppressLint("SetTextI18n")
    private val skuSelectListener: (SkuInfo) -> Unit = {
        Log.i("SkuCalculator","被选则的sku为:" + it)
        if (it is GoodsSku) {
            selectedSku = it
            bindSkuInfo(it)
            val index: Int = mGoodsDetail.skus.indexOfFirst { sku -> it.id == sku.id }
            if (index >= 0) {
                EventBus.getDefault().post(MessageEvent("select_sku", index))
            }
        }
    }

    /**
     * Center-crops thumbnails, then rounds their corners by 8dp, caching both source and result on
     * disk.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCornersTransform(8.0f.dpToPx().toInt(), 0))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    /**
     * Wires views and click handlers once; handlers read selectedSku, mGoodsDetail and stvNumber
     * at click time, not at setup, so they see later selections.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Label is the type label for actionType with the goods suffix appended.
        binding.tvGoodsTypeName.text = "${actionType.getGoodsTypeLabel()}商品"
        // Shown by the adapter when the spec group list is empty.
        specAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null).apply {
            findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无规格"
        })
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(10f.dpToPx().toInt()
            , includeFirst = true, includeLast = true))
        binding.recyclerView.setAdapter(specAdapter)
        binding.btnClose.setOnClickListener {
            finish()
        }
        // Decrements but clamps at 1, so "1" stays "1". The minus icon uses the pressed drawable
        // only while the result is above 1. stvNumber must hold an integer string for toInt to
        // parse.
        binding.stvLess.setOnClickListener {
            var number = binding.stvNumber.text.toString().toInt()
            number -= 1
            if (number < 1) {
                number = 1
            }
            binding.stvLess.setImageDrawable(if (number>1) ContextCompat.getDrawable(
                mContext,
                com.welvavan.android.cart.R.drawable.ic_order_pn_less_pressed
            ) else ContextCompat.getDrawable(
                mContext,
                com.welvavan.android.cart.R.drawable.ic_order_pn_less_normal
            ))
            binding.stvNumber.setText(number.toString())
        }
        // Increments only while below the selected SKU's stock: with stock 3 and quantity 3 it
        // warns instead. Without a selected SKU it warns that a spec must be chosen.
        binding.stvAdd.setOnClickListener {
            var number = binding.stvNumber.text.toString().toInt()
            if (selectedSku != null) {
                if (number < selectedSku!!.stock) {
                    number += 1
                    binding.stvLess.setImageDrawable(if (number>1) ContextCompat.getDrawable(
                        mContext,
                        com.welvavan.android.cart.R.drawable.ic_order_pn_less_pressed
                    ) else ContextCompat.getDrawable(
                        mContext,
                        com.welvavan.android.cart.R.drawable.ic_order_pn_less_normal
                    ))
                    binding.stvNumber.setText(number.toString())
                } else {
                    ToastUtils.showWarning("库存不足")
                }
            } else {
                ToastUtils.showWarning("请选择规格")
            }
        }
        // Typed quantity is applied on confirm: non-numeric input is ignored, values below 1
        // become 1, and with a SKU selected values above stock become stock, so stock 5 and input
        // 9 give 5. With no SKU selected only the lower bound applies.
        binding.stvNumber.setOnClickListener {
            PopupEditTextView(mContext, "数量", binding.stvNumber.text.toString(), 2,
                object : PopupEditTextView.OnConfirmListener {
                    override fun onConfirm(content: String) {
                        val number: Int? = content.toIntOrNull()
                        if (number != null) {
                            var result = if (number < 1) 1 else number // 确保数量至少为1
                            if (selectedSku != null && number > selectedSku!!.stock) {
                                result = selectedSku!!.stock // 确保数量不超过库存
                            }
                            binding.stvNumber.setText(result.toString())
                        }
                    }
                }).showPopupWindow()
        }
        // Sends the quantity as the raw text; does nothing when no SKU is selected. Success
        // arrives through addToCartSuccess, which closes the screen.
        binding.btnAdd.setOnClickListener {
            val quality = binding.stvNumber.text.toString()
            if (selectedSku != null) {
                viewModelLazy.addToCart(
                    PostAddToCart(
                        mGoodsDetail.sjBusinessId,
                        mGoodsDetail.sjBusinessMobile,
                        mGoodsDetail.id,
                        quality,
                        selectedSku!!.id,
                        mGoodsDetail.storeId,
                        shareUserId
                    )
                )
            }
        }

        // Routes by goodsType: restaurant and hotel goods go to their own confirm screens with
        // parcelable data, everything else goes through navigateToConfirmOrder. The screen closes
        // after any of the three routes.
        binding.btnBuy.setOnClickListener {
            if (selectedSku != null) {
                when (mGoodsDetail.goodsType) {
                    GoodsType.RESTAURANT.type -> {
                        ARouter.getInstance().build("/food/confirm_order_activity")
                            .withParcelable(
                                "data",
                                FoodConfirmArouterData(
                                    mGoodsDetail.storeId,
                                    mGoodsDetail.sjBusinessMobile,
                                    mGoodsDetail.sjBusinessId,
                                    mGoodsDetail.actionType,
                                    mGoodsDetail.id,
                                    selectedSku!!.id,
                                    binding.stvNumber.text.toString().toInt(),
                                    shareUserId,
                                    cushionOrderId
                                ).apply {
                                    // extraParams carries a type and a nested JSON data string.
                                    // Type 2 is read as Video, giving liveId from videoId and
                                    // anchorId from userId; type 1 is read as LiveRoom, giving
                                    // liveId, roomId and anchorId; any other type leaves these
                                    // fields unset.
                                    extraParams?.let {
                                        val gson = GsonBuilder().create()
                                        val bean: GoodsDetailParams = gson.fromJson(
                                            it, object : TypeToken<GoodsDetailParams>() {}.type
                                        )
                                        if (bean.type == 2) {
                                            val map: GoodsDetailParams.Video = gson.fromJson(
                                                bean.data, object : TypeToken<GoodsDetailParams.Video>() {}.type
                                            )
                                            liveId = map.videoId
                                            anchorId = map.userId
                                        } else if (bean.type == 1) {
                                            val map: GoodsDetailParams.LiveRoom = gson.fromJson(
                                                bean.data,
                                                object : TypeToken<GoodsDetailParams.LiveRoom>() {}.type
                                            )
                                            liveId = map.liveId
                                            roomId = map.roomId
                                            anchorId = map.anchorId
                                        }
                                    }
                                }
                            ).navigation()
                    }

                    // Same as the restaurant route, but without a quantity in the data.
                    GoodsType.HOTEL.type -> {
                        ARouter.getInstance()
                            .build("/hotel/confirm_hotel_order_activity")
                            .withParcelable(
                                "data",
                                HotelConfirmArouterData(
                                    mGoodsDetail.storeId,
                                    mGoodsDetail.sjBusinessMobile,
                                    mGoodsDetail.sjBusinessId,
                                    mGoodsDetail.actionType,
                                    mGoodsDetail.id,
                                    selectedSku!!.id,
                                    shareUserId,
                                    cushionOrderId
                                ).apply {
                                    extraParams?.let {
                                        val gson = GsonBuilder().create()
                                        val bean: GoodsDetailParams = gson.fromJson(
                                            it, object : TypeToken<GoodsDetailParams>() {}.type
                                        )
                                        if (bean.type == 2) {
                                            val map: GoodsDetailParams.Video = gson.fromJson(
                                                bean.data, object : TypeToken<GoodsDetailParams.Video>() {}.type
                                            )
                                            liveId = map.videoId
                                            anchorId = map.userId
                                        } else if (bean.type == 1) {
                                            val map: GoodsDetailParams.LiveRoom = gson.fromJson(
                                                bean.data,
                                                object : TypeToken<GoodsDetailParams.LiveRoom>() {}.type
                                            )
                                            liveId = map.liveId
                                            roomId = map.roomId
                                            anchorId = map.anchorId
                                        }
                                    }
                                }
                            ).navigation()
                    }

                    else -> {
                        navigateToConfirmOrder(selectedSku!!)
                    }
                }
                finish()
            } else {
                ToastUtils.showWarning("请选择规格")
            }
        }
        // btnNo is shown only for SKUs with no stock, see bindSkuInfo.
        binding.btnNo.setOnClickListener {
            onSoldOutClick(it)
        }

        // When opened from the cart, the modify button is shown and the quantity starts from the
        // cart line's number.
        val fromCart = intent.getBooleanExtra(EXTRA_FROM_CART, false)
        if (fromCart) {
            val cartProduct = intent.getParcelableExtra<CartProduct>(EXTRA_CART_PRODUCT)
            binding.btnModifyCommit.show()
            binding.stvNumber.setText(cartProduct?.number.toString())
            binding.btnModifyCommit.setOnClickListener {
                onModifyCartClick(cartProduct, it)
            }
        }
    }

    fun onSoldOutClick(view: View) {
        ToastUtils.showInfo("该商品已抢完");
    }

    /**
     * Does nothing without a cart line or a selected SKU. It skips the request when both the SKU
     * and the quantity are unchanged, otherwise it sends the new SKU id alongside the old one so
     * the cart line is replaced. modifySkuSuccess then closes the screen.
     */
    fun onModifyCartClick(cartProduct: CartProduct?, view: View) {
        if (cartProduct != null) {
            if (selectedSku != null) {
                if (cartProduct.ids.skuId == selectedSku!!.id) {
                    if (cartProduct.number == binding.stvNumber.text.toString().toInt()) {
                        Logger.w("相同规格 和 数量。不调用接口")
                        return;
                    }
                }
                viewModelLazy.modifyCartSku(
                    PostModifyCartProductSku(
                        cartProduct.ids.businessId,
                        cartProduct.ids.businessMobile,
                        cartProduct.ids.cartId,
                        cartProduct.ids.goodsId,
                        cartProduct.id,
                        binding.stvNumber.text.toString(),
                        selectedSku!!.id,
                        cartProduct.ids.skuId,
                        cartProduct.ids.storeId,
                        cartProduct.goodsType
                    )
                )
            }
        }
    }

    /**
     * A null detail hides the bottom bar so no action can be taken without data.
     */
    private fun bindGoodsDetail(goods: GoodsDetail?) {
        if (goods != null) {
            mGoodsDetail = goods;
            val json = goods.specificationItems
            val gson = GsonBuilder().create()
            // specificationItems holds a JSON array of classifications, each with a name and
            // entries.
            val classifications: MutableList<SpecificationClassification> = gson.fromJson(
                json,
                object : TypeToken<MutableList<SpecificationClassification>>() {}.type
            )
            val specGroups = mutableListOf<SpecGroup>()
            // Each classification becomes a SpecGroup whose id is its position, and each entry
            // becomes a SingleSpec tagged with that same position. For example, Color (red, blue)
            // and Size (S) give groups "0" and "1", with red and blue in group "0".
            classifications.forEachIndexed { index, it ->
                val specs = arrayListOf<SingleSpec>()
                for (entry in it.entries) {
                    specs.add(
                        SingleSpec(
                            entry.id,
                            entry.value,
                            index.toString()
                        )
                    )
                }
                specGroups.add(
                    SpecGroup(index.toString(), it.name, specs)
                )
            }
            mGoodsDetail.specificationClassifications = classifications
            val skus = goods.skus
            // The first SKU's info is shown either way, but it is only auto-selected when it is
            // the only SKU; with several, selectedSku stays null until the user completes a
            // selection.
            val onlySku = skus.firstOrNull()
            onlySku?.let {
                if (skus.size == 1) {
                    selectedSku = it
                }
                bindSkuInfo(it)
            }

            // 为每个sku拼出specCombinationId
            for (sku in skus) {
                // Each SKU's specificationValues is a JSON array; its ids are joined with "|" in
                // array order, for example ids 11 and 22 give "11|22", one id gives "11" and an
                // empty array gives an empty id.
                val specValues: MutableList<SpecificationValue> = gson.fromJson(
                    sku.specificationValues,
                    object : TypeToken<MutableList<SpecificationValue>>() {}.type
                )
                val ssb = StringBuilder()
                specValues.forEachIndexed { index, it ->
                    ssb.append(it.id)
                    // 拼好specCombinationId
                    if (index != specValues.lastIndex) {
                        ssb.append("|")
                    }
                }
                val specCombination = ssb.toString()
                Logger.d("specCombinationId---->" + specCombination)
                sku.specCombinationId = specCombination
            }
            // With superPower set, only SKUs whose id equals skuId are offered, so an empty skuId
            // offers none; without it, all SKUs are offered.
            var skuList: MutableList<GoodsSku> = arrayListOf()
            // superPower == null 不是超能力进入。普通进入
            superPower?.let {
                if (this.skuId.isNotEmpty()) {
                    for (sku: GoodsSku in mGoodsDetail.skus) {
                        if (sku.id == skuId)  {skuList.add(sku)}
                    }
                }
                binding.btnAdd.hide()
                // For super group purchase the quantity is fixed: the number popup and the plus
                // and minus buttons are disabled.
                if (it == ShareType.SuperPower_SuperGroupPurchase.title) {
                    binding.stvNumber.isClickable = false;
                    binding.stvLess.hide();
                    binding.stvAdd.hide();
                }
            } ?: run {
                skuList.addAll(mGoodsDetail.skus)
            }
            // This goods type locks quantity and hides add-to-cart the same way, and sets
            // superPower so the confirm-order screen receives this type name.
            if (mGoodsDetail.goodsType == GoodsType.XIAO_FEI_BAO.type) {
                binding.btnAdd.hide()
                binding.stvNumber.isClickable = false;
                binding.stvLess.hide();
                binding.stvAdd.hide();
                superPower = GoodsType.XIAO_FEI_BAO.typeName
            }
            // Any exception while building the controller or applying the default selection hides
            // the bottom bar instead of leaving a half-bound screen.
            try {
                val specSkuController = SpecController(specGroups, skuList, true)
                specSkuController.setOnSkuSelectedListener(skuSelectListener)
                // Default selection runs when a SKU is already selected (the single-SKU case) or
                // when a SKU matches skuId. A SKU matching skuId replaces skus[0], and if several
                // match, the last one wins.
                if (selectedSku != null || (skuId.isNotEmpty() && mGoodsDetail.skus.any { it.id == skuId })) {
                    // Reaching here means skus is non-empty, because selectedSku or a skuId match
                    // both need at least one SKU, so skus[0] is a valid fallback.
                    var defaultSku = skus[0]
                    for (sku: GoodsSku in mGoodsDetail.skus) {
                        // 默认选中的sku 优先级 skuid
                        if (!skuId.isEmpty()) {
                            if (sku.id == skuId) {
                                defaultSku = sku
                            }
                        }
                    }
                    // After the controller selects the SKU, each spec id in its combination is
                    // matched against every group's specs, and only selectable matches are marked
                    // selected, so the list shows the default combination.
                    defaultSku?.let {
                        specSkuController.selectSku(it)
                        { skuInfo ->
                            for (specId in skuInfo.skuCombinationSpecIdArray()) {
                                for (group in specGroups) {
                                    for (singleSpec in group.specList) {
                                        if (specId == singleSpec.specId) {
                                            if (singleSpec.specCanBeSelected) {
                                                specSkuController.setSpecSelected(singleSpec, true)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Each tap toggles that spec; the whole list is redrawn because one change can
                // alter which specs remain selectable.
                specAdapter.setOnSpecClickListener {
                    // 切换规格的选中状态后刷新列表
                    specSkuController.setSpecSelected(it, !it.specSelect) {
                        specAdapter.notifyDataSetChanged();
                    }
                }
                specAdapter.setList(specGroups)
            } catch (e: Exception) { binding.rlBottom.makeInvisible() }
        } else { binding.rlBottom.makeInvisible() }
    }

    /**
     * Refreshes the panel for one SKU and clamps the quantity to its stock, so stock 2 with
     * quantity 5 sets "2", and stock 0 sets "0". The price is shown with two decimals, and the
     * sold-out button appears when stock is zero or less.
     */
    private fun bindSkuInfo(skuItem: GoodsSku) {
        binding.tvInventoryNumber.text = String.format("库存 %d", skuItem.stock)
        binding.tvSalesNumber.text = String.format("销量 %d", skuItem.stock)
        binding.tvCushionNumber.text = String.format("垫量 %d", skuItem.stock)
        val quantity: Int = binding.stvNumber.text.toString().toInt()
        if (quantity > skuItem.stock) {
            // 数量不能比库存还多
            binding.stvNumber.setText(skuItem.stock.toString())
        }
        // A null thumb loads an empty path, leaving the request options' placeholder and error
        // drawables to fill the image.
        Glide.with(mContext).load(skuItem.thumb ?: "").apply(requestOptions).into(binding.ivSkuHead)
        binding.tvPayMoney.text = String.format("%.2f", skuItem.price).buildSizedText(30, 18)
        binding.btnNo.setVisible(skuItem.stock <= 0)
    }

    /**
     * Builds one store holding one goods item for the generic confirm-order screen. The price is
     * parsed back from tvPayMoney and the quantity from stvNumber, so both must still hold plain
     * numbers.
     */
    private fun navigateToConfirmOrder(sku: GoodsSku) {
        val arrayList = ArrayList<ConfirmStore>()
        val goodsList = ArrayList<ConfirmGoods>()
        val confirmStore = ConfirmStore(
            mGoodsDetail!!.storeId,
            mGoodsDetail!!.sjBusinessMobile,
            mGoodsDetail!!.sjBusinessId,
            mGoodsDetail!!.storeName,
            goodsList,
            0,
            this.extraParams
        )
        val confirmGoods = ConfirmGoods(
            sku.id,
            confirmStore.businessMobile,
            confirmStore.businessId,
            mGoodsDetail!!.storeId,
            mGoodsDetail!!.storeName,
            mGoodsDetail!!.goodsName,
            sku.sjGoodsId,
            mGoodsDetail!!.goodsType,
            sku.name,
            (sku.thumb ?: ""),
            binding.tvPayMoney.text.toString().toDouble(),
            binding.stvNumber.text.toString().toInt(),
            10000,
            actionType,
            shareUserId,
            cushionOrderId
        )
        // The goods is added to the same list already passed into the store.
        goodsList.add(confirmGoods)
        arrayList.add(confirmStore)
        Logger.i(tag, "Confirm_Order_Activity-->$arrayList")
        // superPower may be null here, in which case no goods type name is given.
        ARouter.getInstance().build("/cart/confirm_order_activity").withParcelableArrayList("list", arrayList)
            .withString("goodsTypeName", superPower)
            .navigation()
    }

    /**
     * 观察商品详情、修改规格和加入购物车的结果
     */
    override val loadingProvider: LoadingViewModel get() {
        // Observers are registered when the base class reads this provider: each detail emission
        // rebinds the whole screen, and a true modify or add result closes it.
        viewModelLazy.goodsDetail.observe(this) { bindGoodsDetail(it) }
        viewModelLazy.modifySkuSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
        viewModelLazy.addToCartSuccess.observe(this) {
            if (it) {
                ToastUtils.showSuccess("添加成功")
                finish()
            }
        }
        return viewModelLazy
    }

    /**
     * 重试：重新加载商品详情
     */
    override fun onReloadData() {
        // Retry repeats the original detail request with the same intent extra.
        fetchGoodsDetail();
    }


    /**
     * Intent keys callers use to start this screen; EXTRA_KEY carries the PostGetGoodsDetail
     * request and EXTRA_PARAMS the raw JSON kept in extraParams.
     */
    companion object {
        const val EXTRA_KEY = "start_key"
        const val EXTRA_SKU_ID = "start_sku_id"
        const val EXTRA_SUPER_POWER = "start_super_power"
        const val EXTRA_FROM_CART = "start_from_cart"
        const val EXTRA_CART_PRODUCT = "start_cart_product"
        const val EXTRA_ACTION_TYPE = "start_action_type"
        const val EXTRA_SHARE_USER_ID = "start_share_user_id"
        const val EXTRA_CUSHION_ORDER_ID = "start_cushion_order_id"
        const val EXTRA_PARAMS = "params"
    }
}
