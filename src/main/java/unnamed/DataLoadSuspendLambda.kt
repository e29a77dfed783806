/*
 * Maps each item the source flow emits to a product list and displays it on the view.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <Data : Any> CoroutineScope.loadData(
    source: Flow<Data>,
    mapper: DataMapper<Data, ProductList>,
    view: ProductListView
) = source.collect { data ->
    val uiModel = mapper.map(data)
    view.display(uiModel)
}
