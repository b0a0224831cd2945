/*
 * Builds the home page's online recommendation section. It combines a store banner, four
 * horizontal goods lists with tappable headers, and a lottery strip. The constructor inflates the
 * layout and wires every listener and adapter. Banner data arrives from the shared HomeViewModel
 * once the view is attached. The four lists are filled only by setData, and the lottery strip only
 * by setLottery. Every navigation first checks for a logged-in user; without one it broadcasts the
 * login intent instead.
 */
package com.welvavan.android.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.AppManager
import app.util2.formatAmount
import app.util2.formatInteger
import app.util2.getLayoutInflater
import app.util2.setEmptyView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welvavan.android.home.R
import com.welvavan.android.home.databinding.ViewHomeOnlineRecoomendBinding
import com.welvavan.android.home.entity.HomeLotteryEntity
import com.welvavan.android.home.entity.LineData
import com.welvavan.android.home.entity.StoreSixTop
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import home.ad.navigateToAd
import home.viewmodel.HomeViewModel
import ui.home.adapter.HorizontalScrollLineAdapter
import ui.home.adapter.StoreBannerAdapter
import user2.UserSession

/**
 * 在线推荐
 */
class HomeOnlineRecommend @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, OnItemClickListener,
    OnBannerListener<StoreSixTop> {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout; every method reaches them through this binding.
     */
    private var binding: ViewHomeOnlineRecoomendBinding

    /**
     * Lazy because findViewTreeViewModelStoreOwner is only non-null once the view sits in an
     * attached hierarchy, and the !! throws otherwise. The first use is in loadData, called from
     * onAttachedToWindow. Using the tree's owner returns the same HomeViewModel instance as other
     * views under that owner.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(HomeViewModel::class.java)
    }
    /**
     * One adapter per list. Their order fixes the numbers 1 to 4 that openGoodsDetail and onClick
     * use for the categories.
     */
    private val superFreeAdapter = HorizontalScrollLineAdapter()
    private val superDiscountAdapter = HorizontalScrollLineAdapter()
    private val freeBuyAdapter = HorizontalScrollLineAdapter()
    private val discountBuyAdapter = HorizontalScrollLineAdapter()

    init {
        binding = ViewHomeOnlineRecoomendBinding.inflate(context.getLayoutInflater(), this, true)
        initViews()
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_home_online_recoomend, this)
        }
    }

    fun initViews() {
        // A logged-in user opens the group lottery route. Otherwise the login broadcast is sent
        // from the current top activity.
        binding.lotteryLayout.setOnClickListener {
            val context: Context = AppManager.getInstance().topActivity
            if (UserSession.getInstance()?.user != null) {
                ARouter.getInstance().build("/consume/group_lottery_activity").navigation()
            } else {
                context.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
            }
        }
        // Starts with an empty banner adapter; the items are supplied later by the observer
        // registered in loadData.
        binding.ivOnlineRecommendRecyclerView
            .addBannerLifecycleObserver(findViewTreeLifecycleOwner())
            .setAdapter(StoreBannerAdapter(null))
            .setOnBannerListener(this)
        binding.ivOnlineRecommendRecyclerView.setIntercept(false)

        //标题的点击事位
        binding.llOnlineTitleCms.setOnClickListener(this)//超级免费购
        binding.llOnlineTitleChs.setOnClickListener(this)//超级折扣购
        binding.llOnlineTitleGms.setOnClickListener(this)//免费购
        binding.llOnlineTitleGhs.setOnClickListener(this)//折扣购

        //超级免费购
        superFreeAdapter.setEmptyView(context, "暂无商品") {
            // Tapping the empty placeholder behaves like tapping this list's header, so it goes
            // through onClick and its login check.
            binding.llOnlineTitleCms.performClick()
        }
        superFreeAdapter.setOnItemClickListener { _, _, position ->
            openGoodsDetail(1, position)
        }
        // Each list gets its own horizontal LinearLayoutManager, because a RecyclerView cannot
        // share a layout manager with another.
        binding.recyclerViewCms.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewCms.adapter = superFreeAdapter

        //超级折扣购
        superDiscountAdapter.setEmptyView(context, "暂无商品") {
            binding.llOnlineTitleChs.performClick()
        }
        superDiscountAdapter.setOnItemClickListener { _, _, position ->
            openGoodsDetail(2, position)
        }
        binding.recyclerViewChs.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewChs.adapter = superDiscountAdapter

        //免费购
        freeBuyAdapter.setEmptyView(context, "暂无商品") {
            binding.llOnlineTitleGms.performClick()
        }
        freeBuyAdapter.setOnItemClickListener { _, _, position ->
            openGoodsDetail(3, position)
        }
        binding.recyclerViewGms.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewGms.adapter = freeBuyAdapter

        //折扣购
        discountBuyAdapter.setEmptyView(context, "暂无商品") {
            binding.llOnlineTitleGhs.performClick()
        }
        discountBuyAdapter.setOnItemClickListener { _, _, position ->
            openGoodsDetail(4, position)
        }
        binding.recyclerViewGhs.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewGhs.adapter = discountBuyAdapter
    }

    /**
     * Each emission of storeSixTopListLive replaces the banner items and sets the click listener
     * and circle indicator again. If no lifecycle owner is found, nothing is observed, but
     * loadOnlineStoreTop is still requested.
     */
    fun loadData() {
        findViewTreeLifecycleOwner()?.let {
            viewModel.storeSixTopListLive.observe(it) { list ->
                binding.ivOnlineRecommendRecyclerView.setDatas(list)
                binding.ivOnlineRecommendRecyclerView.setOnBannerListener(this@HomeOnlineRecommend)
                    .setIndicator(CircleIndicator(context))
                    .setIndicatorNormalColorRes(com.welvavan.base.R.color.gmh_color_gray_ccc)
                    .setIndicatorSelectedColorRes(com.welvavan.base.R.color.text_red)
            }
            binding.ivOnlineRecommendRecyclerView.addBannerLifecycleObserver(it)
        }
        viewModel.loadOnlineStoreTop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loading waits until attach because the lifecycle and ViewModel store owners are looked
        // up through the view tree.
        loadData()
    }

    /**
     * Does nothing when there is no top activity. Otherwise it either sends the login broadcast or
     * opens the online activity with the header's type.
     */
    override fun onClick(v: View?) {
        AppManager.getInstance().topActivity?.let {
            if (UserSession.getInstance()?.user != null) {
                // Header ids map to 1 to 4. Any other id gives -1, which skips navigation below;
                // for example, the ll_online_title_chs header yields type 2.
                val type = when (v?.id) {
                    R.id.ll_online_title_cms -> 1//超级免费购
                    R.id.ll_online_title_chs -> 2//超级折扣购
                    R.id.ll_online_title_gms -> 3//免费购
                    R.id.ll_online_title_ghs -> 4//折扣购
                    else -> -1
                }
                if (type != -1) {
                    ARouter.getInstance().build("/goods/online_activity")
                        .withInt("type", type)
                        .navigation()
                }
            } else {
                it.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the banner when the view leaves the window; onAttachedToWindow loads the data
        // again if the view is reattached.
        binding.ivOnlineRecommendRecyclerView.destroy()
    }

    /**
     * adapter:
     * 1 超级免费购
     * 2 超级折扣购
     * 3 免费购
     * 4 折扣购
     */
    fun openGoodsDetail(adapter: Int, position: Int) {
        // getItemOrNull returns null for a position outside the current list, so a stale position
        // after setData causes no navigation. For example, adapter 2 with position 0 resolves to
        // the first super discount item.
        val goods = when (adapter) {
            1 -> superFreeAdapter.getItemOrNull(position)
            2 -> superDiscountAdapter.getItemOrNull(position)
            3 -> freeBuyAdapter.getItemOrNull(position)
            4 -> discountBuyAdapter.getItemOrNull(position)
            else -> null
        }
        // The goods id, business mobile and store id are passed as strings to the goods detail
        // route. The same login check applies as for the headers.
        if (goods != null) {
            AppManager.getInstance().topActivity?.let {
                if (UserSession.getInstance()?.user != null) {
                    ARouter.getInstance().build("/cart/goods_detail_activity")
                        .withString("goodsId", goods.id)
                        .withString("businessMobile", goods.sjBusinessMobile)
                        .withString("storeId", goods.storeId)
                        .navigation()
                } else {
                    it.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
                }
            }
        }
    }

    fun setData(data: LineData?) {
        // A null LineData keeps the previous lists. Otherwise all four lists are replaced
        // wholesale, and an empty list shows its "暂无商品" placeholder.
        data ?: return
        superFreeAdapter.setList(data.superFreeBuyList)
        superDiscountAdapter.setList(data.superDiscountBuyList)
        freeBuyAdapter.setList(data.freeBuyList)
        discountBuyAdapter.setList(data.discountBuyList)
    }

    fun setLottery(lottery: HomeLotteryEntity) {
        // The strip's visibility follows exists. When exists is true but lotteryVO is null, both
        // texts keep whatever they showed before.
        binding.lotteryLayout.isVisible = lottery.exists
        if (lottery.exists) {
            lottery.lotteryVO?.let { lotteryVO ->
                val max = formatAmount(lotteryVO.maxAmount)
                binding.lotteryMax.text = String.format("万人团购好物送红包最高奖%s", max)
                // Focus on the amount text is requested 500 ms after it is set rather than
                // immediately; requestLotteryFocus makes the same request without delay.
                binding.lotteryMax.postDelayed({ binding.lotteryMax.requestFocus() }, 500L)
                val number = lotteryVO.currentNum.formatInteger("00000")
                // The formatted participant count is placed before the "已团" suffix.
                binding.lotteryNumber.text = String.format("%s已团", number)
            }
        } else {
            binding.lotteryMax.text = ""
            binding.lotteryNumber.text = ""
        }
    }

    fun requestLotteryFocus() {
        binding.lotteryMax.requestFocus()
    }

    /**
     * resumePlay and pausePlay start and stop the banner's automatic paging, leaving its data in
     * place.
     */
    fun resumePlay() {
        binding.ivOnlineRecommendRecyclerView.start()
    }

    fun pausePlay() {
        binding.ivOnlineRecommendRecyclerView.stop()
    }

    // 条目点击由各列表适配器各自的监听处理
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * A null banner item is ignored. Otherwise navigation is left to the item's navigateToAd
     * extension.
     */
    override fun OnBannerClick(data: StoreSixTop?, position: Int) {
        data ?: return
        data.navigateToAd()
    }
}
