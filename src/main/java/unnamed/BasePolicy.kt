/*
 * Base for policies that reach the preferences repository through a lazy holder.
 */
package unnamed

abstract class BasePolicy(
    preferencesRepository: PreferencesRepository
) : PreferenceStateOwner {

    val lazyProperties = lazy { preferencesRepository }
}
