/*
 * Bottom popup listing the cart held in storeData. A row's plus or minus button, or the clear
 * action, sends a request in a coroutine on scope. On success, changed stores the server's cart in
 * storeData.cartData, reports the goodsId and a code to onNumberChanged, and re-renders through
 * showCart, which closes the popup as soon as the cart is empty. The commit button dismisses first
 * and then calls onCommit. Dismissal cancels scope, so replies still pending never reach changed.
 */
package com.welvavan.android.food.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.network.handleResult
import app.util2.toJsonRequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.GsonBuilder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.CartData
import com.welvavan.android.food.entity.CartGoods
import com.welvavan.android.food.entity.PostAddCartEntity
import com.welvavan.android.food.entity.PostDeleteCartEntity
import com.welvavan.android.food.entity.StoreData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

/**
 * 购物车弹窗：列出已选商品，加减一件或清空，每次改动后把服务器返回的购物车写回 storeData，
 * 再以 (goodsId, 1 加一 / 0 减一 / -1 清空) 通知页面。
 */
class PopFoodCartList(
    context: Context,
    private val storeData: StoreData,
    private val onCommit: () -> Unit,
    private val onNumberChanged: (String, Int) -> Unit
) : BasePopupWindow(context) {

    /**
     * MainScope dispatches on the main thread, so changed can touch views and the callback
     * directly after each request returns.
     */
    private val scope = MainScope()
    private val api by lazy { ApiClient.getInstance().service }
    private val adapter = object : BaseQuickAdapter<CartGoods, BaseViewHolder>(R.layout.item_food_cart_goods) {
        init {
            // Registering both buttons as child click views is what routes their taps to the item
            // child click listener set in onViewCreated.
            addChildClickViewIds(R.id.btn_add, R.id.btn_less)
        }

        override fun convert(holder: BaseViewHolder, item: CartGoods) {
            holder.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_desc, item.memo ?: "")
                .setText(R.id.tv_price, "￥" + "%.2f".format(item.goodsPrice))
                .setText(R.id.tv_number, item.goodsNumber.toString())
        }
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(createPopupById(R.layout.pop_food_cart_list))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val goods = adapter.getItem(position)
            // Any registered child other than btn_add is treated as btn_less, so only these two
            // ids may be registered.
            if (view.id == R.id.btn_add) add(goods) else less(goods)
        }
        contentView.findViewById<View>(R.id.tv_clear).setOnClickListener { clear() }
        contentView.findViewById<View>(R.id.btn_commit).setOnClickListener {
            dismiss()
            onCommit()
        }
        // The first render runs once the views exist, and it dismisses immediately if the cart
        // starts out empty.
        showCart()
    }

    @SuppressLint("SetTextI18n")
    private fun showCart() {
        adapter.setList(storeData.cartData.goodsList)
        contentView.findViewById<TextView>(R.id.tv_total_price).text = "￥" + "%.2f".format(storeData.cartData.totalPrice)
        // Both a null and an empty goodsList close the popup, which covers the emptied cart
        // produced by clear.
        if (storeData.cartData.goodsList.isNullOrEmpty()) dismiss()
    }

    private fun add(goods: CartGoods) {
        val top = storeData.top
        // Built positionally from the tapped item, the current cart id, and storeData.top's
        // merchant fields and id. The argument order must match PostAddCartEntity's constructor.
        val post = PostAddCartEntity(
            goods.actionType, goods.goodsAttribute, goods.goodsId, goods.goodsName, 1, goods.goodsPrice.toString(),
            goods.goodsSkuId, storeData.cartData.id, goods.redEnvelope ?: "", goods.resource, "",
            top.sjBusinessId, top.sjBusinessMobile, top.id
        )
        scope.launch {
            // When handleResult yields null, neither storeData nor the screen changes. Otherwise
            // the returned cart replaces the local one, and the +1 code is reported for this
            // goodsId.
            api.addCart(GsonBuilder().create().toJson(post).toJsonRequestBody()).handleResult()?.let {
                changed(it.data, goods.goodsId, 1)
            }
        }
    }

    private fun less(goods: CartGoods) {
        val top = storeData.top
        // Removal sends only the item identity, its price, the cart id and the store top record's
        // fields. No quantity is passed.
        val post = PostDeleteCartEntity(
            goods.goodsId, goods.goodsPrice.toString(), goods.goodsSkuId, storeData.cartData.id,
            top.sjBusinessId, top.sjBusinessMobile, top.id
        )
        scope.launch {
            api.deleteCart(GsonBuilder().create().toJson(post).toJsonRequestBody()).handleResult()?.let {
                // Code 0 tells the page that one unit of this goods was removed.
                changed(it.data, goods.goodsId, 0)
            }
        }
    }

    private fun clear() {
        // The cart id is captured before launching, so the emptied cart built on success keeps the
        // same id.
        val cartId = storeData.cartData.id
        scope.launch {
            api.clearShoppingCart(cartId).handleResult()?.let {
                // The clear response body is not used. A fresh CartData carrying only the id, with
                // an empty list and zero totals, stands for the emptied cart, and an empty goodsId
                // with -1 signals that everything was removed.
                changed(CartData(cartId), "", -1)
            }
        }
    }

    private fun changed(cartData: CartData, goodsId: String, num: Int) {
        // The order matters. storeData is updated before the callback, so the page reads the new
        // cart. Re-rendering comes last, because it may dismiss the popup.
        storeData.cartData = cartData
        onNumberChanged(goodsId, num)
        showCart()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops requests still in flight from updating storeData or views after
        // the popup is gone.
        scope.cancel()
    }
}
