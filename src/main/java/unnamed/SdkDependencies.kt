/*
 * Groups five fixed dependencies into one object passed as a unit.
 */
package unnamed

class SdkDependencies(
	val sdkContext : WidgetContext,
	val schedulers : SchedulerProvider,
	val storage : ChatStorage,
	val sdkApi : SdkApi,
	val uploadRepository : FileUnloadingViewModel) {

	var loader : (() -> Unit)? = null
}
