/*
 * Sets a StaticLayout builder's text direction to the TextView's own heuristic, read by
 * reflection, and falls back to first-strong LTR.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import java.lang.reflect.Method;

public class StaticLayoutTextDirection extends StaticLayoutConfigurer {

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        Object textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            Method getTextDirectionHeuristic = ReflectionHelper.getMethod("getTextDirectionHeuristic");
            // invoke is called with no arguments, so the method must take none; its return value
            // is cast at the end, outside the try.
            textDirection = getTextDirectionHeuristic.invoke(textView);
        } catch (Exception ignored) {
            // keep the default direction when the lookup fails
        }
        builder.setTextDirection((TextDirectionHeuristic) textDirection);
    }

}
