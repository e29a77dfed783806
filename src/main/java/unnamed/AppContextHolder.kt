/*
 * Pairs an AppDataRepository with an Android Context in one holder.
 */
package unnamed

import android.content.Context

class AppContextHolder(val appData: AppDataRepository, val context: Context)
