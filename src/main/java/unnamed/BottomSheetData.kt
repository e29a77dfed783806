/*
 * Holds a bottom sheet's items, plus an optional action button label or resource and its click
 * callback.
 */
package unnamed

data class BottomSheetData(
  val itemsList: List<*>,
  val hasCounter: Boolean = false,
  val actionButtonStr: String? = null,
  val actionButtonResId: Int? = null,
  val onActionButtonClicked: (() -> Unit)? = null
)
