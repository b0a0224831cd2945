/*
 * Selects WorkSpecs that require charging and passes the charging tracker's Boolean to the base
 * controller. There the negated value decides the outcome, where true means unmet.
 */
package app.constraints.controllers

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.BatteryChargingTracker

/**
 * A [ConstraintController] for the charging constraint, using the [BatteryChargingTracker].
 */
class ChargingCtrlr(tracker: BatteryChargingTracker) : ConstraintController<Boolean>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging()
    }

    /**
     * A false tracker value returns true here, which the base class reports as unmet.
     */
    override fun isValueMatching(value: Boolean): Boolean {
        return invert(value)
    }

    fun invert(value: Boolean): Boolean {
        return !value
    }
}
