package unnamed

// Suspending block that hands the launching scope and the fragment to a handler registered on this stream.
fun EventStream.dispatch(fragment: AbstractAuthFragment): suspend TaskScope.() -> Unit = {
    val cx = LoginStateHandler(this, fragment, 3)
    register(cx)
}
