package sku

/**
 * A group of specs of which one can be selected.
 */
open class BaseSpecGroup(
    open val specGroupId: String,
    open val specList: List<BaseSpec>
)
