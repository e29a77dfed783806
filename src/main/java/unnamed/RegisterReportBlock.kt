/*
 * Sends the flow's reporter a tracked registration screen, then a logged registration-time screen.
 */
package unnamed

suspend fun registerReportBlock(overrideHash: RegistrationFlow){
    overrideHash.reporter.trackScreen(FunnelEvent.REGISTERETED)
    overrideHash.reporter.logScreen(FunnelEvent.REGISTERED_TIME)
}
