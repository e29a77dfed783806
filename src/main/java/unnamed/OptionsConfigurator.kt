package unnamed

// Receiver block handed to withOptions.
object OptionsConfigurator: Function1<OptionsBuilder, Unit> {

    override fun invoke(builder: OptionsBuilder) {
        // Holds no state, so the single instance can be reused for every call.
        builder.configure()
    }
}
