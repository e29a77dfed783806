package unnamed

class Parameters(values: Map<String, Any>) : StringValues(values), ParameterValues {

    /**
     * Prefixes the entries so printed output shows which values type this is.
     */
    override fun toString(): String = "Parameters ${entries()}"
}
