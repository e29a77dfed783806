package unnamed

/**
 * Shows the chat unless the user is in the control group
 */
suspend fun FormStateCollector(viewModel: SupportChatViewModel, ) {
    val experiments = viewModel.experimentsProviderApi.getExperimentGroup()
    // Visibility is only ever set to true here; the control group keeps the current value.
    if (experiments != ExperimentGroup.CONTROL_GROUP) {
        viewModel.chatVisibilityFlow.value = true
    }
}
