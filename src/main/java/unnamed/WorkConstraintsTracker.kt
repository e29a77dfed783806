package unnamed

/**
 * Tracks the constraints of work.
 *
 * @param trackers The [ConstraintTrackers] the constraint controllers are built on.
 * @param callback [WorkConstraintsCallback] that is invoked with the work specs whose constraints are met.
 */
class WorkConstraintsTracker(trackers: ConstraintTrackers, private val callback: WorkConstraintsCallback?) {
    private val constraintControllers: Array<ConstraintController<*>>

    /**
     * Guards the controllers. JVM monitors are reentrant, so reportConstrained can call
     * canSchedule while already holding this lock.
     */
    private val lock = Any()

    init {
        // The number passed with a tracker selects which constraint the controller checks.
        constraintControllers = arrayOf(
            TrackerConstraintController(trackers.batteryChargingTracker, 0),
            TrackerConstraintController(trackers.networkTracker),
            TrackerConstraintController(trackers.storageNotLowTracker, 4),
            TrackerConstraintController(trackers.batteryNotLowTracker, 2),
            TrackerConstraintController(trackers.batteryNotLowTracker, 3),
            BatteryNotLowConstraintController(trackers.batteryNotLowTracker),
            NetworkMeteredConstraintController(trackers.batteryNotLowTracker)
        )
    }

    /**
     * Passes only the specs that no controller blocks, which may be an empty list. With a null
     * callback, this only logs.
     */
    fun reportConstrained(workSpecs: ArrayList<WorkSpec2>) {
        synchronized(lock) {
            val constrainedSpecs = workSpecs.filter { canSchedule(it.workSpecsId) }

            constrainedSpecs.forEach { workSpec ->
                Logger.getInstance().debug(LogTags.TAG, "Constraints met for $workSpec")
            }

            callback?.onAllConstrained(constrainedSpecs)
        }
    }

    /**
     * Replaces the set of WorkSpecs that need to be tracked.
     *
     * @param workSpecs A list of [WorkSpec2]s that are to be tracked.
     */
    fun replaceAll(workSpecs: Iterable<WorkSpec2>) {
        synchronized(lock) {
            // Detach listeners first so that no controller notifies this tracker while its tracked
            // specs are being replaced.
            for (controller in constraintControllers) {
                if (controller.listener != null) {
                    controller.listener = null
                    controller.updateListener(null, controller.currentValue)
                }
            }
            for (controller in constraintControllers) {
                controller.replace(workSpecs)
            }
            // Re-attach the listeners afterwards, passing each controller's current value to this
            // tracker.
            for (controller in constraintControllers) {
                if (controller.listener != this) {
                    controller.listener = this
                    controller.updateListener(this, controller.currentValue)
                }
            }
        }
    }

    /**
     * Resets this tracker, unregistering any relevant listeners.
     */
    fun reset() {
        synchronized(lock) {
            for (controller in constraintControllers) {
                // Only controllers that still hold specs unregister from their tracker.
                if (controller.constrainedWorkSpecs.isNotEmpty()) {
                    controller.constrainedWorkSpecs.clear()

                    controller.tracker.removeListener(
                        controller
                    )
                }
            }
        }
    }

    /**
     * @param workSpecId A workSpecId for a [WorkSpec2].
     * @return `true` if no controller constrains it, `false` otherwise.
     */
    fun canSchedule(workSpecId: String): Boolean {
        synchronized(lock) {
            // A spec is blocked only when a controller has a current value, judges it constrained,
            // and tracks this id. A null current value never blocks.
            val controller = constraintControllers.firstOrNull { constraintController ->
                constraintController.currentValue?.let {
                    constraintController.isConstrained(
                        it
                    )
                } == true && constraintController.workSpecsIds.contains(workSpecId)
            }

            if (controller != null) {
                Logger.getInstance().debug(
                    LogTags.TAG,
                    "Work $workSpecId constrained by ${controller.javaClass.simpleName}"
                )
            }

            return controller == null
        }
    }

}
