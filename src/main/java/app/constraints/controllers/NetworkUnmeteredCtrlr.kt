package app.constraints.controllers

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.NetworkType

/**
 * A [ConstraintController] for the [NetworkType.UNMETERED] network type, and from API 30 also
 * for [NetworkType.TEMPORARILY_UNMETERED].
 *
 * The method [isValueMatching] checks the [NetworkState].
 */
class NetworkUnmeteredCtrlr(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        val type = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED is matched only from API 30. Below that, such specs are never
        // picked up here.
        return (type == NetworkType.UNMETERED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && type == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isValueMatching(value: NetworkState): Boolean {
        // Unmet while disconnected or on a metered network.
        return !value.isConnected || value.isMetered
    }
}
