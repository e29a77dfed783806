/*
 * Forwards a dialog dismissal to the held DialogFragment's onDismiss, passing the fragment's own
 * current dialog rather than the one handed in.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
   public final DialogFragment fragment;

   public FragmentDismissListener(DialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      DialogFragment fragment = this.fragment;
      // If the fragment has no dialog, the dismissal is ignored.
      if (fragment.getDialog() != null) {
         fragment.onDismiss(fragment.getDialog());
      }
   }
}
