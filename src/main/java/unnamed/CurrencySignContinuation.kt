/*
 * Passes appComponent.preference.observe a ScreenLBlock built from appComponent and null.
 */
package unnamed

suspend fun drawCurrencySign(appComponent: AppComponent) {

    appComponent.preference.observe(ScreenLBlock(appComponent, null))
}
