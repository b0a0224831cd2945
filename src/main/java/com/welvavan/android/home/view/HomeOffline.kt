/*
 * A home-screen LinearLayout that shows a banner of store entries, a lottery strip and four
 * horizontal goods rows, and turns taps into ARouter navigation. Construction inflates the binding
 * and wires the adapters and click listeners. Attaching to a window subscribes to the
 * HomeViewModel banner list and asks it to load, and detaching destroys the banner. Callers push
 * row data through setData and lottery details through setLottery. Each tap checks UserSession
 * first: with a user it builds a route, and without one it sends a broadcast from the top
 * activity.
 */
package com.welvavan.android.home.view

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.AppManager
import app.util2.formatAmount
import app.util2.formatInteger
import app.util2.getLayoutInflater
import app.util2.setEmptyView
import com.welvavan.android.home.R
import com.welvavan.android.home.databinding.ViewHomeOfflineFeatureBinding
import com.welvavan.android.home.entity.HomeLotteryEntity
import com.welvavan.android.home.entity.LineData
import com.welvavan.android.home.entity.StoreSixTop
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import home.ad.navigateToAd
import home.viewmodel.HomeViewModel
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import ui.home.adapter.HorizontalScrollLineAdapter
import ui.home.adapter.StoreBannerAdapter
import user2.UserSession

class HomeOffline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, OnItemClickListener,
    OnBannerListener<StoreSixTop> {

    private var binding: ViewHomeOfflineFeatureBinding

    /**
     * Resolved lazily on first use, which is in observeData after attach, because a view-tree
     * ViewModelStoreOwner exists only once the view sits in an owned hierarchy; the !! throws if
     * there is none.
     */
    private val viewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(HomeViewModel::class.java)
    }

    /**
     * One adapter per row; their order matches the numbers 1 to 4 used by onGoodsClick and by the
     * section headers in onClick (cms, chs, gms, ghs).
     */
    private val superFreeAdapter: HorizontalScrollLineAdapter
    private val superDiscountAdapter: HorizontalScrollLineAdapter
    private val freeAdapter: HorizontalScrollLineAdapter
    private val discountAdapter: HorizontalScrollLineAdapter

    init {
        superFreeAdapter = HorizontalScrollLineAdapter()
        superDiscountAdapter = HorizontalScrollLineAdapter()
        freeAdapter = HorizontalScrollLineAdapter()
        discountAdapter = HorizontalScrollLineAdapter()
        // Inflating with attachToParent true adds the layout to this view, and it must run before
        // setupViews, which reads binding.
        binding = ViewHomeOfflineFeatureBinding.inflate(context.getLayoutInflater(), this, true)
        setupViews()

        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_home_offline_feature, this)
        }
    }

    private fun setupViews() {
        this.binding.lotteryLayout.setOnClickListener {
            val ctx: Context = AppManager.getInstance().topActivity
            if (UserSession.getInstance().user != null) {
                ARouter.getInstance().build("/consume/group_lottery_activity")
                    .navigation()
            } else {
                ctx.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
            }
        }
        // The banner starts with a StoreBannerAdapter holding null; real entries arrive later
        // through the observer in observeData.
        this.binding.ivOfflineRecommendRecyclerView.addBannerLifecycleObserver(findViewTreeLifecycleOwner())
            .setAdapter(StoreBannerAdapter(null))
            .setOnBannerListener(this)
        this.binding.ivOfflineRecommendRecyclerView.setIntercept(false)
        this.binding.llHomeOfflineCms.setOnClickListener(this)
        this.binding.llHomeOfflineChs.setOnClickListener(this)
        this.binding.llHomeOfflineGms.setOnClickListener(this)
        this.binding.llHomeOfflineGhs.setOnClickListener(this)

        // Tapping the empty view clicks the matching section header, so an empty row opens the
        // same listing screen as its header.
        superFreeAdapter.setEmptyView(context, "暂无商品") { binding.llHomeOfflineCms.performClick() }
        // The first argument tells onGoodsClick which adapter the position belongs to; rows below
        // pass 2, 3 and 4.
        superFreeAdapter.setOnItemClickListener { _, _, position -> onGoodsClick(1, position) }
        this.binding.recyclerViewCms.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.binding.recyclerViewCms.adapter = superFreeAdapter

        superDiscountAdapter.setEmptyView(context, "暂无商品") { binding.llHomeOfflineChs.performClick() }
        superDiscountAdapter.setOnItemClickListener { _, _, position -> onGoodsClick(2, position) }
        this.binding.recyclerViewChs.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.binding.recyclerViewChs.adapter = superDiscountAdapter

        freeAdapter.setEmptyView(context, "暂无商品") { binding.llHomeOfflineGms.performClick() }
        freeAdapter.setOnItemClickListener { _, _, position -> onGoodsClick(3, position) }
        this.binding.recyclerViewGms.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.binding.recyclerViewGms.adapter = freeAdapter

        discountAdapter.setEmptyView(context, "暂无商品") { binding.llHomeOfflineGhs.performClick() }
        discountAdapter.setOnItemClickListener { _, _, position -> onGoodsClick(4, position) }
        this.binding.recyclerViewGhs.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.binding.recyclerViewGhs.adapter = discountAdapter
    }

    private fun observeData() {
        findViewTreeLifecycleOwner()?.apply {
            // Every emitted list replaces the banner data and reapplies the click listener, a
            // CircleIndicator and its normal and selected colours.
            viewModel.storeSixTopSpecialListLive.observe(this) { list ->
                this@HomeOffline.binding.ivOfflineRecommendRecyclerView.setDatas(list)
                this@HomeOffline.binding.ivOfflineRecommendRecyclerView.setOnBannerListener(this@HomeOffline)
                    .setIndicator(CircleIndicator(context))
                    .setIndicatorNormalColorRes(com.welvavan.base.R.color.gmh_color_gray_ccc)
                    .setIndicatorSelectedColorRes(com.welvavan.base.R.color.text_red)
            }
            this@HomeOffline.binding.ivOfflineRecommendRecyclerView.addBannerLifecycleObserver(this)
        }
        // The load is requested after the observer is registered, so the result of this call
        // reaches the banner.
        viewModel.loadOfflineStoreTop()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Item clicks are handled by the listeners set on each adapter in setupViews.
    }

    /**
     * The else branch yields null, so a type outside 1 to 4 returns without navigating.
     */
    private fun onGoodsClick(adapterType: Int, position: Int) {
        val item = when (adapterType) {
            1 -> superFreeAdapter.getItem(position)
            2 -> superDiscountAdapter.getItem(position)
            3 -> freeAdapter.getItem(position)
            4 -> discountAdapter.getItem(position)
            else -> null
        } ?: return
        // With no top activity nothing happens, neither navigation nor the broadcast.
        AppManager.getInstance().topActivity?.let { ctx ->
            if (UserSession.getInstance().user != null) {
                // The goods detail route receives the item's id, sjBusinessMobile and storeId as
                // string extras.
                ARouter.getInstance().build("/cart/goods_detail_activity")
                    .withString("goodsId", item.id)
                    .withString("businessMobile", item.sjBusinessMobile)
                    .withString("storeId", item.storeId)
                    .navigation()
            } else {
                ctx.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        observeData()
    }

    override fun onClick(v: View?) {
        // Returns at once when there is no top activity, before the user check.
        val ctx = AppManager.getInstance().topActivity ?: return
        if (UserSession.getInstance().user != null) {
            var type = -1
            // Only the four section headers set a type; any other id leaves it at -1, and the
            // check below then skips navigation. For example, tapping ll_home_offline_gms opens
            // the offline route with type 3.
            when (v?.id) {
                R.id.ll_home_offline_cms -> {
                    type = 1
                }
                R.id.ll_home_offline_chs -> {
                    type = 2
                }
                R.id.ll_home_offline_gms -> {
                    type = 3
                }
                R.id.ll_home_offline_ghs -> {
                    type = 4
                }
            }
            if (type != -1) {
                ARouter.getInstance().build("/goods/offline_activity")
                    .withInt("type", type)
                    .navigation()
            }
        } else {
            ctx.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Releases the banner when the view leaves the window; attaching again runs observeData
        // again.
        binding.ivOfflineRecommendRecyclerView.destroy()
    }

    /**
     * A null argument keeps the rows as they are; otherwise each list is handed to its adapter
     * through setList.
     */
    fun setData(data: LineData?) {
        if (data == null) {
            return
        }
        superFreeAdapter.setList(data.superFreeBuyList)
        superDiscountAdapter.setList(data.superDiscountBuyList)
        freeAdapter.setList(data.freeBuyList)
        discountAdapter.setList(data.discountBuyList)
    }

    fun setLottery(lottery: HomeLotteryEntity) {
        // The strip is hidden entirely when no lottery exists, and its texts are cleared below.
        binding.lotteryLayout.visibility = if (lottery.exists) View.VISIBLE else View.GONE
        if (lottery.exists) {
            val activity = lottery.lotteryVO
            // When exists is true but lotteryVO is null, both texts keep whatever they showed
            // before.
            if (activity != null) {
                // formatAmount turns maxAmount into the string placed in the %s slot of the text
                // below.
                val maxNum = formatAmount(activity.maxAmount)
                binding.lotteryMax.text = String.format("万人团购好物送红包最高奖%s", maxNum)
                // Focus goes to lotteryMax each time new text is set; requestLotteryFocus lets
                // callers do the same later.
                binding.lotteryMax.requestFocus()
                // currentNum is formatted by formatInteger with the pattern "00000" before it is
                // placed in the text.
                binding.lotteryNumber.text = String.format("%s已团", activity.currentNum.formatInteger("00000"))
            }
        } else {
            binding.lotteryMax.text = ""
            binding.lotteryNumber.text = ""
        }
    }

    /**
     * A null entry is ignored; otherwise navigateToAd is run on the tapped StoreSixTop.
     */
    override fun OnBannerClick(data: StoreSixTop?, position: Int) {
        data?.run { navigateToAd() }
    }

    /**
     * Lets the host move focus back to the lottery text without access to the binding.
     */
    fun requestLotteryFocus() {
        binding.lotteryMax.requestFocus()
    }
}
