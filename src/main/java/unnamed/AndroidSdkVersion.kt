package unnamed

// Reads android.os.Build.VERSION.SDK_INT reflectively; null when it is missing or not positive.
internal object AndroidSdkVersion {
    @JvmField
    val sdkInt: Int? = try {
        // Off Android, Class.forName throws, and the catch turns that into null instead of failing
        // initialization.
        val clazz = Class.forName("android.os.Build\$VERSION")
        val field = clazz.getField("SDK_INT")
        val value = field.get(null) as? Int
        if (value != null && value > 0) value else null
    } catch (e: Throwable) {
        null
    }
}
