package unnamed

// Writes the response header; the log is flushed right away when the call failed or no body will be written.
internal fun WriterRequest.writeRequestHeaders(): suspend (ChatContinuationBase, AbstractHttpResponse) -> Unit =
    writer@{ suspendContinuation, answer ->
        if (state == Mode.NONE || answer.headers.getConfig().contains(ConfigKey.state)) return@writer

        val target = answer.headers.getConfig()[ConfigKey.source] as HeaderWriter
        val header = StringBuilder()
        var failed = false

        // The header is written in finally so it reaches the target even when the call throws.
        try {
            CoroutineLauncher.launch(header, answer.headers.request, state)
            suspendContinuation.invoke(suspendContinuation.state)
        } catch (error: Throwable) {
            writeError(header, answer.headers.sourceRequest, error)
            failed = true
            // The error is rethrown after logging so callers still see the failure.
            throw error
        } finally {
            target.writeHeader(header.toString())
            // A flush is needed here because no body write will follow to flush it later.
            if (failed || !state.body) target.flush()
        }
    }
