/*
 * Copies each flag of the given SettingsJson into a property once, at construction; reassigning a
 * var here changes only this object, and val properties stay fixed.
 */
package unnamed

internal class AppSettings(json: SettingsJson) {
    var enabled = json.flags.enabled
    val cacheEnabled = json.flags.cacheEnabled
    var showOnStart = json.flags.showOnStart
    var showOnLaunch = json.flags.showOnLaunch
    var verbose = json.flags.verbose
    var logging = json.flags.logging
    val token = json.flags.token
    val secure = json.flags.secure
    var autoRefresh = json.flags.autoRefresh
    val endpoint = json.flags.endpoint
    var retry = json.flags.retry
    val offline = json.flags.offline
    val settings = json.settings
}
