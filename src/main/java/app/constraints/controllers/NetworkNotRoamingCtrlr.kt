/*
 * Selects WorkSpecs that require a NOT_ROAMING network. It reports the constraint unmet to the
 * base controller unless the NetworkState is both connected and not roaming.
 */
package app.constraints.controllers

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.Logger
import androidx.work.NetworkType

/**
 * A [ConstraintController] for the [NetworkType.NOT_ROAMING] network type.
 *
 * The method [isValueMatching] checks the [NetworkState].
 */
class NetworkNotRoamingCtrlr(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun isValueMatching(value: NetworkState): Boolean {
        // Example: a connected but roaming network has isNotRoaming false, so this returns true
        // and the WorkSpecs go to onConstraintsUnmet.
        return !value.isConnected || !value.isNotRoaming
    }

    companion object {
        val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
