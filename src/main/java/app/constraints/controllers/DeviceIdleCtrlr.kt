/*
 * Selects WorkSpecs that require device idle. The base controller then reports them unmet while
 * the tracked Boolean is false and met once it turns true.
 */
package app.constraints.controllers

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * A [ConstraintController] for the device-idle constraint.
 */
class DeviceIdleCtrlr(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresDeviceIdle()
    }

    /**
     * The value is negated, so false gives true and the matching WorkSpecs go to
     * onConstraintsUnmet.
     */
    override fun isValueMatching(value: Boolean): Boolean {
        return invert(value)
    }

    fun invert(value: Boolean): Boolean {
        return !value
    }
}
