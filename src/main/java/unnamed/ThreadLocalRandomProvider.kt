/*
 * Supplies a Random by returning implStorage.get() on every getRandom call.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {

    val implStorage = RandomThreadLocal()

    override fun getRandom(): Random = implStorage.get()
}
