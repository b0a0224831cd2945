/*
 * Selects WorkSpecs that require a battery that is not low. Through the base controller, it
 * reports them unmet whenever the tracker's Boolean is false and met when it is true.
 */
package app.constraints.controllers

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * A [ConstraintController] for the battery-not-low constraint.
 */
class BatteryNotLowCtrlr(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    /**
     * The base class reads true as unmet, so a false tracker value leads to onConstraintsUnmet.
     */
    override fun isValueMatching(value: Boolean): Boolean {
        return invert(value)
    }

    fun invert(value: Boolean): Boolean {
        return !value
    }
}
