/*
 * A function that returns how many items a holder has.
 */
package unnamed

object ListSizeSelector : Function1<ItemsHolder, Int> {

    override fun invoke(holder: ItemsHolder): Int =
        holder.items.size
}
