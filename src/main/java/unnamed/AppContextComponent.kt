/*
 * Passes the given Context straight to InitializeCurrenciesGroupViewUseCase and adds no members of
 * its own.
 */
package unnamed

import android.content.Context

internal class AppContextComponent(
    context: Context
): InitializeCurrenciesGroupViewUseCase(context)
