/*
 * Contract for a selection model: selections are started, ended, set, restored from an ordered
 * set, queried, cleared or filled, and watched through observers and listeners.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public interface OptionsBuilder {
    void addObserver(SelectionObserver selectionModelObserver);

    void clear();

    void restore(LinkedHashSet linkedHashSet);

    Set getSelection();

    boolean hasSelection();

    void endSelection();

    void onEnd();

    void onStart();

    void startSelection();

    void setSelection(Set set);

    void removeListener(SelectionListener selectionListener);

    void reset();

    void selectAll();

    boolean isActive();

    void addListener(ScrollMode selectionListener);
}
