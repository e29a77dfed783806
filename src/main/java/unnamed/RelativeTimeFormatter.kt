package unnamed

class RelativeTimeFormatter : BannerKt {
    // relativeTo is accepted but not stored
    constructor(relativeTo: RelativeReference) : super()

    /**
     * INSTANCE uses this no-argument form; both constructors behave identically.
     */
    constructor() : super()

    companion object {
        @JvmField
        val INSTANCE = RelativeTimeFormatter()
    }
}
