/*
 * Marks as selected the specs that make up a given SKU. Each of the SKU's spec ids is matched
 * against every spec in every group.
 */
package com.welvavan.android.cart.activity

import com.welvavan.android.mine.cushion_merchant.entity.SpecGroup
import spec.SpecController
import sku.SkuInfo
import sku.SpecUtils

/**
 * SKU 规格选择器
 * 用于根据选中的 SKU 更新规格选择状态
 * 迭代 SKU 的规格 ID 数组，将匹配且可选的规格设为选中状态
 */
class SkuSpecSelector(
    private val specGroups: List<SpecGroup>,
    private val specController: SpecController
) : (SkuInfo) -> Unit {
    
    override fun invoke(sku: SkuInfo) {
        sku.skuCombinationSpecIdArray().forEach { specId ->
            specGroups.forEach {
                it.specList.forEach { spec ->
                    if (spec.specId == specId && spec.specCanBeSelected) {
                        // Specs that match but cannot be selected are left untouched. A spec id
                        // shared by several groups selects each match.
                        SpecUtils.selectSpec(specController, spec, true)
                    }
                }
            }
        }
    }
}
