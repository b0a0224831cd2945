/*
 * Shows a cushion-merchant screen: a custom cushion view of grades and categories sits above a
 * paged goods list, and buttons open the team, earnings, share and rules screens. Data arrives in
 * a chain: onCreate asks the view model for grades, each grades emission is pushed to the cushion
 * view and triggers a categories load, and the goods-list LiveData then fills the adapter page by
 * page, keyed on the cushion view's mCurrentPage. Tapping a goods item builds a one-item order and
 * routes to confirm-order. An order result from the view model opens payment with request code
 * 100, and a successful return opens earnings. The observers are attached only when
 * loadingProvider is read.
 */
package com.welvavan.android.mine.cushion_merchant

import user2.UserSession
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.share.ApiClient
import app.base.LoadingViewModel
import app.cushion.spec.CushionMerchantGoodsAdapter
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.network.ApiResult
import app.util.ToastUtils
import app.util2.dpToPx
import app.util2.getStatusBarHeight
import app.util2.setEmptyView
import app.util2.toJsonRequestBody
import app.util2.setGone
import app.util2.setMargins
import app.util2.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.welvavan.android.mine.R
import com.welvavan.android.mine.cushion_merchant_team.CushionMerchantTeamActivity
import com.welvavan.android.mine.databinding.ActivityCushionMerchantBinding
import com.welvavan.android.mine.entity.CushionMerchantCushionGoods
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareCodeContent
import com.welvavan.android.user.entity.ShareNormalGoods
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.BaseApplication
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.pay.entity.PayType
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.GoodsType
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/mine/cushion_merchant_activity")
class CushionMerchantActivity : BaseActivity() {

    private val binding: ActivityCushionMerchantBinding by ViewBindingPropertyDelegate(this, ActivityCushionMerchantBinding::inflate)
    /**
     * Created on first access and scoped by VitaOwner.Single to this activity, so every observer
     * and loader below shares one instance.
     */
    private val viewModel by lazy {
        vita.with(VitaOwner.Single(this)).getViewModel<CushionMerchantViewModel>()
    }
    /**
     * One adapter serves the list, its load-more module and its empty view.
     */
    private val adapter = CushionMerchantGoodsAdapter()
    /**
     * Glide options rounding all four corners by 10dp (30px at 3x density), using the same
     * placeholder while loading and on error, and caching the original fetched data on disk.
     */
    private val requestOptions = RequestOptions().run {
        transform(
            RoundedCornersTransform(
                10.dpToPx().toInt(),
                0,
                RoundedCornersTransform.CornerType.ALL
            )
        ).placeholder(
            com.welvavan.common.R.drawable.default_placeholder_img
        ).error(
            com.welvavan.common.R.drawable.default_placeholder_img
        ).diskCacheStrategy(
            DiskCacheStrategy.DATA
        )
    }

    /**
     * Kept in a field so the popup's close-button handler can dismiss it later; each call to
     * showGuizhePopup replaces it.
     */
    private var popup: QuickPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects route parameters into this activity before any view setup.
        ARouter.getInstance().inject(this)

        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .statusBarColor(android.R.color.transparent)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // The status bar is drawn transparent, so the back button is pushed down by the status bar
        // height to stay below it, with a 15dp left inset.
        binding.ivBack.setMargins(
            top = resources.getStatusBarHeight(),
            left = 15f.dpToPx().toInt()
        )
        binding.ivTest.setMargins(
            top = resources.getStatusBarHeight()
        )

        // 所有按钮共用一个监听，500ms 内的重复点击忽略
        val clickListener = object : View.OnClickListener {
            // Shared by every button, so a tap on any one blocks taps on all the others for 500ms;
            // starting at 0 lets the first tap always pass.
            var lastClickTime: Long = 0L
            override fun onClick(v: View?) {
                // Example: a tap at t=1000 passes and sets lastClickTime to 1000; a tap at 1400
                // (diff 400) is ignored; a tap at 1600 (diff 600) passes.
                if ((System.currentTimeMillis() - lastClickTime) > 500) {
                    v?.let {
                        when (it.id) {
                            R.id.iv_back -> {
                                finish()
                            }

                            R.id.iv_guizhe -> {
                                showGuizhePopup()
                            }

                            R.id.ll_chs -> {
                                startActivity(Intent(mContext, CushionMerchantTeamActivity::class.java))
                            }

                            R.id.btn_cm_earning -> {
                                startActivity(Intent(mContext, MineCloudWarehouse2Activity::class.java))
                            }

                            R.id.btn_cm_share -> {
                                startActivity(Intent(mContext, CushionMerchantShareActivity::class.java))
                            }

                            R.id.ll_ctg -> {
                                ToastUtils.showInfo(mContext.getString(com.welvavan.universal.R.string.coming_soon))
                            }

                            R.id.iv_test -> {
                                // Outside debug builds this opens a store home page with fixed
                                // ids; debug builds only show a toast.
                                if (BaseApplication.isDebug) {
                                    ToastUtils.showInfo("正式环境使用")
                                } else {
                                    ARouter
                                        .getInstance()
                                        .build("/main/store_home_page_activity")
                                        .withString("storeId", "880412815679438848")
                                        .withString("sjBusinessId", "880401217300611073")
                                        .withString("sjBusinessMobile", "13000000000")
                                        .navigation()
                                }
                            }
                        }
                    }
                    // Updated only after a tap is handled, so ignored taps do not extend the 500ms
                    // window.
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }

        binding.run {
            arrayOf(
                ivBack,
                ivGuizhe,
                llChs,
                llCtg,
                btnCmEarning,
                btnCmShare,
                ivTest
            ).forEach {
                it?.setOnClickListener(clickListener)
            }
        }

        // Runs before the first load so the adapter and listeners exist when data starts arriving.
        initViews()
        viewModel.loadCushionGrades()
    }

    override val loadingProvider: LoadingViewModel
        @SuppressLint("SetTextI18n")
        get() {
            // Each grades emission, including one caused by a reload, requests categories again,
            // so categories always follow grades.
            viewModel.cushionGrades.observe(this) {
                binding.cushionView.setGradeList(it)
                viewModel.loadCushionCategories()
            }

            viewModel.cushionCategories.observe(this) {
                binding.cushionView.setCategoryList(it)
            }

            // Null emissions are skipped; request code 100 is matched again in onActivityResult.
            viewModel.orderResult.observe(this) {
                it?.let {
                    // 去支付
                    startActivityForResult(Intent(mContext, PayWayActivity::class.java).apply {
                        putExtra("type", PayType.Cushion_Merchant_Red.typeId)
                        putExtra("money", it.amount)
                        putExtra("orderNo", it.orderId)
                        putExtra("back", true)
                    }, 100)
                }
            }

            // Selecting the head ticket shows the placeholder image and hides the goods list;
            // clearing it does the opposite.
            viewModel.headSelectedTicket.observe(this) {
                binding.ivPlaceHolder.setVisible(it)
                binding.recyclerViewOnline.setGone(it)
            }

            // Page 1 replaces the list and later pages append to it, so mCurrentPage must already
            // name the page that produced this result.
            viewModel.goodsList.observe(this) {
                if (null != it) {
                    if (binding.cushionView.mCurrentPage == 1) {
                        adapter.setList(it.dataList)
                    } else {
                        adapter.addData(it.dataList)
                    }

                    // Example: if totalPage(10) returns 3, pages 1 and 2 leave load-more open and
                    // page 3 ends it.
                    if (binding.cushionView.mCurrentPage < it.totalPage(10)) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // A null result clears the list on page 1; a later page is rolled back and
                    // load-more is marked failed.
                    if (binding.cushionView.mCurrentPage == 1) {
                        adapter.setList(null)
                    } else {
                        // Stepping the page back makes mCurrentPage name the last page that
                        // actually loaded.
                        binding.cushionView.mCurrentPage--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }

            }

            return viewModel
        }

    private fun initViews() {
        binding.smartRefreshLayout.setOnRefreshListener {
            // The refresh indicator closes after 500ms whatever the load outcome; onReloadData
            // restarts the grades-then-categories chain.
            binding.smartRefreshLayout.finishRefresh(500)
            onReloadData()
        }

        // The list sits inside a NestedScrollView, so load-more is triggered here when scrollY
        // reaches exactly child height minus viewport height; e.g. content 3000 and viewport 1800
        // fire at scrollY 1200.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                Logger.d(tag, "滑动到底部了")
                // Only from Complete, so scrolling at the bottom while Loading, End or Fail starts
                // no second request.
                if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) {
                    adapter.loadMoreModule.loadMoreToLoading()
                }
            }
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // The cushion view fetches the next page; its result comes back through the goodsList
        // observer.
        adapter.loadMoreModule.setOnLoadMoreListener {
            Logger.d(tag, "加载更多")
            binding.cushionView.loadMore()
        }
        // A first page too short to fill the screen does not trigger load-more by itself.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setEmptyView(
            mContext,
            "暂无商品",
            com.welvavan.base.R.color.white)

        // Both the preempt button and the sku name lead to the confirm-order screen for that row.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_preempt || view.id == R.id.tv_sku_name) {
                val currentSku = adapter.getItem(position)
                // A sku with no names is skipped; the error toast appears only in debug builds, so
                // release users see nothing.
                if (currentSku.names.isEmpty()) {
                    if (BaseApplication.isDebug) {
                        ToastUtils.showError("商品规格有误")
                    }
                    return@setOnItemChildClickListener
                }

                navigateToConfirmOrder(currentSku)
            }
        }

        val mLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerViewOnline.layoutManager = mLayoutManager
        binding.recyclerViewOnline.adapter = adapter
        Glide.with(mContext).load(
            "https://cdn.example/images/app/home/home_china_free_buy_festival_ych.png"
        ).apply(requestOptions).into(
            binding.ivPlaceHolder
        )
    }

    /**
     * Wraps the item as one store with one goods of count 1 and routes to confirm-order, taking
     * padId and the category identification from the cushion view's current selection and sending
     * an empty padOrderId.
     */
    private fun navigateToConfirmOrder(item: CushionMerchantGoodsNew) {
        val goodsStoreList = ArrayList<ConfirmStore>()
        val goodsList = ArrayList<ConfirmGoods>()
        goodsList.add(
            ConfirmGoods(
                skuID = item.goodsSkuId,
                storeBusinessMobile = item.sjBusinessMobile,
                storeBusinessId = item.sjBusinessId,
                storeId = item.storeId,
                storeName = item.storeName,
                name = item.goodsName,
                goodsId = item.goodsId,
                goodsType = item.goodsType,
                skuName = item.name,
                img = item.resource,
                price = item.price,
                count = 1
            )
        )

        goodsStoreList.add(
            ConfirmStore(
                id = item.storeId,
                businessId = item.sjBusinessId,
                businessMobile = item.sjBusinessMobile,
                name = item.storeName,
                selectedGoods = goodsList
            )
        )

        ARouter
            .getInstance()
            .build("/mine/confirm_order_activity")
            .withParcelableArrayList("list", goodsStoreList)
            .withString("goodsTypeName", GoodsType.Cushion_Merchant_Goods_Rob.typeName)
            .withString("padId", binding.cushionView.getPadId())
            .withString("padOrderId", "")
            .withString("identification", binding.cushionView.getCategory().identification)
            .navigation()
    }

    /**
     * Reloading restarts from grades, since categories and goods follow from them.
     */
    override fun onReloadData() {
        viewModel.loadCushionGrades()
    }

    // 分享
    private fun shareGoods(goodsDetail: CushionMerchantCushionGoods?) {
        val user = UserSession.getInstance().user
        if (null != user && goodsDetail != null) {
            launch {
                //通过网络获取分享code
                val normalGoods = ShareNormalGoods(
                    goodsId = goodsDetail.sjGoodsId,
                    businessMobile = goodsDetail.sjBusinessMobile,
                    storeId = goodsDetail.storeId,
                    skuId = goodsDetail.skuId,
                    inviteCode = user.inviteCode ?: ""
                )
                // The url field carries the goods payload as a JSON string, and the whole request
                // is serialized to JSON again for the body.
                val shareBean = CreateShare(
                    type = ShareType.NORMAL_GOODS.type,
                    sjUserId = user.id,
                    url = GsonBuilder().create().toJson(normalGoods)
                )
                ApiClient
                    .getClient()
                    .service
                    .createShare(
                        GsonBuilder().create().toJson(
                            shareBean
                        ).toJsonRequestBody()
                    )
                    .let {
                        when (it) {
                            is ApiResult.Success -> {
                                PopupShare(mContext, WXShareData().apply {
                                    this.shareType = 1
                                    // The share text is the content template formatted with the
                                    // goods name, followed by the data returned by the server.
                                    this.content = String.format(
                                        ShareCodeContent.content,
                                        goodsDetail.name
                                    ) + it.body.data
                                }).apply {
                                    showPopupWindow()
                                    clickButton(0)
                                }
                            }

                            is ApiResult.ApiError -> {
                                // API errors go to the shared handler, while server, network and
                                // unknown failures only show a toast.
                                handlingApiExceptions(it.code, it.message)
                            }

                            is ApiResult.ServerError -> {
                                Toaster.show("网络异常")
                            }

                            is ApiResult.NetworkError -> {
                                Toaster.show(it.error.message)
                            }

                            is ApiResult.UnknownError -> {
                                Toaster.show(it.error.message)
                            }

                        }
                    }
            }
        }
    }

    private fun showGuizhePopup() {
        // Bottom-anchored rules popup that slides in from the bottom and out to it; the close
        // button reads the popup field, which is assigned the result of show().
        popup = QuickPopupBuilder.with(mContext)
            .contentView(R.layout.pop_unlock_super_power_guizhe)
            .config(
                QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow())
                    .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig().to(Direction.BOTTOM)).toDismiss())
                    .withClick(R.id.iv_close) {
                        popup?.dismiss()
                    }
            )
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After payment returns OK for request 100, the earnings button is clicked through the
        // shared listener, so the 500ms debounce can drop it if a button was tapped just before.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            binding.btnCmEarning.performClick()
        }
    }
}
