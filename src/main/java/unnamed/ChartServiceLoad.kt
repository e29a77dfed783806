package unnamed

// Suspend action that runs [load] when invoked.
fun Api.loadAction(): suspend () -> Unit = { load() }
