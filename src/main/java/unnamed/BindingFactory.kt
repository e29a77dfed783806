/*
 * Builds a binding provider from its class by matching the KClass against a fixed set of known
 * types and calling that type's no-argument constructor.
 */
package unnamed

import kotlin.reflect.KClass

object BindingFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T : BindingProvider> create(bindingProvider: KClass<T>): T {
        // Matching is on the exact class, so a subclass of a listed type falls to the error
        // branch. The unchecked cast to T holds because each branch builds the class it matched.
        return when (bindingProvider) {
            TradingAssetViewBinder::class -> TradingAssetViewBinder()
            LanguageItemBinder::class -> LanguageItemBinder()
            AccountItemBinding::class -> AccountItemBinding()
            IndicatorItemBindingProvider::class -> IndicatorItemBindingProvider()
            InstructionViewHolder::class -> InstructionViewHolder()
            TimeSelectViewDelegate::class -> TimeSelectViewDelegate()
            else -> error("BindingProviderFactory exception: did not expect this type of $bindingProvider")
        } as T
    }
}

/** The name the adapters and fragments inject [BindingFactory] under (its error message uses it too). */
typealias BindingProviderFactory = BindingFactory
