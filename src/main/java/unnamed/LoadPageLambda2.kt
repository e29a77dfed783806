package unnamed

import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

/**
 * Each run wraps the scope with first, second and constant 2.
 */
fun loadPageBlock(
    loader: xEYSTH4BiqpXiQN,
    first: yZOKYFK8aM9HeLDtN,
    second: DK58Kvms1B
): suspend (iYYyD44vxD9RTQu54ZjXhpjG6i) -> Unit = { scope ->
    loader.collect(dk5Cigj26vrdd7PTO(scope, first, second, 2))
}
