package unnamed

class PropertyObserverLambda(
    val property: ChartStateProperty
) : PropertyAccessor(), PropertyObserver {

    // forwards the value to the property's lazily created setter
    override fun invoke(value: Any?) {
        (property.lazySetter.value as PropertyObserverLambda).applyValue(value)
    }

    override fun accessorOwner(): AccessibleProperty = property

    override fun observedProperty(): WatchedProperty = property
}
