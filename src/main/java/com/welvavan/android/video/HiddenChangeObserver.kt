/*
 * Property delegate that restyles the system bars through ImmersionBar for the given fragment
 * whenever the Boolean is assigned false; assigning true changes nothing.
 */
package com.welvavan.android.video

import com.welvavan.base.R
import com.gyf.immersionbar.ImmersionBar
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class HiddenChangeObserver(
    initialValue: Boolean,
    private val fragment: VideoViewPageFragment
) :
    ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Runs even when the value is unchanged, so reassigning false reapplies the styling.
        if (!newValue) {
            ImmersionBar.with(fragment, true)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.window_background_color)
                .init()
        }
    }
}
