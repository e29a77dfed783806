/*
 * Sends the single fixed label "Android app" to the receiving collector on each call.
 */
package unnamed

suspend fun ValueCollector<String>.emitAndroidApp(source: ConfiguredSource) {
    emit("Android app")
}
