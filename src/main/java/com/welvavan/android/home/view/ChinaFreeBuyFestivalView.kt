/*
 * Shows a horizontally scrolling, snap-aligned list of festival cards with a matching tab strip,
 * fed by the home view model. On attach, the view observes the view model's festival list and asks
 * it to load. Each emitted list rebuilds both the tabs and the adapter, so tab index and list
 * position always refer to the same festival. Selecting a tab scrolls the list, and snapping the
 * list selects the matching tab. Clicks check the user session first: a logged-out user gets a
 * broadcast instead of navigation or video playback.
 */
package com.welvavan.android.home.view

import com.chad.library.adapter.base.BaseQuickAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util.SnapScrollListener
import app.util2.dpToPx
import app.util2.getLayoutInflater
import app.util2.hide
import app.util2.setGone
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.databinding.ViewChinaFreeBuyFestivalBinding
import com.welvavan.android.home.entity.ChinaFreeBuyFestival
import com.welvavan.common.ui.video.VideoPreviewActivity
import com.google.android.material.tabs.TabLayout
import home.viewmodel.HomeViewModel
import user2.UserSession

class ChinaFreeBuyFestivalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), OnItemClickListener, OnItemChildClickListener {
    private val viewModel by lazy {
        // The view model store owner is looked up from the view tree, so the first access must
        // happen while attached; a detached view makes the !! throw.
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(HomeViewModel::class.java)
    }
    private var isTabSelected: Boolean = false
    private var isSmoothScrolling: Boolean = false

    private lateinit var binding: ViewChinaFreeBuyFestivalBinding
    private val festivalAdapter = ChinaFreeBuyFestivalAdapter()

    init {
        // Inflating with attachToParent true makes this ConstraintLayout the parent of the bound
        // layout.
        binding = ViewChinaFreeBuyFestivalBinding.inflate(context.getLayoutInflater(), this, true)
        initViews()

        if (isInEditMode) {
            context.getLayoutInflater().inflate(R.layout.view_china_free_buy_festival, this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // A tab's position is used directly as the adapter position, relying on tabs being
            // built one per list item in order.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                isTabSelected = true
                isSmoothScrolling = false
                if (isTabSelected) {
                    val position = tab?.position ?: 0
                    binding.recyclerView.smoothScrollToPosition(position)
                }
            }
        })
        val snapHelper = LinearSnapHelper()
        festivalAdapter.setOnItemClickListener(this)
        festivalAdapter.setOnItemChildClickListener(this)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, RecyclerView.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = festivalAdapter
        // The listener reports the snapped item's position back as a tab selection, closing the
        // loop with onTabSelected above.
        binding.recyclerView.addOnScrollListener(SnapScrollListener(snapHelper, 0, true) { position ->
            selectTab(position)
        })
    }

    private fun selectTab(position: Int) {
        // getTabAt returns null for an out-of-range position, so a snap past the last tab does
        // nothing.
        binding.tabLayout.getTabAt(position)?.select()
    }

    fun observeViewModel() {
        val owner = findViewTreeLifecycleOwner()
        if (owner != null) {
            viewModel.chinaFreeBuyListLive.observe(owner) { list ->
                setGone(list.isEmpty())

                // Clearing first keeps repeated emissions from stacking duplicate tabs.
                binding.tabLayout.removeAllTabs()
                // Passing true only for index 0 selects the first tab, which also fires
                // onTabSelected and scrolls the list to position 0.
                list.forEachIndexed { index, festival ->
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(festival.title), index == 0)
                }
                festivalAdapter.setList(list)
            }
        }

        // The load request runs even when no lifecycle owner was found, in which case nothing
        // observes the result here.
        viewModel.loadChinaFreeBuy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach, so each reattachment registers another observer and requests
        // another load.
        observeViewModel()
    }

    fun fetchFestivals() {
        binding.titleView.hide()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only iv_play_video is registered as a child click id, so it is the one branch. A missing
        // videoUrl is passed as an empty string, and getItemOrNull skips stale positions.
        if (UserSession.getInstance().user != null) {
            when (view.id) {
                R.id.iv_play_video -> {
                    festivalAdapter.getItemOrNull(position)?.let {
                        VideoPreviewActivity.start(context, it.videoUrl ?: "", "")
                    }
                }
            }
        } else {
            view.context.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (UserSession.getInstance().user != null) {
            // Every card leads to the same route; the clicked position is not used.
            ARouter.getInstance().build("/ticket/ticket_home_activity").navigation()
        } else {
            view.context.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
        }
    }

    class ChinaFreeBuyFestivalAdapter :
        BaseQuickAdapter<ChinaFreeBuyFestival, BaseViewHolder>(R.layout.item_china_free_buy_festival) {
        private val requestOptions: RequestOptions

        init {
            addChildClickViewIds(R.id.iv_play_video)
            val placeholderId = com.welvavan.common.R.drawable.default_placeholder_img
            // Built once per adapter and reused for every bind: 10dp rounded corners on all sides,
            // and the same placeholder for loading and for errors. DATA caches the fetched source
            // on disk.
            requestOptions = RequestOptions()
                .transform(RoundedCornersTransform(10.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.ALL))
                .placeholder(placeholderId)
                .error(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        }

        override fun convert(holder: BaseViewHolder, item: ChinaFreeBuyFestival) {
            Glide.with(context)
                .load(item.imgPic)
                .apply(requestOptions)
                .into(holder.getView<ImageView>(R.id.iv_head))
            // The play icon is shown only when the festival has a non-empty video URL.
            holder.setVisible(R.id.iv_play_video, !item.videoUrl.isNullOrEmpty())
                .setText(R.id.tv_status, item.statusName)
        }
    }
}
