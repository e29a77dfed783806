package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factory of the main activity's holder (AppComponent's
 * activityProviderSource; the first commit names this holder MemberSignature, which here is a
 * class-file member's signature): each get() builds a new [MainActivityProvider]; the graph scopes
 * it, so the app has one, which the websocket service, the robot's notifications and the main
 * activity's component share.
 */
object ActivityFactories {

    @JvmField
    val ACTIVITY_SOURCE: Provider<MainActivityProvider> = Provider { MainActivityProvider() }
}
