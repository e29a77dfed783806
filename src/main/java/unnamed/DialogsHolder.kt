/*
 * Groups the alert and bottom-sheet dialog helpers into one value.
 */
package unnamed

class DialogsHolder(
    val alertDialogs: AlertDialogs,
    val bottomSheetDialogs: BottomSheetDialogs,
)
