/*
 * Forwards a spec's selection to SpecController.setSpecSelected, with no callback.
 */
package sku

import spec.SpecController

/**
 * 规格选择的便捷入口
 */
object SpecUtils {

    fun selectSpec(controller: SpecController, spec: BaseSpec, selected: Boolean) {
        controller.setSpecSelected(spec, selected)
    }
}
