/*
 * Abstract ListItem subtype that passes its view type and data straight through.
 */
package unnamed

abstract class TypedDataItem(
        viewType: Int,
        data: ItemData
) : ListItem(viewType, data) {

}
