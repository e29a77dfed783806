/*
 * Declares operations on an id and on a ViewState, with no implementation.
 */
package unnamed

interface ItemCatalog {
    fun getItem(): ViewState
    fun clear()
    fun hasId(id: String): Boolean

    fun setId(id: String)
    val id: String
}
