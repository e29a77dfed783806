/*
 * Configures an OptionsBuilder with ClassifierNameRenderer as observer and ONLY_NON_SYNTHESIZED as
 * listener.
 */
package unnamed


object OptionsConfigurator3 : LambdaBase(1), Function1<OptionsBuilder, Unit> {

    override fun invoke(optionsBuilder: OptionsBuilder) {
        optionsBuilder.addObserver(ClassifierNameRenderer)
        optionsBuilder.addListener(ScrollMode.ONLY_NON_SYNTHESIZED)
    }
}
