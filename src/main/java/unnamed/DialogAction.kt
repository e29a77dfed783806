package unnamed

/**
 * What the indicator selection (IndicatorViewModel) tells its dialog about a picked indicator
 * ([property], its catalogue entry): DismissEvent (a PRO indicator outside PRO mode: the pick is
 * refused), ClearEvent (the pick is taken) or ChangeEvent (the indicator in use was picked again).
 */
open class DialogAction(val property: ChartData)

/** The indicator selection's dialog actions under the name their collectors give them. */
typealias DismissAction = DialogAction

/** The picked indicator ([blueprint]) is now the one in use. */
class ClearEvent(blueprint: ChartData) : DialogAction(blueprint)

/** The indicator in use ([blueprint]) was picked again; [flag] is the caller's (whether to reset the dialog). */
class ChangeEvent(val flag: Boolean, blueprint: ChartData) : DialogAction(blueprint)

/** A request to make [blueprint] the indicator in use ([isInitial]: whether it is the first pick, null when not known). */
data class ProcessingAction(val blueprint: ChartData, val isInitial: Boolean?)

/** The indicator details shown (RobotIndicatorController): the indicator's key, and whether the catalogue lists it. */
data class IndicatorSelection(val identifier: String, val exists: Boolean)
