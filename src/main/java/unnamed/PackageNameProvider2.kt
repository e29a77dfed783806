package unnamed

import android.content.Context

/** Gives the app's context, for its package name (the store page and review links are built from it). */
class PackageNameProvider2(val context: Context)

/** The package name provider under the name the account router takes. */
typealias PackageNameProvider = PackageNameProvider2
