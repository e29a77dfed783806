package unnamed

import androidx.fragment.app.DialogFragment

/** The dialog screens' base: androidx's DialogFragment (WindowAnimationDialogFragment extends it). */
typealias BaseDialogFragment = DialogFragment
