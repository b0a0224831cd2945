/*
 * Selects WorkSpecs that require a METERED network and decides from each NetworkState whether that
 * constraint is unmet. Before API 26 it uses a weaker, connected-only check.
 */
package app.constraints.controllers

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.Logger
import androidx.work.NetworkType

/**
 * A [ConstraintController] for the [NetworkType.METERED] network type.
 *
 * The method [isValueMatching] checks the [NetworkState].
 */
class NetworkMeteredCtrlr(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isValueMatching(value: NetworkState): Boolean {
        // Below API 26, each call logs a warning and returns only !isConnected. From API 26 it is
        // unmet unless the network is both connected and metered; for example, a connected
        // unmetered network returns true, which means unmet.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before API 26 only the connected state is checked.
            Logger.get().warning(
                TAG, "Metered network constraint is not supported before API 26," +
                        " only checking for connected state."
            )
            !value.isConnected
        } else !(value.isConnected && value.isMetered)

    }

    companion object {
        /**
         * Tag that the logger uses for the warning shown before API 26.
         */
        val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
