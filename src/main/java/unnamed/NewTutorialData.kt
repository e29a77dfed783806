package unnamed

/** The tutorial's slides in the new contract (the re-registration flow's experiment). */
data class NewTutorialData(
    val slides: List<Any?>,
)
