/*
 * Selects WorkSpecs whose required network type is CONNECTED and judges each NetworkState for the
 * base controller. A true result from isValueMatching means the constraint is unmet.
 */
package app.constraints.controllers

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.NetworkType

/**
 * A [ConstraintController] for the [NetworkType.CONNECTED] network type.
 *
 * The method [isValueMatching] checks the [NetworkState].
 */
class NetworkConnectedCtrlr(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun matchesConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    override fun isValueMatching(value: NetworkState): Boolean {
        // From API 26, a connected network that is not validated still counts as unmet. Older
        // versions look only at isConnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            !value.isConnected || !value.isValidated
        } else !value.isConnected

    }
}
