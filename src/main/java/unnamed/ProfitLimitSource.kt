package unnamed

/** The screen that asks the profit limit to be processed ([ProfitLimitUseCase.process]). */
enum class ProfitLimitSource {
    MAIN,
}
