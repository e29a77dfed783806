/*
 * Lets callers register and unregister consumers that receive multi-window mode change info.
 */
package unnamed;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.util.Consumer;

public interface MultiWindowModeProvider {
   void addOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener);

   void removeOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener);
}
