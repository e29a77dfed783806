/*
 * Gets a TextView's TextClassifier from the TextClassificationManager system service of its
 * Context. When that service is unavailable it falls back to TextClassifier.NO_OP, so the result
 * is never null.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextClassifiers {
    @NonNull
    public static TextClassifier getTextClassifier(@NonNull TextView textView) {
        TextClassificationManager tcm = textView.getContext().getSystemService(TextClassificationManager.class);
        return tcm != null ? tcm.getTextClassifier() : TextClassifier.NO_OP;
    }
}
