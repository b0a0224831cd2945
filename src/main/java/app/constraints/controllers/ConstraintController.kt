package app.constraints.controllers

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.ConstraintListener as TrackerListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * Base class for all ConstraintControllers.
 *
 * @param <T> The type of the dependent constraint value.
 */
abstract class ConstraintController<T>(val mTracker: ConstraintTracker<T>) :
    TrackerListener<T> {

    /**
     * Stays null until the tracker first reports; notifyCallback treats null as unmet.
     */
    var currentValue: T? = null

    /**
     * The listener for receiving constraints updates.
     */
    var callback: ConstraintListener? = null
        set(mCallback) {
            // Assigning the same listener again does nothing; a new listener is told the current
            // state at once.
            if (field != mCallback) {
                field = mCallback
                notifyCallback(field, currentValue)
            }
        }

    val matchingWorkSpecs = mutableListOf<WorkSpec>()
    val matchingIds = mutableListOf<String>()

    /**
     * The value is stored before notifying so later checks see the same value the callback got.
     */
    override fun onConstraintChanged(newValue: T) {
        currentValue = newValue
        notifyCallback(callback, currentValue)
    }

    /**
     * Given the [WorkSpec], subclasses should return whether or not the WorkSpec requires this
     * constraint.
     *
     * @param workSpec The [WorkSpec]
     * @return `true` if the [WorkSpec] requires this constraint.
     */
    abstract fun matchesConstraint(workSpec: WorkSpec): Boolean

    /**
     * Given the current tracker value, subclasses should return whether or not the constraint
     * is left unmet by it.
     *
     * @param value the current tracker value.
     * @return `true` if the constraint is not met for this value.
     */
    abstract fun isValueMatching(value: T): Boolean

    /**
     * Returns `true` if the current value is matched by [isValueMatching] and the [WorkSpec] id
     * is among the matched ones.
     *
     * @param workSpecId the [WorkSpec] id
     * @return `true` if the current value is matched and the id is tracked.
     */
    fun isMatchingWorkSpec(workSpecId: String): Boolean {
        // True only once a value has arrived, that value leaves the constraint unmet, and the id
        // was matched by the last replaceWorkSpecs.
        return currentValue != null && isValueMatching(currentValue!!) && matchingIds.contains(
            workSpecId
        )
    }

    /**
     * Replaces the backing [WorkSpec] collection. Only constrained [WorkSpec]es will be
     * observed.
     */
    fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        // Both lists are emptied together so the ids stay in step with the specs.
        matchingWorkSpecs.apply {
            clear()
            matchingIds.clear()
        }

        workSpecs.forEach { workSpec ->
            if (matchesConstraint(workSpec)) {
                matchingWorkSpecs.add(workSpec)
            }
        }

        // Ids are rebuilt from the filtered specs, in the same order.
        matchingWorkSpecs.forEach { matchingIds.add(it.id) }

        // The tracker is listened to only while at least one spec needs this constraint.
        if (matchingWorkSpecs.isEmpty()) {
            mTracker.removeListener(this)
        } else {
            mTracker.addListener(this)
        }

        // Sends one update after replacing; nothing is sent when no spec matched.
        notifyCallback(callback, currentValue)
    }

    /**
     * Clears the matched [WorkSpec]es and stops listening to the tracker.
     */
    fun clearMatches() {
        // Does nothing when already empty, so the listener is removed only once.
        if (matchingWorkSpecs.isNotEmpty()) {
            matchingWorkSpecs.clear()
            matchingIds.clear()
            mTracker.removeListener(this)
        }
    }

    /**
     * Notify the [ConstraintListener]
     *
     * @param callback     callback object to notify.
     * @param value the current tracker value.
     */
    fun notifyCallback(callback: ConstraintListener?, value: T?) {
        // No call when nothing matched or no listener is set. A null value, e.g. before the first
        // tracker report, counts as unmet.
        if (matchingWorkSpecs.isNotEmpty() && callback != null) {
            if (value == null || isValueMatching(value)) {
                callback.onConstraintsUnmet(matchingWorkSpecs)
            } else {
                callback.onConstraintsMet(matchingWorkSpecs)
            }
        }
    }

    /**
     * A listener for receive constraints notifications.
     */
    interface ConstraintListener {
        /**
         * Called when the constraint for the [WorkSpec]s has been met.
         *
         * @param workSpecs the [WorkSpec]s whose constraint is met.
         */
        fun onConstraintsMet(workSpecs: List<WorkSpec>)

        /**
         * Called when the constraint for the [WorkSpec]s has not been met.
         *
         * @param workSpecs the [WorkSpec]s whose constraint is not met.
         */
        fun onConstraintsUnmet(workSpecs: List<WorkSpec>)
    }
}
