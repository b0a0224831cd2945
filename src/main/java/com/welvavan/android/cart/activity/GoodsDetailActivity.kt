/*
 * Shows one product's detail page: launch parameters arrive through ARouter injection, and a
 * goods-detail request built from them is sent through CartViewModel. The LiveData observers
 * registered in loadingProvider then feed the banner, info, SKU, address and description views.
 * Buttons share one debounced listener that either opens OneClickBuyActivity with the selected SKU
 * or starts the group-buy flow. In that flow, createPinTuan or a tapped group row sets
 * isDirectPurchase and requests a price, and the totalAmount observer asks for confirmation and a
 * payment password before starting or joining a group.
 */
package com.welvavan.android.cart.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import banner.GoodsBannerAdapter
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.cart.CartActivity
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.ActivityDetailGoodsBinding
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.PinTuanItem
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.entity.PostGetGoodsDetail
import com.welvavan.pay.view.PopPayPassword
import com.welvavan.universal.entity.BannerData
import com.welvavan.universal.entity.GoodsType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import app.datetime.DialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.getStatusBarHeight
import app.util2.callPhone
import app.util2.hide
import app.util2.setVisible
import app.util2.show
import java.io.ByteArrayOutputStream
import java.io.InputStream
import ui.home.adapter.BannerPageChangeListener
import app.log.Logger
import app.log.TextUtils2
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ToastUtils
import banner.VideoBannerHolder
import app.checkout.CartViewModel

@Route(path = "/cart/goods_detail_activity")
class GoodsDetailActivity : BaseActivity(fullScreen = true),
    OnBannerListener<BannerData> {
    @JvmField
    @Autowired
    var shareUserId: String? = null

    @JvmField
    @Autowired
    var goodsId: String? = null

    @JvmField
    @Autowired
    var businessMobile: String? = null

    @JvmField
    @Autowired
    var storeId: String? = null

    @JvmField
    @Autowired
    var goodsTypeName: String? = null

    @JvmField
    @Autowired
    var superPower_CushionOrderId_GroupNumber: String? = null

    @JvmField
    @Autowired
    var selectSkuId: String? = null

    @JvmField
    @Autowired
    var params: String? = null

    var detailUrl: String = "https://oss.shop.example/item/m/845762756191076352.html"

    /**
     * Built once in onCreate from goodsId, businessMobile and storeId, then reused by onReloadData
     * and passed to OneClickBuyActivity, so both assume onCreate took the valid branch.
     */
    private var goodsDetailRequest: PostGetGoodsDetail? = null

    /**
     * Chooses the branch taken after payment confirmation: true after createPinTuan, which starts
     * a new group with the selected SKU, and false after a group row is tapped, which joins
     * pinTuanItem.
     */
    private var isDirectPurchase: Boolean = false //成为拼团用户，立即发起拼团
    private var pinTuanItem: PinTuanItem? = null //拼团Item，跟随别人拼团

    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; onCreate sets it to
     * half the screen height.
     */
    private var scrollThreshold: Int = 0

    //商品主图
    private var bannerAdapter: GoodsBannerAdapter? = null
    /**
     * Set only by bindGoodsDetail when the response has an id. It stays null until then, and
     * purchase, banner paging and service calls read it.
     */
    private var goodsDetail: GoodsDetail? = null

    private val binding by ViewBindingPropertyDelegate(this, ActivityDetailGoodsBinding::inflate)

    private val viewModel: CartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the checks below, because it fills goodsId, businessMobile and
        // the other @Autowired fields from the intent extras.
        ARouter.getInstance().inject(this)
        // Registered before the argument check so that the unregister in onDestroy stays balanced
        // even when the activity finishes at once.
        EventBus.getDefault().register(this)
        // Both values are required by PostGetGoodsDetail, so without either there is nothing to
        // load and the page closes.
        if (goodsId == null || businessMobile == null) {
            Logger.debug(tag, "传入参数不合法")
            finish()
        } else {
            goodsDetailRequest = PostGetGoodsDetail(goodsId!!, businessMobile!!, storeId)
            scrollThreshold = TextUtils2.getScreenHeight() / 2
            binding.titleBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)

            val background = binding.titleBar.background
            // mutate keeps the alpha change on this view's own drawable state. The bar starts
            // fully transparent and the scroll listener fades it in.
            background.mutate().alpha = 0

            initLoadSir(binding.scrollView)
            initClickListeners()
            initBanner()
            initWebView()
            // The result arrives through the goodsDetail observer registered in loadingProvider,
            // which calls bindGoodsDetail.
            viewModel.fetchGoodsDetail(goodsDetailRequest!!)

            //超级团购入口
            if (goodsTypeName == SuperPowerType.SuperPower_SuperGroupPurchase.itemName) {
                // A non-empty group voucher swaps the buy and add-to-cart buttons for the
                // group-buying section and loads its group list for the preselected SKU.
                if (superPower_CushionOrderId_GroupNumber.isNullOrEmpty().not()) {
                    //有拼团凭证时，显示拼团模块
                    binding.btnCommit.hide()
                    binding.btnAdd.hide()

                    binding.groupLayout.show()
                    binding.groupBooking.show()
                    viewModel.fetchPinTuanItems(selectSkuId)
                } else {
                    Logger.info("自己拼团成功，分享给用户购买")
                }
            }
            // Loaded on every valid launch; the address observer shows it in the SKU view, and
            // onActivityResult can replace it with a picked address.
            viewModel.fetchDefaultAddress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 returns a chosen address as JSON under key_address_str. A non-OK result
        // or a result without data falls back to reloading the default address.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 100) {
                val stringExtra = data.getStringExtra("key_address_str")
                if (stringExtra != null) {
                    val gson = GsonBuilder().create()
                    val address: Address =
                        gson.fromJson(stringExtra, object : TypeToken<Address>() {}.type)
                    binding.skuView.showAddress(address)
                }
            }
        } else {
            viewModel.fetchDefaultAddress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops and releases video playback together with the page.
        GSYVideoManager.releaseAllVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.code) {
            "select_sku" -> {
                // msg carries an index into detail.skus. An out-of-range index makes getOrNull
                // clear the selection, and the price and SKU display are then left as they were.
                val position: Int = event.msg as Int
                goodsDetail?.let { detail ->
                    binding.skuView.mSelectSku = detail.skus.getOrNull(position)
                    binding.skuView.mSelectSku?.let {
                        binding.goodsInfo.setPrice(price = it.price.toString())
                        binding.skuView.showSelectedSku(it)
                    }
                }
            }
        }
    }

    override fun OnBannerClick(data: BannerData, position: Int) {
        Logger.debug(tag, "setOnBannerListener==>$data")
        // The tap is forwarded to the player view only for a video item (viewType 2) that the
        // adapter also renders as a video holder; image taps only log.
        if (data.viewType == 2 && bannerAdapter!!.getItemViewType(position) == 2) {
            val viewHolder = bannerAdapter!!.getViewHolder()
            (viewHolder as VideoBannerHolder).videoView.performClick()
        }
    }

    private fun loadContentHtml(htmlStr: String) {
        try {
            // The asset is an HTML template whose @content marker is replaced by the product's
            // description HTML and loaded with no base URL. Any read or load failure is only
            // logged, leaving the web view empty.
            val fs = assets.open("new_content.html")
            val str: String? =
                readStream(fs)?.toString(charset = Charsets.UTF_8)
            if (str != null) {
                binding.webView.loadDataWithBaseURL(
                    null, str.replace("@content", htmlStr), "text/html", "utf-8", null
                )
            }
        } catch (e: Exception) {
            Logger.debug(tag, e.message)
        }
    }

    private fun bindGoodsDetail(detail: GoodsDetail?) {
        // A missing detail or id counts as a failed load and hides the whole content area.
        if (detail?.id == null) {
            Logger.debug(tag, "加载错误")
            binding.contentLayout.hide()
        } else {
            binding.contentLayout.show()
            binding.ivTitleShare.show()
            this.goodsDetail = detail
            // The video/image switch is shown only when the product has a video.
            binding.rbGroup.setVisible(detail.video.isNullOrEmpty().not())
            // Banner order is the video first (viewType 2, with thumb as its cover), then thumb,
            // then each slider. For example, a video, a thumb and two sliders give four items with
            // the video at position 0, which the page listener in initBanner relies on.
            val bannerData = mutableListOf<BannerData>()
            if (detail.video.isNullOrEmpty().not()) {
                bannerData.add(BannerData().apply {
                    this.viewType = 2
                    this.img = detail.video
                    this.thumb = detail.thumb
                })
            }

            if (detail.thumb.isNullOrEmpty().not()) {
                bannerData.add(BannerData().apply {
                    this.viewType = 1
                    this.img = detail.thumb
                })
            }
            detail.sliders?.forEach {
                bannerData.add(BannerData().apply {
                    this.viewType = 1
                    this.img = it
                })
            }
            //轮播图数据不为空才显示Banner
            if (bannerData.isNotEmpty()) {
                binding.bannerLayout.show()
                // The banner and its indicator are configured only when there is at least one
                // item.
                binding.banner.setDatas(bannerData)
                binding.banner.setOnBannerListener(this).setIndicator(CircleIndicator(mContext))
                    .setIndicatorNormalColorRes(com.welvavan.base.R.color.gmh_color_gray_ccc)
                    .setIndicatorSelectedColorRes(com.welvavan.base.R.color.text_red)
            } else {
                binding.bannerLayout.hide()
            }

            binding.goodsInfo.bindDetail(
                goodsDetail = detail,
                setMargin = bannerData.isEmpty(),
                selectSkuId = selectSkuId,
                goodsTypeName = goodsTypeName
            )
            binding.skuView.bindGoods(detail, selectSkuId = selectSkuId)
            binding.headerView.fillData()
            binding.detailInfo.bindGoodsDetail(detail)

            // Add-to-cart is hidden whenever a special goods type was passed in, and also for the
            // three listed GoodsType values.
            if (goodsTypeName != null) {
                binding.btnAdd.hide()
            }
            if (goodsDetail != null && (goodsDetail!!.goodsType == GoodsType.XIAO_FEI_BAO.type || goodsDetail!!.goodsType == GoodsType.RESTAURANT.type || goodsDetail!!.goodsType == GoodsType.HOTEL.type)) {
                binding.btnAdd.hide()
            }

            loadContentHtml(detail.content)
        }
    }

    private fun buyNow(isAddGoodsToCart: Boolean = false) {
        Logger.debug(tag, "立即购买")
        // Does nothing until both the detail is loaded and a SKU is selected. Buy-now and
        // add-to-cart open the same screen and differ only in start_add_to_cart.
        if (goodsDetail != null && binding.skuView.mSelectSku != null) {
            val intent = Intent(mContext, OneClickBuyActivity::class.java)
            intent.putExtra("start_key", goodsDetailRequest)
            intent.putExtra("start_add_to_cart", isAddGoodsToCart)
            intent.putExtra("start_sku_id", binding.skuView.mSelectSku?.id)
            intent.putExtra("start_super_power", goodsTypeName)
            intent.putExtra("start_action_type", goodsDetail?.actionType ?: 0)
            intent.putExtra("start_share_user_id", shareUserId ?: "")
            // A null voucher, or one containing look_detail_, is sent as an empty string. For
            // example, "look_detail_123" becomes "" while "ABC" is passed unchanged.
            intent.putExtra(
                "start_cushion_order_id",
                superPower_CushionOrderId_GroupNumber?.takeIf { it.contains("look_detail_").not() } ?: ""
            )
            intent.putExtra("params", params)
            startActivity(intent)
        }
    }

    private fun createPinTuan() {
        val selectSku = binding.skuView.mSelectSku
        // Marks the flow as starting a new group before requesting the price, so the totalAmount
        // observer later calls startGroupBuy. The second argument is 1 here and 2 when joining.
        if (selectSku != null) {
            isDirectPurchase = true
            viewModel.fetchSkuPrice(selectSku.skuId(), 1)
        } else {
            ToastUtils.show("请选择规格")
        }
    }

    private fun initBanner() {
        bannerAdapter = GoodsBannerAdapter(mContext, null)
        // Auto-loop is off, and the lifecycle observer ties the banner to this activity.
        binding.banner.isAutoLoop(false).addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : BannerPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // With a video, position 0 is the video: selecting it resumes playback and
                    // checks rbVideo, while any other page pauses it and checks rbImg. Without a
                    // video the switch is hidden and nothing changes.
                    goodsDetail?.let { detail ->
                        if (detail.video.isNullOrEmpty().not()) {
                            //有视频的
                            if (position == 0) {
                                GSYVideoManager.onResume()
                                binding.rbVideo.isChecked = true
                                binding.rbImg.isChecked = false
                            } else {
                                GSYVideoManager.onPause()
                                binding.rbVideo.isChecked = false
                                binding.rbImg.isChecked = true
                            }
                        }
                    }
                }
            }).setAdapter(bannerAdapter!!)
    }

    private fun initClickListeners() {
        // 根据滑动距离渐变标题栏背景
        binding.scrollView.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            // 根据滑动距离计算透明度（0.0 ~ 1.0）
            val alphaValue = minOf(scrollY.toFloat() / scrollThreshold, 1f)
            val background = binding.titleBar.background
            background.mutate().alpha = (255 - (255 * (1 - alphaValue)).toInt())
        }
        // Choosing a SKU in the SKU view goes straight to purchase in buy-now mode.
        binding.skuView.mChangeSkuBlock = {
            buyNow()
        }
        // 所有按钮共用一个防重复点击的监听器
        val clickListener = object : View.OnClickListener {
            private var lastClickTime: Long = 0L

            override fun onClick(v: View?) {
                // One listener instance serves every button, so any tap within 500 ms of the last
                // accepted tap, on any button, is ignored. lastClickTime only advances on accepted
                // taps.
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    when (v?.id) {
                        R.id.iv_title_return -> finish()
                        R.id.iv_title_share -> binding.goodsInfo.requestVcr()
                        R.id.rb_video -> binding.banner.setCurrentItem(1)
                        R.id.rb_img -> binding.banner.setCurrentItem(2)
                        R.id.tv_call_service -> {
                            goodsDetail?.mobile?.length
                            callPhone(goodsDetail?.mobile)
                        }

                        R.id.tv_go_cart -> startActivity(
                            Intent(
                                mContext,
                                CartActivity::class.java
                            )
                        )

                        R.id.btn_create_pin_tuan -> createPinTuan()
                        R.id.btn_add -> buyNow(isAddGoodsToCart = true)
                        R.id.btn_commit -> buyNow()
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        // 批量设置点击监听器
        arrayOf<View?>(
            binding.ivTitleReturn,
            binding.ivTitleShare,
            binding.rbVideo,
            binding.rbImg,
            binding.tvCallService,
            binding.tvGoCart,
            binding.btnAdd,
            binding.btnCommit,
            binding.btnCreatePinTuan
        ).forEach { view ->
            view?.setOnClickListener(clickListener)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript is enabled for the description HTML built from the asset template, zoom
        // support is off, and the content is scaled to fit the view width.
        binding.webView.settings.apply {
            this.defaultTextEncodingName = "utf-8"
            this.javaScriptEnabled = true
            this.useWideViewPort = true //调整到适合webview的大小，不尽相同
            this.setSupportZoom(false) // 设置是否支持缩放
            this.loadWithOverviewMode = true // 缩放至屏幕的大小
            this.displayZoomControls = false//隐藏原生的缩放控件
            this.builtInZoomControls = true // 设置内置的缩放控件。
            // 若为false，则该WebView不可缩放
            this.loadWithOverviewMode = true
            this.loadsImagesAutomatically = true
            this.javaScriptCanOpenWindowsAutomatically = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Video playback follows the activity's pause and resume.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onBackPressed() {
        // If the player is in full screen, back leaves full screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    @Throws(Exception::class)
    fun readStream(inStream: InputStream): ByteArray? {
        val outSteam = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var len: Int
        while (-1 != inStream.read(buffer).also { len = it }) {
            outSteam.write(buffer, 0, len)
        }
        outSteam.close()
        inStream.close()
        return outSteam.toByteArray()
    }

    override fun onReloadData() {
        // Repeats the initial request, so it relies on goodsDetailRequest having been built in
        // onCreate.
        viewModel.fetchGoodsDetail(goodsDetailRequest!!)
    }

    /**
     * Each read of this property registers the observers below on this activity and returns the
     * view model as the LoadingViewModel.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.goodsDetail.observe(this) {
            bindGoodsDetail(it)
        }

        viewModel.addToCartSuccess.observe(this) {
            if (it) {
                ToastUtils.showSuccess("添加成功")
            }
        }

        //绑定收货地址
        viewModel.address.observe(this) {
            binding.skuView.showAddress(address = it)
        }

        //绑定开团状态返回
        viewModel.startGroupSuccess.observe(this) {
            // After a group is started, shows a toast using the button's label, opens the cloud
            // warehouse screen with index 2, and closes this page.
            if (it == true) {
                ToastUtils.showSuccess("${binding.btnCreatePinTuan.text}成功")
                ARouter.getInstance().build("/mine/mine_cloud_warehouse_act")
                    .withInt("index", 2).navigation()
                finish()
            }
        }

        viewModel.joinGroupSuccess.observe(this) {
            //拼团成功，重新请求拼团详情的接口
            if (it == true) {
                // Reloads the group list so it reflects the completed join.
                viewModel.fetchPinTuanItems(selectSkuId)
            }
        }

        //绑定拼团数据
        viewModel.pinTuanItems.observe(this) { data ->
            binding.groupBooking.setGroupData(superPower_CushionOrderId_GroupNumber, data.orEmpty()) {
                isDirectPurchase = false
                pinTuanItem = it //设置当前要拼团的Item
                viewModel.fetchSkuPrice(it.skuId, 2)
            }
        }

        viewModel.totalAmount.observe(this) {
            // Each new amount opens a confirmation dialog. Confirming opens the payment-password
            // popup, whose callback starts or joins a group according to isDirectPurchase.
            DialogBuilder(mContext).builder().setMessage("需要支付红包:$it").setPositiveButton {
                PopPayPassword(mContext) {
                    if (isDirectPurchase) {
                        //直接创建拼团
                        val selectSku = binding.skuView.mSelectSku
                        viewModel.startGroupBuy(selectSku!!.skuId())
                    } else {
                        //跟随其他人拼团
                        val shareId = shareUserId ?: ""
                        pinTuanItem!!.let {
                            viewModel.joinGroup(
                                shareId,
                                it.skuId,
                                it.puserId,
                                it.groupNum
                            )
                        }
                    }
                }.showPopupWindow()
            }.show()
        }
        return viewModel
    }


}
