package unnamed

/** The tutorial slides' Lottie animations (raw resources), one per tour page: ProvidersFactory 2. */
object AnimationIds {
    @JvmField val ae_anim_money: Int = R.raw.ae_anim_money
    @JvmField val ae_anim_radar: Int = R.raw.ae_anim_radar
    @JvmField val ae_anim_box: Int = R.raw.ae_anim_box
    @JvmField val ae_anim_support: Int = R.raw.ae_anim_support
}
