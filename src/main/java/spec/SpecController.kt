/*
 * Keeps the selection state of the given spec groups in step with the sku list. Every change of
 * selection ends in refreshSpecGroups, which rewrites specCanBeSelected on each spec. After that,
 * selectedSku looks for the sellable sku whose spec ids match the chosen ones. The spec objects
 * belong to the caller's groups and are changed in place.
 */
package spec

import sku.BaseSpec
import sku.BaseSpecGroup
import sku.SkuInfo

/**
 * 规格选择器：每组最多选中一个规格；一个规格可选，当且仅当存在一个可售的 SKU 同时含有它和其他组已选的规格。
 * 每组都选中时，按规格组合找到 SKU 并通知监听者。
 * [refreshNow] 为 true 时创建后立即计算各规格是否可选。
 */
class SpecController(
    private var specGroups: List<BaseSpecGroup>,
    private val skus: List<SkuInfo>,
    refreshNow: Boolean
) {

    /**
     * Only one listener is kept; a later call to setOnSkuSelectedListener replaces it.
     */
    private var skuListener: ((SkuInfo) -> Unit)? = null

    init {
        // Without this refresh, each spec keeps the specCanBeSelected it was built with until the
        // first selection.
        if (refreshNow) refreshSpecGroups(specGroups)
    }

    fun setOnSkuSelectedListener(listener: (SkuInfo) -> Unit) {
        skuListener = listener
    }

    /**
     * 选中 [sku] 的规格组合（其他规格取消选中），刷新可选状态，通知监听者，然后回调 [callback]。
     */
    fun selectSku(sku: SkuInfo, callback: ((SkuInfo) -> Unit)? = null) {
        // Specs whose id is in the combination are selected, and every other spec in every group
        // is cleared.
        val ids = sku.skuCombinationSpecIdArray()
        specGroups.forEach { group ->
            group.specList.forEach { it.specSelect = it.specId in ids }
        }
        refreshSpecGroups(specGroups)
        // The listener is told about the given sku directly, with no matching through selectedSku.
        skuListener?.invoke(sku)
        callback?.invoke(sku)
    }

    /**
     * 点击规格：已选中的取消，未选中的选中。
     */
    fun selectSpec(spec: BaseSpec) {
        // The toggle goes through setSpecSelected, so an unavailable spec still cannot be turned
        // on.
        setSpecSelected(spec, !spec.specSelect)
    }

    /**
     * 不可选的规格不能被选中。选中时同组其他规格取消选中；组合完整时通知所选 SKU。
     */
    fun setSpecSelected(spec: BaseSpec, selected: Boolean, callback: (() -> Unit)? = null) {
        // Clearing is always allowed, but a spec that the last refresh marked unavailable cannot
        // be chosen.
        if (selected && !spec.specCanBeSelected) return
        // The group is matched by id. A spec whose group is not found is still set, just without
        // clearing its neighbours.
        val group = specGroups.firstOrNull { it.specGroupId == spec.specInGroupId }
        group?.specList?.forEach { if (it !== spec && selected) it.specSelect = false }
        spec.specSelect = selected
        // Recomputed after every change, because availability in the other groups depends on this
        // group's choice.
        refreshSpecGroups(specGroups)
        // The listener hears only a complete combination; while any group is empty, selectedSku is
        // null and nothing is sent.
        selectedSku()?.let { skuListener?.invoke(it) }
        callback?.invoke()
    }

    /**
     * 重新计算每个规格是否可选。
     */
    fun refreshSpecGroups(groups: List<BaseSpecGroup>) {
        // Replaces the controller's groups, so later calls work on the list given here.
        specGroups = groups
        // For each group, others holds the first selected spec id of every other group; a group
        // with nothing selected adds no constraint.
        groups.forEach { group ->
            val others = groups.filter { it !== group }
                .mapNotNull { other -> other.specList.firstOrNull { it.specSelect }?.specId }
            group.specList.forEach { spec ->
                spec.specCanBeSelected = skus.any { sku ->
                    val ids = sku.skuCombinationSpecIdArray()
                    // For example, with others = [red] and sellable skus {red, L} and {blue, M}, L
                    // stays selectable in the size group but M does not, because its only sku
                    // lacks red.
                    !sku.skuCanNotBeSelected() && spec.specId in ids && others.all { it in ids }
                }
            }
        }
    }

    /**
     * 每组都有选中规格时，组合与之相同的 SKU；否则为 null。
     */
    fun selectedSku(): SkuInfo? {
        // One entry per group, null where the group has no selected spec.
        val selected = specGroups.map { group -> group.specList.firstOrNull { it.specSelect }?.specId }
        if (selected.any { it == null }) return null
        // Compared as sets, so order does not matter: a selection of [L, red] matches a sku whose
        // array is [red, L]. The first sellable match wins.
        return skus.firstOrNull { !it.skuCanNotBeSelected() && it.skuCombinationSpecIdArray().toSet() == selected.toSet() }
    }
}
