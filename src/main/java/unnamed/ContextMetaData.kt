package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * The string the manifest's application `<meta-data>` entry [key] holds (AppsFlyerConversionFetcher
 * reads the attribution SDK's dev key so); empty when the manifest has none.
 */
fun Context.readMetaData(key: String): String =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString(key).orEmpty()
