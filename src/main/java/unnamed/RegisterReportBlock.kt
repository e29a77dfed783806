package unnamed

/**
 * Reports the registration event first, then the registered time.
 */
suspend fun registerReportBlock(overrideHash: RegistrationFlow){
    overrideHash.reporter.reportRegistration(ReportType.REGISTERETED)
    overrideHash.reporter.reportRegisteredTime(ReportType.REGISTERED_TIME)
}
