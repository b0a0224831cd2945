/*
 * Shows a product's group-buying entries in a list that can be collapsed or expanded. setGroupData
 * keeps the full list in allItems and builds visibleItems from it. With no group number, or one
 * containing "look_detail_", visibleItems holds the first three entries. Otherwise it holds only
 * the entries whose groupNum matches, and the expand controls are hidden. btnShowAll switches the
 * adapter between the two lists. Taps on an entry's join button reach onItemClick through this
 * view, which the adapter uses as its child-click listener.
 */
package com.welvavan.android.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util2.hide
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.ViewDetailGroupBookingBinding
import com.welvavan.android.cart.entity.PinTuanItem
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ViewModelHost

/**
 * 商品详情页拼团小组件
 */
class GoodsGroupBooking @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs), ViewModelHost {

    /**
     * Inflated in init and attached to this layout, so it exists before any other member uses it.
     */
    var binding: ViewDetailGroupBookingBinding
    var adapter: GoodsGroupBookingAdapter = GoodsGroupBookingAdapter()
    var onItemClick: ((PinTuanItem) -> Unit)? = null
    /**
     * The adapter is given this list or allItems directly, so setGroupData clears and refills both
     * instead of replacing them.
     */
    val visibleItems: MutableList<PinTuanItem> = arrayListOf()
    /**
     * setGroupData never resets this, so new data is shown in whichever mode was last toggled.
     */
    var expanded: Boolean = false
    val allItems: MutableList<PinTuanItem> = arrayListOf()


    init {
        binding = ViewDetailGroupBookingBinding.inflate(LayoutInflater.from(context), this, true)
        // Must run after binding is assigned, because initViews reads the binding's views.
        initViews()
    }

    /**
     * Switches the list between allItems and visibleItems and rotates ivDown to 180 degrees while
     * expanded, back to 0 when collapsed.
     */
    private fun toggleExpanded(v: View?) {
        expanded = !expanded
        adapter.setList(if (expanded) allItems else visibleItems)
        binding.ivDown.animate().rotation(if (expanded) 180f else 0f).start()
    }

    /**
     * Reads the item from this view's own adapter, not from the parameter. Only btn_go_booking is
     * registered as a child-click view, so that is the only id that arrives here.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_go_booking -> {
                this.adapter.getItem(position)?.let {
                    onItemClick?.invoke(it)
                }
            }
        }
    }

    /**
     * groupNum 拼团账号，
     * look_detail_  查看全部
     */
    fun setGroupData(groupNum: String?, list: List<PinTuanItem>, onItemClick: ((PinTuanItem) -> Unit)?) {
        this.onItemClick = onItemClick
        allItems.clear()
        allItems.addAll(list)

        visibleItems.clear()
        // Example: groupNum null and a list of 5 entries. The count shows 5 and visibleItems holds
        // entries 0, 1 and 2. With only 2 entries, getOrNull skips index 2.
        if (groupNum.isNullOrEmpty() || groupNum.contains("look_detail_")) {
            // 显示全部拼团
            binding.tvCount.setContentText("${list.size}")
            for (i in 0..2) {
                list.getOrNull(i)?.let { visibleItems.add(it) }
            }
        } else {
            // 只显示朋友拼团
            binding.tvCount.setPrefixText("您的好友")
            // Shows the friend prompt around the count instead of the total number of groups.
            binding.tvCount.suffixText = "已发起拼团，赶紧加入吧~"
            binding.ivDown.hide()
            binding.btnShowAll.hide()
            allItems.forEach {
                // Keeps every entry whose groupNum equals the given number, so several entries can
                // match, or none.
                if (it.groupNum == groupNum) {
                    visibleItems.add(it)
                }
            }
        }
        // Uses the current expanded flag, so a view that is already expanded shows allItems even
        // in the friend branch.
        adapter.setList(if (expanded) allItems else visibleItems)
    }


    fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(this)
        binding.btnShowAll.setOnClickListener { toggleExpanded(it) }
    }


    /**
     * Each row shows up to three avatars and the entry's num.
     */
    inner class GoodsGroupBookingAdapter : BaseQuickAdapter<PinTuanItem, BaseViewHolder>(R.layout.item_goods_group_booking) {

        init {
            addChildClickViewIds(R.id.btn_go_booking)
        }

        override fun convert(holder: BaseViewHolder, item: PinTuanItem) {
            // Each avatar slot loads the user at its index, or clears its ImageView when the list
            // has fewer users. This stops a recycled row from keeping an avatar from an earlier
            // item.
            item.users.getOrNull(0)?.let {
                Glide.with(context)
                    .load(it.head)
                    .apply(GlideOptions.defaultHeadOptions)
                    .into(holder.getView<ImageView>(R.id.iv_head))
            } ?: Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_head))
            item.users.getOrNull(1)?.let {
                Glide.with(context)
                    .load(it.head)
                    .apply(GlideOptions.defaultHeadOptions)
                    .into(holder.getView<ImageView>(R.id.iv_head_1))
            } ?: Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_head_1))
            item.users.getOrNull(2)?.let {
                Glide.with(context)
                    .load(it.head)
                    .apply(GlideOptions.defaultHeadOptions)
                    .into(holder.getView<ImageView>(R.id.iv_head_2))
            } ?: Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_head_2))

            holder.setText(R.id.tv_name, item.num.toString())
        }
    }

}
