/*
 * A function that resets an options builder, then sets an empty filter.
 */
package unnamed

object OptionsConfigurer : Function1<OptionsBuilder, Unit> {

    override fun invoke(options: OptionsBuilder) {
        options.reset()
        options.setFilter(emptySet())
    }
}
