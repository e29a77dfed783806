/*
 * Declares a way to create and release a session, two observable values as StateFlows, and setters
 * for position and volume.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface ChartPosition {

    CandleEntry createSession();

    void release();

    StateFlow<Long> getPrimary();

    StateFlow<Float> getSecondary();

    void setPosition(long position);

    void setVolume(float volume);
}
