package unnamed

/**
 * Reports the intro screen, then resolves the tutorial-passed value and runs the tutorial callback.
 */
suspend fun reportIntro(useCase: ScreenNavigation) {
    // The report is sent before the tutorial value is resolved and the callback runs.
    useCase.reporter.report(ReportType.INTRO)
    useCase.tutorialPassedValueUseCase.resolve(IntroPayload(null))
    useCase.tutorialCallback.execute()
}
