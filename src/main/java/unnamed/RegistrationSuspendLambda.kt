package unnamed

// Emits the provider's next value into the use case's channel
internal fun registrationSuspendLambda(
    useCase: CompositeListener,
    provider: ByteBufferOwner
): suspend LaunchScope.() -> Unit = {
    (useCase as ChannelState).emit(provider.cpm())
}
