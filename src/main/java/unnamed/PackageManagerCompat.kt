package unnamed

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * The installed package [packageName]'s info (no flags), through the call the running Android
 * version offers; throws [PackageManager.NameNotFoundException] when it is not installed.
 */
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, 0)
    }
