/*
 * Flips one spec's selection through the controller and refreshes the spec list afterwards.
 */
package com.welvavan.android.cart.activity

import com.welvavan.android.mine.cushion_merchant.entity.SingleSpec
import spec.SpecController
import adapter.SpecAdapter

/**
 * 规格切换的 Action
 * 切换规格的选中/未选中状态，完成后刷新适配器
 */
class SpecToggleAction(
    private val specController: SpecController,
    private val specAdapter: SpecAdapter
) : (SingleSpec) -> Unit {
    
    override fun invoke(spec: SingleSpec) {
        // The refresh is passed to setSpecSelected as the callback, which leaves the controller to
        // decide when the list redraws.
        specController.setSpecSelected(spec, !spec.specSelect, NotifyAdapterAction(specAdapter))
    }
}
