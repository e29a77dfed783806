package unnamed

// Passes each header on with its values joined by commas, skipping Content-Length and Content-Type.
public fun joinHeaderValuesLambda(delegate: (String, String) -> Unit): (String, List<String>) -> Unit =
    { key, values ->
        val hopByHopHeaders = HopByHopHeaders.hopByHopHeaders
        if (key != "Content-Length" && key != "Content-Type") {
            // Values are joined with no space, e.g. ["a", "b"] becomes "a,b".
            delegate(key, values.joinToString(separator = ","))
        }
    }
