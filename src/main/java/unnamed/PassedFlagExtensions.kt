package unnamed

/** Marks the onboarding step this boolean preference stands for as passed (stores true). */
suspend fun Preference2<Boolean>.everyMonthCustomData() {
    save(true)
}
