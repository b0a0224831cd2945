/*
 * Builds the panel in code: a gift list filled from giftGoods, a recharge row with no click action
 * here, and a send button. Tapping a gift stores it in selected, and send passes it to sendGift.
 * Any sendCountLive emission closes the panel.
 */
package com.welvavan.android.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.live.gift.GiftViewModel
import com.welvavan.android.live.R
import com.welvavan.android.live.entity.GiftGoods

/**
 * The gift panel: the gift list; tapping a gift selects it, "赠送" sends it to the anchor of the room.
 * goodsType is the gift tab last used; the callback gets the one in use when the panel closes.
 */
class GiftGoodsDialog(
    private val radioId: String,
    private val anchorUid: String,
    private val viewerId: String,
    private var goodsType: Int,
    private val onTypeChanged: (Int) -> Unit,
) : DialogFragment() {
    private val viewModel by viewModels<GiftViewModel>()
    private var selected: GiftGoods? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(list)
        root.addView(TextView(context).apply {
            id = R.id.tv_go_recharge
            text = "充值"
            setPadding(0, 16, 0, 16)
        })
        root.addView(TextView(context).apply {
            id = R.id.btn_send
            text = "赠送"
            setPadding(0, 16, 0, 16)
            setOnClickListener {
                // Nothing is sent until a gift has been tapped.
                selected?.let { viewModel.sendGift(radioId, anchorUid, it, viewerId) }
            }
        })
        // Each new gift list replaces all rows, but selected still holds the gift tapped earlier.
        viewModel.giftGoods.observe(viewLifecycleOwner) { gifts ->
            list.removeAllViews()
            gifts.forEach { gift ->
                list.addView(TextView(context).apply {
                    id = R.id.tv_gift_name
                    // Name and price are separated by two spaces, e.g. "Rose  10".
                    text = gift.name + "  " + gift.price
                    setPadding(0, 16, 0, 16)
                    setOnClickListener {
                        selected = gift
                        // Clears the selected flag on every row before marking this one, so at
                        // most one row shows as selected.
                        for (i in 0 until list.childCount) list.getChildAt(i).isSelected = false
                        isSelected = true
                    }
                })
            }
        }
        viewModel.sendCountLive.observe(viewLifecycleOwner) { dismiss() }
        viewModel.loadGiftList()
        return root
    }

    override fun onDestroyView() {
        // Reports goodsType before the view is torn down. This class never assigns it, so the
        // caller gets back the value it passed in.
        onTypeChanged(goodsType)
        super.onDestroyView()
    }
}
