/*
 * A BannerKt subtype that only carries the Phase given at construction.
 */
package unnamed

class RelativeToConstraint(relativeTo: Phase) : BannerKt() {
    @JvmField
    val relativeTo = relativeTo
}
