/*
 * Returns a suspend block that calls launcher.collect with a CurrencyClearAction built from the
 * scope and fragment.
 */
package unnamed

fun dismissSuspendLambda(
  launcher: EventSource,
  thisArg: ShimmerInvestmentFragment
): suspend (LaunchScope) -> Unit = { scope ->
  launcher.collect(CurrencyClearAction(scope, thisArg, 2))
}
