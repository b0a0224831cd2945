/*
 * Bottom popup for choosing one spec per group of a StoreGoods. Groups are built from
 * goods.specList, and a SpecController over them and goods.skuList tracks the choice. Each spec
 * tap goes through selectSpec, which updates the controller, recomputes which specs are selectable
 * and the price, and redraws the list. OK hands goods and the matched SKU to onSkuSelected only
 * when the choice is complete, otherwise it shows a prompt. The popup is not dismissed in either
 * case.
 */
package com.welvavan.android.food.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.food.adapter.SpecGroupAdapter
import com.hjq.toast.Toaster
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.SingleSpec
import com.welvavan.android.food.entity.Sku
import com.welvavan.android.food.entity.SpecGroup
import com.welvavan.android.food.entity.StoreGoods
import razerdp.basepopup.BasePopupWindow
import spec.SpecController

/**
 * 选规格：每组选一个规格，选全后对应的 SKU 加入购物车。
 */
class PopSelectSku(
    context: Context,
    private val goods: StoreGoods,
    private val onSkuSelected: (StoreGoods, Sku) -> Unit
) : BasePopupWindow(context) {

    private val adapter = SpecGroupAdapter()
    /**
     * A classification's list index, as a string, serves as its group id and as the group
     * reference of each of its specs. The second classification and its entries all get "1", which
     * ties every spec to its group.
     */
    private val groups: List<SpecGroup> = goods.specList.mapIndexed { index, classification ->
        SpecGroup(
            index.toString(), classification.name,
            classification.entries.map { SingleSpec(it.id, it.value, index.toString()) }
        )
    }
    private val specs = SpecController(groups, goods.skuList, false)

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(createPopupById(R.layout.pop_food_select_sku))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.tv_name).text = goods.goodsName
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        contentView.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        adapter.onSpecClickListener = { spec -> selectSpec(spec) }
        // Selectable state is computed before the groups are handed to the adapter, so the first
        // draw already reflects it.
        refreshSpecs()
        adapter.setList(groups)
        contentView.findViewById<View>(R.id.btn_ok).setOnClickListener {
            val sku = selectedSku()
            if (sku == null) {
                Toaster.show("请选择规格")
            } else {
                // The popup stays open after a SKU is chosen; closing it is left to the callback
                // or the close icon.
                onSkuSelected(goods, sku)
            }
        }
    }

    /**
     * A tap on the selected spec clears it; a tap on another spec of the group selects that one.
     */
    fun selectSpec(spec: SingleSpec) {
        specs.selectSpec(spec)
        refreshSpecs()
        // A full refresh is needed because one selection can change the selectable state of specs
        // in every group.
        adapter.notifyDataSetChanged()
    }

    /**
     * The SKU whose spec combination is exactly the selected specs, or null until every group has one.
     */
    fun selectedSku(): Sku? = specs.selectedSku() as Sku?

    /** Which specs can be chosen now (see [SpecController]), and the price of the choice. */
    @SuppressLint("SetTextI18n")
    private fun refreshSpecs() {
        specs.refreshSpecGroups(groups)
        // The safe calls skip the price update whenever no content view is set. Without a complete
        // choice the goods' base price is shown, for example goods.price 18.0 displays ￥18.00.
        contentView?.findViewById<TextView>(R.id.tv_price)?.text =
            "￥" + "%.2f".format(selectedSku()?.price ?: goods.price)
    }
}
