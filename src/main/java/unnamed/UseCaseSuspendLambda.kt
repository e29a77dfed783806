package unnamed

/** Suspend block that collects [upstream] into a collector bound to the running scope. */
fun forwardUpstream(upstream: UpstreamFlow): suspend EmissionScope.() -> Unit = {
    upstream.collect(ScopeForwardingCollector(this, 0))
}
