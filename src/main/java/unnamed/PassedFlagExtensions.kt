package unnamed

/** Marks the onboarding step this boolean preference stands for as passed (stores true). */
suspend fun PreferenceUseCase<Boolean>.everyMonthCustomData() {
    save(true)
}
