package unnamed

/**
 * The Android SDK level the stdlib's platform implementations check (read reflectively, as
 * kotlin's own ReflectSdkVersion does): null off Android, where android.os.Build is absent.
 */
internal object BuildVersion {
    @JvmField
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }?.takeIf { it > 0 }
}
