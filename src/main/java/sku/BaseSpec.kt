package sku

/**
 * One spec (e.g. "大份") inside a spec group, with its selection state.
 */
open class BaseSpec(
    open val specId: String,
    open val specInGroupId: String,
    var specSelect: Boolean,
    var specCanBeSelected: Boolean
)
