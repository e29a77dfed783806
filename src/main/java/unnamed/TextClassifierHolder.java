/*
 * Holds a required TextView and a settable TextClassifier. A null textView makes the constructor
 * throw NullPointerException.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
   public TextClassifier classifier;
   public final TextView textView;

   public TextClassifierHolder(TextView textView) {
      if (textView != null) {
         this.textView = textView;
      } else {
         throw null;
      }
   }
}
