/*
 * Shows one restaurant store: it reads the store's ids from an ARouter JSON string or a Parcelable
 * extra, asks StoreCartViewModel for the store detail on every resume, and binds the result to the
 * header, a left category list and a right goods list. Cart changes start from the plus and minus
 * buttons on a goods row or from the SKU popup and go to viewModel.addCart or deleteCart. The
 * observers attached in the loadingProvider getter then change the tapped row's number, replace
 * storeData.cartData and refresh CartView. storeData, selectedGoods and selectedPosition are the
 * state shared between the click handlers and those observers. onCreate must resolve pagePostData
 * before it sends any request or calls setupViews.
 */
package com.welvavan.android.food.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welvavan.android.food.R
import com.welvavan.android.food.databinding.ActivityStoreHomePageBinding
import com.welvavan.android.food.entity.PostAddCartEntity
import com.welvavan.android.food.entity.PostDeleteCartEntity
import com.welvavan.android.food.entity.Sku
import com.welvavan.android.food.entity.StoreData
import com.welvavan.android.food.entity.StoreGoods
import com.welvavan.android.food.entity.StorePagePostData
import com.welvavan.android.food.entity.StoreType
import com.welvavan.android.food.widget.CartView
import com.welvavan.android.food.widget.PopFoodCartList
import com.welvavan.android.food.widget.PopSelectSku
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareCodeContent
import com.welvavan.android.user.entity.ShareNormalStore
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.GlideOptions
import com.welvavan.common.ui.img.SharePictureActivity
import com.welvavan.common.widget.PopupShare
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import app.food.adapter.GoodsHeaderDecoration
import app.food.adapter.StoreGoodsAdapter
import app.food.adapter.StoreTypeAdapter
import api.ApiClient
import app.base.LoadingViewModel
import app.log.Logger
import app.util.MapNavigator
import app.network.ApiResult
import user2.UserSession
import app.util2.getStatusBarHeight
import app.util2.callPhone
import app.util2.toJsonRequestBody
import app.util2.dpToPx
import app.util2.getColorCompat
import app.util2.setVisible
import app.util2.show
import food.order.StoreCartViewModel
import kotlinx.coroutines.launch

/**
 * Registered under an ARouter path so other modules can open it by route. The activity is its own
 * click, item-child, item and cart listener, so these taps all arrive in the overrides below.
 */
@Route(path = "/food/store_home_page_activity")
class FoodStoreHomePageActivity : BaseActivity(fullScreen = true), View.OnClickListener,
    OnItemChildClickListener, CartView.CartListener, OnItemClickListener {
    /**
     * Inflated through ViewBindingPropertyDelegate with this activity as owner. Every view used
     * below is reached through this binding.
     */
    private val binding: ActivityStoreHomePageBinding by ViewBindingPropertyDelegate(
        this,
        ActivityStoreHomePageBinding::inflate
    )

    /**
     * Every network call in this screen goes through this ViewModel: store detail, cart add and
     * delete, packing goods and the store VCR. Its results come back through the LiveData
     * observers registered in loadingProvider.
     */
    private val viewModel: StoreCartViewModel by viewModels()

    /**
     * ARouter.inject in onCreate fills this field with a JSON form of StorePagePostData. It stays
     * null when the screen is opened with a plain Intent.
     */
    @Autowired(name = "jsonStr")
    @JvmField
    var jsonStr: String? = null

    /**
     * Holds the store id, business id and business mobile used for requests and routes. If it
     * stays null, no store detail is requested and most taps do nothing.
     */
    private var pagePostData: StorePagePostData? = null

    /**
     * Set by bindStoreData from storeDetailLiveData. The add and delete observers replace its
     * cartData in place, so the cart popup and order confirmation get the latest cart.
     */
    private var storeData: StoreData? = null

    /**
     * Left-hand category list. Selecting a category scrolls goodsAdapter to that category's first
     * item.
     */
    private var typeAdapter = StoreTypeAdapter()
    private var goodsAdapter = StoreGoodsAdapter()

    /**
     * Kept only so the addCart observer can dismiss the popup after a successful add. It is
     * assigned only when the spec button is tapped.
     */
    private var popSelectSku: PopSelectSku? = null


    var storeType: StoreType? = null


    /**
     * 处理商品规格选择逻辑
     *
     * 该函数用于处理商品规格选择后的操作，包括获取商品规格信息并准备加入购物车所需的实体对象，
     * 然后调用 ViewModel 的 addCart 方法完成购物车添加操作。
     *
     * @param goodsStoreDetail 商品详情数据，包含商品的基本信息如商品ID、名称、行为类型等
     * @param sku 商品规格数据，包含特定规格下的商品信息如价格、库存等
     */
    private val onSkuSelected: (StoreGoods, Sku) -> Unit = { goodsStoreDetail, sku ->
        // 根据商品详情和规格信息构建添加购物车所需的请求实体
        val postData = PostAddCartEntity(
            // actionType字段：从商品详情中获取行为类型，用于标识商品的操作类型
            actionType = goodsStoreDetail.actionType,
            // goodsAttribute字段：从规格信息中获取商品属性，描述商品的具体属性信息
            goodsAttribute = sku.goodsAttribute,
            // goodsId字段：从规格信息中获取商品ID，用于唯一标识商品
            goodsId = sku.goodsId,
            // goodsName字段：从商品详情中获取商品名称，用于展示商品名称
            goodsName = goodsStoreDetail.goodsName,
            // goodsNumber字段：设置商品数量为1，表示用户添加1件商品到购物车
            goodsNumber = 1,
            // goodsPrice字段：从规格信息中获取商品价格，并转换为字符串类型
            goodsPrice = sku.price.toString(),
            // goodsSkuId字段：从规格信息中获取规格ID，用于标识具体的商品规格
            goodsSkuId = sku.goodsSkuId,
            // cartStoreId字段：获取当前店铺的购物车ID，用于标识购物车所属店铺
            key = storeData?.cartData?.id ?: "",
            // redEnvelope字段：从商品详情中获取红包信息，并转换为字符串类型
            redEnvelope = goodsStoreDetail.redEnvelope,
            // resource字段：从商品详情中获取资源，为空时使用空字符串
            resource = goodsStoreDetail.resource ?: "",
            // rongCloudSpecifyGuBi字段：设置为空字符串
            settlementDiscount = "",
            // sjBusinessId字段：从商品详情中获取商家ID，用于标识商品所属商家
            sjBusinessId = goodsStoreDetail.sjBusinessId,
            // sjBusinessMobile字段：从商品详情中获取商家手机号，用于商家联系
            sjBusinessMobile = goodsStoreDetail.sjBusinessMobile,
            // sjVipStoreGoodsId字段：从规格信息中获取店铺ID，用于标识商品所属店铺
            storeId = sku.storeId
        )
        val gson = GsonBuilder().create() // 创建JSON转换器
        val jsonString = gson.toJson(postData) // 将对象转换为JSON字符串
        Logger.log("提交：" + jsonString) // 记录日志，便于调试
        viewModel.addCart(postData) // 调用ViewModel的addCart方法将商品加入购物车
    }

    // 添加一个属性来存储选中的商品信息
    private var selectedGoods: StoreGoods? = null
    /**
     * Holds -1 until the first child click. After that it holds the row of the latest tap, which
     * the cart observers refresh with notifyItemChanged. For example, tapping plus on row 3 stores
     * 3, and a successful add then raises row 3's number and refreshes position 3.
     */
    private var selectedPosition = -1

    /**
     * Records the tapped row and then dispatches on the child view id. The plus and minus buttons
     * act only on the first SKU, so a goods item with an empty skuList sends no request.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getItemOrNull returns null for a position outside the data, and goods?.let then skips
        // the whole handler.
        val goods = goodsAdapter.getItemOrNull(position)
        // Both fields are written before the request is sent because the add and delete observers
        // read them later. A second tap before the first response arrives replaces them.
        selectedPosition = position
        selectedGoods = goods
        goods?.let {
            when (view.id) {
                R.id.stv_guige -> {  // 选择规格按钮
                    // The popup gets onSkuSelected as its callback, so choosing a spec uses the
                    // same add path as the plus button.
                    popSelectSku = PopSelectSku(getContext(), it, onSkuSelected).apply {
                        showPopupWindow()
                    }
                }

                // Adds one unit of the first SKU through onSkuSelected. The row's number changes
                // only when addCartLiveData reports success.
                R.id.btn_add -> {  // 加号按钮
                    // 第一件加购物车逻辑
                    it.skuList.getOrNull(0)?.let { sku ->
                        onSkuSelected(it, sku)
                    }
                }

                // Builds the delete request from the first SKU. storeId here comes from the goods
                // item, while the add path takes it from the SKU.
                R.id.btn_less -> {  // 减号按钮
                    // 更新数量减逻辑
                    it.skuList.getOrNull(0)?.let { sku ->
                        val postData = PostDeleteCartEntity(
                            goodsId = sku.goodsId,
                            goodsPrice = sku.price.toString(),
                            goodsSkuId = sku.goodsSkuId,
                            key = storeData!!.cartData.id,
                            sjBusinessId = it.sjBusinessId,
                            sjBusinessMobile = it.sjBusinessMobile,
                            storeId = it.storeId
                        )
                        // The row's number is not changed here. The deleteCartLiveData observer
                        // decrements it after the server answers.
                        viewModel.deleteCart(postData)
                    }
                }
            }
        }
    }

    /**
     * Opens the cart popup only when storeData is loaded and its cart holds goods. The popup's
     * commit callback reuses onCommitClicked, and its per-item callback passes (id, num) to
     * onPopCarFoodClick.
     */
    override fun onCartClicked() {
        storeData?.let {
            if (!it.cartData.goodsList.isNullOrEmpty()) {
                PopFoodCartList(getContext(), it, { onCommitClicked() },
                    { id: String, num: Int ->
                        // 更新商品数量到商品列表
                        onPopCarFoodClick(id, num)
                    }).apply {
                    showPopupWindow()
                }
            }
        }
    }

    override fun onCommitClicked() {
        storeData?.let {
            // Passes the whole StoreData, including its current cartData, to the confirm-order
            // screen under "start_key_data".
            val intent = Intent(getContext(), FoodConfirmOrderActivity::class.java)
            intent.putExtra("start_key_data", it)
            startActivity(intent)
        }
    }

    /**
     * 将购物车中的数量设置到商品列表中
     */
    private fun applyCartQuantities() {
        // For each cart entry this looks for the goods with id equal to cartGoods.goodsId and adds
        // goodsNumber to that goods' number. The result is the number already on the goods plus
        // the cart count. Example: cart entry goodsId A with goodsNumber 2 and goods A at number 0
        // gives 2. setList then hands allGoodsList to the adapter.
        storeData?.let { storeData ->
            // 在商品列表中找到购物车商品id对应的商品，累加数量
            storeData.cartData.goodsList?.forEach { cartGoods ->
                storeData.allGoodsList.forEach {
                    if (it.id == cartGoods.goodsId) {
                        it.number += cartGoods.goodsNumber
                        return@forEach
                    }
                }

            }
            // 刷新商品列表
            goodsAdapter.setList(storeData.allGoodsList)
        }
    }

    /**
     * Called for each storeDetailLiveData value. It saves the data first so the click handlers can
     * use it, then fills the header, the categories, the goods and the cart. goodsAdapter.setList
     * runs only through applyCartQuantities, so an empty allGoodsList leaves the goods list as it
     * was.
     */
    private fun bindStoreData(it: StoreData) {
        storeData = it
        val logoUrl = it.top.logo
        Glide.with(getContext())
            .load(logoUrl)
            .apply(GlideOptions.defaultHeadOptions)
            .into(binding.ivLogo)
        // The intro route takes its ids from pagePostData, not from the loaded StoreData.
        binding.ivLogo.setOnClickListener {
            pagePostData?.let { shop ->
                ARouter.getInstance().build("/main/store_intro_activity")
                    .withString("storeId", shop.storeId)
                    .withString("sjBusinessId", shop.sjBusinessId)
                    .withString("sjBusinessMobile", shop.sjBusinessMobile).navigation()
            }
        }
        // CartView is revealed once store data has arrived.
        binding.cartView.show()
        binding.tvStoreName.text = it.top.name
        binding.tvStoreAddress.text = it.top.address
        // The category list must be filled before selectItem(0) marks its first entry.
        typeAdapter.setList(it.details)
        if (it.allGoodsList.isNotEmpty()) {
            // 对商品分类和商品列表数据的操作：初始化数据，默认第一个分类选中状态
            typeAdapter.selectItem(0, false)
            //设置购物车商品数量
            applyCartQuantities()
        }

        // 更新购物车
        binding.cartView.updateCart(it.cartData)
    }

    /**
     * Runs on every onResume and on onReloadData, so coming back from another screen fetches the
     * store and cart again. It does nothing when pagePostData is null.
     */
    private fun loadStoreCart() {
        pagePostData?.let {
            // 请求店铺数据
            viewModel.loadStoreDetail(it.storeId, it.sjBusinessMobile, it.sjBusinessId)
        }
    }

    /**
     * Wires the collapsing title bar, the click targets and both lists. It runs once from
     * onCreate, after pagePostData is resolved.
     */
    fun setupViews() {
        val maxScrollDistance =
            (resources.getStatusBarHeight() + 44f.dpToPx()) // 步骤1：计算关键参数，状态栏高度 + 44dp

        // Alpha grows linearly with the collapse distance and is capped at status bar height plus
        // 44dp. Example: with a status bar of 72px and 44dp at 132px, the distance is 204px, so an
        // offset of -102 gives fraction 0.5 and alpha 127. mutate() stops the alpha change from
        // reaching other users of the same drawable state.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 计算动画进度（0.0~1.0）
            val fraction = minOf(kotlin.math.abs(verticalOffset) / maxScrollDistance, 1f)

            // 动态计算动画参数
            val alpha = (fraction * 255).toInt()              // 透明度渐变

            // 应用动画效果到控件
            binding.titleBar.background.mutate().alpha = alpha
        }

        // The back, pay-the-bill, navigation and call taps all go to onClick.
        binding.ivFinish.setOnClickListener(this)

        // 标题栏顶部留出状态栏高度
        binding.titleBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.tvPayTheBill.setOnClickListener(this)
        binding.cartView.setListener(this)
        binding.ivCar.setOnClickListener(this)
        binding.ivCall.setOnClickListener(this)

        // 消费宝和更多按钮共用同一个防抖点击监听
        val throttledClickListener = object : View.OnClickListener {

            // 上次有效点击的时间戳
            private var lastClickTime: Long = 0

            // The two icons share one listener instance, so they also share one lastClickTime.
            // Example: a handled tap at 1000ms makes a tap at 1400ms on either icon be ignored,
            // and a tap at 1501ms is handled. lastClickTime changes only when a tap is handled.
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 与上次点击间隔超过 500 毫秒才处理
                if (currentTime - lastClickTime > 500) {
                    if (v?.id == R.id.iv_xiao_fei_bao) {
                        pagePostData?.let { shop ->
                            ARouter.getInstance().build("/main/store_xiao_fei_bao_activity")
                                .withString("storeId", shop.storeId)
                                .withString("sjBusinessMobile", shop.sjBusinessMobile)
                                .navigation()
                        }
                    } else if (v?.id == R.id.iv_more) {
                        // Asks for the store VCR. The storeVCRLiveData observer opens the picture
                        // when the result is non-null and otherwise falls back to shareStore.
                        viewModel.getStoreVcr(pagePostData!!.storeId)
                    }

                    lastClickTime = currentTime
                }
            }
        }
        // Both icons get the single throttled listener defined above.
        val views = listOf(binding.ivXiaoFeiBao, binding.ivMore)
        for (view in views) {
            view?.setOnClickListener(throttledClickListener)
        }

        binding.layoutContent.setBackgroundColor(getContext().getColorCompat(com.welvavan.base.R.color.white))

        // 左侧分类列表
        binding.rvLeft.layoutManager = LinearLayoutManager(getContext())
        binding.rvLeft.adapter = typeAdapter
        // Collapses the app bar, marks the tapped category, then scrolls to the first goods in the
        // adapter whose typeId equals the category id. If no goods match, nothing scrolls.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            binding.appBarLayout.setExpanded(false, true)
            // 点击分类，滚动右侧对应商品
            typeAdapter.selectItem(position, false)
            val type = typeAdapter.getItem(position)

            val goodsList = goodsAdapter.data

            // 遍历 goodsList，找到第一个 typeId == type.id 的商品
            val targetGoodsIndex = goodsList.indexOfFirst { goodsItem ->
                type.id == goodsItem.typeId // 条件：商品的 typeId 等于分类的 id
            }

            // 判断是否找到索引，如果找到则滚动
            if (targetGoodsIndex != -1) {
                binding.rvRight.smoothScrollToPosition(targetGoodsIndex)
            }
        }

        // 右侧商品列表
        binding.rvRight.layoutManager = LinearLayoutManager(getContext())
        // The header decoration is given goodsAdapter along with the context.
        binding.rvRight.addItemDecoration(GoodsHeaderDecoration(getContext(), goodsAdapter))
        binding.rvRight.adapter = goodsAdapter
        goodsAdapter.setOnItemClickListener(this)
        goodsAdapter.setOnItemChildClickListener(this)
    }

    /**
     * 更新商品数量
     */
    private fun onPopCarFoodClick(id: String, num: Int) {
        // First refreshes CartView from storeData.cartData, the same object handed to the cart
        // popup. A num of -1 clears every row, 1 adds one to the row whose id matches, and any
        // other value subtracts one. The return inside the loops exits the whole function after
        // the first matching row.
        binding.cartView.updateCart(storeData!!.cartData)
        when (num) {
            -1 -> {
                // 清空所有商品数量
                goodsAdapter.data.forEachIndexed { index, goodsItem ->
                    goodsItem.number = 0
                    // Rows are refreshed with the payload 901 rather than a full rebind, the same
                    // payload the cart observers use.
                    goodsAdapter.notifyItemChanged(index, 901)
                }
            }

            1 -> {
                // 数量加1
                goodsAdapter.data.forEachIndexed { index, goodsItem ->
                    if (goodsItem.id == id) {
                        goodsItem.number += 1
                        goodsAdapter.notifyItemChanged(index, 901)
                        return
                    }
                }
            }

            else -> {
                // 数量减1
                goodsAdapter.data.forEachIndexed { index, goodsItem ->
                    if (goodsItem.id == id) {
                        goodsItem.number -= 1
                        goodsAdapter.notifyItemChanged(index, 901)
                        return
                    }
                }
            }
        }
    }

    /**
     * Receives taps from the views registered in setupViews. The pay, call and navigation actions
     * need storeData, so they do nothing before the first detail load.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_finish -> {
                finish()
            }

            R.id.tv_pay_the_bill -> {
                storeData?.let {
                    // These ids come from the loaded StoreData, while the logo route uses
                    // pagePostData.
                    ARouter.getInstance().build("/main/store_pay_the_bill_activity").withString("storeId", it.storeId)
                        .withString("sjBusinessId", it.top.sjBusinessId)
                        .withString("sjBusinessMobile", it.top.sjBusinessMobile).navigation()
                }
            }

            R.id.iv_call -> {
                if (storeData != null) {
                    // Dials the mobile number held in the store header data.
                    getContext().callPhone(storeData?.top?.mobile)
                }
            }

            R.id.iv_car -> {
                // The navigation itself runs in onLocationSuccess, which reads storeData again.
                if (storeData != null) {
                    // 开始定位
                    startLocation()
                }
            }
        }
    }

    /**
     * inject must run before jsonStr is read. pagePostData is then resolved before initLoadSir,
     * the packing-goods request and setupViews. Only the packing-goods list is requested here; the
     * store detail comes from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this) // 注入 @Autowired 标注的参数

        // 1、取出传递过来的 json 字符串参数，用 Gson 解析
        if (jsonStr != null) {
            val gson = GsonBuilder().create()
            // 创建StorePagePostData的TypeToken
            val type = object : TypeToken<StorePagePostData>() {}.getType()
            // Gson throws a JsonSyntaxException on malformed JSON, which would end onCreate here.
            val decodedData = gson.fromJson<StorePagePostData>(jsonStr, type)
            pagePostData = decodedData
        }

        // 2、判断意图是否携带Entity类型的数据
        if (intent.hasExtra(EXTRA_START_KEY)) {
            // When both sources are present, the Parcelable extra replaces the value parsed from
            // jsonStr.
            pagePostData = intent.getParcelableExtra(EXTRA_START_KEY)
        }

        initLoadSir(binding.contentLayout)

        // 获取消费打包商品信息
        pagePostData?.let {
            viewModel.getStoreConsumerPackingGoodsList(it.storeId, it.sjBusinessMobile)
        }
        // 设置View
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        loadStoreCart()
    }

    /**
     * Needs both a logged-in user and pagePostData. It posts a CreateShare whose payload is the
     * JSON of a ShareNormalStore. On success it fills a share popup and triggers its first button
     * at once. Each error kind gets its own handler or toast.
     */
    private fun shareStore() {
        val loginUser = UserSession.getInstance().user
        // The size is 2 only when neither value is null.
        if (listOf(loginUser, pagePostData).filterNotNull().size == 2) {
            val createShare = CreateShare(
                ShareType.NORMAL_STORE.type,
                loginUser!!.id,
                GsonBuilder().create().toJson(
                    ShareNormalStore(
                        storeId = pagePostData!!.storeId,
                        businessId = pagePostData!!.sjBusinessId,
                        businessMobile = pagePostData!!.sjBusinessMobile,
                        storeType = com.welvavan.universal.entity.StoreType.RESTAURANT.type,
                        inviteCode = loginUser.inviteCode ?: ""
                    )
                )
            )
            // The request runs in a coroutine started with launch, so the share popup appears
            // after the response arrives.
            launch {
                val body = GsonBuilder().create().toJson(createShare).toJsonRequestBody()
                when (val result = ApiClient.getInstance().service.createShareCode(body)) {
                    is ApiResult.Success -> {
                        val wxShareData = WXShareData()
                        wxShareData.shareType = 1
                        // The share text is ShareCodeContent.content formatted with the store
                        // name, followed by the data string returned from the server.
                        wxShareData.content = (String.format(
                            ShareCodeContent.content,
                            storeData?.top?.name ?: ""
                        ) + result.body.data)
                        val share = PopupShare(getContext(), wxShareData)
                        share.showPopupWindow()
                        share.clickButton(0)
                    }

                    is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                    is ApiResult.NetworkError -> Toaster.show(result.error.message)
                    is ApiResult.ServerError -> Toaster.show("网络异常")
                    is ApiResult.UnknownError -> Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * The getter registers every LiveData observer against this activity's lifecycle and then
     * returns the same viewModel as the loading provider.
     */
    override val loadingProvider: LoadingViewModel?
        get() {
            // A non-null VCR opens SharePictureActivity with its picture and title. A null value
            // starts the share flow instead.
            viewModel.storeVCRLiveData.observe(this) {
                if (it != null) {
                    startActivity(Intent(getContext(), SharePictureActivity::class.java).apply {
                        putExtra("url", it.vcrPic)
                        putExtra("name", it.title)
                    })
                } else {
                    shareStore()
                }
            }
            viewModel.storeDetailLiveData.observe(this) { it: StoreData ->
                bindStoreData(it)
            }
            viewModel.storeConsumerPackingGoodsListLiveData.observe(this) {
                // The consumption icon shows only when the packing-goods list is neither null nor
                // empty.
                binding.ivXiaoFeiBao.setVisible(!it.isNullOrEmpty())
            }
            // Runs only after storeData is loaded. It closes the SKU popup, adds one to the last
            // tapped goods row and swaps in the returned cart. Example: if row 2 had number 1, it
            // becomes 2 and position 2 is refreshed.
            viewModel.addCartLiveData.observe(this) {
                storeData?.let { store ->
                    popSelectSku?.dismiss(true)
                    selectedGoods?.apply {
                        this.number += 1
                        if (selectedPosition != -1) {
                            goodsAdapter.notifyItemChanged(selectedPosition, 901)
                        }
                    }
                    store.cartData = it
                    binding.cartView.updateCart(store.cartData)
                }
            }
            // Mirrors the add observer without touching the popup: it subtracts one from the last
            // tapped row and stores the returned cart.
            viewModel.deleteCartLiveData.observe(this) {
                storeData?.let { store ->
                    // 删除商品成功
                    selectedGoods?.apply {
                        this.number -= 1
                        if (selectedPosition != -1) {
                            goodsAdapter.notifyItemChanged(selectedPosition, 901)
                        }
                    }
                    store.cartData = it
                    binding.cartView.updateCart(store.cartData)
                }
            }
            return viewModel
        }

    /**
     * Tapping a goods row only writes a log entry.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Logger.logWithTag(tag, "商品详情")
    }

    /**
     * Navigation starts from the chosen point when there is one, otherwise from the device's
     * actual location, and ends at the store's latitude and longitude.
     */
    override fun onLocationSuccess(
        authenticLatLng: LatLng,
        mapLocation: AMapLocation,
        choiceLatLng: LatLng?
    ) {
        val fromLatLng = choiceLatLng ?: authenticLatLng
        val endLatLng = LatLng(
            storeData!!.top.lat.toDouble(),
            storeData!!.top.lng.toDouble()
        )
        MapNavigator.startNavigation(this, fromLatLng, endLatLng)
    }

    /**
     * Repeats the store-detail request that onResume makes.
     */
    override fun onReloadData() {
        loadStoreCart()
    }

    override fun onReturnClicked() {
        finish()
    }

    /**
     * Returns mContext, the Context used for popups, Glide and intents throughout this class.
     */
    private fun getContext(): Context = mContext

    companion object {
        /**
         * Intent key for a Parcelable StorePagePostData. A value under it takes precedence over
         * jsonStr.
         */
        const val EXTRA_START_KEY: String = "START_KEY"
    }
}
