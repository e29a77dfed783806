/*
 * Adds Names.FIRST and Names.SECOND to the builder's current options via setOptions.
 */
package unnamed

internal object AppendNamesConfigurator : (OptionsBuilder) -> Unit {

    override fun invoke(builder: OptionsBuilder) {
        builder.setOptions(builder.getOptions() + listOf(Names.FIRST, Names.SECOND))
    }
}
