package unnamed

internal object ExtensionReceiverTypeExtractor : (ReceiverContext) -> AbstractEquatableModel {

    override fun invoke(it: ReceiverContext): AbstractEquatableModel {
        // Throws NullPointerException when the context has no extension receiver parameter.
        return it.extensionReceiverParameter!!.type
    }
}
