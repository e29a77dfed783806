/*
 * Rebuilds a list of slots each time a value arrives and forwards the new list to the wrapped
 * collector. Each slot from source.items is copied over unchanged except the one at index 1. That
 * slot gets the provider's minimum deposit, formatted, plus a half marker when the settings flag
 * is set.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig

class ScopedCall(
    val delegate: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val source: ScopeOwner,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The emitted value must be a CommonConfig or this cast throws, but none of its fields are
        // read below.
        val config = value as CommonConfig
        val owner = source
        val items = owner.items as Iterable<Slot2>
        val slot2s = ArrayList<Slot2>(
            CollectionUtils.collectionSizeOrDefault(items, 10)
        )
        // With fewer than two items no slot is replaced, and an equal copy of the list is
        // forwarded.
        for ((i, item) in items.withIndex()) {
            // Only the second slot gets the freshly loaded, formatted amount
            if (i == 1) {
                val provider = owner.provider
                // The minimum deposit is truncated to Int before formatting, so 25.9 becomes 25.
                val balance = (Helpers.loadMinimumDeposit(provider) as Number).toInt()
                val formattedBalance =
                    (provider as DepositValuesManager).formatAmount(balance)
                var mapped = item
                mapped = mapped.copy(
                    0,
                    listOf(formattedBalance),
                    null,
                    0.0,
                )
                if (owner.settings.platformPackageName) {
                    val half = 50.toPercentage()
                    // This copy is applied on top of the one above, replacing its null and 0.0
                    // with "1/2" and the result of 50.toPercentage().
                    mapped = mapped.copy(0, null, "1/2", half)
                }
                slot2s.add(mapped)
            } else {
                slot2s.add(item)
            }
        }
        delegate.emit(slot2s)
    }
}
