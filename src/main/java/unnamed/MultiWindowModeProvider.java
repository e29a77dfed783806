package unnamed;

/**
 * Listeners for multi-window mode changes are added and removed through this pair of calls.
 */
public interface MultiWindowModeProvider {
   void addOnMultiWindowModeChangedListener(MultiWindowModeListener listener);

   void removeOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
}
