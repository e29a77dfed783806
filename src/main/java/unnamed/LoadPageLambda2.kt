/*
 * Returns a suspend block in which the loader collects into a collector built from the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun loadPageBlock(
    loader: xEYSTH4BiqpXiQN,
    first: yZOKYFK8aM9HeLDtN,
    second: DK58Kvms1B
): suspend (CoroutineScope) -> Unit = { scope ->
    loader.collect(dk5Cigj26vrdd7PTO(scope, first, second, 2))
}
