/*
 * The companion holds a single shared instance: ModernPackageQuery with zero flags on API 33 and
 * newer, and LegacyPackageQuery on older versions.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build

abstract class PackageQueryCompat {
    companion object {
        // PackageInfoFlags is only available from API 33 on
        val impl: PackageQueryCompat =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ModernPackageQuery(PackageManager.PackageInfoFlags.of(0L))
            else LegacyPackageQuery()
    }
}
