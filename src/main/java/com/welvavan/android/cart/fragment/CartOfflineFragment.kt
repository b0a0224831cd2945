/*
 * Shows the offline shopping cart as a list of store and product nodes, keeps a bottom bar with
 * total price, red envelope earnings and checkout count, and turns the current selection into an
 * order for the confirm screen. Data comes from CartViewModel LiveData (cart response, node list,
 * clear flag) into CartAdapter, which gets a CartFoot appended. Both the adapter callback and the
 * select-all handler end in refreshSummary. Selected product ids are kept as a JSON array string
 * in a Preference. fetchCart runs on resume and when the fragment is shown, but only while
 * parentVisible is true.
 */
package com.welvavan.android.cart.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.CartAdapter
import app.base.LoadingViewModel
import checkout.CartViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.FragmentCartOfflineBinding
import com.welvavan.android.cart.entity.CartFoot
import com.welvavan.android.cart.entity.CartProduct
import com.welvavan.android.cart.entity.CartResponse
import com.welvavan.android.cart.entity.CartStore
import com.welvavan.common.base.BaseFragment
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import compat.ColorHelper
import ui.listener.ItemStateListener
import app.log.Logger
import app.util2.dpToPx
import preference.Preference
import user2.UserSession
import app.util2.hide
import app.util2.setVisible
import java.math.BigDecimal
import java.util.Locale

/**
 * 线下购物车
 */
class CartOfflineFragment : BaseFragment(), ItemStateListener, View.OnClickListener {

    /**
     * Resolves to "CartOfflineFragment". It builds the preference key, is handed to the adapter
     * and is passed to loadCart, so all three use the same identification string.
     */
    private val SELECT_IDS_IDENTIFICATION = CartOfflineFragment::class.java.simpleName
    /**
     * Read from the arguments in onCreate; stays null when no argument was set.
     */
    private var param1: String? = null

    companion object {
        const val KEY_PARAM1 = "param1"
        const val VALUE_ONE = "1"
        const val VALUE_ZERO = "0"

        /**
         * Stores param1 in the arguments Bundle under KEY_PARAM1, so it survives fragment
         * recreation and is read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String) = CartOfflineFragment().apply { arguments = Bundle().apply { putString(KEY_PARAM1, param1) } }
    }

    override fun initData() {}

    private var _binding: FragmentCartOfflineBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window. For that reason setEditing
     * checks _binding before touching views.
     */
    private val binding: FragmentCartOfflineBinding
        get() = _binding!!
    /**
     * Latest value from cartResponseData. The delete action takes the cart id from here.
     */
    private var cartResponse: CartResponse? = null
    private val viewModel: CartViewModel by viewModels()
    /**
     * Defaults to true, so the fragment loads on its own until a parent reports it hidden.
     */
    private var parentVisible = true

    /**
     * Holds a JSON array of selected product ids and defaults to an empty array. Reads and writes
     * of idsStr go through this preference.
     */
    private val selectIdsPreference = Preference<String>("sp_key_cart_select_product_ids_$SELECT_IDS_IDENTIFICATION", "[]")
    var idsStr: String by selectIdsPreference

    /**
     * The adapter's callback recalculates the bottom bar. It uses binding, so it must only run
     * while the view exists.
     */
    private val adapter: CartAdapter = CartAdapter(SELECT_IDS_IDENTIFICATION) {
        refreshSummary()
    }

    override fun setParentVisible(parentVisible: Boolean) {
        this.parentVisible = parentVisible
    }

    /**
     * In editing mode the checkout bar is replaced by the delete button, and the reverse when
     * editing ends.
     */
    override fun setEditing(editing: Boolean) {
        if (_binding != null) {
            binding.rlJieSuan.setVisible(!editing)
            binding.btnDelete.setVisible(editing)
        }
    }

    override fun initView(view: View) {
        // Starts a reload and ends the pull animation after 500 ms, whether or not the load has
        // finished.
        binding.refreshLayout.setOnRefreshListener {
            fetchCart()
            binding.refreshLayout.finishRefresh(500)
        }
        binding.checkAll.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        adapter.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        // A long press on a product closes the list's open menu. Returning true marks the long
        // click as consumed.
        adapter.setOnItemLongClickListener { _, _, position: Int ->
            if (adapter.data[position] is CartProduct) {
                binding.recyclerView.closeMenu()
            }
            true
        }

        //空数据视图
        val rootView: View = LayoutInflater.from(mContext).inflate(R.layout.layout_cart_empty, null)
        // The empty view is inflated without a parent, so its layout params are set here: full
        // width, wrapped height and a top margin of 80dp converted to pixels.
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 80f.dpToPx().toInt(), 0, 0)
        rootView.layoutParams = params
        val tvRetry = rootView.findViewById<TextView>(R.id.tv_retry)
        tvRetry.setOnClickListener(this)
        adapter.setEmptyView(rootView)

    }

    override fun observeData(): LoadingViewModel? {
        // Only caches the response for later use by the delete action.
        viewModel.cartResponseData.observe(this, Observer { it ->
            cartResponse = it
        })

        // The node list is copied so CartFoot can be appended without changing the LiveData's
        // list. An empty list hides the bottom bar but leaves the adapter's contents as they were.
        viewModel.nodesData.observe(this, Observer { it ->
            binding.rlBottom.setVisible(it.isNotEmpty())
            if (it.isNotEmpty()) {
                val list: MutableList<BaseNode> = mutableListOf<BaseNode>().apply { addAll(it) }
                list.add(CartFoot())
                adapter.setList(list)
                refreshSummary()
            }
        })

        // A true flag hides the bottom bar and clears the adapter, so its empty view is shown.
        viewModel.clearData.observe(this, Observer { it ->
            if (it) {
                binding.rlBottom.hide()
                adapter.setList(null)
            }
        })

        return viewModel
    }

    override fun onClick(v: View?) {
        var res = UserSession.getInstance().user
        // Every action needs a logged-in user. Without one, a login broadcast is sent instead.
        if (res != null) {
            when (v?.id) {
                R.id.tv_retry -> {
                    ARouter.getInstance().build("/goods/offline_activity").navigation()
                }
                R.id.tv_all, R.id.check_all -> {
                    // Toggles the selection: when every store is selected, all are deselected;
                    // otherwise all are selected. index is incremented first, so index - 1 is the
                    // node's position. For [store, product, product, foot], positions 0, 1 and 2
                    // are notified with payload 110 for stores and 120 for products, and the
                    // footer is skipped.
                    val selected = !isAllStoreSelected()
                    var index = 0
                    for (node in adapter.data) {
                        index++
                        if (node is CartStore) {
                            node.selected = selected
                            adapter.notifyItemChanged(index - 1, 110)
                        }
                        if (node is CartProduct) {
                            node.selected = selected
                            adapter.notifyItemChanged(index - 1, 120)
                        }
                    }
                    refreshSummary()

                    if (selected) {//选中全部
                        // On select-all, stored ids are merged with the listed product ids without
                        // duplicates. For example, stored ["a"] with products a and b becomes
                        // ["a","b"]. Deselecting writes an empty array, which drops every stored
                        // id.
                        val idsStr = idsStr
                        var selectIdsList: MutableList<String?> = GsonBuilder().create().fromJson(idsStr, object : TypeToken<MutableList<String?>>() {}.type)
                        for (node in adapter.data) {
                            if (node is CartProduct) {
                                if (!selectIdsList.contains(node.id)) {
                                    selectIdsList.add(node.id)
                                }
                            }
                        }
                        this.idsStr = GsonBuilder().create().toJson(selectIdsList)
                    } else {//取消选中全部
                        this.idsStr = "[]"
                    }
                }
                R.id.btn_delete -> {
                    // Deletes the whole cart, and only when every store is selected. Nothing
                    // happens if the cached response or its cart id is null.
                    if (isAllStoreSelected()) {
                        cartResponse?.cart?.id?.let {
                            id ->
                            viewModel.deleteCart(id)
                        }
                    }
                }
                R.id.btn_commit -> {
                    //点击提交结算
                    idsStr = "[]"
                    // Built from the valid selected products, so a store with several selected products
                    // is added only once and a store with none is left out.
                    val storeNodes = mutableSetOf<CartStore>()
                    for (node in adapter.data) {
                        if (node is CartProduct && node.selected && !node.isLoseEfficacy) {
                            node.cartStore?.let {
                                storeNodes.add(it)
                            }
                        }
                    }
                    val stores = arrayListOf<ConfirmStore>()
                    for (storeNode in storeNodes) {
                        val goodsNumList = arrayListOf<ConfirmGoods>()
                        val _store = ConfirmStore(storeNode.id, storeNode.businessMobile, storeNode.businessId, storeNode.name, goodsNumList)
                        // Every child is cast to CartProduct, and only the selected valid ones go
                        // into the order.
                        storeNode.childNode?.forEach { productNode ->
                            val productNoded = productNode as CartProduct
                            if (productNoded.selected && !productNoded.isLoseEfficacy) {
                                // Each ConfirmGoods repeats its store's mobile, business id, id
                                // and name. A null product name or image becomes an empty string,
                                // and payPrice is converted to Double.
                                val goodsNum = ConfirmGoods(
                                        productNoded.ids.skuId,
                                        _store.businessMobile,
                                        _store.businessId,
                                        _store.id,
                                        _store.name,
                                        productNoded.name ?: "",
                                        productNoded.ids.goodsId,
                                        productNoded.goodsType,
                                        productNoded.skuName,
                                        productNoded.imgUrl ?: "",
                                        productNoded.payPrice.toDouble(),
                                        productNoded.number,
                                        productNoded.inventory,
                                        productNoded.goodsActionType)
                                goodsNumList.add(goodsNum)
                            }
                        }
                        stores.add(_store)
                    }
                    // Stores go to the confirm order route as a parcelable list under the key
                    // "list".
                    ARouter.getInstance().build("/cart/confirm_order_activity").withParcelableArrayList("list", stores).navigation()
                }
            }
        } else {
            requireActivity().sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
        }

    }

    /**
     * Recomputes the checkbox icon, totals and button state from the adapter's current nodes. It
     * is called after list updates, selection toggles and from the adapter callback.
     */
    fun refreshSummary() {
        val allSelected: Boolean = isAllStoreSelected()
        // The icon follows isAllStoreSelected, which can also remove a lone footer from the
        // adapter.
        binding.checkAll.setImageDrawable(
                if (allSelected) ColorHelper.getDrawable(mContext, com.welvavan.common.R.drawable.ic_checkbox_circle_red_select) else ColorHelper.getDrawable(
                        mContext,
                        com.welvavan.common.R.drawable.ic_checkbox_circle_red_unselect
                )
        )
        var totalNum = 0
        val nodes = adapter.data
        val productNodes = mutableListOf<CartProduct>()
        nodes.forEach { baseNode ->
            if (baseNode is CartProduct) {
                productNodes.add(baseNode)
            }
        }

        // With no products, the labels are reset but the enabled state of the commit and delete
        // buttons is left as it was.
        if (productNodes.isEmpty()) {
            binding.tvTotalPrice.text = "￥0.00"
            binding.tvRedEnvelop.text = ""
            binding.btnCommit.setText(com.welvavan.android.cart.R.string.cart_checkut)
            return
        }
        var totalPrice = BigDecimal.ZERO
        var totalProfit = BigDecimal.ZERO
        // Only selected, valid products count. totalNum counts product lines, not quantities. For
        // example, lines at 12.5 x 2 and 3 x 1 give ￥28.00 and a count of 2.
        for (productNode in productNodes) {
            if (productNode.selected) {
                if (!productNode.isLoseEfficacy) {  //不能点击结算，则不计算在内
                    // Building the BigDecimal from the number's string form keeps the printed
                    // decimal value exact, instead of using the binary double.
                    var price = BigDecimal(productNode.payPrice.toString()).multiply(BigDecimal.valueOf(productNode.number.toLong()))
                    totalPrice = totalPrice.add(price)
                    var profit = BigDecimal(productNode.redEnvelop.toString()).multiply(BigDecimal.valueOf(productNode.number.toLong()))
                    totalProfit = totalProfit.add(profit)
                    totalNum++
                }
            }
        }
        binding.btnCommit.setEnabled(totalNum > 0)
        binding.btnDelete.setEnabled(totalNum > 0)
        if (totalNum > 0) {
            binding.tvTotalPrice.text = String.format("￥%.2f", totalPrice)
            binding.tvRedEnvelop.text = String.format("赚:%.2f红包", totalProfit)
            binding.btnCommit.text = String.format(Locale.getDefault(), mContext.getResources().getString(com.welvavan.android.cart.R.string.cart_checkut_count), totalNum)
        } else {
            binding.tvTotalPrice.text = "￥0.00"
            binding.tvRedEnvelop.text = "赚:0.00红包"
            binding.btnCommit.setText(com.welvavan.android.cart.R.string.cart_checkut)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(KEY_PARAM1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCartOfflineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(getLogTag(), "onHiddenChanged-hidden=$hidden;mParentVisible=$parentVisible")
        // Reloads each time the fragment is shown, unless the parent is hidden.
        if (!hidden && (parentVisible)) {
            fetchCart()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d(getLogTag(), "onResume-onResume-onResume,mParentVisible=$parentVisible")
        // Reloads on each resume while the parent is visible, so returning from checkout shows
        // fresh data.
        if ((parentVisible)) {
            fetchCart()
        }
    }

    /**
     * 是否所有店铺都已选中，没有店铺时返回 false
     */
    fun isAllStoreSelected(): Boolean {

        val nodes = adapter.data
        val storeNodes = mutableListOf<CartStore>()
        nodes.forEach { baseNode ->
            if (baseNode is CartStore) {
                storeNodes.add(baseNode)
            }
        }

        // With no stores left, a single remaining item is removed (the appended CartFoot, given
        // how nodesData fills the list), so the empty view can appear. For example, [CartFoot]
        // becomes empty and false is returned.
        if (storeNodes.size == 0) {
            // 清 底部索引
            if (adapter.data.size == 1) {
                adapter.removeAt(0)
            }
            return false
        }

        var allSelected: Boolean = true
        // Stops at the first unselected store. One unselected store among many is enough to return
        // false.
        for (item in storeNodes) {
            if (!item.selected) {
                allSelected = false
                break
            }
        }

        return allSelected
    }

    fun fetchCart() {
        Logger.d(getLogTag(), "getData-getData-->>获取请求购物车数据")
        // Results arrive through the observers registered in observeData, not through a return
        // value.
        viewModel.loadCart(SELECT_IDS_IDENTIFICATION, "1", "0")
    }
}
