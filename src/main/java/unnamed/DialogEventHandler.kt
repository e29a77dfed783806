/*
 * Maps each incoming dialog action to a controller call. It dismisses on dismiss events, resets on
 * clear events and on change events whose flag is true, and ignores all other actions.
 */
package unnamed

class DialogEventHandler(val controller: DialogController) : EventCollector<DialogAction> {

    override suspend fun emit(action: DialogAction) {
        when (action) {
            is DismissEvent -> controller.dismiss(action.property)
            is ClearEvent -> {
                action.property.label
                    .also { label ->
                        // Only reported when the indicator is enabled; the tracking result is not used
                        if (controller.indicatorSettings.isEnabled()) {
                            // The label is sent uppercased, so a label "abc" is tracked as "ABC".
                            controller.analytics.track(AnalyticsEvent.INDICATOR, IndicatorProperty(label.uppercase()))
                        }
                    }
                // Runs whether or not the indicator is enabled, so clearing always resets.
                controller.reset()
            }
            is ChangeEvent -> if (action.flag) controller.reset()
            else -> {}
        }
    }
}
