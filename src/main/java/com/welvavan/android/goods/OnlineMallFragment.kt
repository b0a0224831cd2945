/*
 * Runs an online mall screen with a collapsing header and banner, a category strip with a popup
 * chooser, and a two-column goods list that pages through a shared GoodsViewModel. All loads go
 * through one mutable GetGoods request. Refresh, category picks and load-more each change that
 * request and call loadOnlineGoods. The goods observer then reads the same pageNo to decide
 * whether results replace or extend the list. The view binding exists from onCreateView to
 * onDestroyView, and every access unwraps it with !!.
 */
package com.welvavan.android.goods

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.LoadingViewModel
import app.goods.GoodsViewModel
import app.util.SpaceItemDecoration
import app.util2.setEmptyView
import app.util2.getStatusBarHeight
import app.util2.dpToPx
import app.util2.setVisible
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.welvavan.android.goods.databinding.FragmentOnlineBinding
import com.welvavan.android.goods.entity.Category
import com.welvavan.android.goods.entity.GetGoods
import com.welvavan.android.goods.view.OnlineFixedCategory
import com.welvavan.android.goods.view.PopCategoryChoice
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import goods.adapter.OnlineMallGoodsAdapter
import goods.adapter2.CategoryClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import user2.UserSession
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * The fragment implements the load-more, item-click and view-click listeners itself, so it can
 * pass this to the adapter and to the header views.
 */
class OnlineMallFragment : BaseFragment(), OnLoadMoreListener, OnItemClickListener, View.OnClickListener {

    companion object {
        const val PARAM1_KEY = "param1"
        const val PARAM2_KEY = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnlineMallFragment().apply {
                // onCreate reads these two arguments back into param1 and param2.
                arguments = Bundle().apply {
                    putString(PARAM1_KEY, param1)
                    putString(PARAM2_KEY, param2)
                }
            }
    }

    private var param1 : String? = null
    private var param2 : String? = null

    private var binding : FragmentOnlineBinding? = null

    // Re-applies the status bar style whenever the fragment becomes visible
    private var delegateHidden by Delegates.observable(false) { _, _, newValue ->
        if (!newValue) {
            ImmersionBar.with(this, true).apply {
                statusBarDarkFont(true)
                navigationBarDarkIcon(true)
                navigationBarColor(com.welvavan.base.R.color.window_background_color)
            }.init()
        }
    }

    private val viewModel : GoodsViewModel by viewModels()

    /**
     * One request object is reused for every query and changed in place, so its pageNo and
     * category persist between loads.
     */
    private val goodsRequest  = GetGoods()

    private var goodsAdapter  = OnlineMallGoodsAdapter()

    /**
     * The popup is built on first use, since requireContext only succeeds once the fragment is
     * attached.
     */
    private val categoryPopup by lazy {PopCategoryChoice(requireContext())}

    /**
     * loadData leaves pageNo as it is, so callers that need page 1 set it before calling.
     */
    override fun loadData() {
        viewModel.loadCategories()
        viewModel.loadOnlineGoods(goodsRequest)
    }


    override fun initView(view: View) {
        // An observable delegate runs its callback on every assignment, even an unchanged one, so
        // this applies the status bar style on first layout when the fragment starts visible.
        delegateHidden = isHidden
        binding!!.refreshLayout.setOnRefreshListener{
            // Pull-to-refresh restarts at page 1 and also reloads categories through loadData.
            goodsRequest.pageNo = 1
            loadData()
            // This is called straight after starting the loads, not when their results arrive.
            binding!!.refreshLayout.finishRefresh(500)
        }
        // The return-to-top button is shown only while the app bar is fully collapsed
        binding!!.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {
                layout,verticalOffset ->
            val visible =  (abs(verticalOffset) - layout.totalScrollRange) == 0
            binding!!.ivReturnTop.setVisible(visible)
        })
        binding!!.ivReturnTop.setOnClickListener {
            // The header expands without animation before the list scrolls, which moves the offset
            // off the collapsed state and hides the button again.
            binding!!.appBarLayout.setExpanded(true, false)
            binding!!.recyclerView.smoothScrollToPosition(0)
        }
        // The top padding equals the status bar height, so the toolbar content sits below the
        // status bar.
        binding!!.toolbar.setPadding(0,resources.getStatusBarHeight(), 0, 0)
        binding!!.tvHotWord.setOnClickListener(this  )
        binding!!.ibNotification.setOnClickListener(this  )
        binding!!.banner.setOnClickListener(this  )

        binding!!.rlTopCategory.setListener(object : OnlineFixedCategory.OnCategoryListener {
            override fun onTopCategoryClick(view: View) {
                categoryPopup.showPopupWindow(view)
            }

            override fun onCategorySelected(item: Category, position: Int) {
                // Clearing first keeps the previous category's goods off screen while the new
                // first page loads. pageNo 1 makes the observer replace the list rather than
                // append to it.
                goodsAdapter.setList(null)
                goodsRequest.categoryId = item.id
                goodsRequest.categoryName = item.name
                goodsRequest.pageNo = 1
                // Only the strip path stores the tab position as actionType; the popup path below
                // keeps the previous value.
                goodsRequest.actionType = position
                viewModel.loadOnlineGoods(goodsRequest)
            }
        })

        categoryPopup.setListener(object : CategoryClickListener {
            override fun onItemClick(item: Category, position: Int) {
                goodsAdapter.setList(null)
                goodsRequest.pageNo = 1
                goodsRequest.categoryId = item.id
                goodsRequest.categoryName = item.name
                viewModel.loadOnlineGoods(goodsRequest)
                // A popup pick also moves the strip's selected tab, so both controls show the same
                // category.
                binding!!.rlTopCategory.setSelectTab(position)
            }
        })


        goodsAdapter.setEmptyView(mContext, "暂无商品")

        goodsAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            setOnLoadMoreListener(this@OnlineMallFragment)
            // With this set to false, load-more does not fire while the loaded items do not fill
            // the screen.
            isEnableLoadMoreIfNotFullPage = false
        }

        goodsAdapter.setOnItemClickListener(this)

        binding!!.recyclerView.adapter = goodsAdapter

        binding!!.recyclerView.addItemDecoration(SpaceItemDecoration(15.0f.dpToPx().toInt(),
            includeEdge = true,
            includeVerticalEdge =true
        ))

        binding!!.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun observeData(): LoadingViewModel {
        // A null category list clears the strip but leaves the popup holding its previous
        // categories.
        viewModel.getCategories().observe(this) { data ->
           if (data != null){
               binding!!.rlTopCategory.setCategoryData(data)
               categoryPopup.setCategories(data)
           }else {
               binding!!.rlTopCategory.setCategoryData(null)
           }
        }

        viewModel.getOnlineGoods().observe(this) { data ->
            if (goodsRequest.pageNo == 1) {
                // The first item of page 1 also supplies the banner image, which the banner click
                // relies on.
                goodsAdapter.setList(data!!.dataList)
                data.dataList.getOrNull(0)?.let {
                    Glide.with(mContext)
                        .load(it.img)
                        .thumbnail(0.1f)
                        .apply(GlideOptions.roundedErrorOptions)
                        .into(binding!!.banner)
                }
            } else {
                goodsAdapter.addData(data!!.dataList)
            }
            // The adapter keeps paging until pageNo reaches totalPage(10). If that returns 3,
            // pages 1 and 2 call loadMoreComplete and page 3 calls loadMoreEnd.
            if (goodsRequest.pageNo < data!!.totalPage(10)) {
                goodsAdapter.loadMoreModule.loadMoreComplete()
            } else {
                goodsAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        return viewModel
    }

    override fun onLoadMore() {
        // pageNo is incremented before the request, so the observer sees a value above 1 and
        // appends the results.
        goodsRequest.pageNo++
        viewModel.loadOnlineGoods(goodsRequest)
    }

    override fun onClick(v: View?) {
        // Clicks from views with any other id, or a null view, do nothing.
        when(v?.id){
            R.id.tv_hot_word ->{
                ARouter.getInstance().build("/home/search_activity").navigation()
            }R.id.ib_notification ->{
            ARouter.getInstance().build("/home/notification_activity").navigation()
        }  R.id.banner ->{
            // The banner image comes from the first entry of page 1, so this opens position 0;
            // ?.let skips navigation when getItemOrNull returns null.
            goodsAdapter.getItemOrNull(0)?.let {
                ARouter.getInstance().build("/cart/goods_detail_activity")
                    .withString("goodsId", it.id)
                    .withString("businessMobile", it.sjBusinessMobile)
                    .withString("storeId",it.storeId)
                    .navigation()
            }
        }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(PARAM1_KEY)
            param2 = it.getString(PARAM2_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding  = FragmentOnlineBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        delegateHidden = hidden
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
       // With no logged-in user, a broadcast is sent and navigation stops here.
       if ( UserSession.getInstance().user == null){
           requireActivity().sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
           return
       }
        // The position comes from the adapter callback, so it indexes the adapter's current data
        // list.
        val goods = goodsAdapter.getItem(position)
        ARouter.getInstance().build("/cart/goods_detail_activity").withString("goodsId", goods.id)
            .withString("businessMobile", goods.sjBusinessMobile)
            .withString("storeId",goods.storeId).navigation()
    }
}
