/*
 * A concrete handler that adds nothing and passes both dependencies straight to
 * AppEventsHandlerBase.
 */
package unnamed

class AppEventsHandler(
    appData: AppDataRepository,
    eventsFlowsProvider: LoginFormState
) : AppEventsHandlerBase(appData, eventsFlowsProvider)
