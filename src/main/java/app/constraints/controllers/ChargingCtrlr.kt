package app.constraints.controllers

import androidx.work.impl.model.WorkSpec
import app.constraints.trackers.ChargingTracker

/**
 * A [ConstraintController] for the charging constraint, using the [ChargingTracker].
 */
class ChargingCtrlr(tracker: ChargingTracker) : ConstraintController<Boolean>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging
    }

    /**
     * A false tracker value leaves the charging constraint unmet; true meets it.
     */
    override fun isValueMatching(value: Boolean): Boolean {
        return invert(value)
    }

    fun invert(value: Boolean): Boolean {
        return !value
    }
}
