package unnamed

// Builds the suspend block that combines all item sources into the given collector.
fun collectItems(items: Array<ResultItem>, transform: CombineTransform): suspend (ResultCollector) -> Unit =
    { collector ->
        combineInternal(ArrayFactory, CombineStep(null, transform, 1), collector, items)
    }
