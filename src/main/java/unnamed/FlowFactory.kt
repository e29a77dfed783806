package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Builds the mutable state flows view models keep their state in. */
object FlowFactory {
    @JvmStatic fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> createFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> createStateFlow(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)
    @JvmStatic fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> mutableFlowOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> stateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> wrapNullable(value: T?): MutableStateFlow<T?> = MutableStateFlow(value)
}

/** The mutable state flow FlowFactory builds, under the name its holders give it. */
typealias MutableValueFlow<T> = MutableStateFlow<T>

/** The state-flow factory under the name the robot's trading panel (RobotTradingPanelViewModel) creates its state with. */
typealias StateHolders = FlowFactory

/** The trading history's view model builds its state flows under this name. */
typealias StateFlows = FlowFactory
